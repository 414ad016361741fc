/*
 * ChannelFlow subclass for a SharedFlow source whose constructor passes the flow, context,
 * capacity and overflow policy on unchanged.
 */
package app.flow2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlow;

public final class SharedFlowProducer extends ChannelFlow {
   public SharedFlowProducer(SharedFlow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      super(flow, context, capacity, onBufferOverflow);
   }
}

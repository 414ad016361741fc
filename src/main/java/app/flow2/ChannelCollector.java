/*
 * FlowCollector that forwards each emitted value into a SendChannel.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.singletons.Unit;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelCollector implements FlowCollector {
   public final SendChannel channel;

   public ChannelCollector(SendChannel channel) {
      this.channel = channel;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {
      Object result = this.channel.send(value, continuation);
      // The suspension marker is passed through so the caller suspends while send waits. Otherwise
      // completion is reported as Unit.INSTANCE.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}

/*
 * Cancellation exception with a fixed message that carries the FlowCollector whose collection was
 * aborted.
 */
package app.flow2;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

public final class AbortFlowException extends CancellationException {
   public final transient FlowCollector scope;

   public AbortFlowException(FlowCollector scope) {
      super("Flow was aborted, no more elements needed");
      this.scope = scope;
   }

   /**
    * Stack capture is skipped and the trace left empty, which keeps each throw cheap.
    */
   @Override
   public Throwable fillInStackTrace() {
      this.setStackTrace(new StackTraceElement[0]);
      return this;
   }
}

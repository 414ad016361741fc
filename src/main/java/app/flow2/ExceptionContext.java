/*
 * CoroutineContext wrapper that keeps a Throwable next to a delegate context and forwards all four
 * context operations to that delegate.
 */
package app.flow2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
   public final Throwable cause;
   public final CoroutineContext delegate;

   public ExceptionContext(CoroutineContext delegate, Throwable cause) {
      this.cause = cause;
      this.delegate = delegate;
   }

   @Override
   public Object fold(Object initial, Function2 operation) {
      return this.delegate.fold(initial, operation);
   }

   @Override
   public CoroutineContext.Element get(CoroutineContext.Key key) {
      return this.delegate.get(key);
   }

   /**
    * minusKey and plus return the delegate's result, so neither the wrapper nor its cause is part
    * of the context they produce.
    */
   @Override
   public CoroutineContext minusKey(CoroutineContext.Key key) {
      return this.delegate.minusKey(key);
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      return this.delegate.plus(context);
   }
}

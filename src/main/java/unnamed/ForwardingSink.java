/*
 * Wraps another Sink and passes close, flush and timeout straight to it. toString shows the
 * subclass name with the delegate, and subclasses may override close and flush.
 */
package unnamed;

public abstract class ForwardingSink implements Sink {
   public final Sink delegate;

   public ForwardingSink(Sink delegate) {
      this.delegate = delegate;
   }

   @Override
   public void close() {
      this.delegate.close();
   }

   @Override
   public final Timeout timeout() {
      return this.delegate.timeout();
   }

   @Override
   public void flush() {
      this.delegate.flush();
   }

   @Override
   public final String toString() {
      return this.getClass().getSimpleName() + "(" + this.delegate + ")";
   }
}

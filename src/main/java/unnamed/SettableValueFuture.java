/*
 * Completes once: the first complete call stores its value, boxing null as NULL_VALUE, and wakes
 * waiters; later calls return false.
 */
package unnamed;

/**
 * Settable future.
 */
public final class SettableValueFuture extends AbstractFutureBase {

  public final boolean complete(Object value) {
    Object val = value == null ? NULL_VALUE : value;
    if (HELPER.casValue(this, null, val)) {
      releaseWaiters(this);
      return true;
    }
    return false;
  }

  @Override
  public final boolean setException(Throwable error) {
    throw null;
  }
}

/*
 * An abstract handler that combines three interfaces and leaves reset for subclasses to implement.
 */
package unnamed;

public abstract class ResettableHandler implements CacheHandler, InitializableHandler, ActivePhase {
    public abstract void reset();
}

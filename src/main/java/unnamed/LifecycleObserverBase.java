/*
 * Abstract base for lifecycle observers that can also be closed and that receive each event
 * together with its owner.
 */
package unnamed;

public abstract class LifecycleObserverBase implements LifecycleObserver, AutoCloseable {
   public abstract void onLifecycleEvent(ComposeUtils owner, LifecycleEventType eventType);
}

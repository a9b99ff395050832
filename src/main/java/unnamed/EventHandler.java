/*
 * Listener with a single method, handle, which receives one s81 event.
 */
package unnamed;

public interface EventHandler extends Listener {
    void handle(s81 event);
}

/*
 * Single-method callback that receives an Event.
 */
package unnamed;

public interface ResultListener2 {
	void onEvent(Event event);
}

package unnamed;

import android.view.KeyEvent;

/**
 * A {@link Listener} for keyboard events.
 */
public interface KeyEventListener extends Listener {
    /**
     * Called on key press; the listener returns a boolean result.
     */
    boolean onKeyDown(KeyEvent event);

    boolean onKeyUp(KeyEvent event);
}

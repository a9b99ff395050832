/*
 * Refreshes a BitmapSource when the display it reports as default changes; added and removed
 * displays are ignored.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final BitmapSource source;

    public DisplayChangeListener(BitmapSource bitmapSource) {
        this.source = bitmapSource;
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayAdded(int i) {
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int i) {
        BitmapSource bitmapSource = this.source;
        Display defaultDisplay = bitmapSource.getDefaultDisplay();
        // A null default display, or a change on any other display id, is skipped, so only that
        // one display triggers a refresh.
        if (defaultDisplay != null && defaultDisplay.getDisplayId() == i) {
            bitmapSource.refresh();
        }
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayRemoved(int i) {
    }
}

/*
 * Sets and reads the light system-bar appearance for a window, updating both the decor view's
 * legacy system UI flags and the WindowInsetsController. The controller is taken from the window
 * at construction and reused by every later call.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsHelper extends InsetsHelperBase {
    public final WindowInsetsController insetsController;
    public final Window window;

    public WindowInsetsHelper(Window window) {
        this.window = window;
        // Window.getInsetsController is available from API 30.
        WindowInsetsController controller = window.getInsetsController();
        this.insetsController = controller;
    }

    @Override
    public final void setLightNavigationBars(boolean appearance) {
        Window window = this.window;
        if (appearance) {
            if (window != null) {
                View view = window.getDecorView();
                int visibility = view.getSystemUiVisibility();
                // 16 is View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR; the legacy flag is set alongside
                // the controller call.
                view.setSystemUiVisibility(visibility | 16);
            }
            ControllerHelper.enableLightNavigationBars(insetsController);
        } else {
            if (window != null) {
                View decor = window.getDecorView();
                int visibility = decor.getSystemUiVisibility();
                // -17 is ~16, so only the light navigation bar bit is cleared and all other flags
                // stay.
                decor.setSystemUiVisibility(visibility & -17);
            }
            ControllerHelper.disableLightNavigationBars(insetsController);
        }
    }

    @Override
    public final void setLightStatusBars(boolean lightStatusBars) {
        Window window = this.window;
        if (lightStatusBars) {
            if (window != null) {
                View view = window.getDecorView();
                int visibility = view.getSystemUiVisibility();
                // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (0x2000); -8193 below clears just
                // that bit.
                view.setSystemUiVisibility(visibility | 8192);
            }
            ControllerHelper.enableLightStatusBars(insetsController);
        } else {
            if (window != null) {
                View decor = window.getDecorView();
                int visibility = decor.getSystemUiVisibility();
                decor.setSystemUiVisibility(visibility & -8193);
            }
            ControllerHelper.disableLightStatusBars(insetsController);
        }
    }

    @Override
    public boolean isLightStatusBars() {
        ControllerHelper.requireController(insetsController);
        boolean result = false;
        // Reads only the controller, not the decor flags; bit 8 is
        // WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS.
        if ((insetsController.getSystemBarsAppearance() & 8) != 0) {
            result = true;
        }
        return result;
    }
}

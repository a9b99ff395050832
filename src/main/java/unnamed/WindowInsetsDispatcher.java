/*
 * Static pass-throughs to View inset calls: dispatching insets through a view, applying them to
 * the view itself, or requesting a new inset pass.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsDispatcher {
    public static WindowInsets dispatchInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }
    public static WindowInsets applyInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
    public static void requestInsets(View view) {
        view.requestApplyInsets();
    }
}

/*
 * Converts each incoming WindowInsets to CompatInsets, passes them to insetsCallback and returns
 * the callback's result as platform insets. Below API 30 it first hands the raw insets to a legacy
 * dispatch. When they equal lastInsets it returns the callback's result at once, leaving
 * lastInsets as it is and requesting no new insets.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsListenerWrapper implements View.OnApplyWindowInsetsListener {

  public final View view;
  public final InsetsCallback insetsCallback;
  /**
   * Starts null, so the first insets seen never count as a repeat.
   */
  public CompatInsets lastInsets;

  public InsetsListenerWrapper(View view, InsetsCallback insetsCallback) {
    this.view = view;
    this.insetsCallback = insetsCallback;
    this.lastInsets = null;
  }

  @Override
  public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
    CompatInsets newInsets = CompatInsets.toCompat(insets, v);

    final int version = Build.VERSION.SDK_INT;
    final InsetsCallback callback = insetsCallback;
    if (version < Build.VERSION_CODES.R) {
      WindowInsetsHelper2.dispatchLegacy(insets, view);
      if (newInsets.equals(lastInsets)) {
        return callback.onApply(v, newInsets).toWindowInsets();
      }
    }
    lastInsets = newInsets;
    CompatInsets result = callback.onApply(v, newInsets);
    if (version >= Build.VERSION_CODES.R) {
      return result.toWindowInsets();
    } else {
      final int flags = ViewCompatState.flags;
      // Below API 30, each new insets value leads to a fresh insets request for the view.
      WindowInsetsDispatcher.requestInsets(v);
      return result.toWindowInsets();
    }
  }
}

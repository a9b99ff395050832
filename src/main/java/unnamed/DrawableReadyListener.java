/*
 * Single-method callback interface that is handed a Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableReadyListener {
    void onDrawableReady(Drawable drawable);
}

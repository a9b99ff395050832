/*
 * Thin static wrappers around Android graphics and text calls: they create an ARGB_8888 bitmap
 * with a given alpha flag and color space, look up the Display P3 color space, build a
 * SurfaceTexture, set justification on a StaticLayout builder, and check that an object casts to
 * RemoteAction.
 */
package unnamed;

import android.app.RemoteAction;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.SurfaceTexture;
import android.text.StaticLayout;

public abstract class GraphicsCompat {
    public static Bitmap createArgb8888Bitmap(int width, int height, boolean hasAlpha, ColorSpace colorSpace) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888, hasAlpha, colorSpace);
    }

    public static ColorSpace getDisplayP3() {
        return ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
    }

    public static SurfaceTexture createSurfaceTexture() {
        // The false argument turns single-buffer mode off.
        return new SurfaceTexture(false);
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }

    public static void checkRemoteAction(Object o) {
        // Throws ClassCastException unless o is a RemoteAction or null
        RemoteAction action = (RemoteAction) o;
    }
}

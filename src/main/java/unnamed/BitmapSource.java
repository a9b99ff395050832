package unnamed;

import android.graphics.Bitmap;
import androidx.camera.core.Preview;

/**
 * The camera screen's preview view as CameraController uses it (the original used CameraX's
 * PreviewView, whose camera-view artifact is not on the class path): it supplies the surface that
 * the Preview use case draws into, and returns the frame it currently shows, or null when none is
 * shown yet.
 */
public interface BitmapSource {
    Preview.SurfaceProvider getSurfaceProvider();

    Bitmap getBitmap();
}

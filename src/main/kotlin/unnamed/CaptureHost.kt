package unnamed

/**
 * The screen that takes the shot when a countdown ends (CountdownJob hands it to CameraOverlays.startCapture); the
 * sources name the type but don't hold it. The camera screen's is its shutter, CaptureLambda kind 1.
 */
fun interface CaptureHost {
    fun capture()
}

// Library branches that R8 merged into unnamed/CameraTask.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/CameraTask.java, first-commit lines 14-20

    public CameraTask(CameraController2 target, boolean enabled, Cancellable callback) {
        this.mode = 0;
        this.target = target;
        this.enabled = enabled;
        this.callback = callback;
    }

// from unnamed/CameraTask.java, first-commit lines 32-50
            case 0:
                CameraController2 cameraController2 = (CameraController2) this.target;
                boolean z = this.enabled;
                Cancellable cancellableCallback = (Cancellable) this.callback;
                // The previous callback is unregistered before a replacement is created. enabled
                // is stored even when the camera is inactive.
                cameraController2.host.unregister(cameraController2.externalFlashCallback);
                cameraController2.enabled = z;
                if (cameraController2.active) {
                    // The new callback's time base is taken at this moment. If the camera is
                    // inactive, the callback fails with CameraOperationException instead.
                    long timeBaseNanos = cameraController2.host.nowNanos();
                    cameraController2.externalFlashCallback = new ExternalFlashAeModeCallback(cameraController2, timeBaseNanos, cancellableCallback);
                    cameraController2.host.register(cameraController2.externalFlashCallback);
                    return;
                } else {
                    cancellableCallback.setException(new CameraOperationException("Camera is not active."));
                    return;
                }

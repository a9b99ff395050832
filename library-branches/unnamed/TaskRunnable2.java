// Library branches that R8 merged into unnamed/TaskRunnable2.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/TaskRunnable2.java, first-commit lines 119-127
            case 2:
                ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackHolder) this.receiver).callback).onCaptureCompleted((CameraCaptureSession) this.first, (CaptureRequest) this.second, (TotalCaptureResult) this.third);
                return;
            case 3:
                ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackHolder) this.receiver).callback).onCaptureProgressed((CameraCaptureSession) this.first, (CaptureRequest) this.second, (CaptureResult) this.third);
                return;
            case 4:
                ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackHolder) this.receiver).callback).onCaptureFailed((CameraCaptureSession) this.first, (CaptureRequest) this.second, (CaptureFailure) this.third);
                return;

// from unnamed/TaskRunnable2.java, first-commit lines 216-239
            // Every kind above 10 releases a texture surface.
            default:
                TextureSurfaceOwner owner = (TextureSurfaceOwner) this.receiver;
                Surface surface = (Surface) this.first;
                CancellableFuture future = (CancellableFuture) this.second;
                vo3 surfaceRequest = (vo3) this.third;
                AppLog.log("TextureViewImpl", "Safe to release surface.");
                // The releaser is released and cleared before the surface itself.
                SurfaceReleaser surfaceReleaser = owner.releaser;
                if (surfaceReleaser != null) {
                    surfaceReleaser.release();
                    owner.releaser = null;
                }
                surface.release();
                // Pending future and request are cleared only if they are still the ones this task
                // was built with. A newer one set in the meantime is kept.
                if (owner.pendingFuture == future) {
                    owner.pendingFuture = null;
                }
                if (owner.pendingRequest == surfaceRequest) {
                    owner.pendingRequest = null;
                    return;
                }
                return;

// from unnamed/TaskRunnable2.java, first-commit lines 117-118
            // Cases 2 to 4 forward capture events to the wrapped CaptureCallback, passing session,
            // request and result or failure.

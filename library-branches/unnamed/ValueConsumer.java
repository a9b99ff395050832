// Library branches that R8 merged into unnamed/ValueConsumer.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/ValueConsumer.java, first-commit lines 31-44
            case 0:
                SurfaceOutcome outcome = (SurfaceOutcome) obj;
                Loader loader = (Loader) this.first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                Surface surface = (Surface) this.third;
                // The frame listener is removed before release, so no frame callback reaches a
                // released texture.
                surfaceTexture.setOnFrameAvailableListener(null);
                surfaceTexture.release();
                surface.release();
                // The counter must drop before maybeRelease checks it.
                loader.pendingSurfaces--;
                loader.maybeRelease();
                return;

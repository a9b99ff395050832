/*
 * Error handler whose mode records which constructor built it: the ImageLoader constructor passes
 * CameraHelper.exceptionHandlerKey to the superclass and sets mode 1, while the DensityProvider
 * constructor passes the provider itself and sets mode 0.
 */
package unnamed;

public final class CoroutineErrorHandler extends f0 implements hn0 {
    public final int mode;

    public CoroutineErrorHandler(ImageLoader imageLoader) {
        super(CameraHelper.exceptionHandlerKey);
        this.mode = 1;
    }

    private final void handleSuppressed(en0 context, Throwable exception) {
    }

    private final void handleFailure(en0 context, Throwable exception) {
    }

    @Override
    public final void l(en0 context, Throwable exception) {
        int mode = this.mode;
    }

    public CoroutineErrorHandler(DensityProvider densityProvider) {
        super(densityProvider);
        this.mode = 0;
    }
}

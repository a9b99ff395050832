package unnamed;

/**
 * Renderer teardown steps on the GL thread: kind 0 detaches the preview output, kind 1 releases
 * the whole renderer, kind 2 detaches the recorder output.
 */
public final class RendererTask implements Runnable {
    public final RawGlRenderer renderer;
    public final int kind;

    public RendererTask(RawGlRenderer renderer, int kind) {
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.renderer.setOutput(null, 0, 0, false);
                return;
            case 1:
                this.renderer.release();
                return;
            default:
                this.renderer.setOutput(null, 0, 0, true);
                return;
        }
    }
}

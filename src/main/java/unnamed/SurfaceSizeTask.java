package unnamed;

import android.view.Surface;

/**
 * Points a renderer output at a surface of the given size: kind 1 is the preview output, kind 0
 * the recorder output.
 */
public final class SurfaceSizeTask implements Runnable {
    public final RawGlRenderer renderer;
    public final int width;
    public final int height;
    public final Surface surface;
    public final int kind;

    public SurfaceSizeTask(RawGlRenderer renderer, int width, int height, Surface surface, int kind) {
        this.renderer = renderer;
        this.width = width;
        this.height = height;
        this.surface = surface;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.renderer.setOutput(this.surface, this.width, this.height, this.kind == 0);
    }
}

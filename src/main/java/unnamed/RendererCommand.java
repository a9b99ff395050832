package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Hands the renderer to a command on the GL thread (kind 12), unless the renderer is released.
 */
public final class RendererCommand implements Runnable {
    public final int kind;
    public final RawGlRenderer renderer;
    public final Function1 command;

    public RendererCommand(int kind, RawGlRenderer renderer, Function1 command) {
        this.kind = kind;
        this.renderer = renderer;
        this.command = command;
    }

    @Override
    public final void run() {
        if (!this.renderer.released) {
            this.command.invoke(this.renderer);
        }
    }
}

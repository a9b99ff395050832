package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action of a frame colour chip in the frame style list: stores the chip's position as the
 * colour of its style.
 */
public final class FrameColorAction implements Function0 {
    public final CameraPrefs prefs;
    public final String frameStyle;
    public final int position;

    public FrameColorAction(CameraPrefs prefs, String frameStyle, int position) {
        this.prefs = prefs;
        this.frameStyle = frameStyle;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        this.prefs.setFrameColor(this.frameStyle, this.position);
        return Unit.INSTANCE;
    }
}

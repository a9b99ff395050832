package unnamed;

import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The manual pick's tap (PointerGestureHandler, detectTapGestures onTap). The tapped point, as a share of the touch
 * area (0 to 1 each way), goes with the frame source, the subject locker, the zoom source and the aspect to the pick
 * (LoadCropBitmap), launched in the overlay's scope.
 */
public final class TapAction implements Function1 {
    public final PointerInputScope area;
    public final CoroutineScope owner;
    public final Function0 frameSource;
    public final RotationSensorListener locker;
    public final Function0 zoomSource;
    public final String aspect;

    public TapAction(PointerInputScope area, CoroutineScope owner, Function0 frameSource, RotationSensorListener locker, Function0 zoomSource, String aspect) {
        this.area = area;
        this.owner = owner;
        this.frameSource = frameSource;
        this.locker = locker;
        this.zoomSource = zoomSource;
        this.aspect = aspect;
    }

    @Override
    public final Object invoke(Object offset) {
        long point = OffsetValues.unbox(offset);
        long size = PointerTargetNode.size(this.area);
        float x = Float.intBitsToFloat((int) (point >>> 32)) / Math.max(1, (int) (size >> 32));
        float y = Float.intBitsToFloat((int) point) / Math.max(1, (int) size);
        LoadCropBitmap pick = new LoadCropBitmap(this.frameSource, x, y, this.locker, this.zoomSource, this.aspect);
        ia4.I(this.owner, null, (Function2) (scope, continuation) -> pick.invoke((Continuation) continuation), 3);
        return Unit.INSTANCE;
    }
}

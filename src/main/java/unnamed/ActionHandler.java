/*
 * Implements one Function1 callback whose int kind picks one of four camera UI reactions and
 * decides how the five captured objects are read. Kind 1 handles a saved photo Uri. Kind 2 turns a
 * tap Offset into a focus probe and an overlay marker, and kind 3 toggles a 2x zoom around a
 * tapped point. Kind 4 gathers up to three JPEG frames, re-registering a new handler that shares
 * the same frame list until it can deliver the batch. Any other kind just returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.ranges.RangesKt;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/**
 * Callback whose behaviour is selected by {@code kind}; the five captured
 * values are interpreted according to that kind.
 */
public final class ActionHandler implements Function1 {
    /**
     * Selects the branch in invoke and fixes how first through fifth are cast there, so objects of
     * the wrong type surface as ClassCastException only when invoke runs.
     */
    public final int kind;

    public final Object first;

    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;


    /**
     * Builds a kind 3 handler: first supplies the view size, second to fourth hold scale and X/Y
     * translation, and fifth is told TRUE or FALSE after each toggle.
     */
    public ActionHandler(Function1 fifth, PointerInputScope first, MutableFloatState second, MutableFloatState third, MutableFloatState fourth) {
        this.kind = 3;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public ActionHandler(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int kind) {
        this.kind = kind;
        this.first = arg1;
        this.second = arg2;
        this.third = arg3;
        this.fourth = arg4;
        this.fifth = arg5;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 1: {
                CameraController controller = (CameraController) first;
                Context context = (Context) second;
                MutableState p = (MutableState) third;
                MutableState p2 = (MutableState) fourth;
                MutableState mutableState = (MutableState) fifth;
                Uri uri = (Uri) p1;
                p.setValue(Boolean.FALSE);
                // The Uri and style are published only when captions are on and the label parses
                // to a style other than NONE; otherwise both states keep their previous values.
                if (controller.captionEnabled) {
                    CaptionStash.clear();
                    CaptionStyle style = CaptionRenderer.parseStyle(controller.cameraLabel);
                    if (style != CaptionStyle.NONE) {
                        p2.setValue(uri);
                        mutableState.setValue(style);
                    }
                }
                // The toast appears on every call, with or without a caption; duration 0 is the
                // short length.
                Toast.makeText(context, "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c", 0).show();
                return Unit.INSTANCE;
            }
            case 2: {
                CameraController cc = (CameraController) first;
                PointerInputScope target = (PointerInputScope) second;
                MutableState p = (MutableState) third;
                MutableState p0 = (MutableState) fourth;
                MutableIntState execCtx = (MutableIntState) fifth;
                // Offset already holds packed [high(x): low(y)] of the tap position
                Offset tap = (Offset) p1;
                RawCameraEngine cameraInstance = cc.cameraSession;
                // A fixed-focus engine only gets its exposure lock reset, but with no engine at
                // all the else branch still runs: the probe is skipped and the marker is still
                // placed.
                if (cameraInstance != null && cameraInstance.fixedFocus) {
                    cc.resetExposureLock();
                } else {
                    cc.resetExposureLock();
                    // Normalize the tap position by the packed view width/height
                    float normalizedX = Float.intBitsToFloat((int) (OffsetValues.unbox(tap) >> 32)) / (int) (PointerTargetNode.size((PointerInputScope) target) >> 32);
                    float tapY = Float.intBitsToFloat((int) (OffsetValues.unbox(tap) & 0xffffffffL));
                    PointerInputScope pe = (PointerInputScope) target;
                    float normalizedY = tapY / (int) (PointerTargetNode.size(pe) & 0xffffffffL);
                    RawCameraEngine cameraInstance2 = cc.cameraSession;
                    if (cameraInstance2 != null) {
                        Handler handler = cameraInstance2.engineHandler;
                        if (handler != null) {
                            // The probe is posted to the engine's own handler so it runs on that
                            // handler's thread; with no handler the probe is dropped.
                            handler.post(new ProbeRunnable(cameraInstance2, normalizedX, normalizedY));
                        }
                    }
                    // Map the tap position to the overlay's coordinate space
                    long packedSize = PointerTargetNode.size(pe);
                    // The mapper is built from the view size, the current zoom scale and a flag
                    // read from third, then converts the packed tap into overlay coordinates.
                    ScaleOffsetMapper mapper = CameraOverlays.createMapper(
                            (int) (packedSize >> 32),
                            (int) (packedSize & 0xffffffffL),
                            ((Number) cc.zoomScaleState.getValue()).floatValue(),
                            CameraOverlays.readFlag(p));
                    long packedTapCoords = OffsetValues.unbox(tap);
                    long packedViewSize = PointerTargetNode.size(pe);
                    long mapped = mapper.transformPacked(
                            (int) (packedViewSize >> 32),
                            (int) (packedViewSize & 0xffffffffL),
                            packedTapCoords);
                    p0.setValue(OffsetValues.box(mapped));
                    // Bumping the counter after storing the offset changes state even when the
                    // same spot is tapped twice, so each tap can be told apart.
                    execCtx.setIntValue(execCtx.getIntValue() + 1);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Function1 callback =
                        (Function1) fifth;
                PointerInputScope event =
                        (PointerInputScope) first;
                MutableFloatState scaleState =
                        (MutableFloatState) second;
                MutableFloatState translateXState =
                        (MutableFloatState) third;
                MutableFloatState translateYState =
                        (MutableFloatState) fourth;
                // p1 holds the tap point in packed [high(x): low(y)] pixel coords
                Offset anchorPoint = (Offset) p1;
                // A scale above 1.05 counts as zoomed in, and the tap restores scale 1 with no
                // translation; at or below it, the view zooms to 2x around the tap.
                if (scaleState.getFloatValue() > 1.05f) {
                    // Reset to identity
                    scaleState.setFloatValue(1.0f);
                    translateXState.setFloatValue(0.0f);
                    translateYState.setFloatValue(0.0f);
                    callback.invoke(Boolean.FALSE);
                } else {
                    scaleState.setFloatValue(2.0f);
                    float viewHalfW = (int) (PointerTargetNode.size((PointerInputScope) event) >> 32) * 1.0f / 2.0f;
                    PointerInputScope pe = (PointerInputScope) event;
                    long viewSize = PointerTargetNode.size(pe);
                    float viewHalfH = (int) (viewSize & 0xffffffffL) * 1.0f / 2.0f;
                    // The tapped point is moved toward the centre at 2x, clamped to half the view
                    // size per axis. Example: in a 1000 x 800 view, a tap at (300, 200) gives X =
                    // (500 - 300) * 2 = 400, within ±500, and Y = (400 - 200) * 2 = 400, right at
                    // the ±400 limit.
                    translateXState.setFloatValue(
                            RangesKt.coerceIn(
                                    ((int) (viewSize >> 32) / 2.0f
                                            - Float.intBitsToFloat((int) (OffsetValues.unbox(anchorPoint) >> 32))) * 2.0f,
                                    -viewHalfW, viewHalfW));
                    translateYState.setFloatValue(
                            RangesKt.coerceIn(
                                    ((int) (PointerTargetNode.size(pe) & 0xffffffffL) / 2.0f
                                            - Float.intBitsToFloat((int) (OffsetValues.unbox(anchorPoint) & 0xffffffffL)))
                                            * 2.0f,
                                    -viewHalfH, viewHalfH));
                    callback.invoke(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ArrayList frames = (ArrayList) first;
                LivePhotoActions prevExecHint = (LivePhotoActions) second;
                SampleSink encodedSampleSink = (SampleSink) third;
                CameraController cameraCtrl = (CameraController) fourth;
                RawCameraEngine snapCamera = (RawCameraEngine) fifth;
                byte[] jpegFrame = (byte[]) p1;
                Object unit = Unit.INSTANCE;
                // A null frame is not stored; below it ends collection at once.
                if (jpegFrame != null) {
                    frames.add(jpegFrame);
                }
                // Collection ends at three frames or on a null frame. An empty list calls invoke
                // on second; otherwise the whole list goes to the sink inside an ActionCallback of
                // kind 7 with the controller.
                if (frames.size() >= 3 || jpegFrame == null) {
                    if (frames.isEmpty()) {
                        prevExecHint.invoke();
                    } else {
                        encodedSampleSink.invoke(
                                new ActionCallback(7, cameraCtrl, frames));
                    }
                } else {
                    // Otherwise the controller waits for the next frame from the same engine with
                    // a new kind 4 handler sharing this list. Example: frames A and B each
                    // schedule another wait, then C brings the size to 3 and [A, B, C] is
                    // delivered.
                    cameraCtrl.waitForFirstFrame(
                            snapCamera,
                            new ActionHandler(
                                    frames, prevExecHint, encodedSampleSink, cameraCtrl, snapCamera, 4));
                }
                return unit;
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}

package unnamed;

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
    public final int kind;

    public final Object first;

    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Fixed kind 6, which invoke handles in its default branch to draw the cursor.
     */
    public ActionHandler(CursorState second, OffsetMapper third, TextValue first, LayoutResult fourth, CursorBrush fifth) {
        this.kind = 6;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Fixed kind 3, which toggles a double-tap zoom.
     */
    public ActionHandler(UnaryAction fifth, PointerTarget first, FloatHolder second, FloatHolder third, FloatHolder fourth) {
        this.kind = 3;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The arguments must match the casts invoke uses for the given kind. A mismatch throws
     * ClassCastException on invoke, not here.
     */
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
            case 0: {
                TextValue textFieldValueState = (TextValue) first;
                ContentHolder contentHolder = (ContentHolder) second;
                Settings2 settings = (Settings2) third;
                NavState navState = (NavState) fourth;
                UnaryAction callback = (UnaryAction) fifth;
                ContentBinding binding = (ContentBinding) p1;
                ContentHeader header = contentHolder.header;
                binding.textState = textFieldValueState;
                binding.settings = settings;
                binding.nav = navState;
                binding.callback = callback;
                // With a null header, the title, subtitle and context all stay null.
                binding.headerTitle = header != null ? header.title : null;
                binding.headerSubtitle = header != null ? header.subtitle : null;
                binding.composeContext = header != null ? (ComposeContext) MediaUtils.resolveContext(header, ComposeKey.KEY) : null;
                return UnitValue.INSTANCE;
            }
            case 1: {
                CameraController controller = (CameraController) first;
                Context context = (Context) second;
                MutableValue p = (MutableValue) third;
                MutableValue p2 = (MutableValue) fourth;
                MutableValue mutableState = (MutableValue) fifth;
                Uri uri = (Uri) p1;
                // This flag is cleared first, even when the controller is not releasing.
                p.setValue(Boolean.FALSE);
                if (controller.releasing) {
                    CaptionStash.flush();
                    CaptionStyle style = CaptionRenderer.parseStyle(controller.cameraLabel);
                    // uri and style are published only when releasing and the parsed style is not
                    // NONE. flush runs whenever releasing.
                    if (style != CaptionStyle.NONE) {
                        p2.setValue(uri);
                        mutableState.setValue(style);
                    }
                }
                // The toast is always shown; duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c", 0).show();
                return UnitValue.INSTANCE;
            }
            case 2: {
                CameraController cc = (CameraController) first;
                PointerTarget target = (PointerTarget) second;
                MutableValue p = (MutableValue) third;
                MutableValue p0 = (MutableValue) fourth;
                CounterState execCtx = (CounterState) fifth;
                // Bits already holds packed [high(x): low(y)] of the tap position
                Bits tap = (Bits) p1;
                RawCameraEngine cameraInstance = cc.cameraSession;
                // Both branches reset the exposure lock. Fixed focus skips the probe, the overlay
                // mapping and the counter.
                if (cameraInstance != null && cameraInstance.fixedFocus) {
                    cc.resetExposureLock();
                } else {
                    cc.resetExposureLock();
                    // Normalize the tap position by the packed view width/height
                    float normalizedX = Float.intBitsToFloat((int) (tap.packed >> 32)) / (int) (((PointerTargetNode) target).size >> 32);
                    float tapY = Float.intBitsToFloat((int) (tap.packed & 0xffffffffL));
                    PointerTargetNode pe = (PointerTargetNode) target;
                    float normalizedY = tapY / (int) (pe.size & 0xffffffffL);
                    RawCameraEngine cameraInstance2 = cc.cameraSession;
                    // The probe is posted only when the session and its handler exist. The overlay
                    // mapping still runs either way.
                    if (cameraInstance2 != null) {
                        Handler handler = cameraInstance2.engineHandler;
                        if (handler != null) {
                            handler.post(new ProbeRunnable(cameraInstance2, normalizedX, normalizedY));
                        }
                    }
                    // Map the tap position to the overlay's coordinate space
                    long packedSize = pe.size;
                    ScaleOffsetMapper mapper = CameraOverlays.createMapper(
                            (int) (packedSize >> 32),
                            (int) (packedSize & 0xffffffffL),
                            ((Number) cc.zoomScaleState.getValue()).floatValue(),
                            CameraOverlays.readFlag(p));
                    long packedTapCoords = tap.packed;
                    long packedViewSize = pe.size;
                    long mapped = mapper.transformPacked(
                            (int) (packedViewSize >> 32),
                            (int) (packedViewSize & 0xffffffffL),
                            packedTapCoords);
                    p0.setValue(new Bits(mapped));
                    // The counter goes up on every tap that is not fixed focus.
                    execCtx.setCount(execCtx.getCount() + 1);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                UnaryAction callback =
                        (UnaryAction) fifth;
                PointerTarget event =
                        (PointerTarget) first;
                FloatHolder scaleState =
                        (FloatHolder) second;
                FloatHolder translateXState =
                        (FloatHolder) third;
                FloatHolder translateYState =
                        (FloatHolder) fourth;
                // p1 holds the tap point in packed [high(x): low(y)] pixel coords
                Bits anchorPoint = (Bits) p1;
                // Any scale above 1.05 counts as zoomed and resets to 1. Otherwise the view zooms
                // to 2. The callback receives false on reset and true on zoom.
                if (scaleState.getValue() > 1.05f) {
                    // Reset to identity
                    scaleState.setValue(1.0f);
                    translateXState.setValue(0.0f);
                    translateYState.setValue(0.0f);
                    callback.invoke(Boolean.FALSE);
                } else {
                    scaleState.setValue(2.0f);
                    float viewHalfW = (int) (((PointerTargetNode) event).size >> 32) * 1.0f / 2.0f;
                    PointerTargetNode pe = (PointerTargetNode) event;
                    long viewSize = pe.size;
                    float viewHalfH = (int) (viewSize & 0xffffffffL) * 1.0f / 2.0f;
                    // This shift moves the tapped point toward the centre at 2x. With width 1000
                    // and tap x 200, it is (500-200)*2 = 600, clamped to 500.
                    translateXState.setValue(
                            RangeUtils.coerceIn(
                                    ((int) (viewSize >> 32) / 2.0f
                                            - Float.intBitsToFloat((int) (anchorPoint.packed >> 32))) * 2.0f,
                                    -viewHalfW, viewHalfW));
                    translateYState.setValue(
                            RangeUtils.coerceIn(
                                    ((int) (pe.size & 0xffffffffL) / 2.0f
                                            - Float.intBitsToFloat((int) (anchorPoint.packed & 0xffffffffL)))
                                            * 2.0f,
                                    -viewHalfH, viewHalfH));
                    callback.invoke(Boolean.TRUE);
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                ArrayList frames = (ArrayList) first;
                LivePhotoActions prevExecHint = (LivePhotoActions) second;
                SampleSink encodedSampleSink = (SampleSink) third;
                CameraController cameraCtrl = (CameraController) fourth;
                RawCameraEngine snapCamera = (RawCameraEngine) fifth;
                byte[] jpegFrame = (byte[]) p1;
                Object unit = UnitValue.INSTANCE;
                if (jpegFrame != null) {
                    frames.add(jpegFrame);
                }
                // Collection ends at 3 frames or on a null frame. If nothing was collected,
                // prevExecHint runs; otherwise the frames go to the sink.
                if (frames.size() >= 3 || jpegFrame == null) {
                    if (frames.isEmpty()) {
                        prevExecHint.invoke();
                    } else {
                        encodedSampleSink.invoke(
                                new ActionCallback(7, cameraCtrl, frames));
                    }
                } else {
                    // A kind-4 handler with the same list is passed on, so frames accumulate
                    // across calls.
                    cameraCtrl.waitForFirstFrame(
                            snapCamera,
                            new ActionHandler(
                                    frames, prevExecHint, encodedSampleSink, cameraCtrl, snapCamera, 4));
                }
                return unit;
            }
            case 5: {
                FocusTracker tracker =
                        (FocusTracker) first;
                AnchorHolder anchorHolder =
                        (AnchorHolder) second;
                PositionHolder offsetHolder =
                        (PositionHolder) third;
                ScrollModel scrollModel =
                        (ScrollModel) fourth;
                FlagRef scrollingRef =
                        (FlagRef) fifth;
                // p1 must be a non-null Float; unboxing null throws.
                float layoutWidth = (Float) p1;
                FocusTarget newFocus =
                        FocusTracker.findFocus(
                                (FocusSource) tracker.source);
                if (newFocus != null) {
                    tracker.commit(newFocus);
                    FocusTarget anchor =
                            ((FocusTarget) anchorHolder.value).advance(newFocus);
                    anchorHolder.value = anchor;

                    float newOffset = scrollModel.toPixels(scrollModel.toIndex(anchor.value));
                    offsetHolder.value = newOffset;

                    float diff = newOffset - layoutWidth;
                    // scrollingRef is true when the new offset differs from layoutWidth beyond
                    // FloatChecks.isNear.
                    scrollingRef.value =
                            !FloatChecks.isNear(diff);
                }
                // True only when a new focus target was found
                return newFocus != null;
            }

            default: {
                TextValue textFieldValueState = (TextValue) first;
                CursorState cursor = (CursorState) second;
                OffsetMapper offsetMapper = (OffsetMapper) third;
                LayoutResult layoutResult = (LayoutResult) fourth;
                CursorBrush brush = (CursorBrush) fifth;
                CursorDrawScope receiver = (CursorDrawScope) p1;
                // Content is drawn first so the cursor paints over it. At alpha 0 nothing else is
                // drawn.
                receiver.drawContent();
                float alpha = cursor.alpha.getValue();
                if (alpha != 0.0f) {
                    long selection = textFieldValueState.selection;
                    // The cursor index comes from the high 32 bits of selection, mapped through
                    // offsetMapper.
                    int mapIndex = offsetMapper.mapIndex((int) (selection >> 32));
                    TextLayoutData data = layoutResult.getTextLayout();
                    BoxRect rect;
                    if (data != null) {
                        rect = data.layout.getBoundingBox(mapIndex);
                    } else {
                        // Without a layout, a zero rect puts a zero-height cursor at the left
                        // edge.
                        rect = new BoxRect(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    float px = 1.0f;
                    // The stroke width is toPx(2) floored, with a minimum of 1.
                    float floored = (float) Math.floor(receiver.toPx(2.0f));
                    if (!(floored < 1.0f)) {
                        px = floored;
                    }
                    float f2 = px / 2.0f;
                    // The stroke centre is clamped to stay px/2 inside both canvas edges. On a
                    // canvas narrower than px, the left bound wins.
                    float startX = rect.left + f2;
                    float maxX = Float.intBitsToFloat((int) (receiver.canvasScope.getSize() >> 32)) - f2;
                    if (startX > maxX) {
                        startX = maxX;
                    }
                    if (!(startX < f2)) {
                        f2 = startX;
                    }
                    // Odd stroke widths are centred on a half pixel
                    float centerX = (int) px % 2 == 1 ? (float) Math.floor(f2) + 0.5f : (float) Math.rint(f2);
                    // The cursor is a vertical line at centerX from rect.top to rect.bottom, drawn
                    // with the cursor's alpha.
                    DrawingScope.drawRectAt(receiver, brush, (((long) Float.floatToRawIntBits(centerX)) << 32) | (((long) Float.floatToRawIntBits(rect.top)) & 0xFFFFFFFFL), (((long) Float.floatToRawIntBits(centerX)) << 32) | (((long) Float.floatToRawIntBits(rect.bottom)) & 0xFFFFFFFFL), px, alpha, 432);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}

/*
 * Bundles several unrelated callbacks into one Function1, where invoke picks a branch by the
 * integer kind and casts payload to the object that branch needs. The branches handle a sensor
 * listener's registration, drawing a crosshair with an optional marker, drawing one of two
 * background scenes, and formatting a palette label. Others post a scale value to a Handler,
 * submit face evidence during a framing phase, return a bitmap source, look up an entry by index,
 * and check whether a value is tracked. Whoever creates an instance must pair each kind with
 * matching payload and argument types, or the casts throw ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.os.Handler;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class DispatchFunction implements Function1 {
    /**
     * Branch selector; only 4, 5, 9, 10, 11, 12, 14, 24 and 26 have code, and any other value
     * reaches the throw at the end of invoke.
     */
    public final int kind;
    /**
     * Object captured for the branch; kinds 5, 11 and 26 check it for null, while the other
     * branches dereference it directly.
     */
    public final Object payload;

    @Override
    public final Object invoke(Object argument) {
        // Shared return value for the branches that only draw or cause side effects.
        Unit result = Unit.INSTANCE;
        String str;
        switch (this.kind) {
            case 4: {
                final RotationSensorListener motionSource = (RotationSensorListener) this.payload;
                DisposableEffectScope lifecycleScope = (DisposableEffectScope) argument;
                Sensor sensor = motionSource.rotationSensor;
                // A listener with no rotation sensor registers nothing but still gets the same
                // return object; rate 1 is SensorManager.SENSOR_DELAY_GAME.
                if (sensor != null) {
                    motionSource.sensorManager.registerListener(motionSource, sensor, 1);
                }
                // The DisposableEffectScope argument is only cast; the result wraps the same
                // listener with kind 5.
                return new BoundFunction(motionSource, 5);
            }
            case 5: {
                final PointF point = (PointF) this.payload;
                DrawScope scope = (DrawScope) argument;
                // Calling getClass throws NullPointerException right away if the scope is null.
                scope.getClass();
                // The size long holds the width's float bits in its high 32 bits and the height's
                // in its low 32; a 400x800 canvas gives a center of (200, 400).
                float centerX = Float.intBitsToFloat((int) (PaintScope.size(scope) >> 32)) / 2.0f;
                float centerY = Float.intBitsToFloat((int) (PaintScope.size(scope) & 0xffffffffL)) / 2.0f;
                // Each arm reaches 12 dp on both sides of the center, so every line spans 24 dp.
                float crosshairSize = PaintScope.toPx(scope, 12.0f);
                long crosshairColor = ColorValue.withAlpha(0.45f, ColorValue.SRGB);
                // Offsets are packed the same way as size; masking the low half stops a negative
                // float's bit pattern from sign-extending over the x bits.
                PaintScope.drawLine(scope, crosshairColor, ((long) Float.floatToRawIntBits(centerX - crosshairSize) << 32) | (Float.floatToRawIntBits(centerY) & 0xffffffffL), ((long) Float.floatToRawIntBits(centerX + crosshairSize) << 32) | (Float.floatToRawIntBits(centerY) & 0xffffffffL), PaintScope.toPx(scope, 1.5f), 496);
                PaintScope.drawLine(scope, crosshairColor, ((long) Float.floatToRawIntBits(centerX) << 32) | (Float.floatToRawIntBits(centerY - crosshairSize) & 0xffffffffL), ((long) Float.floatToRawIntBits(centerX) << 32) | (Float.floatToRawIntBits(centerY + crosshairSize) & 0xffffffffL), PaintScope.toPx(scope, 1.5f), 496);
                // The point holds fractions of the canvas, so (0.25, 0.5) on 400x800 lands at
                // (100, 400); with no point only the crosshair is drawn.
                if (point != null) {
                    float pointX = Float.intBitsToFloat((int) (PaintScope.size(scope) >> 32)) * point.x;
                    float pointY = Float.intBitsToFloat((int) (PaintScope.size(scope) & 0xffffffffL)) * point.y;
                    // A filled 7 dp dot comes first, then a 16 dp ring with a 2 dp stroke around
                    // the same center.
                    PaintScope.drawCircle(scope, ColorKt.Color(4294957211L), PaintScope.toPx(scope, 7.0f), ((long) Float.floatToRawIntBits(pointX) << 32) | (Float.floatToRawIntBits(pointY) & 0xffffffffL), null, 120);
                    long ringColor = ColorValue.withAlpha(0.6f, ColorKt.Color(4294957211L));
                    float ringRadius = PaintScope.toPx(scope, 16.0f);
                    long ringCenterPacked = ((long) Float.floatToRawIntBits(pointX) << 32) | (Float.floatToRawIntBits(pointY) & 0xffffffffL);
                    float strokeWidth = PaintScope.toPx(scope, 2.0f);
                    PaintScope.drawCircle(scope, ringColor, ringRadius, ringCenterPacked, StrokeStyle.create(strokeWidth, 0.0f, 0, 0, null, 30), 104);
                }
                return result;
            }
            case 9: {
                final AdjustmentStore paletteState = (AdjustmentStore) this.payload;
                PaletteEntry entry = (PaletteEntry) argument;
                entry.getClass();
                // The extractor reads a value out of the store, and the formatter turns it into
                // text placed after the label and one space.
                return entry.label + " " + entry.formatter.invoke(entry.extractor.invoke(paletteState));
            }
            case 10: {
                final Handler handler = (Handler) this.payload;
                // Unboxing means the argument must be a non-null Float; posting runs Runnable2 on
                // the handler's thread and not on the caller's.
                float scale = (Float) argument;
                handler.post(new Runnable2(scale));
                return result;
            }
            case 11: {
                final FramingState framingState1 = (FramingState) this.payload;
                FaceRecord record = (FaceRecord) argument;
                record.getClass();
                FaceScanState repoState1 = FaceScanState.INSTANCE;
                // Evidence is only sent while the phase is FramingPicking and the state exists, is
                // not yet handled and has the current session id, so state from an earlier session
                // is ignored.
                if (FaceScanState.currentPhase() == ScanPhase.FramingPicking && framingState1 != null && !framingState1.handled && framingState1.sessionId == FaceScanState.session.getIntValue()) {
                    Iterable<Object> items = (Iterable<Object>) framingState1.records;
                    boolean found = false;
                    // An empty Collection skips the search; an Iterable that is not a Collection
                    // is always iterated.
                    if (!(items instanceof Collection) || !((Collection<?>) items).isEmpty()) {
                        Iterator<Object> iter = items.iterator();
                        while (iter.hasNext()) {
                            // Uses reference identity, so an equal but separate record does not
                            // count as found.
                            if ((FaceRecord) iter.next() == record) {
                                found = true;
                                break;
                            }
                        }
                        if (found) {
                            PortraitEvidence evidence = framingState1.evidence;
                            if (evidence != null) {
                                FaceScanState repoState2 = FaceScanState.INSTANCE;
                                // Without evidence nothing is submitted, even for a matching
                                // record.
                                FaceScanState.submitEvidence(record.key, evidence, record.value);
                            }
                        }
                    }
                }
                return result;
            }
            case 12: {
                final BitmapSource repository = (BitmapSource) this.payload;
                ((Context) argument).getClass();
                return repository;
            }
            case 14: {
                final Style worldStyle = (Style) this.payload;
                DrawScope scope = (DrawScope) argument;
                scope.getClass();
                String styleId = worldStyle.styleId;
                float sw = Float.intBitsToFloat((int) (PaintScope.size(scope) >> 32));
                float sh = Float.intBitsToFloat((int) (PaintScope.size(scope) & 0xffffffffL));
                // Only the exact id "ghibli" gets the mountain-and-cloud scene; every other id
                // gets the sun-and-hills scene.
                if (styleId.equals("ghibli")) {
                    // The background covers the whole canvas with a brush built from the two
                    // colors, before any shape is drawn.
                    PaintScope.fillRect(scope, u74.H((List) CollectionsKt.listOf(ColorValue.box(ColorKt.Color(4285511662L)), ColorValue.box(ColorKt.Color(4291225595L))), 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, 126);
                    // Every path coordinate is a fraction of the canvas, so on 400x800 the start
                    // point is (0, 560); each path closes along the bottom edge so it fills down
                    // to it.
                    Path mountainBlue = AndroidPath_androidKt.Path();
                    mountainBlue.moveTo(0.0f, sh * 0.7f);
                    mountainBlue.quadraticTo(sw * 0.35f, sh * 0.58f, sw * 0.62f, sh * 0.68f);
                    mountainBlue.quadraticTo(sw * 0.85f, sh * 0.75f, sw, sh * 0.66f);
                    mountainBlue.lineTo(sw, sh);
                    mountainBlue.lineTo(0.0f, sh);
                    mountainBlue.close();
                    PaintScope.fillPath(scope, mountainBlue, ColorKt.Color(4287613815L), null, 60);
                    // Drawn after the blue ridge and lower on the canvas, so it overlaps that
                    // ridge's base.
                    Path mountainDark = AndroidPath_androidKt.Path();
                    mountainDark.moveTo(0.0f, sh * 0.82f);
                    mountainDark.quadraticTo(sw * 0.45f, sh * 0.74f, sw, sh * 0.85f);
                    mountainDark.lineTo(sw, sh);
                    mountainDark.lineTo(0.0f, sh);
                    mountainDark.close();
                    PaintScope.fillPath(scope, mountainDark, ColorKt.Color(4285248090L), null, 60);
                    // Cloud radii and centers scale with the width and height, so the scene
                    // stretches with the canvas.
                    long cloudWhite = ColorValue.withAlpha(0.95f, ColorValue.SRGB);
                    PaintScope.drawCircle(scope, cloudWhite, sw * 0.12f, ((long) Float.floatToRawIntBits(sw * 0.30f) << 32) | (Float.floatToRawIntBits(sh * 0.26f) & 0xffffffffL), null, 120);
                    PaintScope.drawCircle(scope, cloudWhite, sw * 0.16f, ((long) Float.floatToRawIntBits(sw * 0.46f) << 32) | (Float.floatToRawIntBits(sh * 0.24f) & 0xffffffffL), null, 120);
                    PaintScope.drawCircle(scope, cloudWhite, sw * 0.11f, ((long) Float.floatToRawIntBits(sw * 0.62f) << 32) | (Float.floatToRawIntBits(sh * 0.28f) & 0xffffffffL), null, 120);
                    PaintScope.drawCircle(scope, ColorValue.withAlpha(0.85f, cloudWhite), sw * 0.09f, ((long) Float.floatToRawIntBits(sw * 0.76f) << 32) | (Float.floatToRawIntBits(sh * 0.16f) & 0xffffffffL), null, 120);
                } else {
                    PaintScope.fillRect(scope, u74.H((List) CollectionsKt.listOf(ColorValue.box(ColorKt.Color(4294961095L)), ColorValue.box(ColorKt.Color(4294964969L))), 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, 126);
                    long sunGlow = ColorValue.withAlpha(0.5f, ColorKt.Color(4294953341L));
                    // The larger glow circle is drawn first, so the smaller disc at the same
                    // center paints over its middle.
                    PaintScope.drawCircle(scope, sunGlow, sw * 0.22f, ((long) Float.floatToRawIntBits(sw * 0.70f) << 32) | (Float.floatToRawIntBits(sh * 0.26f) & 0xffffffffL), null, 120);
                    PaintScope.drawCircle(scope, ColorKt.Color(4294956446L), sw * 0.15f, ((long) Float.floatToRawIntBits(sw * 0.70f) << 32) | (Float.floatToRawIntBits(sh * 0.26f) & 0xffffffffL), null, 120);
                    Path hillBack = AndroidPath_androidKt.Path();
                    hillBack.moveTo(0.0f, sh * 0.72f);
                    hillBack.quadraticTo(sw * 0.3f, sh * 0.56f, sw * 0.6f, sh * 0.68f);
                    hillBack.quadraticTo(sw * 0.82f, sh * 0.76f, sw, sh * 0.66f);
                    hillBack.lineTo(sw, sh);
                    hillBack.lineTo(0.0f, sh);
                    hillBack.close();
                    PaintScope.fillPath(scope, hillBack, ColorValue.withAlpha(0.9f, ColorKt.Color(4290762936L)), null, 60);
                    // The front hill starts lower than the back hill and is drawn after it, so it
                    // covers that hill's lower part.
                    Path hillFront = AndroidPath_androidKt.Path();
                    hillFront.moveTo(0.0f, sh * 0.84f);
                    hillFront.quadraticTo(sw * 0.4f, sh * 0.74f, sw, sh * 0.86f);
                    hillFront.lineTo(sw, sh);
                    hillFront.lineTo(0.0f, sh);
                    hillFront.close();
                    PaintScope.fillPath(scope, hillFront, ColorKt.Color(4288004234L), null, 60);
                }
                return result;
            }
            case 24: {
                final YieldState self = (YieldState) this.payload;
                // The argument must be a non-null Integer used as the index into the state's own
                // entries.
                return self.entryAt((Integer) argument, self.entries);
            }
            case 26: {
                final PendingStore pendingStore1 = (PendingStore) this.payload;
                // With no store, every argument counts as tracked.
                return pendingStore1 != null ? pendingStore1.isTracked(argument) : true;
            }
        }
        // The message carries the kind value, so an unhandled kind can be found.
        throw new IllegalStateException("DispatchFunction " + this.kind);
    }

    /**
     * kind selects the branch in invoke; a kind without a branch throws IllegalStateException.
     */
    public DispatchFunction(Object payload, int kind) {
        // Both fields are final and set only here, so an instance keeps the same branch and
        // payload for its whole life.
        this.kind = kind;
        this.payload = payload;
    }

}

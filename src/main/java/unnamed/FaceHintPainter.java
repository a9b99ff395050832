/*
 * Composable body that draws a face outline overlay on a full-size canvas and, when no face is
 * detected, a hint label at the bottom center. It measures the canvas from the scope constraints
 * and derives a scale and an outline radius from the shape. Built shapes are reused through a
 * small cache keyed by shape id and scale. Remembered slots hold the cache, the shape builder and
 * the draw lambda, and the builder and lambda are rebuilt only when their inputs change.
 */
package unnamed;

import android.graphics.DashPathEffect;

import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FaceHintPainter implements ContentFunction {

    public final OverlayStyle style;

    public final PersonPose shape;

    public final long color;

    public final FaceDetection faceDetection;

    public final boolean dashed;

    public FaceHintPainter(OverlayStyle style, PersonPose shape, long color, FaceDetection faceDetection, boolean dashed) {
        this.style = style;
        this.shape = shape;
        this.color = color;
        this.faceDetection = faceDetection;
        this.dashed = dashed;
    }

    @Override
    public final Object draw(Object object, Object object2, Object object3) {
        ConstraintsScope scope = (ConstraintsScope) object;
        Composer composer = (Composer) object2;
        int changed = (Integer) object3;
        // When neither the 2 bit nor the 4 bit is set, the caller gave no change state for scope,
        // so it is checked here: 4 means changed, 2 means the same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            DensityScale density = (DensityScale) composer.consume(CompositionLocals.localDensity);
            float canvasWidthPx = density.toPx(scope.maxWidth());
            float canvasHeightPx = density.toPx(scope.maxHeight());
            OverlayStyle style = this.style;
            float strokeWidthDp = style.strokeWidth.getValue();
            // Clamps the stroke width to at least 0.1 before dividing, e.g. 0 becomes 0.1, so
            // scale stays finite.
            float minStrokeWidth = strokeWidthDp < 0.1F ? 0.1F : strokeWidthDp;
            PersonPose shape = this.shape;
            float scale = PoseMetrics.relativeWidth(shape) * canvasWidthPx / minStrokeWidth;
            int ordinal = shape.kind.ordinal();
            PathEffectHolder dashEffect = null;
            float radiusFactor;
            // Sets the outline radius as a share of the canvas width by shape kind: ordinal 0
            // gives 0.94, 1 gives 0.98 and 2 gives 0.96, while any other ordinal throws. For
            // example, a canvas 1000 px wide with kind 1 gives 980 px.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        ThrowHelper.throwUnsupported();
                        return null;
                    }
                    radiusFactor = 0.96F;
                } else {
                    radiusFactor = 0.98F;
                }
            } else {
                radiusFactor = 0.94F;
            }
            float radiusPx = canvasWidthPx * radiusFactor;
            // Each rememberedValue call reads the next remembered slot, so the order of cache,
            // builder and drawer must stay the same across compositions.
            Object cached = composer.rememberedValue();
            SettingsProvider factory = ComposerEmpty.EMPTY;
            if (cached == factory) {
                cached = new BoundedCache(4);
                composer.updateRememberedValue(cached);
            }
            BoundedCache cache = (BoundedCache) cached;
            // Scale is truncated to an int, so for an id x, scales 250.7 and 250.2 share the key
            // x|250.
            String cacheKey = shape.id + "|" + (int) scale;
            boolean invalid = composer.changedInstance(style) | composer.changedFloat(scale);
            Object provider = composer.rememberedValue();
            if (invalid || provider == factory) {
                provider = new ActionThunk(style, scale, 1);
                composer.updateRememberedValue(provider);
            }
            Function0 shapeBuilder = (Function0) provider;
            LinkedHashMap entries = cache.entries;
            CachedShape cachedShape = (CachedShape) entries.get(cacheKey);
            if (cachedShape == null) {
                cachedShape = (CachedShape) shapeBuilder.invoke();
                entries.put(cacheKey, cachedShape);
                // Evict the oldest entries once the cache is over its size limit
                while (entries.size() > cache.maxSize) {
                    Set keys = entries.keySet();
                    // The first key of the insertion-ordered LinkedHashMap is the oldest entry;
                    // with a limit of 4, adding a fifth shape removes the first one added.
                    String eldest = (String) CachingTaskFactory.firstOrNull((Iterable) keys);
                    if (eldest == null) {
                        break;
                    }
                    entries.remove(eldest);
                }
            }
            boolean dashed = this.dashed;
            // Dashed outlines use a 2 dp stroke with 7 dp dashes and 5 dp gaps, and solid outlines
            // use a 3 dp stroke.
            float strokePx = density.toPx(dashed ? 2.0F : 3.0F);
            if (dashed) {
                float[] intervals = {density.toPx(7.0F), density.toPx(5.0F)};
                dashEffect = new PathEffectHolder(new DashPathEffect(intervals, 0.0F));
            }
            FillModifier fill = SizeKt.fillMaxSize;
            boolean invalidDraw = composer.changedFloat(canvasHeightPx) | composer.changedInstance(style) | composer.changedFloat(scale) | composer.changedFloat(radiusPx) | composer.changedInstance(cachedShape);
            long color = this.color;
            boolean invalidAll = invalidDraw | composer.changedLong(color) | composer.changedFloat(strokePx) | composer.changedInstance(dashEffect);
            Object drawer = composer.rememberedValue();
            // The draw lambda is rebuilt when any value it captures has changed, or on first
            // composition while the slot is still empty.
            if (invalidAll || drawer == factory) {
                OverlayDrawer overlayDrawer = new OverlayDrawer(canvasHeightPx, style, scale, radiusPx, cachedShape, color, strokePx, dashEffect);
                composer.updateRememberedValue(overlayDrawer);
                drawer = overlayDrawer;
            }
            IoUtils.canvas(fill, (Function1) drawer, composer, 6);
            FaceDetection faceDetection = this.faceDetection;
            if (faceDetection != null && faceDetection.state != FaceState.NoFace) {
                // The two branches use distinct replace-group keys, so the composer does not mix
                // the empty group with the hint text group.
                composer.startReplaceGroup(258209695);
                composer.end(false);
            } else {
                composer.startReplaceGroup(262888463);
                long textColor = ColorKt.FOREGROUND;
                long textSize = Checks.sp(12);
                FontWeight weight = FontWeight.SemiBoldAlias;
                AlignmentSpec bottomCenter = CameraHelper.bottomCenter;
                // Fixed 12 sp semi-bold hint text in the foreground color, over a background card
                // with 45% alpha aligned at the bottom center.
                TextKt.text("\u770b\u4e0d\u5230 TA \u7684\u8138\u4e86\uff0c\u8bf7\u9762\u5411\u955c\u5934",
                        MediaUtils.padding(BlurTransformation.background(MediaUtils.withShape(MediaUtils.paddingAbsoluteDefault(0.0F, 12.0F, 0.0F, 0.0F, 13, AlignScope.INSTANCE.align(Modifier2.INSTANCE, bottomCenter)), CornerShapes.defaultShape),
                        ColorKt.withAlpha(0.45F, ColorKt.BACKGROUND), CameraOverlays.cardShape), 12.0F, 5.0F), textColor, textSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 1597830, 0, 262056);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

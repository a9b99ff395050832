package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Arrays;
import java.util.Locale;

public abstract class DialRenderer {

    public static final long colorOrange = ColorValues.packedColor(4294937088L);
    public static final long colorWhite = ColorValues.packedColor(4294967295L);
    public static final long colorDimWhite = ColorValues.packedColor(3019898879L);

    /**
     * Below 1, the value is printed to one decimal and trailing zeros are stripped; if nothing is
     * left, "0" is returned. This branch includes negative values.
     */
    public static final String formatValue(float value) {
        if (value < 1.0f) {
            String str = String.format(Locale.US, "%.1f",
                    Arrays.copyOf(new Object[]{Float.valueOf(value)}, 1));
            String s = StringChecks.stripTrailing(str, "0");
            if (s.length() == 0) {
                return "0";
            }
            return s;
        }
        // Rounding to tenths decides the form. 2.04 gives 20 and prints "2". 2.5 gives 25 and
        // prints "2.5".
        int intVal = MathUtils.roundToInt(10.0f * value);
        return (intVal % 10 == 0) ? String.valueOf(intVal / 10) : String.format(Locale.US, "%.1f",
                Arrays.copyOf(new Object[]{Float.valueOf(value)}, 1));

    }

    public static final void drawCenteredText(DrawingScope drawScope, String text, float x, float y, float textSize, long color, boolean bold) {
        // A new Paint is allocated on every call.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ColorValues.toArgb(color));
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        if (bold) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // drawText treats y as the text baseline. Align.CENTER centres the text on x.
        NativeCanvas.asNative(drawScope.getDrawContext().getCanvas()).drawText(text, x, y, paint);
    }


    /**
     * The angle is in radians, clockwise from straight up. x follows sin and y follows minus cos
     * because screen y grows downward. For example, angle 0, radius 100 and length 10 draw from
     * (cx, cy-100) to (cx, cy-90).
     */
    public static final void drawTickMark(DrawingScope drawScope, float centerX, float centerY, float radius, float angle, float length, float strokeWidth, long strokeColor) {
        double angleRadians = angle;
        float sin = (float) Math.sin(angleRadians); // X-axis component
        float cos = (float) Math.cos(angleRadians); // Y-axis component

        // Outer end of the tick, packed as (x, y)
        long start = (long) Float.floatToRawIntBits(radius * sin + centerX) << 32
                | Float.floatToRawIntBits(centerY - radius * cos) & 0xffffffffL;

        // Inner end of the tick
        float innerRadius = radius - length;

        // Draw the line
        DrawingScope.drawLine(
                drawScope,
                strokeColor,
                start,
                (long) Float.floatToRawIntBits(sin * innerRadius + centerX) << 32
                        | Float.floatToRawIntBits(centerY - innerRadius * cos) & 0xffffffffL,
                strokeWidth,
                496
        );
    }


    public static final void drawScaleLabel(DrawingScope drawScope, float centerX, float centerY, float radius, float tickPosition,
                                                      float currentPosition, float scale, float tickValue) {
        float displacement = tickPosition - currentPosition;
        // Each unit of displacement turns the label 0.4 rad. Anything past 1.02 rad either side, a
        // displacement over 2.55, is not drawn.
        float normalizedAngle = displacement * 0.4f;
        if (Math.abs(normalizedAngle) > 1.02f) return;

        float paddingPx = drawScope.toPx(44.0f); // Distance from the dial edge
        float radiusFromCenter = radius - paddingPx;
        double angleRadians = normalizedAngle;
        float xPos = (float) Math.sin(angleRadians) * radiusFromCenter + centerX;
        float yPos = centerY - radiusFromCenter * (float) Math.cos(angleRadians);
        float verticalOffset = drawScope.toPx(8.0f); // Offset label slightly below the computed point

        // Format the label (e.g., "5mm")
        String label = MathUtils.roundToInt(tickValue * scale) + "mm";
        float textSizePx = drawScope.spToPx(TextUnits.sp(10));
        // The orange is drawn at 85% alpha.
        long color = ColorAlpha.withAlpha(0.85f, colorOrange);

        drawCenteredText(drawScope, label, xPos, verticalOffset + yPos, textSizePx, color, false);

    }


    public static final void dialLayout(float cameraControlValue, float dialRange, float startAngle, float minValue, UiModifier measureBlock, UiComposer composer, int i) {
        composer.startRestartGroup(-769735326);
        // Determine the dirty state of the parameters
        int dirtyFlags = i | (composer.changed(cameraControlValue) ? 4 : 2) |
                (composer.changed(dialRange) ? 32 : 16) |
                (composer.changed(startAngle) ? 256 : 128) |
                (composer.changed(minValue) ? 2048 : 1024) |
                (composer.changed(measureBlock) ? 16384 : 8192);

        // (dirtyFlags & 9363) equals 9362 only when bit 0 is clear and all five parameters report
        // unchanged. That case passes false, so the body is skipped.
        if (composer.shouldExecute(dirtyFlags & 1, (dirtyFlags & 9363) != 9362)) {
            UiModifier sizeModifier = SizeModifiers.requiredSize(SizeModifiers.fillFraction(measureBlock, 1.0f), 160.0f);

            // Set the default box measure policy
            LayoutFactory layoutFactory = BoxLayouts.boxMeasurePolicy(Alignments.bottomLeft, false);
            int compositeHash = Long.hashCode(composer.compositeKeyHash);
            Layer layer = composer.currentLayer();

            // Materialize the composed modifier
            UiModifier composedModifier = ModifierMaterializer.materialize(composer, sizeModifier);
            NodeFactory constructor = UiNodeOps.constructor;
            composer.startNode();
            // A new node is emitted only while inserting; otherwise the existing one is reused.
            // The setters below run in both cases.
            if (composer.inserting) {
                composer.emitNode(constructor);
            } else {
                composer.useNode();
            }

            // Reconcile the layout node's properties
            NodeUpdater.set(composer, UiNodeOps.setMeasurePolicy, layoutFactory);
            NodeUpdater.set(composer, UiNodeOps.setLayer, layer);
            NodeUpdater.setCompositeKeyHash(composer, compositeHash, UiNodeOps.setCompositeKeyHash);
            NodeUpdater.run(composer, UiNodeOps.init);
            NodeUpdater.set(composer, UiNodeOps.setModifier, composedModifier);

            FillModifier fillModifier = SizeModifiers.measureKey;

            // Recreate the drawer when any of the dial values changed
            boolean shouldRecalculate = (dirtyFlags & 14) == 4 | (dirtyFlags & 112) == 32 | (dirtyFlags & 896) == 256 | (dirtyFlags & 7168) == 2048;
            Object rememberedValue = composer.rememberedValue();
            if (shouldRecalculate || rememberedValue == ComposerEmpty.EMPTY) {
                LogScaleRulerDrawer ruleDrawer = new LogScaleRulerDrawer(cameraControlValue, dialRange, startAngle, minValue, 1);
                composer.updateRememberedValue(ruleDrawer);
                rememberedValue = ruleDrawer;
            }
            CanvasLayout.bindLayout(fillModifier, (UnaryAction) rememberedValue, composer, 6);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdate scopeUpdate = composer.currentScope();
        if (scopeUpdate != null) {
            // The restart block captures the same arguments so the group can be recomposed with
            // them. It is stored only when a scope exists.
            scopeUpdate.block = new DialLayoutBlock(cameraControlValue, dialRange, startAngle, minValue, i, measureBlock);
        }
    }


}

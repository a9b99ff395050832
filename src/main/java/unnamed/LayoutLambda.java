/*
 * One Function1 class serving five behaviours chosen by kind: placing table rows of placeables,
 * applying an analysis result to editor state, recording derived-state reads with their depth,
 * placing a horizontally scrolled text field, and setting graphics-layer transforms for an indexed
 * item. The fields first, second, third and offset hold different captured values per kind, set by
 * whichever constructor is used; kinds 1 and 2 come only from the five-argument constructor.
 * invoke casts the fields back and returns Unit, except on kind 2's self-read path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutLambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int offset;

    /**
     * Kind 0 takes the rows of placeables, a scope for dp conversion and layout direction, the x
     * at which LTR rows end, and a y offset per row.
     */
    public LayoutLambda(ArrayList tableRows, MeasureScope scope, int extraWidth, ArrayList rowOffsets) {
        this.kind = 0;
        this.first = tableRows;
        this.second = scope;
        this.offset = extraWidth;
        this.third = rowOffsets;
    }

    /**
     * Generic constructor used for kinds 1 and 2 (or any kind given); note that the parameter
     * order is first, third, second.
     */
    public LayoutLambda(Object first, Object third, Object second, int offset, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.offset = offset;
    }

    /**
     * Kind 3 takes the scroll modifier, the scope, the measured child, and the int that invoke
     * passes to scrollerPosition.measure as the viewport size.
     */
    public LayoutLambda(HorizontalScrollModifier outer, MeasureScope scope, Placeable placeable, int x) {
        this.kind = 3;
        this.first = outer;
        this.second = scope;
        this.third = placeable;
        this.offset = x;
    }

    /**
     * Kind 4 takes per-item lists of scales, Y translations (multiplied by density at use) and
     * alphas, all indexed by offset.
     */
    public LayoutLambda(ArrayList scales, int index, ArrayList translations, ArrayList alphas) {
        this.kind = 4;
        this.first = scales;
        this.offset = index;
        this.third = translations;
        this.second = alphas;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ArrayList tableRows = (ArrayList) this.first;
                MeasureScope measureScope = (MeasureScope) this.second;
                int extraWidth = this.offset;
                ArrayList rowOffsets = (ArrayList) this.third;
                PlacementScope placementScope = (PlacementScope) arg;
                int rowIndex = 0;
                int rowCount = tableRows.size();
                while (rowIndex < rowCount) {
                    List rowsRow = (List) tableRows.get(rowIndex);
                    int columnCount = rowsRow.size();
                    int[] itemWidths = new int[columnCount];
                    int colIndex = 0;
                    while (colIndex < columnCount) {
                        // every item but the last is followed by an 8 dp gap
                        int gap;
                        if (colIndex < rowsRow.size() - 1) {
                            gap = measureScope.roundToPx(8.0f);
                        } else {
                            gap = 0;
                        }
                        // Each itemWidths entry already includes its trailing gap, so positions
                        // below step over the gaps without extra work.
                        itemWidths[colIndex] = ((Placeable) rowsRow.get(colIndex)).width + gap;
                        colIndex = colIndex + 1;
                    }
                    int[] positions = new int[columnCount];
                    if (measureScope.getLayoutDirection() == LayoutDirection.Ltr) {
                        int size = 0;
                        colIndex = 0;
                        while (colIndex < columnCount) {
                            size = size + itemWidths[colIndex];
                            colIndex = colIndex + 1;
                        }
                        // In LTR the row ends at extraWidth; e.g. itemWidths [48, 60] with
                        // extraWidth 200 sum to 108, so the x positions are 92 and 140.
                        int startX = extraWidth - size;
                        colIndex = 0;
                        int posIndex = 0;
                        while (colIndex < columnCount) {
                            int itemWidth = itemWidths[colIndex];
                            positions[posIndex] = startX;
                            startX = startX + itemWidth;
                            colIndex = colIndex + 1;
                            posIndex = posIndex + 1;
                        }
                    } else {
                        // In RTL the last item goes at x 0 and earlier items follow to its right.
                        // With [48, 60], the positions are [68, 0].
                        int accumX2 = columnCount - 1;
                        int posIndex2 = 0;
                        while (accumX2 > -1) {
                            int itemWidth = itemWidths[accumX2];
                            // Subtracting the placeable's own width puts each item's gap on its
                            // left, between it and the item placed to its left.
                            positions[accumX2] = posIndex2 + itemWidth - ((Placeable) rowsRow.get(accumX2)).width;
                            posIndex2 = posIndex2 + itemWidth;
                            accumX2 = accumX2 - 1;
                        }
                    }
                    int placeCount = ((Collection) rowsRow).size();
                    for (int placeIndex = 0; placeIndex < placeCount; placeIndex++) {
                        // Each row uses its own y from rowOffsets, so rowOffsets needs an entry
                        // for every row in tableRows.
                        PlacementScope.place(placementScope, (Placeable) rowsRow.get(placeIndex), positions[placeIndex],
                                ((Number) rowOffsets.get(rowIndex)).intValue());
                    }
                    rowIndex = rowIndex + 1;
                }
                return unit;
            }
            case 1: {
                FaceResultHolder resultRef = (FaceResultHolder) this.first;
                BooleanRef received = (BooleanRef) this.third;
                BooleanRef active = (BooleanRef) this.second;
                int editCount = this.offset;
                AnalysisResult result = (AnalysisResult) arg;
                // The result is stored and marked received on every call, even when it is not
                // applied below.
                resultRef.value = result;
                received.value = true;
                // hasContent is false for a null result, or for one with no type whose analysis
                // and criticism are both missing or blank.
                boolean hasContent = true;
                if (result != null) {
                    if (result.type == null
                            && (result.analysis == null || StringChecks.isBlank(result.analysis))
                            && (result.analysisCriticism == null || StringChecks.isBlank(result.analysisCriticism))) {
                        hasContent = false;
                    }
                } else {
                    hasContent = false;
                }
                if (active.value && hasContent) {
                    EditorState ddState = EditorState.INSTANCE;
                    // The result is applied only if EditorState.editCount still equals the
                    // captured editCount, no AI layer is set, the editor's analysis and criticism
                    // are still blank, and the phase is Warming, Coaching or Thinking; otherwise
                    // editor state is left as it is.
                    if (EditorState.editCount == editCount) {
                        StateHolder aiLayer = EditorState.aiLayerState;
                        if ((AiLayer) aiLayer.getValue() == null) {
                            StateHolder analysisText = EditorState.analysisState;
                            String analysis = (String) analysisText.getValue();
                            if (analysis == null || StringChecks.isBlank(analysis)) {
                                StateHolder criticismText = EditorState.criticismState;
                                String criticism = (String) criticismText.getValue();
                                if ((criticism == null || StringChecks.isBlank(criticism))
                                        && (EditorState.getState() == CropPhase.Warming
                                        || EditorState.getState() == CropPhase.Coaching
                                        || EditorState.getState() == CropPhase.Thinking)) {
                                    analysisText.setValue(result.analysis);
                                    criticismText.setValue(result.analysisCriticism);
                                    EditorState.captionState.setValue(result.caption);
                                    EditorState.titleState.setValue(result.title);
                                    EditorState.styleState.setValue(result.style);
                                    // layer stays null when the result has no type, so aiLayer is
                                    // then set to null.
                                    Object layer = null;
                                    if (result.type != null) {
                                        AiLayers layers = AiLayers.INSTANCE;
                                        layer = AiLayers.fromType(result.type);
                                    }
                                    aiLayer.setValue(layer);
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            case 2: {
                DerivedStateNode derivedState = (DerivedStateNode) this.first;
                IntHolder nestingLevel = (IntHolder) this.third;
                ObjectIntTable observed = (ObjectIntTable) this.second;
                int baseLevel = this.offset;
                if (arg != derivedState) {
                    // Reads of anything other than a TrackedState are ignored.
                    if (arg instanceof TrackedState) {
                        // Each TrackedState read is recorded with its depth relative to baseLevel,
                        // keeping the smallest depth seen; absent keys count as Integer.MAX_VALUE
                        // so the new depth wins. Example: nestingLevel 5 and baseLevel 3 give 2,
                        // while an existing entry of 1 stays 1.
                        int level = nestingLevel.value - baseLevel;
                        int index = observed.indexOf(arg);
                        int observedLevel = index >= 0 ? observed.values[index] : Integer.MAX_VALUE;
                        observed.put(Math.min(level, observedLevel), arg);
                    }
                    return unit;
                } else {
                    ThrowHelper.throwIllegalState("A derived state calculation cannot read itself");
                    return null;
                }
            }
            case 3: {
                HorizontalScrollModifier node = (HorizontalScrollModifier) this.first;
                MeasureScope measureScope = (MeasureScope) this.second;
                Placeable placeable = (Placeable) this.third;
                int viewportSize = this.offset;
                PlacementScope placementScope = (PlacementScope) arg;
                int cursorOffset = node.cursorOffset;
                ScrollerPosition scrollerPosition = node.scrollerPosition;
                TransformedText transformedText = node.transformedText;
                // The provider may return null, and layoutText then gets a null layout result.
                RectBounds textLayoutResult = (RectBounds) node.textLayoutResultProvider.invoke();
                LayoutResult layoutResult = null;
                if (textLayoutResult != null) {
                    layoutResult = textLayoutResult.params;
                }
                // Gets the cursor rectangle from the cursor offset, the transformed text and the
                // layout, with an RTL flag and the child's width.
                CursorRect cursorRect = TextLayoutHelper.layoutText(placementScope, cursorOffset, transformedText, layoutResult,
                        measureScope.getLayoutDirection() == LayoutDirection.Rtl, placeable.width);
                // measure runs before the position is read for placement on the next line.
                scrollerPosition.measure(Orientation.Horizontal, cursorRect, viewportSize, placeable.width);
                // The child is shifted left by the scroll position, rounded to whole pixels; e.g.
                // position 37.6 places it at x -38.
                PlacementScope.placeRelative(placementScope, placeable, Math.round(-scrollerPosition.position.value()), 0);
                return unit;
            }
            default: {
                ArrayList scales = (ArrayList) this.first;
                int index = this.offset;
                ArrayList translations = (ArrayList) this.third;
                ArrayList alphas = (ArrayList) this.second;
                GraphicsLayerScope layerScope = (GraphicsLayerScope) arg;
                // The same scale, read from scales at offset, applies to both axes.
                layerScope.setScaleX(((Number) scales.get(index)).floatValue());
                layerScope.setScaleY(((Number) scales.get(index)).floatValue());
                float translation = ((Number) translations.get(index)).floatValue();
                // The translation is multiplied by density, so a value of 4 at density 2.5 moves
                // the layer down 10 pixels.
                layerScope.setTranslationY(layerScope.graphicsDensity.getDensity() * translation);
                layerScope.setAlpha(((Number) alphas.get(index)).floatValue());
                return unit;
            }
        }
    }
}

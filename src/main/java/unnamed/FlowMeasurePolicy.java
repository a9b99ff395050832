/*
 * Measure policies for layout nodes, with ten branches chosen by kind. Kinds 0, 1 and 7 size the
 * node to its largest child, and kind 2 fills the maximum constraints. Kinds 3 to 6 and 8 take a
 * size from the constraints without measuring children, and any other kind wraps children into
 * lines from left to right. Each branch passes its measured children to a placement object given
 * to scope.layout. The wrapping branch closes lines through placeFlowLine, which updates the
 * shared IntRef and list accumulators in place.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FlowMeasurePolicy implements MeasurePolicy {
   public static final FlowMeasurePolicy RowMeasure;
   public static final FlowMeasurePolicy ColumnMeasure;
   public static final FlowMeasurePolicy BoxMeasure;
   public static final FlowMeasurePolicy StackMeasure;
   public static final FlowMeasurePolicy SpacerMeasure;
   public static final FlowMeasurePolicy CenterMeasure;
   public static final Filter FixedMeasure;
   public static final FlowMeasurePolicy EndMeasure;
   public static final FlowMeasurePolicy StartMeasure;
   public static final FlowMeasurePolicy WrapMeasure;
   /**
    * Selects the measure branch: 0 to 8 match the static instances, and any other value selects
    * line wrapping.
    */
   public final int kind;

   public FlowMeasurePolicy(int kind) {
      this.kind = kind;
   }

   // Closes the current line: records its height and vertical offset and starts a new one.
   public static final void placeFlowLine(ArrayList lines, IntRef totalHeight, MeasureScope scope, ArrayList currentLine, ArrayList lineHeights, IntRef lineHeight, ArrayList lineOffsets, IntRef maxWidth, IntRef lineWidth) {
      // A gap of 12 scaled by roundToPx goes before every line except the first, so line tops fall
      // at 0, h1 + 12, h1 + 12 + h2 + 12 and so on.
      if (!lines.isEmpty()) {
         int height = totalHeight.value;
         totalHeight.value = scope.roundToPx(12.0F) + height;
      }

      lines.add(CollectionUtils.toList(currentLine));
      lineHeights.add(lineHeight.value);
      // The offset is recorded after the gap and before this line's height is added, so it marks
      // the line's top edge.
      lineOffsets.add(totalHeight.value);
      totalHeight.value += lineHeight.value;
      maxWidth.value = Math.max(maxWidth.value, lineWidth.value);
      // Resets the running line state so the caller can fill the next line with the same
      // accumulators.
      currentLine.clear();
      lineWidth.value = 0;
      lineHeight.value = 0;
   }

   @Override
   public final LayoutSpec measure(MeasureScope scope, List measurables, long constraints) {
      Alignment2 alignment = Alignment2.DEFAULT;
      switch (this.kind) {
         case 0: {
            ArrayList placeables = new ArrayList<>(measurables.size());
            int size = measurables.size();
            int width = 0;
            int height = 0;

            for (int index = 0; index < size; index++) {
               PlacementHolder placeable = ((Measurable) measurables.get(index)).measure(constraints);
               width = Math.max(width, placeable.width);
               height = Math.max(height, placeable.height);
               placeables.add(placeable);
            }

            // With no children, the size falls back to the minimum constraints instead of zero.
            if (measurables.isEmpty()) {
               width = ConstraintsUtils.minWidth(constraints);
               height = ConstraintsUtils.minHeight(constraints);
            }

            return scope.layout(width, height, alignment, new PlacementBlock(placeables, 0));
         }
         case 1: {
            int size = measurables.size();
            // Empty input lays out at 0 by 0 with an empty placement, unlike kind 0, which uses
            // the minimum constraints.
            if (size != 0) {
               if (size != 1) {
                  ArrayList placeables = new ArrayList<>(measurables.size());
                  int count = measurables.size();
                  int width = 0;
                  int height = 0;

                  for (int index = 0; index < count; index++) {
                     PlacementHolder placeable = ((Measurable) measurables.get(index)).measure(constraints);
                     width = Math.max(width, placeable.width);
                     height = Math.max(height, placeable.height);
                     placeables.add(placeable);
                  }

                  return scope.layout(width, height, alignment, new PlacementBlock(placeables, 1));
               }

               PlacementHolder placeable = ((Measurable) measurables.get(0)).measure(constraints);
               return scope.layout(placeable.width, placeable.height, alignment, new SinglePlacer(placeable, 1));
            }

            return scope.layout(0, 0, alignment, PlacementLambdas.EMPTY);
         }
         case 2: {
            // Every child is measured with the incoming constraints, but the node itself takes the
            // maximum width and height whatever the child sizes are.
            ArrayList placeables = new ArrayList<>(measurables.size());
            int size = measurables.size();

            for (int index = 0; index < size; index++) {
               placeables.add(((Measurable) measurables.get(index)).measure(constraints));
            }

            return scope.layout(ConstraintsUtils.maxWidth(constraints), ConstraintsUtils.maxHeight(constraints), alignment, new SequencePlacer(placeables, 0));
         }
         case 3:
            // Kinds 3, 4 and 6 skip the children entirely and take the minimum constraints.
            return scope.layout(ConstraintsUtils.minWidth(constraints), ConstraintsUtils.minHeight(constraints), alignment, new Filter(15));
         case 4:
            return scope.layout(ConstraintsUtils.minWidth(constraints), ConstraintsUtils.minHeight(constraints), alignment, new Filter(15));
         case 5:
            // Reuses the shared FixedMeasure placement instead of allocating a new Filter on each
            // pass.
            return scope.layout(ConstraintsUtils.maxWidth(constraints), ConstraintsUtils.maxHeight(constraints), alignment, FixedMeasure);
         case 6:
            return scope.layout(ConstraintsUtils.minWidth(constraints), ConstraintsUtils.minHeight(constraints), alignment, new Filter(15));
         case 7: {
            // Same as kind 0, except that an empty child list yields 0 by 0 and placement uses
            // SequencePlacer mode 3.
            int width = 0;
            ArrayList placeables = new ArrayList<>(measurables.size());
            int size = measurables.size();
            int height = 0;

            for (int index = 0; index < size; index++) {
               PlacementHolder placeable = ((Measurable) measurables.get(index)).measure(constraints);
               width = Math.max(width, placeable.width);
               height = Math.max(height, placeable.height);
               placeables.add(placeable);
            }

            return scope.layout(width, height, alignment, new SequencePlacer(placeables, 3));
         }
         case 8:
            // An unbounded axis collapses to 0, and a bounded one takes its maximum.
            return scope.layout(ConstraintsUtils.hasBoundedWidth(constraints) ? ConstraintsUtils.maxWidth(constraints) : 0, ConstraintsUtils.hasBoundedHeight(constraints) ? ConstraintsUtils.maxHeight(constraints) : 0, alignment, new Filter(15));
         default: {
            ArrayList lines = new ArrayList<>();
            ArrayList lineHeights = new ArrayList<>();
            ArrayList lineOffsets = new ArrayList<>();
            IntRef maxWidth = new IntRef(0);
            IntRef totalHeight = new IntRef(0);
            ArrayList currentLine = new ArrayList<>();
            IntRef lineWidth = new IntRef(0);
            IntRef lineHeight = new IntRef(0);
            int size = measurables.size();

            // Greedy wrapping with a scaled 8-unit gap between items. With a maximum width of 300,
            // a gap rounding to 8 px and three items 100 wide, the first two form a 208-wide line;
            // the third would need 316, so it starts a new line.
            for (int index = 0; index < size; index++) {
               PlacementHolder placeable = ((Measurable) measurables.get(index)).measure(constraints);
               // The width test runs only when the line already has items, so a child wider than
               // the maximum still gets a line of its own.
               if (!currentLine.isEmpty()) {
                  int width = lineWidth.value;
                  if (scope.roundToPx(8.0F) + width + placeable.width > ConstraintsUtils.maxWidth(constraints)) {
                     placeFlowLine(lines, totalHeight, scope, currentLine, lineHeights, lineHeight, lineOffsets, maxWidth, lineWidth);
                  }
               }

               if (!currentLine.isEmpty()) {
                  int width = lineWidth.value;
                  lineWidth.value = scope.roundToPx(8.0F) + width;
               }

               currentLine.add(placeable);
               lineWidth.value += placeable.width;
               lineHeight.value = Math.max(lineHeight.value, placeable.height);
            }

            // Flushes the last partial line; with no children nothing is flushed, and both totals
            // stay at 0.
            if (!currentLine.isEmpty()) {
               placeFlowLine(lines, totalHeight, scope, currentLine, lineHeights, lineHeight, lineOffsets, maxWidth, lineWidth);
            }

            // The size never drops below the minimum constraints, but the width passed on can
            // exceed the maximum when a single child is wider than it.
            int width = Math.max(maxWidth.value, ConstraintsUtils.minWidth(constraints));
            return scope.layout(width, Math.max(totalHeight.value, ConstraintsUtils.minHeight(constraints)), alignment, new LayoutLambda(lines, scope, width, lineOffsets));
         }
      }
   }

   static {
      RowMeasure = new FlowMeasurePolicy(0);
      ColumnMeasure = new FlowMeasurePolicy(1);
      BoxMeasure = new FlowMeasurePolicy(2);
      StackMeasure = new FlowMeasurePolicy(3);
      SpacerMeasure = new FlowMeasurePolicy(4);
      CenterMeasure = new FlowMeasurePolicy(5);
      FixedMeasure = new Filter(15);
      EndMeasure = new FlowMeasurePolicy(6);
      StartMeasure = new FlowMeasurePolicy(7);
      WrapMeasure = new FlowMeasurePolicy(8);
   }
}

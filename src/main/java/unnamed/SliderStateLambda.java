/*
 * Derived-state lambdas over a StateMachine with drag anchors, chosen by switchIndex. Index 0 and
 * 1 resolve a target value, preferring pendingTarget and otherwise reasoning from the current
 * offset. Index 2 gives the progress fraction from the current anchor to the target anchor. Index
 * 3 gives the anchors, and any other index pairs the anchors with anchoredValue.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SliderStateLambda implements Function0 {
   public final int switchIndex;
   public final StateMachine state;

   public SliderStateLambda(StateMachine state, int switchIndex) {
      this.switchIndex = switchIndex;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      int switchIndex = this.switchIndex;
      float progress = 0.0F;
      StateMachine state = this.state;
      switch (switchIndex) {
         case 0: {
            Object value = state.pendingTarget.getValue();
            // A non-null pendingTarget always wins; a NaN offset means there is no position yet,
            // so currentValue is returned.
            if (value == null) {
               float offset = state.offsetState.getFloatValue();
               boolean offsetIsNaN = Float.isNaN(offset);
               MutableState currentValue = state.currentValue;
               if (!offsetIsNaN) {
                  // computeTarget receives the offset with 0.0F as its second argument and the
                  // current value.
                  value = state.computeTarget(offset, 0.0F, currentValue.getValue());
               } else {
                  value = currentValue.getValue();
               }
            }
            return value;
         }
         case 1: {
            Object value = state.pendingTarget.getValue();
            if (value == null) {
               float offset = state.offsetState.getFloatValue();
               boolean offsetIsNaN = Float.isNaN(offset);
               MutableState currentValue = state.currentValue;
               if (!offsetIsNaN) {
                  Object current = currentValue.getValue();
                  DragAnchors anchors = state.getAnchors();
                  float currentPosition = anchors.positionOf(current);
                  // Example: the current anchor is at 100 and the offset is 140, so the search
                  // looks for the closest anchor in the increasing direction. If the offset equals
                  // the anchor position, the position is NaN, or no anchor is found, the current
                  // value is kept.
                  if (currentPosition != offset && !Float.isNaN(currentPosition)) {
                     if (currentPosition < offset) {
                        value = anchors.closestAnchor(offset, true);
                        if (value != null) {
                           return value;
                        }
                     } else {
                        value = anchors.closestAnchor(offset, false);
                        if (value != null) {
                           return value;
                        }
                     }
                  }
                  value = current;
               } else {
                  value = currentValue.getValue();
               }
            }
            return value;
         }
         case 2: {
            // Example: the current anchor is at 0, the target at 200, and the offset at 50, so
            // progress is 0.25. A fraction below 1e-6 stays 0, and one above 0.999999 snaps to 1.
            float from = state.getAnchors().positionOf(state.currentValue.getValue());
            float distance = state.getAnchors().positionOf(state.targetValue.getValue()) - from;
            float absDistance = Math.abs(distance);
            if (!Float.isNaN(absDistance) && absDistance > 1e-06F) {
               float fraction = (state.requireOffset() - from) / distance;
               if (!(fraction < 1e-06F)) {
                  if (!(fraction > 0.999999F)) {
                     progress = fraction;
                  } else {
                     progress = 1.0F;
                  }
               }
            } else {
               // A distance that is zero, tiny or NaN (the current and target anchors coincide or
               // are missing) reports full progress, 1.0.
               progress = 1.0F;
            }
            return progress;
         }
         case 3:
            return state.getAnchors();
         default: {
            DragAnchors anchors = state.getAnchors();
            Object value = state.anchoredValue.getValue();
            // ApertureInfo pairs the current anchors with anchoredValue, read together so both
            // come from the same call.
            return new ApertureInfo(anchors, value);
         }
      }
   }
}

/*
 * Stages of a layout pass, each with a lookahead variant, plus Idle.
 */
package unnamed;

public enum LayoutPhase {
   Measuring,
   LookaheadMeasuring,
   LayingOut,
   LookaheadLayingOut,
   Idle
}

/*
 * Phases of a scan flow, declared in order from Idle to Composing.
 */
package unnamed;

public enum ScanPhase {
   Idle,
   Scanning,
   Picking,
   Distancing,
   FramingPicking,
   Composing;
}

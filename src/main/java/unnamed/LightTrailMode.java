package unnamed;

/**
 * Look of a light-trail capture: TRAIL draws the light streaks, SILK is chosen when the
 * lightTrailMode setting is "silk".
 */
public enum LightTrailMode {
    TRAIL,
    SILK
}

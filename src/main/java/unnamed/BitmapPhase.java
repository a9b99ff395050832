package unnamed;

/**
 * Where the illustration pipeline stands (FeatureFlags.phase): Idle, Expanding while a new input
 * bitmap is being worked on, Done once the output bitmap is set.
 */
public enum BitmapPhase {
    Idle,
    Expanding,
    Done
}

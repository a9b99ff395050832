package unnamed;

/**
 * The phase of the AI composition session held in EditorState. Idle when no session runs.
 */
public enum CropPhase {
    Idle,
    Warming,
    Coaching,
    Thinking,
    Selecting,
    Ready
}

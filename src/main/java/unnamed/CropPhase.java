package unnamed;

/**
 * The phase of the AI composition session held in EditorState. Idle when no session runs. The order is the one the
 * assist overlay (PhotoAdviceContent kind 0) switches on: 1 subject search, 2 manual pick, 3 target ring, 4 analysis,
 * 5 capture flash, 6 result.
 */
public enum CropPhase {
    Idle,
    Warming,
    Selecting,
    Coaching,
    Thinking,
    Capturing,
    Ready
}

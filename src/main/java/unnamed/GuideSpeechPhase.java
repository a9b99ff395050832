package unnamed;

/**
 * What one guide step is doing: speaking its line, counting down the hold, checking the pose, or
 * showing the verdict.
 */
public enum GuideSpeechPhase {
    Speaking,
    Countdown,
    Evaluating,
    Feedback
}

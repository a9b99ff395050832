package unnamed;

/**
 * Verdict of one pose check: the one-line feedback, the score from 1 to 5 and whether it passes
 * (a score of 3 or more).
 */
public final class PoseResult2 {
    public final String feedback;
    public final int score;
    public final boolean passed;

    public PoseResult2(String feedback, int score, boolean passed) {
        this.feedback = feedback;
        this.score = score;
        this.passed = passed;
    }
}

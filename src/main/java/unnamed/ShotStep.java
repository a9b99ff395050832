package unnamed;

/**
 * One step of a shooting plan: its kind ("ready", "framing", ...), the instruction shown, the line
 * spoken (blank to speak the instruction), how long it runs, how long a pose must be held, and for a
 * framing step the framing it aims at (null otherwise).
 */
public final class ShotStep {
    public final String kind;
    public final String text;
    public final String speech;
    public final double durationSec;
    public final double minHoldSec;
    public final String framingTarget;

    public ShotStep(String kind, String text, String speech, double durationSec, double minHoldSec, String framingTarget) {
        this.kind = kind;
        this.text = text;
        this.speech = speech;
        this.durationSec = durationSec;
        this.minHoldSec = minHoldSec;
        this.framingTarget = framingTarget;
    }
}

/*
 * Holds mutable state for a labelled swap animation: enabled starts true, pressed false, alpha 0,
 * start time 0 and scale 1. The source and target states are labelled with the given name plus a
 * suffix. The four start and end times begin at -1. The name must not be null, because concat is
 * called on it.
 */
package unnamed;

public final class SwapAnimationState {
    public final ConfigValue enabled = CodecUtils.createMutableState(Boolean.TRUE);
    public final ConfigValue pressed = CodecUtils.createMutableState(Boolean.FALSE);
    public final FloatState alpha = new FloatState(0.0f);
    public final LongState startTime = new LongState(0L);
    public final FloatState scale = new FloatState(1.0f);
    public final LabeledState source;
    public final LabeledState target;
    public long sourceStart;
    public long targetStart;
    public long sourceEnd;
    public long targetEnd;

    public SwapAnimationState(String str) {
        this.source = new LabeledState(str.concat(" source"));
        this.target = new LabeledState(str.concat(" target"));
        this.sourceStart = -1L;
        this.sourceEnd = -1L;
        this.targetStart = -1L;
        this.targetEnd = -1L;
    }
}

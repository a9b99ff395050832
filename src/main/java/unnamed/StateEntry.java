package unnamed;

/**
 * The outcome of one framing preset: the preset and its result, whose value is the failure text,
 * or null when the preset went through (DispatchMapper kind 17 prints "key=ok" then).
 */
public final class StateEntry {
    public final PresetItem key;
    public final Result result;

    public StateEntry(PresetItem key, Result result) {
        this.key = key;
        this.result = result;
    }

    /** The result of a preset: value is null when it went through. */
    public static final class Result {
        public final Object value;

        public Result(Object value) {
            this.value = value;
        }
    }
}

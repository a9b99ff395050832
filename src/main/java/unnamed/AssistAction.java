package unnamed;

/**
 * What the AI assist button does on its next tap: start the assist, or close it.
 */
public enum AssistAction {
    Assist,
    Close
}

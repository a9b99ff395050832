package unnamed;

/**
 * Whether an AI assist request runs: Idle while none does.
 */
public enum AssistStatus {
    Idle,
    Busy
}

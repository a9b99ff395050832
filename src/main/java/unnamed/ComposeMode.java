package unnamed;

/**
 * What the AI composition request also asks for. The order is read by ordinal: FILTER (1) adds the
 * filter catalog task and PALETTE (2) the palette task.
 */
public enum ComposeMode {
    MANUAL,
    FILTER,
    PALETTE
}

package unnamed;

/**
 * The filter item picked in the AI composition session (EditorState.activeFilterItem). EditorState only
 * holds and clears one; it uses no members.
 */
public final class BoundingBox {
}

package unnamed;

/**
 * The overlay entry of the AI composition session (EditorState.overlayEntry). EditorState only
 * holds and clears one; it uses no members.
 */
public final class OverlayEntry {
}

package unnamed;

/**
 * The overlay layer of the AI composition session (EditorState.overlayLayer). EditorState only
 * holds and clears one; it uses no members.
 */
public final class OverlayLayer {
}

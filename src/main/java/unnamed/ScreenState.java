package unnamed;

/**
 * The state handed with the content to the screen frame (PhotoSettingsContent kind 3, ScreenLayout.d); no caller reads
 * a member of it yet.
 */
public final class ScreenState {
}

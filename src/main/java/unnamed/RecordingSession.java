package unnamed;

/**
 * The session handed to the record button (PhotoSettingsContent kind 10, CameraProviderFactory.b), which keys its
 * recording flag on it; no caller reads a member of it yet.
 */
public final class RecordingSession {
}

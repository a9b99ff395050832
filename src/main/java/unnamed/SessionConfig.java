package unnamed;

/**
 * Holds the camera helper, resolution selector builder and mode for one session setup.
 */
public final class SessionConfig {

    public final CameraHelper owner;
    public final ResolutionSelectorBuilder settings;
    public final int mode;

    public SessionConfig(CameraHelper owner, ResolutionSelectorBuilder settings, int mode) {
        this.owner = owner;
        this.settings = settings;
        this.mode = mode;
    }
}

/*
 * Holds a camera helper, a ResolutionSelector builder and an int mode together, with no behaviour
 * of its own.
 */
package unnamed;

import androidx.camera.core.resolutionselector.ResolutionSelector;

public final class SessionConfig {

    public final CameraHelper owner;
    public final ResolutionSelector.Builder settings;
    public final int mode;

    public SessionConfig(CameraHelper owner, ResolutionSelector.Builder settings, int mode) {
        this.owner = owner;
        this.settings = settings;
        this.mode = mode;
    }
}

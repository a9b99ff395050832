package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * The album items picked for sharing (MultiTaskRunnable kind 11 shares them in one chooser).
 */
public final class SelectionHolder {
    public final List<Uri> uris;

    public SelectionHolder(List<Uri> uris) {
        this.uris = uris;
    }
}

package unnamed;

import android.net.Uri;

/**
 * The invite poster made for sharing (ShareActionTask type 10): the JPEG bytes, and the content
 * uri of the same image written under cache/share, null when that write failed.
 */
public final class ShareResult {
    public final byte[] imageBytes;
    public final Uri uri;

    public ShareResult(byte[] imageBytes, Uri uri) {
        this.imageBytes = imageBytes;
        this.uri = uri;
    }
}

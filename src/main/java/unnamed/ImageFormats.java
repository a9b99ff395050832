/*
 * Supported image file extensions, built once at class load: jpeg, jpg and uppercase JPEG only.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public abstract class ImageFormats {

    public static final ArrayList SUPPORTED_EXTENSIONS;

    static {
        String[] extensions = {"jpeg", "jpg", "JPEG"};
        SUPPORTED_EXTENSIONS = CollectionsKt.arrayListOf(extensions);
    }
}

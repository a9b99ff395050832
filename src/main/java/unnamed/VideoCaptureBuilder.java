/*
 * Collects video output options for one of two destinations, a file or the external video media
 * collection, and builds the matching output config. Each constructor creates its own options
 * builder, hands it to the superclass and keeps it in the builder field. Only the build method
 * matching the constructor used can work, because the other one's cast fails. Both build methods
 * gather the names of every missing required property and report them together instead of
 * building.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public final class VideoCaptureBuilder extends CodecInfoBase {
    /**
     * Declared as CameraOverlays, but it holds a FileOptionsBuilder or a MediaStoreOptionsBuilder
     * depending on the constructor used.
     */
    public final CameraOverlays builder;

    public VideoCaptureBuilder(File file) {
        this(new FileOptionsBuilder(), file);
    }

    private VideoCaptureBuilder(FileOptionsBuilder fileOptionsBuilder, File file) {
        // Only the file is set here; size and duration limits stay null until set, and
        // buildVideoFileLimit lists them as missing while they are null.
        super(fileOptionsBuilder);
        this.builder = fileOptionsBuilder;
        ((FileOptionsBuilder) this.builder).file = file;
    }

    public VideoCaptureBuilder(ContentResolver contentResolver) {
        this(contentResolver, new MediaStoreOptionsBuilder());
    }

    private VideoCaptureBuilder(ContentResolver contentResolver, MediaStoreOptionsBuilder mediaStoreOptionsBuilder) {
        super(mediaStoreOptionsBuilder);
        // The collection is fixed to external video media and the content values to the shared
        // default. A null default is reported and then raises a NullPointerException through throw
        // null.
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        cw2.g(contentResolver, "Content resolver can't be null.");
        cw2.g(uri, "Collection Uri can't be null.");
        this.builder = mediaStoreOptionsBuilder;
        ((MediaStoreOptionsBuilder) this.builder).contentResolver = contentResolver;
        ((MediaStoreOptionsBuilder) this.builder).collectionUri = uri;
        ContentValues contentValues = MediaStoreOutputConfig.DEFAULT_CONTENT_VALUES;
        if (contentValues == null) {
            NullReporter.report("Null contentValues");
            throw null;
        }
        ((MediaStoreOptionsBuilder) this.builder).contentValues = contentValues;
    }

    public FileOutputConfig buildVideoFileLimit() {
        CameraOverlays builder = this.builder;
        // Each missing name is appended with a leading space. With only file set, the message
        // becomes "Missing required properties: fileSizeLimit durationLimitMillis" and null is
        // returned after the report.
        String str = "";
        if (((FileOptionsBuilder) builder).fileSizeLimit == null) {
            str = " fileSizeLimit";
        }
        if (((FileOptionsBuilder) builder).durationLimitMillis == null) {
            str = str.concat(" durationLimitMillis");
        }
        if (((FileOptionsBuilder) builder).file == null) {
            str = str.concat(" file");
        }
        if (str.isEmpty()) {
            return new FileOutputConfig(new FileOutputSettings(((FileOptionsBuilder) builder).fileSizeLimit, ((FileOptionsBuilder) builder).durationLimitMillis, ((FileOptionsBuilder) builder).file));
        } else {
            ErrorReporter.reportIllegalState("Missing required properties:".concat(str));
            return null;
        }
    }

    public MediaStoreOutputConfig buildMediaStoreOptions() {
        Object defaultValues = MediaStoreOutputConfig.DEFAULT_CONTENT_VALUES;
        CameraOverlays builder = this.builder;
        // Same pattern over five fields. The constructor sets contentResolver, collectionUri and
        // contentValues, so the two limits are what is usually reported missing.
        String str = "";
        if (((MediaStoreOptionsBuilder) builder).fileSizeLimit == null) {
            str = " fileSizeLimit";
        }
        if (((MediaStoreOptionsBuilder) builder).durationLimitMillis == null) {
            str = str.concat(" durationLimitMillis");
        }
        if (((MediaStoreOptionsBuilder) builder).contentResolver == null) {
            str = str.concat(" contentResolver");
        }
        if (((MediaStoreOptionsBuilder) builder).collectionUri == null) {
            str = str.concat(" collectionUri");
        }
        if (((MediaStoreOptionsBuilder) builder).contentValues == null) {
            str = str.concat(" contentValues");
        }
        if (str.isEmpty()) {
            return new MediaStoreOutputConfig(new MediaStoreOutputSettings(((MediaStoreOptionsBuilder) builder).fileSizeLimit, ((MediaStoreOptionsBuilder) builder).durationLimitMillis, ((MediaStoreOptionsBuilder) builder).contentResolver, ((MediaStoreOptionsBuilder) builder).collectionUri, ((MediaStoreOptionsBuilder) builder).contentValues));
        }
        ErrorReporter.reportIllegalState("Missing required properties:".concat(str));
        return null;
    }

}

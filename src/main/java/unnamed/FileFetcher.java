/*
 * Turns a local file into a fetch result: a PathSource keyed from the file with the default
 * decoder, a MIME type guessed from the file's extension, and the DISK source type.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import java.io.File;
import kotlin.coroutines.Continuation;

public final class FileFetcher implements SourceFetcher {

    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        String key = IdKey.defaultKey;

        File file = this.file;
        IdKey idKey = MembershipPlanParser.fromFile(file);
        Decoder decoder = DecoderRegistry.defaultDecoder;

        PathSource source = new PathSource(idKey, decoder, null, null);

        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        String name = file.getName();
        name.getClass();

        String extension = StringChecks.substringAfterLast(name, '.', "");
        // MimeTypeMap returns null for an unknown or empty extension, so the result's MIME type
        // can be null.
        String mimeType = singleton.getMimeTypeFromExtension(extension);

        DataSourceType type = DataSourceType.DISK;

        return new FetchResult(source, mimeType, type);
    }
}

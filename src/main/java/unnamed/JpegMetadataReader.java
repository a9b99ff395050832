package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Logger;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Reads the marker segments of a JPEG for the OLive reader and writer (ComponentHolder,
 * JpegLiveWriter) through the shared parser.
 */
public abstract class JpegMetadataReader {
    public static final Logger LOG = Logger.getLogger("JpegMetadataReader");
    public static final Lazy parser = LazyKt.lazyOf(new MetadataParser());

    public static ArrayList parseSegments(InputStream stream, MetadataParser parser) throws IOException {
        return parser.parse(stream);
    }
}

package unnamed;

import android.content.Context;

import java.io.FileInputStream;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

/**
 * The lazy loaders of the OLive creator and reader. Kind 19: the writer (JpegLiveWriter) for the
 * creator's (ComponentHolder kind 20) context and file path. Kinds 20 and 21: the marker segments
 * of the reader's source file (a SourceConfig), or null when the file does not exist.
 */
public final class OLiveLoader implements Function0 {
    public final Object owner;
    public final int kind;

    public OLiveLoader(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 19: {
                ComponentHolder holder = (ComponentHolder) owner;
                return new JpegLiveWriter((Context) holder.primary, (String) holder.secondary);
            }
            default: {
                SourceConfig source = owner instanceof ComponentHolder ? (SourceConfig) ((ComponentHolder) owner).primary : (SourceConfig) owner;
                if (!source.file.exists()) {
                    return null;
                }
                try {
                    FileInputStream stream = new FileInputStream(source.path);
                    Object segments;
                    try {
                        segments = JpegMetadataReader.parseSegments(stream, (MetadataParser) JpegMetadataReader.parser.getValue());
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(stream, e);
                        throw e;
                    }
                    stream.close();
                    return segments;
                } catch (java.io.IOException e) {
                    JpegMetadataReader.LOG.warning("JpegOLiveReader, read segments failed: " + e);
                    return null;
                }
            }
        }
    }
}

package unnamed;

import java.io.File;

/**
 * The JPEG file an OLive reader (ComponentHolder kind 19) reads: its path and that path as a File.
 */
public final class SourceConfig {
    public String path;
    public File file;
}

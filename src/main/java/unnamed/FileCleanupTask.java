package unnamed;

import android.util.Log;

import java.io.File;

/**
 * Deletes the cached clip of a live photo that will not be used: the capture failed (kind 5), the
 * upgrade queue refused it (kind 6) or the photo could not be saved (kind 7).
 */
public final class FileCleanupTask implements Runnable {
    public final File file;
    public final int kind;

    public FileCleanupTask(File file, int kind) {
        this.file = file;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            this.file.delete();
        } catch (Throwable e) {
            Log.w("MolaCamera", "实况临时文件删除失败 " + this.file, e);
        }
    }
}

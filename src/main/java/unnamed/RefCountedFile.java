/*
 * Shares one random-access file among handles while counting how many were opened. openHandle and
 * size refuse to work after close, and close closes the file only when the count is zero. The lock
 * guards closed and refCount, while the object monitor serializes calls on the file itself.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class RefCountedFile implements Closeable {
    public boolean closed;
    public int refCount;
    public final ReentrantLock lock = new ReentrantLock();
    public final RandomAccessFile file;

    public RefCountedFile(RandomAccessFile file) {
        this.file = file;
    }

    public final FileSource openHandle(long offset) {
        // Counting under the lock keeps a concurrent close from closing the file between the
        // closed check and the increment.
        lock.lock();
        try {
            if (closed) {
                throw new IllegalStateException("closed");
            }
            refCount++;
        } finally {
            lock.unlock();
        }
        return new FileSource(this, offset);
    }

    // The file itself is only closed once no handles are open anymore.
    @Override
    public final void close() {
        boolean closeNow = false;
        lock.lock();
        try {
            // A second close returns here, so this method closes the file at most once.
            if (closed) return;
            closed = true;
            if (refCount == 0) {
                closeNow = true;
            }
        } finally {
            lock.unlock();
        }
        if (closeNow) {
            try {
                synchronized (this) {
                    file.close();
                }
            } catch (IOException e) {
                // sneakyThrow never returns; the throw only tells the compiler that this path
                // ends.
                throw sneakyThrow(e);
            }
        }
    }

    public final long size() throws IOException {
        lock.lock();
        try {
            if (closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }
        synchronized (this) {
            return file.length();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Enforces a declared byte count on reads passed to the inherited a.x. It adds up the bytes
 * returned and, in exact mode, caps each request to what remains. It throws an IOException when
 * the stream ends short of expectedLength or goes past it.
 */
package unnamed;

import java.io.IOException;

public final class FixedLengthSource extends db1 {
    public long bytesRead;
    public final long expectedLength;
    public final boolean exactLength;

    public FixedLengthSource(fk3 source, long j, boolean z) {
        super(source);
        this.expectedLength = j;
        this.exactLength = z;
    }

    @Override
    public final long x(long byteCount, dx sink) {
        sink.getClass();
        if (bytesRead > expectedLength) {
            byteCount = 0;
        } else if (exactLength) {
            // For example, with expectedLength 100, bytesRead 90 and a request of 50, the request
            // is capped to 10; at 100 the next call returns -1 without reading.
            long j = expectedLength - bytesRead;
            if (j == 0) {
                return -1L;
            }
            byteCount = Math.min(byteCount, j);
        }
        // This local shadows the field: it is this call's count, while this.bytesRead is the
        // running total.
        long bytesRead = a.x(byteCount, sink);
        if (bytesRead != -1) {
            this.bytesRead += bytesRead;
        }
        if ((this.bytesRead < expectedLength && bytesRead == -1) || this.bytesRead > expectedLength) {
            if (bytesRead > 0 && this.bytesRead > expectedLength) {
                // The overshoot, running total minus expectedLength, is subtracted from sink.b_3
                // before the exception is thrown.
                long size = sink.b_3 - (this.bytesRead - expectedLength);
                dx buffer = new dx();
                buffer.M(sink);
                sink.H(size, buffer);
                buffer.skip(buffer.b_3);
            }
            // x() declares no checked exceptions, so the IOException is thrown unchecked
            throw sneakyThrow(new IOException("expected " + expectedLength + " bytes but got " + this.bytesRead));
        }
        return bytesRead;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

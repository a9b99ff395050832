/*
 * Reads a response body of known length from the underlying exchange source and never asks for
 * bytes past the declared count. It calls responseBodyComplete when the count reaches zero, when
 * the stream ends early, or when close cannot discard the unread rest. A length of 0 completes at
 * construction. After close, read fails with "closed".
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSource2 extends ExchangeSource {
    public FixedLengthSource2(OuterStream stream, long length) {
        super(stream);
        this.source = stream;
        this.remaining = length;
        if (length == 0) {
            responseBodyComplete();
        }
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        if (this.remaining != 0) {
            boolean discarded = false;
            try {
                // close first tries to discard the unread bytes; when discard returns false or
                // throws an IOException, the connection gets noNewExchanges and the body is marked
                // complete.
                discarded = ArrayUtils.discard(this, 100);
            } catch (Exception e) {
                // a failed discard counts as not discarded
                if (!(e instanceof IOException)) {
                    // Any exception other than an IOException propagates and leaves closed false.
                    throw e;
                }
            }
            if (!discarded) {
                this.source.connection.noNewExchanges();
                responseBodyComplete();
            }
        }
        this.closed = true;
    }

    @Override
    public final long read(long byteCount, SourceBuffer sink) {
        sink.getClass();
        if (byteCount < 0) {
            ThrowHelper2.throwIllegalArgumentObject(CompositionStrings.concat("byteCount < 0: ", byteCount));
            return 0;
        }
        if (!(!this.closed)) {
            ThrowHelper2.throwIllegalStateMessage("closed");
            return 0;
        }
        // Once every declared byte has been read, read returns -1 without touching the source.
        if (this.remaining == 0) {
            return -1;
        }
        // read never asks for more than is left: remaining 10 with byteCount 8192 requests 10.
        long jX = super.read(Math.min(this.remaining, byteCount), sink);
        // An end of stream before the declared length is a protocol error, and sneakyThrow throws
        // it unchecked.
        if (jX == -1) {
            this.source.connection.noNewExchanges();
            ProtocolException protocolException = new ProtocolException("unexpected end of stream");
            responseBodyComplete();
            throw sneakyThrow(protocolException);
        }
        // Example: 10 remaining and 4 read leave 6.
        long j2 = this.remaining - jX;
        this.remaining = j2;
        if (j2 == 0) {
            responseBodyComplete();
        }
        return jX;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final OuterStream source;
    public long remaining;
}

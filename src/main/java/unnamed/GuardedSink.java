/*
 * Forwards writes and flushes to an OuterStream's sink until closed. Close runs only once: it
 * points the exposed timeout at Timeout.NONE, clears the old timeout's timeout and deadline, and
 * sets the stream state to 3.
 */
package unnamed;

public final class GuardedSink implements Sink {
    public boolean closed;
    public final OuterStream stream;
    public final ForwardingTimeout timeout;

    public GuardedSink(OuterStream outerStream) {
        this.stream = outerStream;
        this.timeout = new ForwardingTimeout(outerStream.sink.timeout());
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        ForwardingTimeout forwardingTimeout = this.timeout;
        Timeout delegate = forwardingTimeout.delegate;
        // The delegate is swapped before clearing, so later use of this sink's timeout no longer
        // touches the underlying sink's timeout.
        forwardingTimeout.delegate = Timeout.NONE;
        delegate.clearTimeout();
        delegate.clearDeadline();
        this.stream.state = 3;
    }

    @Override
    public final void flush() {
        // A flush after close does nothing rather than failing.
        if (this.closed) {
            return;
        }
        this.stream.sink.flush();
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    public final void write(long byteCount, Buffer buffer) {
        if (!this.closed) {
            // byteCount is checked against the buffer size before the write is forwarded.
            ArrayUtils.checkOffsetAndCount(buffer.size, 0L, byteCount);
            this.stream.sink.write(byteCount, buffer);
            return;
        }
        // Writing after close goes to ThrowHelper2 with the message "closed" instead of reaching
        // the sink.
        ThrowHelper2.throwIllegalStateMessage("closed");
    }
}

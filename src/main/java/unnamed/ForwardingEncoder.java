/*
 * Base decorator for a CameraControlImplementation: every method passes its arguments unchanged to
 * the wrapped delegate and returns its result. The lifecycle, request, mode, listener and getFrame
 * methods are final, so subclasses can intercept only the CaptureFuture-returning calls other than
 * getFrame, plus getImplementation.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ForwardingEncoder implements CameraControlImplementation {
    /**
     * Set once in the constructor with no null check, so a null delegate fails with
     * NullPointerException on the first forwarded call.
     */
    public final CameraControlImplementation delegate;

    public ForwardingEncoder(CameraControlImplementation delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void start() {
        delegate.start();
    }

    @Override
    public final void setRequest(CaptureRequest request) {
        delegate.setRequest(request);
    }

    @Override
    public CaptureFuture getOutput() {
        return delegate.getOutput();
    }

    @Override
    public CaptureFuture scaleOutput(float factor) {
        return delegate.scaleOutput(factor);
    }

    @Override
    public final void setMode(int mode) {
        delegate.setMode(mode);
    }

    @Override
    public final void setListener(MutableCollectionHolder collectionHolder) {
        delegate.setListener(collectionHolder);
    }

    @Override
    public final void reset() {
        delegate.reset();
    }

    /**
     * Returns the delegate's implementation, not this wrapper, unless a subclass overrides it.
     */
    @Override
    public CameraControlImplementation getImplementation() {
        return delegate.getImplementation();
    }

    @Override
    public CaptureFuture createBatch(ArrayList list, int mode, int subjectMask) {
        return delegate.createBatch(list, mode, subjectMask);
    }

    @Override
    public final void setOptions(CaptureOptions options) {
        delegate.setOptions(options);
    }

    @Override
    public final CaptureRequest getRequest() {
        return delegate.getRequest();
    }

    @Override
    public CaptureFuture getItem(int index) {
        return delegate.getItem(index);
    }

    @Override
    public final void release() {
        delegate.release();
    }

    @Override
    public CaptureFuture convert(OutputConverter outputConverter) {
        return delegate.convert(outputConverter);
    }

    @Override
    public final void flush() {
        delegate.flush();
    }

    @Override
    public final CaptureFuture getFrame(int frameIndex) {
        return delegate.getFrame(frameIndex);
    }
}

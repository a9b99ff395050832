/*
 * Runs a registry's queued frame callbacks, with entry points for a Choreographer frame and for a
 * handler post. Both first call the registry's pending dispatch. doFrame then swaps the pending
 * and spare lists under the registry lock and runs the swapped-out batch outside the lock. run
 * unregisters the frame callback once nothing is queued.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameCallbackHandler implements Choreographer.FrameCallback, Runnable {
    public final FrameCallbackRegistry owner;

    public FrameCallbackHandler(FrameCallbackRegistry frameCallbackRegistry) {
        this.owner = frameCallbackRegistry;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        // Drops any posted run, since this frame does the work that run would have done.
        this.owner.handler.removeCallbacks(this);
        FrameCallbackRegistry.dispatchPending(this.owner);
        FrameCallbackRegistry frameCallbackRegistry = this.owner;
        ArrayList arrayList;
        synchronized (frameCallbackRegistry.lock) {
            // When nothing is scheduled there is no batch, so the lists stay as they are.
            if (frameCallbackRegistry.scheduled) {
                frameCallbackRegistry.scheduled = false;
                arrayList = frameCallbackRegistry.pending;
                // After the swap, new callbacks go into the empty spare list while this batch runs
                // without the lock.
                frameCallbackRegistry.pending = frameCallbackRegistry.spare;
                frameCallbackRegistry.spare = arrayList;
            } else {
                return;
            }
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((Choreographer.FrameCallback) arrayList.get(i)).doFrame(frameTimeNanos);
        }
        // The emptied list becomes the spare for the next swap.
        arrayList.clear();
    }

    @Override // java.lang.Runnable
    public final void run() {
        FrameCallbackRegistry.dispatchPending(this.owner);
        FrameCallbackRegistry frameCallbackRegistry = this.owner;
        synchronized (frameCallbackRegistry.lock) {
            // The frame callback stays registered while callbacks are still queued.
            if (frameCallbackRegistry.pending.isEmpty()) {
                frameCallbackRegistry.choreographer.removeFrameCallback(this);
                frameCallbackRegistry.scheduled = false;
            }
        }
    }
}

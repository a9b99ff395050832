/*
 * Runs one asynchronous capture step and ignores its Void input. It asks the owner's pipeline for
 * a sequence built from first, count and flags, then chains a submit step after that sequence's
 * prepare future. The submit step runs on the sequence's own executor. A follow-up task is
 * attached to the result, and the chained future is returned as an ObservableFuture.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class ProcessStep implements AsyncTransform {
    public final CaptureController owner;
    public final ArrayList inputs;
    public final int first;
    public final int count;
    public final int flags;

    public ProcessStep(CaptureController captureController, ArrayList arrayList, int i, int i2, int i3) {
        this.owner = captureController;
        this.inputs = arrayList;
        this.first = i;
        this.count = i2;
        this.flags = i3;
    }

    @Override
    public final ObservableFuture apply(Object obj) {
        Void unused = (Void) obj;
        CaptureSequence sequence = this.owner.pipeline.createSequence(this.first, this.count, this.flags);
        ChainedFuture b = ChainedFuture.from(sequence.prepare(this.count));
        SubmitCaptureStep submitStep = new SubmitCaptureStep(this.count, sequence, this.inputs);
        Executor executor = sequence.executor;
        // The submit step starts only after the prepare future finishes, and it receives count,
        // the sequence and the inputs list.
        ChainedFuture chained = ColorValues.chainAsync(b, submitStep, executor);
        // Once the chained future finishes, the listener runs on the same executor with the
        // sequence and opcode 9.
        chained.addListener(new TaskRunnable3(sequence, 9), executor);
        return ColorValues.asFuture(chained);
    }
}

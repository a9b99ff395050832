/*
 * Child task that finishes by folding its state into a parent task. The constructor retains the
 * parent, and cancel or step releases it once, guarded by released. Under Transactions.lock, step
 * resumes or prepares its entry, moves the parent to this task's offset, and merges its set and
 * indices into the parent before marking itself completed.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import kotlin.jvm.functions.Function1;

public final class ResumeTask extends TaskBase {
    public final TaskBase parent;
    public boolean released;

    public ResumeTask(long startOffset, LongSet set, Function1 firstObserver, Function1 secondObserver, TaskBase parent) {
        super(startOffset, set, firstObserver, secondObserver);
        this.parent = parent;
        // Balanced by one release in cancel or step; released stops a second release when both
        // run.
        parent.retain();
    }

    @Override // unnamed.TaskBase
    public final void cancel() {
        if (this.cancelled) {
            return;
        }
        super.cancel();
        if (this.released) {
            return;
        }
        this.released = true;
        this.parent.release();
    }

    @Override // unnamed.TaskBase
    public final StepResult step() {
        TaskBase taskBase = this.parent;
        // A completed or cancelled parent cannot take this task's results, so the task suspends
        // instead.
        if (taskBase.completed || taskBase.cancelled) {
            return new Suspended(this);
        }
        ItemEntry itemEntry = this.entry;
        long offset = this.startOffset;
        // Changes are collected before the lock is taken, and only when an entry exists, because
        // tryResume is their only user.
        HashMap changes = itemEntry != null ? Transactions.collectChanges(taskBase.position(), this, this.parent.getState()) : null;
        Object lock = Transactions.lock;
        synchronized (lock) {
            Transactions.register(this);
            if (itemEntry != null && itemEntry.count != 0) {
                StepResult result = tryResume(this.parent.position(), itemEntry, changes, this.parent.getState());
                // Any result other than NoOpLifecycle returns at once: the parent is not updated,
                // completed stays false and the parent is not released on this path.
                if (!result.equals(NoOpLifecycle.INSTANCE)) {
                    return result;
                }
                ItemEntry freeEntry = this.parent.takeFree();
                if (freeEntry != null) {
                    freeEntry.reuse(itemEntry);
                } else {
                    this.parent.returnEntry(itemEntry);
                    this.entry = null;
                }
            } else {
                prepare();
            }
            if (ObjectsUtil.compare(this.parent.position(), offset) < 0) {
                this.parent.rewind();
            }
            TaskBase taskBase2 = this.parent;
            taskBase2.setState(taskBase2.getState().withOffset(offset).withValues(this.set));
            this.parent.setPosition(offset);
            TaskBase taskBase3 = this.parent;
            int index = this.index;
            this.index = -1;
            // hand this task's own index over to the parent
            if (index >= 0) {
                // Parent indices [3, 5] and own index 7 give [3, 5, 7]; index is set to -1 first,
                // so it is handed over only once.
                int[] parentIndices = taskBase3.indices;
                int length = parentIndices.length;
                int[] grown = Arrays.copyOf(parentIndices, length + 1);
                grown[length] = index;
                taskBase3.indices = grown;
            }
            TaskBase taskBase4 = this.parent;
            LongSet ownSet = this.set;
            // Java monitors are reentrant, so locking Transactions.lock again inside the outer
            // block does not deadlock.
            synchronized (lock) {
                taskBase4.set = taskBase4.set.plus(ownSet);
            }
            TaskBase taskBase5 = this.parent;
            int[] ownIndices = this.indices;
            // A parent with no indices takes this task's array itself; otherwise the arrays are
            // concatenated, so [3, 5, 7] and [9] give [3, 5, 7, 9].
            if (ownIndices.length != 0) {
                int[] parentIndices = taskBase5.indices;
                if (parentIndices.length != 0) {
                    int length = parentIndices.length;
                    int[] merged = Arrays.copyOf(parentIndices, length + ownIndices.length);
                    System.arraycopy(ownIndices, 0, merged, length, ownIndices.length);
                    ownIndices = merged;
                }
                taskBase5.indices = ownIndices;
            }
        }
        this.completed = true;
        if (!this.released) {
            this.released = true;
            this.parent.release();
        }
        return NoOpLifecycle.INSTANCE;
    }
}

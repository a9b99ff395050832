/*
 * Buffers edit operations for a composer's node tree and writes them into the ChangeWriter's
 * OpStack as typed ops with int or object arguments. Up-moves accumulate as a count, down-moves as
 * a list that popLast can cancel, and removals at one index merge into a single pending remove.
 * flushRemovals calls flushPending before pushing its own op, so buffered ups and downs always
 * land before the remove or move that follows them. seek emits forward-only distance ops measured
 * from position, which it then advances.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingOpBuffer {
    public final Composer composer;
    /**
     * Number of up-moves not yet emitted; popLast raises it only when no pending down is left to
     * cancel.
     */
    public int pendingSkip;
    public ChangeWriter writer;
    public final IndexStack anchors = new IndexStack();
    public boolean active = true;
    /**
     * Down targets not yet emitted; flushed together as one DownsOp, in list order.
     */
    public final ArrayList pendingDowns = new ArrayList();
    /**
     * Node-tree index already reached by emitted seek ops; seek measures its distance from here.
     */
    public int position;
    /**
     * Start index of the buffered removal, or -1; with -1 a pending count is flushed as a MoveOp
     * instead.
     */
    public int removeIndex;
    public int pendingRemove;
    public int insertIndex;
    public int insertValue;
    public boolean dirty;

    public PendingOpBuffer(Composer composer, ChangeWriter writer) {
        this.composer = composer;
        this.writer = writer;
        this.removeIndex = -1;
        this.insertIndex = -1;
        this.insertValue = -1;
    }

    public final void popLast() {
        // When a removal is pending this also flushes ups and downs, so the pop below then counts
        // as a new up rather than cancelling an earlier down.
        flushRemovals();
        if (!this.pendingDowns.isEmpty()) {
            // An up right after a buffered down cancels it, so neither is emitted.
            this.pendingDowns.remove(this.pendingDowns.size() - 1);
        } else {
            this.pendingSkip++;
        }
    }

    public final void flushPending() {
        int count = this.pendingSkip;
        if (count > 0) {
            OpStack aRecord = this.writer.operations;
            UpsOp opCode = UpsOp.INSTANCE;
            aRecord.pushOp(opCode);
            // Store the argument in the int slots of the op just pushed.
            int[] intArgs = aRecord.intArgs;
            int top = aRecord.opCodesSize - 1;
            // intArgsSize minus the op's declared int count is the first int slot of the op just
            // pushed; e.g. size 10 with one int gives slot 9.
            intArgs[aRecord.intArgsSize - aRecord.opCodes[top].ints] = count;
            this.pendingSkip = 0;
        }
        if (!this.pendingDowns.isEmpty()) {
            ChangeWriter iceAllocator = this.writer;
            ArrayList downs = this.pendingDowns;
            int size = downs.size();
            Object[] objects = new Object[size];
            for (int index = 0; index < downs.size(); index++) {
                objects[index] = downs.get(index);
            }
            // Copies the downs in order into the op's object slots starting at 0; the list is then
            // cleared.
            if (size != 0) {
                OpStack aRecord2 = iceAllocator.operations;
                DownsOp op = DownsOp.INSTANCE;
                aRecord2.pushOp(op);
                Checks2.putObjects(aRecord2, 0, objects);
            }
            this.pendingDowns.clear();
        }
    }

    public final void flushRemovals() {
        int count = this.pendingRemove;
        if (count <= 0) {
            return;
        }
        int index = this.removeIndex;
        // A non-negative removeIndex is flushed as RemoveOp(index, count); otherwise the count
        // goes out as a MoveOp built from insertIndex and insertValue.
        if (index >= 0) {
            flushPending();
            OpStack aRecord = this.writer.operations;
            RemoveOp op = RemoveOp.INSTANCE;
            aRecord.pushOp(op);
            int[] intArgs = aRecord.intArgs;
            int top = aRecord.opCodesSize - 1;
            int base = aRecord.intArgsSize - aRecord.opCodes[top].ints;
            intArgs[base] = index;
            intArgs[base + 1] = count;
            this.removeIndex = -1;
        } else {
            int value = this.insertValue;
            int insertAt = this.insertIndex;
            flushPending();
            OpStack aRecord2 = this.writer.operations;
            MoveOp op = MoveOp.INSTANCE;
            aRecord2.pushOp(op);
            int[] intArgs2 = aRecord2.intArgs;
            int top = aRecord2.opCodesSize - 1;
            int base = aRecord2.intArgsSize - aRecord2.opCodes[top].ints;
            // Argument layout is slot 0 insertIndex, slot 1 insertValue, slot 2 count.
            intArgs2[base + 1] = value;
            intArgs2[base] = insertAt;
            intArgs2[base + 2] = count;
            this.insertIndex = -1;
            this.insertValue = -1;
        }
        this.pendingRemove = 0;
    }

    public final void seek(boolean mustEnd) {
        LeafNodeTree tree = this.composer.nodeTree;
        // mustEnd targets the tree's end index, otherwise its current index.
        int target = mustEnd ? tree.endIndex : tree.currentIndex;
        int distance = target - this.position;
        // A negative distance goes to RuntimeChecks.fail; a zero distance emits nothing and leaves
        // position as it is.
        if (distance < 0) {
            RuntimeChecks.fail("Tried to seek backward");
        }
        if (distance > 0) {
            OpStack aRecord = this.writer.operations;
            SeekOp op = SeekOp.INSTANCE;
            aRecord.pushOp(op);
            int[] intArgs = aRecord.intArgs;
            int top = aRecord.opCodesSize - 1;
            intArgs[aRecord.intArgsSize - aRecord.opCodes[top].ints] = distance;
            this.position = target;
        }
    }

    public final void removeRange(int i, int count) {
        // Non-positive counts are ignored entirely.
        if (count > 0) {
            if (!(i >= 0)) {
                RuntimeChecks.fail("Invalid remove index " + i);
            }
            // Removals at the same index merge: removeRange(3,2) then removeRange(3,1) buffer 3 at
            // index 3, and a following removeRange(5,1) first flushes RemoveOp(3,3).
            if (this.removeIndex == i) {
                this.pendingRemove += count;
                return;
            }
            flushRemovals();
            this.removeIndex = i;
            this.pendingRemove = count;
        }
    }
}

/*
 * Abstract layout-tree node that checks its size, reports alignment lines and tracks which nodes
 * read TaggedValue-keyed state, so those nodes can be asked to remeasure. recordObservation files
 * weak references to readers under each key. runObservationPass runs an ObservationPass through
 * the owner's snapshot observer, then settles the dependency map's per-key state bytes: it
 * invalidates readers, drops keys or hands keys to an ancestor. remeasureIfNeeded decides when
 * that pass reruns; with no overlay it notifies every reader and empties the map instead. Both
 * tables are scanned as metadata longs that each hold eight one-byte slots.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public abstract class BaseMeasureNode extends Placeable implements LayerSettable, MeasureScope {
    /**
     * When true, remeasureIfNeeded returns at once, so no readers are notified and no pass runs.
     */
    public boolean hasPendingLookahead;
    public boolean isPlacedDirty;
    /**
     * Overlay function last handed to a finished runObservationPass. remeasureIfNeeded compares it
     * by identity, so a new but equal function object still counts as changed.
     */
    public Function1 lastConstraints;
    /**
     * Created lazily by getLookaheadDelegate. Its valid flag, position and size are what
     * remeasureIfNeeded checks the current snapshot against.
     */
    public LookaheadDelegate lookaheadDelegate;
    /**
     * Reused across passes: remeasureIfNeeded swaps in the new LayoutSpec rather than building a
     * new LookaheadPass each time.
     */
    public LookaheadPass lookaheadPassDelegate;
    /**
     * Maps each TaggedValue key to an ObserverSet of WeakHolder references to the nodes that read
     * it; null until the first recordObservation.
     */
    public ObservationMap observations;
    /**
     * Keys with one state byte each, created on first use and compacted at the end of every
     * runObservationPass.
     */
    public DependencyMap dependencyMap;
    public boolean needsLookaheadRemeasure;

    public final LayoutDelegate snapshotObserverListener = new LayoutDelegate(this, 0);

    /**
     * Sends an invalidation either to the node itself or to its owner. When the parent request
     * targets a different node, or there is no parent, the node's measure-pass dependent state is
     * invalidated directly. When the parent targets the same node, the owner reference's dependent
     * state is invalidated instead, and nothing happens if that reference or its state is null.
     */
    public static void invalidateOwnerIfNeeded(InvalidationRequest request) {
        InvalidationRequest parent = request.parent;
        ItemWriter node = request.node;
        if (!ObjectsUtil.areEqual(parent != null ? parent.node : null, node)) {
            node.layoutDelegate.measurePassDelegate.dependentState.invalidate();
            return;
        }
        OwnerRef ownerRef = node.layoutDelegate.measurePassDelegate.getOwnerRef();
        if (ownerRef != null) {
            DependentState state = ((OwnerNode) ownerRef).dependentState;
            if (state != null) {
                state.invalidate();
            }
        }
    }

    /**
     * Sets the flag unconditionally when the parent coordinator wraps the same node. Otherwise it
     * sets it only while the parent node is in LayingOut or LookaheadLayingOut. With no parent
     * coordinator the parent node is null and its state reads as null, so the call is ignored
     * whenever getNode() is non-null.
     */
    @Override
    public final void setNeedsLookaheadRemeasure(boolean isLookingAhead) {
        BaseMeasureNode nodeCoordinator = getParent();
        ItemWriter parentNode = nodeCoordinator != null ? nodeCoordinator.getNode() : null;
        if (ObjectsUtil.areEqual(parentNode, getNode())) {
            this.needsLookaheadRemeasure = isLookingAhead;
            return;
        }
        if ((parentNode != null ? parentNode.layoutDelegate.layoutState : null) != LayoutPhase.LayingOut
                && (parentNode != null ? parentNode.layoutDelegate.layoutState : null) != LayoutPhase.LookaheadLayingOut) {
            return;
        }
        this.needsLookaheadRemeasure = isLookingAhead;
    }

    /**
     * Picks the request that updateDependentNodes and runObservationPass send to readers:
     * requestLookaheadRemeasure when true, requestRemeasure when false. This base version answers
     * false.
     */
    @Override
    public boolean shouldRemeasureInLookahead() {
        return false;
    }

    /**
     * Decides whether the observed pass reruns for the given LayoutSpec. A null overlay means
     * nothing is left to observe, so every recorded reader is notified and the map is cleared.
     * Otherwise the pass reruns when the overlay object differs from lastConstraints, or when a
     * valid lookahead delegate no longer matches the snapshot's position or size.
     */
    public final void remeasureIfNeeded(LayoutSpec res) {
        ObservationMap observationsMap = this.observations;
        if (this.hasPendingLookahead) {
            return;
        }
        Function1 overlayNode = res.getOverlay();
        if (overlayNode == null) {
            // Readers are notified before the clear, so none of them is dropped unnotified. With
            // no map yet, the call does nothing.
            if (observationsMap != null) {
                Object[] sets = observationsMap.values;
                long[] metadata = observationsMap.metadata;
                int size = metadata.length - 2;
                if (size >= 0) {
                    int group = 0;
                    // Visit every occupied slot of the packed metadata groups
                    while (true) {
                        long value = metadata[group];
                        if (((((~value) << 7) & value) & (-9187201950435737472L)) != -9187201950435737472L) {
                            // A group scans eight slots, except the last group, which scans seven.
                            // With three metadata longs, size is 1: group 0 gives 8 - 0 = 8, and
                            // group 1 gives 8 - 1 = 7, after which the loop stops.
                            int slot = 8 - ((~(group - size)) >>> 31);
                            for (int reg = 0; reg < slot; reg++) {
                                // A low control byte below 128 marks an occupied slot. Its entry
                                // sits at index group * 8 + reg, so group 2 with reg 3 reads
                                // values[19].
                                if ((255 & value) < 128) {
                                    ObserverSet clause = (ObserverSet) sets[(group << 3) + reg];
                                    updateDependentNodes(clause);
                                }
                                value >>= 8;
                            }
                            if (slot != 8) {
                                break;
                            }
                        }
                        if (group == size) {
                            break;
                        }
                        group++;
                    }
                }
                observationsMap.clear();
                return;
            }
            return;
        }
        boolean changed = this.lastConstraints != overlayNode;
        long position;
        long measuredSize;
        // With an unchanged overlay and a valid delegate, the pass still reruns if the snapshot
        // moved or resized. The snapshot origin is rounded and compared with the delegate's
        // position, and its size with the delegate's size.
        if (!changed && getLookaheadDelegate().valid) {
            MeasureSnapshot snapshot = getMeasureSnapshot();
            position = PositionUtils.round(snapshot.toLong(0L));
            measuredSize = snapshot.getSize();
            changed = !CachedLong.isEqual(position, getLookaheadDelegate().position) || !LongWrapper.isEqual(measuredSize, getLookaheadDelegate().size);
        } else {
            // These values reach runObservationPass only when the overlay changed or the delegate
            // is not valid.
            measuredSize = 0L;
            position = 9223372034707292159L;
        }
        if (changed) {
            LookaheadPass clause2 = this.lookaheadPassDelegate;
            if (clause2 != null) {
                clause2.layoutSpec = res;
            } else {
                clause2 = new LookaheadPass(res, this);
                this.lookaheadPassDelegate = clause2;
            }
            runObservationPass(clause2, position, measuredSize);
            // This is recorded only after the pass returns, so a pass that throws leaves
            // lastConstraints unchanged and the next call tries again.
            this.lastConstraints = res.getOverlay();
        }
    }

    /**
     * Creates the delegate on first access and keeps it for later calls, so callers never receive
     * null.
     */
    public final LookaheadDelegate getLookaheadDelegate() {
        LookaheadDelegate prefs = this.lookaheadDelegate;
        if (prefs == null) {
            prefs = new LookaheadDelegate(this);
            this.lookaheadDelegate = prefs;
        }
        return prefs;
    }

    /**
     * Asks every live node in the set to remeasure. Entries whose weak reference has been cleared
     * are skipped, not removed. The request type follows shouldRemeasureInLookahead of the node
     * this is called on, which matters when runObservationPass calls it on another node.
     */
    public final void updateDependentNodes(ObserverSet clause) {
        Object[] elements = clause.elements;
        long[] metadata = clause.metadata;
        int size2 = metadata.length - 2;
        if (size2 >= 0) {
            int size1 = 0;
            while (true) {
                long value = metadata[size1];
                if (((((~value) << 7) & value) & (-9187201950435737472L)) != -9187201950435737472L) {
                    int size3 = 8 - ((~(size1 - size2)) >>> 31);
                    for (int reg = 0; reg < size3; reg++) {
                        if ((255 & value) < 128) {
                            ItemWriter node = (ItemWriter) ((WeakHolder) elements[(size1 << 3) + reg]).get();
                            if (node != null) {
                                if (shouldRemeasureInLookahead()) {
                                    node.requestLookaheadRemeasure(false);
                                } else {
                                    node.requestRemeasure(false);
                                }
                            }
                        }
                        value >>= 8;
                    }
                    if (size3 != 8) {
                        return;
                    }
                }
                if (size1 == size2) {
                    return;
                } else {
                    size1++;
                }
            }
        }
    }

    /**
     * Returns Integer.MIN_VALUE, meaning no line, when detached or when getAlignmentOffset has
     * none. Otherwise it adds one half of the packed offset: a line at 10 with an added half of 5
     * gives 15.
     */
    @Override
    public final int calculateAlignmentLine(AlignmentLine alignmentLine) {
        if (!isAttached()) {
            return Integer.MIN_VALUE;
        }
        int value1 = getAlignmentOffset(alignmentLine);
        if (value1 == Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        int value = value1;
        long packedOffset = this.offset;
        // A HorizontalLine adds the low 32 bits of the offset; any other line adds the high 32.
        // For (3 << 32) | 5, that is 5 or 3.
        int i = alignmentLine instanceof HorizontalLine ? (int) (packedOffset & 4294967295L) : (int) (packedOffset >> 32);
        return value + i;
    }

    /**
     * Each dimension must fit in 24 bits. Any set bit above bit 23 fails the check, which also
     * rejects every negative value: 16777215 passes, while 16777216 and -1 fail.
     */
    @Override
    public final LayoutSpec layout(int width, int height, Map map, Function1 function1, Function1 place) {
        if ((width & (-16777216)) != 0 || (height & (-16777216)) != 0) {
            Preconditions.fail("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new LayoutResult(width, height, map, function1, place, this);
    }

    /**
     * Files node as a reader of state in three steps. It prunes readers that are gone or detached
     * from every set, then removes sets left empty, then gets or creates the key's set and adds
     * the node. The pruning runs only when a map already exists, and the new holder is added after
     * it, so the node being recorded is not checked for attachment.
     */
    public final void recordObservation(ItemWriter node, TaggedValue state) {
        ObservationMap observationsMap = this.observations;
        if (observationsMap != null) {
            Object[] objects = observationsMap.values;
            long[] metadata2 = observationsMap.metadata;
            int size = metadata2.length - 2;
            if (size >= 0) {
                int group = 0;
                while (true) {
                    long value = metadata2[group];
                    if (((((~value) << 7) & value) & (-9187201950435737472L)) != -9187201950435737472L) {
                        int slot = 8 - ((~(group - size)) >>> 31);
                        for (int reg = 0; reg < slot; reg++) {
                            if ((255 & value) < 128) {
                                ObserverSet clause = (ObserverSet) objects[(group << 3) + reg];
                                Object[] clauses = clause.elements;
                                long[] metadata3 = clause.metadata;
                                int size2 = metadata3.length - 2;
                                if (size2 >= 0) {
                                    int group2 = 0;
                                    while (true) {
                                        long anim = metadata3[group2];
                                        if (((((~anim) << 7) & anim) & (-9187201950435737472L)) != -9187201950435737472L) {
                                            int slot2 = 8 - ((~(group2 - size2)) >>> 31);
                                            for (int reg2 = 0; reg2 < slot2; reg2++) {
                                                if ((255 & anim) < 128) {
                                                    int index = (group2 << 3) + reg2;
                                                    ItemWriter observer = (ItemWriter) ((WeakHolder) clauses[index]).get();
                                                    // Drop references to nodes that are gone or detached
                                                    if (observer == null || !observer.isAttached()) {
                                                        clause.removeElementAt(index);
                                                    }
                                                }
                                                anim >>= 8;
                                            }
                                            if (slot2 != 8) {
                                                break;
                                            }
                                        }
                                        if (group2 == size2) {
                                            break;
                                        }
                                        group2++;
                                    }
                                }
                            }
                            value >>= 8;
                        }
                        if (slot != 8) {
                            break;
                        }
                    }
                    if (group == size) {
                        break;
                    }
                    group++;
                }
            }
        }
        // Second sweep: drops keys whose reader set became empty during the pruning above.
        ObservationMap observationsMap2 = this.observations;
        if (observationsMap2 != null) {
            long[] metadata4 = observationsMap2.metadata;
            int index2 = metadata4.length - 2;
            if (index2 >= 0) {
                int index3 = 0;
                while (true) {
                    long slotBits = metadata4[index3];
                    if (((((~slotBits) << 7) & slotBits) & (-9187201950435737472L)) != -9187201950435737472L) {
                        int size3 = 8 - ((~(index3 - index2)) >>> 31);
                        for (int i = 0; i < size3; i++) {
                            if ((255 & slotBits) < 128) {
                                int index4 = (index3 << 3) + i;
                                ObserverSet observerSet = (ObserverSet) observationsMap2.values[index4];
                                if (observerSet.isEmpty()) {
                                    observationsMap2.removeValueAt(index4);
                                }
                            }
                            slotBits >>= 8;
                        }
                        if (size3 != 8) {
                            break;
                        }
                    }
                    if (index3 == index2) {
                        break;
                    }
                    index3++;
                }
            }
        }
        ObservationMap clause2 = this.observations;
        if (clause2 == null) {
            clause2 = new ObservationMap();
            this.observations = clause2;
        }
        // Gets or creates the key's set before the new WeakHolder is added; the map itself was
        // created just above if none existed.
        Object existing = clause2.get(state);
        if (existing == null) {
            existing = new ObserverSet();
            clause2.put(state, existing);
        }
        ((ObserverSet) existing).add(new WeakHolder(node));
    }

    /**
     * Runs the observed pass, then settles this node's dependency map by state byte. State 0
     * leaves a key alone. State 3 queues the key in removed, so the readers held by an ancestor
     * are notified. Any other nonzero state moves the key's readers out of this node's map into
     * invalidated. Keys in state 2 are then dropped and every state is reset to 2, so a key
     * survives the next pass only if that pass changes its state.
     */
    public final void runObservationPass(LookaheadPass res, long position, long measuredSize) {
        ObservationMap observationsMap = this.observations;
        DependencyMap dependencies = this.dependencyMap;
        if (dependencies == null) {
            dependencies = new DependencyMap();
            this.dependencyMap = dependencies;
        }
        // The pass runs only when the node has an owner with a snapshot observer. Without one, the
        // dependency map is still settled as it stands.
        ComposeOwner owner = getNode().owner;
        if (owner != null) {
            SnapshotObserver snapshotObserver = ((AndroidComposeView) owner).getSnapshotObserver();
            if (snapshotObserver != null) {
                snapshotObserver.observer.observe(res, ActionSwitch.DEFAULT, new ObservationPass(this, position, measuredSize, res));
            }
        }
        boolean lookahead = shouldRemeasureInLookahead();
        ObserverSet invalidatedNodes = (ObserverSet) dependencies.invalidated;
        ObserverSet removedKeys = (ObserverSet) dependencies.removed;
        int count = dependencies.size;
        for (int i2 = 0; i2 < count; i2++) {
            byte keyState = ((byte[]) dependencies.states)[i2];
            if (keyState == 3) {
                TaggedValue key = ((TaggedValue[]) dependencies.keys)[i2];
                removedKeys.add(key);
            } else if (keyState != 0 && observationsMap != null) {
                TaggedValue key = ((TaggedValue[]) dependencies.keys)[i2];
                ObserverSet removedSet = (ObserverSet) observationsMap.remove(key);
                if (removedSet != null) {
                    invalidatedNodes.addAll(removedSet);
                }
            }
        }
        // Compact the key array, dropping entries whose state was already 2
        int count2 = dependencies.size;
        int removedCount = 0;
        for (int i4 = 0; i4 < count2; i4++) {
            byte[] states = (byte[]) dependencies.states;
            if (states[i4] == 2) {
                removedCount++;
            } else if (removedCount > 0) {
                TaggedValue[] keys = (TaggedValue[]) dependencies.keys;
                keys[i4 - removedCount] = keys[i4];
            }
            states[i4] = 2;
        }
        int count3 = dependencies.size;
        for (int i5 = count3 - removedCount; i5 < count3; i5++) {
            ((TaggedValue[]) dependencies.keys)[i5] = null;
        }
        dependencies.size -= removedCount;
        BaseMeasureNode parent = getParent();
        Object[] removedElements = removedKeys.elements;
        long[] metadata2 = removedKeys.metadata;
        int size = metadata2.length - 2;
        if (size >= 0) {
            int reg2 = 0;
            while (true) {
                long value = metadata2[reg2];
                if (((((~value) << 7) & value) & (-9187201950435737472L)) != -9187201950435737472L) {
                    int slot = 8 - ((~(reg2 - size)) >>> 31);
                    for (int reg3 = 0; reg3 < slot; reg3++) {
                        if ((255 & value) < 128) {
                            TaggedValue key = (TaggedValue) removedElements[(reg2 << 3) + reg3];
                            // The search for a removed key starts one level up, or at this node
                            // when it has no parent.
                            BaseMeasureNode start = parent == null ? this : parent;
                            // Find the nearest ancestor that still depends on this key
                            BaseMeasureNode holder = start;
                            while (true) {
                                DependencyMap dependencyMap = holder.dependencyMap;
                                if (dependencyMap != null && ArrayUtils.contains(key, (TaggedValue[]) dependencyMap.keys)) {
                                    break;
                                }
                                BaseMeasureNode next = holder.getParent();
                                // Reaching the top without a match leaves holder at the topmost
                                // node, and that node's readers for the key are the ones taken.
                                if (next == null) {
                                    break;
                                }
                                holder = next;
                            }
                            ObservationMap observationsMap2 = holder.observations;
                            ObserverSet found = observationsMap2 != null ? (ObserverSet) observationsMap2.remove(key) : null;
                            if (found != null) {
                                // Readers are notified through start, so start's
                                // shouldRemeasureInLookahead picks the request type even when
                                // holder is higher up.
                                start.updateDependentNodes(found);
                            }
                        }
                        value >>= 8;
                    }
                    if (slot != 8) {
                        break;
                    }
                }
                if (reg2 == size) {
                    break;
                } else {
                    reg2++;
                }
            }
        }
        // Both scratch sets belong to the dependency map and are reused by the next pass, so they
        // are emptied after use.
        removedKeys.clear();
        Object[] invalidatedElements = invalidatedNodes.elements;
        long[] source = invalidatedNodes.metadata;
        int size2 = source.length - 2;
        if (size2 >= 0) {
            int reg4 = 0;
            while (true) {
                long value2 = source[reg4];
                if (((((~value2) << 7) & value2) & (-9187201950435737472L)) != -9187201950435737472L) {
                    int slot2 = 8 - ((~(reg4 - size2)) >>> 31);
                    for (int reg5 = 0; reg5 < slot2; reg5++) {
                        if ((255 & value2) < 128) {
                            // Same notification as updateDependentNodes, but the request type was
                            // read once, before the pass.
                            ItemWriter node = (ItemWriter) ((WeakHolder) invalidatedElements[(reg4 << 3) + reg5]).get();
                            if (node != null) {
                                if (lookahead) {
                                    node.requestLookaheadRemeasure(false);
                                } else {
                                    node.requestRemeasure(false);
                                }
                            }
                        }
                        value2 >>= 8;
                    }
                    if (slot2 != 8) {
                        break;
                    }
                }
                if (reg4 == size2) {
                    break;
                } else {
                    reg4++;
                }
            }
        }
        invalidatedNodes.clear();
    }

    public abstract BaseMeasureNode getChild();

    /**
     * Supplies the origin and size that remeasureIfNeeded compares with the lookahead delegate.
     */
    public abstract MeasureSnapshot getMeasureSnapshot();

    public abstract boolean isAttached();

    public abstract ItemWriter getNode();

    public abstract LayoutSpec getLayoutSpec();

    /**
     * The next node up the chain, or null at the top; null ends the ancestor search in
     * runObservationPass.
     */
    public abstract BaseMeasureNode getParent();

    public abstract long getPosition();

    public abstract void replace();

    /**
     * May return Integer.MIN_VALUE for no line, which calculateAlignmentLine passes through
     * unchanged.
     */
    public abstract int getAlignmentOffset(AlignmentLine alignmentLine);
}

/*
 * Answers density, font scale, layout direction, width and alignment-line queries by delegating to
 * its target, whose type depends on kind: 0 means a BaseMeasureNode and any other value an r8. For
 * kind 0, an alignment line without its own payload is resolved by searching the node and then its
 * parents for a recorded value. That value is then mapped into the starting node's lookahead
 * coordinates. Other kinds leave alignment lines to the superclass.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LayoutDelegate extends AbstractPlaceable {

    public final int kind;
    public final Object target;

    public LayoutDelegate(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final float getDensity2() {
        switch (this.kind) {
            case 0:
                return ((BaseMeasureNode) this.target).getDensity2();
            default:
                return ((r8) this.target).getDensity().getDensity2();
        }
    }

    @Override
    public final float getFontScale() {
        switch (this.kind) {
            case 0:
                return ((BaseMeasureNode) this.target).getFontScale();
            default:
                return ((r8) this.target).getDensity().getFontScale();
        }
    }

    @Override
    public float alignmentLineOf(TaggedValue ej) {
        switch (this.kind) {
            case 0:
                // NaN is the result whenever no value is found, including when the node has a
                // pending lookahead and the search is skipped.
                float f = Float.NaN;
                Function2 payload = ej.payload;

                if (payload != null) {
                    // A line that carries its own payload computes its value directly, with NaN as
                    // the fallback argument, and skips the parent search.
                    f = ((Number) payload.invoke(this, Float.NaN)).floatValue();
                } else {
                    BaseMeasureNode baseMeasureNode = (BaseMeasureNode) this.target;
                    if (!baseMeasureNode.hasPendingLookahead) {

                        BaseMeasureNode node = baseMeasureNode;

                        // Walk up the parents until one has a recorded value for this line
                        while (true) {
                            LookupTable table = node.dependencyMap;
                            int index;
                            float sizeOrNaN;
                            // indexOf gives a negative index when the line is not among the table
                            // keys, which counts the same as having no table.
                            if (table != null && (index = TypeUtils.indexOf(ej, (TaggedValue[]) table.keys)) >= 0) {
                                sizeOrNaN = ((float[]) table.values)[index];
                            } else {
                                sizeOrNaN = Float.NaN;
                            }

                            if (!Float.isNaN(sizeOrNaN)) {
                                // The hit is recorded on the node that held the value, against the
                                // starting node's owner layout node.
                                node.recordObservation(baseMeasureNode.getOwnerLayoutNode(), ej);
                                MeasureSnapshot lookaheadDelegateSnapshot = node.getLookaheadDelegateSnapshot();
                                MeasureSnapshot ownSnapshot = baseMeasureNode.getLookaheadDelegateSnapshot();
                                // Packed positions keep x in the high 32 bits and y in the low 32
                                // bits as float bits. For index 0 the stored value is a y placed
                                // at half the found node's width; for other indexes it is an x
                                // placed at half its height.
                                switch (ej.index) {
                                    case 0: {
                                        long packedHalfSize = Float.floatToRawIntBits((int) (lookaheadDelegateSnapshot.getPackedSize() >> 32) / 2.0F);
                                        // Example: a found node 100 wide with stored value 12
                                        // gives the point (50, 12), and after conversion the low
                                        // half, the y, is returned.
                                        return Float.intBitsToFloat((int) (ownSnapshot.convertPosition(lookaheadDelegateSnapshot,
                                                Float.floatToRawIntBits(sizeOrNaN) & 0xFFFFFFFFL | packedHalfSize << 32)
                                                & 0xFFFFFFFFL));
                                    }
                                    default: {
                                        float halfHeight = (int) (lookaheadDelegateSnapshot.getPackedSize() & 0xFFFFFFFFL) / 2.0F;
                                        // Here the converted x from the high half is returned
                                        // instead.
                                        return Float.intBitsToFloat((int) (ownSnapshot.convertPosition(lookaheadDelegateSnapshot,
                                                (long) Float.floatToRawIntBits(sizeOrNaN) << 32
                                                | 0xFFFFFFFFL & Float.floatToRawIntBits(halfHeight)) >> 32));
                                    }
                                }
                            }
                            BaseMeasureNode parentMeasureNode = node.getParentMeasureNode();
                            // A node with no parent ends the search: the observation is still
                            // recorded on that root, and NaN is returned.
                            if (parentMeasureNode == null) {
                                node.recordObservation(baseMeasureNode.getOwnerLayoutNode(), ej);
                                return f;
                            }

                            node = parentMeasureNode;
                        }
                    }
                }
                return f;

            default:
                return super.alignmentLineOf(ej);
        }
    }

    @Override
    public final av1 getLayoutDirection2() {
        switch (this.kind) {
            case 0:
                return ((BaseMeasureNode) this.target).getLayoutDirection();
            default:
                return ((r8) this.target).getLayoutDirection_2();
        }
    }

    @Override
    public final int getWidth() {
        switch (this.kind) {
            case 0:
                return ((BaseMeasureNode) this.target).getMeasuredWidth();
            default:
                return ((r8) this.target).getRoot().H.p.a;
        }
    }
}

/*
 * Bundles many small one-argument actions into one Function1 class, picking the action by the kind
 * fixed at construction. The shared constants cover kinds 0 to 24, the public constructor can give
 * any kind, and the FaceResultHolder constructor always gives 27, which falls to the default
 * branch. invoke casts its argument to the type that kind expects, runs that action, and returns
 * either Unit or a computed value, so callers must pair each kind with the matching argument type.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewParent;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionSwitch extends uu1 implements Function1 {
    /**
     * Kinds 0 to 24 each have one shared constant with arity 1; kinds 25 and 26 exist only through
     * the public constructor.
     */
    public static final ActionSwitch ACTION_0 = new ActionSwitch(1, 0);
    public static final ActionSwitch ACTION_1 = new ActionSwitch(1, 1);
    public static final ActionSwitch ACTION_2 = new ActionSwitch(1, 2);
    public static final ActionSwitch ACTION_3 = new ActionSwitch(1, 3);
    public static final ActionSwitch ACTION_4 = new ActionSwitch(1, 4);
    public static final ActionSwitch ACTION_5 = new ActionSwitch(1, 5);
    public static final ActionSwitch ACTION_6 = new ActionSwitch(1, 6);
    public static final ActionSwitch ACTION_7 = new ActionSwitch(1, 7);
    public static final ActionSwitch ACTION_8 = new ActionSwitch(1, 8);
    public static final ActionSwitch ACTION_9 = new ActionSwitch(1, 9);
    public static final ActionSwitch ACTION_10 = new ActionSwitch(1, 10);
    public static final ActionSwitch ACTION_11 = new ActionSwitch(1, 11);
    public static final ActionSwitch ACTION_12 = new ActionSwitch(1, 12);
    public static final ActionSwitch ACTION_13 = new ActionSwitch(1, 13);
    public static final ActionSwitch ACTION_14 = new ActionSwitch(1, 14);
    public static final ActionSwitch ACTION_15 = new ActionSwitch(1, 15);
    public static final ActionSwitch ACTION_16 = new ActionSwitch(1, 16);
    public static final ActionSwitch ACTION_17 = new ActionSwitch(1, 17);
    public static final ActionSwitch ACTION_18 = new ActionSwitch(1, 18);
    public static final ActionSwitch ACTION_19 = new ActionSwitch(1, 19);
    public static final ActionSwitch ACTION_20 = new ActionSwitch(1, 20);
    public static final ActionSwitch ACTION_21 = new ActionSwitch(1, 21);
    public static final ActionSwitch ACTION_22 = new ActionSwitch(1, 22);
    public static final ActionSwitch ACTION_23 = new ActionSwitch(1, 23);
    public static final ActionSwitch ACTION_24 = new ActionSwitch(1, 24);
    /**
     * Selects the branch in invoke; any value without its own case, such as 27, runs the default
     * branch.
     */
    public final int kind;

    /**
     * Ignores its argument and fixes kind at 27, so the action only checks that the input is a
     * CheckedItem and returns true.
     */
    public ActionSwitch(FaceResultHolder faceResultHolder) {
        super(1);
        this.kind = 27;
    }

    /**
     * Branches that only cast and return Unit, such as kinds 0, 1, 14, 16 and 20 to 23, still
     * throw ClassCastException when given an argument of the wrong type.
     */
    @Override
    public final Object invoke(Object obj) {
        Object objInvoke;
        int i = this.kind;
        // Returned by kind 24 when the parent is not a View.
        View noParent = null;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                FlagHolder flagHolder = (FlagHolder) obj;
                objInvoke = unit;
                break;
            case 1:
                CanvasScope canvasScope = (CanvasScope) obj;
                objInvoke = unit;
                break;
            case 2:
                CanvasScope.drawRectangle((CanvasScope) obj, of0.h, 0L, 0L, 0.0f, 126);
                objInvoke = unit;
                break;
            case 3:
                ObserverNode observerNode = (ObserverNode) obj;
                // Nothing happens for an invalid observer or for one whose measure node has a
                // pending lookahead.
                if (observerNode.isValid()) {
                    BaseMeasureNode baseMeasureNode = observerNode.measureNode;
                    if (!baseMeasureNode.hasPendingLookahead) {
                        Function1 block = observerNode.owner.currentBlock();
                        SlotSet observations = baseMeasureNode.observations;
                        // With no current block, every recorded observation is removed one by one
                        // and the set is then cleared; with a block, the node observes this
                        // observer and keeps the block in lastConstraints.
                        if (block == null) {
                            if (observations != null) {
                                Object[] elements = observations.elements;
                                long[] metadata = observations.metadata;
                                // metadata holds one long per group of eight control bytes;
                                // lastGroup is the final group index scanned, e.g. a metadata
                                // length of 3 gives 1.
                                int lastGroup = metadata.length - 2;
                                if (lastGroup >= 0) {
                                    int group = 0;
                                    while (true) {
                                        long word = metadata[group];
                                        // skip groups without any occupied slot
                                        if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                            // Earlier groups scan 8 slots because group -
                                            // lastGroup is negative and its complement is
                                            // non-negative, so >>> 31 gives 0; at the last group
                                            // the difference is 0, ~0 is -1, -1 >>> 31 is 1, and
                                            // only 7 slots are scanned.
                                            int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                            for (int slot = 0; slot < slotCount; slot++) {
                                                // a control byte below 0x80 marks an occupied slot
                                                if ((255 & word) < 128) {
                                                    // The element for a slot sits at group * 8 + slot,
                                                    // e.g. group 2, slot 5 is index 21.
                                                    baseMeasureNode.removeObservation((ObservedItem) elements[(group << 3) + slot]);
                                                }
                                                // Moves the next slot's control byte into the low 8
                                                // bits for the test above.
                                                word >>= 8;
                                            }
                                            // Only the last group scans fewer than 8 slots, so
                                            // this ends the walk right after it.
                                            if (slotCount != 8) {
                                                break;
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break;
                                        }
                                        group++;
                                    }
                                }
                                // Runs after the walk, so removeObservation has already been
                                // called for every occupied slot.
                                observations.clear();
                            }
                        } else {
                            baseMeasureNode.observe(observerNode, 9223372034707292159L, 0L);
                            baseMeasureNode.lastConstraints = block;
                        }
                    }
                }
                objInvoke = unit;
                break;
            case 4:
                // A null layer is skipped; otherwise it is cast to LayerImpl, so any other
                // LayerHandle type throws ClassCastException.
                LayerHandle layer = ((LayerNode) obj).layer;
                if (layer != null) {
                    ((LayerImpl) layer).invalidate();
                }
                objInvoke = unit;
                break;
            case 5:
                LayerNode layerNode = (LayerNode) obj;
                ItemWriter itemWriter = layerNode.writer;
                // Any failure in updateLayer goes to the writer's rethrow; the throw null only
                // runs if rethrow returns, so this case never completes normally after an error.
                try {
                    if (layerNode.isValid()) {
                        layerNode.updateLayer(true);
                    }
                    objInvoke = unit;
                    break;
                } catch (Throwable error) {
                    itemWriter.rethrow(error);
                    throw null;
                }
            case 6:
                NodeEntry nodeEntry = (NodeEntry) obj;
                if (nodeEntry.isValid()) {
                    nodeEntry.target.refresh();
                }
                objInvoke = unit;
                break;
            case 7:
                ItemWriter itemWriter2 = (ItemWriter) obj;
                // Kinds 7 and 8 both mark measure dirty, and kinds 9 and 10 both mark layout
                // dirty, each only while the writer is active.
                if (itemWriter2.isActive()) {
                    itemWriter2.markMeasureDirty(false);
                }
                objInvoke = unit;
                break;
            case 8:
                ItemWriter itemWriter3 = (ItemWriter) obj;
                if (itemWriter3.isActive()) {
                    itemWriter3.markMeasureDirty(false);
                }
                objInvoke = unit;
                break;
            case 9:
                ItemWriter itemWriter4 = (ItemWriter) obj;
                if (itemWriter4.isActive()) {
                    itemWriter4.markLayoutDirty(false);
                }
                objInvoke = unit;
                break;
            case 10:
                ItemWriter itemWriter5 = (ItemWriter) obj;
                if (itemWriter5.isActive()) {
                    itemWriter5.markLayoutDirty(false);
                }
                objInvoke = unit;
                break;
            case 11:
                ItemWriter itemWriter6 = (ItemWriter) obj;
                if (itemWriter6.isActive()) {
                    // Kinds 11 and 12 go through the static default-argument helpers with mask 7
                    // instead of the instance methods.
                    ItemWriter.markMeasureDirtyDefault(itemWriter6, false, 7);
                }
                objInvoke = unit;
                break;
            case 12:
                ItemWriter itemWriter7 = (ItemWriter) obj;
                if (itemWriter7.isActive()) {
                    ItemWriter.markLayoutDirtyDefault(itemWriter7, false, 7);
                }
                objInvoke = unit;
                break;
            case 13:
                ItemWriter itemWriter8 = (ItemWriter) obj;
                if (itemWriter8.isActive()) {
                    itemWriter8.invalidate();
                }
                objInvoke = unit;
                break;
            case 14:
                ScopeEvent scopeEvent = (ScopeEvent) obj;
                objInvoke = unit;
                break;
            case 15:
                PopupPositioner popupPositioner = (PopupPositioner) obj;
                // The popup is repositioned only while it is attached to a window.
                if (popupPositioner.isAttachedToWindow()) {
                    popupPositioner.updatePosition();
                }
                objInvoke = unit;
                break;
            case 16:
                ls2 placementScope = (ls2) obj;
                objInvoke = unit;
                break;
            case 17:
                // Kinds 17 to 19, 24 to 26 and the default return a computed value instead of
                // Unit.
                return ((ReadResult) obj).value;
            case 18:
                ReadRequest readRequest = ((ReadResult) obj).request;
                // Length of the requested range, e.g. start 3 and end 10 give 7.
                return Integer.valueOf(readRequest.end - readRequest.start);
            case 19:
                Resources resources = (Resources) obj;
                // getClass raises a NullPointerException on a null argument before any work is
                // done.
                resources.getClass();
                // Masks the night bits of uiMode (0x30) and compares them with the night-yes value
                // (0x20), so the result is true only in night mode.
                return Boolean.valueOf((resources.getConfiguration().uiMode & 48) == 32);
            case 20:
                List list = (List) obj;
                objInvoke = unit;
                break;
            case 21:
                int value = ((IntValue) obj).value;
                objInvoke = unit;
                break;
            case 22:
                List list2 = (List) obj;
                objInvoke = unit;
                break;
            case 23:
                int value2 = ((IntValue) obj).value;
                objInvoke = unit;
                break;
            case 24:
                View view = (View) obj;
                view.getClass();
                ViewParent parent = view.getParent();
                // Returns the parent only when it is itself a View; a null parent or any other
                // ViewParent gives null.
                if (parent instanceof View) {
                    return (View) parent;
                }
                return noParent;
            case 25:
                long packed = ((LongWrapper) obj).value;
                // Keeps the high 32 bits and zeroes the low 32; the shift drops any sign extension
                // from the int cast, e.g. 0x0000000500000007 becomes 0x0000000500000000.
                return new LongWrapper((((long) ((int) (packed >> 32))) << 32) | (((long) 0) & 4294967295L));
            case 26:
                // Same computation and result as kind 25.
                long packed2 = ((LongWrapper) obj).value;
                return new LongWrapper((((long) ((int) (packed2 >> 32))) << 32) | (((long) 0) & 4294967295L));
            // Reached by kind 27 and by any kind below 0 or above 26.
            default:
                ((CheckedItem) obj).getClass();
                return Boolean.TRUE;
        }
        return objInvoke;
    }

    public ActionSwitch(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }
}

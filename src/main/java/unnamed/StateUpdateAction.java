/*
 * Function1 that stores a visited node into a shared holder and returns a boolean, with three
 * behaviours chosen by kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StateUpdateAction extends Lambda implements Function1 {
    public final int kind;
    public final FaceResultHolder target;

    public StateUpdateAction(int kind, FaceResultHolder state) {
        super(1);
        this.kind = kind;
        this.target = state;
    }

    @Override
    public final Object invoke(Object value) {
        int kind2 = kind;
        FaceResultHolder target2 = target;
        switch (kind2) {
            case 0: {
                // Kind 0 keeps the last value passed and returns true.
                target2.value = (TargetNode) value;
                return true;
            }
            case 1: {
                ItemNode selected = (ItemNode) value;
                Object current = target2.value;
                // Kind 1 keeps the first ready node seen; later nodes leave the holder unchanged.
                if (current == null && selected.ready) {
                    target2.value = selected;
                } else if (current != null) {
                    selected.getClass();
                }
                return true;
            }
            default: {
                TraversableNode staleLayoutNode = (TraversableNode) value;
                // Other kinds stop at the first node whose layout is pending: it is stored and
                // false is returned, while nodes with no pending layout return true.
                if (!((NodeBase) staleLayoutNode).layout.pending) {
                    return true;
                }
                target2.value = staleLayoutNode;
                return false;
            }
        }
    }
}

/*
 * Placement blocks for two layouts, chosen by n. Mode 0 places each Placeable in a row at the x
 * offsets held in the int array; y comes from the Placeable's alignment parent data or, when it
 * has none, from the measurer's arrangement. Mode 1 places a single Placeable at the offset that
 * the keyed node's offsetFn derives from the free space and the layout direction. The invoke
 * argument is the placement scope, cast to AbstractPlaceable.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MeasureBlockLambda implements Function1 {
    public final int n;
    public final Object node;
    public final int value;
    public final Object owner;
    public final int otherValue;
    public final Object data;

    public MeasureBlockLambda(KeyedModifierNode keyedModifierNode, int i, Placeable placeable, int i2, MeasureScope measureScope) {
        this.n = 1;
        this.node = keyedModifierNode;
        this.value = i;
        this.owner = placeable;
        this.otherValue = i2;
        this.data = measureScope;
    }

    public MeasureBlockLambda(Placeable[] placeableArr, Measurer measurer, int i, int i2, int[] iArr) {
        this.n = 0;
        this.node = placeableArr;
        this.owner = measurer;
        this.value = i;
        this.otherValue = i2;
        this.data = iArr;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.n;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.data;
        Object obj3 = this.owner;
        Object obj4 = this.node;
        switch (i) {
            case 0:
                int i2 = 0;
                // The counter pairs each Placeable with the x offset at the same index, so the
                // offsets array must be at least as long as the placeables array.
                for (Placeable placeable : (Placeable[]) obj4) {
                    int i3 = i2 + 1;
                    Object parentData = placeable.getParentData();
                    AlignmentParentData alignmentParentData = parentData instanceof AlignmentParentData ? (AlignmentParentData) parentData : null;
                    Alignment alignment = alignmentParentData != null ? alignmentParentData.alignment : null;
                    int i4 = this.value;
                    // Alignment receives the cross-axis size in value and the second int in
                    // otherValue, and is always given left-to-right direction.
                    AbstractPlaceable.placeAt((AbstractPlaceable) obj, placeable, ((int[]) obj2)[i2], alignment != null ? alignment.align(i4, placeable.height, LayoutDirection.Ltr, placeable, this.otherValue) : ((Measurer) obj3).arrangement.arrange(placeable.height, i4));
                    i2 = i3;
                }
                return unit;
            default:
                KeyedModifierNode keyedModifierNode = (KeyedModifierNode) obj4;
                Placeable placeable2 = (Placeable) obj3;
                MeasureScope measureScope = (MeasureScope) obj2;
                // Packs the free width and height into one long (x in the high 32 bits)
                AbstractPlaceable.placeAtOffset((AbstractPlaceable) obj, placeable2, ((CachedLong) keyedModifierNode.offsetFn.invoke(new LongWrapper((long) (this.value - placeable2.width) << 32 | ((this.otherValue - placeable2.height) & 4294967295L)), measureScope.getLayoutDirection())).value);
                return unit;
        }
    }
}

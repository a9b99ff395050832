/*
 * A Placeable whose measured size is packed with width in the high 32 bits and height in the low
 * 32 bits. The variant is kept but every variant packs the size the same way. Alignment queries
 * report no value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class VariantLayer extends Placeable {

    public final int variant;

    public VariantLayer(int width, int height, int variant) {
        this.variant = variant;
        // width in the high 32 bits, height in the low 32 bits
        switch (variant) {
            case 1:
                // Masking the height stops a negative height from setting the high bits. For
                // example, width 3 and height 5 pack to 0x0000000300000005.
                super.o0((height & 0xffffffffL) | ((long) width << 32));
                break;
            case 2:
                super.o0((height & 0xffffffffL) | ((long) width << 32));
                break;
            default:
                super.o0((height & 0xffffffffL) | ((long) width << 32));
                break;
        }
    }

    @Override
    public final int Z(AlignmentLine alignmentLine) {
        // Every variant returns Integer.MIN_VALUE, which a Compose Placeable uses to mean the
        // alignment line is not provided.
        switch (variant) {
            case 0:
                return Integer.MIN_VALUE;
            case 1:
                return Integer.MIN_VALUE;
            default:
                return Integer.MIN_VALUE;
        }
    }

    @Override
    public final void m0(long position, float zIndex, Function1 layerBlock) {
        int variant = this.variant;
    }

    private final void applyScale(long position, float scale, Function1 block) {
    }

    private final void applyOffset(long position, float offset, Function1 block) {
    }

    private final void applyPadding(long position, float padding, Function1 block) {
    }
}

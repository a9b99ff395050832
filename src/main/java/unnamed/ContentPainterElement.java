/*
 * Modifier element that carries a painter, an alignment and a content scale into a
 * ContentPainterNode. create builds a node with alpha fixed at 1. update copies the new values
 * onto an existing node, requests remeasurement only when the painter's intrinsic size differs,
 * and always requests a redraw. equals, hashCode and toString cover the same three fields, plus
 * the fixed alpha of 1 and, in toString, a null color filter.
 */
package unnamed;

public final class ContentPainterElement extends FocusModifierElement {

    public final Painter painter;

    public final LongCombiner alignment;

    public final ContentScale contentScale;

    public ContentPainterElement(Painter painter, LongCombiner alignment, ContentScale contentScale) {
        this.painter = painter;
        this.alignment = alignment;
        this.contentScale = contentScale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ContentPainterElement)) {
            return false;
        }

        ContentPainterElement o = (ContentPainterElement) other;

        // The painter is compared by identity, while alignment and content scale use value
        // equality, so an equal but distinct painter counts as a difference.
        if (this.painter != o.painter) {
            return false;
        }

        if (!ObjectsUtil.areEqual(this.alignment, o.alignment)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.contentScale, o.contentScale)) {
            return false;
        }

        return 1.0f == 1.0f;
    }

    @Override
    public final int hashCode() {
        // Folds painter, alignment and content scale together with the multiply-by-31 scheme, then
        // combines the fixed alpha of 1 into the result.
        return HashUtil.combine(1.0f,
                (this.contentScale.hashCode()
                        + ((this.alignment.hashCode()
                        + (this.painter.hashCode() * 31))
                        * 31))
                        * 31,
                31);
    }

    @Override
    public final String toString() {
        return "ContentPainterElement(painter=" + this.painter + ", alignment=" + this.alignment + ", contentScale=" + this.contentScale + ", alpha=" + 1.0f + ", colorFilter=" + null + ')';
    }

    @Override
    public final LayoutNodeCoordinator create() {
        ContentPainterNode contentPainterNode = new ContentPainterNode();
        contentPainterNode.painter = painter;
        contentPainterNode.alignment = alignment;
        contentPainterNode.contentScale = contentScale;
        contentPainterNode.alpha = 1.0f;
        return contentPainterNode;
    }

    @Override
    public final void update(LayoutNodeCoordinator s) {
        ContentPainterNode contentPainterNode = (ContentPainterNode) s;
        // The size check must read the node's old painter before it is overwritten; after the
        // assignment it would compare the new painter with itself and never remeasure.
        boolean sizeChanged = !SizeUtils.sameSize(contentPainterNode.painter.intrinsicSize(), this.painter.intrinsicSize());
        contentPainterNode.painter = this.painter;
        contentPainterNode.alignment = this.alignment;
        contentPainterNode.contentScale = this.contentScale;
        contentPainterNode.alpha = 1.0f;
        if (sizeChanged) {
            ObjectsUtil.invalidateMeasurement(contentPainterNode);
        }
        ComparatorUtils.invalidateDraw(contentPainterNode);
    }
}

/*
 * Delegating node that, when attached, attaches a fallback effect node taken from the vertical or
 * horizontal ScrollEffect. It then creates one ScrollContentNode as a delegate, configured with
 * the current layout parameters. isVertical picks which ScrollEffect is in use, isLtr caches the
 * direction check, and attachedContent tracks the fallback node. applyLayoutParams,
 * layout-direction changes and settings changes store new values in these fields, push them into
 * the existing content node, and detach and re-attach the fallback node when its source changes.
 */
package unnamed;

public final class ContentLayoutController extends DelegatingNode implements LayoutAwareNode, ObserverNode {
    public DensityInfo density;
    public ScrollContentNode content;
    public boolean isLtr;
    public boolean isVertical;
    public DelegatableNode attachedContent;
    public EffectSettings settings;

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    public ScrollEffect horizontalLayoutInfo;
    public LayoutStrategy layoutStrategy;
    public ScrollState scrollState;
    public ScrollEffect verticalLayoutInfo;

    public Orientation orientation;

    public InsetValues insets;
    public boolean useEdgeAlignment;

    @Override
    public final void onAttach() {
        // Direction is computed before the content node is built so the new node gets the current
        // value.
        this.isLtr = isLtrOrVertical();
        attachFallbackContent();
        // The content node is created only once. A later attach reuses it, and only the fallback
        // node is re-attached.
        if (this.content == null) {
            LayoutStrategy strategy = this.layoutStrategy;
            ScrollEffect effect = this.isVertical ? this.verticalLayoutInfo : this.horizontalLayoutInfo;
            ScrollState state = this.scrollState;
            Orientation currentOrientation = this.orientation;
            boolean edgeAlignment = this.useEdgeAlignment;
            boolean ltr = this.isLtr;
            DensityInfo densityInfo = this.density;
            InsetValues insetValues = this.insets;
            // The constructor takes the same values as update but in a different order: insets
            // come before the scroll state, and edge alignment comes before the direction flag.
            ScrollContentNode node = new ScrollContentNode(effect, insetValues, state, densityInfo, currentOrientation, strategy, edgeAlignment, ltr);
            attachContent(node);
            this.content = node;
        }
    }

    @Override
    public final void onDetach() {
        // Only the fallback node is detached here. The content node stays in this.content for
        // reuse on the next attach.
        DelegatableNode current = this.attachedContent;
        if (current != null) {
            detachContent(current);
        }
    }

    @Override
    public final void onLayoutDirectionChanged() {
        boolean ltr = isLtrOrVertical();
        // Work is done only when the result actually flips. The method re-runs applyLayoutParams
        // with the stored fields so the content node receives the new direction.
        if (this.isLtr != ltr) {
            this.isLtr = ltr;
            ScrollEffect effect = this.isVertical ? this.verticalLayoutInfo : this.horizontalLayoutInfo;
            applyLayoutParams(effect, this.insets, this.scrollState, this.density, this.orientation, this.layoutStrategy, this.isVertical, this.useEdgeAlignment);
        }
    }

    public final boolean isLtrOrVertical() {
        LayoutDirection direction;
        // Before attach there is no layout node, so the direction is taken as Ltr.
        if (this.isAttached) {
            direction = BitmapScaler.requireLayoutNode(this).layoutDirection;
        } else {
            direction = LayoutDirection.Ltr;
        }
        // Only Rtl with horizontal orientation gives false. For example, Rtl with Vertical gives
        // true, and Ltr with Horizontal gives true.
        return direction != LayoutDirection.Rtl || this.orientation == Orientation.Vertical;
    }

    public final void attachFallbackContent() {
        DelegatableNode current = this.attachedContent;
        // If a fallback node is already tracked, it is re-attached only when its node is detached,
        // and no new one is chosen.
        if (current != null) {
            if (!((EffectNode) current).node.isAttached) {
                attachContent(current);
                return;
            }
            return;
        }
        if (this.isVertical) {
            // In vertical mode, a read-observation callback is registered on this node before the
            // effect is looked up.
            NodeObservation.observeReads(this, new NodeCallback(this, 25));
        }
        ScrollEffect linkNode = this.isVertical ? this.verticalLayoutInfo : this.horizontalLayoutInfo;
        if (linkNode != null) {
            EffectNode fallbackContent = linkNode.effectNode;
            // attachedContent is recorded only when this method attaches the node. An effect node
            // that is already attached leaves it null.
            if (!fallbackContent.node.isAttached) {
                attachContent(fallbackContent);
                this.attachedContent = fallbackContent;
            }
        }
    }

    public final void applyLayoutParams(ScrollEffect layoutInfo, InsetValues newInsets, ScrollState newScrollState, DensityInfo newDensity, Orientation newOrientation, LayoutStrategy newStrategy, boolean vertical, boolean edgeAlignment) {
        this.layoutStrategy = newStrategy;
        this.orientation = newOrientation;
        // These two flags record what changed, because the fields are overwritten before the
        // rebuild decision.
        boolean verticalChanged = true;
        if (this.isVertical != vertical) {
            this.isVertical = vertical;
        } else {
            verticalChanged = false;
        }
        boolean horizontalChanged = true;
        // The incoming layoutInfo is always compared with and stored into horizontalLayoutInfo,
        // whatever the vertical flag says.
        if (!StringUtil2.areEqual(this.horizontalLayoutInfo, layoutInfo)) {
            this.horizontalLayoutInfo = layoutInfo;
        } else {
            horizontalChanged = false;
        }
        // The fallback content is rebuilt when the orientation flips or the horizontal info changes while horizontal.
        if (verticalChanged || (horizontalChanged && !vertical)) {
            // The old fallback node is detached and cleared first, so attachFallbackContent picks
            // a fresh one instead of re-attaching the old one.
            DelegatableNode attachment = this.attachedContent;
            if (attachment != null) {
                detachContent(attachment);
            }
            this.attachedContent = null;
            attachFallbackContent();
        }
        this.useEdgeAlignment = edgeAlignment;
        this.scrollState = newScrollState;
        this.density = newDensity;
        this.insets = newInsets;
        // The direction is recomputed after the orientation is stored, because Vertical forces the
        // result to true.
        boolean isLtrOrVertical = isLtrOrVertical();
        this.isLtr = isLtrOrVertical;
        ScrollContentNode content = this.content;
        // Before the first attach there is no content node. The stored fields are then used when
        // onAttach builds it.
        if (content != null) {
            content.update(this.isVertical ? this.verticalLayoutInfo : this.horizontalLayoutInfo, this.insets, this.scrollState, this.density, this.orientation, this.layoutStrategy, this.useEdgeAlignment, isLtrOrVertical);
        }
    }

    @Override
    public final void onSettingsChanged() {
        // Reads the current value of the settings local for this node, and acts only when it
        // differs from the cached copy.
        EffectSettings newSettings = (EffectSettings) StringUtil2.currentValueOf(this, EffectLocals.settingsLocal);
        if (!StringUtil2.areEqual(newSettings, this.settings)) {
            this.settings = newSettings;
            // After the vertical effect is cleared, the attachFallbackContent call below attaches
            // nothing in vertical mode, because it finds null.
            this.verticalLayoutInfo = null;
            DelegatableNode attachment = this.attachedContent;
            if (attachment != null) {
                detachContent(attachment);
            }
            this.attachedContent = null;
            attachFallbackContent();
            ScrollContentNode content = this.content;
            if (content != null) {
                LayoutStrategy strategy = this.layoutStrategy;
                Orientation currentOrientation = this.orientation;
                ScrollEffect effect = this.isVertical ? this.verticalLayoutInfo : this.horizontalLayoutInfo;
                boolean edgeAlignment = this.useEdgeAlignment;
                boolean ltr = this.isLtr;
                ScrollState state = this.scrollState;
                DensityInfo densityInfo = this.density;
                // The content node gets the effect picked after the reset, which is null in
                // vertical mode.
                content.update(effect, this.insets, state, densityInfo, currentOrientation, strategy, edgeAlignment, ltr);
            }
        }
    }
}

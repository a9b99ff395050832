/*
 * Modifier element describing a gesture through its state, axis, enabled flag, interaction
 * tracker, start and stop callbacks and reverse flag, which it creates and updates a GestureNode
 * from. create copies every field into a fresh node. update copies them into an existing node and
 * calls refresh once, with a flag telling whether state, axis or reverse changed. equals and
 * hashCode both cover all eight fields.
 */
package unnamed;

public final class LayoutElement extends FocusModifierElement {
    /**
     * One shared inspector instance is passed to every node on both create and refresh.
     */
    public static final Filter DEFAULT_INSPECTOR = new Filter(7);
    public final GestureState state;
    public final ScrollAxis orientation;
    public final boolean enabled;
    public final InteractionTracker interaction;
    public final boolean startImmediately;
    public final GestureCallback onStarted;
    public final GestureCallback onStopped;
    public final boolean reverse;

    public LayoutElement(GestureState gestureState, ScrollAxis axis, boolean z, InteractionTracker tracker, boolean z2, StartCallback startCallback, GestureCallback stopCallback, boolean z3) {
        this.state = gestureState;
        this.orientation = axis;
        this.enabled = z;
        this.interaction = tracker;
        this.startImmediately = z2;
        this.onStarted = startCallback;
        this.onStopped = stopCallback;
        this.reverse = z3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LayoutElement layoutElement = (LayoutElement) obj;
        if (!ObjectChecks.areEqual(this.state, layoutElement.state) || this.orientation != layoutElement.orientation || this.enabled != layoutElement.enabled || !ObjectChecks.areEqual(this.interaction, layoutElement.interaction) || this.startImmediately != layoutElement.startImmediately || !ObjectChecks.areEqual(this.onStarted, layoutElement.onStarted) || !ObjectChecks.areEqual(this.onStopped, layoutElement.onStopped) || this.reverse != layoutElement.reverse) {
            return false;
        }
        return true;
    }

    @Override
    public final LayoutNodeCoordinator create() {
        // enabled, interaction and axis go through the constructor; the remaining fields are set
        // directly afterwards.
        GestureNode node = new GestureNode(DEFAULT_INSPECTOR, this.enabled, this.interaction, this.orientation);
        node.state = this.state;
        node.orientation = this.orientation;
        node.startImmediately = this.startImmediately;
        node.onStarted = this.onStarted;
        node.onStopped = this.onStopped;
        node.reverse = this.reverse;
        return node;
    }

    @Override
    public final void update(LayoutNodeCoordinator layoutNodeCoordinator) {
        GestureNode node = (GestureNode) layoutNodeCoordinator;
        GestureState oldState = node.state;
        GestureState newState = this.state;
        // z becomes true only when state, orientation or reverse differ from the node's current
        // values; enabled and interaction are handed to refresh on every update.
        boolean z = false;
        if (!ObjectChecks.areEqual(oldState, newState)) {
            node.state = newState;
            z = true;
        }
        ScrollAxis oldAxis = node.orientation;
        ScrollAxis newAxis = this.orientation;
        if (oldAxis != newAxis) {
            node.orientation = newAxis;
            z = true;
        }
        boolean z2 = this.reverse;
        if (node.reverse != z2) {
            node.reverse = z2;
            z = true;
        }
        // Callbacks and startImmediately are overwritten without touching z, so changing only
        // these never raises the flag passed to refresh.
        node.onStarted = this.onStarted;
        node.onStopped = this.onStopped;
        node.startImmediately = this.startImmediately;
        // newAxis is the element's axis, which matches node.orientation after the step above.
        node.refresh(DEFAULT_INSPECTOR, this.enabled, this.interaction, newAxis, z);
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in the order equals checks them, with multiplier 31; a null interaction
        // tracker counts as 0.
        int hashCode = this.state.hashCode() * 31;
        ScrollAxis axis = this.orientation;
        int mixed = HashUtils.mixBoolean((axis.hashCode() + hashCode) * 31, 31, this.enabled);
        InteractionTracker tracker = this.interaction;
        return Boolean.hashCode(this.reverse) + ((this.onStopped.hashCode() + ((this.onStarted.hashCode() + HashUtils.mixBoolean((mixed + (tracker != null ? tracker.hashCode() : 0)) * 31, 31, this.startImmediately)) * 31)) * 31);
    }
}

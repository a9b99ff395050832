/*
 * Holds a scene's detected content and framing choices as final fields compared by value, with
 * equals, hashCode and toString each covering all nine fields. The full constructor stores its
 * arguments unchanged; the flag constructor swaps in defaults picked by a bitmask and always
 * passes null portrait evidence.
 */
package unnamed;

import java.util.List;

/**
 * Immutable description of a scene: the people, anchors and face found in it,
 * together with the framing flags, recommendation, portrait evidence and facing.
 */
public final class Scene {
    public final List people;
    public final List anchors;
    public final PoseBox face;
    public final boolean reliable;
    public final boolean group;
    public final boolean preferThirds;
    public final Recommendation2 recommended;
    public final PortraitEvidence portraitEvidence;
    public final SwipeDirection facing;

    // Each set bit of i makes the matching argument take its default; portraitEvidence is always null here.
    public Scene(List people, List anchors, PoseBox face, boolean reliable, boolean group, boolean preferThirds, Recommendation2 recommended, SwipeDirection facing, int i) {
        // Example: i = 5 sets bits 1 and 4, so people becomes EmptyList.INSTANCE and face becomes
        // null while the other arguments pass through; bit 128 has no effect.
        this((i & 1) != 0 ? EmptyList.INSTANCE : people, (i & 2) != 0 ? EmptyList.INSTANCE : anchors, (i & 4) != 0 ? null : face, (i & 8) != 0 ? false : reliable, (i & 16) != 0 ? false : group, (i & 32) != 0 ? false : preferThirds, (i & 64) != 0 ? null : recommended, (PortraitEvidence) null, (i & 256) != 0 ? SwipeDirection.NONE : facing);
    }

    public final PoseBox getFace() {
        return this.face;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Scene)) {
            return false;
        }
        Scene scene = (Scene) other;
        // recommended and facing are compared with ==, and the remaining object fields through
        // ObjectsUtil.areEqual.
        return ObjectsUtil.areEqual(this.people, scene.people) && ObjectsUtil.areEqual(this.anchors, scene.anchors) && ObjectsUtil.areEqual(this.face, scene.face) && this.reliable == scene.reliable && this.group == scene.group && this.preferThirds == scene.preferThirds && this.recommended == scene.recommended && ObjectsUtil.areEqual(this.portraitEvidence, scene.portraitEvidence) && this.facing == scene.facing;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 between steps; null
        // face, recommendation and evidence add 0 instead of calling hashCode.
        int result = HashUtils.combineList(this.anchors, this.people.hashCode() * 31, 31);
        PoseBox poseBox = this.face;
        int e = HashUtils.combineBoolean(HashUtils.combineBoolean(HashUtils.combineBoolean((result + (poseBox == null ? 0 : poseBox.hashCode())) * 31, 31, this.reliable), 31, this.group), 31, this.preferThirds);
        Recommendation2 recommendation2 = this.recommended;
        int hashCode = (e + (recommendation2 == null ? 0 : recommendation2.hashCode())) * 31;
        PortraitEvidence portraitEvidence = this.portraitEvidence;
        // facing is added last without a further multiply; people and facing are dereferenced
        // directly, so a null in either makes this throw NullPointerException.
        return this.facing.hashCode() + ((hashCode + (portraitEvidence != null ? portraitEvidence.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "Scene(people=" + this.people + ", anchors=" + this.anchors + ", face=" + this.face + ", reliable=" + this.reliable + ", group=" + this.group + ", preferThirds=" + this.preferThirds + ", recommended=" + this.recommended + ", portraitEvidence=" + this.portraitEvidence + ", facing=" + this.facing + ")";
    }

    /**
     * References are stored as given and the lists are not copied here, so a caller that later
     * changes a list also changes this scene.
     */
    public Scene(List people, List anchors, PoseBox face, boolean reliable, boolean group, boolean preferThirds, Recommendation2 recommended, PortraitEvidence portraitEvidence, SwipeDirection facing) {
        this.people = people;
        this.anchors = anchors;
        this.face = face;
        this.reliable = reliable;
        this.group = group;
        this.preferThirds = preferThirds;
        this.recommended = recommended;
        this.portraitEvidence = portraitEvidence;
        this.facing = facing;
    }
}

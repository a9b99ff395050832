/*
 * Immutable value holding a source crop, a final crop, an optional expected face, a conservative
 * flag, a required method and an optional framing. copy builds a new Plan in which two mask bits
 * decide whether finalCrop and framing keep their old values. equals and hashCode both cover all
 * six fields, so equal plans hash alike.
 */
package unnamed;

public final class Plan {
    public final PoseBox sourceCrop;
    public final PoseBox finalCrop;
    public final ApertureInfo expectedFace;
    public final boolean conservative;
    public final Recommendation2 method;
    public final PresetItem framing;

    public Plan(PoseBox sourceCrop, PoseBox finalCrop, ApertureInfo expectedFace, boolean conservative, Recommendation2 method, PresetItem framing) {
        super();
        // A null method throws a NullPointerException here. sourceCrop and finalCrop are not
        // checked, but equals and hashCode dereference them.
        method.getClass();
        this.sourceCrop = sourceCrop;
        this.finalCrop = finalCrop;
        this.expectedFace = expectedFace;
        this.conservative = conservative;
        this.method = method;
        this.framing = framing;
    }

    /**
     * A set bit 2 keeps the old finalCrop and a set bit 32 keeps the old framing; a clear bit
     * takes the argument. For example, mask 32 with a new crop gives a Plan that differs only in
     * finalCrop. The other four fields always come from plan.
     */
    public static Plan copy(Plan plan, PoseBox finalCrop, PresetItem framing, int mask) {
        PoseBox sourceCrop = plan.sourceCrop;
        if ((mask & 2) != 0) {
            finalCrop = plan.finalCrop;
        }
        ApertureInfo expectedFace = plan.expectedFace;
        boolean conservative = plan.conservative;
        Recommendation2 method = plan.method;
        if ((mask & 32) != 0) {
            framing = plan.framing;
        }
        return new Plan(sourceCrop, finalCrop, expectedFace, conservative, method, framing);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Plan)) {
            return false;
        }
        Plan plan = (Plan) other;
        if (!this.sourceCrop.equals(plan.sourceCrop)) {
            return false;
        }
        if (!this.finalCrop.equals(plan.finalCrop)) {
            return false;
        }
        if (!CameraIdMatcher.areEqual(this.expectedFace, plan.expectedFace)) {
            return false;
        }
        if (this.conservative != plan.conservative) {
            return false;
        }
        // method and framing are compared by identity.
        if (this.method != plan.method) {
            return false;
        }
        if (this.framing != plan.framing) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.sourceCrop.hashCode() * 31;
        PoseBox finalCrop = this.finalCrop;
        result = (finalCrop.hashCode() + result) * 31;
        ApertureInfo expectedFace = this.expectedFace;
        int faceHash;
        // A null face hashes as 0, matching equals, which accepts two nulls through areEqual.
        if (expectedFace == null) {
            faceHash = 0;
        } else {
            faceHash = expectedFace.hashCode();
        }
        result = HashUtils.mixBoolean((faceHash + result) * 31, 31, this.conservative);
        result = (this.method.hashCode() + result) * 31;
        PresetItem framing = this.framing;
        int framingHash;
        if (framing == null) {
            framingHash = 0;
        } else {
            framingHash = framing.hashCode();
        }
        // framing also gets a null-to-0 hash, and the sum is multiplied by 31 once more.
        return (result + framingHash) * 31;
    }

    @Override
    public final String toString() {
        // framingFailure=null is fixed text; the Plan has no such field.
        return "Plan(sourceCrop=" + this.sourceCrop + ", finalCrop=" + this.finalCrop + ", expectedFace=" + this.expectedFace + ", conservative=" + this.conservative + ", method=" + this.method + ", framing=" + this.framing + ", framingFailure=null)";
    }
}

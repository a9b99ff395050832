/*
 * Value type for a fade whose target alpha is fixed at 0.0, so equality, hashing and toString vary
 * only with the wrapped animation spec.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FadeSpec {
    public final CaptureCallback2 animationSpec;

    public FadeSpec(CaptureCallback2 captureCallback2) {
        this.animationSpec = captureCallback2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FadeSpec)) {
            return false;
        }
        FadeSpec fadeSpec = (FadeSpec) obj;
        return Float.compare(0.0F, 0.0F) == 0 && Intrinsics.areEqual(this.animationSpec, fadeSpec.animationSpec);
    }

    /**
     * The hash of the constant alpha times 31 is added to the spec's hash, so fades with equal
     * specs hash equally.
     */
    @Override
    public final int hashCode() {
        return this.animationSpec.hashCode() + (Float.hashCode(0.0F) * 31);
    }

    @Override
    public final String toString() {
        return "Fade(alpha=0.0, animationSpec=" + this.animationSpec + ")";
    }
}

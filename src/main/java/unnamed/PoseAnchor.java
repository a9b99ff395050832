package unnamed;

/**
 * One labelled box from the "anchors" of an AI scene answer (CompatUtils.parseAnchor): the
 * label, "?" when the answer gave none, and the box in 0..1 frame fractions.
 */
public final class PoseAnchor {
    public final String label;
    public final PoseBox box;

    public PoseAnchor(String label, PoseBox box) {
        this.label = label;
        this.box = box;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PoseAnchor)) {
            return false;
        }
        PoseAnchor other = (PoseAnchor) obj;
        return this.label.equals(other.label) && this.box.equals(other.box);
    }

    public final int hashCode() {
        return this.label.hashCode() * 31 + this.box.hashCode();
    }

    public final String toString() {
        return "PoseAnchor(label=" + this.label + ", box=" + this.box + ")";
    }
}

package unnamed;

/**
 * A stored hidden-lens candidate: its camera id, its equivalent focal length and that of the
 * main camera, both in mm.
 */
public final class CameraCandidate {
    public final String id;
    public final float equivFocal;
    public final float mainFocal;

    public CameraCandidate(String id, float equivFocal, float mainFocal) {
        this.id = id;
        this.equivFocal = equivFocal;
        this.mainFocal = mainFocal;
    }
}

package unnamed;

/**
 * A camera's focal length over its sensor's short side (focalX) and long side (focalY), and where
 * the values came from.
 */
public final class FocalIntrinsics {
    public final float focalX;
    public final float focalY;
    public final IntrinsicsSource source;

    public FocalIntrinsics(float focalX, float focalY, IntrinsicsSource source) {
        this.focalX = focalX;
        this.focalY = focalY;
        this.source = source;
    }
}

/*
 * Returns its input unchanged, so the progress stays linear.
 */
package unnamed;

public final class IdentityInterpolator implements Interpolator {
    @Override
    public final float interpolate(float input) {
        return input;
    }
}

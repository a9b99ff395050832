/*
 * Context element built over a DensityProvider, with a shared static MaterialTheme2 initializer.
 */
package unnamed;

public final class FeatureStateHolder extends BaseContextElement {
    public static final MaterialTheme2 initializer = new MaterialTheme2(13);

    public FeatureStateHolder(DensityProvider density) {
        super(density);
    }
}

/*
 * Fixed render defaults: animations, shadows and blur are on, four threads are used, and the
 * policy is RESPECT_PERFORMANCE; the constructor takes no arguments.
 */
package unnamed;

public final class RenderSettings {

	public final boolean enableAnimations;
	public final boolean enableShadows;
	public final boolean enableBlur;
	public final int threadCount;
	public final PerformancePolicy renderMode;

    public RenderSettings() {
		this.enableAnimations = true;
		this.enableShadows = true;
		this.enableBlur = true;
		this.threadCount = 4;
        this.renderMode = PerformancePolicy.RESPECT_PERFORMANCE;
    }
}

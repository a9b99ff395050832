package unnamed;

/**
 * Posted by DispatchFunction kind 10 (the AI style step's progress callback in BeautyPipeline):
 * shows the step's progress, 0 to 0.95, on the illustration pipeline's progress state.
 */
public final class Runnable2 implements Runnable {
    public final float scale;

    public Runnable2(float scale) {
        this.scale = scale;
    }

    @Override
    public final void run() {
        FeatureFlags.progress.setFloatValue(this.scale);
    }
}

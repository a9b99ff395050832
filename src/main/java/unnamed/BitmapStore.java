package unnamed;

import android.graphics.Bitmap;

/**
 * The photo handed to the illustration pipeline (FeatureFlags), kept so the same photo can be
 * worked on again: process starts the pipeline on a photo, reset takes it back to Idle.
 */
public final class BitmapStore {
    /** The photo last handed to process, or null after reset. */
    public static volatile Bitmap bitmap;

    private BitmapStore() {
    }

    /** Starts the pipeline on the photo: it becomes the input, the old output goes, Expanding. */
    public static void process(Bitmap source) {
        bitmap = source;
        FeatureFlags.inputBitmap.setValue(source);
        FeatureFlags.outputBitmap.setValue(null);
        FeatureFlags.progress.setFloatValue(0.0f);
        FeatureFlags.phase.setValue(BitmapPhase.Expanding);
    }

    /** Drops the photo and the pipeline's input and output; the pipeline is Idle again. */
    public static void reset() {
        bitmap = null;
        FeatureFlags.inputBitmap.setValue(null);
        FeatureFlags.outputBitmap.setValue(null);
        FeatureFlags.progress.setFloatValue(0.0f);
        FeatureFlags.phase.setValue(BitmapPhase.Idle);
    }
}

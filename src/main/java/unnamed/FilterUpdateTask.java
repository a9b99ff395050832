/*
 * Runnable that hands a bitmap to FeatureFlags.INSTANCE and advances its phase; kind 0 supplies an
 * input frame and any other kind supplies the output.
 */
package unnamed;

import android.graphics.Bitmap;

public final class FilterUpdateTask implements Runnable {
    public final int kind;
    public final Bitmap frame;

    public FilterUpdateTask(Bitmap frame, int kind) {
        this.kind = kind;
        this.frame = frame;
    }

    @Override
    public final void run() {
        int variant = this.kind;
        Bitmap frame = this.frame;

        switch (variant) {
            case 0: {
                FeatureFlags pipeline = FeatureFlags.INSTANCE;
                BitmapPhase phase = BitmapPhase.Idle;
                // Only from Idle does an input start a new run: the output is cleared, progress
                // set to 0 and the phase set to Expanding. Later inputs during a run just replace
                // inputBitmap.
                if (pipeline.currentPhase() == phase) {
                    pipeline.inputBitmap.setValue(frame);
                    pipeline.outputBitmap.setValue(null);
                    pipeline.progress.setFloatValue(0f);
                    BitmapPhase processing = BitmapPhase.Expanding;
                    pipeline.phase.setValue(processing);
                } else {
                    pipeline.inputBitmap.setValue(frame);
                }
                break;
            }
            default: {
                // A null frame throws here before any state changes.
                frame.getClass();
                FeatureFlags pipeline = FeatureFlags.INSTANCE;
                BitmapPhase phase = BitmapPhase.Idle;
                // Outputs arriving while Idle are dropped; otherwise the frame completes the run
                // with progress 1 and phase Done.
                if (pipeline.currentPhase() != phase) {
                    pipeline.outputBitmap.setValue(frame);
                    pipeline.progress.setFloatValue(1f);
                    BitmapPhase done = BitmapPhase.Done;
                    pipeline.phase.setValue(done);
                }
                break;
            }
        }
    }
}

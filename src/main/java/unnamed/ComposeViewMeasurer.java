/*
 * Measures a ComposeHostView on request. It reads the host's current display density and font
 * scale, bundles them with packed constraints and a callback into a MeasureRequest, and hands that
 * to the shared ViewMeasurer together with the host taken from the bound receiver.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ComposeViewMeasurer extends FunctionReferenceBase implements TriFunction {
    protected ComposeViewMeasurer() {
        super(0, null, null, null, 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is only checked for null; a null value goes to Checks.unexpected and
        // the call yields null.
        if (obj != null) {
            PackedConstraints packedConstraints = (PackedConstraints) obj2;
            CaptureCallback2 captureCallback2 = (CaptureCallback2) obj3;
            ComposeHostView hostView = (ComposeHostView) this.receiver;
            Resources resources = hostView.getContext().getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            float f = displayMetrics.density;
            float f2 = configuration.fontScale;
            DensityInfo densityInfo = new DensityInfo(f, f2);
            // The constraints are passed on still packed in one long.
            long densityMeasurer = packedConstraints.value;
            MeasureRequest measureRequest = new MeasureRequest(densityInfo, densityMeasurer, captureCallback2);
            return ViewMeasurer.instance.measure(hostView, null, measureRequest);
        }
        Checks.unexpected();
        return null;
    }
}

package unnamed;

import java.util.Locale;
import kotlin.jvm.functions.Function1;

/**
 * Getters and value texts of the calibration sliders (PhotoAdjustPanel.defaultAdjustments). A getter
 * takes CalibrationParams and returns the slider's Float; a formatter takes the Float and returns the
 * text shown beside the label. The highlight slider shows the negated stored white level, matching
 * its setter.
 */
public final class ParamAccessor implements Function1 {
    public final int kind;

    public ParamAccessor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CalibrationParams) obj).tint;
            case 1:
                return String.format(Locale.US, "%+.2f", (Float) obj);
            case 2:
                return ((CalibrationParams) obj).sharpen;
            case 3:
                return String.format(Locale.US, "%.2f", (Float) obj);
            case 4:
                return String.format(Locale.US, "%+.1f", (Float) obj);
            case 5:
                return (float) ((CalibrationParams) obj).black;
            case 6:
                return String.format(Locale.US, "%+d", Math.round((Float) obj));
            case 7:
                return (float) -((CalibrationParams) obj).white;
            case 8:
                return String.format(Locale.US, "%+d", Math.round((Float) obj));
            case 9:
                return ((CalibrationParams) obj).gamma;
            case 10:
                return ((CalibrationParams) obj).ev;
            case 11:
                return String.format(Locale.US, "%.2f", (Float) obj);
            default:
                return ((CalibrationParams) obj).contrast;
        }
    }
}

package unnamed;

import java.util.Locale;
import kotlin.jvm.functions.Function1;

/**
 * The remaining calibration slider getters and value texts (see ParamAccessor): 25 contrast text,
 * 26 saturation, 27 saturation text, 28 warmth, 29 warmth text.
 */
public final class ValueAccessor implements Function1 {
    public final int kind;

    public ValueAccessor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 26:
                return ((CalibrationParams) obj).sat;
            case 28:
                return ((CalibrationParams) obj).warmth;
            case 29:
                return String.format(Locale.US, "%+.2f", (Float) obj);
            default:
                return String.format(Locale.US, "%.2f", (Float) obj);
        }
    }
}

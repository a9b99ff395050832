package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Summary entry of one changed calibration slider: its label followed by the value text the slider
 * shows for these params.
 */
public final class AdjustmentFormatter implements Function1 {
    public final CalibrationParams params;
    public final int kind;

    public AdjustmentFormatter(CalibrationParams params, int kind) {
        this.params = params;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        AdjustmentItem item = (AdjustmentItem) obj;
        return item.label + " " + item.formatter.invoke(item.getter.invoke(this.params));
    }
}

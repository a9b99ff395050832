package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One slider of the calibration sheet: its label, range, step and default, how it reads its value
 * from CalibrationParams (getter), writes it back into a copy (setter), shows it (formatter), and an
 * optional hint line under the slider.
 */
public final class AdjustmentItem {
    public final String label;
    public final float min;
    public final float max;
    public final float step;
    public final float defaultValue;
    public final Function1 getter;
    public final Function2 setter;
    public final Function1 formatter;
    public final String hint;

    public AdjustmentItem(String label, float min, float max, float step, float defaultValue, Function1 getter,
            Function2 setter, Function1 formatter, String hint) {
        this.label = label;
        this.min = min;
        this.max = max;
        this.step = step;
        this.defaultValue = defaultValue;
        this.getter = getter;
        this.setter = setter;
        this.formatter = formatter;
        this.hint = hint;
    }
}

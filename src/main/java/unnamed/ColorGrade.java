package unnamed;

import android.content.Context;

/**
 * The colour grade the palette editor has active (the AdjustmentStore filter), with the context
 * the grading runs in. ComparatorFactory.loadActiveGrade hands one out only while a grade is set.
 */
public final class ColorGrade {
    public final Context context;

    public ColorGrade(Context context) {
        this.context = context;
    }
}

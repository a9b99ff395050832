package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Static helpers several screens call under this name.
 */
public final class ComparatorFactory {
    private ComparatorFactory() {
    }

    /** The active palette grade, or null when the filter is the original look (nothing to apply). */
    public static ColorGrade loadActiveGrade(Context context) {
        return AdjustmentStore.isModified() ? new ColorGrade(context) : null;
    }

    /**
     * The bitmap graded with grade (StillGrader, a new bitmap; the source stays as it is). The
     * flag is the still-photo path's (true); StillGrader grades stills and frames alike.
     */
    public static Bitmap applyToBitmap(ColorGrade grade, Bitmap bitmap, boolean still) {
        return StillGrader.applyFilter(grade.context, bitmap);
    }
}

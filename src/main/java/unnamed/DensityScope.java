/*
 * Declares measuring into a Placeable, reading parent data, and min and max intrinsic width and
 * height queries.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

public interface DensityScope {
    Placeable measure(long arg0);

    Object getParentData();

    int maxIntrinsicHeight(int arg0);

    int maxIntrinsicWidth(int arg0);

    int minIntrinsicHeight(int arg0);

    int minIntrinsicWidth(int arg0);
}

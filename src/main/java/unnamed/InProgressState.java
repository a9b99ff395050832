/*
 * Marker state whose string form is "IN_PROGRESS".
 */
package unnamed;

public final class InProgressState extends MathUtils {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}

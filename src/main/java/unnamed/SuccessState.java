/*
 * An instance prints as SUCCESS and adds nothing else to MathUtils.
 */
package unnamed;

public final class SuccessState extends MathUtils {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}

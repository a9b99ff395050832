/*
 * Mixin interface whose default implementation reports FormatType.DEFAULT as the default format.
 */
package unnamed;

public interface DefaultFormatProvider extends FormatProvider {
    default FormatType getDefaultFormat() {
        return FormatType.DEFAULT;
    }
}

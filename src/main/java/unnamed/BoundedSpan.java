/*
 * SpanBase subclass that forwards its source and offset unchanged.
 */
package unnamed;

public final class BoundedSpan extends SpanBase {
    public BoundedSpan(SpanSource source, int offset) {
        super(source, offset);
    }
}

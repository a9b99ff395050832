/*
 * Memoises the most recent offset computed by source.computeOffset and returns it again when the
 * next call repeats first, ctx and second.
 */
package unnamed;

public final class CachedReader implements PositionProvider {
    public LongWrapper lastFirst;
    public av1 lastContext;
    public LongWrapper lastSecond;
    public CachedLong lastResult;
    public final HeaderBuilder source;

    public CachedReader(HeaderBuilder source) {
        this.source = source;
    }

    @Override
    public final long read(ReadRequest type, long first, av1 ctx, long second) {
        // Reuse the last result while all inputs are unchanged.
        CachedLong cached = this.lastResult;
        // A hit needs a stored result, first and second equal under LongWrapper.sameValue, and ctx
        // the very same object; type takes no part in the check.
        if (cached != null && this.lastFirst != null && LongWrapper.sameValue(this.lastFirst.value, first)) {
            if (this.lastContext == ctx) {
                LongWrapper wrapper = this.lastSecond;
                if (wrapper != null && LongWrapper.sameValue(wrapper.value, second)) {
                    return cached.value;
                }
            }
        }

        long computed = source.computeOffset(type, first, ctx, second);
        // A miss replaces all four fields, so only one entry is ever held.
        this.lastFirst = new LongWrapper(first);
        this.lastContext = ctx;
        this.lastSecond = new LongWrapper(second);
        this.lastResult = new CachedLong(computed);

        return computed;
    }
}

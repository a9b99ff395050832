/*
 * Picks a text position for a selection handle each time it is invoked. It takes the word around
 * beginOffset, keeps it within the line given by offsetProvider, and returns the position of the
 * word's start or end through the layout context. Which edge it picks depends on endOffset, on
 * whether the handle is the start handle, and on whether the selection is crossed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SelectionIndexProvider implements Function0 {
    public final LayoutContext source;
    public final int beginOffset;
    public final int endOffset;
    public final Loader2 bounds;
    public final LazyValue offsetProvider;

    public SelectionIndexProvider(LayoutContext source, int beginOffset, int endOffset, Loader2 bounds, LazyValue offsetProvider) {
        this.source = source;
        this.beginOffset = beginOffset;
        this.endOffset = endOffset;
        this.bounds = bounds;
        this.offsetProvider = offsetProvider;
    }

    @Override
    public final Object invoke() {
        int end;
        int chosen;
        Loader2 bounds = this.bounds;
        LayoutContext layoutContext = this.source;
        TextLayoutParams textLayoutParams = (TextLayoutParams) layoutContext.layoutResult;
        // The line is read fresh from offsetProvider on each invoke, and its value must be a
        // Number.
        int line = ((Number) this.offsetProvider.getValue()).intValue();
        boolean isStart = bounds.isStart;
        boolean pickEnd = false;
        boolean crossed = bounds.crossStatus() == CrossStatus.CROSSED;
        // wordBoundary packs the range into one long: the start in the high 32 bits and the end in
        // the low 32 bits.
        long boundary = textLayoutParams.wordBoundary(this.beginOffset);
        TextLineMetrics textLineMetrics = textLayoutParams.lineMetrics;
        int emptyRange = TextRange.EMPTY;
        // Keep the word's start and end on the requested line.
        int start = (int) (boundary >> 32);
        if (textLineMetrics.lineOf(start) != line) {
            // A line index at or beyond lineCount is clamped to the last line, so the start and
            // end taken from the line are always those of an existing line.
            start = line >= textLineMetrics.lineCount ? textLayoutParams.lineStart(textLineMetrics.lineCount - 1) : textLayoutParams.lineStart(line);
        }
        int boundaryEnd = (int) (boundary & 4294967295L);
        if (textLineMetrics.lineOf(boundaryEnd) == line) {
            end = boundaryEnd;
        } else {
            end = line >= textLineMetrics.lineCount ? textLineMetrics.lineEnd(textLineMetrics.lineCount - 1, false) : textLineMetrics.lineEnd(line, false);
        }
        int endOffset = this.endOffset;
        // When one word edge equals endOffset, the other edge is returned at once.
        if (start == endOffset) {
            return layoutContext.positionAt(end);
        }
        if (end == endOffset) {
            return layoutContext.positionAt(start);
        }
        // Example: word 10..15 with beginOffset 12. A start handle on an uncrossed selection (true
        // XOR false) picks the end only if 12 > 15, so it gets 10; an end handle gets 15 because
        // 12 >= 10.
        if (isStart ^ crossed) {
            if (this.beginOffset > end) {
                pickEnd = true;
            }
        } else if (this.beginOffset >= start) {
            pickEnd = true;
        }
        if (pickEnd) {
            chosen = end;
        } else {
            chosen = start;
        }
        return layoutContext.positionAt(chosen);
    }
}

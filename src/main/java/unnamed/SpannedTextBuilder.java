/*
 * Builds styled text as an Appendable. Characters collect in text, every span marker goes into
 * spans with absolute offsets, and openSpans is a stack of markers opened by pushSpan and closed
 * by popSpansTo. toSpanned converts every marker in spans, open or closed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * @noinspection NullableProblems
 */
public final class SpannedTextBuilder implements Appendable {
    public final StringBuilder text;
    public final ArrayList openSpans;
    public final ArrayList spans;

    public SpannedTextBuilder() {
        this.text = new StringBuilder(16);
        this.openSpans = new ArrayList();
        this.spans = new ArrayList();
        new ArrayList();
    }

    public SpannedTextBuilder(AnnotatedText text) {
        this();
        appendSpannedText(text);
    }

    public final void appendSpannedText(AnnotatedText annotatedText) {
        StringBuilder sb = this.text;
        // Span offsets are shifted by the length before the append, so appending "de" with a span
        // from 0 to 2 after "abc" records 3 to 5.
        int start = sb.length();
        sb.append(annotatedText.text);
        List list = annotatedText.spans;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                AnnotatedSpan annotatedSpan = (AnnotatedSpan) list.get(i);
                this.spans.add(new SpanMarker(annotatedSpan.style, annotatedSpan.start + start, annotatedSpan.end + start, annotatedSpan.flags));
            }
        }
    }

    @Override
    public final Appendable append(CharSequence text) {
        if (text instanceof AnnotatedText) {
            appendSpannedText((AnnotatedText) text);
            return this;
        }
        this.text.append(text);
        return this;
    }

    @Override
    public final Appendable append(char c) {
        this.text.append(c);
        return this;
    }

    @Override
    public final Appendable append(CharSequence text, int start, int end) {
        if (text instanceof AnnotatedText) {
            AnnotatedText annotatedText = (AnnotatedText) text;
            // The offset is taken before appending, and the spans that AnnotatedTextSlicer returns
            // for the start-to-end range are shifted by it.
            int offset = this.text.length();
            this.text.append((CharSequence) annotatedText.text, start, end);
            List slice = AnnotatedTextSlicer.slice(annotatedText, start, end, null);
            if (slice != null) {
                int size = slice.size();
                for (int i = 0; i < size; i++) {
                    AnnotatedSpan annotatedSpan = (AnnotatedSpan) slice.get(i);
                    this.spans.add(new SpanMarker(annotatedSpan.style, annotatedSpan.start + offset, annotatedSpan.end + offset, annotatedSpan.flags));
                }
            }
            return this;
        }
        this.text.append(text, start, end);
        return this;
    }

    public final void appendRaw(String str) {
        this.text.append(str);
    }

    public final void popSpansTo(int index) {
        // index must name an open span; an index at or past the stack size goes to
        // Assertions.fail.
        if (index >= this.openSpans.size()) {
            Assertions.fail(index + " should be less than " + this.openSpans.size());
        }
        // Pops spans down to and including index, setting each end to the current length; with
        // three open spans, popSpansTo(1) closes spans 2 and 1 and leaves span 0 open.
        while (this.openSpans.size() - 1 >= index) {
            ArrayList openSpans = this.openSpans;
            if (openSpans.isEmpty()) {
                Assertions.fail("Nothing to pop.");
            }
            ((SpanMarker) openSpans.remove(openSpans.size() - 1)).end = this.text.length();
        }
    }

    public final int pushSpan(SpanStyle spanStyle) {
        // The marker starts at the current length with end 0 until popSpansTo sets it. The same
        // marker sits in both lists, so closing it on the stack updates its entry in spans.
        SpanMarker spanMarker = new SpanMarker(spanStyle, this.text.length(), 0, 12);
        ArrayList openSpans = this.openSpans;
        openSpans.add(spanMarker);
        this.spans.add(spanMarker);
        // The returned stack position is the index to pass to popSpansTo later.
        return openSpans.size() - 1;
    }

    public final AnnotatedText toSpanned() {
        String string = this.text.toString();
        ArrayList spans = this.spans;
        ArrayList result = new ArrayList(spans.size());
        int size = spans.size();
        for (int i = 0; i < size; i++) {
            // Each marker is converted with the final text length as its argument.
            result.add(((SpanMarker) spans.get(i)).toSpan(this.text.length()));
        }
        return new AnnotatedText(string, result);
    }
}

package unnamed;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function0;

/**
 * Kind 4: the text MediaUtils.renderAnnotatedContent lays out when it has links, the link scope's
 * text with its link styles applied, or the plain text when there is no scope.
 */
public final class IndexedPairLambda implements Function0 {
    public final int kind;
    public final TextLinkScope scope;
    public final AnnotatedString text;

    public IndexedPairLambda(int kind, TextLinkScope scope, AnnotatedString text) {
        this.kind = kind;
        this.scope = scope;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        TextLinkScope scope = this.scope;
        if (scope != null) {
            AnnotatedString styled = scope.applyAnnotators$foundation_release();
            if (styled != null) {
                return styled;
            }
        }
        return this.text;
    }
}

package unnamed;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function0;

/**
 * Kind 3: the text MediaUtils.renderAnnotatedContent lays out when it has no links, the text as
 * given.
 */
public final class TextLambda implements Function0 {
    public final AnnotatedString text;
    public final int kind;

    public TextLambda(AnnotatedString text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.text;
    }
}

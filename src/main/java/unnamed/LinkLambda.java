package unnamed;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0: the text layout callback of MediaUtils.renderAnnotatedContent. The link scope keeps the
 * new layout (the link children are measured against it), then the caller's callback gets it.
 */
public final class LinkLambda implements Function1 {
    public final TextLinkScope scope;
    public final Function1 onTextLayout;
    public final int kind;

    public LinkLambda(TextLinkScope scope, Function1 onTextLayout, int kind) {
        this.scope = scope;
        this.onTextLayout = onTextLayout;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        TextLayoutResult layout = (TextLayoutResult) p1;
        if (this.scope != null) {
            this.scope.setTextLayoutResult(layout);
        }
        if (this.onTextLayout != null) {
            this.onTextLayout.invoke(layout);
        }
        return Unit.INSTANCE;
    }
}

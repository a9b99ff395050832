package unnamed;

import androidx.compose.foundation.text.TextLinkScope;

import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 and 1: whether the link children of MediaUtils.renderAnnotatedContent are measured,
 * asked of the link scope; without a scope there is nothing to measure.
 */
public final class LinkScopeLambda implements Function0 {
    public final Object scope;
    public final int kind;

    public LinkScopeLambda(Object scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        TextLinkScope linkScope = (TextLinkScope) this.scope;
        if (linkScope != null) {
            return linkScope.getShouldMeasureLinks().invoke();
        }
        return Boolean.FALSE;
    }
}

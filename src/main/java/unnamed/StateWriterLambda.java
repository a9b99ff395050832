package unnamed;

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes into the state of a text composable in MediaUtils. Kind 2 (renderAnnotatedText): the
 * text shown follows a translation substitution, the substitution while it is showing and the
 * original otherwise. Kind 3 (renderAnnotatedContent): the inline-content placements reported
 * by the text layout.
 */
public final class StateWriterLambda implements Function1 {
    public final MutableState state;
    public final int kind;

    public StateWriterLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        if (this.kind == 2) {
            TextAnnotatedStringNode.TextSubstitutionValue value = (TextAnnotatedStringNode.TextSubstitutionValue) p1;
            this.state.setValue(value.isShowingSubstitution() ? value.getSubstitution() : value.getOriginal());
        } else if (this.state != null) {
            this.state.setValue(p1);
        }
        return Unit.INSTANCE;
    }
}

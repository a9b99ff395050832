package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handlers of the legal-text links on the privacy agreement card: kind 22 opens the privacy
 * policy, kind 23 the user agreement, any other kind closes the open text. The state holds the
 * title of the open text, or null.
 */
public final class LinkClickLambda implements Function0 {
    public static final String PRIVACY_TITLE = "隐私政策";
    public static final String AGREEMENT_TITLE = "用户协议";

    public final MutableState state;
    public final int kind;

    public LinkClickLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 22:
                this.state.setValue(PRIVACY_TITLE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(AGREEMENT_TITLE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}

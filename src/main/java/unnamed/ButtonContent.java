package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The decorated content MediaUtils.renderStyledBox puts in the button surface: the caller's row
 * content in the content colour and label style (ButtonParts.ButtonRow).
 */
public final class ButtonContent implements Function2 {
    public final long contentColor;
    public final PaddingValues contentPadding;
    public final Function3 content;

    public ButtonContent(long contentColor, PaddingValues contentPadding, Function3 content) {
        this.contentColor = contentColor;
        this.contentPadding = contentPadding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ButtonParts.ButtonRow(contentColor, contentPadding, content, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Holds the arguments of one ImagePickerPlaceholder call so Compose can run that call again, with
 * the same title, image, modifier and tap handler, when its recompose scope is invalidated.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recompose scope of PhotoAdjustPanel.ImagePickerPlaceholder: runs it again with the same arguments.
 */
public final class PickerPlaceholderScope implements Function2 {
    public final String title;
    public final ImageSource source;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changedFlags;

    public PickerPlaceholderScope(String title, ImageSource source, Modifier modifier, Function0 onClick, int changedFlags) {
        this.title = title;
        this.source = source;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 is set on the saved flags before updateChangedFlags, so the rerun is treated as
        // forced rather than skipped as unchanged.
        PhotoAdjustPanel.ImagePickerPlaceholder(this.title, this.source, this.modifier, this.onClick, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.ui.text.ParagraphIntrinsicsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.Collections;

/**
 * Background text measurement handed to the prefetch executor by MediaUtils.renderAsyncText: the
 * paragraph intrinsics of the text are computed once off the main thread, so the fonts and the
 * layout caches are warm when the text is laid out.
 */
public final class ComposableTask implements Runnable {
    public final TextStyle style;
    public final LayoutDirection direction;
    public final String text;
    public final Density density;
    public final FontFamily.Resolver fontFamilyResolver;
    public final int kind;

    public ComposableTask(TextStyle style, LayoutDirection direction, String text, Density density, FontFamily.Resolver fontFamilyResolver, int kind) {
        this.style = style;
        this.direction = direction;
        this.text = text;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.kind = kind;
    }

    @Override
    public void run() {
        ParagraphIntrinsicsKt.ParagraphIntrinsics(text, TextStyleKt.resolveDefaults(style, direction), Collections.emptyList(), density, fontFamilyResolver, Collections.emptyList())
                .getMaxIntrinsicWidth();
    }
}

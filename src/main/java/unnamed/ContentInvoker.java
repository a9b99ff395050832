/*
 * Holds every argument of one MediaUtils.renderAnnotatedContent call, so the same call can be
 * replayed later with whatever Composer arrives as the first argument of invoke. Each invoke
 * forwards the stored values unchanged, except the two flag words, which pass through IntUtils.i
 * first, and returns Unit.INSTANCE.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final Modifier3 modifier;

    public final AnnotatedText alignment;

    public final Function1 content;

    public final boolean enabled;

    public final Map attributes;

    public final ThemeColor style;

    public final int flags;

    public final boolean selected;

    public final int density;

    public final int layoutFlags;

    public final ShapeProvider shape;

    public final Function1 footer;

    public final int changed;

    public final int changedAux;

    public ContentInvoker(Modifier3 modifier, AnnotatedText alignment, Function1 content, boolean enabled, Map attributes, ThemeColor style, int flags, boolean selected, int density, int layoutFlags, ShapeProvider shape, Function1 footer, int changed, int changedAux) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.content = content;
        this.enabled = enabled;
        this.attributes = attributes;
        this.style = style;
        this.flags = flags;
        this.selected = selected;
        this.density = density;
        this.layoutFlags = layoutFlags;
        this.shape = shape;
        this.footer = footer;
        this.changed = changed;
        this.changedAux = changedAux;
    }

    /**
     * Throws ClassCastException if the first argument is not a Composer, before any rendering
     * starts; changedArg is never read.
     */
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the lowest bit is forced on, so a stored changed of 6 is sent as 7; changedAux goes
        // through as stored.
        int changedFlags = this.changed | 1;
        int changedAuxFlags = this.changedAux;
        // Arguments follow the field order, with the composer and the two flag words appended at
        // the end.
        MediaUtils.renderAnnotatedContent(
                this.modifier,
                this.alignment,
                this.content,
                this.enabled,
                this.attributes,
                this.style,
                this.flags,
                this.selected,
                this.density,
                this.layoutFlags,
                this.shape,
                this.footer,
                composer,
                IntUtils.i(changedFlags),
                IntUtils.i(changedAuxFlags)
        );
        return Unit.INSTANCE;
    }
}

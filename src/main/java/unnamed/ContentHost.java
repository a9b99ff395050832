/*
 * Holds the settings for a text-editing host and applies lists of edit commands to its text state.
 * setContent copies the commands and puts a finish-composing command first. It runs the list
 * through the reader taken from context and passes the resulting value to onContent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ContentHost {

    public final LayoutResult context;

    public final ProgressState measurePolicy;

    public final TextFieldValue rootNode;

    public final boolean debugEnabled;

    public final boolean tracingEnabled;

    public final ThemeState theme;

    public final ClockState clock;

    public final DensityState density;

    public final DirectionState layoutDirection;

    public final MembershipPlanParser defaultStyle;

    public final Function1 onContent;

    public final int sizeLimit;

    public ContentHost(LayoutResult context, ProgressState measurePolicy, TextFieldValue rootNode, boolean debugEnabled, boolean tracingEnabled, ThemeState theme, ClockState clock, DensityState density, DirectionState layoutDirection, Function1 onContent, int sizeLimit) {
        final MembershipPlanParser defaultStyle;
        // defaultStyle is not a constructor argument; every instance takes the shared
        // LayoutModifier.defaultParser.
        defaultStyle = LayoutModifier.defaultParser;
        this.context = context;
        this.measurePolicy = measurePolicy;
        this.rootNode = rootNode;
        this.debugEnabled = debugEnabled;
        this.tracingEnabled = tracingEnabled;
        this.theme = theme;
        this.clock = clock;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.defaultStyle = defaultStyle;
        this.onContent = onContent;
        this.sizeLimit = sizeLimit;
    }

    public final void setContent(final List newContent) {
        final CameraCharacteristicsReader reader = this.context.reader;
        // Copying into a new ArrayList leaves the caller's list unchanged by the insertion below.
        final ArrayList list = new ArrayList((Collection) newContent);
        // Index 0 makes the finish-composing command run before every command from newContent,
        // e.g. [a, b] becomes [finish, a, b].
        list.add(0, new FinishComposingTextCommand());
        final TextFieldValue updated = reader.apply(list);
        this.onContent.invoke(updated);
    }
}

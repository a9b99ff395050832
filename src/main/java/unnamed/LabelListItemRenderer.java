/*
 * Emits one row of a lazy country list. It reads the Country at the given index and shows
 * full-width clickable text made of the flag emoji, the name and the dialing code. content serves
 * as the selection callback. The click action built from it is remembered in the composer and
 * reused across recompositions until the callback or the country changes. The row body runs inside
 * a replace group, or is skipped when the composer reports nothing to redo.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Renders one lazy list item. disc selects country rows (non-zero) or label rows (zero) and
 * decides what items and content hold (the label rows' branch waits in unbuilt-branches/).
 */
public final class LabelListItemRenderer implements Function4 {
    public final int disc;
    public final List items;
    public final kotlin.Function content;

    public LabelListItemRenderer(List items, kotlin.Function content, int disc) {
        this.disc = disc;
        this.items = items;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        int disc = this.disc;
        Unit unit = Unit.INSTANCE;
        List items = this.items;
        Object content = this.content;
        if (disc != 0) {
            LazyItemScope itemScope = (LazyItemScope) scope;
            int itemIndex = ((Number) index).intValue();
            final Composer composerValue = (Composer) composer;
            int changedFlags = ((Number) changed).intValue();
            final Function1 onLabelSelect = (Function1) content;
            int flags = changedFlags;
            // Bits that the caller left unset are filled in by asking the composer whether the
            // scope and the index changed, so the skip test below sees complete information.
            if ((changedFlags & 6) == 0) {
                flags = changedFlags | (composerValue.changed(itemScope) ? 4 : 2);
            }
            if ((changedFlags & 48) == 0) {
                flags |= composerValue.changed(itemIndex) ? 32 : 16;
            }
            // When this returns false, the whole row is skipped with skipToGroupEnd, which keeps
            // the group structure balanced.
            if (composerValue.shouldExecute((flags & 147) != 146, flags & 1)) {
                // items.get throws IndexOutOfBoundsException for an index outside the list.
                final Country option = (Country) items.get(itemIndex);
                composerValue.startReplaceGroup(878857001);
                String region = option.code.toUpperCase(Locale.ROOT);
                ArrayList flagParts = new ArrayList(region.length());
                // Map each letter to its regional indicator symbol to build the flag emoji
                for (int i = 0; i < region.length(); i++) {
                    // For example, "us" becomes U and S: 85+127397 and 83+127397, which are
                    // U+1F1FA and U+1F1F8. Shown together they render as one flag.
                    char[] chars = Character.toChars(region.charAt(i) - -127397);
                    flagParts.add(new String(chars));
                }
                // The text is the joined flag, a space, the name, then " +" and the dialing code,
                // so dialCode "1" ends the row with "+1".
                String text = CollectionUtils.joinToString(flagParts, "", null, null, null, 62) + " "
                        + option.name + " +" + option.dialCode;
                long color = Palette.DEFAULT;
                long fontSize = TextUnitKt.getSp(15);
                Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                // Uses | instead of || so that both changed calls always run, and the composer
                // sees the same sequence of checks on every pass.
                boolean invalid = composerValue.changed(onLabelSelect) | composerValue.changed(option);
                Object onClick = composerValue.rememberedValue();
                // A new CountrySelectAction is made only when an input changed or nothing has been
                // remembered yet; otherwise the stored one is reused.
                if (invalid || onClick == Composer.Companion.getEmpty()) {
                    onClick = new CountrySelectAction(onLabelSelect, option);
                    composerValue.updateRememberedValue(onClick);
                }
                TextViews.text(text,
                        f9.U(ql1.z(15, (Function0) onClick, modifier, null, false),
                                0.0F, 12.0F, 1),
                        color, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerValue, 24960, 0,
                        262120);
                // Closes the group opened by startReplaceGroup; both calls sit on the same branch.
                composerValue.endReplaceGroup();
            } else {
                composerValue.skipToGroupEnd();
            }
        }
        return unit;
    }
}

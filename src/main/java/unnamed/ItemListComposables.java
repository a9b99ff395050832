/*
 * Composable that lays out the items of an annotated text. For each ItemEntry it emits one node
 * carrying a measure policy, a layer, a hash and a modifier, then calls the entry's content with
 * the text between the entry's start and end. Change bits for text and content are worked out from
 * flags. At the end, a block built from the same arguments is stored on the scope that
 * composer.u() returns.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class ItemListComposables {
    public static final ApertureInfo defaultProviders;

    static {
        pz0 emptyList = pz0.a;
        // Built once when the class loads, with pz0.a passed for both arguments.
        defaultProviders = new ApertureInfo(emptyList, emptyList);
    }

    public static final void ItemList(AnnotatedText text, List content, gj0 composer, int flags) {
        int presentChanged;
        composer.e0(-1794596951);
        // When flags carries no bits for text (bits 2 and 4 both clear), they are computed here: 4
        // if composer.f(text) is true, otherwise 2. Bits 16 and 32 play the same role for content.
        if ((flags & 6) == 0) {
            presentChanged = (composer.f(text) ? 4 : 2) | flags;
        } else {
            presentChanged = flags;
        }
        if ((flags & 48) == 0) {
            presentChanged |= composer.h(content) ? 32 : 16;
        }
        int i = presentChanged;
        // (i & 19) != 18 is false only when the text bits read 2, the content bits read 16 and bit
        // 1 is clear. For example, flags 0 with both checks false gives i = 18.
        if (composer.T(i & 1, (i & 19) != 18)) {
            int size = ((Collection) content).size();
            for (int i2 = 0; i2 < size; i2++) {
                ItemEntry itemEntry = (ItemEntry) content.get(i2);
                gd1 itemContent = (gd1) itemEntry.content;
                int i3 = itemEntry.start;
                int i4 = itemEntry.end;
                // The slot value is cast to n62. When it reads ComposerEmpty.EMPTY, ca.d is
                // written with m0 and used instead.
                Object nextSlot = composer.Q();
                if (nextSlot == ComposerEmpty.EMPTY) {
                    nextSlot = ca.d;
                    composer.m0(nextSlot);
                }
                n62 measurePolicy = (n62) nextSlot;
                int hashCode = Long.hashCode(composer.T);
                Layer currentLayer = composer.l();
                Modifier3 modifier = wk4.z(composer, Modifier2.Companion);
                Defaults3.DEFAULT.getClass();
                ElementKey elementKey = ki0.b;
                // Emit one layout node per inline item
                composer.g0();
                if (composer.S) {
                    composer.k(elementKey);
                } else {
                    composer.p0();
                }
                ResultUtils.set(composer, ki0.f, measurePolicy);
                ResultUtils.set(composer, ki0.e, currentLayer);
                ResultUtils.setInt(composer, hashCode, ki0.g);
                ResultUtils.setUnit(composer, ki0.h);
                ResultUtils.set(composer, ki0.d, modifier);
                // start and end must lie within text, since subSequence takes exactly that range.
                itemContent.d(text.subSequence(i3, i4).text, composer, 0);
                composer.p(true);
            }
        } else {
            composer.W();
        }
        ScopeUpdate endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            // The block gets the caller's original flags, not the locally extended i.
            endRestartGroup.block = new ItemListBlock(text, content, flags, 0);
        }
    }
}

/*
 * Composable pair that draws an ImageVector through a painter with an optional tint and content
 * description. ContentPainter works out which arguments changed and substitutes the empty modifier
 * when the default bit is set. It then resolves the vector into a PainterSource and hands off to
 * ContentPainterBody. The body remembers a tint filter and a semantics lambda, falls back to
 * defaultModifier's fixed size when the painter has no finite intrinsic size, and emits a painter
 * layout scaled to fit. Both functions register a lambda that can call them again with the same
 * arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class PainterKt {

    /**
     * Fixed size used by ContentPainterBody when the painter reports no usable intrinsic size.
     */
    public static final Modifier3 defaultModifier = SizeKt.size(ModifierCompanion.INSTANCE, AppUtils.largeSpacing);

    public static final void ContentPainter(final ImageVector painter, final String contentDescription, Modifier3 modifier, final long tint, Composer $composer, int $$changed, final int $$default) {
        int $$dirty;
        $composer.startRestartGroup(-126890956);
        // Each argument has a two-bit slot in $$dirty: painter uses bits 1–2, description 4–5,
        // modifier 7–8 and tint 10–11. When the caller left a slot empty, the composer compares
        // the argument and writes the higher value for changed or the lower value for same.
        if (($$changed & 6) == 0) {
            final int i = $composer.changed(painter) ? 4 : 2;
            $$dirty = i | $$changed;
        } else {
            $$dirty = $$changed;
        }
        if (($$changed & 48) == 0) {
            final int i3 = $composer.changed(contentDescription) ? 32 : 16;
            $$dirty |= i3;
        }
        // Bit 2 of $$default means the caller omitted modifier. Its slot is then filled with 384,
        // so the modifier is never compared, and the empty companion replaces it below.
        final int defaultModifier = $$default & 4;
        if (defaultModifier != 0) {
            $$dirty |= 384;
        } else if (($$changed & 384) == 0) {
            final int i4 = $composer.changed(modifier) ? 256 : 128;
            $$dirty |= i4;
        }
        if (($$changed & 3072) == 0) {
            final int i5 = $composer.changed(tint) ? 2048 : 1024;
            $$dirty |= i5;
        }
        // 1171 keeps bit 0 and the low bit of each slot, and the result equals 1170 only when
        // every slot reads "same" (2|16|128|1024 = 1170). A defaulted modifier (384 & 1171 = 128)
        // also counts as same.
        if ($composer.shouldExecute($$dirty & 1, ($$dirty & 1171) != 1170)) {
            $composer.startDefaults();
            if (($$changed & 1) != 0 && !$composer.getSkipping()) {
                $composer.skipToGroupEnd();
            } else if (defaultModifier != 0) {
                modifier = ModifierCompanion.INSTANCE;
            }
            $composer.endDefaults();
            final PainterSource painter3 = PainterUtils.resolvePainter(painter, $composer);
            // Only the description, modifier and tint slots are forwarded, because the body
            // receives the resolved painter3 instead of the caller's ImageVector.
            ContentPainterBody(painter3, contentDescription, modifier, tint, $composer, $$dirty & 112 | 8 | $$dirty & 896 | $$dirty & 7168);
        } else {
            $composer.skipToGroupEnd();
        }
        final ScopeUpdate scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The lambda captures the arguments and the original flags, so a later restart of this
            // group alone calls ContentPainter again the same way.
            scopeUpdate.block = new PainterRecomposeLambda(painter, contentDescription, modifier, tint, $$changed, $$default);
        }
    }

    public static final void ContentPainterBody(final PainterSource painter, final String contentDescription, Modifier3 modifier, final long tint, Composer $composer, int $$changed) {
        int $$dirty;
        $composer.startRestartGroup(-2142239481);
        if (($$changed & 6) == 0) {
            // Unlike ContentPainter, the body compares the painter by instance.
            final int i = $composer.changedInstance(painter) ? 4 : 2;
            $$dirty = i | $$changed;
        } else {
            $$dirty = $$changed;
        }
        if (($$changed & 48) == 0) {
            final int i3 = $composer.changed(contentDescription) ? 32 : 16;
            $$dirty |= i3;
        }
        if (($$changed & 384) == 0) {
            final int i2 = $composer.changed(modifier) ? 256 : 128;
            $$dirty |= i2;
        }
        if (($$changed & 3072) == 0) {
            final int i2 = $composer.changed(tint) ? 2048 : 1024;
            $$dirty |= i2;
        }
        if ($composer.shouldExecute($$dirty & 1, ($$dirty & 1171) != 1170)) {
            $composer.startDefaults();
            if (($$changed & 1) != 0 && !$composer.getSkipping()) {
                $composer.skipToGroupEnd();
            }
            $composer.endDefaults();
            // The filter is rebuilt when the tint slot says changed, or when the slot was empty
            // and the composer now reports a change. In every other case the remembered filter is
            // reused.
            final boolean tintChanged = ($$dirty & 7168 ^ 3072) > 2048 && $composer.changed(tint) || ($$dirty & 3072) == 2048;
            Object value$iv = $composer.rememberedValue();
            final Object empty = ComposerDefaults.EMPTY;
            if (tintChanged || value$iv == empty) {
                // An unspecified tint remembers null, so no color filter is applied; any other
                // tint becomes a PaintFilter.
                if (ColorValue.sameValue(tint, ColorValue.unspecified)) {
                    value$iv = null;
                } else {
                    value$iv = new PaintFilter(tint, 5);
                }
                $composer.updateRememberedValue(value$iv);
            }
            final PaintFilter colorFilter = (PaintFilter) value$iv;
            final ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier3 semantics;
            // Separate replace groups keep the slot layouts of the two branches apart; a null
            // description adds no semantics.
            if (contentDescription != null) {
                $composer.startReplaceGroup(-536990979);
                // The semantics lambda is rebuilt only when the description slot says changed or
                // nothing is remembered yet.
                final boolean descriptionChanged = ($$dirty & 112) == 32;
                Object value$iv2 = $composer.rememberedValue();
                if (descriptionChanged || value$iv2 == empty) {
                    value$iv2 = new DescriptionSemantics(contentDescription, 4);
                    $composer.updateRememberedValue(value$iv2);
                }
                semantics = SemanticsModifierKt.semantics(companion, false, (Function1) value$iv2);
                $composer.endReplaceGroup(false);
            } else {
                $composer.startReplaceGroup(-536832197);
                $composer.endReplaceGroup(false);
                semantics = companion;
            }
            // the default size applies when the intrinsic size is unspecified or infinite in both dimensions
            Modifier3 sizeModifier;
            if (!SizeUtils.sameSize(painter.intrinsicSize(), 9205357640488583168L)) {
                final long intrinsicSize = painter.intrinsicSize();
                if (!Float.isInfinite(Float.intBitsToFloat((int) (intrinsicSize >> 32)))
                        || !Float.isInfinite(Float.intBitsToFloat((int) (intrinsicSize & 0xffffffffL)))) {
                    sizeModifier = companion;
                } else {
                    sizeModifier = PainterKt.defaultModifier;
                }
            } else {
                sizeModifier = PainterKt.defaultModifier;
            }
            // The size fallback wraps the caller's modifier, the painter is drawn with fit scaling
            // and the remembered filter, and semantics are appended last.
            LayoutFactory.create(OpacityDrawModifier.buildPainter(modifier.then(sizeModifier), painter, null, ContentScales.fit, 0.0f, colorFilter, 22).then(semantics), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        final ScopeUpdate scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new PainterBodyRecomposeLambda(painter, contentDescription, modifier, tint, $$changed);
        }
    }
}

/*
 * Two composables built on Composer restart groups. DialRow shows content for a PointerScope
 * through AnimatedContainers.show, with a remembered semantics lambda. DialPlaceholder draws a
 * fixed-size spacer. Both open a restart group, decide from the change bits whether to run or skip
 * the body, then close the group and register a restart block that calls the function again with
 * the same arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class DialComponents {
    public static final float DIAL_SIZE;

    static {
        // Width used by DialPlaceholder: 25 × 2 / 2.4142137 ≈ 20.71, paired with a height of 25.
        DIAL_SIZE = 25.0F * 2.0F / 2.4142137F;
    }

    public static final void DialRow(PointerScope value, Modifier modifier, long packedValue, Composer composer, int changed) {
        composer.startRestartGroup(1776202187);
        int dirty = (composer.changed(value) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16) | 0x80;
        // Example: with value and modifier unchanged and changed = 0, dirty = 2|16|0x80 = 146, and
        // 146 & 0x93 = 146, so the second argument is false and the body may be skipped; a changed
        // value gives 148, which runs it.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            int resolved;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolved = dirty & ~0x380;
            } else {
                resolved = dirty & ~0x380;
                // Default used when the caller leaves this parameter unset
                packedValue = 9205357640488583168L;
            }
            composer.endDefaults();
            int valueBits = resolved & 0xe;
            int valueChanged = valueBits != 4 ? 0 : 1;
            Object remembered = composer.rememberedValue();
            // The semantics lambda is rebuilt only when the value bits read exactly 4 or nothing
            // is remembered yet; otherwise the stored one is reused.
            if (valueChanged != 0 || remembered == EmptySlot.INSTANCE) {
                remembered = new StateLambda(value, 3);
                composer.updateRememberedValue(remembered);
            }
            Modifier semanticsModifier = SemanticsModifiers.semantics(modifier, false, (Function1) remembered);
            AnimatedContainers.show(value, Placements.center,
                    ComposableLambdas.rememberLambda(-1653527038, new DialContentLambda(packedValue, semanticsModifier), composer),
                    composer, valueBits | 0x1b0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DialRowRestart(value, modifier, packedValue, changed);
        }
    }

    public static final void DialPlaceholder(Modifier modifier, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(694251107);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if (modifierDefault != 0) {
                modifier = EmptyModifier.INSTANCE;
            }
            IntUtils.spacer(composer, DrawModifiers.drawBehind(SizeModifiers.size(modifier, DIAL_SIZE, 25.0F), new DrawLambda(3)));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DialPlaceholderRestart(modifier, changed, defaults, 0);
        }
    }
}

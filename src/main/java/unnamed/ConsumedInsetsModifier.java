/*
 * Composes a restartable group that holds a remembered state holder. While isActive or isConsuming
 * is true, it launches a remembered ActionCoroutine keyed on this instance; otherwise the group
 * stays empty.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ConsumedInsetsModifier {
    public final NodeList handlers = new NodeList(new ConsumerHandler[16]);
    public final ConfigValue isConsuming = CodecUtils.createMutableState(Boolean.FALSE);
    public long version = Long.MIN_VALUE;
    public final ConfigValue isActive = CodecUtils.createMutableState(Boolean.TRUE);

    public final void Content(final int changedMask, Composer composer) {
        composer.startRestartGroup(-318043801);
        // 4 marks this instance as changed and 2 as unchanged; the body is skipped only when the
        // low two bits equal exactly 2.
        final int flags = (composer.changed(this) ? 4 : 2) | changedMask;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            Object value = composer.rememberedValue();
            SettingsProvider empty = ComposerEmpty.EMPTY;
            // The holder is created on the first composition, while the slot still holds the empty
            // marker, and is reused after that.
            if (value == empty) {
                value = CodecUtils.createMutableState(null);
                composer.updateRememberedValue(value);
            }
            final MutableState contentHolder = (MutableState) value;
            if (!(Boolean) this.isActive.getValue() && !(Boolean) this.isConsuming.getValue()) {
                composer.startReplaceableGroup(-151918981);
            } else {
                composer.startReplaceableGroup(-144841960);
                boolean changed = composer.changed(this);
                Object value2 = composer.rememberedValue();
                // Rebuilt only when this instance changed or the slot is still empty, so
                // recomposition keeps the same effect.
                if (changed || value2 == empty) {
                    Object provider = new ActionCoroutine(contentHolder, this, null, 8);
                    composer.updateRememberedValue(provider);
                    value2 = provider;
                }
                AppUtils.rememberLaunchedEffect(composer, (Function2) value2, this);
            }
            // Closes the one replaceable group opened by whichever branch ran.
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope keeps a Block built from this instance and the original mask as
            // its updater.
            endRestartGroup.updater = new Block(this, changedMask, 5);
        }
    }
}

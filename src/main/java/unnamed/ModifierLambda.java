/*
 * A restart lambda that calls a composable again with a stored modifier and content: index 0 calls
 * CallbackUtils.layoutContainer and any other index calls AppLog.contentBox.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 带 modifier 与 content 的可组合函数重组 lambda：
 *   0 CallbackUtils.layoutContainer(modifier, content)；
 *   其它 AppLog.contentBox(modifier, content)。
 * 合成 $changed 由调用处提供。
 */
public final class ModifierLambda extends Lambda implements Function2 {
    public final int switchIndex;
    public final Modifier3 modifier;
    public final Function2 content;
    public final int changed;

    public ModifierLambda(Modifier3 modifier, Function2 content, int changed, int switchIndex) {
        super(2);
        this.switchIndex = switchIndex;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int switchIndex = this.switchIndex;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Function2 content = this.content;
        Modifier3 modifier = this.modifier;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (switchIndex) {
            case 0: {
                // Both branches force the lowest bit of the stored changed mask on and pass it
                // through IntUtils.updateChangedFlags before calling again.
                CallbackUtils.layoutContainer(modifier, content, composer, IntUtils.updateChangedFlags(changed | 1));
                return unit;
            }
            default: {
                AppLog.contentBox(modifier, content, composer, IntUtils.updateChangedFlags(changed | 1));
                return unit;
            }
        }
    }
}

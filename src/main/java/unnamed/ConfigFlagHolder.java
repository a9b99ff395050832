package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * End of a shot's save, called both by the early release and by the saved callback (kind 0): only
 * the first call counts, which the shared flag records.
 */
public final class ConfigFlagHolder implements Function0 {
    public final Ref.BooleanRef flag;
    public final boolean snapCaption;
    public final int kind;

    public ConfigFlagHolder(Ref.BooleanRef flag, boolean snapCaption, int kind) {
        this.flag = flag;
        this.snapCaption = snapCaption;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.flag.element) {
            return Unit.INSTANCE;
        }
        this.flag.element = true;
        Log.d("CaptionBake", "shot finished snapCaption=" + this.snapCaption);
        return Unit.INSTANCE;
    }
}

package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Result callbacks of one shutter press. Kind 1 shows a failure: saving ends, the processing
 * overlay is hidden (its shown-at time goes back to 0), the capture signal drops and the message
 * is toasted. Kinds 8 (saved) and 9 (failed) mark the shot done, log the stage, run the
 * end-of-shot step and then hand the value to the wrapped callback.
 */
public final class SceneOptions implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public SceneOptions(Object screen, Context context, MutableState savingState, MutableState shownAtState, int kind) {
        this.first = screen;
        this.second = context;
        this.third = savingState;
        this.fourth = shownAtState;
        this.kind = kind;
    }

    public SceneOptions(AtomicBoolean done, ExecutorFactory endStep, ElapsedFlagTask stageLog, Function1 callback, int kind) {
        this.first = done;
        this.second = endStep;
        this.third = stageLog;
        this.fourth = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 1: {
                Context context = (Context) this.second;
                ((MutableState) this.third).setValue(Boolean.FALSE);
                ((MutableState) this.fourth).setValue(Long.valueOf(0L));
                CaptureSignals.captureState.setValue(Boolean.FALSE);
                Toast.makeText(context, String.valueOf(value), 0).show();
                return Unit.INSTANCE;
            }
            default: {
                ((AtomicBoolean) this.first).set(true);
                ((Function1) this.third).invoke(this.kind == 8 ? "成功" : "失败：" + value);
                ((Function0) this.second).invoke();
                return ((Function1) this.fourth).invoke(value);
            }
        }
    }
}

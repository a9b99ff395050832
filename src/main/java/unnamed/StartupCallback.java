package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The start callback MultiTaskRunnable kind 8 stores for the camera screen to run once the camera
 * has started: it marks the start state done.
 */
public final class StartupCallback implements Function0 {
    public final Context context;
    public final MutableState state;
    public final Object extra;
    public final int kind;

    public StartupCallback(Context context, MutableState state, Object extra, int kind) {
        this.context = context;
        this.state = state;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

/*
 * Runs as a coroutine body. create copies the captured values into a fresh instance for each
 * start, invoke builds that instance and runs invokeSuspend with Unit, and the body applies the
 * config once.
 */
package unnamed;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The step of AppConfigLoader.fetchConfig that runs on the main thread with the fetched config: the lifetime price
 * becomes AppConfigLoader.defaultPrice, and a closed illustration gate turns collage mode off.
 */
public final class ConfigApplyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int priceYuan;
    public final boolean illustrationEnabled;
    public final Context context;

    public ConfigApplyTask(int priceYuan, boolean illustrationEnabled, Context context, Continuation continuation) {
        super(2, continuation);
        this.priceYuan = priceYuan;
        this.illustrationEnabled = illustrationEnabled;
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the value passed into this resume is a failure, it is rethrown before any state is
        // touched.
        ResultKt.throwOnFailure(result);
        AppConfigLoader.defaultPrice.setIntValue(this.priceYuan);
        // A true gate leaves collage mode as it is; only a false gate changes it.
        if (!this.illustrationEnabled) {
            FeatureFlags.collageMode.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConfigApplyTask(this.priceYuan, this.illustrationEnabled, this.context, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unit is the starting result, so throwOnFailure lets the body run.
        return ((ConfigApplyTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}

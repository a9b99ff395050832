/*
 * Suspend lambda that reports a Boolean to onResult: true when visible holds true or when either
 * forceShow or forceHide is set. invoke makes a fresh copy through create and runs its body once
 * with Unit, returning Unit without suspending.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean forceHide;
    public final Function1 onResult;
    public final boolean forceShow;
    public final MutableState visible;
    public ToggleCollector(Function1 onResult, boolean z, boolean z2, MutableState visible, Continuation continuation) {
        super(2, continuation);
        this.onResult = onResult;
        this.forceShow = z;
        this.forceHide = z2;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // create returns a new instance carrying the same captured fields bound to the given
        // continuation, so each call runs on its own copy. The scope argument is not kept.
        ToggleCollector collector = (ToggleCollector) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, final Continuation continuation) {
        return new ToggleCollector(this.onResult, this.forceShow, this.forceHide, this.visible, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value is a failure result, it is rethrown here before visible is read.
        ResultKt.throwOnFailure(obj);
        // forceHide counts toward true just as forceShow does. For example, visible false,
        // forceShow false and forceHide true gives true.
        Boolean value = (Boolean) this.visible.getValue() || this.forceShow || this.forceHide;
        this.onResult.invoke(value);
        return Unit.INSTANCE;
    }
}

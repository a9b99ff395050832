package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Switches from the stamp picker to the date picker (CameraStateAction kind 4 launches it with kind
 * 19): the full bars collapse and the stamp picker closes at once; once they are gone the date
 * picker opens.
 */
public final class DerivedStateFactory extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState fullBarsExpanded;
    public final MutableState showStampPicker;
    public final MutableState showDatePicker;
    public final int kind;
    public int label;

    public DerivedStateFactory(MutableState fullBarsExpanded, MutableState showStampPicker, MutableState showDatePicker, Continuation continuation, int kind) {
        super(2, continuation);
        this.fullBarsExpanded = fullBarsExpanded;
        this.showStampPicker = showStampPicker;
        this.showDatePicker = showDatePicker;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DerivedStateFactory) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DerivedStateFactory(fullBarsExpanded, showStampPicker, showDatePicker, continuation, kind);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure($result);
                fullBarsExpanded.setValue(Boolean.FALSE);
                showStampPicker.setValue(Boolean.FALSE);
                label = 1;
                // The picker sheet opens only after the closing one has left the screen.
                Object waited = DelayKt.delay(250L, this);
                if (waited == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return waited;
                }
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        showDatePicker.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

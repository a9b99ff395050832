package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks shared by several screens; index selects the callback.
 * 6: a calibration slider moved (first the AdjustmentItem, second the CalibrationParams state, which
 * gets the params its setter returns for the new value).
 * 8: the result of a manual update check (first the context, second what runs when it is done).
 * 13: the filter panel's list (first the filters, second what a member-only filter runs), as LazyListScope content.
 */
public final class FaceCallback implements Function1 {
    public final int index;
    public final Object first;
    public final Object second;

    public FaceCallback(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (index) {
            case 6: {
                MutableState paramsState = (MutableState) second;
                paramsState.setValue(((AdjustmentItem) first).setter.invoke(paramsState.getValue(), argument));
                return Unit.INSTANCE;
            }
            case 8: {
                Context context = (Context) first;
                ResultStatus status = (ResultStatus) argument;
                // A newer version shows through UpdateChecker.updateState; the other two outcomes
                // are told in a toast.
                if (status == ResultStatus.UP_TO_DATE) {
                    Toast.makeText(context, "\u5df2\u662f\u6700\u65b0", Toast.LENGTH_SHORT).show();
                } else if (status == ResultStatus.FAILED) {
                    Toast.makeText(context, "\u7248\u672c\u68c0\u67e5\u5931\u8d25", Toast.LENGTH_SHORT).show();
                }
                ((Function0) second).invoke();
                return Unit.INSTANCE;
            }
            case 9:
                // The settings sheet's effect on its view (first the view, second the context). Its
                // body is not in the sources: it registers nothing, so its dispose has nothing to undo.
                return (DisposableEffectResult) () -> { };
            case 13:
                CameraPanelPartsKt.filterItems((LazyListScope) argument, (List) first, (Function0) second);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("FaceCallback " + index);
        }
    }
}

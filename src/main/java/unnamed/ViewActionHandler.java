/*
 * Function1 whose behavior is chosen by kind. Kind 0 runs the given Function0 now when called on
 * the looper of the host view's handler, and otherwise posts it to that handler. Kinds 1 and 2
 * invalidate the host's action mode or its content rect, if an action mode exists. Any other kind
 * finishes the host controller and returns a DismissCallback for the host.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewActionHandler implements Function1 {
    public final int kind;
    public final ActionModeHolder host;

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {

            case 0: {
                final Function0 callback = (Function0) p1;

                View view = host.view;
                Handler handler = view.getHandler();
                // A detached view has no handler, so the comparison is null against myLooper(). On
                // a thread without a looper the callback runs inline. On a looper thread it is not
                // posted, because handler2 is also null.
                boolean onSameThread = (handler != null ? handler.getLooper() : null) == Looper.myLooper();
                if (onSameThread) {
                    callback.invoke();
                } else {
                    Handler handler2 = view.getHandler();

                    if (handler2 != null) {
                        handler2.post(new Function0Runnable(callback, 2));
                    }
                }
                return Unit.INSTANCE;
            }

            case 1: {

                ActionMode actionMode = host.actionMode;
                if (actionMode != null) {
                    actionMode.invalidate();
                }
                return Unit.INSTANCE;
            }

            case 2: {

                ActionMode actionMode = host.actionMode;

                if (actionMode != null) {
                    actionMode.invalidateContentRect();
                }

                return Unit.INSTANCE;
            }

            default: {

                LifecycleScope lifecycleScope = (LifecycleScope) p1;

                host.controller.finish();
                return new DismissCallback(
                        host, 4);
            }
        }
    }

    public ViewActionHandler(ActionModeHolder actionModeHolder, int i) {
        this.kind = i;

        this.host = actionModeHolder;
    }
}

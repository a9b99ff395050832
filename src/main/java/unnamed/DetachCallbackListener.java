/*
 * Runs a one-shot callback when a view leaves its window: on detach it first unregisters itself
 * from the stored view, so later detaches of that view do not call the callback again.
 */
package unnamed;

import android.view.View;

public final class DetachCallbackListener implements View.OnAttachStateChangeListener {
    public DetachCallbackListener(View view, DetachCallback detachCallback) {
        this.response = view;
        this.callback = detachCallback;
    }

    public final View response;

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        this.response.removeOnAttachStateChangeListener(this);
        this.callback.onDetached();
    }

    public final DetachCallback callback;
}

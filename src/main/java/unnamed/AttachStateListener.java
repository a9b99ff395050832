/*
 * Reacts to a view being attached to or detached from its window, with the action picked by kind
 * and applied to target. Kind 0 keeps a ConfigCallbackHolder's component callbacks registered on
 * the application context while the view is attached, and uses the holder's flag to pair each
 * register with one unregister. Kind 1 acts only on detach: it disposes a ComposeHostView's
 * content unless an ancestor is tagged as a pooling container. Any other kind, also on detach,
 * removes this listener and cancels a CancellableJob.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.obbeto.mola.R;

import java.util.Iterator;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Selects the branch in both callbacks; target must be the type that branch casts to, or a
     * ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    public AttachStateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onAttach(View view) {
    }

    private final void onDetach(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0: {
                ConfigCallbackHolder holder = (ConfigCallbackHolder) this.target;
                Context context = view.getContext();
                // The flag makes a repeated attach a no-op, so the callbacks are not registered
                // twice before a detach clears it.
                if (!holder.callbacksRegistered) {
                    context.getApplicationContext().registerComponentCallbacks(holder.componentCallbacks);
                    holder.callbacksRegistered = true;
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                ConfigCallbackHolder holder = (ConfigCallbackHolder) obj;
                Context context = view.getContext();
                if (holder.callbacksRegistered) {
                    context.getApplicationContext().unregisterComponentCallbacks(holder.componentCallbacks);
                    holder.callbacksRegistered = false;
                    return;
                }
                return;
            }
            case 1: {
                ComposeHostView hostView = (ComposeHostView) obj;
                ViewParent parent = hostView.getParent();
                // Walk up the parent chain; keep the content if any ancestor is a pooling container
                Iterator iterator = (parent == null ? NoElementsSequence.INSTANCE
                        : new SeededSequence(new Finisher(parent, 27), ParentStep.INSTANCE, 2)).iterator();
                while (true) {
                    // The loop ends here only when no ancestor carried a true tag, which includes
                    // a view with no parent.
                    if (!iterator.hasNext()) {
                        hostView.disposeContent();
                        return;
                    }
                    ViewParent it = (ViewParent) iterator.next();
                    if (it instanceof View) {
                        View parentView = (View) it;
                        Object tag = parentView.getTag(R.id.is_pooling_container_tag);
                        // A missing tag, or a tag that is not a Boolean, counts as false.
                        Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
                        if (bool != null ? bool.booleanValue() : false) {
                            return;
                        }
                    }
                }
            }
            default: {
                // The listener is removed first so it gets no later events for this view, and then
                // the job is cancelled with a null cause.
                view.removeOnAttachStateChangeListener(this);
                ((CancellableJob) obj).cancel(null);
                return;
            }
        }
    }
}

/*
 * Sets a View's mouse pointer icon from a ChildRegistrarHandler, using the system icon type
 * carried by a SystemPointerIcon.
 */
package unnamed;

import android.content.Context;
import android.view.PointerIcon;
import android.view.View;

public final class PointerIconManager {
    public static final PointerIconManager INSTANCE = new PointerIconManager();

    public final void applyPointerIcon(View view, ChildRegistrarHandler pointerIcon) {
        Context context = view.getContext();
        // Any handler that is not a SystemPointerIcon falls back to type 1000, which is
        // PointerIcon.TYPE_DEFAULT.
        PointerIcon icon = pointerIcon instanceof SystemPointerIcon
                ? PointerIcon.getSystemIcon(context, ((SystemPointerIcon) pointerIcon).type)
                : PointerIcon.getSystemIcon(context, 1000);
        // If the view already shows an equal icon, it is not set again.
        if (ObjectsUtil.areEqual(view.getPointerIcon(), icon)) {
            return;
        }
        view.setPointerIcon(icon);
    }
}

package com.obbeto.mola;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The root views of every window on screen (the activity and its dialogs), read from the platform's window list. */
final class WindowRoots {
    private WindowRoots() {
    }

    @SuppressWarnings("unchecked")
    static List<View> all() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Method instance = global.getMethod("getInstance");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance.invoke(null)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

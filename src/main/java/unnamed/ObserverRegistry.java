/*
 * Maps reflective observer methods to lifecycle events and calls them. The constructor inverts the
 * given method-to-event map into a list of methods per event. dispatch invokes one such list on a
 * target object, choosing the arguments by each method's kind.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry {
    public final HashMap eventsByHandler;
    public final HashMap handlersByEvent;

    public ObserverRegistry(HashMap hashMap) {
        this.eventsByHandler = hashMap;
        this.handlersByEvent = new HashMap();
        // HashMap iteration order sets the list order, so the order of methods within one event is
        // not fixed.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            LifecycleEvent event = (LifecycleEvent) entry.getValue();
            List list = (List) this.handlersByEvent.get(event);
            if (list == null) {
                list = new ArrayList();
                this.handlersByEvent.put(event, list);
            }
            list.add((ObserverMethod) entry.getKey());
        }
    }

    public static void dispatch(List list, CameraBinding cameraBinding, LifecycleEvent lifecycleEvent, Object obj) {
        // A null list, meaning no methods are registered for the event, does nothing.
        if (list != null) {
            // The list is walked from the end, so the method added last for an event is called
            // first.
            for (int size = list.size() - 1; size >= 0; size--) {
                ObserverMethod onceObservedMethod = (ObserverMethod) list.get(size);
                Method method = onceObservedMethod.method;
                try {
                    // Kind 0 takes no arguments, kind 1 takes the CameraBinding, and kind 2 takes
                    // the binding and the event. Any other kind is skipped without notice.
                    int i = onceObservedMethod.kind;
                    if (i != 0) {
                        if (i != 1) {
                            if (i == 2) {
                                method.invoke(obj, cameraBinding, lifecycleEvent);
                            }
                        } else {
                            method.invoke(obj, cameraBinding);
                        }
                    } else {
                        method.invoke(obj, (Object[]) null);
                    }
                } catch (InvocationTargetException e) {
                    ErrorReporter.logError("Failed to call observer method", e.getCause());
                    throw new RuntimeException("Failed to call observer method", e.getCause());
                } catch (IllegalAccessException e2) {
                    ErrorReporter.logException(e2);
                    throw new RuntimeException(e2);
                }
            }
        }
    }
}

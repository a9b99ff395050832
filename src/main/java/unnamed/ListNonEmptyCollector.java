/*
 * Collects an event flow into a list of currently open items and publishes whether that list is
 * non-empty. Mode 0 tracks animation start and stop events. Any other mode adds image frames and
 * removes the frames carried by preview and capture events.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ListNonEmptyCollector implements FlowCollector {
    public final int n;
    public final ArrayList items;
    public final MutableState size;

    public ListNonEmptyCollector(ArrayList arrayList, MutableState mutableState, int i) {
        this.n = i;
        this.items = arrayList;
        this.size = mutableState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.n) {
            default:
                AnimationSpec event = (AnimationSpec) obj;
                boolean z = event instanceof ImageFrame;
                Object obj2 = this.items;
                if (z) {
                    ((ArrayList) obj2).add(event);
                } else if (event instanceof PreviewFrame) {
                    ((ArrayList) obj2).remove(((PreviewFrame) event).frame);
                } else if (event instanceof CaptureFrame) {
                    ((ArrayList) obj2).remove(((CaptureFrame) event).frame);
                }
                // Recomputed after every event, including events that matched no branch, so the
                // state matches the list after each emit.
                this.size.setValue(Boolean.valueOf(!((ArrayList) obj2).isEmpty()));
                return Unit.INSTANCE;
            case 0:
                AnimationSpec event2 = (AnimationSpec) obj;
                boolean z2 = event2 instanceof AnimationStarted;
                Object obj3 = this.items;
                if (z2) {
                    ((ArrayList) obj3).add(event2);
                } else if (event2 instanceof AnimationStopped) {
                    ((ArrayList) obj3).remove(((AnimationStopped) event2).animation);
                }
                this.size.setValue(Boolean.valueOf(!((ArrayList) obj3).isEmpty()));
                return Unit.INSTANCE;
        }
    }
}

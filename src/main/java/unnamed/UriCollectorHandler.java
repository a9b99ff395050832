/*
 * Installs one of three pointer gesture detectors on a PointerInputScope, with caseId fixed by the
 * constructor used. Case 0 handles taps with a camera and bitmap callback, case 1 selects a range
 * of media Uris with a long-press drag, and case 2 handles taps with a CollectLambda over six
 * state holders. The untyped fields left, midleft, midright and right hold different types per
 * case, and invoke casts them back. Each branch returns COROUTINE_SUSPENDED when the detector
 * suspends and Unit once it finishes.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class UriCollectorHandler implements PointerInputEventHandler {
    /**
     * 0, 1 or 2, fixed by the constructor that built this handler.
     */
    public final int caseId;
    public final Object left;
    public final Object midleft;
    public final StateHolder firstState;
    public final StateHolder secondState;
    public final Object midright;
    public final Object right;

    public UriCollectorHandler(CameraController left, BitmapSource midleft, StateHolder firstState, StateHolder secondState, StateHolder midright, MutableIntState right) {
        this.caseId = 0;
        this.left = left;
        this.midleft = midleft;
        this.firstState = firstState;
        this.secondState = secondState;
        this.midright = midright;
        this.right = right;
    }

    /** Selects every item between the anchor index and {@code index}, on top of the initial selection. */
    public static final void processFilter(Ref.IntRef supportsPhotoMeetHd, Set motionInput, Ref.ObjectRef result, List photos, int index) {
        // Example: anchor 5, index 2 and initial selection {A} give startIndex 2 and endIndex 5,
        // so the set becomes A plus the Uris of items 2 through 5. Indices with no item are
        // skipped.
        int startIndex = Math.min(supportsPhotoMeetHd.element, index);
        int endIndex = Math.max(supportsPhotoMeetHd.element, index);
        // Clearing first lets the selection shrink when the drag moves back toward the anchor.
        motionInput.clear();
        motionInput.addAll((Collection) result.element);
        if (startIndex <= endIndex) {
            while (true) {
                MediaItem mediaItem = (MediaItem) CollectionUtils.getOrNull(startIndex, photos);
                if (mediaItem != null) {
                    Uri uri = mediaItem.uri;
                    if (!motionInput.contains(uri)) {
                        motionInput.add(uri);
                    }
                }
                if (startIndex == endIndex) {
                    return;
                }
                startIndex++;
            }
        }
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        int i = this.caseId;
        Object unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object right = this.right;
        Object midleft = this.midleft;
        Object left = this.left;
        Object midright = this.midright;
        switch (i) {
            case 0: {
                CameraController cameraController = (CameraController) left;
                BitmapSource bitmapSource = (BitmapSource) midleft;
                StateHolder state = (StateHolder) midright;
                MutableIntState illustrateQuota = (MutableIntState) right;
                // BiFunctionAdapter variant 0 receives the controller, the bitmap source, this
                // scope and all four state values.
                Object o = Coroutines.detectTaps(pointerInputScope, null, null, null,
                        new BiFunctionAdapter(cameraController, bitmapSource, pointerInputScope, this.firstState, secondState, state, illustrateQuota, 0),
                        continuation, 7);
                return o == coroutineSingletons ? o : unit;
            }
            case 1: {
                // anchor starts at -1 and initialSelection as an empty set. Both are Ref objects
                // shared by the start, end, cancel and drag callbacks, so a value one of them
                // writes is seen by the others.
                Ref.IntRef anchor = new Ref.IntRef();
                anchor.element = -1;
                Ref.ObjectRef initialSelection = new Ref.ObjectRef();
                initialSelection.element = EmptySet.INSTANCE;
                Set uriSet = (Set) left;
                LazyGridState fxState = (LazyGridState) midleft;
                List list = (List) midright;
                StateHolder first = this.firstState;
                BiFunctionAdapter onStart = new BiFunctionAdapter(initialSelection, uriSet, anchor, first, secondState, fxState, list, 3);
                CoroutineScope coroutineScope = (CoroutineScope) right;
                // End and cancel use the same RangeSelectLambda as variants 0 and 1, both reading
                // the shared anchor.
                RangeSelectLambda onEnd = new RangeSelectLambda(anchor, coroutineScope, first, 0);
                RangeSelectLambda onCancel = new RangeSelectLambda(anchor, coroutineScope, first, 1);
                // The drag callback gets the anchor, grid state, item list, target set and initial
                // selection.
                ComposeLambda onDrag = new ComposeLambda(anchor, fxState, list, uriSet, initialSelection, 2);
                Object o = PointerGestures.detectDragsAfterLongPress(pointerInputScope, onStart, onEnd, onCancel, onDrag, continuation);
                if (o != coroutineSingletons) {
                    o = unit;
                }
                return o == coroutineSingletons ? o : unit;
            }
            default: {
                StateHolder state = (StateHolder) midright;
                StateHolder state1 = (StateHolder) left;
                StateHolder state2 = (StateHolder) midleft;
                StateHolder state3 = (StateHolder) right;
                // CollectLambda receives the holders in this class's third constructor's argument
                // order: firstState, secondState, midright, left, midleft, right.
                Object o = Coroutines.detectTaps(pointerInputScope, null, null, null,
                        new CollectLambda(this.firstState, secondState, state, state1, state2, state3, 3), continuation, 7);
                return o == coroutineSingletons ? o : unit;
            }
        }
    }

    /**
     * Stores its third to sixth arguments in midright, left, midleft and right; invoke's default
     * branch reads them back in the same order.
     */
    public UriCollectorHandler(StateHolder firstState, StateHolder secondState, StateHolder midright, StateHolder left, StateHolder midleft, StateHolder right) {
        this.caseId = 2;
        this.firstState = firstState;
        this.secondState = secondState;
        this.midright = midright;
        this.left = left;
        this.midleft = midleft;
        this.right = right;
    }

    public UriCollectorHandler(Set left, StateHolder firstState, StateHolder secondState, LazyGridState midleft, List midright, CoroutineScope right) {
        this.caseId = 1;
        this.left = left;
        this.firstState = firstState;
        this.secondState = secondState;
        this.midleft = midleft;
        this.midright = midright;
        this.right = right;
    }
}

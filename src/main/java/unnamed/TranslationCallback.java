/*
 * Answers the platform's view translation callbacks for a Compose view by switching the
 * content-capture translation mode and calling each translatable semantics node's own actions.
 * Show sets the translated mode and turns on nodes whose translation state is false. Hide sets the
 * original mode and turns off nodes whose state is true. Clear sets the original mode and runs the
 * clear action on every node that has any translation state. All three walk the translatable-node
 * map with the same group scan and return true.
 */
package unnamed;

import android.view.View;
import android.view.translation.ViewTranslationCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TranslationCallback implements ViewTranslationCallback {
    /**
     * Shared instance; the class keeps no state of its own.
     */
    public static final TranslationCallback instance = new TranslationCallback();

    @Override
    public final boolean onClearTranslation(View view) {
        // The view must be an AndroidComposeView, or the cast throws.
        ContentCaptureHolder contentCaptureManager$ui = ((AndroidComposeView) view).getContentCaptureManager$ui();
        contentCaptureManager$ui.translationMode = TranslationMode.SHOW_ORIGINAL;
        IntObjectMap translatableNodes = contentCaptureManager$ui.getTranslatableNodes();
        Object[] objArr = translatableNodes.values;
        // The control array holds one byte per slot and eight slots per long. The scan stops at
        // index length, which is the second-to-last word.
        long[] jArr = translatableNodes.control;
        // A control array shorter than two words gives a negative length and skips the scan.
        int length = jArr.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                // Words that fail this mask test are skipped without looking at their slots.
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Gives 8 slots for every word before the last and 7 for the last. When i
                    // equals length, i - length is 0, ~0 is -1, and -1 >>> 31 is 1. Before that,
                    // the difference is negative, its complement is non-negative, and the shift
                    // gives 0.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    int i3 = 0;
                    while (i3 < i2) {
                        // A low byte under 128 marks a filled slot. That slot's value is at index
                        // i * 8 + i3 in the values array.
                        if ((255 & j) < 128) {
                            SemanticsPropertyMap properties = ((SemanticsEntry) objArr[(i << 3) + i3]).node.config.properties;
                            SemanticsPropertyKey semanticsPropertyKey = SemanticsKeys.translationState;
                            Object action = null;
                            Object obj = properties.get(semanticsPropertyKey);
                            if (obj == null) {
                                obj = null;
                            }
                            // Any translation state, true or false, qualifies for clearing. Nodes
                            // without a clear action are passed over.
                            if (obj != null) {
                                Object obj2 = properties.get(SemanticsActions.clearTranslation);
                                if (obj2 != null) {
                                    action = obj2;
                                }
                                SemanticsAction semanticsAction = (SemanticsAction) action;
                                if (semanticsAction != null) {
                                    Function0 function0 = (Function0) semanticsAction.action;
                                    if (function0 != null) {
                                        function0.invoke();
                                    }
                                }
                            }
                        }
                        // Moves the next slot's byte into the low position.
                        j >>= 8;
                        i3++;
                    }
                    // A partial group means the last word has just been scanned, so the walk ends.
                    if (i2 != 8) {
                        return true;
                    }
                }
                if (i == length) {
                    return true;
                }
                i++;
            }
        }
        return true;
    }

    @Override
    public final boolean onHideTranslation(View view) {
        ContentCaptureHolder contentCaptureManager$ui = ((AndroidComposeView) view).getContentCaptureManager$ui();
        // The mode is set before any node is visited; the walk is the same as in
        // onClearTranslation.
        contentCaptureManager$ui.translationMode = TranslationMode.SHOW_ORIGINAL;
        IntObjectMap translatableNodes = contentCaptureManager$ui.getTranslatableNodes();
        Object[] objArr = translatableNodes.values;
        long[] jArr = translatableNodes.control;
        int length = jArr.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    int i3 = 0;
                    while (i3 < i2) {
                        if ((255 & j) < 128) {
                            SemanticsPropertyMap properties = ((SemanticsEntry) objArr[(i << 3) + i3]).node.config.properties;
                            SemanticsPropertyKey semanticsPropertyKey = SemanticsKeys.translationState;
                            Object action = null;
                            Object obj = properties.get(semanticsPropertyKey);
                            if (obj == null) {
                                obj = null;
                            }
                            // Only nodes that are currently translated are switched back, through
                            // their setTranslation action with false.
                            if (ObjectsUtil.areEqual(obj, Boolean.TRUE)) {
                                Object obj2 = properties.get(SemanticsActions.setTranslation);
                                if (obj2 != null) {
                                    action = obj2;
                                }
                                SemanticsAction semanticsAction = (SemanticsAction) action;
                                if (semanticsAction != null) {
                                    Function1 function12 = (Function1) semanticsAction.action;
                                    if (function12 != null) {
                                        function12.invoke(Boolean.FALSE);
                                    }
                                }
                            }
                        }
                        j >>= 8;
                        i3++;
                    }
                    if (i2 != 8) {
                        return true;
                    }
                }
                if (i == length) {
                    return true;
                }
                i++;
            }
        }
        return true;
    }

    @Override
    public final boolean onShowTranslation(View view) {
        ContentCaptureHolder contentCaptureManager$ui = ((AndroidComposeView) view).getContentCaptureManager$ui();
        // The translated mode is set first, then the map is walked as in onClearTranslation.
        contentCaptureManager$ui.translationMode = TranslationMode.SHOW_TRANSLATED;
        IntObjectMap translatableNodes = contentCaptureManager$ui.getTranslatableNodes();
        Object[] objArr = translatableNodes.values;
        long[] jArr = translatableNodes.control;
        int length = jArr.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    int i3 = 0;
                    while (i3 < i2) {
                        if ((255 & j) < 128) {
                            SemanticsPropertyMap properties = ((SemanticsEntry) objArr[(i << 3) + i3]).node.config.properties;
                            SemanticsPropertyKey semanticsPropertyKey = SemanticsKeys.translationState;
                            Object action = null;
                            Object obj = properties.get(semanticsPropertyKey);
                            if (obj == null) {
                                obj = null;
                            }
                            // Only nodes that are showing original text are switched, with true. A
                            // missing state or action leaves the node alone.
                            if (ObjectsUtil.areEqual(obj, Boolean.FALSE)) {
                                Object obj2 = properties.get(SemanticsActions.setTranslation);
                                if (obj2 != null) {
                                    action = obj2;
                                }
                                SemanticsAction semanticsAction = (SemanticsAction) action;
                                if (semanticsAction != null) {
                                    Function1 function12 = (Function1) semanticsAction.action;
                                    if (function12 != null) {
                                        function12.invoke(Boolean.TRUE);
                                    }
                                }
                            }
                        }
                        j >>= 8;
                        i3++;
                    }
                    if (i2 != 8) {
                        return true;
                    }
                }
                if (i == length) {
                    return true;
                }
                i++;
            }
        }
        return true;
    }
}

/*
 * Handles the result of saving a photo. It clears the saving flag, runs
 * EditorState.applyPendingEdits and the onRecordStart callback, logs the outcome and shows a short
 * toast. The saved Uri and style are stored in the pending states for a later caption bake, but
 * only when caption snapping is on, the editor's conflictState is false and the style isn't NONE.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class CaptionBakeSaveCallback implements Function1 {
    public final Function0 onRecordStart;
    public final boolean snapCaption;
    public final CameraController editorState;
    public final CaptionStyle captionStyle;
    public final Context context;
    public final MutableState savingState;
    public final MutableState pendingUri;
    public final MutableState pendingStyle;

    public CaptionBakeSaveCallback(Function0 onRecordStart, boolean snapCaption, CameraController editorState,
            CaptionStyle captionStyle, Context context, MutableState savingState, MutableState pendingUri,
            MutableState pendingStyle) {
        this.onRecordStart = onRecordStart;
        this.snapCaption = snapCaption;
        this.editorState = editorState;
        this.captionStyle = captionStyle;
        this.context = context;
        this.savingState = savingState;
        this.pendingUri = pendingUri;
        this.pendingStyle = pendingStyle;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument is cast straight to Uri. String.valueOf below turns a null Uri into "null"
        // for the log.
        Uri savedUri = (Uri) value;
        savingState.setValue(Boolean.FALSE);
        EditorState.applyPendingEdits();
        onRecordStart.invoke();
        boolean isLiveCapture = editorState.conflictState;
        String uriText = String.valueOf(savedUri);
        Log.d("CaptionBake", "onSaved uri=" + uriText + " snapCaption=" + snapCaption + " live=" + isLiveCapture
                + " style=" + captionStyle);
        // Remember the saved photo so the caption can be baked into it
        if (snapCaption && !editorState.conflictState && captionStyle != CaptionStyle.NONE) {
            pendingUri.setValue(savedUri);
            pendingStyle.setValue(captionStyle);
            Log.d("CaptionBake", "onSaved RECORD target uri=" + savedUri + " style=" + captionStyle);
        }
        // The toast is shown on every call, whether or not a caption target was recorded.
        Toast.makeText(context, "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c", Toast.LENGTH_SHORT).show();
        // Unit is returned because Function1 requires a result.
        return Unit.INSTANCE;
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.util.Log;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Result of the photo picker on the calibration sheet. The picked image is decoded off the main
 * thread; kind 0 stores it as the stock-camera sample (sourceState), kind 1 as the Mola sample
 * (originalState), and the preview tab switches to the picked sample. A cancelled pick (null)
 * changes nothing.
 */
public final class PickResultCallback implements Function1 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState sourceState;
    public final MutableState originalState;
    public final MutableState selectedIndex;
    public final Context context;

    public PickResultCallback(int kind, CoroutineScope scope, MutableState sourceState, MutableState originalState,
            MutableState selectedIndex, Context context) {
        this.kind = kind;
        this.scope = scope;
        this.sourceState = sourceState;
        this.originalState = originalState;
        this.selectedIndex = selectedIndex;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        if (uri == null) {
            return Unit.INSTANCE;
        }
        Dispatchers.getIO().dispatch(this.scope.getCoroutineContext(), () -> {
            try {
                Bitmap bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(this.context.getContentResolver(), uri),
                        (decoder, info, source) -> decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE));
                (this.kind == 0 ? this.sourceState : this.originalState).setValue(new ImageSource(bitmap));
                this.selectedIndex.setValue(this.kind);
            } catch (Exception e) {
                Log.w("PhotoAdjustPanel", "picked image could not be decoded", e);
            }
        });
        return Unit.INSTANCE;
    }
}

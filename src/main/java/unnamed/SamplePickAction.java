package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Click on a sample slot of the calibration screen: opens the photo picker of that slot (kind 0 the
 * stock-camera sample, kind 1 the Mola sample) for the media type the holder carries.
 */
public final class SamplePickAction implements Function0 {
    public final ManagedActivityResultLauncher launcher;
    public final Ref.ObjectRef mediaType;
    public final int kind;

    public SamplePickAction(ManagedActivityResultLauncher launcher, Ref.ObjectRef mediaType, int kind) {
        this.launcher = launcher;
        this.mediaType = mediaType;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.launcher.launch(new PickVisualMediaRequest.Builder().setMediaType((ActivityResultContracts.PickVisualMedia.VisualMediaType) this.mediaType.element).build(), null);
        return Unit.INSTANCE;
    }
}

package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.location.Location;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 turns night boost off. Any other kind builds a CameraSnapshot of the current capture
 * settings, or returns null when all settings are at their defaults.
 */
public final class CameraStateSupplier implements Function0 {
    public final int kind;
    public final CameraController controller;
    public final Context context;

    public CameraStateSupplier(CameraController cameraController, Context context, int i) {
        this.kind = i;
        this.controller = cameraController;
        this.context = context;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CameraController cameraController = this.controller;
                Context context = this.context;
                // The flag is set before the exposure bias is reset. A toast length of 0 is the
                // short duration.
                cameraController.nightBoostDisabled = true;
                cameraController.resetExposureBias();
                Toast.makeText(context, "已关闭夜间提亮", 0).show();
                return Unit.INSTANCE;
            }
            default: {
                CameraController cameraController = this.controller;
                Context context = this.context;
                boolean torchOn = cameraController.torchOn;
                BitmapUtils bitmapUtils = BitmapUtils.INSTANCE;
                CaptionStyle parseStyle = BitmapUtils.parseStyle(cameraController.cameraLabel);
                boolean hasCaption = parseStyle != CaptionStyle.NONE;
                boolean releasing = cameraController.releasing;
                CameraSnapshot noSnapshot = null;
                LocationSupplier locationSupplier;
                Location location;
                // Location, the frame processor and the last switch time are gathered only when
                // the label parses to a caption style other than NONE. Otherwise they stay null or
                // 0.
                if (hasCaption && (locationSupplier = cameraController.locationSupplier) != null) {
                    location = (Location) locationSupplier.invoke();
                } else {
                    location = null;
                }
                CameraParams cameraParams = hasCaption ? cameraController.frameProcessor : null;
                long lastSwitchMs = hasCaption ? cameraController.lastSwitchMs : 0L;
                FaceResultHolder faceResultHolder = new FaceResultHolder(0);
                EditorState editorState = EditorState.INSTANCE;
                String str = EditorState.defaultAspectRatio;
                // A zoom up to 1.001 counts as unzoomed, which tolerates float error around 1.0.
                float floatValue = ((Number) cameraController.zoomScaleState.getValue()).floatValue();
                RectF cropRectValue;
                RectF rectF;
                // The crop is copied, so later changes to the editor's rect don't reach this
                // snapshot. It is skipped in debug mode and before the crop phase is Ready.
                if (!cameraController.debugEnabled && EditorState.getState() == CropPhase.Ready && (cropRectValue = EditorState.getCropRect()) != null) {
                    rectF = new RectF(cropRectValue);
                } else {
                    rectF = null;
                }
                ContextInfo contextInfo;
                if ((Boolean) cameraController.autoExposureLock.getValue()) {
                    contextInfo = ComparatorUtils.loadInfo(context);
                } else {
                    contextInfo = null;
                }
                int outputFormat = cameraController.outputFormat;
                boolean featureAvailable = DeviceQuirks.INSTANCE.isFeatureAvailable();
                // No snapshot is needed when everything is at its default
                return !ObjectsUtil.equal(str, "3:4") || torchOn || hasCaption || rectF != null || !(floatValue <= 1.001f) || contextInfo != null || !featureAvailable
                        ? new CameraSnapshot(contextInfo, str, floatValue, rectF, outputFormat, torchOn, hasCaption, faceResultHolder, context, location, cameraParams, lastSwitchMs, releasing, parseStyle) : noSnapshot;
            }
        }
    }
}

package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.location.Location;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 turns night boost off (the camera screen's moon). Any other kind builds a CameraSnapshot
 * of the current capture settings, or returns null when all settings are at their defaults.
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
        }
        // The other kinds' CameraSnapshot is in unbuilt-branches/unnamed/CameraStateSupplier.java.
        return null;
    }
}

/*
 * Answers one of three camera queries for owner, chosen by the mode fixed at construction. Mode 0
 * reports whether the available capabilities include value 9. Mode 1 returns the largest output
 * size by area. Any other mode returns the high-speed video sizes as a list, and every result is
 * returned as a plain Object.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class CameraSizeQuery implements Function0 {
    public final int mode;
    public final CameraFeatures owner;

    public CameraSizeQuery(CameraFeatures cameraFeatures, int i) {
        this.mode = i;
        this.owner = cameraFeatures;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        CameraFeatures cameraFeatures = this.owner;
        switch (i) {
            case 0:
                // A null capability array counts as unsupported, so mode 0 returns false.
                int[] iArr = (int[]) cameraFeatures.characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                boolean z = false;
                if (iArr != null) {
                    for (int capability : iArr) {
                        // 9: constrained high-speed video capability
                        if (capability == 9) {
                            z = true;
                            break;
                        }
                    }
                }
                return z;
            case 1:
                Size size = null;
                List list = (List) cameraFeatures.outputSizes.getValue();
                // An empty size list is turned into null, so mode 1 returns null and never reaches
                // the no-element error.
                if (((Collection) list).isEmpty()) {
                    list = null;
                }
                if (list != null) {
                    Iterator it = ((Iterable) list).iterator();
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (it.hasNext()) {
                            int largest = SizeUtils.area((Size) next);
                            do {
                                Object next2 = it.next();
                                int area = SizeUtils.area((Size) next2);
                                // The strict comparison keeps the earliest size on ties; for
                                // 640x480 (307200) followed by 1920x1080 (2073600), the second
                                // size wins.
                                if (largest < area) {
                                    next = next2;
                                    largest = area;
                                }
                            } while (it.hasNext());
                        }
                        size = (Size) next;
                    } else {
                        ErrorReporter.throwNoSuchElement();
                    }
                }
                return size;
            default:
                // When getHighSpeedVideoSizes returns null, pz0.a is returned in its place, so the
                // result is never null.
                Size[] highSpeedVideoSizes = ((StreamConfigurationMap) ((cy2) cameraFeatures.characteristics.c().a).b).getHighSpeedVideoSizes();
                return highSpeedVideoSizes != null ? ArrayUtils.asList(highSpeedVideoSizes) : pz0.a;
        }
    }
}

package com.vivo.external_livephoto;

import com.vivo.external_livephoto.utils.MotionPhotoUtils;

/**
 * Device capability checks behind VivoLivePhoto's static entry points.
 */
public class DeviceSupport {

    /**
     * Supported when the device declares live photo support in ro.vivo.camera.livephoto.support.
     */
    public static boolean deviceSupportLivePhoto() {
        return MotionPhotoUtils.SUPPORT > 0;
    }
}

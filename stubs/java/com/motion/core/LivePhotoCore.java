/*
 * Stands in for com.motion.core.LivePhotoCore, the system's motion photo core, which is not
 * served. Only the member the live photo utilities call is here.
 */
package com.motion.core;

public class LivePhotoCore {
    /**
     * Whether live photos are to be written and read in the generic motion photo format. No
     * motion photo core is installed here, so the answer is no, as when the class is missing.
     *
     * @return false
     */
    public static boolean useMotionPhoto() {
        return false;
    }
}

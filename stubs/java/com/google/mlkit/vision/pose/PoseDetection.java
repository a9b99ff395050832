// Stands in for ML Kit's com.google.mlkit.vision.pose.PoseDetection (ML Kit is not served): hands out the pose
// detector stand-in.
package com.google.mlkit.vision.pose;

import com.google.mlkit.vision.pose.defaults.PoseDetectorOptions;

public class PoseDetection {
    private PoseDetection() {
    }

    public static PoseDetector getClient(PoseDetectorOptions options) {
        return new PoseDetector(options);
    }
}

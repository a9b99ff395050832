// Stands in for ML Kit's com.google.mlkit.vision.pose.Pose (ML Kit is not served): the landmarks found in one image.
package com.google.mlkit.vision.pose;

import java.util.List;

public class Pose {
    private final List<PoseLandmark> landmarks;

    public Pose(List<PoseLandmark> landmarks) {
        this.landmarks = landmarks;
    }

    public List<PoseLandmark> getAllPoseLandmarks() {
        return landmarks;
    }

    /** The landmark of this type, or null when it was not found. */
    public PoseLandmark getPoseLandmark(int type) {
        for (PoseLandmark landmark : landmarks) {
            if (landmark.getLandmarkType() == type) {
                return landmark;
            }
        }
        return null;
    }
}

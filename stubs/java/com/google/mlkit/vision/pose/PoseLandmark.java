// Stands in for ML Kit's com.google.mlkit.vision.pose.PoseLandmark (ML Kit is not served): one body point, its type
// (the numbers ML Kit gives them), where it lies in the image and how likely it is inside the frame.
package com.google.mlkit.vision.pose;

import android.graphics.PointF;

public class PoseLandmark {
    public static final int LEFT_SHOULDER = 11;
    public static final int RIGHT_SHOULDER = 12;
    public static final int LEFT_KNEE = 25;
    public static final int RIGHT_KNEE = 26;
    public static final int LEFT_ANKLE = 27;
    public static final int RIGHT_ANKLE = 28;
    public static final int LEFT_HEEL = 29;
    public static final int RIGHT_HEEL = 30;

    private final int type;
    private final PointF position;
    private final float inFrameLikelihood;

    public PoseLandmark(int type, PointF position, float inFrameLikelihood) {
        this.type = type;
        this.position = position;
        this.inFrameLikelihood = inFrameLikelihood;
    }

    public int getLandmarkType() {
        return type;
    }

    public PointF getPosition() {
        return position;
    }

    public float getInFrameLikelihood() {
        return inFrameLikelihood;
    }
}

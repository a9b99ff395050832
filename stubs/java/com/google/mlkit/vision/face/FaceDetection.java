// Stands in for ML Kit's com.google.mlkit.vision.face.FaceDetection (ML Kit is not served): hands out
// the face detector stand-in.
package com.google.mlkit.vision.face;

public class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient() {
        return new FaceDetector(null);
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}

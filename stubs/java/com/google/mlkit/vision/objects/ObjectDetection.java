// Stands in for ML Kit's com.google.mlkit.vision.objects.ObjectDetection (ML Kit is not served): hands
// out the object detector stand-in.
package com.google.mlkit.vision.objects;

import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions;

public class ObjectDetection {
    private ObjectDetection() {
    }

    public static ObjectDetector getClient(ObjectDetectorOptions options) {
        return new ObjectDetector(options);
    }
}

// Stands in for ML Kit's com.google.mlkit.vision.objects.ObjectDetector (ML Kit is not served; no served
// package detects objects): every image gives a finished task with no objects.
package com.google.mlkit.vision.objects;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions;

import java.util.ArrayList;
import java.util.List;

public class ObjectDetector {
    private final ObjectDetectorOptions options;

    ObjectDetector(ObjectDetectorOptions options) {
        this.options = options;
    }

    public Task<List<DetectedObject>> process(InputImage image) {
        return Tasks.forResult(new ArrayList<DetectedObject>());
    }
}

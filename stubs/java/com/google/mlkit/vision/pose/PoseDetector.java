// Stands in for ML Kit's com.google.mlkit.vision.pose.PoseDetector (ML Kit is not served; no served package detects
// poses): every image gives a finished task with a pose of no landmarks.
package com.google.mlkit.vision.pose;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.pose.defaults.PoseDetectorOptions;

import java.util.ArrayList;

public class PoseDetector {
    private final PoseDetectorOptions options;

    PoseDetector(PoseDetectorOptions options) {
        this.options = options;
    }

    public Task<Pose> process(InputImage image) {
        return Tasks.forResult(new Pose(new ArrayList<PoseLandmark>()));
    }
}

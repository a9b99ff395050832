// Stands in for ML Kit's com.google.mlkit.vision.face.Face (ML Kit is not served): a detected face's box.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;

    public Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    /** The head's turn left or right; the stand-in sees faces straight on. */
    public float getHeadEulerAngleY() {
        return 0f;
    }
}

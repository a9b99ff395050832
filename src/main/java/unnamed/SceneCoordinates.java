/*
 * Maps normalized coordinates between a source frame and a stage of given aspect ratio, as an
 * aspect-fill crop. The constructor derives one scale per axis, at least 1, so only the axis where
 * the frame is relatively wider or taller is stretched. toScene multiplies offsets from the 0.5
 * centre by that scale, toSource divides them back, and mapRect runs a box's two corners through
 * toScene.
 */
package unnamed;

public final class SceneCoordinates {
    public final int frameW;
    public final int frameH;
    public final float stageAspect;
    public final float scaleX;
    public final float scaleY;

    public SceneCoordinates(float stageAspect, int frameW, int frameH) {
        this.frameW = frameW;
        this.frameH = frameH;
        this.stageAspect = stageAspect;
        // Requires positive frame sizes and a finite, positive stage aspect; NaN fails the
        // greater-than-zero test, and any rejected input throws here.
        if (!(frameW > 0 && frameH > 0 && Math.abs(stageAspect) <= Float.MAX_VALUE && stageAspect > 0.0f && Math.abs(1.0f) <= Float.MAX_VALUE)) {
            ThrowHelper2.throwIllegalArgumentMessage("Failed requirement.");
            throw null;
        }
        final float srcAspect = (float)this.frameW / (float)this.frameH;
        // For a 1920x1080 frame on a stage of aspect 1.0, srcAspect is about 1.778, so scaleX is
        // 1.778 and scaleY is 1; toScene(1, 0.5) then gives about (1.389, 0.5), beyond the stage
        // edge.
        this.scaleX = Math.max(1.0f, srcAspect / this.stageAspect) * 1.0f;
        this.scaleY = Math.max(1.0f, this.stageAspect / srcAspect) * 1.0f;
    }

    public final ApertureInfo toSource(float sceneU, float sceneV) {
        final Float value = ((sceneU - 0.5f) / this.scaleX) + 0.5f;
        final Float value2 = ((sceneV - 0.5f) / this.scaleY) + 0.5f;
        return new ApertureInfo(value, value2);
    }

    public final ApertureInfo toScene(float srcU, float srcV) {
        final Float value = ((srcU - 0.5f) * this.scaleX) + 0.5f;
        final Float value2 = ((srcV - 0.5f) * this.scaleY) + 0.5f;
        return new ApertureInfo(value, value2);
    }

    public final PoseBox mapRect(PoseBox uv) {
        uv.getClass();
        final ApertureInfo toScene = this.toScene(uv.left, uv.top);
        final ApertureInfo toScene2 = this.toScene(uv.right, uv.bottom);
        return new PoseBox(((Number)toScene.first).floatValue(), ((Number)toScene.second).floatValue(), ((Number)toScene2.first).floatValue(), ((Number)toScene2.second).floatValue());
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SceneCoordinates) {
                final SceneCoordinates sceneCoordinates = (SceneCoordinates)other;
                // Equality and hashCode use only the three stored inputs, since the scales follow
                // from them.
                if (this.frameW != sceneCoordinates.frameW || this.frameH != sceneCoordinates.frameH || Float.compare(this.stageAspect, sceneCoordinates.stageAspect) != 0 || Float.compare(1.0f, 1.0f) != 0) {
                return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(1.0f) + CompositionStrings.combineFloat(this.stageAspect, CompositionStrings.combineInt(this.frameH, Integer.hashCode(this.frameW) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return AudioSourceState.build(this.frameW, this.frameH, "SceneCoordinates(frameW=", ", frameH=", ", stageAspect=").append(this.stageAspect).append(", zoom=1.0)").toString();
    }

}

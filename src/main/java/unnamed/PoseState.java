package unnamed;

import android.graphics.PointF;

/**
 * One pose reading for the framing indicator: whether a person was found, the centre of the
 * person as fractions of the frame, and the person's size as a fraction of the frame.
 */
public final class PoseState {
	public final boolean detected;
	public final PointF center;
	public final float scale;

	public PoseState(boolean detected, PointF center, float scale) {
		this.detected = detected;
		this.center = center;
		this.scale = scale;
	}
}

/*
 * Lazily creates and caches one EdgeEffect per side, tinted with the given color and sized from a
 * packed size value. Each obtain method returns its cached effect or builds one through create:
 * top and bottom use the Vertical axis, and left and right use Horizontal. The static helpers tell
 * whether an effect is still running and, on API 31 or later, whether it currently has a stretch
 * distance.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

public final class EdgeEffects {
    public EdgeEffect topEffect;
    public EdgeEffect bottomEffect;
    public EdgeEffect leftEffect;
    public EdgeEffect rightEffect;
    public EdgeEffect extraTop;
    public EdgeEffect extraBottom;
    public EdgeEffect extraLeft;
    public EdgeEffect extraRight;
    public final Context context;
    public final int color;
    /**
     * Packed width and height; while it is 0, create leaves the new effect's size as is.
     */
    public long size;

    public EdgeEffects(Context context, int i) {
        this.context = context;
        this.color = i;
        this.size = 0L;
    }

    public static boolean isAnimating(EdgeEffect edgeEffect) {
        if (edgeEffect == null) {
            return false;
        }
        return !edgeEffect.isFinished();
    }

    public static boolean hasDistance(EdgeEffect edgeEffect) {
        float f;
        if (edgeEffect == null) {
            return false;
        }
        // Stretch distance exists only on API 31+; on older versions this reads 0, so the method
        // returns false there.
        if (Build.VERSION.SDK_INT >= 31) {
            f = EdgeEffectApi31.getDistance(edgeEffect);
        } else {
            f = 0.0f;
        }
        return f != 0.0f;
    }

    public final EdgeEffect create(ScrollAxis axis) {
        EdgeEffect edgeEffect;
        Context context = this.context;
        if (Build.VERSION.SDK_INT >= 31) {
            edgeEffect = EdgeEffectApi31.create(context);
        } else {
            edgeEffect = new GlowEdgeEffect(context);
        }
        edgeEffect.setColor(this.color);
        if (!PackedSize.isEqual(this.size, 0L)) {
            // The packed size holds width in the high 32 bits and height in the low 32 bits.
            long packed = this.size;
            if (axis == ScrollAxis.Vertical) {
                edgeEffect.setSize((int) (packed >> 32), (int) (packed & 4294967295L));
                return edgeEffect;
            }
            // Horizontal effects take the two halves swapped: a packed width of 1080 and height of
            // 200 give setSize(200, 1080), where Vertical gives setSize(1080, 200).
            edgeEffect.setSize((int) (4294967295L & packed), (int) (packed >> 32));
        }
        return edgeEffect;
    }

    public final EdgeEffect obtainBottom() {
        EdgeEffect edgeEffect = this.bottomEffect;
        if (edgeEffect == null) {
            edgeEffect = create(ScrollAxis.Vertical);
            this.bottomEffect = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect obtainLeft() {
        EdgeEffect edgeEffect = this.leftEffect;
        if (edgeEffect == null) {
            edgeEffect = create(ScrollAxis.Horizontal);
            this.leftEffect = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect obtainRight() {
        EdgeEffect edgeEffect = this.rightEffect;
        if (edgeEffect == null) {
            edgeEffect = create(ScrollAxis.Horizontal);
            this.rightEffect = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect obtainTop() {
        EdgeEffect edgeEffect = this.topEffect;
        if (edgeEffect == null) {
            edgeEffect = create(ScrollAxis.Vertical);
            this.topEffect = edgeEffect;
        }
        return edgeEffect;
    }
}

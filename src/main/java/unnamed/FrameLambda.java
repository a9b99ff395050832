/*
 * One mapper class with three behaviours, chosen by the kind that the constructor used sets. Kind
 * 0 draws the content and then, while a condition producer returns true, a bitmap, mirrored
 * horizontally when the flag is set. Kind 1 draws a dashed pose outline. Its scale fits the box to
 * a share of the canvas height, its bottom sits near the canvas bottom, and built paths are kept
 * in a size-bounded map. Any other kind returns a new ClickHandler built from its captured values
 * and the given scope.
 */
package unnamed;

import android.graphics.DashPathEffect;

import java.util.LinkedHashMap;
import java.util.Set;

public final class FrameLambda implements ValueMapper {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final boolean flag;
    public final Object thirdArg;

    /**
     * Kind 0: firstArg is the condition, secondArg the bitmap, thirdArg the draw settings, and
     * flag chooses mirroring.
     */
    public FrameLambda(ValueProducer animationCondition, boolean reverse, BitmapCache bitmap, DrawSettings config) {
        this.kind = 0;
        this.firstArg = animationCondition;
        this.flag = reverse;
        this.secondArg = bitmap;
        this.thirdArg = config;
    }

    /**
     * Kind 1: flag chooses the active highlight colour over the neutral one for the outline.
     */
    public FrameLambda(PoseFrame frame, PersonPose pose, PathCache cache, boolean showFace) {
        this.kind = 1;
        this.firstArg = frame;
        this.secondArg = pose;
        this.thirdArg = cache;
        this.flag = showFace;
    }

    /**
     * Kind 2: the flag and the three arguments pass unchanged into the ClickHandler.
     */
    public FrameLambda(boolean expanded, ValueProducer onSizeCalculated, ValueProducer onPopCalculated, ValueMapper focusable) {
        this.kind = 2;
        this.flag = expanded;
        this.firstArg = onSizeCalculated;
        this.secondArg = onPopCalculated;
        this.thirdArg = focusable;
    }

    @Override
    public Object invoke(Object object) {
        int kind = this.kind;
        VoidValue result = VoidValue.INSTANCE;
        boolean flag = this.flag;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (kind) {
            case 0: {
                ValueProducer animationCondition = (ValueProducer) firstArg;
                BitmapCache bitmap = (BitmapCache) secondArg;
                DrawSettings config = (DrawSettings) thirdArg;
                RenderScope renderScope = (RenderScope) object;
                // Content is drawn first, so the bitmap lands on top of it.
                renderScope.drawContent();
                ValueHolder scope = renderScope.canvasScope;
                if ((Boolean) animationCondition.invoke()) {
                    if (flag) {
                        long pivot = scope.center();
                        Handle handle = scope.context;
                        long original = handle.size();
                        // The finally block passes the handle and its prior size to
                        // AudioSourceState.restore, whether or not drawing throws.
                        handle.canvas().save();
                        try {
                            // Mirror horizontally around the pivot.
                            ((Chain) handle.transform).scale(-1.0f, 1.0f, pivot);
                            PaintScope.drawImageWithDefaults(renderScope, bitmap, config, 46);
                        } finally {
                            AudioSourceState.restore(handle, original);
                        }
                    } else {
                        PaintScope.drawImageWithDefaults(renderScope, bitmap, config, 46);
                    }
                }
                return result;
            }
            case 1: {
                PoseFrame frame = (PoseFrame) firstArg;
                PersonPose pose = (PersonPose) secondArg;
                Framing type = pose.framing;
                PathCache cache = (PathCache) thirdArg;
                PaintScope scope = (PaintScope) object;
                // A null scope throws a NullPointerException here.
                scope.getClass();
                PoseBox box = frame.bounds;
                float right = box.right;
                float bottom = box.bottom;
                // Nothing is drawn when the box has zero or negative width or height.
                if (!(right <= box.left) && !(bottom <= box.top)) {
                    // The low 32 bits of the packed size hold the height as float bits; the high
                    // 32 bits, used below for dx, hold the width.
                    float canvasHeight = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL));
                    float heightShare;
                    // An ordinal outside 0 to 2 goes to ThrowHelper2.throwUnsupported, and null is
                    // returned if that call returns.
                    switch (type.ordinal()) {
                        case 0:
                            heightShare = 0.78f;
                            break;
                        case 1:
                            heightShare = 0.82f;
                            break;
                        case 2:
                            heightShare = 0.74f;
                            break;
                        default:
                            ThrowHelper2.throwUnsupported();
                            return null;
                    }
                    float targetHeight = canvasHeight * heightShare;
                    float boxHeight = box.height();
                    // Box height is floored at 0.1 to avoid dividing by a tiny value. For example,
                    // canvas height 1000, type 0 and box height 300 give 780 / 300 = 2.6.
                    float scale = targetHeight / (boxHeight < 0.1f ? 0.1f : boxHeight);
                    float anchor;
                    // The anchor is the fraction of the canvas height at which the box bottom is
                    // placed.
                    switch (type.ordinal()) {
                        case 0:
                            anchor = 0.94f;
                            break;
                        case 1:
                            anchor = 0.98f;
                            break;
                        case 2:
                            anchor = 0.96f;
                            break;
                        default:
                            ThrowHelper2.throwUnsupported();
                            return null;
                    }
                    // The exact scale is part of the key, so a path is reused only at the scale
                    // it was built for, under a key like "id|2.6".
                    String key = pose.id + "|" + scale;
                    LinkedHashMap entries = cache.entries;
                    OutlinePath path = (OutlinePath) entries.get(key);
                    if (path == null) {
                        path = PhotoEnhancer.buildPath(frame, scale);
                        entries.put(key, path);
                        // Evict the oldest entries once the cache is over capacity.
                        while (entries.size() > cache.maxSize) {
                            Set keys = entries.keySet();
                            String oldest = (String) CollectionUtils.firstOrNull((Iterable) keys);
                            if (oldest == null) {
                                break;
                            }
                            entries.remove(oldest);
                        }
                    }
                    // This centres the box horizontally. For example, width 800, centreX 100 and
                    // scale 2.6 give dx = 400 - 260 = 140. dy puts the scaled bottom at anchor
                    // times the height.
                    float dx = Float.intBitsToFloat((int) (scope.size() >> 32)) * 0.5f - box.centerX() * scale;
                    float dy = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * anchor - bottom * scale;
                    ((Chain) scope.context().transform).translate(dx, dy);
                    // The negative translate in finally undoes the shift even if drawing throws.
                    try {
                        long color = flag ? HighlightColors.ACTIVE : BlendConstants.NEUTRAL;
                        // A 1.5 stroke and a dash pattern of 4 on, 3 off, each converted with
                        // scope.toPx.
                        float strokeWidth = scope.toPx(1.5f);
                        float[] intervals = new float[]{scope.toPx(4.0f), scope.toPx(3.0f)};
                        DashPathEffect pathEffect = new DashPathEffect(intervals, 0.0f);
                        DashPaint dashPaint = new DashPaint(pathEffect);
                        PaintScope.drawPathWithDefaults(scope, path, color, new DrawParams(strokeWidth, 0.0f, 0, 0, dashPaint, 14), 52);
                    } finally {
                        ((Chain) scope.context().transform).translate(-dx, -dy);
                    }
                }
                return result;
            }
            default: {
                ValueProducer onSizeCalculated = (ValueProducer) firstArg;
                ValueProducer onPopCalculated = (ValueProducer) secondArg;
                ValueMapper focusable = (ValueMapper) thirdArg;
                // A new ClickHandler is returned on each call, with the mapped value as its
                // ScopeHolder.
                return new ClickHandler(flag, onSizeCalculated, onPopCalculated, (ScopeHolder) object, focusable);
            }
        }
    }
}

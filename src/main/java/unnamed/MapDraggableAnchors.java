/*
 * Looks up anchor keys by the float offsets they map to. It can find the key nearest a position in
 * either direction, the key nearest in one given direction, the smallest offset, or one key's own
 * offset. Each lookup walks the map in its iteration order and replaces the best entry only on a
 * strictly better distance, so on a tie the earliest entry wins. An empty map yields null or NaN
 * rather than an exception.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MapDraggableAnchors {
    /**
     * Values are read as Number in the scans, but getOffsetFor casts them to Float, so values are
     * expected to be Float.
     */
    public final Map anchors;

    public MapDraggableAnchors(Map map) {
        this.anchors = map;
    }

    /**
     * Linear scan that keeps the entry with the smallest absolute distance to f. For {A=0, B=100}
     * and f=60 the distances are 60 and 40, so B is returned.
     */
    public final Object findKeyNearestValue(float f) {
        Object obj = null;
        Iterator it = this.anchors.entrySet().iterator();
        if (it.hasNext()) {
            obj = it.next();
            if (it.hasNext()) {
                float abs = Math.abs(f - ((Number) ((Map.Entry) obj).getValue()).floatValue());
                do {
                    Object next = it.next();
                    float abs2 = Math.abs(f - ((Number) ((Map.Entry) next).getValue()).floatValue());
                    if (Float.compare(abs, abs2) > 0) {
                        obj = next;
                        abs = abs2;
                    }
                } while (it.hasNext());
            }
        }
        Map.Entry entry = (Map.Entry) obj;
        if (entry != null) {
            return entry.getKey();
        }
        return null;
    }

    /**
     * When z is true only anchors at or above f count, using value minus f; otherwise only anchors
     * at or below f count. Anchors on the wrong side get infinite distance. With {A=0, B=100},
     * f=60 and z true, A scores infinity and B scores 40, so B wins. If every anchor is on the
     * wrong side, all score infinity and the first entry is returned.
     */
    public final Object findKeyNearestDirected(float f, boolean z) {
        Object obj = null;
        Iterator it = this.anchors.entrySet().iterator();
        if (it.hasNext()) {
            obj = it.next();
            if (it.hasNext()) {
                float floatValue = ((Number) ((Map.Entry) obj).getValue()).floatValue();
                float f2 = z ? floatValue - f : f - floatValue;
                if (f2 < 0.0f) {
                    f2 = Float.POSITIVE_INFINITY;
                }
                do {
                    Object next = it.next();
                    float floatValue2 = ((Number) ((Map.Entry) next).getValue()).floatValue();
                    float f3 = z ? floatValue2 - f : f - floatValue2;
                    if (f3 < 0.0f) {
                        f3 = Float.POSITIVE_INFINITY;
                    }
                    if (Float.compare(f2, f3) > 0) {
                        obj = next;
                        f2 = f3;
                    }
                } while (it.hasNext());
            }
        }
        Map.Entry entry = (Map.Entry) obj;
        if (entry != null) {
            return entry.getKey();
        }
        return null;
    }

    /**
     * Returns NaN for an empty map. A NaN stored in the map also makes the result NaN, because
     * Math.min propagates it.
     */
    public final float minValue() {
        Iterable values = this.anchors.values();
        values.getClass();
        Iterator it = values.iterator();
        Float valueOf = null;
        if (it.hasNext()) {
            float floatValue = ((Number) it.next()).floatValue();
            while (it.hasNext()) {
                floatValue = Math.min(floatValue, ((Number) it.next()).floatValue());
            }
            valueOf = Float.valueOf(floatValue);
        }
        return valueOf != null ? valueOf.floatValue() : Float.NaN;
    }

    /**
     * NaN marks both an absent key and a key mapped to null.
     */
    public final float getOffsetFor(Object obj) {
        Float f = (Float) this.anchors.get(obj);
        if (f != null) {
            return f.floatValue();
        }
        return Float.NaN;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapDraggableAnchors)) {
            return false;
        }
        return Intrinsics.areEqual(this.anchors, ((MapDraggableAnchors) obj).anchors);
    }

    @Override
    public final int hashCode() {
        // The hash comes from the map alone, consistent with equals comparing the map alone.
        return this.anchors.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "MapDraggableAnchors(" + this.anchors + ")";
    }
}

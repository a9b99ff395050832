/*
 * Immutable pairing of a name with a map keyed by annotation class, with value equality over both
 * parts.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Static factory that only constructs a CameraCharacteristicsReader for the given type and
     * does not touch any FieldDescriptor.
     */
    public static CameraCharacteristicsReader a(String type) {
        return new CameraCharacteristicsReader(type);
    }

    public static FieldDescriptor c(String name) {
        return new FieldDescriptor(name, Collections.EMPTY_MAP);
    }

    /**
     * Returns the annotation stored under clz, or null when the map holds none.
     */
    public final Annotation b(Class clz) {
        return (Annotation) this.properties.get(clz);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) obj;
        return this.name.equals(other.name) && this.properties.equals(other.properties);
    }

    public final int hashCode() {
        // Combines as 31 × name hash plus map hash, consistent with equals, which also compares
        // both fields.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FieldDescriptor{");
        // Only the map's values are printed, not its keys.
        sb.append("name=" + this.name + ", properties=" + this.properties.values() + "}");
        String sb2 = sb.toString();
        return sb2;
    }
}

/*
 * Value key pairing a Resources object with a Theme; equality and hash cover both, so it can index
 * a map or cache.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ThemedResourcesKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ThemedResourcesKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so subclasses never match; this side's resources must be
        // non-null, and a null theme equals only another null theme.
        if (obj != null && ThemedResourcesKey.class == obj.getClass()) {
            ThemedResourcesKey themedResourcesKey = (ThemedResourcesKey) obj;
            return this.resources.equals(themedResourcesKey.resources) && Objects.equals(this.theme, themedResourcesKey.theme);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.resources, this.theme);
    }
}

/*
 * An immutable pair of an icon and a text label. Equality requires both fields to be equal, and
 * the hash is 31 times the icon's hash plus the text's hash. Both fields must be non-null, because
 * equals and hashCode call methods on them.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class OnboardFeature {
    public final ImageVector icon;
    public final String text;

    public OnboardFeature(ImageVector iconVector, String str) {
        this.icon = iconVector;
        this.text = str;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof OnboardFeature) && this.icon.equals(((OnboardFeature) obj).icon) && this.text.equals(((OnboardFeature) obj).text));
    }

    public final int hashCode() {
        return this.text.hashCode() + (this.icon.hashCode() * 31);
    }

    public final String toString() {
        return "OnboardFeature(icon=" + this.icon + ", text=" + this.text + ")";
    }
}

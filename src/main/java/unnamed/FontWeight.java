/*
 * Integer font weight value object, limited to 1..1000, with shared constants for the common
 * weights. The static block creates one instance each for 400 through 900 and points the alias
 * constants at those same objects, so Regular is the very instance Normal is. AllWeights lists
 * nine weights from 100 to 900 in ascending order; the first three are instances not exposed
 * anywhere else. Equality, hashing and ordering all use only the weight number, so a freshly built
 * FontWeight(400) equals Normal and sorts between 300 and 500.
 */
package unnamed;

import java.util.List;

public final class FontWeight implements Comparable {
    public static final FontWeight Normal;
    public static final FontWeight Medium;
    public static final FontWeight SemiBold;
    public static final FontWeight Regular;
    public static final FontWeight MediumAlias;
    public static final FontWeight SemiBoldAlias;
    public static final FontWeight Bold;
    public static final FontWeight ExtraBold;
    public static final FontWeight Black;
    public static final List AllWeights;
    public final int weight;

    static {
        FontWeight fontWeight = new FontWeight(400);
        Normal = fontWeight;
        FontWeight fontWeight2 = new FontWeight(500);
        Medium = fontWeight2;
        FontWeight fontWeight3 = new FontWeight(600);
        SemiBold = fontWeight3;
        FontWeight fontWeight4 = new FontWeight(700);
        FontWeight fontWeight5 = new FontWeight(800);
        FontWeight fontWeight6 = new FontWeight(900);
        Regular = fontWeight;
        MediumAlias = fontWeight2;
        SemiBoldAlias = fontWeight3;
        Bold = fontWeight4;
        ExtraBold = fontWeight5;
        Black = fontWeight6;
        AllWeights = ListFactory.listOf(new FontWeight(100), new FontWeight(200), new FontWeight(300), fontWeight, fontWeight2, fontWeight3, fontWeight4, fontWeight5, fontWeight6);
    }

    public FontWeight(int i) {
        this.weight = i;
        // The weight is stored before the check. Accepted values run from 1 through 1000
        // inclusive: 1000 passes, while 0 or 1001 go to Validators.fail.
        if (1 <= i && i < 1001) {
            return;
        }
        Validators.fail("Font weight can be in range [1, 1000]. Current value: " + i);
    }

    public final int compareWeight(FontWeight fontWeight) {
        return ObjectsUtil.compareInts(this.weight, fontWeight.weight);
    }

    @Override
    public final int compareTo(Object obj) {
        // Any argument that is not a FontWeight throws ClassCastException from this cast.
        return compareWeight((FontWeight) obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeight)) {
            return false;
        }
        int i = ((FontWeight) obj).weight;
        return this.weight == i;
    }

    @Override
    public final int hashCode() {
        // Returning the raw weight keeps equal weights on equal hashes.
        return this.weight;
    }

    @Override
    public final String toString() {
        return AudioSourceState.describeInt(new StringBuilder("FontWeight(weight="), this.weight, ')');
    }
}

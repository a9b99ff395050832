/*
 * A value pair of an ApiKey and an AuthApiOperation, with equality, hashing and a labelled string
 * form over both fields.
 */
package unnamed;

import java.util.Arrays;

public final class KeyFeature {

    public final ApiKey key;

    public final AuthApiOperation feature;

    public KeyFeature(ApiKey key, AuthApiOperation feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only when both fields match under MediaUtils2.equal; null or another type yields
        // false.
        if (obj != null && (obj instanceof KeyFeature)) {
            KeyFeature keyFeature = (KeyFeature) obj;
            if (MediaUtils2.equal(this.key, keyFeature.key) && MediaUtils2.equal(this.feature, keyFeature.feature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the two fields that equals compares, key first, then feature.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        // The string is built through CallRequest, adding each field under its label.
        CallRequest callRequest = new CallRequest(this);
        callRequest.add(this.key, "key");
        callRequest.add(this.feature, "feature");
        return callRequest.toString();
    }
}

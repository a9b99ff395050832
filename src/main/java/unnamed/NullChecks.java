/*
 * Wraps one result value, where a Failure instance marks an error and anything else a success,
 * with static checks that work on the raw value.
 */
package unnamed;

import java.io.Serializable;

public final class NullChecks implements Serializable {
    public final Object value;

    public NullChecks(Object value) {
        super();
        this.value = value;
    }

    public final boolean equals(Object other) {
        boolean equal = false;
        // Equality depends on CameraIdMatcher.matches over the wrapped values; any non-NullChecks
        // argument gives false.
        if((((other instanceof NullChecks)) && (CameraIdMatcher.matches(this.value, ((NullChecks)other).value)))) {
            equal = true;
        }

        return equal;
    }

    public final int hashCode() {
        int hash;
        // A null value hashes to 0.
        if(this.value == null) {
            hash = 0;
        }
        else {
            hash = this.value.hashCode();
        }

        return hash;
    }

    public final String toString() {
        Object current = this.value;
        // A Failure prints through its own toString; any other value, null included, prints as
        // Success(value), for example Success(5).
        String text = current instanceof Failure ? current.toString() : "Success(" + current + ")";
        return text;
    }

    public static Throwable exceptionOrNull(Object result) {
        Throwable exception;
        if((result instanceof Failure)) {
            exception = ((Failure)result).exception;
        }
        else {
            exception = null;
        }

        return exception;
    }

    public static boolean isFailure(Object result) {
        if((result instanceof Failure)) {
            return true;
        }

        return false;
    }
}

package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Carries a Play services Status. The constructor only hands it to the superclass.
 */
public final class ApiStatusException extends zg {
    public ApiStatusException(Status status) {
        super(status);
    }
}

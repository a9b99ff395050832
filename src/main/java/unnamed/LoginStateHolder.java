package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The campaign currently on offer (a PromoInfo; ActivityConfig.currentCampaign reads and writes it), null while none is loaded; the profile page
 * reads it on every composition.
 */
public abstract class LoginStateHolder {
    public static final MutableState state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}

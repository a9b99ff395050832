package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the face scan of the AI photographer.
 */
public final class FaceScanState {
    public static final FaceScanState INSTANCE = new FaceScanState();

    /** Above 0 while a callback waits for the scan; cleared before that callback runs. */
    public static final MutableIntState pendingQuota = SnapshotIntStateKt.mutableIntStateOf(0);

    /** The persons the scan shows; ShareActionTask kind 4 refreshes it from PersonCatalog. */
    public static final MutableState personsFlow = SnapshotStateKt.mutableStateOf(new ArrayList<>(), SnapshotStateKt.structuralEqualityPolicy());

    private static final ScanConfig config = new ScanConfig();

    /** The person the scan follows, null while none. */
    private static ActivePerson activePerson;

    private FaceScanState() {
    }

    public static ScanConfig getConfig() {
        return config;
    }

    public static ActivePerson getActivePerson() {
        return activePerson;
    }

    /** Stores the ids of the shown persons, read back by PersonCatalog.load. */
    public static void save(Context context) {
        StringBuilder ids = new StringBuilder();
        for (Object o : (List) personsFlow.getValue()) {
            ids.append(((Person) o).id).append('\n');
        }
        context.getSharedPreferences(PersonCatalog.PREFS, Context.MODE_PRIVATE).edit().putString(PersonCatalog.KEY_IDS, ids.toString()).apply();
    }

    /** Starts the scan over: no person followed, none shown; the stored list stays. */
    public final void restartScan(Context context) {
        activePerson = null;
        personsFlow.setValue(new ArrayList<>());
    }
}

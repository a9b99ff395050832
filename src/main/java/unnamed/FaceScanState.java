package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    /** Where the scan stands; Idle while no scan runs. */
    public static final MutableState scanPhase = SnapshotStateKt.mutableStateOf(ScanPhase.Idle, SnapshotStateKt.structuralEqualityPolicy());

    public static ScanPhase currentPhase() {
        return (ScanPhase) scanPhase.getValue();
    }

    public static boolean isActive() {
        return scanPhase.getValue() != ScanPhase.Idle;
    }

    public static void setPhase(ScanPhase phase) {
        scanPhase.setValue(phase);
    }

    /** Number of the current scan session; a picker result of an older session is ignored. */
    public static final MutableIntState session = SnapshotIntStateKt.mutableIntStateOf(0);

    /** The portrait evidence the framing picker submitted per picked face, with its value. */
    private static final Map<Object, Object[]> submittedEvidence = new HashMap<>();

    /** Keeps the evidence the framing picker found for the picked face. */
    public static void submitEvidence(Object key, PortraitEvidence evidence, Object value) {
        submittedEvidence.put(key, new Object[]{evidence, value});
    }

    /** Drops the scan's persons, as restartScan does. */
    public static void reset() {
        INSTANCE.restartScan(null);
    }
}

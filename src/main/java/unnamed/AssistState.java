package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * State of the AI assist button: whether its request runs and what the button does next. The
 * screen recomposes from these states.
 */
public final class AssistState {
    public static final AssistState INSTANCE = new AssistState();

    /** What the next tap on the assist button does. */
    public static final MutableState<AssistAction> action = SnapshotStateKt.mutableStateOf(AssistAction.Assist, SnapshotStateKt.structuralEqualityPolicy());

    /** Whether an assist request runs now. */
    private static final MutableState<AssistStatus> status = SnapshotStateKt.mutableStateOf(AssistStatus.Idle, SnapshotStateKt.structuralEqualityPolicy());

    private AssistState() {
    }

    public static AssistStatus getStatus() {
        return status.getValue();
    }

    /** Marks the assist request as running, or as ended. */
    public static void setBusy(boolean busy) {
        status.setValue(busy ? AssistStatus.Busy : AssistStatus.Idle);
    }
}

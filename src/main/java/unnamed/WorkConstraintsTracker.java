/*
 * Groups seven constraint controllers over battery, storage, idle and network trackers. It
 * re-wires them when the set of work changes, and it answers whether a given work id is blocked.
 * Every method runs under one lock, so replacing work, resetting and querying never interleave.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

public final class WorkConstraintsTracker {
    public static final String TAG = LogUtils.tagWithPrefix("WorkConstraintsTracker");
    public final ItemListListener listener;
    public final Object lock = new Object();
    /**
     * Four entries (indices 3 to 6) are built on the connectivity tracker: two TrackerControllers
     * with different kind numbers, plus the unmetered and not-roaming controllers.
     */
    public final ConstraintController[] trackers;

    public WorkConstraintsTracker(Context context, ForegroundProcessor taskExecutor, ItemListListener itemListListener) {
        Context applicationContext = context.getApplicationContext();
        ConstraintController[] constraintControllerArr = new ConstraintController[7];
        constraintControllerArr[0] = new TrackerController((BatteryTracker) CameraParams.trackersFor(applicationContext, taskExecutor).battery, 0);
        constraintControllerArr[1] = new TrackerController((StorageTracker) CameraParams.trackersFor(applicationContext, taskExecutor).storage, 1);
        constraintControllerArr[2] = new TrackerController((IdleTracker) CameraParams.trackersFor(applicationContext, taskExecutor).idle, 4);
        constraintControllerArr[3] = new TrackerController((NetworkTracker) CameraParams.trackersFor(applicationContext, taskExecutor).connectivity, 2);
        constraintControllerArr[4] = new TrackerController((NetworkTracker) CameraParams.trackersFor(applicationContext, taskExecutor).connectivity, 3);
        constraintControllerArr[5] = new NetworkUnmeteredController((NetworkTracker) CameraParams.trackersFor(applicationContext, taskExecutor).connectivity);
        constraintControllerArr[6] = new NetworkNotRoamingController((NetworkTracker) CameraParams.trackersFor(applicationContext, taskExecutor).connectivity);
        this.trackers = constraintControllerArr;
        this.listener = itemListListener;
    }

    /**
     * Returns false as soon as one controller has a non-null current value that it judges
     * constrained and lists workSpecId. It returns true when no controller matches, including when
     * every current value is still null.
     */
    public final boolean isConstrained(String workSpecId) {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.trackers) {
                Object obj = constraintController.currentValue;
                if (obj != null && constraintController.isConstrainedValue(obj) && constraintController.workSpecIds.contains(workSpecId)) {
                    LogUtils.get().debug(TAG, "Work " + workSpecId + " constrained by " + constraintController.getClass().getSimpleName());
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Listeners are detached from every controller first, then every controller gets the new work,
     * and only then is this tracker re-attached. As a result, no controller is wired to this
     * tracker while another is still holding its old work list.
     */
    public final void replaceWork(Collection workSpecs) {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.trackers) {
                if (constraintController.currentListener != null) {
                    constraintController.currentListener = null;
                    constraintController.setListener(null, constraintController.currentValue);
                }
            }
            for (ConstraintController constraintController2 : this.trackers) {
                constraintController2.replaceWork(workSpecs);
            }
            for (ConstraintController constraintController3 : this.trackers) {
                // The listener is set only when it differs, so a controller already pointing at
                // this tracker is not notified again.
                if (constraintController3.currentListener != this) {
                    constraintController3.currentListener = this;
                    constraintController3.setListener(this, constraintController3.currentValue);
                }
            }
        }
    }

    public final void reset() {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.trackers) {
                ArrayList arrayList = constraintController.workSpecIds;
                // Only a controller that had work clears its list and detaches from its tracker.
                // Calling reset twice does nothing the second time.
                if (!arrayList.isEmpty()) {
                    arrayList.clear();
                    constraintController.tracker.removeListener(constraintController);
                }
            }
        }
    }
}

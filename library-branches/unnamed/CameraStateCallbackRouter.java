// Library branches that R8 merged into unnamed/CameraStateCallbackRouter.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/CameraStateCallbackRouter.java, first-commit lines 29-110
    public CameraStateCallbackRouter(ArrayList list) {
        super();
        // Mode 0 makes this a fan-out router: target holds the filtered list of delegate
        // callbacks, and each event handler below forwards to them in list order.
        this.mode = 0;
        ArrayList arrayList = new ArrayList<>();
        this.target = arrayList;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            CameraDevice.StateCallback callback = (CameraDevice.StateCallback) list.get(i);
            // IgnoredStateCallback instances are left out of the new list, so they never receive
            // forwarded events; the caller's list is only read.
            if (!(callback instanceof IgnoredStateCallback)) {
                arrayList.add(callback);
            }
        }
    }

    private final void ignoreDevice(CameraDevice device) {
    }

    /**
     * Under the registry lock, the session snapshot is taken and all three pending sets are
     * emptied together. Releasing each session's resources then happens outside that lock.
     */
    public void closeSessions() {
        ArrayList drainSnapshot;
        synchronized (((CallbackRegistry) this.target).lock) {
            CallbackRegistry callbackRegistry = (CallbackRegistry) this.target;
            drainSnapshot = callbackRegistry.drainSnapshot();
            ((LinkedHashSet) callbackRegistry.pendingSessions).clear();
            ((LinkedHashSet) callbackRegistry.pendingDevices).clear();
            ((LinkedHashSet) callbackRegistry.pendingRequests).clear();
        }
        int size = drainSnapshot.size();
        for (int i = 0; i < size; i++) {
            yp3 session = (yp3) drainSnapshot.get(i);
            // Each session's own lock guards pendingList. Setting it to null after release makes a
            // later closeSessions call skip the release for that session.
            synchronized (session.lock) {
                List list = session.pendingList;
                if (list != null) {
                    AnimationSpecFactory.release(list);
                    session.pendingList = null;
                }
            }
            // The cleaner is finished even when pendingList was already null.
            session.cleaner.finish();
        }
    }

    public void flushPending() {
        // Pending sessions and devices are copied under the lock into one set, sessions first. An
        // object in both sets appears once. The task then works on this copy after the lock is
        // released.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        synchronized (((CallbackRegistry) this.target).lock) {
            CallbackRegistry callbackRegistry = (CallbackRegistry) this.target;
            linkedHashSet.addAll((LinkedHashSet) callbackRegistry.pendingSessions);
            linkedHashSet.addAll((LinkedHashSet) callbackRegistry.pendingDevices);
        }
        ((SerialExecutor) ((CallbackRegistry) this.target).executor).execute(new TaskRunnable3(linkedHashSet, 16));
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public void onClosed(CameraDevice cameraDevice) {
        // Mode 0 forwards to the delegate list, mode 1 routes into the callback registry, and any
        // other mode falls through to the base StateCallback.
        switch (this.mode) {
            case 0:
                ArrayList list = (ArrayList) this.target;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((CameraDevice.StateCallback) list.get(i)).onClosed(cameraDevice);
                }
                return;
            case 1:
                // Flushing must come before closeSessions, because closeSessions clears the
                // pending sets; in the reverse order the flush task would receive an empty set.
                flushPending();
                closeSessions();
                return;
            default:
                super.onClosed(cameraDevice);
                return;
        }
    }


// from unnamed/CameraStateCallbackRouter.java, first-commit lines 117-128
            case 0:
                /**
                 * Same in-order fan-out as onClosed, with index starting from the value set before
                 * this switch.
                 */
                ArrayList list = (ArrayList) obj;
                int size = list.size();
                while (index < size) {
                    ((CameraDevice.StateCallback) list.get(index)).onDisconnected(cameraDevice);
                    index++;
                }
                return;
            case 1:
                flushPending();
                closeSessions();
                return;

// from unnamed/CameraStateCallbackRouter.java, first-commit lines 177-197
            case 0:
                ArrayList list = (ArrayList) obj;
                int size = list.size();
                while (index < size) {
                    ((CameraDevice.StateCallback) list.get(index)).onError(cameraDevice, i);
                    index++;
                }
                return;
            case 1:
                /**
                 * Two tasks are queued: the flush task, then a RetryOpenTask built from a second
                 * snapshot of the same sets and carrying the error code i. Both snapshots are
                 * taken before closeSessions clears the sets.
                 */
                flushPending();
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                synchronized (((CallbackRegistry) this.target).lock) {
                    CallbackRegistry callbackRegistry = (CallbackRegistry) this.target;
                    linkedHashSet.addAll((LinkedHashSet) callbackRegistry.pendingSessions);
                    linkedHashSet.addAll((LinkedHashSet) callbackRegistry.pendingDevices);
                }
                ((SerialExecutor) ((CallbackRegistry) this.target).executor).execute(new RetryOpenTask(linkedHashSet, i, 4));
                closeSessions();
                return;

// from unnamed/CameraStateCallbackRouter.java, first-commit lines 280-290
            case 0:
                /**
                 * Forwards onOpened to every delegate in list order.
                 */
                ArrayList list = (ArrayList) obj;
                int size = list.size();
                while (index < size) {
                    ((CameraDevice.StateCallback) list.get(index)).onOpened(cameraDevice);
                    index++;
                }
                return;
            case 1:
                /**
                 * In mode 1 an opened device needs no registry work, so the event is dropped.
                 */
                return;

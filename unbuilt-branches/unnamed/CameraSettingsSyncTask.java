// App branches of unnamed/CameraSettingsSyncTask.java (variants 2 and 3), moved here from it as they stood: nothing in
// the app constructs these variants, and what they use (RetryHandle, Tracker, ProgressState, TrackerJob, ProgressJob,
// CoroutineUtils; KeyedItem) is in none of the sources, so they cannot compile. Not compiled; they go back into the file
// once those classes are known.

// from unnamed/CameraSettingsSyncTask.java, first-commit lines 20-30 (the variant-2 constructor)
    /**
     * Variant 2. payload stays null here and is filled by create with the scope that invokeSuspend
     * launches into.
     */
    public CameraSettingsSyncTask(RetryHandle retryHandle, Tracker tracker, ProgressState progressState, Continuation continuation) {
        super(2, continuation);
        this.n = 2;
        this.subject = retryHandle;
        this.job = tracker;
        this.done = progressState;
    }

// from unnamed/CameraSettingsSyncTask.java, first-commit lines 111-112 (create, variant 3)
            case 3:
                return new CameraSettingsSyncTask((String) this.payload, (List) subjectValue, (MutableState) jobValue, (MutableState) doneValue, continuation, 3);

// from unnamed/CameraSettingsSyncTask.java, first-commit lines 121-124 (create, variant 2)
            case 2:
                CameraSettingsSyncTask cameraSettingsSyncTask = new CameraSettingsSyncTask((RetryHandle) subjectValue, (Tracker) jobValue, (ProgressState) doneValue, continuation);
                cameraSettingsSyncTask.payload = obj;
                return cameraSettingsSyncTask;

// from unnamed/CameraSettingsSyncTask.java, first-commit lines 176-212 (invokeSuspend, variants 2 and 3)
            case 2: {
                ResultUtils.throwOnFailure(obj);
                // Only non-null when this instance came from create, which stores the scope it
                // receives.
                CoroutineScope scope = (CoroutineScope) this.payload;
                RetryHandle retryHandle = (RetryHandle) subject;
                CoroutineUtils.launch(scope, null, new TrackerJob(retryHandle, (Tracker) job, null, 0), 1);
                CoroutineUtils.launch(scope, null, new ProgressJob(retryHandle, (ProgressState) done, null, 15), 1);
                return unit;
            }
            case 3: {
                ResultUtils.throwOnFailure(obj);
                String key = (String) this.payload;
                // A null key does nothing. Otherwise this finds the first item with an equal key,
                // e.g. keys [a, b, c] with key b gives index 1. No match gives -1, and the states
                // are left unchanged.
                if (key != null) {
                    int index = 0;
                    Iterator iterator = ((List) subject).iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (((KeyedItem) iterator.next()).key.equals(key)) {
                            break;
                        }
                        index++;
                    }
                    if (index >= 0) {
                        ((MutableState) job).setValue(Boolean.FALSE);
                        ((MutableState) done).setValue(Integer.valueOf(index));
                    }
                    return unit;
                }
                return unit;
            }

// Library branches that R8 merged into unnamed/TaskRunnable.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/TaskRunnable.java, first-commit lines 37-54
            case 0: {
                RegistryClient client = (RegistryClient) obj;
                client.prepare();
                ComponentBuilder componentBuilder = client.registry;
                Set set = client.keys;
                // The lock is held for the whole walk, so entries cannot change mid-iteration.
                // Null keys means every entry. Keys missing from entries are skipped.
                synchronized (componentBuilder.lock) {
                    Iterator it = (set == null ? ((HashMap) componentBuilder.entries).keySet() : set).iterator();
                    while (it.hasNext()) {
                        EntryKey key = (EntryKey) it.next();
                        if (((HashMap) componentBuilder.entries).containsKey(key)) {
                            componentBuilder.handle((RegistryEntry) ((HashMap) componentBuilder.entries).get(key));
                        }
                    }
                }
                return;
            }

// from unnamed/TaskRunnable.java, first-commit lines 121-163
            case 6: {
                AppLifecycleTracker tracker = (AppLifecycleTracker) obj;
                LifecycleStateRegistry registry = tracker.registry;
                int resumed = tracker.resumedCount;
                // ON_PAUSE is sent only when nothing is resumed. ON_STOP needs both no started
                // count and a pause already sent, so it never comes before ON_PAUSE.
                if (resumed == 0) {
                    tracker.pauseSent = true;
                    registry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    registry.handleEvent(LifecycleEvent.ON_STOP);
                    tracker.stopSent = true;
                    return;
                }
                return;
            }
            case 7: {
                ProcessingSession session = (ProcessingSession) obj;
                AppLog.debug("ProcessingCaptureSession", "== deInitSession (id=" + session.sessionId + ")");
                session.processor.deInitSession();
                return;
            }
            case 8: {
                VideoSetupRetry retry = (VideoSetupRetry) ((LifecycleEventType) obj).state;
                // A cancelled retry does nothing. Otherwise setup is dispatched only after reset
                // completes, on the recorder's executor.
                if (!retry.cancelled) {
                    AppLog.debug("Recorder", "Retry setupVideo #" + retry.attempt);
                    CameraSurfaceRequest surfaceRequest = retry.request;
                    TimebaseInfo timebase = retry.timebase;
                    VideoRecorder recorder = retry.recorder;
                    recorder.reset().addListener(new DispatchTask(retry, surfaceRequest, timebase, 27), recorder.executor);
                    return;
                }
                return;
            }
            case 9:
                ScheduledWork.execute((ScheduledWork) obj);
                return;
            case 10:
                ((ReleasableResource) obj).release();
                return;

// from unnamed/TaskRunnable.java, first-commit lines 167-176
            case 12: {
                AudioSourceHolder audioSourceHolder = ((AudioSourceCallback) obj).owner;
                // The flag is set either way. Release happens here only in state 2.
                audioSourceHolder.releaseRequested = true;
                if (audioSourceHolder.state == 2) {
                    audioSourceHolder.release();
                    return;
                }
                return;
            }

// from unnamed/TaskRunnable.java, first-commit lines 182-260
            case 14: {
                AbstractMap map = (MapHolder) ((ComponentHolder) obj).cache;
                // With a null cache nothing is closed.
                if (map != null) {
                    for (ClosableEntry closableEntry : (Collection<ClosableEntry>) map.values()) {
                        closableEntry.close();
                    }
                    return;
                }
                return;
            }
            case 15:
                ((CompletionSignal) obj).complete();
                return;
            case 16: {
                KeyboardInputHandler handler = (KeyboardInputHandler) obj;
                InputMethodAccess inputMethods = handler.inputMethods;
                handler.pendingCallback = null;
                WeakRefList weakRefList = handler.commandQueue;
                View view = handler.view;
                // The queue is processed only when this view has focus, or when focus is not on
                // another text editor.
                if (!view.isFocused()) {
                    View findFocus = view.getRootView().findFocus();
                    // Another text editor holds the focus: drop the queued commands
                    if (findFocus != null && findFocus.onCheckIsTextEditor()) {
                        weakRefList.clear();
                        return;
                    }
                }
                Object[] objArr = weakRefList.items;
                int size = weakRefList.size;
                Boolean keyboardVisible = null;
                int index = 0;
                // bool holds the last ordinal-0 or ordinal-1 command. Ordinals 2 and 3 set
                // visibility unless a hide came earlier. For example, [ordinal 1, ShowKeyboard]
                // leaves the keyboard hidden. An unknown ordinal throws before the queue is
                // cleared.
                while (true) {
                    if (index < size) {
                        InputCommand command = (InputCommand) objArr[index];
                        int ordinal = command.ordinal();
                        if (ordinal == 0) {
                            bool = Boolean.TRUE;
                            keyboardVisible = bool;
                        } else if (ordinal == 1) {
                            bool = Boolean.FALSE;
                            keyboardVisible = bool;
                        } else if (ordinal == 2 || ordinal == 3) {
                            if (!ObjectsUtil.equal(bool, Boolean.FALSE)) {
                                keyboardVisible = command == InputCommand.ShowKeyboard;
                            }
                        } else {
                            ThrowHelper2.throwUnsupported();
                            break;
                        }
                        index++;
                    } else {
                        weakRefList.clear();
                        // The input is restarted before showing when bool is TRUE, and after
                        // hiding when bool is FALSE.
                        if (ObjectsUtil.equal(bool, Boolean.TRUE)) {
                            ((InputMethodManager) ((LazyValue) inputMethods.inputMethodManager).getValue()).restartInput((View) inputMethods.view);
                        }
                        if (keyboardVisible != null) {
                            if (keyboardVisible.booleanValue()) {
                                ((SoftKeyboardControl) ((KeyboardControllerHolder) inputMethods.keyboardController).impl).show();
                            } else {
                                ((SoftKeyboardControl) ((KeyboardControllerHolder) inputMethods.keyboardController).impl).hide();
                            }
                        }
                        if (ObjectsUtil.equal(bool, Boolean.FALSE)) {
                            ((InputMethodManager) ((LazyValue) inputMethods.inputMethodManager).getValue()).restartInput((View) inputMethods.view);
                        }
                        break;
                    }
                }
                return;
            }

// from unnamed/TaskRunnable.java, first-commit lines 263-272
                return;
            case 18:
                ((SessionConfigurator) obj).refresh();
                return;
            case 19:
                ((Cancellable) ((PendingRequest) obj).completer).complete(null);
                return;
            default: {
                CameraParams cameraParams = (CameraParams) obj;
                ((TaskQueue) cameraParams.queue).post(new ZslImageListener(cameraParams));

// Library branches that R8 merged into unnamed/RawCamTask.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/RawCamTask.java, first-commit lines 68-100
            case 0: {
                ProcessingSession sess = (ProcessingSession) target;
                Bitmap bitmap = (Bitmap) argument;
                ImageCollector imageCollector = sess.collector;
                ThreadGuard.check();
                // Once the collector is done, late bitmaps are dropped rather than handed to the
                // sink.
                if (imageCollector.done) {
                    return;
                } else {
                    ProcessorSink sink = imageCollector.sink;
                    sink.executor.execute(new BitmapDeliveryTask(sink, bitmap));
                    return;
                }
            }
            case 1: {
                ProcessingSession sess = (ProcessingSession) target;
                ImageResult result = (ImageResult) argument;
                ImageCollector imageCollector = sess.collector;
                ThreadGuard.check();
                if (imageCollector.done) {
                    return;
                } else {
                    // The captured-image future must already be complete. A final result arriving
                    // first fails here instead of being delivered out of order.
                    Checks.checkState(imageCollector.result.future.isDone(), "onImageCaptured() must be called before onFinalResult()");
                    imageCollector.finish();
                    ThreadGuard.check();
                    ProcessorSink sink = imageCollector.sink;
                    sink.executor.execute(new RawCamTask(14, sink, result));
                    return;
                }
            }

// from unnamed/RawCamTask.java, first-commit lines 247-319
                return;
            }
            case 8: {
                ResultDispatcher dispatcher = (ResultDispatcher) target;
                CoroutineScopeHolder pair = (CoroutineScopeHolder) argument;
                dispatcher.consumer.accept(pair);
                return;
            }
            case 9: {
                ((FontCallback) target).onFontLoaded((Typeface) argument);
                return;
            }
            case 10: {
                ClosableResource resource = (ClosableResource) target;
                ((Listener) ((AtomicReference) argument).get()).accept(new ClosableResourceWrapper(resource));
                return;
            }
            case 11: {
                LifecycleEventType eventType = (LifecycleEventType) target;
                ClosableResource resource = (ClosableResource) argument;
                ((SurfaceConsumer) eventType.processor).release(resource);
                return;
            }
            case 12: {
                LifecycleEventType eventType = (LifecycleEventType) target;
                SurfaceRequestEntry request = (SurfaceRequestEntry) argument;
                ((SurfaceConsumer) eventType.processor).deliverRequest(request);
                return;
            }
            case 13: {
                SessionTracker sessionTracker = (SessionTracker) target;
                ImageCollector imageCollector2 = (ImageCollector) argument;
                sessionTracker.collectors.remove(imageCollector2);
                return;
            }
            case 14: {
                ProcessorSink sink = (ProcessorSink) target;
                ImageResult result = (ImageResult) argument;
                CaptureSinkCallback callback = sink.callback;
                // Without a registered callback this throws instead of dropping the result.
                if (callback != null) {
                    callback.deliverResult(result);
                    return;
                } else {
                    StateErrors.throwIllegalStateMessage("One and only one callback is allowed.");
                    return;
                }
            }
            case 15: {
                ProcessorSink sink = (ProcessorSink) target;
                ResultHolder holder = (ResultHolder) argument;
                CaptureSinkCallback callback = sink.callback;
                Objects.requireNonNull(callback);
                Objects.requireNonNull(holder);
                callback.deliverHolder(holder);
                return;
            }
            case 16: {
                RequestSlot slot = (RequestSlot) target;
                SurfaceRequestEntry changed = (SurfaceRequestEntry) argument;
                SurfaceRequestEntry current = slot.current;
                // Current and pending are cleared only when the changed entry is the same
                // instance. The cancellable is cancelled and cleared either way.
                if (current != null && current == changed) {
                    slot.current = null;
                    slot.pending = null;
                }
                Cancellable cancellable = slot.cancellable;
                if (cancellable != null) {
                    cancellable.cancel();
                    slot.cancellable = null;
                    return;
                }

// from unnamed/RawCamTask.java, first-commit lines 334-373
            case 18: {
                ((FaceCallback) target).invoke((FaceResult) argument);
                return;
            }
            case 19: {
                CaptureConfig config = (CaptureConfig) target;
                ConfigToken token = (ConfigToken) argument;
                // Identity check: a token that is no longer the active one is ignored.
                if (token == config.activeToken) {
                    config.dispatchUpdate();
                    return;
                }
                return;
            }
            case 20: {
                ListenerEntry entry = (ListenerEntry) target;
                ListenerHolder holder = (ListenerHolder) argument;
                ((ArrayList) holder.registry.entries).remove(entry);
                holder.pending.remove(entry);
                return;
            }
            case 21: {
                SurfaceBinding binding = (SurfaceBinding) target;
                Surface surface = (Surface) argument;
                ((SurfaceTarget) binding.consumer).attach(surface);
                return;
            }
            default: {
                ChannelCloser channelCloser = (ChannelCloser) target;
                ComponentHolder component = (ComponentHolder) argument;
                // The channel closes first, then the flag is reset. The writer is closed only if
                // one is present.
                channelCloser.close();
                ((AtomicBoolean) component.secondary).set(false);
                ImageWriter imageWriter = (ImageWriter) component.primary;
                if (imageWriter != null) {
                    imageWriter.close();
                    return;
                }
                return;

// Library branches that R8 merged into unnamed/ConfigTaskContinuation.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/ConfigTaskContinuation.java, first-commit lines 77-78
            case 4:
                return new ConfigTaskContinuation((lt0) receiver, continuation, 4);

// from unnamed/ConfigTaskContinuation.java, first-commit lines 83-84
            case 7:
                return new ConfigTaskContinuation((TextClassifierHolder) receiver, continuation, 7);

// from unnamed/ConfigTaskContinuation.java, first-commit lines 146-186
                case 4:
                    ResultKt.throwOnFailure(obj);
                    lt0 diskCache = (lt0) receiver;
                    // The cache fields are read and written only under the cache's own lock, and
                    // only while l is set and m is not.
                    synchronized (diskCache) {
                        if (diskCache.l && !diskCache.m) {
                            try {
                                // lets javac accept the IOException handler around a Kotlin call
                                if (false) {
                                    throw (IOException) null;
                                }
                                diskCache.D();
                            } catch (IOException unused) {
                                // A failure in D() is recorded in n instead of being thrown, and
                                // the steps after it still run.
                                diskCache.n = true;
                            }
                            int i = diskCache.i_2;
                            // I() runs only once i_2 reaches 2000. Below that, z is cleared and
                            // I() is skipped.
                            if (i < 2000) {
                                z = false;
                            }
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                if (z) {
                                    diskCache.I();
                                }
                            } catch (IOException unused2) {
                                // After a failed I(), o stays set and j no longer holds its old
                                // value but a k13 over a fresh ru.
                                diskCache.o = true;
                                ru sink = new ru();
                                diskCache.j = new k13(sink);
                            }
                        }
                    }
                    return Unit.INSTANCE;

// from unnamed/ConfigTaskContinuation.java, first-commit lines 233-254
                case 7:
                    ResultKt.throwOnFailure(obj);
                    TextClassifierHolder textClassifierHolder = (TextClassifierHolder) receiver;
                    Context context = textClassifierHolder.context;
                    TextViewType textViewType = textClassifierHolder.viewType;
                    Object systemService = context.getSystemService(TextClassificationManager.class);
                    int ordinal = textViewType.ordinal();
                    String str = "edittext";
                    // Ordinal 0 maps to "edittext" and ordinal 1 to "textview". Any other view
                    // type is rejected as unsupported.
                    if (ordinal != 0) {
                        str = "textview";
                        if (ordinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    TextClassifier createTextClassificationSession = ((TextClassificationManager) systemService).createTextClassificationSession(new TextClassificationContext.Builder(context.getPackageName(), str).build());
                    // The session is kept on the holder as well as returned.
                    textClassifierHolder.classifier = createTextClassificationSession;
                    return createTextClassificationSession;

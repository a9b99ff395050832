// Library branches that R8 merged into unnamed/BackgroundTask.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/BackgroundTask.java, first-commit lines 99-150
            case 2:
                // Every exit path below must end this trace section, which is why each catch calls
                // endSection before rethrowing.
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    zi3 snapshotCurrent = hj3.j();
                    kd2 mutableSnapshot = snapshotCurrent instanceof kd2 ? (kd2) snapshotCurrent : null;
                    mutableSnapshotCreateMutable = mutableSnapshot != null ? mutableSnapshot.C(null, null) : null;
                    // A child snapshot can only come from a mutable current snapshot. A read-only
                    // one fails here.
                    if (mutableSnapshotCreateMutable == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }
                } catch (Throwable th3) {
                    Trace.endSection();
                    throw th3;
                }
                try {
                    snapshotEnter2 = mutableSnapshotCreateMutable.j();
                    try {
                        resolveTextStyle = CompatUtils.resolveTextStyle((ThemeColor) second, (av1) first);
                        TextMeasurePass textMeasurePass = new TextMeasurePass((String) third, resolveTextStyle, emptyList, emptyList, (n91) fifth, (LayoutModifier2) fourth);
                        textMeasurePass.measure();
                    } finally {
                        // Runs even when measuring throws, so the snapshot is always left.
                        zi3.q(snapshotEnter2);
                    }
                } catch (Throwable th4) {
                    try {
                        throw th4;
                    } catch (Throwable th5) {
                        try {
                            // On failure only c() runs before the rethrow. w().f() is reached only
                            // after measurement succeeded.
                            mutableSnapshotCreateMutable.c();
                            throw th5;
                        } catch (Throwable th6) {
                            Trace.endSection();
                            throw th6;
                        }
                    }
                }
                try {
                    mutableSnapshotCreateMutable.w().f();
                    mutableSnapshotCreateMutable.c();
                } catch (Throwable th7) {
                    Trace.endSection();
                    throw th7;
                }
                Trace.endSection();
                break;


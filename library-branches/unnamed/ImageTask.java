// Library branches that R8 merged into unnamed/ImageTask.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/ImageTask.java, first-commit lines 40-47
    public ImageTask(ll3 ll, vf first, kd second) {
        // The ll3 argument is not stored. Kind is fixed at 17, and first and second keep the vf
        // and kd that the default branch casts back to those same types.
        this.kind = 17;
        this.first = first;
        this.second = second;
    }

// from unnamed/ImageTask.java, first-commit lines 183-365
                case 12: {
                    x82 map = (x82) this.first;
                    uh0 consumer = (uh0) this.second;
                    Object[] keys = map.b;
                    long[] meta = map.a;
                    // last is the index of the final metadata word to scan. An array shorter than
                    // two words leaves it negative, so nothing is visited.
                    int last = meta.length - 2;
                    // Walks the metadata words eight slots at a time and passes every occupied slot on.
                    if (last >= 0) {
                        int index = 0;
                        while (true) {
                            long word = meta[index];
                            // For each byte, the mask test is true when its top bit is set and its
                            // lowest bit is clear. The right-hand constant equals the mask itself,
                            // so a word is skipped only when all eight of its bytes pass that
                            // test.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // count is 8 for every word before last and 7 for the last one. At
                                // index 3 with last 5, ~(-2) is 1 and >>>31 gives 0; at index 5,
                                // ~0 is -1 and >>>31 gives 1.
                                int count = 8 - (~(index - last) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // A byte below 128 has its top bit clear and marks an occupied
                                    // slot. Its key sits at index × 8 + slot, so slot 2 of word 3
                                    // reads keys[26].
                                    if ((0xffL & word) < 128L) {
                                        consumer.A(keys[(index << 3) + slot]);
                                    }
                                    word >>= 8;
                                }
                                // Only the last word gives a count other than 8, so this ends the
                                // walk after that word. The index check below ends it when that
                                // word was skipped.
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (index == last) {
                                break;
                            }
                            index++;
                        }
                    }
                    return zq3.a;
                }
                case 13: {
                    ye3 holder = (ye3) this.first;
                    List streams = (List) this.second;
                    o20 wrapper = holder.m;
                    rn tag = nd3.a;
                    wrapper.getClass();
                    if (Build.VERSION.SDK_INT >= 33) {
                        // Below API 33, or when the characteristic is missing or empty, the branch
                        // falls through and returns false.
                        long[] useCases = (long[]) wrapper.a(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES);
                        if (useCases != null && useCases.length != 0) {
                            HashSet set = new HashSet<>();
                            for (long useCase : useCases) {
                                set.add(useCase);
                            }
                            Iterator iterator = streams.iterator();
                            // flag is returned as it stands only when every stream's use case is
                            // in the set. The first use case that is missing ends the loop and
                            // sets flag to false.
                            do {
                                if (!iterator.hasNext()) {
                                    return flag;
                                }
                            } while (set.contains(((df3) iterator.next()).c.a));
                        }
                    }
                    flag = false;
                    return flag;
                }
                case 14: {
                    Context context = (Context) this.first;
                    TextClassification classification = (TextClassification) this.second;
                    String text = classification.getText();
                    // The request code is the text's hash code, or zero when the classification
                    // has no text.
                    PendingIntent activity = PendingIntent.getActivity(context, text != null ? text.hashCode() : zero, classification.getIntent(), 201326592);
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            // From API 34 the intent is sent with an options bundle, and a
                            // canceled intent is logged instead of thrown.
                            activity.send(ik2.b(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
                        }
                    } else {
                        activity.send();
                    }
                    return zq3.a;
                }
                case 15: {
                    kl0 scope = (kl0) this.first;
                    p91 callback = (p91) this.second;
                    ii.G(scope, null, new Action(callback, null, 16), 1);
                    return zq3.a;
                }
                case 16: {
                    // Computes the packed position for the selection handle, or the unspecified value.
                    mk3 holder = (mk3) this.first;
                    // Only the high 32 bits of this packed value are used below. They are read as
                    // a whole number, and half of it sets the allowed drift.
                    long lensPacked = ((ln1) ((c92) this.second).getValue()).a;
                    vb2 point = holder.i();
                    // l keeps this starting value whenever a lookup below is null, the text is
                    // empty or the drift check fails.
                    long l = 9205357640488583168L;
                    if (point != null) {
                        long a2 = point.a;
                        wf region = holder.m();
                        if (region != null && region.b.length() != 0) {
                            je1 focusMode = (je1) holder.q.getValue();
                            int i1;
                            // A null mode maps to -1 and leaves l unchanged. Mapped values 1 and 2
                            // take the high half of holder.n().b and 3 takes the low half. Any
                            // other value calls h.c() and returns result as it stands.
                            if (focusMode == null) {
                                i1 = -1;
                            } else {
                                i1 = ok3.$SwitchMap$unnamed$je1[focusMode.ordinal()];
                            }
                            if (i1 != -1) {
                                long l1;
                                if (i1 != 1 && i1 != 2) {
                                    if (i1 != 3) {
                                        h.c();
                                        return result;
                                    }
                                    long b1 = holder.n().b;
                                    int c = ql3.c;
                                    l1 = b1 & 0xffffffffL;
                                } else {
                                    long b1 = holder.n().b;
                                    int c = ql3.c;
                                    l1 = b1 >> 32;
                                }
                                int i2 = (int) l1;
                                bw1 binding = holder.d;
                                if (binding != null) {
                                    il3 info = binding.d();
                                    if (info != null) {
                                        bw1 binding1 = holder.d;
                                        if (binding1 != null) {
                                            wf region1 = binding1.a.a;
                                            if (region1 != null) {
                                                // The offset is passed through holder.b.h and then
                                                // clamped to the range 0 through the text length, so
                                                // it can equal the length.
                                                int i3 = go2.i(holder.b.h(i2), 0, region1.b.length());
                                                float intBitsToFloat = Float.intBitsToFloat((int) (info.d(a2) >> 32));
                                                hl3 layout = info.a;
                                                u72 line = layout.b;
                                                int d2 = line.d(i3);
                                                float e = layout.e(d2);
                                                float f = layout.f(d2);
                                                // The float from the high half of info.d(a2) is
                                                // clamped between the line's two bounds. Using min
                                                // and max lets the bounds come in either order.
                                                float h1 = go2.h(intBitsToFloat, Math.min(e, f), Math.max(e, f));
                                                // A zero lensPacked skips the drift check.
                                                // Otherwise, with a high half of 40 the limit is 20,
                                                // so a raw value of 130 clamped to 100 drifts by 30
                                                // and l keeps its starting value.
                                                if (ln1.a(lensPacked, 0L) || !(Math.abs(intBitsToFloat - h1) > (int) (lensPacked >> 32) / 2)) {
                                                    float f1 = line.f(d2);
                                                    // f2 is halfway between line.f and line.b. The bits
                                                    // of h1 go into the high half of l and the bits of
                                                    // f2 into the low half.
                                                    float f2 = (line.b(d2) - f1) / 2.0F + f1;
                                                    l = (long) Float.floatToRawIntBits(h1) << 32 | Float.floatToRawIntBits(f2) & 0xffffffffL;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    result = new vb2(l);
                    return result;
                }
                default: {
                    vf holder = (vf) this.first;
                    kd callback = (kd) this.second;
                    yx1 value = (yx1) holder.a;
                    if (value instanceof xx1) {
                        try {
                            // Only an xx1 value reaches the callback. An IllegalArgumentException
                            // from the callback is swallowed, and the branch still returns zq3.a.
                            callback.a(((xx1) value).a);
                        } catch (IllegalArgumentException e) {
                        }
                    }
                    return zq3.a;
                }

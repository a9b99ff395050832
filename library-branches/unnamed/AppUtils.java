// Library branches that R8 merged into unnamed/AppUtils.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/AppUtils.java, first-commit lines 283-294
			xf0 colorSpace = of0.g(color);
			if (!s52.I(colorSpace.b, 12884901888L)) {
				hp1.a("The specified color must be encoded in an RGB color space. The supplied color space is "
						+ s52.b0(colorSpace.b));
			}
			r63 transfer = ((v63) colorSpace).p;
			double red = transfer.c(of0.i(color));
			double green = transfer.c(of0.h(color));
			float luminance = (float) (transfer.c(of0.f(color)) * 0.0722 + (green * 0.7152 + red * 0.2126));
			if (luminance < 0.0f) {
				luminance = 0.0f;
			}

// from unnamed/AppUtils.java, first-commit lines 434-455
	public static final ArrayList collectNodeInfo(ki3 reader, int group, Integer offset) {
		Object previous = offset;
		gn4 collector = new h13(reader);
		int parent = reader.q(group);
		w6 anchor = reader.a(group);
		while (group >= 0) {
			Object data = reader.k(group) ? reader.p(group, reader.b) : oi0.a;
			collector.n(reader.i(group), data, reader.a.f(group), previous);
			if (parent >= 0) {
				w6 parentAnchor = reader.a(parent);
				int grandParent = reader.q(parent);
				w6 childAnchor = anchor;
				anchor = parentAnchor;
				group = parent;
				parent = grandParent;
				previous = childAnchor;
			} else {
				group = parent;
				previous = anchor;
			}
		}
		return (ArrayList) collector.a;

// from unnamed/AppUtils.java, first-commit lines 482-502
	public static final m04 startCoroutineInContext(gm0 continuation, en0 context, Object oldValue) {
		boolean isStackFrame = continuation instanceof pn0;
		m04 undispatched = null;
		if (isStackFrame && context.I(gb0.c) != null) {
			pn0 frame = (pn0) continuation;
			while (!(frame instanceof nt0)) {
				frame = frame.a();
				if (frame == null) {
					break;
				}
				if (frame instanceof m04) {
					undispatched = (m04) frame;
					break;
				}
			}
			if (undispatched != null) {
				undispatched.q0(context, oldValue);
			}
			return undispatched;
		}
		return undispatched;

// from unnamed/AppUtils.java, first-commit lines 511-576
	public static final Object invokeSuspendBlock(en0 context, fd1 block, gm0 continuation) {
		try {
			en0 oldContext = continuation.o();
			Boolean bool = Boolean.FALSE;
			en0 newContext;
			// A plain F merge is enough unless the added context reports true for vh0(7); then the
			// folding merge is needed.
			if (!(Boolean) context.n(new vh0(7), bool)) {
				newContext = oldContext.F(context);
			} else {
				newContext = mergeContexts(oldContext, context, false);
			}
			af4.t(newContext);
			Object result;
			if (newContext == oldContext) {
				va3 scopeCoroutine = new va3(continuation, newContext);
				result = cw2.o(scopeCoroutine, scopeCoroutine, block);
			} else {
				n6 key = n6.E;
				if (!ur1.l(newContext.I(key), oldContext.I(key))) {
					nt0 dispatched = new nt0(continuation, newContext);
					try {
						f52.M(oz3.B(oz3.n(dispatched, dispatched, block)), s04.a);
					} catch (Throwable th) {
						dispatched.b(new f63(th));
						throw th;
					}
					// State 0 means no result yet: winning the CAS to 1 marks the call as
					// suspended. State 2 means the block already finished, so its result is
					// returned directly. Any other state goes to h.q and returns null. A failed
					// CAS means the state moved between get and compareAndSet, so the loop
					// re-reads it.
					AtomicIntegerFieldUpdater stateUpdater = nt0.g;
					do {
						int state = stateUpdater.get(dispatched);
						if (state != 0) {
							if (state == 2) {
								result = unwrapValue(dispatched.Q());
								// A ug0 result carries a failure; its throwable is rethrown
								// instead of being returned as a value.
								if (result instanceof ug0) {
									throw ((ug0) result).a;
								}
								return result;
							}
							h.q("Already suspended");
							return null;
						}
					} while (!stateUpdater.compareAndSet(dispatched, 0, 1));
					return on0.COROUTINE_SUSPENDED;
				}
				m04 undispatched = new m04(continuation, newContext);
				en0 coroutineContext = undispatched.e;
				// The value saved here must be restored in finally, even when the block throws, or
				// the thread keeps this coroutine's context.
				Object saved = oz3.X(coroutineContext, null);
				try {
					result = cw2.o(undispatched, undispatched, block);
				} finally {
					oz3.P(coroutineContext, saved);
				}
			}
			return result;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

// from unnamed/AppUtils.java, first-commit lines 646-653
	public static final void rememberUpdatedCallbackPair(Object key1, Object key2, rc1 effect, gj0 gj) {
		// Non-short-circuit | compares every key each time, keeping the composer's slot sequence
		// the same on every pass.
		boolean changed = gj.f(key1) | gj.f(key2);
		Object remembered = gj.Q();
		if (changed || remembered == oi0.a) {
			gj.m0(new ut0(effect));
		}

// from unnamed/AppUtils.java, first-commit lines 656-665
	public static final void rememberUpdatedCallbackArray(Object[] keys, rc1 effect, gj0 gj) {
		Object[] copy = Arrays.copyOf(keys, keys.length);
		boolean changed = false;
		for (Object key : copy) {
			changed |= gj.f(key);
		}
		Object remembered = gj.Q();
		if (changed || remembered == oi0.a) {
			gj.m0(new ut0(effect));
		}

// from unnamed/AppUtils.java, first-commit lines 676-748
		int alignmentDefault = defaults & 8;
		o6 resolvedAlignment = alignment;
		if (alignmentDefault != 0) {
			dirty |= 0xc00;
		} else {
			dirty |= gj.f(alignment) ? 2048 : 1024;
		}
		int scaleDefault = defaults & 0x10;
		tl0 resolvedScale = contentScale;
		if (scaleDefault != 0) {
			dirty |= 0x6000;
		} else if ((changed & 0x6000) == 0) {
			dirty |= gj.f(contentScale) ? 16384 : 8192;
		}
		int alphaDefault = defaults & 0x20;
		dirty = (alphaDefault != 0 ? dirty | 0x30000 : dirty | (gj.c(alpha) ? 131072 : 65536))
				| ((defaults & 0x40) != 0 ? 1572864 : gj.f(null) ? 1048576 : 524288);
		if (gj.T(dirty & 1, (0x92493 & dirty) != 599186)) {
			if (alignmentDefault != 0) {
				resolvedAlignment = n6.f;
			}
			if (scaleDefault != 0) {
				resolvedScale = sl0.b;
			}
			if (alphaDefault != 0) {
				alpha = 1.0f;
			}
			t82 semantics = q82.a;
			u74 empty = oi0.a;
			if (contentDescription != null) {
				gj.c0(1899222916);
				Object block = gj.Q();
				if (block == empty) {
					block = new ej(contentDescription, 5);
					gj.m0(block);
				}
				semantics = od3.a(semantics, false, (rc1) block);
				gj.p(false);
			} else {
				gj.c0(1899381698);
				gj.p(false);
			}
			t82 painted = si.B(f9.w(modifier.d(semantics)), painter, resolvedAlignment, resolvedScale, alpha, null, 2);
			Object policy = gj.Q();
			if (policy == empty) {
				policy = ca.i;
				gj.m0(policy);
			}
			n62 measurePolicy = (n62) policy;
			int hashCode = Long.hashCode(gj.T);
			t82 materialized = wk4.z(gj, painted);
			wp2 locals = gj.l();
			li0.V.getClass();
			tj0 factory = ki0.b;
			gj.g0();
			if (gj.S) {
				gj.k(factory);
			} else {
				gj.p0();
			}
			re4.k(gj, ki0.f, measurePolicy);
			re4.k(gj, ki0.e, locals);
			re4.j(gj, ki0.h);
			re4.k(gj, ki0.d, materialized);
			re4.g(gj, hashCode, ki0.g);
			gj.p(true);
		} else {
			gj.W();
		}
		h23 scope = gj.u();
		if (scope != null) {
			scope.d = new um1(painter, contentDescription, modifier, resolvedAlignment, resolvedScale, alpha, changed, defaults);
		}

// from unnamed/AppUtils.java, first-commit lines 1014-1033
	public static float absorbEdgeEffect(EdgeEffect edgeEffect, float velocity, float size, xr0 density) {
		float flingFriction = gy0.a;
		double physicalCoefficient = density.a() * 386.0878f * 160.0f * 0.84f;
		double scaledVelocity = Math.abs(velocity) * 0.35f;
		double friction = gy0.a * physicalCoefficient;
		double log = Math.log(scaledVelocity / friction);
		float distance = (float) (Math.exp(gy0.b / gy0.c * log) * friction);
		int sdk = Build.VERSION.SDK_INT;
		if (distance <= (sdk >= 31 ? tg.e(edgeEffect) : 0.0f) * size) {
			int absorbVelocity = v52.H(velocity);
			if (sdk >= 31) {
				edgeEffect.onAbsorb(absorbVelocity);
				return velocity;
			}
			if (edgeEffect.isFinished()) {
				edgeEffect.onAbsorb(absorbVelocity);
			}
			return velocity;
		}
		return 0.0f;

// from unnamed/AppUtils.java, first-commit lines 1085-1141
	public static final List collectGroupItems(oi3 writer, Integer offset, int group, Integer parentGroup) {
		Object previous = offset;
		if (!writer.w && writer.p() != 0) {
			gn4 collector = new h13(writer);
			int parent;
			if (parentGroup != null) {
				parent = parentGroup;
			} else {
				parent = writer.v;
				if (parent < 0) {
					parent = writer.E(group, writer.b);
				}
			}
			if (offset == null) {
				int currentSlot = writer.i;
				int[] groups = writer.b;
				int slotOffset = currentSlot - writer.N(writer.r(group), groups);
				rq1 sourceInformation = writer.s;
				xc2 info;
				int extra;
				if (sourceInformation != null && (info = (xc2) sourceInformation.b(group)) != null) {
					extra = info.b;
				} else {
					extra = 0;
				}
				offset = slotOffset + extra;
				previous = offset;
			}
			int address = writer.r(group) * 5;
			int[] groups = writer.b;
			int key;
			// A group whose address lies past the groups array cannot be read, so the walk starts
			// from its parent instead.
			if (address < groups.length) {
				key = writer.s(group);
			} else {
				int nextParent = parent >= 0 ? writer.E(parent, groups) : parent;
				key = writer.s(parent);
				group = parent;
				parent = nextParent;
			}
			while (group >= 0) {
				int index = writer.r(group);
				collector.n(key, (writer.b[index * 5 + 1] & 0x20000000) != 0 ? writer.t(group) : oi0.a, writer.O(group), previous);
				previous = writer.b(group);
				if (parent >= 0) {
					int nextParent = writer.E(parent, writer.b);
					key = writer.s(parent);
					group = parent;
					parent = nextParent;
				} else {
					group = parent;
				}
			}
			return (ArrayList) collector.a;
		}
		return pz0.a;

// from unnamed/AppUtils.java, first-commit lines None-52
	public static final ComposableLambdaImpl sharedLambdaTwo =
			new ComposableLambdaImpl(-1357803046, false, new qh0(1));
	public static final wt0 emptyMarker = new wt0();

// from unnamed/AppUtils.java, first-commit lines 58-59
	public static final kz0 disabledFlag = new kz0(false);
	public static final kz0 enabledFlag = new kz0(true);

// from unnamed/AppUtils.java, first-commit lines 184-198
	/**
	 * The first check avoids locking once the instance exists; the second, under the lock, stops
	 * two racing threads from each creating one.
	 */
	public static y43 getSingletonInstance() {
		if (y43.c != null) {
			return y43.c;
		}
		synchronized (y43.class) {
			if (y43.c == null) {
				y43.c = new y43();
			}
		}
		return y43.c;
	}

// from unnamed/AppUtils.java, first-commit lines 263-273
	public static ps1 getSharedInstance() {
		if (ps1.c != null) {
			return ps1.c;
		}
		synchronized (ps1.class) {
			if (ps1.c == null) {
				ps1.c = new ps1(0);
			}
		}
		return ps1.c;
	}

// from unnamed/AppUtils.java, first-commit lines 327-337
	public static wh1 getMainThreadExecutor() {
		if (f52.a != null) {
			return f52.a;
		}
		synchronized (f52.class) {
			if (f52.a == null) {
				f52.a = new wh1(new Handler(Looper.getMainLooper()));
			}
		}
		return f52.a;
	}

// from unnamed/AppUtils.java, first-commit lines None-370
	public static final Modifier wrapWithListener(Modifier modifier, Function1 listener) {
		return modifier.then(new ph2(listener));
	}

// from unnamed/AppUtils.java, first-commit lines 1252-1262
	public static ft0 getGlobalInstance() {
		if (ft0.b != null) {
			return ft0.b;
		}
		synchronized (ft0.class) {
			if (ft0.b == null) {
				ft0.b = new ft0(0);
			}
		}
		return ft0.b;
	}

// from unnamed/AppUtils.java, first-commit lines 1271-1281
	/**
	 * Both callbacks must be fb4 instances, or the cast throws. buildClient throws unless a
	 * subclass overrides it.
	 */
	public mg createClient(Context context, Looper looper, o72 settings, Object options, ig1 connectionCallbacks, jg1 failureListener) {
		return buildClient(context, looper, settings, options, (fb4) connectionCallbacks, (fb4) failureListener);
	}

	public mg buildClient(Context context, Looper looper, o72 settings, Object options, fb4 connectionCallbacks, fb4 failureListener) {
		throw new UnsupportedOperationException("buildClient must be implemented");
	}

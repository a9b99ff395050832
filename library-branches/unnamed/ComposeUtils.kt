// Library functions and values that R8 merged into unnamed/ComposeUtils.kt (kotlinx.coroutines flows and contexts, Compose
// layout, image, lazy-list and subcompose internals, AndroidView, activity-result registration, EditorInfoCompat, OkHttp's
// Cache-Control parsing and okio, SavedStateHandles, the composition's operation records), moved here from it as they
// stood in the first commit. They copy library internals, cannot compile against those libraries, and nothing in the
// app calls them; the build uses the libraries themselves. Not compiled.

// from unnamed/ComposeUtils.kt, first-commit lines 23-39
var appContext: Context? = null

var cachedFlag: Boolean? = null

var firstEntry: SharedEntry? = null

var secondEntry: SharedEntry? = null

val emptyHolder = HolderState()

/**
 * Holds a lambda of ContentLambda(26) under a fixed integer key with the second flag false; cacheE
 * and cacheF below are built the same way around other lambdas.
 */
val cacheD = ComposableLambdaHolder(-341358891, false, ContentLambda(26))

val cacheE = ComposableLambdaHolder(605678995, false, ContentLambda(27))

val cacheF = ComposableLambdaHolder(-2057874962, false, SelectorLambda(5))

/**
 * Comparator used by selectInRange to sort its result by IndexedItem index.
 */
val indexComparator = IndexedComparator(5)

// from unnamed/ComposeUtils.kt, first-commit lines 45-57
val specFour = IndexedSpec(4)

val specFive = IndexedSpec(5)

val specSix = IndexedSpec(6)

val specTwelve = IndexedSpec(12)

val lockObj = Any()

val moduleInstallFeature = ApiFeature("moduleinstall", 7L)

/**
 * Wraps moduleInstallFeature as the only element of an array.
 */
val moduleInstallFeatures = arrayOf(moduleInstallFeature)

// from unnamed/ComposeUtils.kt, first-commit lines 59-390
// Returns the first value emitted by the flow that matches the predicate.
suspend fun partitionWhile(flow: ValueFlow, predicate: Invokable2): Any? {
    // The sentinel stands for "nothing found yet". It lets a matching value that is itself null be
    // told apart from no match at all.
    val sentinel = Internals.NULL_SENTINEL
    val found = ValueRef(0)
    found.value = sentinel
    // The collector is given the predicate and the shared ref. The catch below treats an
    // AbortException owned by this collector as the normal early stop after a match.
    val collector = PredicateCollector(predicate, found)
    try {
        flow.collect(collector)
    } catch (e: AbortException) {
        // Only an abort raised for this collector is swallowed. An abort that belongs to some
        // other collection is rethrown so that collection still stops.
        if (e.owner !== collector) {
            throw e
        }
    }
    val value = found.value
    // If the ref still holds the sentinel after collect returns, no element matched. This also
    // covers an empty flow.
    if (value === sentinel) {
        throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
    }
    return value
}

/**
 * Folds each context with SelectorLambda(7), starting from false, to get one Boolean per context.
 * When both are false the two contexts are joined directly. Otherwise zk is folded with
 * SelectorLambda(8) from the empty context. zk1 is folded with SelectorLambda(9) only when its own
 * flag was true, and the two results are combined.
 */
fun zipSelect(
    zk: ExecutionContext,
    zk1: ExecutionContext,
    z: Boolean
): ExecutionContext {
    val o: Any = zk1
    val b: Boolean = java.lang.Boolean.FALSE
    // The cast relies on the fold returning the Boolean that the selector accumulates from the
    // false seed.
    val booleanValue =
        zk.fold(SelectorLambda(7), b) as Boolean
    val booleanValue1 =
        zk1.fold(SelectorLambda(7), b) as Boolean
    if (!booleanValue &&
        !booleanValue1
    ) {
        // Fast path: zk's elements are combined with zk1's and no selector fold is needed.
        return zk.combine(zk1)
    }
    val selector =
        SelectorLambda(8)
    val empty = EmptyContext.INSTANCE
    // zk1 is used unchanged (held as o) when its flag was false, so only contexts that reported
    // true are rebuilt through the fold.
    return (zk.fold(selector, empty) as ExecutionContext).combine(
        (if (booleanValue1) zk1.fold(SelectorLambda(9), empty) else o) as ExecutionContext
    )
}

// Measures text bounds, applying metric-affecting spans range by range.
fun measureTextBounds(paint: TextPaint, sequence: CharSequence, start: Int, end: Int): Rect {
    if (sequence is Spanned) {
        // The search starts at start - 1 so that a span beginning exactly at start still counts as
        // a transition. If the first transition is end, no metric-affecting span changes inside
        // the range and the plain measurement below is enough.
        if (sequence.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end) {
            val rect = Rect()
            val partRect = Rect()
            val partPaint = TextPaint()
            var from = start
            // Walks the range one region at a time. Within a region between two transitions the
            // set of metric-affecting spans stays the same, so one paint setup measures the whole
            // region.
            while (from < end) {
                val nextSpanTransition = sequence.nextSpanTransition(from, end, MetricAffectingSpan::class.java)
                val spans = sequence.getSpans(from, nextSpanTransition, MetricAffectingSpan::class.java)
                // partPaint is reset from the base paint for every region, so spans applied to an
                // earlier region do not carry over into this one.
                partPaint.set(paint)
                for (span in spans) {
                    // Zero-length spans are skipped; they cover no characters in this region.
                    if (sequence.getSpanStart(span) != sequence.getSpanEnd(span)) {
                        span.updateMeasureState(partPaint)
                    }
                }
                // API 29 and later can measure a CharSequence directly. Older levels measure
                // toString(), which keeps the same indexes but drops the spans; the spans' effect
                // is already in partPaint.
                if (Build.VERSION.SDK_INT >= 29) {
                    partPaint.getTextBounds(sequence, from, nextSpanTransition, partRect)
                } else {
                    partPaint.getTextBounds(sequence.toString(), from, nextSpanTransition, partRect)
                }
                // Widths add up left to right, while top and bottom take the extremes of all
                // regions. For example, parts 30 wide with top -12 and 20 wide with top -15 give
                // right 50 and top -15. rect starts at 0, so top never rises above 0 and bottom
                // never falls below it.
                val right = rect.right
                rect.right = partRect.width() + right
                rect.top = Math.min(rect.top, partRect.top)
                rect.bottom = Math.max(rect.bottom, partRect.bottom)
                from = nextSpanTransition
            }
            return rect
        }
    }
    val rect = Rect()
    if (Build.VERSION.SDK_INT >= 29) {
        paint.getTextBounds(sequence, start, end, rect)
        return rect
    }
    paint.getTextBounds(sequence.toString(), start, end, rect)
    return rect
}

fun collectChildMeasurables(scope: MeasuringScope): ArrayList<Any?> {
    // Unwraps the measuring scope to its layout node and chooses lookahead or regular measurables
    // for all children based on the node's current pass.
    val node = (scope as NodeWrapper).layoutNode()
    val lookahead = isInLookaheadPass(node)
    val children = node.children()
    val nodes = children as NodeList
    // The list is pre-sized from the node store's count, then filled in child order.
    val list = ArrayList<Any?>((nodes.storage as NodeStore).count)
    val size = children.size
    for (index in 0 until size) {
        val child = nodes.get(index) as LayoutElement
        list.add(if (lookahead) child.lookaheadMeasurable() else child.measurable())
    }
    return list
}

/**
 * Gets the view model from the owner's store through a ModelProvider with HandlesFactory. The
 * fixed key string makes every call on the same store ask for the same entry.
 */
fun savedStateHandlesViewModel(owner: StoreOwner): HandlesViewModel {
    val factory = HandlesFactory()
    // Owners that carry creation extras pass them on; all others fall back to the empty extras.
    val extras = if (owner is ExtrasOwner) {
        owner.creationExtras()
    } else {
        EmptyExtras.INSTANCE
    }
    val store = owner.store()
    return ModelProvider(store, factory, extras).getModel(
        HandlesViewModel::class,
        "androidx.lifecycle.internal.SavedStateHandlesVM"
    ) as HandlesViewModel
}

/**
 * Returns the continuation wrapped by its context's interceptor and caches the result in
 * interceptedRef. Repeated calls therefore return the same wrapper, and continuations that are not
 * a BaseContinuation come back unchanged.
 */
fun interceptedContinuation(continuation: Resumable): Resumable {
    val base = continuation as? BaseContinuation
    if (base != null) {
        val intercepted = base.interceptedRef
        if (intercepted == null) {
            // With no interceptor in the context, the continuation itself is cached, so this
            // lookup also runs only once.
            val interceptor = base.context().element(Defaults.INTERCEPTOR_KEY) as Interceptor?
            val wrapped: Resumable = if (interceptor != null) {
                DispatchedResumable(interceptor, base)
            } else {
                base
            }
            base.interceptedRef = wrapped
            return wrapped
        }
        return intercepted
    }
    return continuation
}

/**
 * Returns true only when the error has a cause and its message contains "getsockname failed",
 * matched case-sensitively. An error without a cause is always false.
 */
fun isAssertionCausedBySocketName(e: AssertionError): Boolean {
    val logger = IoLogging.LOGGER
    if (e.cause != null) {
        val message = e.message
        if (message != null && message.contains("getsockname failed", false)) {
            return true
        }
    }
    return false
}

/**
 * Decides from the ordinal of the layout delegate's state. Ordinals 1 and 3 give true, 0 and 2
 * give false, and 4 defers to the parent. For example, a node at 4 whose parent is at 4 and whose
 * grandparent is at 1 yields true.
 */
fun isInLookaheadPass(node: LayoutElement): Boolean {
    val ordinal = node.layoutDelegate.state.ordinal
    if (ordinal != 0) {
        if (ordinal != 1) {
            if (ordinal == 2) {
                return false
            }
            if (ordinal != 3) {
                if (ordinal == 4) {
                    // Recursion climbs until an ancestor is not at ordinal 4. A node at 4 without
                    // a parent fails the requirement instead.
                    val parent = node.parent()
                    if (parent != null) {
                        return isInLookaheadPass(parent)
                    }
                    Failures.requirementFailed("no parent for idle node")
                    return false
                }
                // Any ordinal beyond 4 reaches unmatchedBranch.
                Failures.unmatchedBranch()
                return false
            }
        }
        return true
    }
    return false
}

fun newContext(scope: Scope, context: ExecutionContext): ExecutionContext {
    // Joins the scope's context with the given one through zipSelect, scope elements first.
    val combined = zipSelect(scope.scopeContext(), context, true)
    val defaultDispatcher = DispatcherPool.DEFAULT
    // The default dispatcher is added only when the joined context has no element under the
    // interceptor key and is not that dispatcher itself. A context that already names an
    // interceptor keeps it.
    return if (combined !== defaultDispatcher && combined.element(Defaults.INTERCEPTOR_KEY) == null) {
        combined.combine(defaultDispatcher)
    } else {
        combined
    }
}

/**
 * Appends a CallbackElement wrapping the callback after everything already in the chain.
 */
fun thenWrapped(modifier: ModifierChain, callback: Invokable1): ModifierChain {
    return modifier.then(CallbackElement(callback))
}

// Parses Cache-Control and Pragma headers into a cache policy.
fun parseCacheControl(headers: HeaderList): CachePolicy {
    val size = headers.size()
    var canUseHeaderValue = true
    var headerValue: String? = null
    var noCache = false
    var noStore = false
    var maxAgeSeconds = -1
    var sMaxAgeSeconds = -1
    var isPrivate = false
    var isPublic = false
    var mustRevalidate = false
    var maxStaleSeconds = -1
    var minFreshSeconds = -1
    var onlyIfCached = false
    var noTransform = false
    var immutable = false
    // Headers are visited in order. Boolean directives stick once set, and a later numeric
    // directive overwrites an earlier one.
    for (index in 0 until size) {
        val name = headers.name(index)
        val value = headers.value(index)
        if (name.equals("Cache-Control", ignoreCase = true)) {
            if (headerValue == null) {
                headerValue = value
            } else {
                canUseHeaderValue = false
            }
        } else {
            if (!name.equals("Pragma", ignoreCase = true)) {
                continue
            }
            canUseHeaderValue = false
        }
        // Splits the value into directives. For "max-age=60, private", the first pass reads
        // "max-age" with parameter "60" and stops at the comma. The next pass reads an empty
        // directive that matches nothing and steps past the comma. The last pass reads "private".
        var pos = 0
        while (pos < value.length) {
            val length = value.length
            // The name runs up to the first '=', ',' or ';', or to the end of the value.
            var tokenEnd = pos
            while (true) {
                if (tokenEnd >= length) {
                    tokenEnd = value.length
                    break
                }
                if (value[tokenEnd] in "=,;") {
                    break
                }
                tokenEnd++
            }
            val directive = value.substring(pos, tokenEnd).trim()
            val parameter: String?
            if (tokenEnd != value.length && value[tokenEnd] != ',' && value[tokenEnd] != ';') {
                // Steps past '=' and then over any spaces or tabs before the parameter.
                tokenEnd++
                val emptyBytes = HttpUtil.EMPTY_BYTES
                val valueLength = value.length
                while (true) {
                    if (tokenEnd >= valueLength) {
                        tokenEnd = value.length
                        break
                    }
                    val charAt = value[tokenEnd]
                    if (charAt != ' ' && charAt != '\t') {
                        break
                    }
                    tokenEnd++
                }
                // A quoted parameter runs to the next double quote, without the quotes. Parsing
                // resumes just after the closing quote.
                if (tokenEnd < value.length && value[tokenEnd] == '"') {
                    tokenEnd++
                    val closingQuote = value.indexOf('"', tokenEnd)
                    parameter = value.substring(tokenEnd, closingQuote)
                    pos = closingQuote + 1
                } else {
                    // An unquoted parameter runs to the next ',' or ';' and is trimmed. pos is
                    // left on that separator, so the next pass sees an empty directive there.
                    val restLength = value.length
                    pos = tokenEnd
                    while (true) {
                        if (pos >= restLength) {
                            pos = value.length
                            break
                        }
                        if (value[pos] in ",;") {
                            break
                        }
                        pos++
                    }
                    parameter = value.substring(tokenEnd, pos).trim()
                }
            } else {
                // Moves past the separator so the next directive starts after it.
                tokenEnd++
                pos = tokenEnd
                parameter = null
            }
            // Directive names are compared case-insensitively, and unknown names are ignored.
            if ("no-cache".equals(directive, ignoreCase = true)) {
                noCache = true
            } else if ("no-store".equals(directive, ignoreCase = true)) {
                noStore = true
            } else if ("max-age".equals(directive, ignoreCase = true)) {
                // Passes -1, the same value the field starts at, as the first argument to
                // HttpUtil.toNonNegativeInt.
                maxAgeSeconds = HttpUtil.toNonNegativeInt(-1, parameter)
            } else if ("s-maxage".equals(directive, ignoreCase = true)) {
                sMaxAgeSeconds = HttpUtil.toNonNegativeInt(-1, parameter)
            } else if ("private".equals(directive, ignoreCase = true)) {
                isPrivate = true
            } else if ("public".equals(directive, ignoreCase = true)) {
                isPublic = true
            } else if ("must-revalidate".equals(directive, ignoreCase = true)) {
                mustRevalidate = true
            } else if ("max-stale".equals(directive, ignoreCase = true)) {
                // Unlike max-age and min-fresh, max-stale passes Int.MAX_VALUE rather than -1 as
                // the first argument.
                maxStaleSeconds = HttpUtil.toNonNegativeInt(Int.MAX_VALUE, parameter)
            } else if ("min-fresh".equals(directive, ignoreCase = true)) {
                minFreshSeconds = HttpUtil.toNonNegativeInt(-1, parameter)
            } else if ("only-if-cached".equals(directive, ignoreCase = true)) {
                onlyIfCached = true
            } else if ("no-transform".equals(directive, ignoreCase = true)) {
                noTransform = true
            } else if ("immutable".equals(directive, ignoreCase = true)) {
                immutable = true
            }
        }
    }
    val finalHeaderValue = if (!canUseHeaderValue) null else headerValue
    return CachePolicy(
        noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate,
        maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, finalHeaderValue
    )
}

// from unnamed/ComposeUtils.kt, first-commit lines 417-501
fun rememberActivityResultLauncher(
    contract: ContractSupport,
    onResult: Invokable1,
    composer: ComposeRecorder,
    changed: Int
): LaunchHandle? {
    composer.startReplaceableGroup(-1408504823)
    StateSupport.rememberUpdated(contract, composer)
    // Keeps the latest callback in remembered state, so the registration built below reaches the
    // current onResult without re-registering.
    val currentOnResult = StateSupport.rememberUpdated(onResult, composer)
    // The key is a random string kept in saveable state. The same registry key is then reused
    // after that state is restored.
    val key = SaveableSupport.rememberSaveable(
        arrayOf<Any>(),
        null,
        KeyFactories.RANDOM_KEY,
        composer,
        3080,
        6
    ) as String
    val ownerLocal =
        RegistryLocals.OWNER
    composer.startReplaceableGroup(1418020823)
    // An owner from the composition local wins. Otherwise the loop unwraps ContextWrapper layers
    // until one of them is a RegistryOwner.
    var owner = composer.consume(RegistryLocals.OWNER) as RegistryOwner?
    if (owner == null) {
        var context = composer.consume(LocalContext) as Context?
        while (true) {
            // Only ContextWrapper instances are examined. Reaching a context that is not a wrapper
            // ends the search with null.
            if (context is ContextWrapper) {
                if (context !is RegistryOwner) {
                    context = context.baseContext
                    continue
                }
            } else {
                context = null
            }
            owner = context as RegistryOwner?
            break
        }
    }
    // Closes the group opened for the owner lookup before the branches below open their own
    // groups.
    composer.end(false)
    if (owner != null) {
        val registry = owner.registry()
        composer.startReplaceableGroup(-3687241)
        // The holder is created once per call site and reused on every recomposition, so the
        // launcher always points at the same holder.
        var o = composer.rememberedValue()
        val empty = ComposerSlots.EMPTY
        if (o === empty) {
            o = LauncherHolder()
            composer.updateRememberedValue(o)
        }
        composer.end(false)
        val holder = o as LauncherHolder
        composer.startReplaceableGroup(-3687241)
        var o2 = composer.rememberedValue()
        if (o2 === empty) {
            // The launcher wraps the holder and is also remembered once, giving callers a stable
            // object across recompositions.
            o2 = LaunchHandle(holder)
            composer.updateRememberedValue(o2)
        }
        composer.end(false)
        val launcher = o2 as LaunchHandle
        val registration = LauncherRegistration(
            holder,
            registry,
            key,
            contract,
            currentOnResult
        )
        // On Booleans, `or` evaluates both sides, so all three changed checks run every time
        // rather than stopping at the first true one.
        val z = composer.changed(registry) or composer.changed(key) or composer.changed(contract)
        var o3 = composer.rememberedValue()
        // A new effect record, and with it a new registration, is stored only when the registry,
        // key or contract changed, or on first composition.
        if (z || o3 === empty) {
            o3 = DisposableEffectRecord(registration)
            composer.updateRememberedValue(o3)
        }
        val effect = o3 as DisposableEffectRecord
        composer.end(false)
        return launcher
    } else {
        // With no owner from the local or from the context chain, composition fails with this
        // message.
        Failures.illegalState("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
        return null
    }
}

// from unnamed/ComposeUtils.kt, first-commit lines 503-601
// Stores the text around the selection in the editor info, trimmed to at most 2048 chars.
fun setSurroundingText(info: EditorInfo, sequence: CharSequence) {
    // API 30 and later store the text through the platform call. The manual extras path below
    // serves older levels.
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 30) {
        EditorInfoApi30.setSurroundingText(info, sequence)
        return
    }
    if (sdk >= 30) {
        EditorInfoApi30.setSurroundingText(info, sequence)
        return
    }
    // Orders the selection so start is not after end. For example, initialSelStart 10 and
    // initialSelEnd 4 give start 4 and end 10.
    var selectionEnd = info.initialSelStart
    val initialSelEnd = info.initialSelEnd
    val selectionStart = if (selectionEnd > initialSelEnd) initialSelEnd else selectionEnd
    if (selectionEnd <= initialSelEnd) {
        selectionEnd = initialSelEnd
    }
    val length = sequence.length
    // A negative start or an end past the text length clears the extras and stores no text.
    if (selectionStart >= 0 && selectionEnd <= length) {
        // The low 12 bits of inputType are compared with three listed values. For those, the text
        // is withheld and empty extras are stored.
        val variation = info.inputType and 0xfff
        if (variation != 129 && variation != 225 && variation != 18) {
            // Text of 2048 chars or fewer is stored whole, with the selection offsets unchanged.
            if (length <= 2048) {
                putSurroundingTextExtras(info, sequence, selectionStart, selectionEnd)
                return
            }
            // A selection longer than 1024 chars is dropped from the kept text. The kept text then
            // shows the selection as a single point.
            val selectionLength = selectionEnd - selectionStart
            val keptSelection = if (selectionLength > 1024) 0 else selectionLength
            val afterLength = sequence.length - selectionEnd
            val budget = 2048 - keptSelection
            // Up to 80% of the budget is reserved for text before the selection, and text after it
            // takes the rest. Example: length 5000, selection 3000..3010. keptSelection is 10,
            // budget 2038, the reserve is min(3000, 1630) = 1630, trailing is min(1990, 408) =
            // 408, and leading is 1630.
            var trailing = Math.min(afterLength, budget - Math.min(selectionStart, (budget * 0.8).toInt()))
            var leading = Math.min(selectionStart, budget - trailing)
            var from = selectionStart - leading
            // Avoids starting the kept text on the low half of a surrogate pair by moving one char
            // forward.
            if (Character.isLowSurrogate(sequence[from])) {
                from++
                leading--
            }
            // Likewise drops a trailing high surrogate whose low half would fall outside the kept
            // text.
            if (Character.isHighSurrogate(sequence[selectionEnd + trailing - 1])) {
                trailing--
            }
            // leading becomes the selection start and headEnd the selection end within the kept
            // text. In the example these are 1630 and 1640, and total is 2048.
            val headEnd = leading + keptSelection
            val total = headEnd + trailing
            putSurroundingTextExtras(
                info,
                if (keptSelection != selectionLength) {
                    // When the selection was dropped, the text before it and the text after it are
                    // joined. head and end are then both leading.
                    TextUtils.concat(
                        sequence.subSequence(from, from + leading),
                        sequence.subSequence(selectionEnd, trailing + selectionEnd)
                    )
                } else {
                    // Otherwise one contiguous slice holds the text before, the selection and the
                    // text after.
                    sequence.subSequence(from, total + from)
                },
                leading,
                headEnd
            )
            return
        }
        putSurroundingTextExtras(info, null, 0, 0)
        return
    }
    putSurroundingTextExtras(info, null, 0, 0)
}

/**
 * On API 35 the platform setter is called as well. The extras flag is written on every level, so
 * readers that check only extras still see it.
 */
fun setHandwritingEnabled(info: EditorInfo, enabled: Boolean) {
    if (Build.VERSION.SDK_INT >= 35) {
        EditorInfoApi35.setHandwritingEnabled(info, enabled)
    }
    if (info.extras == null) {
        info.extras = Bundle()
    }
    info.extras.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", enabled)
}

/**
 * Creates the extras bundle on demand. The text is copied into a SpannableStringBuilder, and a
 * null sequence stores null text. head and end are selection offsets within the stored text.
 */
fun putSurroundingTextExtras(info: EditorInfo, sequence: CharSequence?, head: Int, end: Int) {
    if (info.extras == null) {
        info.extras = Bundle()
    }
    val builder = if (sequence != null) SpannableStringBuilder(sequence) else null
    info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder)
    info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", head)
    info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", end)
}

// from unnamed/ComposeUtils.kt, first-commit lines 612-1092
fun sourceOf(stream: InputStream): StreamSource {
    val logger = IoLogging.LOGGER
    // Wraps the stream with a fresh TimeoutSpec.
    return StreamSource(stream, TimeoutSpec())
}

/**
 * Launches a coroutine in the scope that feeds the upstream flow into a mutable state flow seeded
 * with initialValue. The state is returned behind a read-only wrapper.
 */
fun stateInScope(source: SourceFlow, scope: ScopeHandle, started: StartPolicy, initialValue: Float?): ReadonlyState {
    val channelConfig = ChannelConfig.INSTANCE
    val config = SharingConfig(3, source, EmptyContext.INSTANCE)
    val state = StateFactories.mutableStateFlow(initialValue)
    val context = config.context as ExecutionContext
    val upstream = config.upstream as ValueFlow
    // EAGER starts with StartMode.DEFAULT; any other policy starts UNDISPATCHED.
    val start = if (started == StartPolicies.EAGER) {
        StartMode.DEFAULT
    } else {
        StartMode.UNDISPATCHED
    }
    val block = SharingBlock(started, upstream, state, initialValue, null, 6)
    val coroutineContext = newContext(scope, context)
    // A LazyCoroutine is chosen only for StartMode.LAZY; the other modes get a StandaloneJob.
    val coroutine: CoroutineBase = if (start == StartMode.LAZY) {
        LazyCoroutine(coroutineContext, block)
    } else {
        StandaloneJob(coroutineContext, true)
    }
    // The job is passed as its own receiver, and the SharingBlock does the copying into state.
    coroutine.start(start, coroutine, block)
    return ReadonlyState(state)
}

// Adds the recorded operations as a suppressed exception unless one is already attached.
fun attachDiagnostics(e: Throwable, recordSource: Invokable0): Boolean {
    val apiLevel = PlatformInfo.apiLevel
    var diagnostics: Throwable? = null
    val list: List<*>
    // Below API 19 the suppressed list is read through GET_SUPPRESSED. If that is unavailable or
    // returns null, the list is treated as empty.
    if (apiLevel != null && apiLevel < 19) {
        val getSuppressed = Suppression.GET_SUPPRESSED
        if (getSuppressed != null) {
            val o = getSuppressed.invoke(e)
            list = if (o != null) {
                (o as Array<Throwable>).asList()
            } else {
                NoItems.INSTANCE
            }
        } else {
            list = NoItems.INSTANCE
        }
    } else {
        list = e.suppressed.asList()
    }
    val size = list.size
    var hasRecords = false
    // If a DiagnosticsException is already suppressed, the method returns false without calling
    // recordSource, so records are attached at most once.
    for (index in 0 until size) {
        if (list[index] is DiagnosticsException) {
            return false
        }
    }
    try {
        // A null or empty record attaches nothing and leads to a false result.
        val record = recordSource.invoke() as OperationRecord?
        if (record != null && !record.entries.isEmpty()) {
            hasRecords = true
        }
        if (hasRecords) {
            diagnostics = DiagnosticsException(record!!)
        }
    } catch (e2: Throwable) {
        diagnostics = e2
    }
    if (diagnostics != null) {
        e.addSuppressed(diagnostics)
    }
    // True only when a non-empty record was wrapped and attached.
    return hasRecords
}

/**
 * Acts only when the continuation is a StackFrame and the context carries the UNDISPATCHED marker;
 * otherwise it returns null.
 */
fun findUndispatchedCoroutine(continuation: Resumable, context: ExecutionContext, oldValue: Any?): UndispatchedJob? {
    val isFrame = continuation is StackFrame
    var job: UndispatchedJob? = null
    if (isFrame && context.element(MarkerKeys.UNDISPATCHED) != null) {
        var frame: StackFrame = continuation as StackFrame
        // Starts from the continuation's caller, so the continuation itself is never returned. The
        // walk stops at a ScopeFrame, at the end of the chain, or at the first UndispatchedJob.
        while (frame !is ScopeFrame) {
            frame = frame.callerFrame() ?: break
            if (frame is UndispatchedJob) {
                job = frame
                break
            }
        }
        if (job != null) {
            // The found job records the context and oldValue through saveContext before being
            // returned.
            job.saveContext(context, oldValue)
        }
        return job
    }
    return job
}

fun selectInRange(
    start: Int,
    end: Int,
    list: ArrayList<IndexedItem>,
    base: List<IndexedItem>
): List<IndexedItem> {
    // An empty list yields an empty result, even when base has items.
    if (list.isEmpty()) {
        return NoItems.INSTANCE
    }
    // The result starts with all of base. It then adds list items whose index lies in start..end,
    // both ends included. For example, start 2 and end 4 with indexes 1, 3, 4 and 6 add the items
    // at 3 and 4.
    val result = ArrayList<IndexedItem>(base as Collection<IndexedItem>)
    val size = list.size
    for (position in 0 until size) {
        val item = list[position]
        val index = item.getIndex()
        if (start <= index && index <= end) {
            result.add(item)
        }
    }
    // Sorting by index mixes the base and list items into one ordered list.
    result.sortWith(indexComparator)
    return result
}

fun invokeUnintercepted(block: Invokable2, receiver: Any?, completion: Resumable): Any? {
    val context = completion.context()
    // The completion is wrapped by RestrictedContinuation for the empty context and by
    // ContextContinuation otherwise. The block is then invoked directly with the receiver and that
    // wrapper.
    val wrapper: ContinuationBase = if (context === EmptyContext.INSTANCE) {
        RestrictedContinuation(completion)
    } else {
        ContextContinuation(completion, context)
    }
    return block.invoke(receiver, wrapper)
}

fun embeddedView(factory: Invokable1, modifier: ModifierChain, update: Invokable1, composer: ComposeRecorder, changed: Int) {
    val noOp = NoOpAction.NONE
    composer.startRestartGroup(-1783766393)
    // Dirty bits: factory contributes 4 if changed and 2 if not, and modifier contributes 32 or
    // 16, both ORed over the caller's bits.
    val dirty = (if (composer.changedInstance(factory)) 4 else 2) or changed or
        (if (composer.changed(modifier)) 32 else 16) or 0x180
    val updateUsed: Invokable1
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // Delegates to embeddedViewWithCallbacks with noOp as both reset and release callbacks,
        // passing on the factory and modifier bits.
        embeddedViewWithCallbacks(
            factory, modifier, noOp, noOp, composer,
            (dirty and 0x70) or ((dirty and 0xe) or 0xc00) or 0x6000, 4
        )
        updateUsed = noOp
    } else {
        composer.skipToGroupEnd()
        updateUsed = update
    }
    val scope = composer.endRestartGroup()
    // The restart block keeps the arguments and the original changed bits, so recomposition can
    // call this function again.
    scope?.block = HostViewRestart(factory, modifier, updateUsed, changed, 1)
}

fun embeddedViewWithCallbacks(
    factory: Invokable1,
    modifier: ModifierChain,
    onReset: Invokable1,
    onRelease: Invokable1,
    composer: ComposeRecorder,
    changed: Int,
    defaults: Int
) {
    val noOp = NoOpAction.NONE
    composer.startRestartGroup(-180024211)
    // Each parameter has a bit pair in changed. When the pair is 0 the composer is asked;
    // otherwise the caller's bits are trusted.
    val dirtyBase = if ((changed and 6) == 0) {
        (if (composer.changedInstance(factory)) 4 else 2) or changed
    } else {
        changed
    }
    var dirty = (if ((changed and 0x30) == 0) {
        dirtyBase or (if (composer.changed(modifier)) 32 else 16)
    } else {
        dirtyBase
    }) or 0x180
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onReset)) 2048 else 1024)
    }
    // Bit 0x10 of defaults means onRelease was not supplied. Inside the body it is then replaced
    // by noOp.
    val releaseDefault = defaults and 0x10
    var release: Invokable1
    if (releaseDefault != 0) {
        dirty = dirty or 0x6000
        release = onRelease
    } else if ((changed and 0x6000) == 0) {
        release = onRelease
        dirty = dirty or (if (composer.changedInstance(onRelease)) 16384 else 8192)
    } else {
        release = onRelease
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (releaseDefault != 0) {
            release = noOp
        }
        // The compound key hash is taken before the node group opens and is stored later as the
        // node's composite key.
        val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
        // Four focus elements are appended after the caller's modifier, and the chain is then
        // materialized against this composer.
        val materialized = UiSupport.materializeModifier(
            composer,
            modifier.then(InteropFocusElement.INSTANCE)
                .then(FocusGroupElement.INSTANCE)
                .then(FocusTargetElement.INSTANCE)
                .then(FocusPropertiesElement.INSTANCE)
        )
        val density = composer.consume(UiLocals.DENSITY) as DensityValue?
        val layoutDirection = composer.consume(UiLocals.LAYOUT_DIRECTION) as LayoutDir?
        val localMap = composer.currentLocalMap()
        val lifecycleOwner = composer.consume(LifecycleLocals.OWNER) as LifecycleHolder?
        val savedStateOwner = composer.consume(SavedStateLocals.OWNER) as SavedStateOwner?
        composer.startReplaceGroup(1314774735)
        val viewHashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
        val context = composer.consume(LocalContext) as Context?
        val contextRef = StateFactories.rememberCompositionRef(composer)
        val saveableRegistry = composer.consume(SaveableLocals.REGISTRY) as SaveableRegistry?
        val factoryBits = dirty and 0xe
        val view = composer.consume(LocalView) as View?
        val invalid = composer.changedInstance(context) or
            ((((factoryBits and 0xe) xor 6) > 4 && composer.changed(factory)) || (factoryBits and 6) == 4) or
            composer.changedInstance(contextRef) or
            composer.changedInstance(saveableRegistry) or
            composer.changedInt(viewHashCode) or
            composer.changedInstance(view)
        var o = composer.rememberedValue()
        if (invalid || o === ComposerSlots.EMPTY) {
            val holderFactory = ViewHolderFactory(context, factory, contextRef, saveableRegistry, viewHashCode, view)
            composer.updateRememberedValue(holderFactory)
            o = holderFactory
        }
        val nodeFactory = o as Invokable0
        composer.start(null, 125, 1, null)
        // Each composition either creates the node, while inserting, or reuses the existing one.
        // The setters below then push the current values onto it.
        composer.nodeExpected = true
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, NodeSetters.SET_LOCALS, localMap)
        NodeUpdater.set(composer, ViewSetters.MODIFIER, materialized)
        NodeUpdater.set(composer, ViewSetters.DENSITY, density)
        NodeUpdater.set(composer, ViewSetters.LIFECYCLE, lifecycleOwner)
        NodeUpdater.set(composer, ViewSetters.SAVED_STATE, savedStateOwner)
        NodeUpdater.set(composer, ViewSetters.LAYOUT_DIRECTION, layoutDirection)
        NodeUpdater.setCompositeKey(composer, hashCode, NodeSetters.SET_COMPOSITE_KEY)
        NodeUpdater.set(composer, ViewSetters.RELEASE, release)
        NodeUpdater.set(composer, ViewSetters.RESET, onReset)
        // Closes the node group and then the replace group opened for the view setup.
        composer.end(true)
        composer.end(false)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    // The restart block receives the resolved release callback, which is noOp when the default was
    // used.
    scope?.block = ViewRestart(factory, modifier, onReset, release, changed, defaults, 1)
}

fun layoutBox(modifier: ModifierChain, measure: Invokable1, composer: ComposeRecorder, changed: Int) {
    composer.startRestartGroup(-932836462)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // The measure lambda is compared by instance, so a new lambda object counts as a change.
        dirty = dirty or (if (composer.changedInstance(measure)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // Emits one layout node built from the modifier and the measure lambda.
        LayoutSupport.emit(composer, Internals.layoutOf(modifier, measure))
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    scope?.block = LayoutRestart(modifier, measure, changed, 1)
}

fun imageContent(
    painter: PainterSource,
    contentDescription: String?,
    modifier: ModifierChain,
    alignment: Placement,
    contentScale: ScaleMode,
    alpha: Float,
    composer: ComposeRecorder,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(1142754848)
    var dirtyBase = (if (composer.changedInstance(painter)) 4 else 2) or changed
    if ((changed and 0x180) == 0) {
        dirtyBase = dirtyBase or (if (composer.changed(modifier)) 256 else 128)
    }
    // Defaults bits 8, 0x10 and 0x20 mark alignment, contentScale and alpha as not supplied.
    // Inside the body they become CENTER, FIT and 1.0.
    val alignmentDefault = defaults and 8
    var dirty: Int
    var e2: Placement
    if (alignmentDefault != 0) {
        dirty = dirtyBase or 0xc00
        e2 = alignment
    } else {
        e2 = alignment
        dirty = dirtyBase or (if (composer.changed(alignment)) 2048 else 1024)
    }
    val scaleDefault = defaults and 0x10
    var oj2: ScaleMode
    if (scaleDefault != 0) {
        dirty = dirty or 0x6000
        oj2 = contentScale
    } else if ((changed and 0x6000) == 0) {
        oj2 = contentScale
        dirty = dirty or (if (composer.changed(contentScale)) 16384 else 8192)
    } else {
        oj2 = contentScale
    }
    val alphaDefault = defaults and 0x20
    var y = alpha
    val dirtyFull = (if (alphaDefault != 0) {
        dirty or 0x30000
    } else {
        dirty or (if (composer.changedFloat(alpha)) 131072 else 65536)
    }) or (if ((defaults and 0x40) != 0) 1572864 else if (composer.changed(null)) 1048576 else 524288)

    if (composer.shouldExecute(dirtyFull and 1, (0x92493 and dirtyFull) != 599186)) {
        if (alignmentDefault != 0) {
            e2 = Defaults.CENTER
        }
        if (scaleDefault != 0) {
            oj2 = ScaleModes.FIT
        }
        if (alphaDefault != 0) {
            y = 1.0f
        }
        var semantics: ModifierChain = BaseModifier.INSTANCE
        val empty = ComposerSlots.EMPTY
        // A description adds semantics that are remembered per description string. A null
        // description opens an empty group under a different key, so switching between the two
        // cases replaces the group.
        if (contentDescription != null) {
            composer.startReplaceGroup(1899222916)
            val descriptionChanged = composer.changed(contentDescription)
            var o = composer.rememberedValue()
            if (descriptionChanged || o === empty) {
                o = DescriptionSemantics(contentDescription, 5)
                composer.updateRememberedValue(o)
            }
            semantics = SemanticsSupport.semantics(semantics, false, o as Invokable1)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1899381698)
            composer.end(false)
        }
        // The chain is the caller's modifier, then the semantics, then a graphics layer, then
        // painting with the painter, alignment, scale and alpha.
        val n1 = PaintSupport.paint(withLayer(modifier.then(semantics)), painter, e2, oj2, y, null, 2)

        // The measure policy is remembered once and reused on every recomposition.
        var o = composer.rememberedValue()
        if (o === empty) {
            o = MeasurePolicies.EMPTY
            composer.updateRememberedValue(o)
        }

        val measureRule = o as MeasureRule

        val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
        val n3 = UiSupport.materializeModifier(composer, n1)
        val lk = composer.currentLocalMap()

        val b: NodeFactory = NodeSetters.CONSTRUCTOR
        // Uses a reusable node: it is created while inserting and updated in place otherwise.
        composer.startReusableNode()

        if (composer.inserting) {
            composer.createNode(b)
        } else {
            composer.useNode()
        }

        NodeUpdater.set(composer, NodeSetters.SET_MEASURE_POLICY, measureRule)
        NodeUpdater.set(composer, NodeSetters.SET_LOCALS, lk)
        NodeUpdater.initialize(composer, NodeSetters.APPLY_DEFAULTS)
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, n3)
        NodeUpdater.setCompositeKey(composer, hashCode, NodeSetters.SET_COMPOSITE_KEY)

        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }

    val scope = composer.endRestartGroup()
    // The restart block stores the resolved alignment, scale and alpha rather than the raw
    // arguments.
    scope?.block = ImageRestart(painter, contentDescription, modifier, e2, oj2, y, changed, defaults)
}

/**
 * The painter is rebuilt only when the bitmap changes. Alignment is always CENTER and alpha always
 * 1.
 */
fun bitmapImage(bitmap: BitmapImage, modifier: ModifierChain, contentScale: ScaleMode, composer: ComposeRecorder, changed: Int) {
    val center = Defaults.CENTER
    val bitmapChanged = composer.changed(bitmap)
    var o = composer.rememberedValue()
    if (bitmapChanged || o === ComposerSlots.EMPTY) {
        o = PainterSupport.bitmapPainter(bitmap, 1)
        composer.updateRememberedValue(o)
    }
    imageContent(
        o as BitmapPaintSource, null, modifier, center, contentScale, 1.0f, composer,
        (changed and 0x380) or 0x6038, 0
    )
}

fun lazyListContent(
    state: ListState,
    modifier: ModifierChain,
    contentPadding: ContentPadding,
    options: ListOptions,
    verticalSpacing: VerticalSpacing,
    horizontalAlign: HorizontalAlign,
    flingSpec: FlingSpec,
    userScrollEnabled: Boolean,
    overscroll: OverscrollSpec,
    content: Invokable1,
    composer: ComposeRecorder,
    changed: Int
) {
    composer.startRestartGroup(-2072102870)
    // Dirty bits come from changed checks on state, modifier, contentPadding and options. The
    // other parameters are covered by constant bits.
    val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16) or
        (if (composer.changed(contentPadding)) 256 else 128) or (if (composer.changed(options)) 2048 else 1024) or
        0x16406000
    val contentDirty = if (composer.changedInstance(content)) 4 else 2
    var scrollEnabled = userScrollEnabled
    val usedOverscroll: OverscrollSpec
    val usedFling: FlingSpec
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (contentDirty and 3) != 2)) {
        composer.startDefaults()
        val empty = ComposerSlots.EMPTY
        val dirtyAfterDefaults: Int
        // With caller bit 1 set and defaults still valid, the passed fling and overscroll are
        // kept.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            dirtyAfterDefaults = dirty and 0x8e3fffff.toInt()
            usedFling = flingSpec
            usedOverscroll = overscroll
        } else {
            // Otherwise the fling is rebuilt whenever the remembered decay changes, overscroll
            // comes from rememberOverscroll, and scrollEnabled is set to true.
            val decay = DecaySupport.rememberDecay(composer)
            val decayChanged = composer.changed(decay)
            var o = composer.rememberedValue()
            if (decayChanged || o === empty) {
                o = DefaultFling(decay)
                composer.updateRememberedValue(o)
            }
            usedFling = o as DefaultFling
            usedOverscroll = OverscrollSupport.rememberOverscroll(composer)
            dirtyAfterDefaults = dirty and 0x8e3fffff.toInt()
            scrollEnabled = true
        }
        composer.endDefaults()
        val stateBits = (dirtyAfterDefaults and 0xe) or 0x30
        // Same check as for the factory in embeddedViewWithCallbacks: state bits 4 count as
        // changed, 2 as unchanged, and 0 asks the composer.
        val stateChanged = (((stateBits and 0xe) xor 6) > 4 && composer.changed(state)) || (stateBits and 6) == 4
        var o = composer.rememberedValue()
        if (stateChanged || o === empty) {
            // The item provider is remembered per state, together with horizontalAlign, and handed
            // to the list layout.
            o = ItemProviderHolder(ItemProviderLambda(15, state, horizontalAlign))
            composer.updateRememberedValue(o)
        }
        val itemProvider = o as ItemProviderHolder
        val shifted = dirtyAfterDefaults shr 3
        UiSupport.lazyListLayout(
            modifier, contentPadding, itemProvider, options, usedFling, scrollEnabled, usedOverscroll,
            verticalSpacing, horizontalAlign, content, composer,
            (dirtyAfterDefaults and 0x1c00) or ((shifted and 0x70) or ((shifted and 0xe) or 0x30000)) or 0x30c06000,
            6 or ((contentDirty shl 3) and 0x70)
        )
    } else {
        composer.skipToGroupEnd()
        usedFling = flingSpec
        usedOverscroll = overscroll
    }
    val scope = composer.endRestartGroup()
    // The restart block receives the fling and overscroll actually used, so a restart reuses them.
    scope?.block = ListRestart(
        state, modifier, contentPadding, options, verticalSpacing, horizontalAlign,
        usedFling, scrollEnabled, usedOverscroll, content, changed
    )
}

// from unnamed/ComposeUtils.kt, first-commit lines 1136-1237
fun createPaint(): PaintWrapper {
    return PaintWrapper(Paint(7))
}

fun subcomposeContent(modifier: ModifierChain, measure: Invokable2, composer: ComposeRecorder, changed: Int) {
    composer.startRestartGroup(-1298353104)

    var flags = if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }

    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer.changedInstance(measure)) 32 else 16)
    }

    if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
        // The SubcomposeState is created once per call site and then reused.
        var cachedObj = composer.rememberedValue()
        if (cachedObj === ComposerSlots.EMPTY) {
            cachedObj = SubcomposeState(SlotPolicies.DEFAULT)
            composer.updateRememberedValue(cachedObj)
        }
        // Shifting left by 3 moves the modifier and measure bits into the next two slots. For
        // example, 0x6 becomes 0x30 and 0x30 becomes 0x180. The state slot gets 0, so the callee
        // checks it itself.
        subcomposeWithState(cachedObj as SubcomposeState, modifier, measure, composer, (flags shl 3) and 0x3f0)
    } else {
        composer.skipToGroupEnd()
    }

    val scope = composer.endRestartGroup()
    scope?.block = SubcomposeContentRestart(modifier, measure, changed, 1)
}

fun subcomposeWithState(state: SubcomposeState, modifier: ModifierChain, measure: Invokable2, composer: ComposeRecorder, changed: Int) {
    composer.startRestartGroup(-511989831)

    var flags = if ((changed and 6) == 0) {
        (if (composer.changedInstance(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or if (composer.changed(modifier)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        flags = flags or if (composer.changedInstance(measure)) 256 else 128
    }

    if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
        // The key hash and the composition ref are taken before the node group opens.
        val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
        val contextRef = StateFactories.rememberCompositionRef(composer)

        val materialized = UiSupport.materializeModifier(composer, modifier)
        val lk = composer.currentLocalMap()
        val factory: NodeFactory = NodeFactory.SUBCOMPOSE
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // The state's own setters push the state, the ref and the measure lambda onto the node,
        // followed by the locals, defaults, modifier and key.
        NodeUpdater.set(composer, state.stateSetter, state)
        NodeUpdater.set(composer, state.contextSetter, contextRef)
        NodeUpdater.set(composer, state.measureSetter, measure)
        NodeUpdater.set(composer, NodeSetters.SET_LOCALS, lk)
        NodeUpdater.initialize(composer, NodeSetters.APPLY_DEFAULTS)
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, materialized)
        NodeUpdater.setCompositeKey(composer, hashCode, NodeSetters.SET_COMPOSITE_KEY)
        composer.end(true)
        // While composing, a side effect built from the state runs after composition; it is
        // remembered per state instance. When skipping, an empty group under another key takes its
        // place.
        if (!composer.isSkipping()) {
            composer.startReplaceGroup(-1259244916)
            val stateChanged = composer.changedInstance(state)
            var last = composer.rememberedValue()
            if (stateChanged || last === ComposerSlots.EMPTY) {
                last = StateAction(state, 16)
                composer.updateRememberedValue(last)
            }
            Effects.sideEffect(last as Invokable0, composer)
        } else {
            composer.startReplaceGroup(-1266202711)
        }
        composer.end(false)
    } else {
        composer.skipToGroupEnd()
    }

    val scope = composer.endRestartGroup()
    scope?.block = SubcomposeRestart(state, modifier, measure, changed)
}

fun requireOwner(node: LayoutElement): NodeOwner {
    // Throws "Required value was null." when the node has no owner; otherwise returns the owner.
    val owner = node.owner
    if (owner == null) {
        throw Helpers.stateError("Required value was null.")
    }
    return owner
}

// from unnamed/ComposeUtils.kt, first-commit lines 1338-1398
fun parseIndexedValue(flow: ValueFlow, capacity: Int): ValueFlow? {
    var i = capacity
    // Besides non-negative sizes, only -1 and -2 are accepted. Any other negative value fails with
    // the message.
    if (i < 0 &&
        i != -2 &&
        i != -1
    ) {
        Failures.argumentFailed(
            Helpers.concat(i, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was ")
        )
        return null
    }
    val overflow: OverflowPolicy
    // -1 becomes capacity 0 with DROP_OLDEST. Every other value keeps its number with SUSPEND; for
    // example, 5 stays 5 and -2 stays -2.
    if (i == -1) {
        i = 0
        overflow = OverflowPolicy.DROP_OLDEST
    } else {
        overflow = OverflowPolicy.SUSPEND
    }
    val z = flow is FusibleSource
    val empty = EmptyContext.INSTANCE
    // Fusible flows merge the buffer settings into themselves, while other flows get a
    // BufferedFlow wrapper. Both use the empty context.
    if (z) {
        return (flow as FusibleSource).fuse(empty, i, overflow)
    }
    return BufferedFlow(flow, empty, i, overflow)
}

fun withLayerShape(modifier: ModifierChain, shape: ShapeSpec): ModifierChain {
    // Applies a graphics layer with zero values for the four float arguments and the given shape.
    // withLayer below passes null and a different final Int.
    return LayerSupport.graphicsLayer(modifier, 0.0f, 0.0f, 0.0f, 0.0f, shape, 518143)
}

fun withLayer(modifier: ModifierChain): ModifierChain {
    return LayerSupport.graphicsLayer(modifier, 0.0f, 0.0f, 0.0f, 0.0f, null, 520191)
}

// Collects the flow, restarting the action for each new value.
suspend fun collectLatestValues(flow: ValueFlow, action: Invokable2) {
    val concurrency = FlowDefaults.DEFAULT_CONCURRENCY
    val latest = LatestAction(action, null)
    val overflow = OverflowPolicy.SUSPEND
    val empty = EmptyContext.INSTANCE
    // The LatestFlow is built with -2 and SUSPEND and then reconfigured with capacity 0. Because 0
    // is valid, the `!!` never meets null. Values are collected with a no-op collector, so the
    // work happens in LatestAction.
    parseIndexedValue(LatestFlow(latest, flow, empty, -2, overflow), 0)!!.collect(NoOpCollector.INSTANCE)
}

fun createUnintercepted(receiver: Resumable, completion: Resumable, block: Invokable2): Resumable {
    // A block that is itself a ContinuationBase builds its own continuation. Other blocks get a
    // starter chosen by whether the completion's context is empty.
    if (block is ContinuationBase) {
        return block.create(completion, receiver)
    }
    val context = completion.context()
    if (context === EmptyContext.INSTANCE) {
        return RestrictedStarter(completion, receiver, block)
    }
    return ContextStarter(completion, context, block, receiver)
}

// from unnamed/ComposeUtils.kt, first-commit lines 1416-1426
fun parseLint(flow: ValueFlow): ValueFlow {
    // StateSource and DistinctFlow are returned unchanged, so a flow is never wrapped in a second
    // DistinctFlow.
    if (flow is StateSource) {
        return flow
    }
    if (flow is DistinctFlow) {
        return flow
    }
    return DistinctFlow(flow)
}

// from unnamed/ComposeUtils.kt, first-commit lines 1536-1644
// Counts how often each item occurs.
fun buildList(record: TransformRecord): Map<KeyedItem, Int> {
    // LinkedHashMap keeps first-seen order. For example, items [a, b, a] give {a=2, b=1}.
    val map = LinkedHashMap<KeyedItem, Any>()
    for (item in record.items as Iterable<KeyedItem>) {
        var o = map[item]
        if (o == null && !map.containsKey(item)) {
            o = IntCounter(0)
        }
        val counter = o as IntCounter
        counter.count++
        map[item] = counter
    }
    for (entry in map.entries) {
        // The counters are replaced in place by their Int counts, so the returned map holds only
        // Ints.
        entry.setValue((entry.value as IntCounter).count)
    }
    @Suppress("UNCHECKED_CAST")
    return map as Map<KeyedItem, Int>
}

fun installSavedStateHandlesProvider(
    owner: SavedStateOwner
) {
    val state = owner.lifecycle().currentState()
    // Allowed only while the lifecycle is INITIALIZED or CREATED; any later state fails the
    // requirement.
    if (state != LifecycleStage.INITIALIZED && state != LifecycleStage.CREATED) {
        Failures.requirementFailed("Failed requirement.")
        return
    }

    val savedStateRegistry = owner.registry().impl as RegistryImpl
    var matchingProvider: StateProvider? = null

    // Searches the registered providers for the fixed key while holding the registry's lock; the
    // loop stops at the first match.
    synchronized(savedStateRegistry.lock) {
        val entries = savedStateRegistry.providers.entries.iterator()
        do {
            if (!entries.hasNext()) {
                break
            }
            val entry = entries.next() as Map.Entry<*, *>
            val key = entry.key as String
            val provider = entry.value as StateProvider
            if (key == "androidx.lifecycle.internal.SavedStateHandlesProvider") {
                matchingProvider = provider
            }
        } while (matchingProvider == null)
    }

    // The provider is registered only when none exists under the key, so repeated calls do not
    // register it twice. An observer holding the new provider is also added to the lifecycle.
    if (matchingProvider == null) {
        val newProvider = HandlesProvider(owner.registry(), owner as StoreOwner)
        owner.registry().registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", newProvider)
        owner.lifecycle().addObserver(RecreatedObserver(newProvider, 3))
    }
}

// Returns the recorded operations, dropping bookkeeping codes and undoing entries on code 100.
fun collectOperations(record: OperationRecord): ArrayList<OperationEntry> {
    // Entries with these codes are dropped without affecting the result.
    val ignoredCodes = intArrayOf(201, 202, 204, 206, 207, 125, -127, 126665345, 200)
    val entries = record.entries
    val size = entries.size
    val list = ArrayList<OperationEntry>()
    var index = 0
    while (index < size) {
        val next = index + 1
        val entry = entries[index] as OperationEntry
        if (entry.code !in ignoredCodes) {
            // An entry with code 100 removes the last kept entry. For example, codes [5, 7, 100,
            // 9] give [5, 9]. If the entry two places ahead has code 1000, the list gathered so
            // far is returned at once.
            if (entry.code == 100) {
                val ahead = index + 2
                if (ahead < size && (entries[ahead] as OperationEntry).code == 1000) {
                    return list
                }
                list.removeLast()
            } else {
                list.add(entry)
            }
        }
        index = next
    }
    return list
}

// Returns the first value emitted by the flow.
suspend fun firstValue(flow: ValueFlow): Any? {
    // Same sentinel approach as partitionWhile: the first emitted value stops collection through
    // an abort owned by this collector.
    val sentinel = Internals.NULL_SENTINEL
    val found = ValueRef(0)
    found.value = sentinel
    val collector = FirstValueCollector(found, 1)
    try {
        flow.collect(collector)
    } catch (e: AbortException) {
        if (e.owner !== collector) {
            throw e
        }
    }
    val value = found.value
    // An empty flow leaves the sentinel in place and ends in noSuchElement.
    if (value !== sentinel) {
        return value
    }
    CollectionErrors.noSuchElement("Expected at least one element")
    return null
}

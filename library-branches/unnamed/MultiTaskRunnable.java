// Library branches that R8 merged into unnamed/MultiTaskRunnable.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/MultiTaskRunnable.java, first-commit lines 28-34
    public MultiTaskRunnable(Composer composer, BufferWriter bufferWriter, LeafNodeTree leafNodeTree, ContentReference reference) {
        // Kind 9 selects the branch that runs with the composer's writer, tree and saved fields
        // swapped out; the reference argument is not stored.
        this.kind = 9;
        this.first = composer;
        this.second = bufferWriter;
        this.third = leafNodeTree;
    }

// from unnamed/MultiTaskRunnable.java, first-commit lines 68-85
            case 1:
                Guard guard = (Guard) this.first;
                ComponentBuilder componentBuilder = (ComponentBuilder) this.second;
                IntRef intRef = (IntRef) this.third;
                /**
                 * The guard is acquired before the counter is read, so the tag comparison below
                 * runs only after acquire returns.
                 */
                guard.acquire();
                AtomicInteger counter = (AtomicCounter) componentBuilder.counter;
                int expectedTag = intRef.value;
                // Decrement only while the 4-bit tag in bits 27-30 matches.
                while (true) {
                    // The compare-and-set retries whenever another thread changed the counter
                    // between get and set. When the tag differs, it writes the same value back and
                    // still returns. Example: with tag 5 and low value 3, the counter is (5 << 27)
                    // | 3 and becomes (5 << 27) | 2.
                    int current = counter.get();
                    int shifted = current >>> 27;
                    if (counter.compareAndSet(current, (shifted & 15) == expectedTag ? current - 1 : current)) {
                        return unit;
                    }
                }

// from unnamed/MultiTaskRunnable.java, first-commit lines 96-108
            case 3:
                ViewNode viewNode = (ViewNode) this.first;
                /**
                 * Returning null here when no bounds are computed lets the caller tell "nothing to
                 * show" apart from a zero-sized rectangle.
                 */
                RectBounds computeBounds = ViewNode.computeBounds(viewNode, (Constraints) this.second, (Offset) this.third);
                if (computeBounds != null) {
                    LayoutNode layoutNode = viewNode.layoutNode;
                    // A position equal to 0L is taken to mean the node has not been placed yet.
                    // The code only warns and still translates the bounds from that position.
                    if (LongWrapper.areEqual(layoutNode.position, 0L)) {
                        Logger.warn("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // Negate both packed float coordinates.
                    return computeBounds.translate(layoutNode.calculatePosition(computeBounds, layoutNode.position, 0L) ^ 0x8000000080000000L);
                }
                return null;

// from unnamed/MultiTaskRunnable.java, first-commit lines 192-262
            case 9:
                Composer composer = (Composer) this.first;
                BufferWriter bufferWriter = (BufferWriter) this.second;
                LeafNodeTree leafNodeTree = (LeafNodeTree) this.third;
                /**
                 * Each field swapped here is restored by the matching finally block, innermost
                 * first, so the composer and buffer end in their prior state even though the body
                 * throws.
                 */
                PendingOpBuffer pendingOpBuffer = composer.buffer;
                BufferWriter previousWriter = pendingOpBuffer.writer;
                try {
                    pendingOpBuffer.writer = bufferWriter;
                    LeafNodeTree previousTree = composer.tree;
                    int[] previousSource = composer.savedSource;
                    SavedState previousState = composer.savedState;
                    // The saved source and state are cleared for the duration of the call and put
                    // back afterwards, rather than left visible to the nested work.
                    composer.savedSource = null;
                    composer.savedState = null;
                    try {
                        composer.tree = leafNodeTree;
                        boolean wasActive = pendingOpBuffer.active;
                        try {
                            pendingOpBuffer.active = false;
                            // Always fails with a NullPointerException; the saved state is restored on the way out.
                            throw null;
                        } finally {
                            pendingOpBuffer.active = wasActive;
                        }
                    } finally {
                        composer.tree = previousTree;
                        composer.savedSource = previousSource;
                        composer.savedState = previousState;
                    }
                } finally {
                    pendingOpBuffer.writer = previousWriter;
                }
            case 10:
                LayoutNode layoutNode2 = (LayoutNode) this.first;
                MeasureResult measureResult = (MeasureResult) this.second;
                Placer placer = (Placer) this.third;
                Unit unit2 = Unit.INSTANCE;
                /**
                 * Entries are taken from the end of the stack. A null bounds result counts as
                 * done, so the entry is removed and its continuation resumed. Example: with three
                 * entries, if the top one yields null it is resumed, and if the next one fails
                 * tryPlace the loop stops, leaving two entries waiting.
                 */
                LayoutStack layoutStack = layoutNode2.stack;
                while (true) {
                    NodeList nodeList = layoutStack.entries;
                    int size = nodeList.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        Errors.fail("MutableVector is empty.");
                        return null;
                    }
                    size--;
                    StackEntry stackEntry = (StackEntry) nodeList.items[size];
                    RectBounds rectBounds = (RectBounds) stackEntry.boundsProvider.invoke();
                    if ((rectBounds != null) && !LayoutNode.tryPlace(layoutNode2, rectBounds, 0L, 0L, 3)) {
                        break;
                    }
                    ((StackEntry) layoutStack.entries.removeAt(layoutStack.entries.size - 1)).continuation.resume(unit2);
                }
                /**
                 * The pending request is retried after the stack is drained and is cleared only
                 * when its bounds exist and place successfully; otherwise it stays pending for a
                 * later pass.
                 */
                if (layoutNode2.pending) {
                    RectBounds rectBounds2 = (RectBounds) layoutNode2.pendingBoundsProvider.invoke();
                    if ((rectBounds2 != null) && LayoutNode.tryPlace(layoutNode2, rectBounds2, 0L, 0L, 3)) {
                        layoutNode2.pending = false;
                    }
                }
                /**
                 * The offset is recomputed on every call, even when nothing was placed.
                 */
                measureResult.offset = LayoutNode.computeOffset(layoutNode2, placer, 0L);
                return unit2;

// from unnamed/MultiTaskRunnable.java, first-commit lines 348-357
            case 17:
                PanelHolder panelHolder = (PanelHolder) this.first;
                CoroutineScope panelScope = (CoroutineScope) this.second;
                PanelHolder panelHolder2 = (PanelHolder) this.third;
                /**
                 * The expand coroutine is launched only if the state's confirmChange accepts
                 * Expanded, yet the branch returns TRUE either way.
                 */
                if (((Boolean) panelHolder.state.confirmChange.invoke(PanelMode.Expanded)).booleanValue()) {
                    AppUtils.launchCoroutine(panelScope, null, new PanelContinuation(panelHolder2, null, 6), 3);
                }
                return Boolean.TRUE;

// from unnamed/MultiTaskRunnable.java, first-commit lines 370-390
                Measurable measurable = (Measurable) this.first;
                LayoutParams layoutParams = (LayoutParams) this.second;
                LayoutState layoutState = (LayoutState) this.third;
                if (measurable != null) {
                    // A non-null measurable moves the placement to its measured value minus the
                    // current offset before the group items are collected from that offset.
                    layoutParams.place(layoutParams.measure(measurable) - layoutParams.offset);
                }
                List<ItemInfo> collectGroupItems = AppUtils.collectGroupItems(layoutParams, null, layoutParams.offset, null);
                ItemInfo itemInfo = (ItemInfo) CollectionUtils.firstOrNull(collectGroupItems);
                /**
                 * The group key comes from the first collected item; an empty collection gives a
                 * null key.
                 */
                Integer groupKey = itemInfo != null ? itemInfo.groupKey : null;
                List<ItemInfo> itemsFor = layoutState.itemsFor(groupKey);
                /**
                 * For a known group with items, a header item is prepended that reuses the last
                 * item's index. Example: group items at indices 4 and 7 become [ItemInfo(7, null,
                 * key), item 4, item 7], appended after the collected items.
                 */
                if (groupKey != null && !itemsFor.isEmpty()) {
                    ItemInfo itemInfo2 = (ItemInfo) CollectionUtils.lastOrNull(itemsFor);
                    List copyOf = CollectionUtils.copyOf((Iterable) itemsFor);
                    Integer index = Integer.valueOf(itemInfo2.index);
                    itemsFor = CollectionUtils.concat((Collection) ListFactory.singletonList(new ItemInfo(index.intValue(), null, groupKey)), (Iterable) copyOf);
                }
                return new LayoutResult(CollectionUtils.concat((Collection) collectGroupItems, (Iterable) itemsFor));

// from unnamed/MultiTaskRunnable.java, first-commit lines 36-44
    public MultiTaskRunnable(MutableState mutableState, MutableState mutableState2, Function0 function0) {
        // The second state is kept in third and the function in second, matching how kind 15 reads
        // them back.
        this.kind = 15;
        this.first = mutableState;
        this.third = mutableState2;
        this.second = function0;
    }


// from unnamed/MultiTaskRunnable.java, first-commit lines 335-347
            case 15:
                ReadOnlyState geometryState = (MutableState) this.first;
                ReadOnlyState handlerState = (MutableState) this.third;
                /**
                 * Both states are read at call time, and the function's result is narrowed to an
                 * int for the model.
                 */
                return new SliderModel((Geometry) geometryState.getValue(), (Function1) handlerState.getValue(), ((Number) ((Function0) this.second).invoke()).intValue());
            case 16:
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) this.first;
                Pipeline pipeline = (Pipeline) this.second;
                Source source = (Source) this.third;
                /**
                 * The config is read once and shared by the processor and the tagged holder, so
                 * both see the same value along with the pipeline's current range.
                 */
                Config config = (Config) coroutineScopeHolder.getValue();
                return new Processor(pipeline, config, source, new TaggedHolder((IntProgression) pipeline.settings.range.getValue(), config));

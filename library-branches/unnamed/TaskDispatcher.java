// Library branches that R8 merged into unnamed/TaskDispatcher.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/TaskDispatcher.java, first-commit lines 58-102
            case 2:
                OutlineNode outlineNode = (OutlineNode) target;
                LayoutDrawScope layoutScope = (LayoutDrawScope) argument;
                /**
                 * The outline is rebuilt from the shape using the current draw size and layout
                 * direction, with the layout scope passed as the last argument.
                 */
                outlineNode.outline = outlineNode.shape.createOutline(layoutScope.drawScope.getSize(), layoutScope.getLayoutDirection(), layoutScope);
                return Unit.INSTANCE;
            case 3:
                TextFieldValue textFieldValue = (TextFieldValue) target;
                MutableState mutableState = (MutableState) argument;
                /**
                 * The new value is stored only when its selection or composition differs from the
                 * stored one; if both match, a value whose text alone differs is not written.
                 */
                if (!TextRange.isEqual(textFieldValue.selection, ((TextFieldValue) mutableState.getValue()).selection) || !CameraIdMatcher.areEqual(textFieldValue.composition, ((TextFieldValue) mutableState.getValue()).composition)) {
                    mutableState.setValue(textFieldValue);
                }
                return Unit.INSTANCE;
            case 4:
                TextTransformState transformState = (TextTransformState) target;
                AnnotatedText annotatedText = (AnnotatedText) argument;
                /**
                 * With a null transform state, the incoming text is returned unchanged.
                 */
                if (transformState != null) {
                    TransformList transforms = transformState.transforms;
                    AnnotatedText transformed = transformState.text;
                    if (!transforms.isEmpty()) {
                        TransformScope scope = new TransformScope(transformed);
                        int size = transforms.size();
                        // The transforms run in list order on one scope, so each one sees the text
                        // left by the one before it.
                        while (index < size) {
                            ((Function1) transforms.get(index)).invoke(scope);
                            index++;
                        }
                        transformed = scope.text;
                    }
                    // The result is stored back on the state; when it is non-null it also replaces
                    // the returned text.
                    transformState.text = transformed;
                    if (transformed != null) {
                        annotatedText = transformed;
                    }
                }
                return annotatedText;
            case 5:
                CoroutineScope coroutineScope = (CoroutineScope) target;
                /**
                 * The routine is launched into the given scope, and the branch returns TRUE
                 * without waiting for it to finish.
                 */
                AppUtils.launchCoroutine(coroutineScope, null, new DispatchRoutine((DispatcherHolder2) argument, null, 0), 3);
                return Boolean.TRUE;

// from unnamed/TaskDispatcher.java, first-commit lines 241-296
            case 15:
                ComposerHolder composerHolder = (ComposerHolder) target;
                Composer composer = composerHolder.composer;
                GroupTable table = composer.slotTable;
                LeafNodeTree reader = table.openReader();
                SlotPosition position = null;
                // Finds the first group key or slot holding the argument (directly or wrapped).
                try {
                    // The groups are scanned in index order; within each group the key is checked
                    // before the slots, and the first match in either ends the whole search.
                    search:
                    for (int group = 0; group < table.groupCount; group++) {
                        if (reader.hasKey(group)) {
                            Object key = reader.keyAt(group);
                            // A match is the argument itself, or a KeyedValue whose wrapped value
                            // is the argument.
                            if (key == argument || (key instanceof KeyedValue ? ((KeyedValue) key).value : null) == argument) {
                                position = new SlotPosition(group, null);
                                break search;
                            }
                        }
                        int[] groups = reader.groups;
                        int start = GroupLayout.slotStart(group, groups);
                        int next = group + 1;
                        // The slot count is the next group's stored slot start minus this group's
                        // start, and the last group uses the reader's total instead; for example,
                        // starts of 10 and 14 give 4 slots.
                        int slotCount = (next < reader.groupCount ? groups[(next * 5) + 4] : reader.slotCount) - start;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object value = reader.slotAt(group, slot);
                            if (value == argument || (value instanceof KeyedValue ? ((KeyedValue) value).value : null) == argument) {
                                position = new SlotPosition(group, Integer.valueOf(slot));
                                break search;
                            }
                        }
                    }
                } finally {
                    // The reader is closed in the finally block, even if the scan throws.
                    reader.close();
                }
                List nodes;
                if (position != null) {
                    int foundGroup = position.group;
                    Integer foundSlot = position.slot;
                    // A second reader is opened because the first was closed when the search
                    // ended.
                    LeafNodeTree infoReader = table.openReader();
                    ArrayList nodeInfo;
                    try {
                        nodeInfo = AppUtils.collectNodeInfo(infoReader, foundGroup, foundSlot);
                    } finally {
                        infoReader.close();
                    }
                    // The node info found from the matching group and slot is followed by the
                    // composer's extra nodes.
                    nodes = CollectionUtils.concat(nodeInfo, (Iterable) composer.extraNodes());
                } else {
                    // When nothing matches, the result holds an empty list rather than null.
                    nodes = EmptyList.INSTANCE;
                }
                return new NodeInfoResult(nodes);
            case 16:
                /**
                 * The anchor is produced on each call, and its local position is rounded and then
                 * wrapped.
                 */
                return new CachedLong(Coroutines.round(((ToolbarState) target).localPosition((LayoutAnchor) ((Function0) argument).invoke())));

// from unnamed/TaskDispatcher.java, first-commit lines 358-369
            case 23:
                CoroutineScopeHolder listHolder = (CoroutineScopeHolder) target;
                ListScrollState scrollState = (ListScrollState) argument;
                ListContent listContent = (ListContent) listHolder.getValue();
                /**
                 * The provider is built for the range nearest the current scroll position, paired
                 * with the list content held at this moment.
                 */
                return new ListItemProvider(scrollState, listContent, new TaggedHolder((IndexRange) scrollState.scrollPosition.nearestRange.getValue(), listContent));
            case 24:
                CoroutineScopeHolder pagerHolder = (CoroutineScopeHolder) target;
                PagerScrollState pagerState = (PagerScrollState) argument;
                PagerContent pagerContent = (PagerContent) pagerHolder.getValue();
                return new PagerItemProvider(pagerState, pagerContent, new TaggedHolder((IndexRange) ((RangeState) pagerState.scrollPosition.nearestRange).getValue(), pagerContent));
            case 25:
                /**
                 * Each entry is created with the default alignment.
                 */
                return new StoreEntry((PendingStore) target, Alignment2.DEFAULT, (StoreKey) argument);

// from unnamed/TaskDispatcher.java, first-commit lines 374-382
            case 27:
                SheetController sheetController = (SheetController) target;
                CoroutineScope sheetScope = (CoroutineScope) argument;
                /**
                 * The sheet expands only if its confirm check accepts the partially expanded
                 * position; the branch returns TRUE either way.
                 */
                if (((Boolean) sheetController.swipeState.confirmValueChange.invoke(SheetPosition.PartiallyExpanded)).booleanValue()) {
                    AppUtils.launchCoroutine(sheetScope, null, new ExpandSheetRoutine(sheetController, null, 7), 3);
                }
                return Boolean.TRUE;

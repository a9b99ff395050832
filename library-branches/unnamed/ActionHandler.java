// Library branches that R8 merged into unnamed/ActionHandler.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/ActionHandler.java, first-commit lines 24-34
    public ActionHandler(CursorState second, OffsetMapper third, TextValue first, LayoutResult fourth, CursorBrush fifth) {
        // Each argument's field must match the casts in the cursor-drawing branch below, which
        // reads first as TextValue, second as CursorState, third as OffsetMapper, fourth as
        // LayoutResult and fifth as CursorBrush.
        this.kind = 6;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
    }

// from unnamed/ActionHandler.java, first-commit lines 64-81
            case 0: {
                // The five stored values are cast back and copied into the ContentBinding passed
                // as p1; nothing is read back from the binding.
                TextValue textFieldValueState = (TextValue) first;
                ContentHolder contentHolder = (ContentHolder) second;
                Settings2 settings = (Settings2) third;
                NavState navState = (NavState) fourth;
                UnaryAction callback = (UnaryAction) fifth;
                ContentBinding binding = (ContentBinding) p1;
                ContentHeader header = contentHolder.header;
                binding.textState = textFieldValueState;
                binding.settings = settings;
                binding.nav = navState;
                binding.callback = callback;
                // When contentHolder has no header, all three header fields are set to null, so no
                // values are kept from an earlier binding.
                binding.headerTitle = header != null ? header.title : null;
                binding.headerSubtitle = header != null ? header.subtitle : null;
                binding.composeContext = header != null ? (ComposeContext) MediaUtils.resolveContext(header, ComposeKey.KEY) : null;
                return UnitValue.INSTANCE;
            }

// from unnamed/ActionHandler.java, first-commit lines 227-261
            case 5: {
                FocusTracker tracker =
                        (FocusTracker) first;
                AnchorHolder anchorHolder =
                        (AnchorHolder) second;
                PositionHolder offsetHolder =
                        (PositionHolder) third;
                ScrollModel scrollModel =
                        (ScrollModel) fourth;
                FlagRef scrollingRef =
                        (FlagRef) fifth;
                // p1 carries the layout width that the new offset is measured against.
                float layoutWidth = (Float) p1;
                FocusTarget newFocus =
                        FocusTracker.findFocus(
                                (FocusSource) tracker.source);
                // Every update happens only when findFocus returns a target; otherwise all holders
                // keep their previous values.
                if (newFocus != null) {
                    tracker.commit(newFocus);
                    FocusTarget anchor =
                            ((FocusTarget) anchorHolder.value).advance(newFocus);
                    anchorHolder.value = anchor;

                    // scrollModel turns the anchor's value into an index and that index back into
                    // a pixel offset, which is then stored.
                    float newOffset = scrollModel.toPixels(scrollModel.toIndex(anchor.value));
                    offsetHolder.value = newOffset;

                    // scrollingRef is set from whether FloatChecks.isNear accepts the gap; for
                    // example an offset of 120 against a width of 100 tests a diff of 20.
                    float diff = newOffset - layoutWidth;
                    scrollingRef.value =
                            !FloatChecks.isNear(diff);
                }
                // True only when a new focus target was found
                return newFocus != null;
            }


// from unnamed/ActionHandler.java, first-commit lines 263-309
                TextValue textFieldValueState = (TextValue) first;
                CursorState cursor = (CursorState) second;
                OffsetMapper offsetMapper = (OffsetMapper) third;
                LayoutResult layoutResult = (LayoutResult) fourth;
                CursorBrush brush = (CursorBrush) fifth;
                CursorDrawScope receiver = (CursorDrawScope) p1;
                /**
                 * Content is drawn first, so the cursor is painted over it.
                 */
                receiver.drawContent();
                float alpha = cursor.alpha.getValue();
                /**
                 * At alpha 0 only the content is drawn.
                 */
                if (alpha != 0.0f) {
                    long selection = textFieldValueState.selection;
                    // The upper 32 bits of selection give the index that offsetMapper maps into
                    // layout positions for getBoundingBox.
                    int mapIndex = offsetMapper.mapIndex((int) (selection >> 32));
                    TextLayoutData data = layoutResult.getTextLayout();
                    BoxRect rect;
                    if (data != null) {
                        rect = data.layout.getBoundingBox(mapIndex);
                    } else {
                        // Without layout data the cursor uses an all-zero rectangle at the origin.
                        rect = new BoxRect(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    float px = 1.0f;
                    // The stroke width is toPx(2) floored but at least 1: 5.25 becomes 5, and 0.75
                    // becomes 1.
                    float floored = (float) Math.floor(receiver.toPx(2.0f));
                    if (!(floored < 1.0f)) {
                        px = floored;
                    }
                    float f2 = px / 2.0f;
                    float startX = rect.left + f2;
                    // The upper 32 bits of the canvas size hold its width as float bits, and
                    // subtracting half the stroke keeps the line inside the right edge.
                    float maxX = Float.intBitsToFloat((int) (receiver.canvasScope.getSize() >> 32)) - f2;
                    if (startX > maxX) {
                        startX = maxX;
                    }
                    // After both clamps the line lies between px/2 and width minus px/2, with the
                    // left bound winning when the canvas is narrower than px.
                    if (!(startX < f2)) {
                        f2 = startX;
                    }
                    // Odd stroke widths are centred on a half pixel
                    float centerX = (int) px % 2 == 1 ? (float) Math.floor(f2) + 0.5f : (float) Math.rint(f2);
                    // Example: with px 3 and f2 10.4, centerX is 10.5; with px 2 it is 10. Both
                    // points pack centerX in the upper 32 bits and rect.top or rect.bottom in the
                    // lower, giving a vertical line.
                    DrawingScope.drawRectAt(receiver, brush, (((long) Float.floatToRawIntBits(centerX)) << 32) | (((long) Float.floatToRawIntBits(rect.top)) & 0xFFFFFFFFL), (((long) Float.floatToRawIntBits(centerX)) << 32) | (((long) Float.floatToRawIntBits(rect.bottom)) & 0xFFFFFFFFL), px, alpha, 432);
                }

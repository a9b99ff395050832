// Library branches that R8 merged into unnamed/DispatchFunction.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/DispatchFunction.java, first-commit lines 38-56
            case 0: {
                // An element that is the collection itself prints as "(this Collection)", so a
                // collection that contains itself does not recurse forever while building its
                // string.
                final CollectionBase collection = (CollectionBase) this.payload;
                return argument == collection ? "(this Collection)" : String.valueOf(argument);
            }
            case 1: {
                final LazyMap map = (LazyMap) this.payload;
                // entry.getClass() makes a null entry throw NullPointerException here, before
                // either side is read.
                Map.Entry entry = (Map.Entry) argument;
                entry.getClass();
                Object key = entry.getKey();
                // Key and value are each replaced by "(this Map)" when they are the map itself,
                // which stops the same self-recursion for maps. The parts are joined as key=value.
                StringBuilder append = new StringBuilder()
                        .append(key == map ? "(this Map)" : String.valueOf(key))
                        .append('=');
                Object value = entry.getValue();
                return append.append(value == map ? "(this Map)" : String.valueOf(value)).toString();
            }

// from unnamed/DispatchFunction.java, first-commit lines 63-68
            case 3: {
                final PointerScope pointerScope = (PointerScope) this.payload;
                ResultCallback2 callback = (ResultCallback2) argument;
                // A single cursor handle at pointerScope.offset() is delivered, with a Middle
                // anchor and true as its last argument. result is returned unchanged.
                callback.deliver(SelectionHandles.selectionHandleInfo, new HandleDescriptor(HandleType.Cursor, pointerScope.offset(), Anchor.Middle, true));
                return result;
            }

// from unnamed/DispatchFunction.java, first-commit lines 119-347
            case 8: {
                final DrawScopeHolder holder = (DrawScopeHolder) this.payload;
                DrawCacheScope drawScope = (DrawCacheScope) argument;
                DrawRecord record;
                // widthPx is the border width converted by the draw scope's density. It is only
                // used for the degenerate check below.
                float widthPx = drawScope.density() * holder.borderWidth;
                float minDim = GeometryUtils.minDimension(drawScope.drawContext.size());
                // A negative or NaN width, or a zero-area size, records IndexedLambda(21) and
                // draws no border. The negated comparisons catch NaN as well, because any
                // comparison with NaN is false.
                if (!(widthPx >= 0.0f) || !(minDim > 0.0f)) {
                    record = drawScope.record(new IndexedLambda(21));
                } else {
                    float strokeWidthPx;
                    // A border width of exactly zero still draws a one-pixel stroke. Otherwise the
                    // stroke is rounded up to whole pixels: width 1 at density 2.75 gives
                    // ceil(2.75) = 3.
                    if (DpUtils.equalsValue(holder.borderWidth, 0.0f)) {
                        strokeWidthPx = 1.0f;
                    } else {
                        strokeWidthPx = (float) Math.ceil(drawScope.density() * holder.borderWidth);
                    }
                    // The stroke is capped at half the smaller side, rounded up. On a 100×5 box a
                    // 4-pixel stroke becomes min(4, ceil(2.5)) = 3.
                    float clampedWidth = Math.min(strokeWidthPx, (float) Math.ceil(GeometryUtils.minDimension(drawScope.drawContext.size()) / 2.0f));
                    // offset is half the stroke, so a stroke centered at offset from the edge
                    // stays inside the box.
                    float offset = clampedWidth / 2.0f;
                    // Two floats are packed into one long, x in the high 32 bits and y in the low
                    // 32. The size is unpacked the same way on the next two lines.
                    long topLeftOffset = ((long) Float.floatToRawIntBits(offset) << 32) | (Float.floatToRawIntBits(offset) & 0xffffffffL);
                    float innerWidth = Float.intBitsToFloat((int) (drawScope.drawContext.size() >> 32)) - clampedWidth;
                    float innerHeight = Float.intBitsToFloat((int) (drawScope.drawContext.size() & 0xffffffffL)) - clampedWidth;
                    // The inner size shrinks each axis by one whole stroke: a 100×40 box with
                    // stroke 3 gives 97×37.
                    long innerSizePacked = ((long) Float.floatToRawIntBits(innerWidth) << 32) | (Float.floatToRawIntBits(innerHeight) & 0xffffffffL);
                    float doubledWidth = clampedWidth * 2.0f;
                    // isFullStroke is set when two strokes cannot fit across the smaller side.
                    // With stroke 3 on the 100×5 box, 6 > 5, so the shape is filled instead of
                    // outlined.
                    boolean isFullStroke = doubledWidth > GeometryUtils.minDimension(drawScope.drawContext.size());
                    // The border is drawn in one of three ways, chosen by the outline type: a
                    // general path, a rounded rectangle or a plain rectangle.
                    ShapeOutline boxShape = holder.shape.createOutline(drawScope.drawContext.size(), drawScope.drawContext.getLayoutDirection(), drawScope);
                    if (boxShape instanceof RoundRectHolder) {
                        PaintBrush brush = holder.brush;
                        RoundRectHolder shape = (RoundRectHolder) boxShape;
                        ShapePath path = shape.path;
                        if (isFullStroke) {
                            // When the stroke would cover the whole path shape, FaceCallback(4)
                            // draws the shape with the brush and skips the bitmap.
                            record = drawScope.record(new FaceCallback(4, shape, brush));
                        } else {
                            ColorFilterValue colorFilter;
                            int bitmapConfig;
                            // A solid brush is drawn opaque into a config-1 bitmap, and its real
                            // color comes back through a filter built with mode 5. Other brushes
                            // use config 0 and no filter.
                            if (brush instanceof SolidBrush) {
                                long adjustedColor = ColorValue.withAlpha(1.0f, ((SolidBrush) brush).color);
                                colorFilter = new ColorFilterValue(adjustedColor, 5);
                                bitmapConfig = 1;
                            } else {
                                bitmapConfig = 0;
                                colorFilter = null;
                            }
                            RectBounds bounds = path.getBounds();
                            float topEdge = bounds.top;
                            float leftEdge = bounds.left;
                            // The CanvasCache and its cutout path are created on first use and
                            // kept on the holder, so later draws reuse them.
                            if (holder.cache == null) {
                                holder.cache = new CanvasCache();
                            }
                            CanvasCache cache = holder.cache;
                            cache.getClass();
                            ShapePath cutoutPath = cache.cutoutPath;
                            if (cutoutPath == null) {
                                cutoutPath = PathFactory.create();
                                cache.cutoutPath = cutoutPath;
                            }
                            // The cutout path is rebuilt on every draw from the path's bounding
                            // rectangle combined with the shape path using op 0.
                            cutoutPath.reset();
                            ShapePath.addRect(cutoutPath, bounds);
                            cutoutPath.op(cutoutPath, path, 0);
                            CodecRef codecHolder = new CodecRef(0);
                            // The bitmap is sized by the path bounds, rounded up: a left of 0.5
                            // and a right of 100.2 give ceil(99.7) = 100 pixels.
                            int bitmapWidth = (int) (float) Math.ceil(bounds.right - leftEdge);
                            int bitmapHeight = (int) (float) Math.ceil(bounds.bottom - topEdge);
                            long bitmapSize = ((long) bitmapWidth << 32) | (bitmapHeight & 0xffffffffL);
                            CanvasCache bitmapCache = holder.cache;
                            bitmapCache.getClass();
                            Bitmap2 cachedBitmap = bitmapCache.bitmap;
                            CanvasHolder cachedCanvas = bitmapCache.canvas;
                            BitmapInfo configInfo = null;
                            if (cachedBitmap != null) {
                                int config = cachedBitmap.config();
                                configInfo = new BitmapInfo(config);
                            }
                            boolean configMatches;
                            // The cached bitmap's config is acceptable if it is 0 or equal to the
                            // config this brush needs.
                            if (configInfo != null && configInfo.config == 0) {
                                configMatches = true;
                            } else {
                                BitmapInfo nativeInfo = null;
                                if (cachedBitmap != null) {
                                    int config = cachedBitmap.config();
                                    nativeInfo = new BitmapInfo(config);
                                }
                                if (nativeInfo != null && bitmapConfig == nativeInfo.config) {
                                    configMatches = true;
                                } else {
                                    configMatches = false;
                                }
                            }
                            // The cached bitmap is reused only while it is large enough and its config fits.
                            if (cachedBitmap == null || cachedCanvas == null || Float.intBitsToFloat((int) (drawScope.drawContext.size() >> 32)) > cachedBitmap.bitmap.getWidth() || Float.intBitsToFloat((int) (drawScope.drawContext.size() & 0xffffffffL)) > cachedBitmap.bitmap.getHeight() || !configMatches) {
                                // A replacement bitmap and its canvas are stored back into the
                                // cache, so the next draw can reuse them if they still fit.
                                cachedBitmap = ComposeUtils.createBitmap((int) (bitmapSize >> 32), (int) (bitmapSize & 0xffffffffL), bitmapConfig);
                                bitmapCache.bitmap = cachedBitmap;
                                cachedCanvas = ShapeOutline.createCanvas(cachedBitmap);
                                bitmapCache.canvas = cachedCanvas;
                            }
                            ValueHolder paintHolder = bitmapCache.paintScope;
                            if (paintHolder == null) {
                                paintHolder = new ValueHolder();
                                bitmapCache.paintScope = paintHolder;
                            }
                            // The paint holder's density, layout direction, canvas and size are
                            // swapped to point at the cached canvas. The old values are restored
                            // once drawing ends.
                            CanvasContext drawCtx = paintHolder.drawContext;
                            DrawParams state = paintHolder.drawParams;
                            long packedSize = ComparatorUtils.toPackedSize(bitmapSize);
                            LayoutDir layoutDir = drawScope.drawContext.getLayoutDirection();
                            LayoutModifier2 savedDensity = state.density;
                            PaintScope dispatcher = paintHolder;
                            LayoutDir savedLayoutDir = state.layoutDirection;
                            SavedBitmap savedCanvas = state.canvas;
                            long savedBoxConstraints = state.size;
                            state.density = drawScope;
                            state.layoutDirection = layoutDir;
                            state.canvas = cachedCanvas;
                            state.size = packedSize;
                            cachedCanvas.save();
                            // The bitmap is cleared first, so pixels left from an earlier draw do
                            // not show through.
                            PaintScope.drawRectFill(dispatcher, ColorValue.CLEAR, 0L, packedSize, 0.0f, 58);
                            // Translating by the negated bounds origin maps the path's top-left
                            // corner onto the bitmap's origin.
                            float translateX = -leftEdge;
                            float translateY = -topEdge;
                            ((Chain) drawCtx.transform).translate(translateX, translateY);
                            try {
                                // The path is stroked at twice the clamped width. Because a stroke
                                // is centered on its path, each side gets the clamped width.
                                PaintScope.drawPath(dispatcher, shape.path, brush, 0.0f, new StrokeStyle(doubledWidth, 0.0f, 0, 0, null, 30), 52);
                                // The cutout is scaled about the center by (w+1)/w on each axis,
                                // so a 100-pixel width gives 1.01. This grows it by about one
                                // pixel in total.
                                float centerScaleX = (Float.intBitsToFloat((int) (dispatcher.size() >> 32)) + 1.0f) / Float.intBitsToFloat((int) (dispatcher.size() >> 32));
                                float centerScaleY = (Float.intBitsToFloat((int) (dispatcher.size() & 0xffffffffL)) + 1.0f) / Float.intBitsToFloat((int) (dispatcher.size() & 0xffffffffL));
                                long canvasCenter = dispatcher.center();
                                long savedSize = drawCtx.getSize();
                                drawCtx.getCanvas().save();
                                try {
                                    ((Chain) drawCtx.transform).scale(centerScaleX, centerScaleY, canvasCenter);
                                    PaintScope.drawPath(dispatcher, cutoutPath, brush, 0.0f, null, 28);
                                } finally {
                                    // The canvas and size are restored even if drawing throws. The
                                    // outer finally then undoes the translation.
                                    drawCtx.getCanvas().restore();
                                    drawCtx.setSize(savedSize);
                                }
                            } finally {
                                ((Chain) drawCtx.transform).translate(-translateX, -translateY);
                            }
                            cachedCanvas.restore();
                            state.density = savedDensity;
                            state.layoutDirection = savedLayoutDir;
                            state.canvas = savedCanvas;
                            state.size = savedBoxConstraints;
                            // The finished bitmap is readied with prepareToDraw, put into
                            // codecHolder and recorded together with its bounds, packed size and
                            // color filter.
                            cachedBitmap.bitmap.prepareToDraw();
                            codecHolder.value = cachedBitmap;
                            record = drawScope.record(new CameraCapture(bounds, codecHolder, bitmapSize, colorFilter));
                        }
                    } else if (boxShape instanceof RoundRectHolder2) {
                        PaintBrush brush = holder.brush;
                        RoundedBox roundRect = ((RoundRectHolder2) boxShape).roundRect;
                        // A rounded rectangle that RoundRectChecks.isSimple accepts is stroked
                        // directly with its top-left radius, the inset offset and the inner size.
                        // No path is built.
                        if (RoundRectChecks.isSimple(roundRect)) {
                            long cornerRadius = roundRect.topLeftRadius;
                            StrokeStyle stroke = new StrokeStyle(clampedWidth, 0.0f, 0, 0, null, 30);
                            record = drawScope.record(new RoundRectPainter(isFullStroke, brush, cornerRadius, offset, clampedWidth, topLeftOffset, innerSizePacked, stroke));
                        } else {
                            if (holder.cache == null) {
                                holder.cache = new CanvasCache();
                            }
                            CanvasCache cache = holder.cache;
                            cache.getClass();
                            ShapePath cutoutPath = cache.cutoutPath;
                            if (cutoutPath == null) {
                                cutoutPath = PathFactory.create();
                                cache.cutoutPath = cutoutPath;
                            }
                            // The cached path is reset and refilled with the outer rounded
                            // rectangle, so no geometry is left from the previous draw.
                            cutoutPath.reset();
                            ShapePath.addRoundRect(cutoutPath, roundRect);
                            if (!isFullStroke) {
                                ShapePath outerPath = PathFactory.create();
                                // Unless the stroke fills the shape, an inner rounded rectangle
                                // spans clampedWidth to the size minus clampedWidth on each axis.
                                // Its radii come from Coroutines.cornerRadius, and op 0 combines
                                // it with the outer one.
                                float outerWidth = roundRect.right - roundRect.left - clampedWidth;
                                float outerHeight = roundRect.bottom - roundRect.top - clampedWidth;
                                long cornerTopLeft = Coroutines.cornerRadius(clampedWidth, roundRect.topLeftRadius);
                                long cornerTopRight = Coroutines.cornerRadius(clampedWidth, roundRect.topRightRadius);
                                long cornerBottomLeft = Coroutines.cornerRadius(clampedWidth, roundRect.bottomLeftRadius);
                                long cornerBottomRight = Coroutines.cornerRadius(clampedWidth, roundRect.bottomRightRadius);
                                ShapePath.addRoundRect(outerPath, new RoundedBox(clampedWidth, clampedWidth, outerWidth, outerHeight, cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft));
                                cutoutPath.op(cutoutPath, outerPath, 0);
                            }
                            record = drawScope.record(new FaceCallback(3, cutoutPath, brush));
                        }
                    } else if (boxShape instanceof RoundRectHolder3) {
                        PaintBrush brush = holder.brush;
                        // A plain rectangle is either filled over the whole size from the origin
                        // with Unit2 as the style, or stroked at the inset offset over the inner
                        // size.
                        record = drawScope.record(new GradientPainter(brush, isFullStroke ? 0L : topLeftOffset, isFullStroke ? drawScope.drawContext.size() : innerSizePacked, isFullStroke ? Unit2.INSTANCE : new StrokeStyle(clampedWidth, 0.0f, 0, 0, null, 30)));
                    } else {
                        // Any other outline type is reported through ErrorReporter.unreachable and
                        // yields a null record.
                        ErrorReporter.unreachable();
                        record = null;
                    }
                }
                return record;
            }

// from unnamed/DispatchFunction.java, first-commit lines 466-472
            case 15: {
                final DiskCache cache1 = (DiskCache) this.payload;
                IOException ioException1 = (IOException) argument;
                // Only the flag on the cache is set. The IOException itself is not read, and
                // result is returned.
                cache1.hasIoError = true;
                return result;
            }

// from unnamed/DispatchFunction.java, first-commit lines 485-535
            case 17: {
                final EditAction current = (EditAction) this.payload;
                EditAction editCmd = (EditAction) argument;
                // The command equal to payload gets the " > " marker and every other command gets
                // three spaces, so a printed list shows which command is current.
                if (current != editCmd) {
                    str = "   ";
                } else {
                    str = " > ";
                }
                // Commit and composing commands print only the length of their text and the cursor
                // position, so the text itself never reaches the output.
                if (editCmd instanceof CommitTextAction) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("CommitTextCommand(text.length=");
                    sb.append(((CommitTextAction) editCmd).text.content.length());
                    sb.append(", newCursorPosition=");
                    return str.concat(StringBuilders.appendWithSuffix(sb, ((CommitTextAction) editCmd).newCursorPosition, ')'));
                }
                if (editCmd instanceof SetComposingTextAction) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("SetComposingTextCommand(text.length=");
                    sb.append(((SetComposingTextAction) editCmd).text.content.length());
                    sb.append(", newCursorPosition=");
                    return str.concat(StringBuilders.appendWithSuffix(sb, ((SetComposingTextAction) editCmd).newCursorPosition, ')'));
                }
                // Replace, delete, selection and composition commands use their own toString,
                // behind the same marker.
                if (editCmd instanceof ReplaceCommand) {
                    return str.concat(editCmd.toString());
                }
                if (editCmd instanceof DeleteCommand) {
                    return str.concat(editCmd.toString());
                }
                if (editCmd instanceof SetSelectionAction) {
                    return str.concat(editCmd.toString());
                }
                if (editCmd instanceof CompositionCommand) {
                    return str.concat(editCmd.toString());
                }
                if (editCmd instanceof FinishComposingTextAction) {
                    return str.concat("FinishComposingTextCommand()");
                }
                if (editCmd instanceof DeleteAllAction) {
                    return str.concat("DeleteAllCommand()");
                } else {
                    // An unrecognised command is named by its simple class name, with "{anonymous
                    // EditCommand}" used if that name is null.
                    String className = ClassNames.of(editCmd.getClass()).getSimpleName();
                    if (className == null) {
                        className = "{anonymous EditCommand}";
                    }
                    return str.concat("Unknown EditCommand: " + className);
                }
            }

// from unnamed/DispatchFunction.java, first-commit lines 549-555
            case 19: {
                final FontResolver resolver = (FontResolver) this.payload;
                FontSpec inner = (FontSpec) argument;
                // The font is resolved from a copy of the spec whose first field is null, while
                // weight, style, synthesis and extra are kept. The resolved value is returned.
                return resolver.resolve(new FontSpec(null, inner.weight, inner.style, inner.synthesis, inner.extra)).getValue();
            }

// from unnamed/DispatchFunction.java, first-commit lines 561-617
            case 21: {
                final DragState drag = (DragState) this.payload;
                // The incoming delta is negated here and negated again on return, so the caller
                // gets back the part that was consumed in its own sign.
                float over = -(Float) argument;
                float consumed = 0.0f;
                // If the drag points in a direction that cannot scroll, nothing is consumed and
                // -0.0f, which equals zero, is returned.
                if ((!(over < 0.0f) || drag.canScrollBackward()) && (!(over > 0.0f) || drag.canScrollForward())) {
                    // pendingScroll must stay within ±0.5 between calls, because whole steps are
                    // taken out of it below.
                    if (!(Math.abs(drag.pendingScroll) <= 0.5f)) {
                        Checks.error("entered drag with non-zero pending scroll");
                    }
                    drag.pendingScroll += over;
                    // Whole steps are taken only when more than half a step has built up: pending
                    // 0.2 plus a delta of 1.1 gives 1.3, which rounds to 1 step.
                    if (Math.abs(drag.pendingScroll) > 0.5f) {
                        float extra = drag.pendingScroll;
                        int steps = AnimationSpecFactory.roundToInt(extra);
                        // The slot moves against the direction when reversed is false. An anchor,
                        // if there is one, must be able to shift as well, and a failed anchor
                        // shift cancels the move.
                        ItemSlot nextSlot = ((ItemSlot) drag.slotState.getValue()).shift(steps, !drag.reversed);
                        if (nextSlot != null) {
                            ItemSlot anchor = drag.anchorSlot;
                            if (anchor != null) {
                                ItemSlot fallback = anchor.shift(steps, true);
                                if (fallback != null) {
                                    drag.anchorSlot = fallback;
                                } else {
                                    nextSlot = null;
                                }
                            }
                        }
                        if (nextSlot != null) {
                            // The amount reported to onScrolled is how far pendingScroll dropped
                            // during applySlot.
                            drag.applySlot(nextSlot, drag.reversed, true);
                            drag.changeSignal.setValue(result);
                            drag.onScrolled(extra - drag.pendingScroll, nextSlot);
                        } else {
                            // When no slot can be taken, the gesture region is reset and the
                            // current slot is reported instead.
                            GestureRegion gestureRegion = drag.gestureRegion;
                            if (gestureRegion != null) {
                                gestureRegion.reset();
                            }
                            drag.onScrolled(extra - drag.pendingScroll, drag.currentSlot());
                        }
                    }
                    // Anything still above half a step is returned as unconsumed and cleared. If a
                    // delta of 3 leaves 2 pending, 1 is consumed and pendingScroll goes back to 0.
                    if (!(Math.abs(drag.pendingScroll) <= 0.5f)) {
                        over -= drag.pendingScroll;
                        drag.pendingScroll = 0.0f;
                    }
                    consumed = over;
                }
                return -consumed;
            }

// from unnamed/DispatchFunction.java, first-commit lines 632-678
            case 25: {
                final DragStateFloat dragFloatState = (DragStateFloat) this.payload;
                float displacement = -(Float) argument;
                float consumed = 0.0f;
                if ((!(displacement < 0.0f) || dragFloatState.canScrollBackward()) && (!(displacement > 0.0f) || dragFloatState.canScrollForward())) {
                    if (!(Math.abs(dragFloatState.pendingScroll) <= 0.5f)) {
                        Checks.error("entered drag with non-zero pending scroll");
                    }
                    // This branch matches the previous drag handler, except that it sets dragging
                    // and rounds with Math.round instead of AnimationSpecFactory.roundToInt.
                    dragFloatState.dragging = true;
                    dragFloatState.pendingScroll += displacement;
                    if (Math.abs(dragFloatState.pendingScroll) > 0.5f) {
                        float adjusted = dragFloatState.pendingScroll;
                        int triggerOffset = Math.round(adjusted);
                        // The candidate slot is validated against the anchor in the same way, so a
                        // move happens only when both the slot and any anchor can shift by
                        // triggerOffset.
                        ItemSlotInt candidateSlot = ((ItemSlotInt) dragFloatState.slotState.getValue()).shift(triggerOffset, !dragFloatState.reversed);
                        if (candidateSlot != null) {
                            ItemSlotInt anchor = dragFloatState.anchorSlot;
                            if (anchor != null) {
                                ItemSlotInt validated = anchor.shift(triggerOffset, true);
                                if (validated != null) {
                                    dragFloatState.anchorSlot = validated;
                                } else {
                                    candidateSlot = null;
                                }
                            }
                        }
                        if (candidateSlot != null) {
                            dragFloatState.applySlot(candidateSlot, dragFloatState.reversed, true);
                            dragFloatState.changeSignal.setValue(result);
                            dragFloatState.onScrolled(adjusted - dragFloatState.pendingScroll, candidateSlot);
                        } else {
                            GestureRegion baseNode = dragFloatState.gestureRegion;
                            if (baseNode != null) {
                                baseNode.reset();
                            }
                            dragFloatState.onScrolled(adjusted - dragFloatState.pendingScroll, dragFloatState.currentSlot());
                        }
                    }
                    // The same half-step cap applies: any remainder left after a move is given
                    // back to the caller instead of building up.
                    if (!(Math.abs(dragFloatState.pendingScroll) <= 0.5f)) {
                        displacement -= dragFloatState.pendingScroll;
                        dragFloatState.pendingScroll = 0.0f;
                    }
                    consumed = displacement;
                }
                return -consumed;
            }

// from unnamed/DispatchFunction.java, first-commit lines 709-717

    public DispatchFunction(EditAction cmd, CameraCharacteristicsReader reader) {
        // Only cmd is kept as payload. reader is accepted by the constructor but not stored.
        this.kind = 17;
        this.payload = cmd;
    }

// from unnamed/DispatchFunction.java, first-commit lines 30-37
            // Reached for every kind without its own case. The dialog is shown before the
            // BoundFunction (kind 16) is returned.
            default: {
                final Dialog dialog = (Dialog) this.payload;
                DisposableEffectScope dialogScope = (DisposableEffectScope) argument;
                // The scope argument is only cast; the dialog is shown right away and is the only
                // state the returned function holds.
                dialog.show();
                return new BoundFunction(dialog, 16);
            }

// from unnamed/DispatchFunction.java, first-commit lines 57-62
            case 2: {
                final ActionHolder actionHolder = (ActionHolder) this.payload;
                Event event = (Event) argument;
                // onEvent receives the event together with the value that readLocal reads for the
                // holder from the composition local AndroidCompositionLocals_androidKt.b.
                actionHolder.onEvent.invoke(event, ShapeOutline.readLocal(actionHolder, AndroidCompositionLocals_androidKt.b));
                return result;
            }

// from unnamed/DispatchFunction.java, first-commit lines 473-484
            case 16: {
                final FrameAction action = (FrameAction) this.payload;
                Frame consumeFrame = (Frame) argument;
                // The second float of the frame's measured size, in the low 32 bits, is passed to
                // the action. The frame is disposed right after the action returns.
                long measuredSize = ComparatorUtils.measureOf(consumeFrame, false);
                action.invoke(consumeFrame, Float.intBitsToFloat((int) (measuredSize & 0xffffffffL)));
                consumeFrame.dispose();
                return result;
            }

// from unnamed/DispatchFunction.java, first-commit lines 536-548
            case 18: {
                final NodeBuffer nodeBuffer = (NodeBuffer) this.payload;
                ItemWriter sink = (ItemWriter) argument;
                Object[] elements = nodeBuffer.items;
                int count = nodeBuffer.size;
                // Only the first size entries of items are released, in index order. Slots past
                // size are not touched, and sink is not used.
                int idx = 0;
                while (idx < count) {
                    ((ListNode) elements[idx]).release();
                    idx++;
                }
                return result;
            }

// from unnamed/DispatchFunction.java, first-commit lines 556-560
            case 20: {
                final PaintWrapper wrapper = (PaintWrapper) this.payload;
                Integer pageNum = (Integer) argument;
                // The page number is boxed as an Integer and passed straight to getPageIndex.
                return wrapper.getPageIndex(pageNum);
            }

// from unnamed/DispatchFunction.java, first-commit lines 618-622
            case 22: {
                final ListItemState listItemState1 = (ListItemState) this.payload;
                DisposableEffectScope lifecycleScope1 = (DisposableEffectScope) argument;
                // Cases 6, 7, 22 and 23 ignore their scope argument and wrap the payload in a
                // BoundFunction of the kind given here.
                return new BoundFunction(listItemState1, 13);
            }

// from unnamed/DispatchFunction.java, first-commit lines 623-627
            case 23: {
                final PickerState pickerState = (PickerState) this.payload;
                DisposableEffectScope lifecycleScope2 = (DisposableEffectScope) argument;
                return new BoundFunction(pickerState, 15);
            }

// from unnamed/DispatchFunction.java, first-commit lines 684-689
            case 27: {
                final CachedState cachedState = (CachedState) this.payload;
                Void uninitializedValue = (Void) argument;
                // The Void argument is not read, and the cached value is returned as it stands.
                return cachedState.cachedValue;
            }

// from unnamed/DispatchFunction.java, first-commit lines 690-697
            case 28: {
                final MappingEmitter emitter = (MappingEmitter) this.payload;
                Object inputValue = argument;
                // Each input goes through the emitter's mapper and is emitted at once, so outputs
                // follow the order of the inputs.
                Object mappedValue = emitter.mapper.map(inputValue);
                emitter.emit(mappedValue);
                return result;
            }

// from unnamed/DispatchFunction.java, first-commit lines 400-409
            case 13: {
                final Ref.BooleanRef foundRef1 = (Ref.BooleanRef) this.payload;
                CameraSettingsFlag subConfig = (CameraSettingsFlag) argument;
                // The flag latches on the first enabled setting. From then on this returns false,
                // so a caller that stops on false ends after it. For [off, on, on] the results are
                // true, then false.
                if (!foundRef1.element && ((SettingsFlagImpl) subConfig).enabled) {
                    foundRef1.element = true;
                }
                return !foundRef1.element;
            }

// from unnamed/DispatchFunction.java, first-commit lines 109-113
            case 6: {
                final InviteShareCard shareCard = (InviteShareCard) this.payload;
                DisposableEffectScope shareCardScope = (DisposableEffectScope) argument;
                return new BoundFunction(shareCard, 7);
            }

// from unnamed/DispatchFunction.java, first-commit lines 114-118
            case 7: {
                final PermissionListener permListener1 = (PermissionListener) this.payload;
                DisposableEffectScope permissionLifecycleScope = (DisposableEffectScope) argument;
                return new BoundFunction(permListener1, 8);
            }

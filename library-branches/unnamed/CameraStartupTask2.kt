// Library branches that R8 merged into unnamed/CameraStartupTask2.kt, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/CameraStartupTask2.kt, first-commit lines 290-345
        suspend fun runVariantOne(
                tracker: DragTracker,
                host: PointerHost,
                target: HitTarget,
                position: Long,
                callback: DragCallback,
                scope: DragScope,
        ) {
                // The origin must be set before tracking starts, because the move and end handlers
                // run against this tracker.
                tracker.origin = PointerHost.resolveOrigin(host, target, position)
                tracker.track(
                        DragMoveHandler(host, tracker, callback, scope),
                        DragEndHandler(host, tracker, target, 10)
                )
        }

        suspend fun runVariantTwo(
                source: SelectionSuggester,
                text: String,
                selection: TextSpan,
                bounds: TextSpan,
                manager: SelectionManager,
                offsetMap: OffsetMap,
        ) {
                val decoded: TextSpan? =
                        if (text.isEmpty() || selection.isCollapsed) {
                                null
                        } else {
                                withContext(source.dispatcher) { source.suggestRange(text, selection) }
                        }
                if (decoded != null) {
                        // The high 32 bits hold the start and the low 32 bits the end, e.g.
                        // 0x0000000500000009 gives 5 and 9 before mapping through offsetMap.
                        val packed = decoded.packed
                        val range =
                                textSpanOf(
                                        offsetMap.map((packed shr 32).toInt()),
                                        offsetMap.map((packed and 0xffffffffL).toInt())
                                )
                        // The suggestion was computed off the caller's thread, so the value may
                        // have changed meanwhile. It is applied only if the text is unchanged, the
                        // same OffsetMap instance is still in use, and the range differs from the
                        // current bounds.
                        if (range != bounds &&
                                        manager.currentValue().annotated.text == text &&
                                        offsetMap === manager.offsetMap
                        ) {
                                manager.onValueChange(
                                        SelectionManager.createValue(manager.currentValue().annotated, range)
                                )
                                // This is recorded only when the suggestion was actually applied.
                                manager.lastSuggested = range
                        }
                }
        }

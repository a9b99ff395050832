// The library branch that R8 merged into unnamed/FlagToggleTask.kt, moved here from it as it stood: Compose foundation's
// text-field selection copy (TextFieldSelectionManager.copy). It copies that library's internals, can't compile against it,
// and nothing in the app constructs it; the build uses the library itself. Not compiled.

// from unnamed/FlagToggleTask.kt, first-commit lines 20-44 (the else branch of run)
            else -> {
                val host = source as TextSelectionHost
                var followUp: StyledText? = null
                // A collapsed selection has no text, so followUp stays null and the clipboard is
                // left untouched.
                if (!RangeBits.isCollapsed(host.currentValue().selection)) {
                    // Read before the collapse below, which would leave nothing selected to copy.
                    followUp = TextValues.selectedText(host.currentValue())
                    if (flag) {
                        // Collapse the selection onto its end.
                        val committed = RangeBits.end(host.currentValue().selection)
                        val curated = RangePacker.pack(committed, committed)
                        val reset = TextSelectionHost.createValue(host.currentValue().text, curated)
                        host.onValueChange.invoke(reset)
                        host.setHandleMode(HandleMode.None)
                    }
                }
                // Nothing is copied when the host has no clipboard.
                followUp?.let { request ->
                    host.clipboard?.let { queue ->
                        val envelope = ClipHelpers.toClipEntry(request)
                        (queue as SystemClipboard).setClip(envelope)
                    }
                }
            }

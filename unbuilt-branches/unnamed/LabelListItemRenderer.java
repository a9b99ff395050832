// App branch (disc 0, label rows) of unnamed/LabelListItemRenderer.java, moved here from it as it stood: nothing in the
// app constructs the renderer with disc 0, and what the branch uses (LabelEntry, CameraOverlays.labelRow) is in none of
// the sources, so it cannot compile. Not compiled; it goes back into the file once those are known.

// from unnamed/LabelListItemRenderer.java, first-commit lines 83-104
        } else {
            ItemScope itemScope = (ItemScope) scope;
            int itemIndex = ((Number) index).intValue();
            final Composer composerValue = (Composer) composer;
            int changedFlags = ((Number) changed).intValue();
            int flags = changedFlags;
            if ((changedFlags & 6) == 0) {
                flags = changedFlags | (composerValue.changed(itemScope) ? 4 : 2);
            }
            if ((changedFlags & 48) == 0) {
                flags |= composerValue.changedInt(itemIndex) ? 32 : 16;
            }
            if (composerValue.shouldRender(flags & 1, (flags & 147) != 146)) {
                final LabelEntry label = (LabelEntry) items.get(itemIndex);
                composerValue.startGroup(454093098);
                // Here content is used as a Function0, unlike the Function1 of the country branch.
                CameraOverlays.labelRow(label, (Function0) content, composerValue, 0);
                composerValue.endGroup(false);
            } else {
                composerValue.skipGroup();
            }
        }

/*
 * Two-argument lambda whose variant picks one of four behaviours over a captured subject and
 * argument. Variant 0 composes content for a ComposeHostView. Variant 1 forwards change events
 * that are not filtered out. Variant 2 runs or deactivates a content group depending on a boolean
 * state. Any other value records drawing for a LayoutCoordinator under read observation. The casts
 * of subject, argument and both call arguments depend on the variant, so the variant must match
 * the objects given.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class SwitchableLambda extends ArityLambda implements ComposeLambda {
    public final int variant;
    public final Object argument;
    public final Object subject;

    /**
     * Builds variant 0, with the host as subject and the content as argument.
     */
    public SwitchableLambda(ComposeHostView hostView, ComposeLambda composeLambda, int i) {
        super(2);
        this.variant = 0;
        this.subject = hostView;
        this.argument = composeLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        UnitResult unit = UnitResult.INSTANCE;
        switch (i) {
            case 0:
                ComposerState composerState = (ComposerState) obj;
                ((Number) obj2).intValue();
                AndroidCompositionLocals_androidKt.a((ComposeHostView) this.subject, (ComposeLambda) this.argument, composerState, ChangedFlags.update(1));
                return unit;
            case 1:
                int index = ((Number) obj).intValue();
                ChangeEvent event = (ChangeEvent) obj2;
                ChangeDispatcher dispatcher = (ChangeDispatcher) this.argument;
                // Events whose key is in the filter's ids are dropped; other events are
                // dispatched, and then a Unit is emitted on updates.
                if (!((ChangeFilter) this.subject).ids.contains(event.key)) {
                    dispatcher.dispatch(index, event);
                    dispatcher.updates.emit(unit);
                }
                return unit;
            case 2:
                ComposerState composer = (ComposerState) obj;
                int flags = ((Number) obj2).intValue();
                // flags & 1, and whether the low two bits differ from 2, decide whether the group
                // runs. For example, flags 3 gives (1, true) and flags 2 gives (0, false); when
                // shouldExecute returns false, the group is skipped to its end.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    Boolean value = (Boolean) ((ActiveHolder) this.subject).active.getValue();
                    boolean active = value;
                    ComposeLambda composeLambda = (ComposeLambda) this.argument;
                    composer.startGroupFor(value);
                    boolean changed = composer.changed(active);
                    if (active) {
                        composeLambda.invoke(composer, 0);
                    } else {
                        // Deactivating requires that no nodes are pending; otherwise
                        // ComposeErrors.fail is called.
                        if (composer.pendingNodes != 0) {
                            ComposeErrors.fail("No nodes can be emitted before calling deactivateToEndGroup");
                        }
                        // While inserting there is nothing recorded to deactivate; an unchanged
                        // value skips the group as it stands.
                        if (!composer.inserting) {
                            if (!changed) {
                                composer.skipReaderGroup();
                            } else {
                                SlotReaderState reader = composer.reader;
                                // The group bounds are taken before moveToGroupEnd moves the
                                // reader, so the invalidations removed are exactly those inside
                                // the deactivated group.
                                int groupStart = reader.currentGroup;
                                int groupEnd = reader.currentEnd;
                                ChangeWriter changeWriter = composer.changeWriter;
                                // Pending changes are flushed before the deactivate operation is
                                // pushed, so it lands after them in the change list.
                                changeWriter.flushPending(false);
                                changeWriter.changeList.operations.push(Operations.deactivate);
                                Invalidations.removeRange(composer.invalidations, groupStart, groupEnd);
                                composer.reader.moveToGroupEnd();
                            }
                        }
                    }
                    // Leaving the group that started reuse ends reuse mode and resets reusingGroup
                    // to -1.
                    if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                        composer.reusingGroup = -1;
                        composer.reusing = false;
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                CanvasRef canvas = (CanvasRef) obj;
                LayerRef layer = (LayerRef) obj2;
                LayoutCoordinator coordinator = (LayoutCoordinator) this.subject;
                LayoutNodeRef layoutNode = coordinator.layoutNode;
                // A detached node is not drawn; drawPending records that this draw did not happen.
                if (layoutNode.isAttached()) {
                    coordinator.drawCanvas = canvas;
                    coordinator.drawLayer = layer;
                    SnapshotObserverHost snapshotObserver = ((ComposeHostView) Owners.requireOwner(layoutNode)).getSnapshotObserver();
                    DrawScopeRef drawScope = LayoutCoordinator.sharedDrawScope;
                    CommitCallback invalidator = CommitCallback.drawInvalidator;
                    DrawBlock drawBlock = (DrawBlock) this.argument;
                    // Reads made by drawBlock are tracked with the coordinator as key, so a later
                    // change to them can reach drawInvalidator.
                    snapshotObserver.observer.observeReads(coordinator, invalidator, drawBlock);
                    coordinator.drawPending = false;
                } else {
                    coordinator.drawPending = true;
                }
                return unit;
        }
    }

    public SwitchableLambda(int i, Object obj, Object obj2) {
        super(2);
        this.variant = i;
        this.subject = obj;
        this.argument = obj2;
    }
}

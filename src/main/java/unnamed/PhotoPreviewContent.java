/*
 * Composable body that lays out a photo preview with its circle overlay through the composer's
 * group and remember calls. When size holds a specified packed size, it emits a layout node sized
 * to that width and height, with a centered or default arrangement, and calls the overlay inside
 * it. Otherwise it draws the overlay directly on the base modifier. In both branches the
 * ActionInvoker wrapping onAction is remembered and rebuilt only when onAction changes or nothing
 * has been stored yet.
 */
package unnamed;

public final class PhotoPreviewContent implements EffectCallback {
    public final long size;
    public final boolean isCentered;
    public final UiModifier modifier;
    public final PointerScope onAction;

    public PhotoPreviewContent(long size, boolean isCentered, UiModifier modifier, PointerScope onAction) {
        this.size = size;
        this.isCentered = isCentered;
        this.modifier = modifier;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int flags = (Integer) obj2;
        // The low bit of flags, and whether the two low bits differ from 2, decide whether the
        // body runs; if not, the composer skips the rest.
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            long size = this.size;
            boolean centered = this.isCentered;
            UiModifier baseModifier = this.modifier;
            PointerScope action = this.onAction;
            SettingsProvider remember = ComposerConstants.EMPTY;
            // The packed value 9205357640488583168L marks an unspecified size
            if (size != 9205357640488583168L) {
                composer.startGroup(3458246);
                // The arrangement is CENTERED when isCentered is true and DEFAULT otherwise; the
                // size modifier wraps the base modifier.
                ArrangementSpec arrangement = centered ? Arrangements.CENTERED : Arrangements.DEFAULT;
                UiModifier sizer = SizeModifiers.withSize(PackedSize.width(size), PackedSize.height(size), 0.0f, 0.0f, 12, baseModifier);
                LayoutPolicy policy = LayoutPolicies.forArrangement(arrangement, GpuTranscoder.defaultAlignment, composer, 0);

                int hashCode = Long.hashCode(composer.compoundKey);

                Layer locals = composer.localsMap();

                UiModifier sizer2 = ModifierMaterializer.materialize(composer, sizer);

                ElementKey factory = NodeOps.factory;

                composer.startNode();

                // A new node is created while the composer is inserting; otherwise the existing
                // node at this position is reused.
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.reuseNode();
                }

                // The layout policy, locals, key hash and materialized modifier are applied to the
                // current node, with the attach hook run between them.
                ErrorReporter2.setValue(composer, NodeOps.setPolicy, policy);
                ErrorReporter2.setValue(composer, NodeOps.setLocals, locals);
                ErrorReporter2.setInt(composer, hashCode, NodeOps.setKeyHash);
                ErrorReporter2.run(composer, NodeOps.attachHook);
                ErrorReporter2.setValue(composer, NodeOps.setModifier, sizer2);

                boolean isChanged = composer.changed(action);
                Object remembered = composer.remembered();
                // EMPTY is the placeholder for nothing remembered, so the wrapper is built on
                // first run or when action changed; otherwise the stored one is reused and the
                // overlay gets the same object.
                if (isChanged || remembered == remember) {
                    remembered = new ActionInvoker(action, 0);
                    composer.storeRemembered(remembered);
                }
                SimpleAction func3 = (SimpleAction) remembered;
                // Here the overlay takes the empty companion modifier, since sizing is already
                // carried by the enclosing node.
                PoseRunner.CircleOverlay(ModifierCompanion.INSTANCE, func3, centered, composer, 6);

                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startGroup(4389176);
                boolean isChanged = composer.changed(action);
                Object remembered = composer.remembered();
                if (isChanged || remembered == remember) {
                    // This branch builds its ActionInvoker with 1 instead of 0 and passes the base
                    // modifier to the overlay unchanged.
                    remembered = new ActionInvoker(action, 1);
                    composer.storeRemembered(remembered);
                }
                PoseRunner.CircleOverlay(baseModifier, (SimpleAction) remembered, centered, composer, 0);
                composer.endGroup(false);
            }
        } else {
            composer.skipRest();
        }
        return UnitValue.INSTANCE;
    }
}

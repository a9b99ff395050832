/*
 * Hosts composable content in a popup placed by a PositionProvider, and checks one flag bit on a
 * view's window. DialogContent builds a PopupPositioner once per call site and keeps it among the
 * composer's remembered values. It keeps that positioner in step with later arguments through
 * cached callbacks, which are rebuilt when the positioner, onDismiss, properties, tag or layout
 * direction change. It then emits a layout node whose measure policy and positioning modifier are
 * both bound to that positioner. LOCAL_TAG and LOCAL_FLAG supply the tag and boolean that
 * DialogContent reads from the composition.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.UUID;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public abstract class ComposeDialogHost {

    public static final SnapshotAdapter LOCAL_TAG;

    public static final SnapshotAdapter LOCAL_FLAG;

    static {
        // LOCAL_TAG supplies the string passed to the positioner as its tag, and LOCAL_FLAG
        // supplies the boolean passed as its last constructor argument.
        LocalProviderFactory tagDefault = LocalProviderFactory.STRING_DEFAULT;
        LOCAL_TAG = new SnapshotAdapter(tagDefault);
        LocalProviderFactory flagDefault = LocalProviderFactory.BOOLEAN_DEFAULT;
        LOCAL_FLAG = new SnapshotAdapter(flagDefault);
    }

    /**
     * i holds a change code for each parameter under masks 6, 48, 384 and 3072. A zero code means
     * the composer is asked, which stores 4, 32, 256 or 2048 when the value changed and 2, 16, 128
     * or 1024 when it did not. Bit 2 of i2 marks onDismiss as defaulted.
     */
    public static final void DialogContent(PositionProvider positionProvider, Function0 function0, DialogProperties dialogProperties, ComposableLambda composableLambda, Composer composer, int i, int i2) {
        composer.startRestartGroup(-1772091631);
        int i3;
        if ((i & 6) == 0) {
            i3 = (composer.changed(positionProvider) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int dismissDefault = i2 & 2;
        Function0 onDismiss;
        if (dismissDefault != 0) {
            // A defaulted onDismiss is marked 48, so it never counts as changed; the body then
            // replaces it with null.
            i3 |= 48;
            onDismiss = function0;
        } else if ((i & 48) == 0) {
            onDismiss = function0;
            i3 |= composer.changedInstance(function0) ? 32 : 16;
        } else {
            onDismiss = function0;
        }
        if ((i & 384) == 0) {
            i3 |= composer.changed(dialogProperties) ? 256 : 128;
        }
        int dirty = (i & 3072) == 0 ? i3 | (composer.changedInstance(composableLambda) ? 2048 : 1024) : i3;
        // 1170 is 2+16+128+1024, the four unchanged codes. If every parameter is unchanged and bit
        // 0 is clear, dirty & 1171 equals 1170 and the composer may skip the body; otherwise the
        // body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            if (dismissDefault != 0) {
                onDismiss = null;
            }
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);
            LayoutModifier2 layoutModifier2 = (LayoutModifier2) composer.consume(CompositionLocals.localLayoutModifier);
            String tag = (String) composer.consume(LOCAL_TAG);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocals.localLayoutDirection);
            CoroutineScope coroutineScope = Checks2.rememberCoroutineScope(composer);
            MutableState contentState = CodecUtils.rememberUpdatedState(composableLambda, composer);
            Object[] inputs = new Object[0];
            Object uuidFactory = composer.rememberedValue();
            SettingsProvider empty = ComposerEmpty.EMPTY;
            // The factory is cached in its own remembered slot, so rememberSaveable gets the same
            // Function0 each time, and its empty inputs array keys the uuid on no argument.
            if (uuidFactory == empty) {
                uuidFactory = LocalProviderFactory.RANDOM_UUID;
                composer.updateRememberedValue(uuidFactory);
            }
            UUID uuid = (UUID) YieldTypeArrayDescriptor.rememberSaveable(inputs, (Function0) uuidFactory, composer);
            boolean booleanValue = (Boolean) composer.consume(LOCAL_FLAG);
            Object rememberedPopup = composer.rememberedValue();
            String tagValue;
            // The PopupPositioner is built only when its slot is empty and is reused on later
            // runs. Newer onDismiss, properties, tag or layout direction reach it only through the
            // callbacks below, and the content lambda reaches it only through contentState.
            if (rememberedPopup == empty) {
                tagValue = tag;
                PopupPositioner created = new PopupPositioner(onDismiss, dialogProperties, tagValue, view, layoutModifier2, positionProvider, uuid, booleanValue);
                DialogContentLambda contentLambda = new DialogContentLambda(created, contentState, 1);
                created.setContent(coroutineScope, new ComposableLambda(-297523940, true, contentLambda));
                composer.updateRememberedValue(created);
                rememberedPopup = created;
            } else {
                tagValue = tag;
            }
            PopupPositioner popupPositioner = (PopupPositioner) rememberedPopup;
            boolean popupChanged = composer.changedInstance(popupPositioner);
            int dismissBits = dirty & 112;
            int propertiesBits = dirty & 896;
            // dismissBits == 32 and propertiesBits == 256 hold only when onDismiss or
            // dialogProperties changed; tag and layout direction ordinal are checked against the
            // composer directly.
            boolean changed = popupChanged | dismissBits == 32 | propertiesBits == 256 | composer.changed(tagValue) | composer.changed(layoutDirection.ordinal());
            Object rememberedValue3 = composer.rememberedValue();
            if (changed || rememberedValue3 == empty) {
                rememberedValue3 = new ContentCallback(popupPositioner, onDismiss, dialogProperties, tagValue, layoutDirection);
                composer.updateRememberedValue(rememberedValue3);
            }
            AppUtils.rememberUpdatedCallback(popupPositioner, (Function1) rememberedValue3, composer);
            // The change test is repeated instead of reusing changed, because each
            // composer.changed call compares against its own stored slot.
            boolean changed2 = composer.changedInstance(popupPositioner) | dismissBits == 32 | propertiesBits == 256 | composer.changed(tagValue) | composer.changed(layoutDirection.ordinal());
            Object rememberedValue4 = composer.rememberedValue();
            if (changed2 || rememberedValue4 == empty) {
                rememberedValue4 = new UpdateParametersCallback(popupPositioner, onDismiss, dialogProperties, tagValue, layoutDirection);
                composer.updateRememberedValue(rememberedValue4);
            }
            AppUtils.setContentRoot((Function0) rememberedValue4, composer);
            // (dirty & 14) == 4 means positionProvider changed, so the dispatcher is rebuilt
            // holding the new provider.
            boolean changed3 = composer.changedInstance(popupPositioner) | (dirty & 14) == 4;
            Object rememberedValue5 = composer.rememberedValue();
            if (changed3 || rememberedValue5 == empty) {
                rememberedValue5 = new CallbackDispatcher(4, popupPositioner, positionProvider);
                composer.updateRememberedValue(rememberedValue5);
            }
            AppUtils.rememberUpdatedCallback(positionProvider, (Function1) rememberedValue5, composer);
            boolean changed4 = composer.changedInstance(popupPositioner);
            Object rememberedValue6 = composer.rememberedValue();
            if (changed4 || rememberedValue6 == empty) {
                rememberedValue6 = new Wrapper(popupPositioner, null, 5);
                composer.updateRememberedValue(rememberedValue6);
            }
            // The Wrapper is recreated only when the positioner instance changes, and the
            // positioner is also the key given to rememberLaunchedEffect.
            AppUtils.rememberLaunchedEffect(composer, (Function2) rememberedValue6, popupPositioner);
            boolean changed5 = composer.changedInstance(popupPositioner);
            Object rememberedValue7 = composer.rememberedValue();
            if (changed5 || rememberedValue7 == empty) {
                rememberedValue7 = new CallbackHolder(popupPositioner, 0);
                composer.updateRememberedValue(rememberedValue7);
            }
            Function1 onPositioned = (Function1) rememberedValue7;
            // The node's only modifier is an onGloballyPositioned callback bound to the
            // positioner.
            Modifier3 modifier = Checks2.onGloballyPositioned(EmptyModifier.INSTANCE, onPositioned);
            boolean changed6 = composer.changedInstance(popupPositioner) | composer.changed(layoutDirection.ordinal());
            Object rememberedValue8 = composer.rememberedValue();
            if (changed6 || rememberedValue8 == empty) {
                // The measure policy is rebuilt when the positioner or the layout direction
                // changes.
                rememberedValue8 = new PolicyFactory(0, popupPositioner, layoutDirection);
                composer.updateRememberedValue(rememberedValue8);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) rememberedValue8;
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentLocals = composer.getCurrentLocals();
            Modifier3 materialized = LayoutModifier.materialize(composer, modifier);
            ProducedState2 constructor = ComposeUiNode.Constructor;
            composer.startReusableNode();
            // On first composition a node is created; on recomposition the current node is reused.
            // The Updater calls then set its measure policy, locals, key hash and modifier.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeUiNode.SetCompositionLocalMap, currentLocals);
            Updater.setKeyHash(composer, compoundKeyHash, ComposeUiNode.Apply);
            Updater.init(composer, ComposeUiNode.Init);
            Updater.set(composer, ComposeUiNode.SetModifier, materialized);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // When a restart scope exists, it stores a lambda that calls DialogContent again with
            // the same positioner, onDismiss, properties, content and flags.
            scopeUpdate.block = new DialogContentRestart(positionProvider, onDismiss, dialogProperties, composableLambda, i, i2, 0);
        }
    }

    public static final boolean isSecureWindow(View view) {
        WindowManager.LayoutParams layoutParams;
        ViewGroup.LayoutParams layoutParams2 = view.getRootView().getLayoutParams();
        if (layoutParams2 instanceof WindowManager.LayoutParams) {
            layoutParams = (WindowManager.LayoutParams) layoutParams2;
        } else {
            layoutParams = null;
        }
        // True only when the root view's layout params are WindowManager.LayoutParams with bit
        // 8192 set in flags; other params types yield false.
        return layoutParams != null && (layoutParams.flags & 8192) != 0;
    }
}

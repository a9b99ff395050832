/*
 * Composes a share sheet in two variants chosen by state. State 0 lays out a column with a status
 * line and four share options, all disabled while the downloading flag is true. Each option's
 * click action is remembered and rebuilt only when the coroutine scope or context instance
 * changes. Any other state remembers one ToggleActionLambda and passes it, with
 * ShareDialogParts.content, to MediaUtils.renderStyledBoxWithDefaults. Both variants hand the
 * downloading and link states to their actions.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShareSheetLambda implements Function2 {
    public final int state;
    /**
     * Scope handed to the share actions; its instance is a remember key for them.
     */
    public final CoroutineScope shareInfo;
    public final Context context;
    /**
     * While true, the status text changes and every option is disabled.
     */
    public final MutableState downloading;
    /**
     * Given to every action; the copy-link action clears it after copying.
     */
    public final MutableState shareLinkState;

    public ShareSheetLambda(int state, CoroutineScope shareInfo, MutableState downloading, MutableState shareLinkState, Context context) {
        this.state = state;
        this.shareInfo = shareInfo;
        this.context = context;
        this.downloading = downloading;
        this.shareLinkState = shareLinkState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        boolean changed;
        Object rememberedValue;
        boolean changed2;
        int variant = this.state;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        boolean fallback = false;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The body runs unless the low two bits of the flags equal 2; otherwise
                // skipToGroupEnd keeps this group's slots aligned.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), CameraHelper.scaleStart, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifierRoot = Modifier.Companion;
                    Modifier applyTo = LayoutModifier.materialize(composer, modifierRoot);
                    Function0 elementKey = ComposeUiNode.Companion.getConstructor();
                    // Opens the column node that the endNode after the last option closes.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(elementKey);
                    } else {
                        composer.useNode();
                    }
                    ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                    ResultUtils.setInt(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ResultUtils.setMarker(composer, NodeSetters.onAttach);
                    ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), applyTo);
                    MutableState downloadingState = this.downloading;
                    // Reading downloadingState here subscribes this body, so a change to it
                    // recomposes the text and every enabled flag.
                    Texts.text(((Boolean) downloadingState.getValue()).booleanValue() ? "正在准备…" : "好友点开链接即可下载，不分机型。", null, ProfileScreen.dimTextColor, Checks.textSize(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                    IntUtils.spacer(composer, Sizes.height(modifierRoot, 14.0f));
                    // Only the first two options sit inside this replaceable group.
                    composer.startReplaceableGroup(1363418162);
                    boolean friendsEnabled = !((Boolean) downloadingState.getValue()).booleanValue();
                    CoroutineScope scope = this.shareInfo;
                    Context context = this.context;
                    // The non-short-circuit | runs both instance checks on every pass so slot
                    // reads stay in step; a new scope or context rebuilds the action.
                    changed = composer.changedInstance(scope) | composer.changedInstance(context);
                    rememberedValue = composer.rememberedValue();
                    MutableState linkState = this.shareLinkState;
                    if (changed || rememberedValue == empty) {
                        // The leading number tells the three ToggleActionLambda actions apart: 1
                        // here, 2 and 3 below.
                        ToggleActionLambda toggleActionLambda = new ToggleActionLambda(1, scope, downloadingState, linkState, context);
                        composer.updateRememberedValue(toggleActionLambda);
                        rememberedValue = toggleActionLambda;
                    }
                    ProfileScreen.SectionTitle("微信好友", friendsEnabled, (Function0) rememberedValue, composer, 6);
                    boolean momentsEnabled = !((Boolean) downloadingState.getValue()).booleanValue();
                    changed2 = composer.changedInstance(scope) | composer.changedInstance(context);
                    rememberedValue = composer.rememberedValue();
                    if (changed2 || rememberedValue == empty) {
                        ToggleActionLambda toggleActionLambda2 = new ToggleActionLambda(2, scope, downloadingState, linkState, context);
                        composer.updateRememberedValue(toggleActionLambda2);
                        rememberedValue = toggleActionLambda2;
                    }
                    ProfileScreen.SectionTitle("微信朋友圈", momentsEnabled, (Function0) rememberedValue, composer, 6);
                    composer.endReplaceableGroup();
                    boolean posterEnabled = !((Boolean) downloadingState.getValue()).booleanValue();
                    changed2 = composer.changedInstance(scope) | composer.changedInstance(context);
                    rememberedValue = composer.rememberedValue();
                    if (changed2 || rememberedValue == empty) {
                        ToggleActionLambda toggleActionLambda3 = new ToggleActionLambda(3, scope, downloadingState, linkState, context);
                        composer.updateRememberedValue(toggleActionLambda3);
                        rememberedValue = toggleActionLambda3;
                    }
                    ProfileScreen.SectionTitle("邀请海报（带二维码）", posterEnabled, (Function0) rememberedValue, composer, 6);
                    boolean copyEnabled = !((Boolean) downloadingState.getValue()).booleanValue();
                    // Only the context is checked, because this action does not take the scope.
                    changed = composer.changedInstance(context);
                    rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        // ContextToastAction with id 3 copies the download link to the clipboard,
                        // clears linkState, and shows a success or failure toast.
                        rememberedValue = new ContextToastAction(context, linkState, 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ProfileScreen.SectionTitle("复制下载链接", copyEnabled, (Function0) rememberedValue, composer, 6);
                    // Closes the column node opened at the top of this branch.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // fallback is false, so this is the same test as in state 0.
                if (composer2.shouldExecute((intValue2 & 3) != 2 ? true : fallback, intValue2 & 1)) {
                    CoroutineScope scope2 = this.shareInfo;
                    Context context2 = this.context;
                    boolean changed3 = composer2.changedInstance(scope2) | composer2.changedInstance(context2);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        // Uses the four-argument constructor with no leading number, unlike the
                        // three actions in state 0.
                        rememberedValue3 = new ToggleActionLambda(scope2, this.downloading, this.shareLinkState, context2);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    MediaUtils.renderStyledBoxWithDefaults((Function0) rememberedValue3, null, false, null, null, null, ShareDialogParts.content, composer2, 805306368, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}

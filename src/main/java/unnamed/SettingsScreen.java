/*
 * Composes the content of a scrollable settings column as a three-argument composable lambda that
 * takes a ColumnScope, the Composer and the changed bitmask. It emits the column node by hand and
 * adds a centered title and a logo header. Then come titled sections whose bodies are other
 * composable lambdas fed from the CameraPrefs, a video section only when the prefs and the
 * collected size lists allow it, and an about section with three remembered dialog flags. Footer
 * lines and a bottom spacer that grows with padding end the column. Remembered values and replace
 * groups must keep the same order on every composition, because the composer matches them by
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import com.obbeto.mola.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SettingsScreen implements Function3 {
    public final Context context;
    public final CameraPrefs scopeHolder;
    /**
     * Extra bottom space added to the closing spacer of 36.
     */
    public final float padding;
    public final MutableState showFlagA;
    public final MutableState showFlagB;
    /**
     * Passed with context to the version and update section body.
     */
    public final Function0 onClose;

    public SettingsScreen(Context context, CameraPrefs cameraPrefs, float padding, MutableState showFlagA, MutableState showFlagB, Function0 onClose) {
        this.context = context;
        this.scopeHolder = cameraPrefs;
        this.padding = padding;
        this.showFlagA = showFlagA;
        this.showFlagB = showFlagB;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope scope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        scope.getClass();
        // Runs the body unless the changed bits allow skipping; when it is skipped, skipToGroupEnd
        // keeps the previous output.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            boolean viewChanged = composer.changedInstance(view);
            Context context = this.context;
            boolean anyChanged = viewChanged | composer.changedInstance(context);
            Object objQ = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The FaceCallback is rebuilt on first composition or when the view or context
            // instance changes, then stored for later passes.
            if (anyChanged || objQ == empty) {
                objQ = new FaceCallback(9, view, context);
                composer.updateRememberedValue(objQ);
            }
            // Passes the remembered callback and the local view to
            // AppUtils.rememberUpdatedCallback on every pass.
            AppUtils.rememberUpdatedCallback(view, (Function1) objQ, composer);
            Modifier modifier2 = Modifier.Companion;
            // Full width, vertically scrollable with a remembered scroll state, and padded with 18
            // and 0 through the symmetric padding helper.
            Modifier columnModifier = MediaUtils.paddingSymmetricDefault(ObjectsUtil.withScroll(SizeKt.fillMaxWidth(modifier2, 1.0f), ObjectsUtil.rememberScroll(composer), true), 18.0f, 0.0f, 2);
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = dg0.a(arrangement, CameraHelper.scaleStart, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = LayoutModifier.materialize(composer, columnModifier);
            Defaults3.INSTANCE.getClass();
            Function0 elementKey = ki0.b;
            // Starts the column node: a new node is created only while inserting, otherwise the
            // existing one is reused; the policy, locals, key hash, updater and modifier are set
            // after this and before any child.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(elementKey);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ki0.f;
            ResultUtils.set(composer, setPolicy, columnPolicy);
            Function2 setLocals = ki0.e;
            ResultUtils.set(composer, setLocals, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ki0.g;
            ResultUtils.setHash(composer, keyHashValue, setKeyHash);
            Function1 nodeUpdater = ki0.h;
            ResultUtils.update(composer, nodeUpdater);
            Function2 setModifier = ki0.d;
            ResultUtils.set(composer, setModifier, columnMaterialized);
            long textColor = ShareComponentsKt.TEXT_PRIMARY;
            long titleSize = Checks.textSize(17);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            // Centered bold title at size 17 that spans the full width.
            tu3.b("设置", SizeKt.fillMaxWidth(modifier2, 1.0f), textColor, titleSize, fontWeight, 0L, null, TextAlignment.center(), 0L, 0, false, 0, 0, null, composer, 1597878, 0, 261032);
            IntUtils.spacer(composer, ih3.f(modifier2, 18.0f));
            Modifier headerModifier = SizeKt.fillMaxWidth(modifier2, 1.0f);
            MeasurePolicy headerPolicy = dg0.a(arrangement, CameraHelper.scaleCenter, composer, 48);
            int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = LayoutModifier.materialize(composer, headerModifier);
            // The header node follows the same create-or-reuse steps as the column, with applyHash
            // setting the key hash and running the updater in one call.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(elementKey);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, setPolicy, headerPolicy);
            ResultUtils.set(composer, setLocals, headerLocals);
            HashUtil.applyHash(headerKeyHash, composer, setKeyHash, composer, nodeUpdater);
            ResultUtils.set(composer, setModifier, headerMaterialized);
            Painter logo = PainterResources_androidKt.painterResource(R.drawable.mola_logo, composer, 0);
            // The same v73.b(18.0f) shape is used for the clip and the border, so the 1-unit
            // border follows the clipped 72 logo.
            Modifier logoModifier = ClipKt.clip(ih3.k(modifier2, 72.0f), v73.b(18.0f));
            AppUtils.LabeledIcon(logo, "Mola", Coroutines.border(1.0f, ColorValues.fromArgb(4293582788L), logoModifier, v73.b(18.0f)), null, null, 0.0f, composer, 56, 120);
            IntUtils.spacer(composer, ih3.f(modifier2, 12.0f));
            tu3.b("Mola 相机", null, textColor, Checks.textSize(19), fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
            IntUtils.spacer(composer, ih3.f(modifier2, 4.0f));
            long subtextColor = ShareComponentsKt.TEXT_SECONDARY;
            tu3.b("个性化设置，让每一次拍摄更有感觉", null, subtextColor, Checks.textSize(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
            IntUtils.spacer(composer, ih3.f(modifier2, 3.0f));
            String companyName = LegalTexts.COMPANY_NAME;
            tu3.b("示例相机工作室", null, of0.c(0.7f, subtextColor), Checks.textSize(10), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            StringBuilders.endNodeWithSpacer(composer, true, modifier2, 20.0f, composer);
            ShareComponentsKt.SectionTitle("相机辅助", composer, 6);
            CameraPrefs cameraPrefs = this.scopeHolder;
            // PreviewSettingsPage serves two sections, chosen by its second argument: 2 here and 0
            // for the countdown section.
            ShareComponentsKt.ContentSlot(ai2.P(-856003645, new PreviewSettingsPage(cameraPrefs, 2, (byte) 0), composer), composer, 6);
            IntUtils.spacer(composer, ih3.f(modifier2, 18.0f));
            ShareComponentsKt.SectionTitle("拍照效果", composer, 6);
            // showFlagA and showFlagB reach only this section's body.
            ShareComponentsKt.ContentSlot(ai2.P(1023617018, new CameraSettingsContent(cameraPrefs, this.showFlagA, this.showFlagB, 2), composer), composer, 6);
            IntUtils.spacer(composer, ih3.f(modifier2, 18.0f));
            ShareComponentsKt.SectionTitle("拍照倒计时", composer, 6);
            ShareComponentsKt.ContentSlot(ai2.P(-1124783813, new PreviewSettingsPage(cameraPrefs, 0, (byte) 0), composer), composer, 6);
            IntUtils.spacer(composer, ih3.f(modifier2, 18.0f));
            // Each list and selection is read as Compose State, so a new emission recomposes this
            // content and rechecks the video condition.
            State primarySizes = SnapshotStateKt.collectAsState(CameraSizeUtil.primarySizes, null, composer, 0, 1);
            State secondarySizes = SnapshotStateKt.collectAsState(CameraSizeUtil.secondarySizes, null, composer, 0, 1);
            // The section's last size and frame rate: what the last video bind got.
            State primarySelection = SnapshotStateKt.collectAsState(CameraSizeUtil.recordingSize, null, composer, 0, 1);
            State secondarySelection = SnapshotStateKt.collectAsState(CameraSizeUtil.recordingFps, null, composer, 0, 1);
            // the video section only shows when recording is allowed and there is more than one size to pick
            if (!((Boolean) cameraPrefs.videoModeUnsupported.getValue()) && (((List) primarySizes.getValue()).size() > 1 || ((List) secondarySizes.getValue()).size() > 1)) {
                // Both branches open a replace group with different keys and share the
                // endReplaceGroup below, so start and end calls stay balanced whichever branch
                // runs.
                composer.startReplaceGroup(957744293);
                ShareComponentsKt.SectionTitle("录像", composer, 6);
                // The video body gets both size lists and both current selections.
                ShareComponentsKt.ContentSlot(ai2.P(337956894, new ComposeLambda(cameraPrefs, primarySizes, primarySelection, secondarySizes, secondarySelection, 1), composer), composer, 6);
                IntUtils.spacer(composer, ih3.f(modifier2, 18.0f));
            } else {
                // The same empty-branch key is used for every optional block in this method.
                composer.startReplaceGroup(929019135);
            }
            composer.endReplaceGroup();
            ShareComponentsKt.SectionTitle("版本与更新", composer, 6);
            ShareComponentsKt.ContentSlot(ai2.P(1021782652, new ContextActionLambda(5, context, this.onClose), composer), composer, 6);
            IntUtils.spacer(composer, ih3.f(modifier2, 18.0f));
            ShareComponentsKt.SectionTitle("关于", composer, 6);
            // Three booleans, each created as false on first composition and then read back from
            // its own slot; the order of these rememberedValue calls must not change.
            Object aboutState = composer.rememberedValue();
            if (aboutState == empty) {
                aboutState = CodecUtils.createMutableState(Boolean.FALSE);
                composer.updateRememberedValue(aboutState);
            }
            MutableState showAbout = (MutableState) aboutState;
            Object privacyState = composer.rememberedValue();
            if (privacyState == empty) {
                privacyState = CodecUtils.createMutableState(Boolean.FALSE);
                composer.updateRememberedValue(privacyState);
            }
            MutableState showPrivacy = (MutableState) privacyState;
            Object agreementState = composer.rememberedValue();
            if (agreementState == empty) {
                agreementState = CodecUtils.createMutableState(Boolean.FALSE);
                composer.updateRememberedValue(agreementState);
            }
            MutableState showAgreement = (MutableState) agreementState;
            // The about body receives all three flags; the code shown here turns none of them true
            // outside that body.
            ShareComponentsKt.ContentSlot(ai2.P(-1126618179, new AboutSection(showAbout, showPrivacy, showAgreement, 0), composer), composer, 6);
            if ((Boolean) showAbout.getValue()) {
                composer.startReplaceGroup(962985463);
                long dialogColor = of0.e;
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    // Remembered once, so the same dismiss instance is passed on every pass while
                    // the dialog is shown.
                    dismiss = new StateSetter(showAbout, 22);
                    composer.updateRememberedValue(dismiss);
                }
                // The about dialog gets the dismiss callback, a body built from context, a button
                // row, and the shape and colors from MathUtils.
                fu1.a((Function0) dismiss, ai2.P(-2009250067, new DialogBody(context, showAbout, 0), composer), null, ai2.P(1944038315, new DialogButton(showAbout, 3), composer), MathUtils.dialogShape, MathUtils.dialogColors, null, dialogColor, 0L, 0L, 0L, null, composer, 102435894, 16020);
            } else {
                composer.startReplaceGroup(929019135);
            }
            composer.endReplaceGroup();
            if ((Boolean) showPrivacy.getValue()) {
                composer.startReplaceGroup(964572756);
                String privacyPolicy = LegalTexts.privacyPolicy;
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new DismissAction(showPrivacy, 0);
                    composer.updateRememberedValue(dismiss);
                }
                // The privacy and agreement cards share messageCard and differ only in title, text
                // and the DismissAction variant: 0 here, 1 below.
                ComposeUtilsKt.messageCard("隐私政策", privacyPolicy, (Function0) dismiss, composer, 390);
            } else {
                composer.startReplaceGroup(929019135);
            }
            composer.endReplaceGroup();
            if ((Boolean) showAgreement.getValue()) {
                composer.startReplaceGroup(964842704);
                String userAgreement = LegalTexts.userAgreement;
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new DismissAction(showAgreement, 1);
                    composer.updateRememberedValue(dismiss);
                }
                ComposeUtilsKt.messageCard("用户协议", userAgreement, (Function0) dismiss, composer, 390);
            } else {
                composer.startReplaceGroup(929019135);
            }
            composer.endReplaceGroup();
            IntUtils.spacer(composer, ih3.f(modifier2, 24.0f));
            // The three footer lines share size 11, line height 14, full-width centering, and a
            // color derived from the secondary text color with 0.75.
            long copyrightColor = of0.c(0.75f, subtextColor);
            long copyrightSize = Checks.textSize(11);
            long copyrightLineHeight = Checks.textSize(14);
            tu3.b("Copyright © 2026 示例相机工作室", SizeKt.fillMaxWidth(modifier2, 1.0f), copyrightColor, copyrightSize, null, 0L, null, TextAlignment.center(), copyrightLineHeight, 0, false, 0, 0, null, composer, 25014, 48, 259048);
            long rightsColor = of0.c(0.75f, subtextColor);
            long rightsSize = Checks.textSize(11);
            long rightsLineHeight = Checks.textSize(14);
            tu3.b("Mola相机  版权所有", SizeKt.fillMaxWidth(modifier2, 1.0f), rightsColor, rightsSize, null, 0L, null, TextAlignment.center(), rightsLineHeight, 0, false, 0, 0, null, composer, 25014, 48, 259048);
            // The last footer line sits in its own replace group with a fixed key.
            composer.startReplaceGroup(965882444);
            long recordColor = of0.c(0.75f, subtextColor);
            long recordSize = Checks.textSize(11);
            long recordLineHeight = Checks.textSize(14);
            tu3.b("ICP备00000000号-1", SizeKt.fillMaxWidth(modifier2, 1.0f), recordColor, recordSize, null, 0L, null, TextAlignment.center(), recordLineHeight, 0, false, 0, 0, null, composer, 25014, 48, 259048);
            composer.endReplaceGroup();
            // The bottom gap is 36 plus padding, e.g. a padding of 24 gives 60.
            IntUtils.spacer(composer, ih3.f(modifier2, 36.0f + this.padding));
            // Closes the column node started before the title.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.obbeto.mola.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Content of the settings sheet. It takes the sheet scope, composer and change bits as its three
 * arguments.
 */
public final class SettingsScreen implements ContentFunction {
    public final Context context;
    public final CameraPrefs scopeHolder;
    public final float padding;
    public final ld2 showFlagA;
    public final ld2 showFlagB;
    public final Function0 onClose;

    public SettingsScreen(Context context, CameraPrefs cameraPrefs, float padding, ld2 showFlagA, ld2 showFlagB, Function0 onClose) {
        this.context = context;
        this.scopeHolder = cameraPrefs;
        this.padding = padding;
        this.showFlagA = showFlagA;
        this.showFlagB = showFlagB;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SheetScope scope = (SheetScope) obj;
        gj composer = (gj) obj2;
        int changed = (Integer) obj3;
        scope.getClass();
        // The second argument is true unless the masked bits equal 16. When T returns false the
        // whole body is skipped and W() runs instead.
        if (composer.T(changed & 1, (changed & 0x11) != 16)) {
            View view = (View) composer.j(AndroidCompositionLocals_androidKt.f);
            boolean viewChanged = composer.h(view);
            Context context = this.context;
            // Non-short-circuit | so composer.h runs for both view and context on every pass.
            boolean anyChanged = viewChanged | composer.h(context);
            Object objQ = composer.Q();
            SettingsProvider empty = ComposerEmpty.EMPTY;
            // The view callback is rebuilt only when the view or context changed, or when nothing
            // is stored yet.
            if (anyChanged || objQ == empty) {
                objQ = new FaceCallback(9, view, context);
                composer.m0(objQ);
            }
            AppUtils.bindViewEffect(view, (Function1) objQ, composer);
            Modifier2 modifier2 = Modifier2.INSTANCE;
            Modifier3 columnModifier = MediaUtils.padded(ObjectsUtil.withScroll(ih3.d(modifier2, 1.0f), ObjectsUtil.rememberScroll(composer), true), 18.0f, 0.0f, 2);
            ArrangementSpec arrangement = ComparatorUtils.defaultArrangement;
            LayoutPolicy columnPolicy = dg0.a(arrangement, CameraHelper.alignStart, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            LocalValues locals = composer.l();
            Modifier3 columnMaterialized = LayoutModifier.materialize(composer, columnModifier);
            Defaults3.INSTANCE.getClass();
            ElementKey elementKey = ki0.b;
            // The same node sequence repeats for the header row below. Change both together: g0,
            // create or reuse, then policy, locals, key hash, update, modifier.
            composer.g0();
            if (composer.S) {
                composer.k(elementKey);
            } else {
                composer.p0();
            }
            NodeSetter setPolicy = ki0.f;
            ResultUtils.set(composer, setPolicy, columnPolicy);
            NodeSetter setLocals = ki0.e;
            ResultUtils.set(composer, setLocals, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ki0.g;
            ResultUtils.setHash(composer, keyHashValue, setKeyHash);
            NodeUpdater nodeUpdater = ki0.h;
            ResultUtils.update(composer, nodeUpdater);
            NodeSetter setModifier = ki0.d;
            ResultUtils.set(composer, setModifier, columnMaterialized);
            long textColor = ShareComponentsKt.textColor;
            long titleSize = Checks.textUnit(17);
            oa1 fontWeight = oa1.h;
            tu3.b("设置", ih3.d(modifier2, 1.0f), textColor, titleSize, fontWeight, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 1597878, 0, 261032);
            IntUtils.spacer(composer, ih3.f(modifier2, 18.0f));
            Modifier3 headerModifier = ih3.d(modifier2, 1.0f);
            LayoutPolicy headerPolicy = dg0.a(arrangement, CameraHelper.alignCenter, composer, 48);
            int headerKeyHash = Long.hashCode(composer.T);
            LocalValues headerLocals = composer.l();
            Modifier3 headerMaterialized = LayoutModifier.materialize(composer, headerModifier);
            composer.g0();
            if (composer.S) {
                composer.k(elementKey);
            } else {
                composer.p0();
            }
            ResultUtils.set(composer, setPolicy, headerPolicy);
            ResultUtils.set(composer, setLocals, headerLocals);
            HashUtil.applyHash(headerKeyHash, composer, setKeyHash, composer, nodeUpdater);
            ResultUtils.set(composer, setModifier, headerMaterialized);
            ImagePainter logo = ComparatorUtils.loadPainter(R.drawable.mola_logo, composer);
            Modifier3 logoModifier = MediaUtils.clipped(ih3.k(modifier2, 72.0f), CornerShapes.rounded(18.0f));
            AppUtils.LabeledIcon(logo, "Mola", Coroutines.bordered(1.0f, ColorValues.fromArgb(4293582788L), logoModifier, CornerShapes.rounded(18.0f)), null, null, 0.0f, composer, 56, 120);
            IntUtils.spacer(composer, ih3.f(modifier2, 12.0f));
            tu3.b("Mola 相机", null, textColor, Checks.textUnit(19), fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
            IntUtils.spacer(composer, ih3.f(modifier2, 4.0f));
            long subtextColor = ShareComponentsKt.subtextColor;
            tu3.b("个性化设置，让每一次拍摄更有感觉", null, subtextColor, Checks.textUnit(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
            IntUtils.spacer(composer, ih3.f(modifier2, 3.0f));
            String companyName = LegalTexts.COMPANY_NAME;
            tu3.b("示例相机工作室", null, of0.c(0.7f, subtextColor), Checks.textUnit(10), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            StringBuilders.endWithSpacer(composer, true, modifier2, 20.0f, composer);
            ShareComponentsKt.SectionTitle("相机辅助", composer, 6);
            CameraPrefs cameraPrefs = this.scopeHolder;
            ShareComponentsKt.ContentSlot(ComposeUtils.rememberLambda(-856003645, new PreviewSettingsPage(cameraPrefs, 2, (byte) 0), composer), composer, 6);
            IntUtils.spacer(composer, ih3.f(modifier2, 18.0f));
            ShareComponentsKt.SectionTitle("拍照效果", composer, 6);
            ShareComponentsKt.ContentSlot(ComposeUtils.rememberLambda(1023617018, new CameraSettingsContent(cameraPrefs, this.showFlagA, this.showFlagB, 2), composer), composer, 6);
            IntUtils.spacer(composer, ih3.f(modifier2, 18.0f));
            ShareComponentsKt.SectionTitle("拍照倒计时", composer, 6);
            ShareComponentsKt.ContentSlot(ComposeUtils.rememberLambda(-1124783813, new PreviewSettingsPage(cameraPrefs, 0, (byte) 0), composer), composer, 6);
            IntUtils.spacer(composer, ih3.f(modifier2, 18.0f));
            ld2 primarySizes = CodecUtils.collectState(CameraSizeUtil.primarySizes, composer);
            ObservableValue secondarySizes = CodecUtils.collectState(CameraSizeUtil.secondarySizes, composer);
            ld2 primarySelection = CodecUtils.collectState(CameraSizeUtil.primarySelection, composer);
            ld2 secondarySelection = CodecUtils.collectState(CameraSizeUtil.secondarySelection, composer);
            // the video section only shows when recording is allowed and there is more than one size to pick
            if (!((Boolean) cameraPrefs.videoModeUnsupported.getValue()) && (((List) primarySizes.getValue()).size() > 1 || ((List) secondarySizes.getValue()).size() > 1)) {
                // Each optional block opens a group with c0 in both branches and closes it with
                // p(false) afterwards. Empty branches always use 929019135. Keep that pairing when
                // editing.
                composer.c0(957744293);
                ShareComponentsKt.SectionTitle("录像", composer, 6);
                ShareComponentsKt.ContentSlot(ComposeUtils.rememberLambda(337956894, new ComposeLambda(cameraPrefs, primarySizes, primarySelection, secondarySizes, secondarySelection, 1), composer), composer, 6);
                IntUtils.spacer(composer, ih3.f(modifier2, 18.0f));
            } else {
                composer.c0(929019135);
            }
            composer.p(false);
            ShareComponentsKt.SectionTitle("版本与更新", composer, 6);
            ShareComponentsKt.ContentSlot(ComposeUtils.rememberLambda(1021782652, new ContextActionLambda(5, context, this.onClose), composer), composer, 6);
            IntUtils.spacer(composer, ih3.f(modifier2, 18.0f));
            ShareComponentsKt.SectionTitle("关于", composer, 6);
            // Each Q()/m0 pair stores a value on the first pass and reads it back later. The three
            // flags run unconditionally and in this order on every pass.
            Object aboutState = composer.Q();
            if (aboutState == empty) {
                aboutState = CodecUtils.createMutableState(Boolean.FALSE);
                composer.m0(aboutState);
            }
            ld2 showAbout = (ld2) aboutState;
            Object privacyState = composer.Q();
            if (privacyState == empty) {
                privacyState = CodecUtils.createMutableState(Boolean.FALSE);
                composer.m0(privacyState);
            }
            ld2 showPrivacy = (ld2) privacyState;
            Object agreementState = composer.Q();
            if (agreementState == empty) {
                agreementState = CodecUtils.createMutableState(Boolean.FALSE);
                composer.m0(agreementState);
            }
            ld2 showAgreement = (ld2) agreementState;
            ShareComponentsKt.ContentSlot(ComposeUtils.rememberLambda(-1126618179, new AboutSection(showAbout, showPrivacy, showAgreement, 0), composer), composer, 6);
            if ((Boolean) showAbout.getValue()) {
                composer.c0(962985463);
                long dialogColor = of0.e;
                Object dismiss = composer.Q();
                if (dismiss == empty) {
                    // Dismiss callbacks are created once. They capture only remembered state
                    // holders, so they stay valid across passes.
                    dismiss = new StateSetter(showAbout, 22);
                    composer.m0(dismiss);
                }
                Coroutines.showDialog((Function0) dismiss, ComposeUtils.rememberLambda(-2009250067, new DialogBody(context, showAbout, 0), composer), null, ComposeUtils.rememberLambda(1944038315, new DialogButton(showAbout, 3), composer), MathUtils.dialogShape, MathUtils.dialogColors, null, dialogColor, 0L, 0L, 0L, null, composer, 102435894, 16020);
            } else {
                composer.c0(929019135);
            }
            composer.p(false);
            if ((Boolean) showPrivacy.getValue()) {
                composer.c0(964572756);
                String privacyPolicy = LegalTexts.privacyPolicy;
                Object dismiss = composer.Q();
                if (dismiss == empty) {
                    dismiss = new DismissAction(showPrivacy, 0);
                    composer.m0(dismiss);
                }
                ComposeUtilsKt.messageCard("隐私政策", privacyPolicy, (Function0) dismiss, composer, 390);
            } else {
                composer.c0(929019135);
            }
            composer.p(false);
            if ((Boolean) showAgreement.getValue()) {
                composer.c0(964842704);
                String userAgreement = LegalTexts.userAgreement;
                Object dismiss = composer.Q();
                if (dismiss == empty) {
                    dismiss = new DismissAction(showAgreement, 1);
                    composer.m0(dismiss);
                }
                ComposeUtilsKt.messageCard("用户协议", userAgreement, (Function0) dismiss, composer, 390);
            } else {
                composer.c0(929019135);
            }
            composer.p(false);
            IntUtils.spacer(composer, ih3.f(modifier2, 24.0f));
            long copyrightColor = of0.c(0.75f, subtextColor);
            long copyrightSize = Checks.textUnit(11);
            long copyrightLineHeight = Checks.textUnit(14);
            tu3.b("Copyright © 2026 示例相机工作室", ih3.d(modifier2, 1.0f), copyrightColor, copyrightSize, null, 0L, null, new TextAlignment(3), copyrightLineHeight, 0, false, 0, 0, null, composer, 25014, 48, 259048);
            long rightsColor = of0.c(0.75f, subtextColor);
            long rightsSize = Checks.textUnit(11);
            long rightsLineHeight = Checks.textUnit(14);
            tu3.b("Mola相机  版权所有", ih3.d(modifier2, 1.0f), rightsColor, rightsSize, null, 0L, null, new TextAlignment(3), rightsLineHeight, 0, false, 0, 0, null, composer, 25014, 48, 259048);
            composer.c0(965882444);
            long recordColor = of0.c(0.75f, subtextColor);
            long recordSize = Checks.textUnit(11);
            long recordLineHeight = Checks.textUnit(14);
            tu3.b("ICP备00000000号-1", ih3.d(modifier2, 1.0f), recordColor, recordSize, null, 0L, null, new TextAlignment(3), recordLineHeight, 0, false, 0, 0, null, composer, 25014, 48, 259048);
            composer.p(false);
            // The bottom gap is 36 plus the caller's padding. A padding of 20 gives 56.
            IntUtils.spacer(composer, ih3.f(modifier2, 36.0f + this.padding));
            composer.p(true);
        } else {
            // Skipped pass: nothing in the sheet is recomposed.
            composer.W();
        }
        return Unit.INSTANCE;
    }
}

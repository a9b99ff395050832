/*
 * Both root lambdas follow the same pattern: invoke runs the body only when the composer does not
 * skip it. appRoot reads the context and the camera preferences. It then remembers three states in
 * a fixed order: agreement, page, and open legal document. Remembered slots are matched by
 * position, so that order must stay the same on every composition. The agreement flag and then the
 * page state decide which of three replace groups is emitted.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The root content lambdas held by MediaUtils: case 21 (altSentinel, set by MainActivity) wraps
 * case 20 (defaultSentinel) in the app's theme; case 20 is the app root, which shows the privacy
 * agreement until it is accepted, then the onboarding pages until they are completed, then the
 * main camera screen.
 */
public final class ComposableBody implements Function2 {
    /**
     * Selects the body: 21 is the theme wrapper, and every other value is the app root.
     */
    public final int kind;

    public ComposableBody(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The body is skipped only when the low two bits of changed are 2 and the composer allows
        // skipping; otherwise it runs.
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        switch (this.kind) {
            case 21:
                // The theme with its default colour scheme, shapes and typography (mask 7) around
                // the app root.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MaterialThemeKt.MaterialTheme(null, null, null, (Function2) MediaUtils.defaultSentinel, composer, 3072, 7);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 20, and any kind other than 21, composes the app root.
            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    appRoot(composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    private static void appRoot(Composer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        CameraPrefs prefs = CameraPrefs.Companion.getInstance(context);
        // The empty sentinel marks a slot that has not been filled yet, so each state below is
        // created only on the first composition.
        Object empty = Composer.Companion.getEmpty();
        // Agreement state, starting from the stored flag; OnboardingStepAction kind 3 sets both.
        Object agreedValue = composer.rememberedValue();
        if (agreedValue == empty) {
            // The stored flag is read only once here; after that, only the remembered state drives
            // the screen.
            agreedValue = SnapshotStateKt.mutableStateOf(prefs.privacyAgreed.getValue(), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(agreedValue);
        }
        MutableState agreed = (MutableState) agreedValue;
        // Page state, set once from the stored hasCompletedOnboarding flag (kind 4).
        Object pageValue = composer.rememberedValue();
        if (pageValue == empty) {
            pageValue = SnapshotStateKt.mutableStateOf(OnboardingPage.Onboarding, SnapshotStateKt.structuralEqualityPolicy());
            // Called once at creation so the page is already correct on the first frame.
            new OnboardingStepAction(prefs, (MutableState) pageValue, 4).invoke();
            composer.updateRememberedValue(pageValue);
        }
        MutableState page = (MutableState) pageValue;
        // Title of the legal text opened from a link on the agreement card, null while none is.
        Object documentValue = composer.rememberedValue();
        if (documentValue == empty) {
            // Holds the title of the open legal document; it stays null until a link on the
            // agreement card sets it.
            documentValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(documentValue);
        }
        MutableState document = (MutableState) documentValue;
        // Agreed during this visit: the requests name the device from now on (MainActivity reads it at each later resume).
        if ((Boolean) agreed.getValue() && DeviceIdProvider.cachedDeviceId == null) DeviceIdProvider.cachedDeviceId = DeviceIdProvider.getDeviceId(context);
        if (!((Boolean) agreed.getValue())) {
            // Each branch gets its own replace group, so switching branches replaces the slots
            // instead of mismatching them.
            composer.startReplaceGroup(-1520363127);
            // Each handler is rebuilt when the instance it captured changes, so it never holds a
            // stale preferences object or context.
            boolean invalid = composer.changedInstance(prefs);
            Object onAgree = composer.rememberedValue();
            if (invalid || onAgree == empty) {
                onAgree = new OnboardingStepAction(prefs, agreed, 3);
                composer.updateRememberedValue(onAgree);
            }
            boolean invalid2 = composer.changedInstance(context);
            Object onDisagree = composer.rememberedValue();
            if (invalid2 || onDisagree == empty) {
                onDisagree = new ShareActionTask(context, 5);
                composer.updateRememberedValue(onDisagree);
            }
            // The agreement card centred on a dimmed full screen; nothing else is reachable until
            // it is answered.
            Modifier scrim = ai2.r(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ColorKt.Color(2147483648L), RectangleShapeKt.getRectangleShape());
            Modifier modifier = f9.S(scrim, 24.0f);
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            // The Box layout node is emitted by hand. It is created while inserting and reused
            // otherwise, and its measure policy, locals, key hash and modifier are set before its
            // child is composed.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            ResultUtils.setInt(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The card receives the document state so its links can open a text, plus the disagree
            // and agree handlers.
            new PhotoSettingsContent(document, (Function0) onDisagree, (Function0) onAgree).invoke(composer, 0);
            composer.endNode();
            // The legal text behind the tapped link (kind 5: title, text, close).
            String title = (String) document.getValue();
            if (title != null) {
                composer.startReplaceGroup(-1520337245);
                Object onClose = composer.rememberedValue();
                if (onClose == empty) {
                    onClose = new LinkClickLambda(document, 0);
                    composer.updateRememberedValue(onClose);
                }
                // Any title other than the privacy title shows the user agreement text.
                String text = title.equals(LinkClickLambda.PRIVACY_TITLE) ? LegalTexts.privacyPolicy : LegalTexts.userAgreement;
                new PhotoSettingsContent(title, text, onClose, 5).invoke(composer, 0);
                composer.endReplaceGroup();
            } else {
                // An empty group keeps the group structure the same whether or not a document is
                // open.
                composer.startReplaceGroup(-1520321870);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
        } else if (page.getValue() == OnboardingPage.Onboarding) {
            composer.startReplaceGroup(-1520301450);
            boolean invalid = composer.changedInstance(prefs);
            Object onComplete = composer.rememberedValue();
            if (invalid || onComplete == empty) {
                // This handler ends onboarding by moving the page state on, which recomposes into
                // the camera branch.
                onComplete = new OnboardingStepAction(prefs, page, 5);
                composer.updateRememberedValue(onComplete);
            }
            OnboardingScreens.OnboardingScreen((Function0) onComplete, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1520285036);
            // The main screen runs only after agreement and onboarding are both done.
            CameraScreenKt.CameraScreen(prefs, composer, 0);
            composer.endReplaceGroup();
        }
    }
}

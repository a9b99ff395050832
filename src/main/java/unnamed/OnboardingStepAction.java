package unnamed;

import android.content.SharedPreferences;
import kotlin.Unit;

/**
 * Runs one onboarding or camera-start step picked by kind; every branch returns Unit.INSTANCE, and kinds 5
 * and above all take the default branch.
 */
public final class OnboardingStepAction implements n91 {
    public final int kind;
    public final CameraPrefs owner;

    public OnboardingStepAction(CameraPrefs owner, c92 state, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
    }

    public final c92 state;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ShootMode defaultMode = ShootMode.MANUAL;
                CameraPrefs prefs = this.owner;
                mc3 readable = this.state;
                CameraState cameraState = CameraState.INSTANCE;
                PrefsProvider provider = ShootMode.prefs;
                // The stored mode name must be non-null: value.getClass() throws on null before
                // the comparison.
                String value = (String) prefs.smartStyleMode.getValue();
                provider.getClass();
                value.getClass();
                // Only "filter" and "palette" are recognised; any other name, including an empty
                // one, falls back to MANUAL.
                ShootMode mode = value.equals("filter") ? ShootMode.FILTER : value.equals("palette") ? ShootMode.PALETTE : defaultMode;
                // Unboxing throws if the state holds null.
                boolean booleanValue = (Boolean) readable.getValue();
                // A running camera is marked not running and stopped before reset, so reset never
                // runs against a live session.
                if (CameraState.isRunning()) {
                    CameraState.running.setValue(Boolean.FALSE);
                    CameraState.stopRunning();
                }
                CameraState.reset();
                CameraState.startFlag = booleanValue;
                CameraState.started = true;
                RegionHelper region = RegionHelper.INSTANCE;
                // With no region the literal "none" is stored, never null.
                CameraState.region = RegionHelper.hasRegion() ? RegionHelper.regionName() : "none";
                // Manual-only mode always overrides the saved mode with MANUAL.
                CameraState.shootMode = !CameraState.isManualOnly() ? mode : defaultMode;
                go1.y = CameraState.isManualOnly();
                // Snapshot the current options into the camera state.
                ni2 flags = FeatureFlags.state;
                CameraState.optionsEnabled = FeatureFlags.isEnabled();
                CameraState.firstOptionOn = FeatureFlags.firstOption.current();
                CameraState.secondOptionOn = FeatureFlags.secondOption.current();
                CameraState.thirdOptionOn = FeatureFlags.thirdOption.current();
                CameraState.fourthOptionOn = FeatureFlags.fourthOption.current();
                CameraState.fifthOptionOn = FeatureFlags.fifthOption.current();
                CameraState.sixthOptionOn = FeatureFlags.sixthOption.current();
                CameraState.seventhOptionOn = FeatureFlags.seventhOption.current();
                CameraState.eighthOptionOn = FeatureFlags.eighthOption.current();
                CameraState.ninthOptionOn = FeatureFlags.ninthOption.current();
                CameraState.tenthOptionOn = FeatureFlags.tenthOption.current();
                CameraState.eleventhOptionOn = FeatureFlags.eleventhOption.current();
                CameraState.twelfthOptionOn = FeatureFlags.twelfthOption.current();
                CameraState.thirteenthOptionOn = FeatureFlags.thirteenthOption.current();
                // Set only after all thirteen options are copied, so a reader that sees it true
                // sees a complete snapshot.
                CameraState.optionsCaptured = true;
                SessionManager session = SessionManager.INSTANCE;
                // The previous session's entries, current entry and stop reason are dropped before
                // the counter moves on.
                SessionManager.entries.clear();
                SessionManager.current = null;
                SessionManager.stopReason = StopReason.NONE;
                CameraState.sessionCount++;
                CameraStateValue warming = CameraStateValue.Warming;
                // Status goes to Warming last, after all other state is ready.
                CameraState.status.setValue(warming);
                return Unit.INSTANCE;
            }
            case 1: {
                CameraPrefs prefs = this.owner;
                this.state.setValue(Boolean.FALSE);
                // The flag is set in memory and also written to preferences, so it survives a
                // restart.
                prefs.usageTipsShown.setValue(Boolean.TRUE);
                LogStringBuilder.putBoolean(prefs.prefs, "usageTipsShown", true);
                return Unit.INSTANCE;
            }
            case 2: {
                CameraPrefs prefs = this.owner;
                c92 state = this.state;
                LogStringBuilder.putBoolean(prefs.prefs, "collageGuideShown", true);
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 3: {
                CameraPrefs prefs = this.owner;
                c92 state = this.state;
                ni2 privacy = prefs.privacyAgreed;
                Boolean b1 = Boolean.TRUE;
                privacy.setValue(b1);
                // apply() writes in the background; the in-memory value and the state are already
                // true when this returns.
                SharedPreferences.Editor editor = prefs.prefs.edit();
                editor.getClass();
                editor.putBoolean("privacyAgreed", true);
                editor.apply();
                state.setValue(b1);
                return Unit.INSTANCE;
            }
            case 4: {
                CameraPrefs prefs = this.owner;
                // A missing key reads as false, so a fresh install starts on the Onboarding page.
                this.state.setValue(prefs.prefs.getBoolean("hasCompletedOnboarding", false) ? OnboardingPage.Main : OnboardingPage.Onboarding);
                return Unit.INSTANCE;
            }
            // Marks onboarding complete in preferences, then moves to Main.
            default: {
                CameraPrefs prefs = this.owner;
                c92 state = this.state;
                LogStringBuilder.putBoolean(prefs.prefs, "hasCompletedOnboarding", true);
                state.setValue(OnboardingPage.Main);
                return Unit.INSTANCE;
            }
        }
    }
}

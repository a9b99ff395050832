package unnamed;

/**
 * The page the root content shows after the privacy gate: the onboarding intro until
 * "hasCompletedOnboarding" is set, then the main camera screen.
 */
public enum OnboardingPage {
    Onboarding,
    Main
}

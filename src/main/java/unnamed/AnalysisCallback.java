package unnamed;

/**
 * Receives the result of AiComposeService.submitAnalysis: the composition, or null when the
 * request failed. Not called once the request is cancelled.
 */
public interface AnalysisCallback {
    void onResult(LandscapeComposition result);
}

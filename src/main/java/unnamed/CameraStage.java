package unnamed;

/**
 * The stages of the AI photographer flow, in order. The ordinal is what the flow screen and the
 * spoken lines switch on: 1 shows the prompt card (what to shoot), 2 the ready prompt, 3 the
 * analyzing panel and 4 the plan; 3, 4 and 7 each have a spoken line.
 */
public enum CameraStage {
    Idle,
    Input,
    Ready,
    Analyzing,
    PlanReady,
    Executing,
    FilterReveal,
    Countdown
}

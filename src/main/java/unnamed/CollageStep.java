package unnamed;

/**
 * The collage intro's progress: None before it was shown, Intro while it shows.
 */
public enum CollageStep {
    None,
    Intro
}

package unnamed;

/**
 * INTRINSICS: read from the camera's focal length and sensor size. FALLBACK_FOV: derived from a
 * standard field of view.
 */
public enum IntrinsicsSource {
    INTRINSICS,
    FALLBACK_FOV
}

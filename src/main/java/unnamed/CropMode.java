package unnamed;

/**
 * The direction the subject faces (the "faceDir" of the AI answers); NONE when there is none.
 */
public enum CropMode {
    NONE,
    LEFT,
    RIGHT,
    UP,
    DOWN
}

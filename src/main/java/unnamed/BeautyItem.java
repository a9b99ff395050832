package unnamed;

/**
 * The beauty tools the AI photographer can switch on for a plan, in the order the style panel labels
 * them: slim face, smooth skin, whiten, brighten eyes, moisten lips, remove blemishes, fill light.
 */
public enum BeautyItem {
    SLIM,
    SMOOTH,
    WHITEN,
    EYE,
    LIP,
    BLEMISH,
    FILL
}

package unnamed;

/**
 * A framing preset of the AI composition (Plan.framing). Callers only hold
 * one (Plan hashes and prints it); they use no members.
 */
public final class PresetItem {
}

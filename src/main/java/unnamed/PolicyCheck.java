/*
 * Two-method contract: whether the check is on, and whether it accepts a DecodeResult.
 */
package unnamed;

public interface PolicyCheck {
    boolean isEnabled();

    boolean accepts(DecodeResult result);
}

/*
 * Adds nothing to ContextWrapperBase; the constructor passes its source straight up.
 */
package unnamed;

public final class SignInWrapperFragment extends ContextWrapperBase {
    public SignInWrapperFragment(WrapperSource source) {
        super(source);
    }
}

package unnamed;

/**
 * The login (or the verify-code request) went through.
 */
public final class LoginSuccess extends LoginResult {
    public static final LoginSuccess INSTANCE = new LoginSuccess();

    private LoginSuccess() {
    }
}

package unnamed;

/**
 * The user cancelled or denied the WeChat authorization.
 */
public final class LoginCancelled extends LoginResult {
    public static final LoginCancelled INSTANCE = new LoginCancelled();

    private LoginCancelled() {
    }
}

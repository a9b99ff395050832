package unnamed;

/**
 * The request failed; message is the text to show.
 */
public final class LoginError extends LoginResult {
    public final String message;

    public LoginError(String message) {
        this.message = message;
    }
}

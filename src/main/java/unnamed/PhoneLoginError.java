package unnamed;

/**
 * The server turned the phone login down; message is the text to show.
 */
public final class PhoneLoginError implements PhoneLoginResult {
    public final String message;

    public PhoneLoginError(String message) {
        this.message = message;
    }
}

package unnamed;

/**
 * WeChat gave no authorization code (timed out, or an error other than cancel/deny).
 */
public final class LoginUnauthorized extends LoginResult {
}

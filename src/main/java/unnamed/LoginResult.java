package unnamed;

/**
 * The outcome of a login or verify-code request: {@link LoginSuccess}, {@link LoginError},
 * {@link LoginCancelled} or {@link LoginUnauthorized}.
 */
public abstract class LoginResult {
}

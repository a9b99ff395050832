package unnamed;

/**
 * What the SMS verify request gives back: {@link PhoneLoginOk} or {@link PhoneLoginError}, nothing else.
 */
public sealed interface PhoneLoginResult permits PhoneLoginOk, PhoneLoginError {
}

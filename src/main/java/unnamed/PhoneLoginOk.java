package unnamed;

/**
 * The phone login went through; profile is the signed-in user.
 */
public final class PhoneLoginOk implements PhoneLoginResult {
    public final UserInfo profile;

    public PhoneLoginOk(UserInfo profile) {
        this.profile = profile;
    }
}

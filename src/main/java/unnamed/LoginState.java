package unnamed;

/**
 * A campaign the profile page shows (its 活动 row and the one-time notice): the version that
 * identifies it, and its title and body.
 */
public final class LoginState {
    public final String accountId;
    public final String title;
    public final String body;

    public LoginState(String accountId, String title, String body) {
        this.accountId = accountId;
        this.title = title;
        this.body = body;
    }

    public final String getAccountId() {
        return this.accountId;
    }
}

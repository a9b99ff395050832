/*
 * Immutable value holding a user's id, nickname, avatar URL and token. Equality, the hash and the
 * text form are all built from these four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfo {
    public final String id;
    public final String nickname;
    public final String avatarUrl;
    public final String token;

    public UserInfo(String id, String nickname, String avatarUrl, String token) {
        this.id = id;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.token = token;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserInfo)) return false;
        UserInfo that = (UserInfo) o;
        // id and nickname must be non-null on this object, since equals is called on them.
        // avatarUrl and token may be null on either side.
        return this.id.equals(that.id) &&
                this.nickname.equals(that.nickname) &&
                Intrinsics.areEqual(this.avatarUrl, that.avatarUrl) &&
                Intrinsics.areEqual(this.token, that.token);
    }

    @Override
    public final int hashCode() {
        int result = this.id.hashCode() * 31;
        result = (result + this.nickname.hashCode()) * 31;
        String avatar = this.avatarUrl;
        // A null avatarUrl or token adds 0 to the hash. This keeps the hash in line with equals:
        // equal objects give equal hashes.
        result += avatar == null ? 0 : avatar.hashCode();
        result *= 31;
        String t = this.token;
        return result + (t == null ? 0 : t.hashCode());
    }

    @Override
    public final String toString() {
        // All four fields appear in the text, token included, and each null field is printed as
        // null.
        return new StringBuilder("User(id=").append(this.id).append(", nickname=").append(this.nickname).append(", avatarUrl=")
                .append(this.avatarUrl).append(", token=").append(this.token).append(")")
                .toString();
    }
}

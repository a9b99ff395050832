/*
 * Exposes one shared SignInOptionsFactory; class loading also constructs profile and email Scope
 * objects.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class GoogleSignInScopes {
    public static final SignInOptionsFactory SIGN_IN_OPTIONS = new SignInOptionsFactory(0);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}

// Stand-in for Play services' default sign-in client builder.
package defaults;

import builders.ClientBuilder;

public final class SignInDefaults {
    public static final ClientBuilder BUILDER = new ClientBuilder();
}

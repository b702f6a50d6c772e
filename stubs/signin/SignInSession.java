// Stand-in for Play services' sign-in client session.
package signin;

public interface SignInSession {
    void disconnect();

    void signIn(SignInCallbacksBinder callbacks);
}

/*
 * Binder stub registered under the sign-in callbacks descriptor that also acts as connection and
 * failure listener. It keeps the context, handler and options it was built with, taking scopes
 * from the options' b field and settings from the shared default builder. onReady starts signIn on
 * client with this object as the callback, suspension disconnects client, and a failure goes to
 * errorCallback.
 */
package auth.signin;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.internal.ads.E3;

import java.util.Set;

import apiclient.ConnectionListener;
import apiclient.FailureListener;
import builders.ClientBuilder;
import common.ConnectionOutcome;
import defaults.SignInDefaults;
import failures.FailureReporter;
import signin.SignInCallbacksBinder;
import signin.SignInSession;

public final class SignInCallbacksStub extends SignInCallbacksBinder implements ConnectionListener, FailureListener {
    public static final ClientBuilder defaultOptions = SignInDefaults.BUILDER;
    /**
     * client and errorCallback are not set by the constructor; each must be assigned before its
     * listener method runs, or that method throws NullPointerException.
     */
    public SignInSession client;
    public FailureReporter errorCallback;
    public final Context context;
    public final Handler handler;
    public final E3 options;
    public final Set scopes;
    public final ClientBuilder settings;

    public SignInCallbacksStub(Context context, Handler handler, E3 e3) {
        this.attachInterface(this,"com.google.android.gms.signin.internal.ISignInCallbacks");
        this.context = context;
        this.handler = handler;
        this.options = e3;
        this.scopes = e3.b;
        this.settings = defaultOptions;
    }

    @Override
    public final void onSuspended(int cause) {
        this.client.disconnect();
    }

    @Override
    public final void onReady() {
        this.client.signIn(this);
    }

    @Override
    public final void onFailed(ConnectionOutcome outcome) {
        this.errorCallback.report(outcome);
    }
}

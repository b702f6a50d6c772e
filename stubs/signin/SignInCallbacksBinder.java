// Stand-in for Play services' sign-in callbacks binder: a Binder that is its own interface.
package signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class SignInCallbacksBinder extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}

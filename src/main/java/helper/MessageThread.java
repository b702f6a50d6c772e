package helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a message as a short toast; the toast goes to the main thread and this thread ends.
 */
public final class MessageThread extends Thread {
    public final Context context;
    public final String message;

    public MessageThread(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        // The toast is posted to the main looper, since this thread has no looper of its own; run
        // then returns.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
}

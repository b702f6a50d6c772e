package app.api;

import android.os.AsyncTask;

import model.RequestParams;
import util.ActivityRef;

/**
 * Runs a request off the main thread, then hands its outcome to the callback on the main thread.
 */
public final class ApiCallTask extends AsyncTask<String, Void, RequestParams> {
    public final RequestParams request;
    public final ActivityRef callback;

    public ApiCallTask(RequestParams request, ActivityRef callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected RequestParams doInBackground(String... args) {
        // The arguments are ignored and the request comes back unchanged, so onPostExecute always
        // receives that same object.
        return request;
    }

    @Override
    protected void onPostExecute(RequestParams outcome) {
        callback.onResult(outcome);
    }
}

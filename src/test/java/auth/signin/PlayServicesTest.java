/*
 * Robolectric tests of the sign-in package's call plumbing: an ApiCallExecutor run on a shared
 * ClientCall, the unregister task, call tracking and the sign-in callbacks stub, along with checks
 * on helper classes. Each test runs one piece directly and reads its outcome from a TaskSource's
 * task, as a result or an exception, or from what propagates out of runOn.
 */
package auth.signin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import apiclient.ApiClientHandle;
import apiclient.ResolvableStatusException;
import apiclient.StatusException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.E3;
import com.google.android.gms.internal.ads.Hl;
import com.google.android.gms.internal.ads.I1;
import com.google.android.gms.internal.ads.Il;
import com.google.android.gms.internal.ads.ZB;
import com.google.android.gms.internal.ads.hh;
import com.google.android.gms.internal.ads.yc;
import common.ConnectionOutcome;
import mapping.StatusMapper;
import signin.SignInCallbacksBinder;
import signin.SignInSession;
import tasks.TaskSource;
import tracking.CallTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    /**
     * An anonymous handle with no members; tests compare it only by identity, as the value a
     * successful operation completes with.
     */
    final ApiClientHandle client = new ApiClientHandle() {};
    /**
     * The call every test runs on, with an empty listener map; JUnit makes a new instance for each
     * test, so entries put into it don't carry over between tests.
     */
    final ClientCall call = new ClientCall(client, new HashMap());

    /**
     * Throws any Throwable without declaring it: the cast to T is unchecked and erased, so a
     * checked DeadObjectException can leave a Map.remove override that declares none; the return
     * type only lets callers write throw sneaky(...).
     */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builds an executor of kind 2 whose request nests a second request carrying the operation;
     * both flags are false, since a request with a true flag and no operation is refused, as the
     * next test expects.
     */
    static ApiCallExecutor executor(TaskSource source, ClientOperation operation) {
        return new ApiCallExecutor(2, new ApiRequest(false, null, new ApiRequest(false, null, operation)), source, new StatusMapper());
    }

    /**
     * Runs the operation on the shared call with a fresh TaskSource and returns the exception the
     * task ended with, or null if it succeeded; exceptions that runOn rethrows, such as
     * DeadObjectException, leave this method instead.
     */
    Exception failure(ClientOperation operation) throws DeadObjectException {
        TaskSource source = new TaskSource();
        executor(source, operation).runOn(call);
        return source.task.exception;
    }

    @Test
    public void unitCollectsOnlyItsOwnTypeWhileOpen() {
        I1 unit = new I1(7);
        unit.a(new byte[] {5}, 0, 1);
        unit.c(6);
        assertFalse(unit.b);
        assertEquals(0, unit.e);
        unit.c(7);
        assertEquals(3, unit.e);
        byte[] data = new byte[200];
        data[0] = 9;
        unit.a(data, 0, 200);
        assertEquals(203, unit.e);
        assertEquals(406, unit.d.length);
        assertEquals(1, unit.d[2]);
        assertEquals(9, unit.d[3]);
        assertThrows(IllegalStateException.class, () -> unit.c(7));
        assertTrue(unit.d(3));
        assertEquals(200, unit.e);
        assertTrue(unit.c);
        assertFalse(unit.d(1));
        unit.b();
        assertFalse(unit.c);
    }

    @Test
    public void providerBuildsANewHlOnEachCall() {
        Map map = Map.of("key", "value");
        Set set = Set.of("listener");
        Il provider = new Il(new ZB(map), new hh(() -> set));
        Hl first = (Hl) provider.c();
        assertNotSame(first, provider.c());
        assertSame(map, first.a);
        assertSame(yc.a, first.b);
        assertSame(set, first.c.a);
    }

    @Test
    public void executorRunsTheOperationAndFailsTheTaskByKind() throws Exception {
        // Construction itself must fail for a request with a true flag and a null operation,
        // before any call runs.
        assertThrows(IllegalArgumentException.class,
                () -> new ApiCallExecutor(2, new ApiRequest(true, null, null), new TaskSource(), new StatusMapper()));
        TaskSource done = new TaskSource();
        // A successful operation completes the task with the handle it was given, so the task
        // result is the shared client itself.
        executor(done, (handle, source) -> source.complete(handle)).runOn(call);
        assertSame(client, done.task.result);

        // Three failure kinds: a RemoteException reaches the task wrapped as StatusException, a
        // runtime exception reaches it unchanged, and DeadObjectException is rethrown to the
        // caller of runOn.
        assertEquals(StatusException.class, failure((handle, source) -> { throw new RemoteException("x"); }).getClass());
        IllegalStateException runtime = new IllegalStateException();
        assertSame(runtime, failure((handle, source) -> { throw runtime; }));
        assertThrows(DeadObjectException.class, () -> failure((handle, source) -> { throw new DeadObjectException(); }));

        TaskSource resolvable = new TaskSource();
        Status status = new Status(6, "resolution required");
        // A Status carrying a PendingIntent in q is expected to fail the task with
        // ResolvableStatusException rather than a plain StatusException; no operation is needed,
        // since failWithStatus is called directly.
        status.q = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        executor(resolvable, null).failWithStatus(status);
        assertEquals(ResolvableStatusException.class, resolvable.task.exception.getClass());
    }

    @Test
    public void trackedCallIsPendingUntilItsTaskCompletes() {
        CallTracker tracker = new CallTracker();
        TaskSource source = new TaskSource();
        // With true, track registers the source as pending; the test runs the main looper after
        // completing the task so any completion work posted there has run before it checks that
        // the entry is gone.
        executor(source, null).track(tracker, true);
        assertTrue(tracker.pendingCalls.containsKey(source));
        source.complete(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tracker.pendingCalls.containsKey(source));
    }

    @Test
    public void unregisterRemovesTheNullKeyListener() throws Exception {
        // HashMap allows a null key; UnregisterTask is expected to remove that entry and complete
        // its task with false.
        call.listeners.put(null, "listener");
        TaskSource done = new TaskSource();
        new UnregisterTask(done).runOn(call);
        assertFalse(call.listeners.containsKey(null));
        assertEquals(false, done.task.result);

        // Run again with nothing under the null key, the task must fail with NullPointerException
        // instead of succeeding.
        TaskSource none = new TaskSource();
        new UnregisterTask(none).runOn(call);
        assertTrue(none.task.exception instanceof NullPointerException);

        TaskSource dead = new TaskSource();
        // A map whose remove always throws DeadObjectException through sneaky, so the unregister
        // hits that exception.
        Map deadListeners = new HashMap() {
            @Override
            public Object remove(Object key) {
                throw sneaky(new DeadObjectException());
            }
        };
        // For a DeadObjectException both things happen: runOn rethrows it, and the task is still
        // failed with a StatusException.
        assertThrows(DeadObjectException.class, () -> new UnregisterTask(dead).runOn(new ClientCall(client, deadListeners)));
        assertTrue(dead.task.exception instanceof StatusException);
    }

    @Test
    public void signInStubHandsConnectionEventsOn() {
        Set scopes = Set.of("email");
        SignInCallbacksStub stub = new SignInCallbacksStub(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()), new E3(scopes));
        // The stub must keep the very scope set it was given and return itself for the sign-in
        // callbacks descriptor.
        assertSame(scopes, stub.scopes);
        assertSame(stub, stub.queryLocalInterface("com.google.android.gms.signin.internal.ISignInCallbacks"));
        List<Object> calls = new ArrayList<>();
        // A session that records what the stub forwards to it: the callbacks passed to signIn, and
        // disconnect by name; errorCallback records failures.
        stub.client = new SignInSession() {
            public void disconnect() { calls.add("disconnect"); }
            public void signIn(SignInCallbacksBinder callbacks) { calls.add(callbacks); }
        };
        stub.errorCallback = calls::add;
        ConnectionOutcome outcome = new ConnectionOutcome(8);
        // The expected list fixes both order and content: onReady starts sign-in with the stub
        // itself as callbacks, onSuspended disconnects, and onFailed passes the same outcome
        // object to the error callback.
        stub.onReady();
        stub.onSuspended(1);
        stub.onFailed(outcome);
        assertEquals(List.of(stub, "disconnect", outcome), calls);
    }
}

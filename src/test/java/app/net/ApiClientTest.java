/*
 * Robolectric test that calls ApiClient's request against a local stub server and makes the same
 * sign-in call twice. The test expects the first call to reach the success callback with a string
 * payload. It expects the second to reach the failure callback with a BusinessException carrying
 * the server's message and code 400. It then checks that the last recorded request carried the
 * token set before the calls. Results arrive through the main looper, so the await helper idles
 * that looper between polls.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.TokenBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.net.error.BusinessException;
import base.util.AppMmkv;
import kotlin.Unit;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * One server is shared by every test in the class; it is started in startServer and stopped in
     * stopServer.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about 5 seconds at most, and returns as soon as any
     * given reference is non-null. On timeout it returns without error and leaves the failure to
     * the assertions that follow.
     */
    private static void await(AtomicReference<?>... any) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            // Idling the main looper runs the posted callbacks, which are what set ok or failed.
            shadowOf(Looper.getMainLooper()).idle();
            for (AtomicReference<?> r : any) if (r.get() != null) return;
            Thread.sleep(25);
        }
    }

    @Test
    public void signInTwiceSucceedsThenFailsWithTheServersMessageAndSendsTheToken() throws Exception {
        // Storage is initialised against the Robolectric application before the token is set.
        AppMmkv.init(RuntimeEnvironment.getApplication());
        TokenBean token = new TokenBean();
        token.token = "token-2";
        MyApp.setToken(token);

        AtomicReference<Object> ok = new AtomicReference<>();
        AtomicReference<Exception> failed = new AtomicReference<>();
        // Both lambdas return Unit.INSTANCE because they implement Kotlin function types called
        // from Java.
        ApiClient.Companion.request(ApiClient.companion, "user/doSign", String.class, null,
                o -> { ok.set(o); return Unit.INSTANCE; }, e -> { failed.set((Exception) e); return Unit.INSTANCE; },
                false, false, null, false, 452);
        await(ok, failed);
        assertNull(failed.get());
        assertEquals("签到成功，获得10积分", ok.get());

        // ok is cleared so the second await can only stop on a new result. failed is still null,
        // as the first call asserted.
        ok.set(null);
        ApiClient.Companion.request(ApiClient.companion, "user/doSign", String.class, null,
                o -> { ok.set(o); return Unit.INSTANCE; }, e -> { failed.set((Exception) e); return Unit.INSTANCE; },
                false, false, null, false, 452);
        await(ok, failed);
        assertNull(ok.get());
        assertTrue(failed.get() instanceof BusinessException);
        assertEquals("今天已经签到过了", failed.get().getMessage());
        assertEquals(Integer.valueOf(400), ((BusinessException) failed.get()).code);

        // Only the last recorded request is checked, so the path and token assertions cover the
        // second call.
        List<StubServer.Received> sent = server.requests();
        assertEquals("user/doSign", sent.get(sent.size() - 1).path);
        assertEquals("token-2", sent.get(sent.size() - 1).token);
    }
}

/*
 * Buys VIP with the first payment option against a local stub server, then reloads the VIP info
 * and checks that the user is still not VIP. Each test gets a fresh stub server and signs in as
 * "token-2". Polling uses MeJobsTest.waitFor.
 */
package com.ralsatia.qz.ui.me;

import android.os.Looper;
import android.view.View;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.TokenBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

import stubs.server.StubServer;

import static com.ralsatia.qz.ui.me.MeJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VipPurchaseTest {
    /**
     * Started anew for each test, so the recorded requests hold only this test's traffic.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        TokenBean token = new TokenBean();
        token.token = "token-2";
        MyApp.setToken(token);
    }

    @After
    public void tearDown() {
        server.stop();
        // Resets the process-wide default handler to null, so the next test starts without one.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * True if any recorded request so far had exactly this path.
     */
    private boolean sent(String path) {
        return server.requests().stream().anyMatch(r -> r.path.equals(path));
    }

    @Test
    public void buyingVipWithAlipayEndsUnpaidAndGrantsNothing() throws Exception {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // Waits for both the info request and the parsed vipInfo, since the request can be
        // recorded before its answer is applied.
        waitFor(() -> sent("user/buyVipInfo") && vip.vipInfo != null);
        vip.getBinding().buy.performClick();
        // The payment view is looked up through the window's decor view, and the test waits until
        // its adapter has at least one option.
        waitFor(() -> vip.getWindow().getDecorView().findViewById(R.id.pay) != null && vip.getPayAdapter().getData().size() > 0);
        // Forces a selection of 0 only when none is set yet (a negative index), so the pay click
        // has an option to act on.
        if (vip.selectedIndex < 0) vip.selectedIndex = 0;
        vip.getPayAdapter().setSelectedPosition(0);
        View pay = vip.getWindow().getDecorView().findViewById(R.id.pay);
        pay.performClick();
        waitFor(() -> sent("user/doBuyVip"));
        // The waitFor above guarantees a match, so get() cannot fail here.
        StubServer.Received buy = server.requests().stream().filter(r -> r.path.equals("user/doBuyVip")).findFirst().get();
        assertEquals("token-2", buy.token);

        // The real sleep lets off-main-thread work finish, and idleFor then advances the paused
        // main looper by one second so its posted callbacks run.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Cleared so that the wait below passes only on the answer to this fresh initData call,
        // not on the old value.
        vip.vipInfo = null;
        vip.initData();
        waitFor(() -> vip.vipInfo != null);
        assertEquals("n", vip.vipInfo.user.is_vip);
    }
}

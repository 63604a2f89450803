/*
 * Binds a phone number to the "token-2" account with the SMS code the stub server issued, after a
 * wrong code is refused. Then, signed in as "token-1", it uses the "find" flow to switch back to
 * the bound account. One stub server serves the whole class. settle alternates real sleeps with
 * advances of the paused main looper, so both network threads and main-thread callbacks make
 * progress.
 */
package com.ralsatia.qz.ui.me.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.TokenBean;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

import stubs.server.StubServer;

/** Needs stubs/server's user/sendCode, user/bindPhone, user/findPhone and smsCode(phone) (see the W2-G report). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhoneJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void uninstallCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * Runs at least one round even for ms 0; each round sleeps 20 ms of real time and advances the
     * looper by 20 ms, until ms of wall time has passed (settle(1600) is about 80 rounds).
     */
    private static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * The "type" extra picks the screen's mode; this test uses "bind" and "find".
     */
    private static PhoneActivity open(String type) {
        Intent intent = new Intent(MyApp.instance, PhoneActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(PhoneActivity.class, intent).setup().get();
    }

    private static void submit(PhoneActivity a, String phone, String code) throws InterruptedException {
        ((EditText) a.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) a.findViewById(R.id.etCode)).setText(code);
        a.findViewById(R.id.submit).performClick();
        // Waits 1.6 s so the submit request and its result on the main thread both finish before
        // the caller checks isFinishing.
        settle(1600);
    }

    @Test
    public void phoneIsBoundWithItsSmsCodeThenFindsTheAccount() throws Exception {
        TokenBean token = new TokenBean();
        token.token = "token-2";
        MyApp.setToken(token);
        PhoneActivity bind = open("bind");
        ((EditText) bind.findViewById(R.id.etPhone)).setText("13800000002");
        bind.findViewById(R.id.btnCode).performClick();
        TextView btnCode = bind.findViewById(R.id.btnCode);
        // Polls up to 25 times at 200 ms (about 5 s) until the button text ends with "s", which
        // the test takes as the sign that the code was sent.
        for (int i = 0; i < 25 && !btnCode.getText().toString().endsWith("s"); i++) settle(200);
        assertTrue(((TextView) bind.findViewById(R.id.btnCode)).getText().toString().endsWith("s"));
        String code = server.smsCode("13800000002");
        // Picks a code that is sure to differ from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        submit(bind, "13800000002", code.equals("000000") ? "111111" : "000000");
        // A wrong code must leave the screen open; only a successful bind finishes it.
        assertFalse(bind.isFinishing());
        submit(bind, "13800000002", code);
        assertTrue(bind.isFinishing());

        // Mutates the same TokenBean and sets it again, so the app now sends "token-1".
        token.token = "token-1";
        MyApp.setToken(token);
        PhoneActivity find = open("find");
        ((EditText) find.findViewById(R.id.etPhone)).setText("13800000002");
        find.findViewById(R.id.btnCode).performClick();
        for (int i = 0; i < 25 && server.smsCode("13800000002") == null; i++) settle(200);
        submit(find, "13800000002", server.smsCode("13800000002"));
        assertTrue(find.isFinishing());
        // After "find", the app's token has been replaced by the account bound to the phone.
        assertEquals("token-2", MyApp.token.token);
    }
}

/*
 * Drives app start end to end in paused looper mode, against a local StubServer that is started
 * and stopped around each test. waitFor pumps the main looper while real time passes, so both
 * server replies and timed UI changes get to run. One test follows the splash countdown into the
 * main screen and checks its bottom navigation. The other checks that two back presses exit the
 * app, catching the process exit through a temporary SecurityManager.
 */
package com.ralsatia.qz.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.security.Permission;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears whatever default handler is set when the test ends, so it does not carry over
        // into the next test.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * Each round sleeps 20 ms of real time for background work, then advances the paused main
     * looper by 50 ms of virtual time. At most 500 rounds run, about 10 s real and 25 s virtual,
     * before the final assert fails.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void splashCountsDownOnTheAdThenEntersTheMainScreenWithFiveTabs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> "进入".contentEquals(splash.getBinding().tvAdTime.getText()));
        splash.getBinding().tvAdTime.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built with the splash's intent so that MainActivity sees exactly what the splash passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigation);
        assertEquals(5, nav.getMenu().size());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        int[] exitStatus = {-1};
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, so installing and later restoring this manager are
        // not refused. checkExit records the status and throws, so System.exit does not end the
        // test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { exitStatus[0] = status; throw new SecurityException("exit"); }
        });
        try {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // The first press alone must not finish the screen.
            assertFalse(main.isFinishing());
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(main.isFinishing());
            // The value stays -1 if exit was never called.
            assertEquals(0, exitStatus[0]);
        } finally {
            System.setSecurityManager(previous);
        }
    }
}

/*
 * Tests the two-stage crash handling of CrashHandler. The first crash writes a log file and starts
 * RestartActivity, which forwards to SplashActivity and finishes. A second crash on the same
 * handler writes another log and opens CrashActivity, which shows the exception's simple class
 * name and message and has a restart control that also leads to SplashActivity. The crash helper
 * calls uncaughtException under a temporary SecurityManager that turns any System.exit into a
 * SecurityException, so the test JVM keeps running. The previous manager is restored afterward.
 */
package app.util.links;

import android.app.Application;
import android.content.Intent;

import app.util.links.CrashHandler;

import com.ralsatia.qz.ui.crash.CrashActivity;
import com.ralsatia.qz.ui.crash.RestartActivity;
import com.ralsatia.qz.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashTest {
    private static void crash(CrashHandler handler, Throwable throwable) {
        SecurityManager previous = System.getSecurityManager();
        // checkPermission is left empty so that every other check passes, including putting the
        // previous manager back. Only exit is blocked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            // A SecurityException here means the handler reached System.exit, and it is swallowed
            // so the test can go on. The finally block restores the manager even if some other
            // error escapes.
            handler.uncaughtException(Thread.currentThread(), throwable);
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void crashRestartsThenShowsError() {
        Application app = RuntimeEnvironment.getApplication();
        // MMKV is set up on the test application before the handler runs.
        com.tencent.mmkv.MMKV.initialize(app);
        CrashHandler handler = new CrashHandler(app, null);
        crash(handler, new IllegalStateException("first"));
        // Each crash adds one file to this directory, so the count goes from 1 to 2.
        File dir = new File(app.getExternalFilesDir(null), "crash_logInfo");
        assertEquals(1, dir.listFiles().length);
        // The handler starts activities from the application, so the recorded intent is read from
        // the application's shadow.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(RestartActivity.class.getName(), restart.getComponent().getClassName());
        RestartActivity restartActivity = Robolectric.buildActivity(RestartActivity.class, restart).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(restartActivity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(restartActivity.isFinishing());

        // The same handler is reused, and this second crash takes the error-screen path instead of
        // the restart path.
        crash(handler, new IllegalArgumentException("second"));
        assertEquals(2, dir.listFiles().length);
        Intent crash = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), crash.getComponent().getClassName());
        CrashActivity crashActivity = Robolectric.buildActivity(CrashActivity.class, crash).setup().get();
        assertEquals("IllegalArgumentException", crashActivity.getBinding().tvCrashTitle.getText().toString());
        assertEquals("second", crashActivity.getBinding().tvCrashMessage.getText().toString());
        crashActivity.getBinding().ivCrashRestart.performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(crashActivity).getNextStartedActivity().getComponent().getClassName());
    }
}

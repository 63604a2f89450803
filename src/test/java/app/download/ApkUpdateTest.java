/*
 * Robolectric tests of the splash screen's update offer, run against the stub server with data
 * rewritten to report version 2.1. setUp copies the data file, swaps the version in the copy and
 * points the stub.data property at the copy only while the server starts. The first test clicks
 * the update button and runs the paused main looper task by task, sampling the progress dialog. It
 * then checks the saved apk and the permission and install intents. The second test stops the
 * server before the click and checks that the dialog closes after the failure.
 */
package app.download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import stubs.server.StubServer;

import static com.ralsatia.qz.ui.me.MeJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ApkUpdateTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // the server's data with a newer version, so the splash offers the update
        String data = new String(Files.readAllBytes(Paths.get(StubServer.DATA_FILE)), StandardCharsets.UTF_8);
        Path newer = Files.createTempFile("data-update", ".json");
        // replaceFirst needs the exact text with one space after the colon; if the data file
        // spells it otherwise, the copy keeps its old version.
        Files.write(newer, data.replaceFirst("\"version\": \"2.0\"", "\"version\": \"2.1\"").getBytes(StandardCharsets.UTF_8));
        System.setProperty("stub.data", newer.toString());
        server = StubServer.start();
        // Cleared straight after start, so the property affects only this one start call.
        System.clearProperty("stub.data");
    }

    @After
    public void tearDown() {
        server.stop();
        // Reset so that a default handler set during a test does not carry into the next test.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void theSplashUpdateDownloadsTheApkWithProgressAndOffersTheInstall() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View root = splash.getWindow().getDecorView();
        waitFor(() -> root.findViewById(R.id.btnUpdate) != null);
        root.findViewById(R.id.btnUpdate).performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        Set<Integer> seen = new TreeSet<>();
        // each task of the main looper is run alone, so that every progress the download posts is seen
        for (int i = 0; i < 4000 && dialog.isShowing(); i++) {
            Thread.sleep(5);
            while (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                seen.add(dialog.getProgress());
            }
            // Moves the paused clock 10 ms so that tasks posted with a delay come due in the next
            // round.
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }
        assertTrue(!dialog.isShowing());
        // A value strictly between 0 and 100 shows that a step between start and end reached the
        // dialog; the failure message lists every sampled value.
        assertTrue("progress " + seen, seen.stream().anyMatch(p -> p > 0 && p < 100));
        assertEquals(1048576, new File(splash.getExternalFilesDir("apk"), "new.apk").length());

        // The first started activity must be the unknown-sources settings screen. Granting the
        // permission on the shadow package manager and returning RESULT_OK to the splash must make
        // it start the apk install view.
        Intent permission = shadowOf(splash).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", permission.getAction());
        shadowOf(splash.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(splash).receiveResult(permission, Activity.RESULT_OK, null);
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aFailedUpdateDownloadClosesItsProgressDialog() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View root = splash.getWindow().getDecorView();
        waitFor(() -> root.findViewById(R.id.btnUpdate) != null);
        // Stopping the server only after the button appeared lets the update offer load, but makes
        // the download's request fail.
        server.stop();
        root.findViewById(R.id.btnUpdate).performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        waitFor(() -> !dialog.isShowing());
    }
}

/*
 * Checks that a row in the watch history can be swiped open. Setup starts the StubServer, logs in
 * as token-2 and posts one history entry straight to the server's addHistory endpoint, so
 * HistoryActivity has a row to load. The test then feeds a hand-built down, move and up sequence
 * to the first row. Using the looper-pumping waitFor from MeJobsTest, it waits until the row has
 * scrolled to reveal its menu.
 */
package com.ralsatia.qz.ui.me;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.net.ApiConfig;
import stubs.server.StubServer;

import static com.ralsatia.qz.ui.me.MeJobsTest.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HistorySwipeTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        TokenBean token = new TokenBean();
        token.token = "token-2";
        MyApp.setToken(token);
        // This request goes around the app and talks to the server directly; its token header
        // matches the token set just above.
        HttpURLConnection c = (HttpURLConnection) new URL(ApiConfig.baseUrls.get(0) + "movie/addHistory").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", "token-2");
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) { out.write("{\"id\":\"101\",\"time\":1000}".getBytes(StandardCharsets.UTF_8)); }
        assertEquals(200, c.getResponseCode());
    }

    @After
    public void tearDown() {
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    private static void touch(View v, int action, float x, float y, long down) {
        // Every event shares the gesture's down time, and metaState is 0. Each event is recycled
        // after dispatch, which returns it to the pool.
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void aWatchHistoryRowOpensItsMenuOnASwipe() throws Exception {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The row must be laid out with a non-zero width before coordinates derived from that
        // width mean anything.
        waitFor(() -> rv.getChildCount() > 0 && rv.getChildAt(0) instanceof SwipeMenuLayout && rv.getChildAt(0).getWidth() > 0);
        SwipeMenuLayout row = (SwipeMenuLayout) rv.getChildAt(0);
        float y = row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(row, MotionEvent.ACTION_DOWN, row.getWidth() - 5, y, down);
        // Ten moves each step left by a twelfth of the width. For a 1200 px row the finger goes
        // from 1195 to 195, then lifts at 200, a drag of about five sixths of the row.
        for (int i = 1; i <= 10; i++) touch(row, MotionEvent.ACTION_MOVE, row.getWidth() - 5 - i * row.getWidth() / 12f, y, down);
        touch(row, MotionEvent.ACTION_UP, row.getWidth() / 6f, y, down);
        // A positive horizontal scroll means the menu is showing.
        waitFor(() -> row.getScrollX() > 0);
    }
}

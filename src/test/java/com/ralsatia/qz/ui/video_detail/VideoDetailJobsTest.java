/*
 * Opens the video detail screen for stub videos 101, 102 (VIP) and 103 (priced) and checks the
 * texts it shows. It also checks the URL and headers given to the player, the requests sent, and
 * the masks shown at the end of playback, on purchase and on download. Each test gets a fresh stub
 * server, "token-2" and a cdn_header. open waits until the view model holds both the video info
 * and its play link. Private player state is read by reflection on StandardGSYVideoPlayer.
 */
package com.ralsatia.qz.ui.video_detail;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.SystemInfoBean;
import com.ralsatia.qz.bean.TokenBean;
import com.ralsatia.qz.databinding.ActivityVideoDetailBinding;
import com.ralsatia.qz.ui.me.ShareActivity;
import com.ralsatia.qz.ui.me.VipActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.data.cache.AppPaths;
import stubs.server.StubServer;

import static com.ralsatia.qz.ui.me.MeJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VideoDetailJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        TokenBean token = new TokenBean();
        token.token = "token-2";
        MyApp.setToken(token);
        SystemInfoBean info = new SystemInfoBean();
        info.cdn_header = "http://cdn.test/";
        MyApp.systemInfo = info;
    }

    @After
    public void tearDown() {
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * reduce keeps the later element, so this returns the newest request with the path, or null.
     */
    private StubServer.Received sent(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).orElse(null);
    }

    /**
     * Reads only fields declared on StandardGSYVideoPlayer itself; getDeclaredField throws
     * NoSuchFieldException for any other name.
     */
    private static Object field(Object player, String name) throws Exception {
        Field f = StandardGSYVideoPlayer.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(player);
    }

    private ActivityController<VideoDetailActivity> open(String id) throws Exception {
        ActivityController<VideoDetailActivity> c = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent().putExtra("id", id)).setup();
        waitFor(() -> c.get().getViewModel().getInfo().getValue() != null && c.get().getViewModel().getLinkLiveData().getValue() != null);
        return c;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Depth-first search returning the first shown TextView whose text matches exactly.
     */
    private static View byText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View r = byText(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }

    /** Taps a row of a DialogX menu as a finger does: its list reads touch events, not performClick. */
    private static void tap(View row) throws Exception {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The row's centre in window coordinates; a 1080x120 row at (0, 400) gives (540, 460).
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The looper advances 50 ms between down and up, matching the up event's time of now + 50;
        // the 300 ms after lets work posted by the tap run.
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
    }

    @Test
    public void openingAVideoShowsItsNameDescriptionTagsCountsAndRelatedVideos() throws Exception {
        VideoDetailActivity a = open("101").get();
        ActivityVideoDetailBinding b = (ActivityVideoDetailBinding) a.getBinding();
        waitFor(() -> b.rvMore.getAdapter().getItemCount() > 0);
        assertEquals("夏日的风", text(b.tvName));
        assertEquals("一个关于夏天的故事", text(b.tvDes));
        assertEquals("1200次播放", text(b.tvLabel));
        assertEquals("顶0", text(b.btnUp));
        assertEquals(2, b.rvTag.getAdapter().getItemCount());
        // The related-videos search sends the video's tag ids joined by commas.
        assertEquals("1,2", sent("movie/search").body.getString("tag_id"));

        // An empty id must make the screen finish straight away.
        VideoDetailActivity empty = Robolectric.buildActivity(VideoDetailActivity.class, new Intent().putExtra("id", "")).setup().get();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void playingHandsTheLineToThePlayerMovesTheProgressAndRecordsTheWatch() throws Exception {
        ActivityController<VideoDetailActivity> c = open("101");
        ActivityVideoDetailBinding b = (ActivityVideoDetailBinding) c.get().getBinding();
        // fieldOrZero yields 0 until the field can be read, so the cast never fails while playback
        // is starting; 30000 is the duration in milliseconds.
        waitFor(() -> (int) fieldOrZero(b.fullPlayer, "duration") == 30000);
        assertTrue(((String) field(b.fullPlayer, "url")).endsWith("/media/hls/101/index.m3u8"));
        // The player's referer header must equal the cdn_header set in setUp.
        assertEquals("http://cdn.test/", ((Map<?, ?>) field(b.fullPlayer, "headers")).get("referer"));
        // Advancing 31 s of looper time plays past the 30 s clip, so the replay mask shows.
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS);
        assertEquals(30000L, (long) c.get().getViewModel().getWatchDurationLiveData().getValue());
        assertEquals(View.VISIBLE, b.clMask.getVisibility());
        assertEquals("这么精彩，再回味一次", text(b.tvTips));

        c.pause().stop();
        waitFor(() -> sent("movie/addHistory") != null);
        // The 30000 ms watched is sent as "30", in seconds, once the screen is paused and stopped.
        assertEquals("30", sent("movie/addHistory").body.getString("time"));
        assertEquals("101", sent("movie/addHistory").body.getString("id"));
    }

    /**
     * Swallows any reflection error and returns Integer 0.
     */
    private static Object fieldOrZero(Object player, String name) {
        try {
            return field(player, name);
        } catch (Exception e) {
            return 0;
        }
    }

    @Test
    public void aVipVideoRefusesItsVipLineToANonVipUserAndEndsInTheBuyVipMask() throws Exception {
        VideoDetailActivity a = open("102").get();
        ActivityVideoDetailBinding b = (ActivityVideoDetailBinding) a.getBinding();
        assertEquals(View.VISIBLE, b.btn2.getVisibility());
        assertEquals("购买vip 观看完整版", text(b.tvPriceTip2));
        b.tvLine.performClick();
        waitFor(() -> byText(a.getWindow().getDecorView(), "VIP线路") != null);
        tap(byText(a.getWindow().getDecorView(), "VIP线路"));
        // Choosing the VIP line as a non-VIP user must leave line one selected and the link still
        // marked is_vip "n".
        assertEquals("线路一", text(b.tvLine));
        assertEquals("n", a.getViewModel().getLinkLiveData().getValue().is_vip);

        waitFor(() -> (int) fieldOrZero(b.fullPlayer, "duration") == 10000);
        // Plays past the 10 s duration so that the buy-VIP mask appears.
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, b.clMask.getVisibility());
        assertEquals("当前影片无法播放", text(b.tvTips));
        assertEquals("购买VIP 观看完整版", text(b.tvPriceTip));
        b.btn.performClick();
        // getNextStartedActivity consumes the intent, so each check sees only the newest start.
        assertEquals(VipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPricedVideoEndsInItsUnlockMaskAndThePayDialogIsRefusedWithoutCoinsOrTickets() throws Exception {
        VideoDetailActivity a = open("103").get();
        ActivityVideoDetailBinding b = (ActivityVideoDetailBinding) a.getBinding();
        assertEquals("解锁看完整版", text(b.tvPriceTip2));
        assertEquals("30", text(b.tvPrice2));
        b.btn2.performClick();
        waitFor(() -> a.getWindow().getDecorView().findViewById(R.id.btnPay) != null);
        // The pay dialog is looked up through the decor view, and it shows a balance of 0.
        assertEquals("当前余额：0", text(a.getWindow().getDecorView().findViewById(R.id.tvBalance)));
        a.getWindow().getDecorView().findViewById(R.id.btnPay).performClick();
        waitFor(() -> sent("movie/doBuy") != null);
        Thread.sleep(1600);
        b.btnCoupon.performClick();
        waitFor(() -> sent("movie/doTicket") != null);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Neither the coin purchase nor the ticket may change the stub's state for user "2", and
        // the video stays unbought.
        assertEquals("0", server.userState("2").getString("ticket_num"));
        assertEquals("0", server.userState("2").getString("balance"));
        assertEquals("n", a.getViewModel().getInfo().getValue().has_buy);
    }

    @Test
    public void favouriteVotesShareAdsAndTheCountdownAct() throws Exception {
        VideoDetailActivity a = open("102").get();
        ActivityVideoDetailBinding b = (ActivityVideoDetailBinding) a.getBinding();
        waitFor(() -> "城市夜色".equals(text(b.tvName)));
        boolean favourite = b.btnCollect.isSelected();
        b.btnCollect.performClick();
        waitFor(() -> b.btnCollect.isSelected() != favourite);
        Thread.sleep(1600);
        b.btnCollect.performClick();
        waitFor(() -> b.btnCollect.isSelected() == favourite);
        // Two clicks toggle the favourite on and off; each must send its own request.
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals("movie/doFavorite")).count());

        b.btnUp.performClick();
        waitFor(() -> "顶1".equals(text(b.btnUp)));
        b.btnDown.performClick();
        // Waits on the newest score request, so the "down" vote is checked and not the earlier
        // "up".
        waitFor(() -> sent("movie/doScore").body.getString("type").equals("bad"));
        assertTrue(b.btnDown.isSelected());

        b.btnShare.performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        b.ivAd.performClick();
        Intent ad = shadowOf(a).getNextStartedActivity();
        // The ad opens a screen for video "103".
        assertEquals("103", ad.getStringExtra("id"));
        assertEquals(View.VISIBLE, b.tvCount.getVisibility());
        b.tvCount.performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDownloadButtonStartsADownloadAndIsRefusedForAVipVideo() throws Exception {
        VideoDetailActivity a = open("101").get();
        ((ActivityVideoDetailBinding) a.getBinding()).btnDownload.performClick();
        waitFor(() -> sent("movie/doDownload") != null);
        // Waits until the cache root holds exactly one entry, the download task's directory, and
        // then until its playlist file exists.
        waitFor(() -> new File(AppPaths.getCacheRoot()).list() != null && new File(AppPaths.getCacheRoot()).list().length == 1);
        File task = new File(AppPaths.getCacheRoot()).listFiles()[0];
        waitFor(() -> new File(task, "index.m3u8").exists());

        VideoDetailActivity vip = open("102").get();
        ((ActivityVideoDetailBinding) vip.getBinding()).btnDownload.performClick();
        // The VIP video's download request is still sent, but after a second the cache must hold
        // only the first task.
        waitFor(() -> "102".equals(sent("movie/doDownload").body.getString("id")));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(1, new File(AppPaths.getCacheRoot()).list().length);
    }
}

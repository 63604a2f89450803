/*
 * Robolectric tests of the home screen, its feed sections and the screens they open, run against
 * the stub server's canned data with the main looper paused. Each test starts with the stub server
 * running, the app's base URL and system info set and a token set. Views and data are awaited with
 * waitFor, which advances the looper clock and fails on timeout. Requests are checked through the
 * server's request log. Opened screens are read from the application's queue of started intents,
 * and open builds the next one from its intent.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ApiConfig;
import app.ui.adapter.RecommendAdapter;
import app.video.click.FilteredVideoListFragment;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.SystemInfoBean;
import com.ralsatia.qz.bean.TokenBean;
import com.ralsatia.qz.bean.response.RecommendMultiBean;
import com.ralsatia.qz.bean.response.VideoBean;
import com.ralsatia.qz.ui.MainActivity;
import com.ralsatia.qz.ui.core.BlockItemView;
import com.ralsatia.qz.ui.core.FilterActivity;
import com.ralsatia.qz.ui.download.DownLoadActivity;
import com.ralsatia.qz.ui.home.MemberMoreActivity;
import com.ralsatia.qz.ui.home.RankMoreActivity;
import com.ralsatia.qz.ui.home.ReserveActivity;
import com.ralsatia.qz.ui.me.HistoryActivity;
import com.ralsatia.qz.ui.me.collect.CollectActivity;
import com.ralsatia.qz.ui.search.SearchHomeActivity;
import com.ralsatia.qz.ui.video_detail.VideoDetailActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = startSignedIn();
    }

    /** Starts the server stand-in with the app pointed at it, its system info loaded and user 2 signed in. */
    public static StubServer startSignedIn() throws Exception {
        StubServer server = StubServer.start();
        // The first configured base URL is the one the stub server answers, so it is set as the
        // cached choice.
        ApiConfig.cachedBaseUrl = ApiConfig.baseUrls.get(0);
        String data = new String(Files.readAllBytes(Paths.get(StubServer.DATA_FILE)), StandardCharsets.UTF_8);
        // The "system" member is read as a string, then parsed a second time into SystemInfoBean.
        MyApp.systemInfo = JSON.parseObject(JSON.parseObject(data).getString("system"), SystemInfoBean.class);
        TokenBean token = new TokenBean();
        token.token = "token-2";
        MyApp.token = token;
        return server;
    }

    @After
    public void tearDown() {
        // server is null if setUp's start threw, or if the failed-load test stops before
        // restarting it.
        if (server != null) server.stop();
        // Reset so that a default handler set during a test does not carry into the next test.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * Up to 300 rounds, each sleeping 20 ms of real time and advancing the paused looper 50 ms:
     * about 6 s real and 15 s of looper time. The final assert turns a timeout into a test
     * failure.
     */
    public static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Rounds are ms/20 rounded up: settle(100) runs 5 rounds, and settle(30) runs 2, at i = 0 and
     * i = 20.
     */
    static void settle(long ms) throws Exception {
        for (long i = 0; i < ms; i += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
    }

    private long sent(String path) {
        // Counts all requests to the path since this server instance started.
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    /** Whether a movie/search was sent with these key, value pairs. */
    private boolean searched(String... kv) {
        // kv must hold key, value pairs: searched("page_size", "4", "page", "2") needs both values
        // as strings in the body of one movie/search request. An odd count reads past the end of
        // the array.
        return server.requests().stream().anyMatch(r -> {
            for (int i = 0; i < kv.length; i += 2) if (!kv[i + 1].equals(r.body.getString(kv[i]))) return false;
            return r.path.equals("movie/search");
        });
    }

    private StubServer.Received last(String path) {
        List<StubServer.Received> all = server.requests();
        // Scans from the end so that the latest request to the path is returned.
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).path.equals(path)) return all.get(i);
        throw new AssertionError("no " + path);
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertOpened(Class<? extends Activity> c) {
        Intent next = nextStarted();
        // A null intent is compared as null against the class name, so nothing opened fails the
        // assertion with a message rather than a NullPointerException.
        assertEquals(c.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /**
     * Depth-first search in fragment-manager order, returning the first match. Only the children
     * of added fragments are searched, and a child search that finds nothing throws
     * AssertionError, which is caught so the search moves on to the next fragment.
     */
    public static <T extends Fragment> T frag(FragmentManager fm, Class<T> c) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f)) return c.cast(f);
            if (f.isAdded()) {
                try {
                    return frag(f.getChildFragmentManager(), c);
                } catch (AssertionError notHere) { }
            }
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** The item view at the position, scrolled into the list first. */
    static View row(RecyclerView rv, int position) throws Exception {
        // The holder exists only after the list has laid out the scrolled position, hence the
        // settle; without it findViewHolderForAdapterPosition can return null.
        rv.scrollToPosition(position);
        settle(100);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Assumes a BaseQuickAdapter whose data items are VideoBean.
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(((VideoBean) o).name);
        return out;
    }

    static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.rv);
    }

    /**
     * Asserts that the next started intent targets c, then builds c with that same intent so its
     * extras reach it.
     */
    static <T extends Activity> T open(Class<T> c) throws Exception {
        Intent intent = nextStarted();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(c, intent).setup().get();
        settle(100);
        return a;
    }

    private RecommendFragment feed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecommendFragment feed = frag(main.getSupportFragmentManager(), RecommendFragment.class);
        // Six sections is the full feed from the stub data.
        waitFor(() -> ((RecommendAdapter) feed.adapter.getValue()).getData().size() == 6);
        return feed;
    }

    private static RecyclerView feedList(RecommendFragment feed) {
        return feed.getBinding().rv;
    }

    @Test
    public void homeHasOneTabPerMenuAndAFilterTabListsItsVideos() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = frag(main.getSupportFragmentManager(), HomeFragment.class);
        // Four tabs, one per menu in the stub data; the fourth title is checked by text.
        assertEquals(4, home.getBinding().tabLayout.getTabCount());
        assertEquals("动漫", home.getBinding().tabLayout.getTitleView(3).getText().toString());
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) home.getBinding().vp.getAdapter();
        List<Class<?>> pages = new ArrayList<>();
        for (int i = 0; i < tabs.getCount(); i++) pages.add(tabs.getItem(i).getClass());
        assertEquals(Arrays.asList(RecommendFragment.class, BlockListFragment.class, FilterFragment.class, FilterFragment.class), pages);
        FilterFragment domestic = (FilterFragment) tabs.getItem(2);
        // Tab 2's fragment is created by the adapter here and waits for its two videos.
        waitFor(() -> names(list(domestic)).size() == 2);
        assertEquals(Arrays.asList("夏日的风", "城市夜色"), names(list(domestic)));
    }

    @Test
    public void theNoticesStopTurningWhenTheHomeScreenCloses() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecommendFragment feed = frag(main.get().getSupportFragmentManager(), RecommendFragment.class);
        waitFor(() -> ((RecommendAdapter) feed.adapter.getValue()).getData().size() == 6);
        // The TextSwitcher is taken before the activity is destroyed, so its shown text can still
        // be read afterwards.
        TextSwitcher tips = row(feedList(feed), 1).findViewById(R.id.tsTips);
        main.pause().stop().destroy();
        CharSequence shown = ((TextView) tips.getCurrentView()).getText();
        // Two seconds of looper time with the same text shown means the switching stopped with the
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(2000, TimeUnit.MILLISECONDS);
        assertEquals(shown, ((TextView) tips.getCurrentView()).getText());
    }

    @Test
    public void feedShowsItsSectionsTheBannerOpensItsLinkAndPullRefreshes() throws Exception {
        RecommendFragment feed = feed();
        List<Integer> types = new ArrayList<>();
        for (RecommendMultiBean b : ((RecommendAdapter) feed.adapter.getValue()).getData()) types.add(b.getItemType());
        // Section types follow row order; later tests use row 0 for the banner, 1 for the notices,
        // 2 for recommend, 3 for ranking, 4 for reservations and 5 for the block list.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5), types);
        assertEquals("夏日", feed.getBinding().tvHint.getText().toString());
        TextView tip = (TextView) ((TextSwitcher) row(feedList(feed), 1).findViewById(R.id.tsTips)).getCurrentView();
        assertTrue(tip.getText().toString().startsWith("欢迎使用") || tip.getText().toString().startsWith("签到"));

        Banner<?, ?> banner = row(feedList(feed), 0).findViewById(R.id.banner);
        // ViewPager2's first child is its inner RecyclerView, whose holders are the banner pages.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        settle(200);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("id"));

        // ranking tabs switch the ranking list
        View rank = row(feedList(feed), 3);
        // The tab's title text may not be clickable itself, so clickable climbs to the tab view
        // that takes the click.
        clickable(((com.flyco.tablayout.CommonTabLayout) rank.findViewById(R.id.tabLayout)).getTitleView(1)).performClick();
        settle(100);
        assertEquals(Arrays.asList("城市夜色", "暗夜密码", "夏日的风"), names(rank.findViewById(R.id.block_view)));

        feed.getBinding().swipeLayout.autoRefresh();
        // The pull refresh must send a second movie/home, and the feed must fill back to six
        // sections.
        waitFor(() -> sent("movie/home") == 2);
        waitFor(() -> ((RecommendAdapter) feed.adapter.getValue()).getData().size() == 6);
    }

    @Test
    public void aFailedFeedLoadShowsRetryWhichReloads() throws Exception {
        server.stop();
        // Set to null so tearDown skips stopping the already stopped server if the test fails
        // before the restart.
        server = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecommendFragment feed = frag(main.getSupportFragmentManager(), RecommendFragment.class);
        waitFor(() -> feed.getStatusLayout().isShow() && byText(feed.getStatusLayout(), "加载失败，点击重试") != null);
        server = StubServer.start();
        clickable(byText(feed.getStatusLayout(), "加载失败，点击重试")).performClick();
        waitFor(() -> ((RecommendAdapter) feed.adapter.getValue()).getData().size() == 6);
        // One request, since the restarted server is a new instance whose log holds only the
        // retry's request.
        assertEquals(1, sent("movie/home"));
    }

    @Test
    public void changeBatchLoadsTheBlockByItsReplaceFilter() throws Exception {
        RecommendFragment feed = feed();
        View recommend = row(feedList(feed), 2);
        recommend.findViewById(R.id.btnReplace).performClick();
        // The change batch of the recommend block must ask for page 2 with page_size 4, and the
        // block then shows that page's four names.
        waitFor(() -> searched("page_size", "4", "page", "2"));
        BlockItemView block = recommend.findViewById(R.id.block_view);
        waitFor(() -> names(block).equals(Arrays.asList("星际追击", "动画小镇", "暗夜密码", "东京日记")));

        View rank = row(feedList(feed), 3);
        rank.findViewById(R.id.btnReplace).performClick();
        // The ranking block's change batch sends order hot, page_size 3 and page 2.
        waitFor(() -> searched("order", "hot", "page_size", "3", "page", "2"));
        BlockItemView ranking = rank.findViewById(R.id.block_view);
        waitFor(() -> names(ranking).equals(Arrays.asList("城市夜色", "暗夜密码", "夏日的风")));
    }

    @Test
    public void moreButtonsOpenMemberRankingAndReservationScreens() throws Exception {
        RecommendFragment feed = feed();
        row(feedList(feed), 2).findViewById(R.id.btnMore2).performClick();
        MemberMoreActivity member = open(MemberMoreActivity.class);
        FilteredVideoListFragment all = frag(member.getSupportFragmentManager(), FilteredVideoListFragment.class);
        // The member list's fragment must load eight videos.
        waitFor(() -> names(list(all)).size() == 8);

        row(feedList(feed), 3).findViewById(R.id.btnMore2).performClick();
        RankMoreActivity rank = open(RankMoreActivity.class);
        assertEquals(2, rank.getBinding().tabLayout.getTabCount());
        FilteredVideoListFragment week = (FilteredVideoListFragment) ((FragmentPagerAdapter) rank.getBinding().vp.getAdapter()).getItem(0);
        // The first tab's list must hold eight videos led by "星际追击".
        waitFor(() -> names(list(week)).size() == 8 && names(list(week)).get(0).equals("星际追击"));
        clickable(rank.getBinding().tabLayout.getTitleView(1)).performClick();
        // Clicking the second tab title switches the pager to page 1.
        assertEquals(1, rank.getBinding().vp.getCurrentItem());

        row(feedList(feed), 4).findViewById(R.id.myReservation).performClick();
        assertOpened(ReserveActivity.class);
    }

    @Test
    public void theFourShortcutsOpenTheirScreensOncePerQuickTaps() throws Exception {
        RecommendFragment feed = feed();
        // Two quick taps must open the search screen once, so the next started intent after it is
        // null.
        feed.getBinding().tvHint.performClick();
        feed.getBinding().tvHint.performClick();
        assertOpened(SearchHomeActivity.class);
        assertEquals(null, nextStarted());
        feed.getBinding().btnHistory.performClick();
        assertOpened(HistoryActivity.class);
        feed.getBinding().btnCollect.performClick();
        assertOpened(CollectActivity.class);
        feed.getBinding().btnDownload.performClick();
        assertOpened(DownLoadActivity.class);
    }

    @Test
    public void avTabListsItsBlocksAndMoreOpensAListWhereAnAdOpensItsLink() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BlockListFragment av = frag(main.getSupportFragmentManager(), BlockListFragment.class);
        // The stub data gives this tab one block.
        waitFor(() -> av.getAdapter().getData().size() == 1);
        View block = row(list(av), 0);
        assertEquals("日韩精选", ((TextView) block.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(Arrays.asList("迷雾之谜", "校园往事", "东京日记"), names(block.findViewById(R.id.block_view)));
        block.findViewById(R.id.btnMore).performClick();
        FilterActivity filter = open(FilterActivity.class);
        assertEquals("日韩精选", filter.getTitle().toString());
        FilteredVideoListFragment videos = frag(filter.getSupportFragmentManager(), FilteredVideoListFragment.class);
        waitFor(() -> names(list(videos)).size() == 4);
        // Position 2 is an ad, yet clicking it opens the detail screen with id 103, while the
        // plain video at position 1 opens id 104.
        assertEquals("ad", ((VideoBean) videos.getAdapter().getData().get(2)).item_type);
        row(list(videos), 2).performClick();
        Intent ad = nextStarted();
        assertEquals(VideoDetailActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("103", ad.getStringExtra("id"));
        row(list(videos), 1).performClick();
        assertEquals("104", nextStarted().getStringExtra("id"));
    }

    @Test
    public void aBlocksMoreListIsPaged() throws Exception {
        RecommendFragment feed = feed();
        RecyclerView blocks = row(feedList(feed), 5).findViewById(R.id.rv);
        row(blocks, 0).findViewById(R.id.btnMore).performClick();
        FilterActivity filter = open(FilterActivity.class);
        FilteredVideoListFragment videos = frag(filter.getSupportFragmentManager(), FilteredVideoListFragment.class);
        waitFor(() -> names(list(videos)).size() == 4);
        // Scrolling to the last row of the first page of four must trigger loading page 2, after
        // which eight names follow in order.
        row(list(videos), 3);
        waitFor(() -> names(list(videos)).size() == 8);
        assertEquals(Arrays.asList("东京日记", "暗夜密码", "动画小镇", "星际追击", "校园往事", "迷雾之谜", "城市夜色", "夏日的风"), names(list(videos)));
        assertTrue(searched("order", "new", "page_size", "4", "page", "2"));
    }

    @Test
    public void aTagOpensItsFilteredList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("id", "101");
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        RecyclerView tags = detail.findViewById(R.id.rvTag);
        // The detail screen for video 101 shows two tags.
        waitFor(() -> tags.getAdapter().getItemCount() == 2);
        row(tags, 0).performClick();
        FilterActivity filter = open(FilterActivity.class);
        assertEquals("剧情", filter.getTitle().toString());
        FilteredVideoListFragment videos = frag(filter.getSupportFragmentManager(), FilteredVideoListFragment.class);
        waitFor(() -> names(list(videos)).size() == 2);
        assertEquals(Arrays.asList("夏日的风", "东京日记"), names(list(videos)));
        // Clicking the first tag must send a search with tag_id 1 and list its two videos.
        assertTrue(searched("tag_id", "1"));
    }

    @Test
    public void reservingFromTheFeedShowsInMyReservations() throws Exception {
        RecommendFragment feed = feed();
        RecyclerView reserves = row(feedList(feed), 4).findViewById(R.id.rv);
        View button = row(reserves, 0).findViewById(R.id.btnReserve);
        button.performClick();
        // The button turns selected only after the reserve request was sent.
        waitFor(() -> sent("movie/doReserve") == 1 && button.isSelected());
        assertEquals("201", last("movie/doReserve").body.getString("id"));

        row(feedList(feed), 4).findViewById(R.id.myReservation).performClick();
        ReserveActivity mine = open(ReserveActivity.class);
        ReserveListFragment list = frag(mine.getSupportFragmentManager(), ReserveListFragment.class);
        waitFor(() -> list.getAdapter().getData().size() == 2);
        // The feed's reservation of 201 shows as already selected in the list; the second entry
        // starts unselected, and reserving it sends 202.
        assertTrue(row(list(list), 0).findViewById(R.id.btnReserve).isSelected());
        View second = row(list(list), 1).findViewById(R.id.btnReserve);
        assertTrue(!second.isSelected());
        second.performClick();
        waitFor(() -> sent("movie/doReserve") == 2 && second.isSelected());
        assertEquals("202", last("movie/doReserve").body.getString("id"));
    }

    static TextView byText(View v, String text) {
        // contentEquals compares the text as a CharSequence, so styled or spanned text matches
        // too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        // Depth-first over children; returns null when no descendant matches.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = byText(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    static View clickable(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }
}

/*
 * Robolectric tests, run with a paused main looper, for the topic and original tabs of the main
 * screen and the detail pages they open. Each test starts from HomeJobsTest's signed-in stub
 * server and uses its frag, waitFor and nextStarted helpers. Paths are driven by taps: topic rows
 * and banner ads open detail activities through the next started intent, and the tests check the
 * headers, the video lists and which requests the server recorded. Recreate cases check that a
 * reopened page shows its content-frame list only once. The last test stops the server so the
 * first load fails, then restarts it and taps retry.
 */
package app.topic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.original.detail.OriginalFragment;
import app.original.detail.OriginalVideoListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.VideoBean;
import com.ralsatia.qz.ui.MainActivity;
import com.ralsatia.qz.ui.original.OriginalDetailActivity;
import com.ralsatia.qz.ui.topic.TopicDetailActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServer;

import static app.home.HomeJobsTest.frag;
import static app.home.HomeJobsTest.nextStarted;
import static app.home.HomeJobsTest.startSignedIn;
import static app.home.HomeJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TopicOriginalJobsTest {
    /**
     * May be null when a test has stopped the server itself; tearDown checks for this.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = startSignedIn();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * Returns the recorded requests with exactly this path, in the order the server lists them.
     */
    private List<StubServer.Received> sent(String path) {
        List<StubServer.Received> out = new ArrayList<>();
        for (StubServer.Received r : server.requests()) if (r.path.equals(path)) out.add(r);
        return out;
    }

    static View row(RecyclerView rv, int position) throws Exception {
        // Scrolling first makes the row get a view holder; waitFor then blocks until it is laid
        // out.
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the adapter's data, not the views, so rows that are not laid out still count. Each
     * item must be a VideoBean.
     */
    static List<String> names(Fragment f) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = f.getView().findViewById(R.id.rv);
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(((VideoBean) o).name);
        return out;
    }

    static <T extends Activity> ActivityController<T> open(Class<T> c) {
        // Takes the next started intent, asserts it targets c, and sets up that activity with it.
        Intent intent = nextStarted();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup();
    }

    /** The banner page now shown is tapped after moving to the ad at index. */
    static void tapBanner(Banner<?, ?> banner, int index) throws Exception {
        // Page positions are offset by one from ad indexes, so ad 0 is page 1. The change is made
        // without smooth scrolling.
        banner.setCurrentItem(index + 1, false);
        // The ViewPager2's first child is its internal RecyclerView, which holds the page view
        // holders.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitFor(() -> pages.findViewHolderForAdapterPosition(banner.getCurrentItem()) != null);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
    }

    /** The list fragments held by the page's content frame. */
    static int listsIn(Activity a) {
        // Counts fragments placed in the content frame, so a recreation that stacks a second list
        // gives 2.
        int n = 0;
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frag_content) n++;
        }
        return n;
    }

    @Test
    public void topicTabListsTopicsPagedAndATopicOpensItsHeaderAndVideos() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TopicListFragment topics = frag(main.getSupportFragmentManager(), TopicListFragment.class);
        // Two topics are expected on the first page. Scrolling to position 2, past them, should
        // trigger a second movie/special request with page 2.
        waitFor(() -> topics.getAdapter().getData().size() == 2);
        ((RecyclerView) topics.getView().findViewById(R.id.rv)).scrollToPosition(2);
        waitFor(() -> sent("movie/special").size() == 2);
        assertEquals("2", sent("movie/special").get(1).body.getString("page"));
        row(topics.getView().findViewById(R.id.rv), 0).performClick();

        ActivityController<TopicDetailActivity> c = open(TopicDetailActivity.class);
        TopicDetailActivity detail = c.get();
        // The header fields come from the tapped topic; the final check confirms that no
        // specialDetail request was made for them.
        assertEquals("夏日特辑", detail.getBinding().tvName.getText().toString());
        assertEquals("清凉一夏", detail.getBinding().tvDes.getText().toString());
        waitFor(() -> names(frag(detail.getSupportFragmentManager(), FilterFragment.class)).size() == 2);
        assertEquals(Arrays.asList("夏日的风", "校园往事"), names(frag(detail.getSupportFragmentManager(), FilterFragment.class)));
        assertTrue(sent("movie/specialDetail").isEmpty());

        // a recreated main screen keeps one topic list
        TopicFragment tab = frag(Robolectric.buildActivity(MainActivity.class).setup().recreate().get().getSupportFragmentManager(), TopicFragment.class);
        // Only the tab's child fragments are counted, and exactly one must be a TopicListFragment
        // after the recreate.
        assertEquals(1, tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof TopicListFragment).count());
    }

    @Test
    public void aTopicAdLoadsTheTopicAndItsListIsShownOnceWhenReopened() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = frag(main.getSupportFragmentManager(), OriginalFragment.class).getBinding().rv;
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2);
        // Ad 2 is expected to open a topic detail that loads its header by id through
        // movie/specialDetail, id 2.
        tapBanner(row(rv, 0).findViewById(R.id.banner), 2);
        ActivityController<TopicDetailActivity> c = open(TopicDetailActivity.class);
        waitFor(() -> "悬疑精选".contentEquals(c.get().getBinding().tvName.getText()));
        assertEquals("2", sent("movie/specialDetail").get(0).body.getString("id"));
        waitFor(() -> names(frag(c.get().getSupportFragmentManager(), FilterFragment.class)).size() == 2);
        assertEquals(Arrays.asList("迷雾之谜", "暗夜密码"), names(frag(c.get().getSupportFragmentManager(), FilterFragment.class)));

        c.recreate();
        // Recreating reloads the detail, so a second specialDetail request is recorded, and the
        // content frame must still hold one list.
        waitFor(() -> sent("movie/specialDetail").size() == 2 && listsIn(c.get()) == 1);
        waitFor(() -> names(frag(c.get().getSupportFragmentManager(), FilterFragment.class)).size() == 2);
        assertEquals(1, listsIn(c.get()));
    }

    @Test
    public void originalTabShowsBannerAndDistributorsAndACoverOpensItsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OriginalFragment original = frag(main.getSupportFragmentManager(), OriginalFragment.class);
        RecyclerView rv = original.getBinding().rv;
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2);
        Banner<?, ?> banner = row(rv, 0).findViewById(R.id.banner);
        tapBanner(banner, 0);
        // Ad 0 is expected to start an activity whose intent carries the id extra 103; nextStarted
        // consumes it.
        Intent ad = nextStarted();
        assertEquals("103", ad.getStringExtra("id"));

        // Row 0 holds the banner, and position 2 is the row the test checks as a distributor entry
        // with a time label and a nested list of 2.
        View second = row(rv, 2);
        assertEquals("每月更新", ((TextView) second.findViewById(R.id.tvTime)).getText().toString());
        assertEquals(2, ((RecyclerView) second.findViewById(R.id.rv)).getAdapter().getItemCount());
        second.findViewById(R.id.ivCover).performClick();
        ActivityController<OriginalDetailActivity> c = open(OriginalDetailActivity.class);
        assertEquals("星河影业", c.get().getBinding().tvName.getText().toString());
        waitFor(() -> names(frag(c.get().getSupportFragmentManager(), OriginalVideoListFragment.class)).size() == 2);
        assertEquals(Arrays.asList("迷雾之谜", "星际追击"), names(frag(c.get().getSupportFragmentManager(), OriginalVideoListFragment.class)));
        // The header comes from the tapped distributor, so no movie/originalDetail request is
        // expected.
        assertTrue(sent("movie/originalDetail").isEmpty());
    }

    @Test
    public void aDistributorAdLoadsItsPageAndItsListIsShownOnceWhenReopened() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OriginalFragment original = frag(main.getSupportFragmentManager(), OriginalFragment.class);
        RecyclerView rv = original.getBinding().rv;
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2);
        tapBanner(row(rv, 0).findViewById(R.id.banner), 1);
        ActivityController<OriginalDetailActivity> c = open(OriginalDetailActivity.class);
        // Opened from an ad, the page starts with no bean and fills its header from a
        // movie/originalDetail request for id 1.
        assertNull(c.get().getBean());
        waitFor(() -> "晨光工作室".contentEquals(c.get().getBinding().tvName.getText()));
        assertEquals("1", sent("movie/originalDetail").get(0).body.getString("id"));
        waitFor(() -> names(frag(c.get().getSupportFragmentManager(), OriginalVideoListFragment.class)).size() == 3);

        c.recreate();
        // After recreate the detail is requested again, and the content frame must hold a single
        // list of 3 videos.
        waitFor(() -> sent("movie/originalDetail").size() == 2 && listsIn(c.get()) == 1);
        waitFor(() -> names(frag(c.get().getSupportFragmentManager(), OriginalVideoListFragment.class)).size() == 3);
        assertEquals(1, listsIn(c.get()));
    }

    @Test
    public void aFailedOriginalLoadShowsRetryWhichReloads() throws Exception {
        // The server is nulled so tearDown does not stop it a second time; with it stopped, the
        // first load fails.
        server.stop();
        server = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OriginalFragment original = frag(main.getSupportFragmentManager(), OriginalFragment.class);
        waitFor(() -> byText(original.getStatusLayout(), "加载失败，点击重试") != null);
        server = StubServer.start();
        // The click listener may sit on a container, so the loop climbs from the matched text to
        // its first clickable ancestor.
        View retry = byText(original.getStatusLayout(), "加载失败，点击重试");
        while (!retry.isClickable()) retry = (View) retry.getParent();
        retry.performClick();
        waitFor(() -> ((BaseQuickAdapter<?, ?>) original.getBinding().rv.getAdapter()).getData().size() == 2);
        // Only the retry reaches the restarted server, so its log holds exactly one movie/original
        // request.
        assertEquals(1, sent("movie/original").size());
    }

    static TextView byText(View v, String text) {
        // Depth-first search that returns the first shown TextView whose text equals the given
        // string, or null.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = byText(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }
}

/*
 * Robolectric tests, run with a paused main looper, that open the search home screen against a
 * stub server started for each test. They drive the movie keyword search and hot-keyword taps,
 * search history kept across a restart, actor groups and actor search leading to the actor's video
 * page, and classify category and tag filtering. Waiting mixes real sleeps, which let network
 * threads run, with advancing the paused looper, which delivers UI work. until polls a condition
 * and fails with the list of recorded requests. The other static helpers read fragments, adapters
 * and laid-out rows so the assertions can inspect what the screens show.
 */
package app.search;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.classify.home.ClassifyFragment;
import app.data.cache.HistoryStore;
import app.net.ApiConfig;
import app.search.actor.SearchActorFragment;
import app.search.history.SearchMovieFragment;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.ui.search.SearchHomeActivity;
import com.ralsatia.qz.ui.search.actor.ActorDetailActivity;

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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchJobsTest {
    private StubServer server;
    private ActivityController<SearchHomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Pins the cached base URL to the first configured entry before the activity is opened.
        server = StubServer.start();
        ApiConfig.cachedBaseUrl = ApiConfig.baseUrls.get(0);
        controller = open();
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears any default uncaught-exception handler installed during the test so it does not
        // carry into the next one.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * Each step sleeps 20 ms of real time and then advances the looper clock by 20 ms, so
     * background threads and main-thread work both move on. The loop body runs at least once, even
     * for ms of 0.
     */
    static void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS); } while (System.currentTimeMillis() < end);
    }

    void until(BooleanSupplier done) throws Exception {
        // At most 500 rounds of settle(40), each at least 40 ms, so the wait runs to about 20
        // seconds before the assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) settle(40);
        assertTrue("sent: " + server.requests(), done.getAsBoolean());
    }

    static ActivityController<SearchHomeActivity> open() throws Exception {
        ActivityController<SearchHomeActivity> c = Robolectric.buildActivity(SearchHomeActivity.class);
        // The theme is set before setup, so it is in place when the activity's views are created.
        c.get().setTheme(R.style.AppTheme);
        c.setup();
        settle(300);
        return c;
    }

    /**
     * Reads only rows that are currently laid out as children, not the whole adapter data. Rows
     * without a TextView under id are skipped.
     */
    static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View t = rv.getChildAt(i).findViewById(id);
            if (t instanceof TextView) out.add(((TextView) t).getText().toString());
        }
        return out;
    }

    static <T extends Fragment> T frag(SearchHomeActivity a, Class<T> c) {
        // Searches only the activity's own fragment manager and returns the first match. A missing
        // fragment fails the test with an AssertionError.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError("no " + c);
    }

    /**
     * Counts adapter data rather than laid-out rows. It returns 0 before an adapter is attached
     * and assumes a BaseQuickAdapter otherwise.
     */
    static int data(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    static RecyclerView findRv(androidx.viewpager.widget.ViewPager vp, int page) {
        // Uses the fragment that the pager adapter's getItem returns for that page, whose view
        // must already exist.
        Fragment f = ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(page);
        return f.getView().findViewById(R.id.rv);
    }

    static RecyclerView findGuess(RecyclerView results) {
        for (int i = 0; i < results.getChildCount(); i++) {
            // Returns the first nested RecyclerView with id rv inside a laid-out row, skipping
            // results itself, or null when none is laid out yet.
            View r = results.getChildAt(i).findViewById(R.id.rv);
            if (r instanceof RecyclerView && r != results) return (RecyclerView) r;
        }
        return null;
    }

    private void search(SearchMovieFragment movie, String keyword) throws Exception {
        // Each search waits 1600 ms before typing and 300 ms after the click.
        settle(1600);
        movie.getBinding().et.setText(keyword);
        movie.getBinding().ivSearch.performClick();
        settle(300);
    }

    private boolean searched(String keyword) {
        // Matches any recorded movie/search request whose keywords field equals the keyword
        // exactly.
        return server.requests().stream().anyMatch(r -> r.path.equals("movie/search") && keyword.equals(r.body.getString("keywords")));
    }

    @Test
    public void keywordSearchListsResultsAndKeepsTheKeywordOnce() throws Exception {
        SearchMovieFragment movie = frag(controller.get(), SearchMovieFragment.class);
        // An empty keyword is expected to add no history and to leave the pager on page 0.
        search(movie, "");
        assertTrue(HistoryStore.getHistory().isEmpty());
        assertEquals(0, movie.getBinding().vp.getCurrentItem());

        search(movie, "夏日");
        RecyclerView results = findRv(movie.getBinding().vp, 1);
        // The results live on pager page 1, which the test expects to be showing once rows appear.
        until(() -> texts(results, R.id.tvName).contains("夏日的风"));
        assertEquals(1, movie.getBinding().vp.getCurrentItem());
        // Searching the same keyword again must leave a single history entry.
        search(movie, "夏日");
        assertEquals(Collections.singletonList("夏日"), new ArrayList<>(HistoryStore.getHistory()));
    }

    @Test
    public void hotKeywordTapSearchesAndNothingFoundShowsTheGuessList() throws Exception {
        SearchMovieFragment movie = frag(controller.get(), SearchMovieFragment.class);
        RecyclerView rvHot = movie.getView().findViewById(R.id.rvHot);
        // Waits for all 4 hot items in the data and at least one laid-out row, because the click
        // below needs a view holder.
        until(() -> data(rvHot) == 4 && rvHot.getChildCount() > 0);
        // The first hot keyword's text is captured so its search request can be matched.
        String hot = texts(rvHot, R.id.tvName).get(0);
        rvHot.findViewHolderForAdapterPosition(0).itemView.performClick();
        until(() -> searched(hot));
        assertEquals(1, movie.getBinding().vp.getCurrentItem());

        // A keyword the test expects to find nothing; the results page should then show a nested
        // guess list of 4 items.
        search(movie, "zzzz");
        RecyclerView results = findRv(movie.getBinding().vp, 1);
        until(() -> findGuess(results) != null && findGuess(results).getAdapter().getItemCount() == 4);
    }

    @Test
    public void historyComesBackAfterARestartThenOneIsRemovedAndAllCleared() throws Exception {
        SearchMovieFragment movie = frag(controller.get(), SearchMovieFragment.class);
        search(movie, "夏日");
        search(movie, "悬疑");
        until(() -> searched("悬疑"));
        // Taking the activity through destroy and opening a fresh one means the history shown next
        // must come from HistoryStore.
        controller.pause().stop().destroy();

        controller = open();
        movie = frag(controller.get(), SearchMovieFragment.class);
        RecyclerView rvHistory = movie.getView().findViewById(R.id.rvHistory);
        // Both entries must be in the adapter and laid out before row 0 can be used.
        until(() -> rvHistory.getAdapter().getItemCount() == 2 && rvHistory.getChildCount() == 2);
        String first = texts(rvHistory, R.id.tv).get(0);
        // Deleting row 0 must drop it from the store and the adapter, leaving 1 entry in each.
        rvHistory.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDel).performClick();
        settle(300);
        assertEquals(1, HistoryStore.getHistory().size());
        assertTrue(!HistoryStore.getHistory().contains(first));
        assertEquals(1, rvHistory.getAdapter().getItemCount());

        // The clear-all control must empty both the store and the list.
        movie.getView().findViewById(R.id.delAll).performClick();
        settle(300);
        assertTrue(HistoryStore.getHistory().isEmpty());
        assertEquals(0, rvHistory.getAdapter().getItemCount());
    }

    @Test
    public void actorsAreGroupedSearchedByNameAndOpenTheirVideos() throws Exception {
        SearchHomeActivity a = controller.get();
        // Page 1 of the home pager holds the actor search.
        a.getBinding().vp.setCurrentItem(1);
        settle(300);
        SearchActorFragment actor = frag(a, SearchActorFragment.class);
        RecyclerView groups = findRv(actor.getBinding().vp, 0);
        // The first actor page is expected to load 4 groups.
        until(() -> data(groups) == 4);

        actor.getBinding().et.setText("Aoi");
        actor.getBinding().ivSearch.performClick();
        RecyclerView actorList = findRv(actor.getBinding().vp, 1);
        // The name search must leave exactly one laid-out row, Aoi.
        until(() -> texts(actorList, R.id.tvName).equals(Collections.singletonList("Aoi")));
        actorList.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle(300);
        // getNextStartedActivity consumes the recorded intent, so it is kept in next and reused
        // below.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ActorDetailActivity.class.getName(), next.getComponent().getClassName());

        // The detail page is built from the captured intent so it receives whatever extras the tap
        // put there.
        ActivityController<ActorDetailActivity> d = Robolectric.buildActivity(ActorDetailActivity.class, next);
        d.get().setTheme(R.style.AppTheme);
        d.setup();
        RecyclerView videos = d.get().findViewById(R.id.frag_content).findViewById(R.id.rv);
        until(() -> texts(videos, R.id.tvName).size() == 2);

        // a page opened without its actor closes
        ActivityController<ActorDetailActivity> none = Robolectric.buildActivity(ActorDetailActivity.class);
        none.get().setTheme(R.style.AppTheme);
        // setup returns the controller, so the finishing check runs right after creation.
        assertTrue(none.setup().get().isFinishing());
    }

    @Test
    public void classifyPicksACategoryAndUpToThreeTagsThenClears() throws Exception {
        SearchHomeActivity a = controller.get();
        // Page 2 of the home pager holds the classify screen.
        a.getBinding().vp.setCurrentItem(2);
        settle(300);
        ClassifyFragment cf = frag(a, ClassifyFragment.class);
        RecyclerView rvCate = cf.getBinding().rvCate, rvTag = cf.getBinding().rvTag;
        RecyclerView results = cf.getView().findViewById(R.id.frag_content).findViewById(R.id.rv);
        // All 6 tags must be laid out, not just present in the adapter, because the clicks below
        // need their view holders.
        until(() -> rvCate.getAdapter().getItemCount() == 4 && rvTag.getAdapter().getItemCount() == 6 && rvTag.getChildCount() == 6);

        // Category 1 is expected to give 3 results, and adding tag 3 narrows them to one title.
        rvCate.findViewHolderForAdapterPosition(1).itemView.performClick();
        until(() -> texts(results, R.id.tvName).size() == 3);
        rvTag.findViewHolderForAdapterPosition(3).itemView.performClick();
        until(() -> texts(results, R.id.tvName).equals(Arrays.asList("迷雾之谜")));
        // With tag 3 already chosen, tags 0 to 2 make four taps in all, yet only three tags may
        // stay selected.
        for (int i : new int[]{0, 1, 2}) { rvTag.findViewHolderForAdapterPosition(i).itemView.performClick(); settle(1200); }
        assertEquals(3, cf.selectedTags.size());

        cf.getBinding().btnClear.performClick();
        // Clearing must empty the selection and reload the unfiltered results, 8 items.
        until(() -> cf.selectedTags.isEmpty() && data(results) == 8);
    }
}

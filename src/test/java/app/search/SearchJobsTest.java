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

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchJobsTest {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(SearchJobsTest.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    static void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS); } while (System.currentTimeMillis() < end);
    }

    static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View t = rv.getChildAt(i).findViewById(id);
            if (t instanceof TextView) out.add(((TextView) t).getText().toString());
        }
        return out;
    }

    static <T extends Fragment> T frag(SearchHomeActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError("no " + c);
    }

    static void check(boolean ok, String what) {
        System.out.println((ok ? "OK   " : "FAIL ") + what);
    }

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start();
        ApiConfig.cachedBaseUrl = ApiConfig.baseUrls.get(0);
        ActivityController<SearchHomeActivity> c = themed(Robolectric.buildActivity(SearchHomeActivity.class));
        settle(2500);
        SearchHomeActivity a = c.get();
        SearchMovieFragment movie = frag(a, SearchMovieFragment.class);
        View mroot = movie.getView();
        RecyclerView rvHot = mroot.findViewById(R.id.rvHot);
        System.out.println("hot: " + texts(rvHot, R.id.tvName) + " " + data(rvHot));
        check(data(rvHot) == 4, "hot keyword ranking listed");

        // empty keyword
        movie.getBinding().et.setText("");
        movie.getBinding().ivSearch.performClick();
        settle(300);
        check(HistoryStore.getHistory().isEmpty() && movie.getBinding().vp.getCurrentItem() == 0, "empty keyword does nothing");

        // search by keyword
        settle(1600);
        movie.getBinding().et.setText("夏日");
        movie.getBinding().ivSearch.performClick();
        settle(2500);
        RecyclerView results = findRv(movie.getBinding().vp, 1);
        System.out.println("results: " + texts(results, R.id.tvName) + " page " + movie.getBinding().vp.getCurrentItem());
        check(texts(results, R.id.tvName).contains("夏日的风"), "search lists results");
        // again, same keyword (tap the hot keyword 夏日)
        movie.getBinding().vp.setCurrentItem(0);
        settle(500);
        rvHot.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle(2000);
        System.out.println("history: " + HistoryStore.getHistory());
        check(HistoryStore.getHistory().size() == 1, "hot keyword tap searches; keyword kept once");
        movie.getBinding().et.setText("悬疑");
        settle(1600);
        movie.getBinding().ivSearch.performClick();
        settle(2500);
        System.out.println("results: " + texts(results, R.id.tvName));
        // nothing found -> guess list
        movie.getBinding().et.setText("zzzz");
        settle(1600);
        movie.getBinding().ivSearch.performClick();
        settle(3000);
        System.out.println("after zzzz: adapter count " + results.getAdapter().getItemCount());
        RecyclerView guess = a.getWindow().getDecorView().findViewById(R.id.rv) == null ? null : findGuess(results);
        System.out.println("guess: " + (guess == null ? null : texts(guess, R.id.tvName)));
        check(guess != null && guess.getAdapter().getItemCount() == 4, "guess list shown when nothing found");

        // restart
        c.pause().stop().destroy();
        c = themed(Robolectric.buildActivity(SearchHomeActivity.class));
        settle(2500);
        a = c.get();
        movie = frag(a, SearchMovieFragment.class);
        RecyclerView rvHistory = movie.getView().findViewById(R.id.rvHistory);
        System.out.println("history after restart: " + texts(rvHistory, R.id.tv));
        check(rvHistory.getAdapter().getItemCount() == 3, "history shown after restart");
        // remove one
        String first = texts(rvHistory, R.id.tv).get(0);
        rvHistory.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDel).performClick();
        settle(800);
        System.out.println("history after remove: " + texts(rvHistory, R.id.tv) + " stored " + HistoryStore.getHistory());
        check(!HistoryStore.getHistory().contains(first) && HistoryStore.getHistory().size() == 2 && rvHistory.getAdapter().getItemCount() == 2, "one history item removed");
        // tap a chip searches
        rvHistory.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv).performClick();
        settle(2500);
        check(movie.getBinding().vp.getCurrentItem() == 1, "history chip tap searches");
        movie.getBinding().vp.setCurrentItem(0);
        settle(500);
        movie.getView().findViewById(R.id.delAll).performClick();
        settle(500);
        check(HistoryStore.getHistory().isEmpty() && rvHistory.getAdapter().getItemCount() == 0, "history cleared");

        // actors
        a.getBinding().vp.setCurrentItem(1);
        settle(2500);
        SearchActorFragment actor = frag(a, SearchActorFragment.class);
        RecyclerView groups = findRv(actor.getBinding().vp, 0);
        List<String> titles = texts(groups, R.id.tvTitle);
        System.out.println("actor groups: " + titles + " count " + groups.getAdapter().getItemCount());
        check(data(groups) == 4, "hot actors + A-Z groups");
        actor.getBinding().et.setText("Aoi");
        actor.getBinding().ivSearch.performClick();
        settle(2500);
        RecyclerView actorList = findRv(actor.getBinding().vp, 1);
        System.out.println("actor search: " + texts(actorList, R.id.tvName));
        check(texts(actorList, R.id.tvName).equals(java.util.Arrays.asList("Aoi")), "actor search by name");
        actorList.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle(300);
        Intent next = shadowOf(a).getNextStartedActivity();
        check(next != null && next.getComponent().getClassName().equals(ActorDetailActivity.class.getName()), "actor tap opens detail");
        ActivityController<ActorDetailActivity> d = themed(Robolectric.buildActivity(ActorDetailActivity.class, next));
        settle(2500);
        RecyclerView videos = d.get().getWindow().getDecorView().findViewById(R.id.frag_content).findViewById(R.id.rv);
        System.out.println("actor videos: " + texts(videos, R.id.tvName) + " name " + ((TextView) d.get().findViewById(R.id.tvName)).getText());
        check(texts(videos, R.id.tvName).size() == 2, "actor detail lists their videos");
        d.pause().stop().destroy();

        // classify
        a.getBinding().vp.setCurrentItem(2);
        settle(2500);
        ClassifyFragment cf = frag(a, ClassifyFragment.class);
        RecyclerView rvCate = cf.getBinding().rvCate, rvTag = cf.getBinding().rvTag;
        RecyclerView tagRes = cf.getView().findViewById(R.id.frag_content).findViewById(R.id.rv);
        System.out.println("cats " + texts(rvCate, R.id.tvText) + " tags " + texts(rvTag, R.id.tvText) + " all " + texts(tagRes, R.id.tvName));
        check(rvCate.getAdapter().getItemCount() == 4 && rvTag.getAdapter().getItemCount() == 6, "categories and tags listed");
        rvCate.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle(2500);
        System.out.println("cat 日韩: " + texts(tagRes, R.id.tvName) + " title " + cf.getBinding().tvFilter.getText());
        check(texts(tagRes, R.id.tvName).size() == 3, "pick a category");
        rvTag.findViewHolderForAdapterPosition(3).itemView.performClick();
        settle(2500);
        System.out.println("cat 日韩 + 悬疑: " + texts(tagRes, R.id.tvName) + " title " + cf.getBinding().tvFilter.getText());
        check(texts(tagRes, R.id.tvName).equals(java.util.Arrays.asList("迷雾之谜")), "pick a tag");
        for (int i : new int[]{0, 1, 2}) { rvTag.findViewHolderForAdapterPosition(i).itemView.performClick(); settle(1200); }
        System.out.println("selected " + cf.selectedTags.size() + " title " + cf.getBinding().tvFilter.getText());
        check(cf.selectedTags.size() == 3, "at most three tags");
        cf.getBinding().btnClear.performClick();
        settle(2500);
        System.out.println("cleared: " + texts(tagRes, R.id.tvName) + " count " + tagRes.getAdapter().getItemCount());
        check(cf.selectedTags.isEmpty() && data(tagRes) == 8, "clear the filter");
        System.out.println("requests: ");
        for (Object q : server.requests()) System.out.println("  " + q);
        server.stop();
    }

    static <T extends android.app.Activity> ActivityController<T> themed(ActivityController<T> c) {
        c.get().setTheme(R.style.AppTheme);
        return c.setup();
    }

    static int data(RecyclerView rv) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    static RecyclerView findRv(androidx.viewpager.widget.ViewPager vp, int page) {
        Fragment f = ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(page);
        return f.getView().findViewById(R.id.rv);
    }

    static RecyclerView findGuess(RecyclerView results) {
        for (int i = 0; i < results.getChildCount(); i++) {
            View r = results.getChildAt(i).findViewById(R.id.rv);
            if (r instanceof RecyclerView && r != results) return (RecyclerView) r;
        }
        return null;
    }
}

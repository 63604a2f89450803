/*
 * Tests paging, refresh, the empty state and the error retry of BaseListFragment with
 * NamesFragment, which serves names from memory. NamesFragment answers each request later on the
 * main looper, as a network call would. start puts the fragment into a bare host activity and
 * idles the main looper so the first page arrives before any assertion. Tests then trigger
 * load-more, refresh or the error view and idle the looper again.
 */
package com.ralsatia.qz.witdget.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseListFragmentTest {

    /**
     * Sets an AppCompat theme before super.onCreate and uses a FrameLayout with a generated id as
     * content; start finds it as child 0 of android.R.id.content.
     */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            root.setId(View.generateViewId());
            setContentView(root);
        }
    }

    /** Serves pages of names; a page past the end is empty; failNext makes the next answer an error. */
    public static class NamesFragment extends BaseListFragment<String> {
        /**
         * Each request's page number, in call order, so tests can check the paging sequence.
         */
        final List<Integer> requestedPages = new ArrayList<>();
        int total = 25;
        /**
         * One-shot: only the next request fails, and a retry then succeeds.
         */
        boolean failNext;

        @Override
        public Job request() {
            // Captured now because the answer is built later, in the posted callback.
            final int page = getCurrentPage();
            requestedPages.add(page);
            final boolean fail = failNext;
            failNext = false;
            // Posting instead of answering inline makes request return before any data arrives.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (fail) {
                    didRequestError();
                    return;
                }
                List<String> items = new ArrayList<>();
                // Page p covers indices (p-1)*10 up to min(total, p*10)-1; with total 25, page 3
                // gives "name 20" to "name 24" and page 4 is empty.
                for (int i = (page - 1) * 10; i < Math.min(total, page * 10); i++) {
                    items.add("name " + i);
                }
                didRequestComplete(items);
            });
            // A new Job with no parent; it is not tied to the posted answer.
            return JobKt.Job(null);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_yp;
        }

        @Override
        public void bindItem(BaseViewHolder holder, String item) {
            holder.setText(R.id.tvName, item);
        }

        @Override
        public String getEmptyTips() {
            return "还没有名字哦";
        }
    }

    private NamesFragment start(NamesFragment fragment) {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        int container = ((ViewGroup) root.getChildAt(0)).getId();
        // commitNow attaches the fragment synchronously, so its first request is already posted
        // when the looper idles.
        activity.getSupportFragmentManager().beginTransaction().add(container, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    private static boolean showsText(View view, String text) {
        // A matching TextView counts only when shown; a hidden match lets the parent's loop search
        // its siblings.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void loadsFirstPageThenPagesOnLoadMoreAndRefreshesBackToPageOne() {
        NamesFragment fragment = start(new NamesFragment());
        assertEquals(10, fragment.getAdapter().getData().size());

        fragment.getAdapter().getLoadMoreModule().loadMoreToLoading();
        ShadowLooper.idleMainLooper();
        assertEquals(20, fragment.getAdapter().getData().size());
        assertEquals("name 19", fragment.getAdapter().getData().get(19));

        fragment.getAdapter().getLoadMoreModule().loadMoreToLoading();
        ShadowLooper.idleMainLooper();
        assertEquals(25, fragment.getAdapter().getData().size());

        // Page 4 comes back empty, so the data stays at 25 while the page is still recorded as
        // requested.
        fragment.getAdapter().getLoadMoreModule().loadMoreToLoading();
        ShadowLooper.idleMainLooper();
        assertEquals(25, fragment.getAdapter().getData().size());
        assertEquals("[1, 2, 3, 4]", fragment.requestedPages.toString());

        // Refresh must reset to page 1 and replace, not append to, the 25 loaded items.
        fragment.refresh();
        ShadowLooper.idleMainLooper();
        assertEquals(1, fragment.getCurrentPage());
        assertEquals(10, fragment.getAdapter().getData().size());
    }

    @Test
    public void showsEmptyTextForEmptyListAndRetriesAfterError() {
        NamesFragment empty = new NamesFragment();
        // With total 0 the first page is empty, so the empty tip must show.
        empty.total = 0;
        start(empty);
        assertTrue(empty.getAdapter().getData().isEmpty());
        assertTrue(showsText(empty.getBinding().rv, "还没有名字哦"));

        NamesFragment failing = new NamesFragment();
        failing.failNext = true;
        start(failing);
        assertTrue(failing.getAdapter().getData().isEmpty());
        // A failed first load shows the retry text instead of the empty tip.
        assertFalse(showsText(failing.getBinding().rv, "还没有名字哦"));
        assertTrue(showsText(failing.getBinding().rv, "加载失败，点击重试"));

        View errorView = failing.getAdapter().getEmptyLayout().getChildAt(0);
        assertNotNull(errorView);
        // Clicking the error view sends a new request; failNext has been reset, so page 1 loads
        // ten items.
        errorView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(10, failing.getAdapter().getData().size());
    }
}

/*
 * Robolectric tests of the post-listing flows: the appointment tab with paging and refresh,
 * filtering by city and category, a user's home page with follow toggling and post menus,
 * releasing a post with uploaded pictures, the route to certification, bills, and favourites. Each
 * test starts its own StubServer. It logs in by setting a token derived from a user id, and some
 * tests first load system info through the real ApiClient. Assertions read live adapter data and
 * the server's recorded requests, which sent() filters by path in arrival order. Navigation is
 * checked by taking the next started intent and building that activity explicitly. Nested
 * fragments are found by walking fragment managers, and views are found by their visible text.
 * DialogX menus are tapped with synthetic touch events.
 */
package app.ui.yp;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.client.main.ui.base.YpListBaseFragment;
import app.handler.diff.FavoriteYpFragment;
import app.net.ApiClient;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.bean.RequestSystemInfoBody;
import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.SystemInfoBean;
import com.ralsatia.qz.bean.TokenBean;
import com.ralsatia.qz.bean.response.YpBean;
import com.ralsatia.qz.ui.MainActivity;
import com.ralsatia.qz.ui.appointment.ReleaseActivity;
import com.ralsatia.qz.ui.appointment.RzActivity;
import com.ralsatia.qz.ui.appointment.YpBillActivity;
import com.ralsatia.qz.ui.appointment.cate.YpCateActivity;
import com.ralsatia.qz.ui.chat.ChatActivity;
import com.ralsatia.qz.ui.me.collect.CollectActivity;
import com.ralsatia.qz.ui.userhome.UserHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import stubs.server.StubServer;

import static com.ralsatia.qz.ui.me.MeJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppointmentJobsTest {
    /**
     * A new instance is started for each test, so request histories never mix between tests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears any default uncaught-exception handler the app set during the test, so it does
        // not leak into later tests.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * The token string follows the user id: login("2") stores "token-2". Some tests call it twice
     * to switch users partway through.
     */
    private static void login(String userId) {
        TokenBean token = new TokenBean();
        token.token = "token-" + userId;
        MyApp.setToken(token);
    }

    /**
     * Each 20 ms step sleeps for real and then runs 50 ms of main-looper time. So pause(800) takes
     * 40 steps, about 800 ms of wall time and 2000 ms of looper time. pause(50) takes 3 steps, at
     * t = 0, 20 and 40.
     */
    private static void pause(long ms) throws Exception {
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Keeps the server's recording order, so the last element is the newest matching call and an
     * index taken from an earlier size is the first call made after that point.
     */
    private List<StubServer.Received> sent(String path) {
        List<StubServer.Received> out = new ArrayList<>();
        for (StubServer.Received r : server.requests()) if (r.path.equals(path)) out.add(r);
        return out;
    }

    /**
     * Returns the post names in adapter order, which makes list contents easy to compare with
     * Arrays.asList.
     */
    private static List<String> names(YpListBaseFragment list) {
        List<String> out = new ArrayList<>();
        for (YpBean b : list.getAdapter().getData()) out.add(b.name);
        return out;
    }

    /**
     * Searches depth first: it checks each fragment itself, then that fragment's child fragments,
     * but only for fragments that are currently added. It returns null when nothing matches, and
     * the waitFor lambdas depend on that to keep polling.
     */
    private static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> c) {
        for (Fragment f : fragments) {
            if (c.isInstance(f)) return c.cast(f);
            if (f.isAdded()) {
                T inner = fragment(f.getChildFragmentManager().getFragments(), c);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /**
     * The search starts from the activity's top-level fragments, so a fragment nested inside a tab
     * or pager is still found.
     */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        return fragment(a.getSupportFragmentManager().getFragments(), c);
    }

    /**
     * Returns the first TextView in depth-first child order that is currently shown and whose text
     * equals the given string exactly. contentEquals lets styled CharSequence text match too. It
     * returns null if nothing matches.
     */
    private static View byText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View r = byText(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }

    /**
     * With the looper paused, scrollToPosition does not bind a view holder at once, so the tap
     * waits until the row at that position exists.
     */
    private static void tapStatus(RecyclerView rv, int position) throws Exception {
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvStatus).performClick();
    }

    /** Taps the row of a DialogX menu shown over the activity. */
    private static void tapMenu(Activity a, String text) throws Exception {
        // The label can appear only after the menu's show is posted. After it appears, the looper
        // is advanced further and the row is looked up again, not reused from the polling check.
        waitFor(() -> byText(a.getWindow().getDecorView(), text) != null);
        pause(800);
        View row = byText(a.getWindow().getDecorView(), text);
        // Climbs from the label's TextView to the view directly under the AdapterView, which is
        // the whole menu row that receives the touch.
        View c = row;
        while (!(c.getParent() instanceof AdapterView)) c = (View) c.getParent();
        int[] at = new int[2];
        c.getLocationInWindow(at);
        // Aims at the row's centre in window coordinates. For example, a row at (0, 300) that is
        // 1080 wide and 120 high gives (540, 360).
        float x = at[0] + c.getWidth() / 2f, y = at[1] + c.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms apart at the same point, sent through the root view, go through
        // normal touch dispatch and are treated as a tap on that row.
        c.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        pause(50);
        c.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The one-element array lets the callback lambda hand the response back. The result is stored
     * in MyApp.systemInfo only after waitFor sees it, so callers can rely on it being set.
     */
    private static void loadSystemInfo() throws Exception {
        SystemInfoBean[] info = new SystemInfoBean[1];
        ApiClient.Companion.request(ApiClient.companion, "system/info", SystemInfoBean.class, new RequestSystemInfoBody("test-device", "", "", ""),
                bean -> { info[0] = (SystemInfoBean) bean; return Unit.INSTANCE; }, null, false, false, null, false, 496);
        waitFor(() -> info[0] != null);
        MyApp.systemInfo = info[0];
    }

    /**
     * setup() takes the activity through creation up to a resumed, visible state before the test
     * touches its views.
     */
    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Asserts that an activity start was recorded and that it targets the expected class. It
     * returns the intent so the caller can build that activity.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void appointmentTabShowsHeaderAndPostsPagedAndRefreshed() throws Exception {
        login("2");
        loadSystemInfo();
        // Extra index 2 opens MainActivity on the appointment tab. The wait covers the tab
        // fragment, the nested list, and a first page of 10 posts.
        MainActivity main = open(MainActivity.class, new Intent(MyApp.instance, MainActivity.class).putExtra("index", 2));
        waitFor(() -> fragment(main, app.ui.page.appointment.AppointmentFragment.class) != null
                && fragment(main, YpListFragment.class) != null && fragment(main, YpListFragment.class).getAdapter().getData().size() == 10);
        app.ui.page.appointment.AppointmentFragment tab = fragment(main, app.ui.page.appointment.AppointmentFragment.class);
        YpListFragment list = fragment(main, YpListFragment.class);
        // The header gains its single child only after homeBean has loaded, separately from the
        // list.
        waitFor(() -> tab.homeBean != null && tab.getBinding().header.getRoot().getChildCount() == 1);
        assertEquals(Arrays.asList("周末看电影", "外滩散步"), names(list).subList(0, 2));

        RecyclerView rv = list.getBinding().rv;
        // Scrolling to the end loads more. The second page holds one post, so the total becomes
        // 11, and the latest search request carries page "2".
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> list.getAdapter().getData().size() == 11);
        assertEquals("2", sent("yp/search").get(sent("yp/search").size() - 1).body.getString("page"));
        assertEquals("三里屯晚餐", names(list).get(10));

        // The search count is taken before refreshing, so index `before` picks out the first
        // request sent by refresh, which must ask for page "1".
        int before = sent("yp/search").size();
        list.refresh();
        waitFor(() -> sent("yp/search").size() > before);
        assertEquals("1", sent("yp/search").get(before).body.getString("page"));
        waitFor(() -> list.getAdapter().getData().size() <= 11 && "周末看电影".equals(names(list).get(0)));
    }

    @Test
    public void categoriesScreenFiltersByCityAndCategory() throws Exception {
        login("2");
        loadSystemInfo();
        MainActivity main = open(MainActivity.class, new Intent(MyApp.instance, MainActivity.class).putExtra("index", 2));
        app.ui.page.appointment.AppointmentFragment tab = fragment(main, app.ui.page.appointment.AppointmentFragment.class);
        waitFor(() -> tab.homeBean != null);
        // The title bar's right view opens the categories screen, and that screen is built from
        // the recorded intent.
        tab.getBinding().barTitle.getRightView().performClick();
        YpCateActivity cate = open(YpCateActivity.class, next(main, YpCateActivity.class));
        YpFilterFragment filter = fragment(cate, YpFilterFragment.class);
        YpListFragment results = fragment(cate, YpListFragment.class);
        // The results fragment may be null if it was not found, so the lambda checks for null
        // before reading its data.
        waitFor(() -> results != null && results.getAdapter().getData().size() == 10);

        filter.getBinding().tvCity.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        waitFor(() -> byText(picker.getWindow().getDecorView(), "上海市") != null);
        // The city label's parent is taken as the ListView itself, which means each item view is
        // the label.
        ListView cities = (ListView) byText(picker.getWindow().getDecorView(), "上海市").getParent();
        // Clicks position 1 and then position 0. After that the filter reads 上海市, the pager moves
        // to page 1, and the results narrow to five posts.
        cities.performItemClick(null, 1, 1);
        cities.performItemClick(null, 0, 0);
        waitFor(() -> names(results).equals(Arrays.asList("外滩散步", "陆家嘴夜景", "武康路拍照", "迪士尼同游", "田子坊咖啡")));
        assertEquals("地区：上海市", filter.getBinding().tvCity.getText().toString());
        assertEquals(1, cate.getBinding().vp.getCurrentItem());
        assertEquals("310100", sent("yp/search").get(sent("yp/search").size() - 1).body.getString("city_code"));

        // Back is pressed before the categories are used. The filter fragment keeps its views,
        // which is why its second root child can still be read as the category list.
        cate.onBackPressed();
        RecyclerView categories = (RecyclerView) ((ViewGroup) filter.getBinding().getRoot()).getChildAt(1);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Category 0 sends category_id "1" and returns no posts. Category 1 brings back the same
        // five posts.
        waitFor(() -> names(results).isEmpty());
        assertEquals("1", sent("yp/search").get(sent("yp/search").size() - 1).body.getString("category_id"));
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> names(results).equals(Arrays.asList("外滩散步", "陆家嘴夜景", "武康路拍照", "迪士尼同游", "田子坊咖啡")));
    }

    @Test
    public void userHomeShowsProfileAndFollowsAndUnfollows() throws Exception {
        login("2");
        UserHomeActivity home = open(UserHomeActivity.class, new Intent(MyApp.instance, UserHomeActivity.class).putExtra("id", "1"));
        // The profile text is asserted only after userInfo arrives, because the binding fills in
        // from that response.
        waitFor(() -> home.userInfo != null);
        assertEquals("订单：1  |  关注：1  |  粉丝：1", home.getBinding().tvBase.getText().toString());
        assertEquals("晨光", home.getBinding().tvName.getText().toString());
        assertEquals("已关注", home.getBinding().btn.getText().toString());
        app.userhome.YpListFragment list = fragment(home, app.userhome.YpListFragment.class);
        waitFor(() -> list.getAdapter().getData().size() == 10);

        // Both follow controls call user/doFollow. The first click switches btnRight to 关注 and the
        // second brings btn back to 已关注, leaving exactly two requests.
        home.getBinding().btn.performClick();
        waitFor(() -> "关注".contentEquals(home.getBinding().btnRight.getText()));
        assertEquals("1", sent("user/doFollow").get(0).body.getString("id"));
        home.getBinding().btnRight.performClick();
        waitFor(() -> "已关注".contentEquals(home.getBinding().btn.getText()));
        assertEquals(2, sent("user/doFollow").size());
    }

    @Test
    public void ownHomePostMenusTakeDownPutUpAndDelete() throws Exception {
        // Logged in as user 1 and viewing user 1's own home, each post row offers the status menu
        // that tapStatus opens.
        login("1");
        UserHomeActivity home = open(UserHomeActivity.class, new Intent(MyApp.instance, UserHomeActivity.class).putExtra("id", "1"));
        app.userhome.YpListFragment list = fragment(home, app.userhome.YpListFragment.class);
        waitFor(() -> list.getAdapter().getData().size() == 10);
        RecyclerView rv = list.getBinding().rv;

        tapStatus(rv, 0);
        tapMenu(home, "下架");
        // Taking a post down sets its status_str in place and sends act "down" as the first
        // yp/doAct.
        waitFor(() -> "已下架".equals(list.getAdapter().getData().get(0).status_str));
        assertEquals("down", sent("yp/doAct").get(0).body.getString("act"));

        pause(300);
        tapStatus(rv, 1);
        tapMenu(home, "上架");
        waitFor(() -> "已上架".equals(list.getAdapter().getData().get(1).status_str));

        pause(300);
        tapStatus(rv, 0);
        tapMenu(home, "删除");
        waitFor(() -> !names(list).contains("周末看电影"));
        // Delete is the third doAct call, so it sits at index 2. The refresh that follows proves
        // the server no longer returns the deleted post while still filling a page of 10.
        assertEquals("delete", sent("yp/doAct").get(2).body.getString("act"));
        list.refresh();
        waitFor(() -> names(list).size() == 10 && !names(list).contains("周末看电影"));
    }

    @Test
    public void certifiedUserReleasesAPostWithUploadedPictures() throws Exception {
        login("1");
        loadSystemInfo();
        UserHomeActivity home = open(UserHomeActivity.class, new Intent(MyApp.instance, UserHomeActivity.class).putExtra("id", "1"));
        waitFor(() -> home.userInfo != null);
        // The loaded profile is copied into MyApp before releasing a post, so the release flow
        // sees this user's details.
        MyApp.setUserInfo(home.userInfo);
        home.getBinding().btn.performClick();
        ReleaseActivity release = open(ReleaseActivity.class, next(home, ReleaseActivity.class));

        // With an empty form, release sends nothing; 300 ms of pausing shows that no yp/doRelease
        // request went out.
        release.getBinding().btnRelease.performClick();
        pause(300);
        assertTrue(sent("yp/doRelease").isEmpty());

        release.getBinding().etName.setText("周末爬山");
        release.getBinding().etDes.setText("一起去香山");
        release.getBinding().etContact.setText("微信 abc");
        release.getBinding().btnAdd.performClick();
        // Two real 4x4 PNG files are written to the cache directory. The result goes straight to
        // the static PictureSelectionConfig.listener instead of driving a picker UI.
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File f = new File(MyApp.instance.getCacheDir(), "pick" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia m = new LocalMedia();
            m.setRealPath(f.getPath());
            m.setPath(f.getPath());
            picked.add(m);
        }
        PictureSelectionConfig.listener.onResult(picked);
        assertEquals(2, release.imageAdapter.getData().size());
        release.getBinding().btnRelease.performClick();
        // Release uploads each picture first. That gives two upload/image calls, a dialog reading
        // 2/2, and a files field holding two comma-separated entries.
        waitFor(() -> !sent("yp/doRelease").isEmpty());
        assertEquals(2, sent("upload/image").size());
        assertEquals("上传中… 2/2", ((TextView) ((ViewGroup) release.uploadDialog.dialogView).getChildAt(1)).getText().toString());
        StubServer.Received sentPost = sent("yp/doRelease").get(0);
        assertEquals("周末爬山", sentPost.body.getString("name"));
        assertEquals(2, sentPost.body.getString("files").split(",").length);
        waitFor(release::isFinishing);

        app.userhome.YpListFragment list = fragment(home, app.userhome.YpListFragment.class);
        // After refreshing, the first page is 10 posts, so the new post shows up only once the
        // next page loads.
        list.refresh();
        waitFor(() -> names(list).size() == 10);
        list.getAdapter().getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> names(list).contains("周末爬山"));
    }

    @Test
    public void plainUserIsLedFromReleaseToCertification() throws Exception {
        login("2");
        UserHomeActivity home = open(UserHomeActivity.class, new Intent(MyApp.instance, UserHomeActivity.class).putExtra("id", "2"));
        waitFor(() -> home.userInfo != null);
        MyApp.setUserInfo(home.userInfo);
        // For this user the button reads 发布约啪信息. Tapping it shows a prompt whose 去认证 option leads
        // to the certification screen, not to the release form.
        assertEquals("发布约啪信息", home.getBinding().btn.getText().toString());
        home.getBinding().btn.performClick();
        pause(300);
        View go = byText(home.getWindow().getDecorView(), "去认证");
        assertNotNull(go);
        go.performClick();
        RzActivity rz = open(RzActivity.class, next(home, RzActivity.class));
        rz.getBinding().btnEmail.performClick();
        ClipboardManager clipboard = (ClipboardManager) rz.getSystemService(Context.CLIPBOARD_SERVICE);
        // The email button puts text containing "@" on the system clipboard. The online button
        // then opens a chat.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("@"));
        rz.getBinding().btnOnline.performClick();
        next(rz, ChatActivity.class);
        assertTrue(sent("yp/doRelease").isEmpty());
    }

    @Test
    public void billsAreListedForCertifiedUsersAndOthersAreSentToCertification() throws Exception {
        login("1");
        // is_cert "y" lists the bills, which for user 1 is a single bill.
        Intent intent = new Intent(MyApp.instance, YpBillActivity.class).putExtra("is_cert", "y");
        YpBillActivity bills = open(YpBillActivity.class, intent);
        YpBillActivity.BillFragment list = fragment(bills, YpBillActivity.BillFragment.class);
        waitFor(() -> list.getAdapter().getData().size() == 1);
        assertEquals("找人拼桌", list.getAdapter().getData().get(0).name);

        login("2");
        // With is_cert "n" the screen starts RzActivity and finishes itself right away.
        YpBillActivity plain = open(YpBillActivity.class, new Intent(MyApp.instance, YpBillActivity.class).putExtra("is_cert", "n"));
        next(plain, RzActivity.class);
        assertTrue(plain.isFinishing());
    }

    @Test
    public void favouritePostsAreListedAndDeleted() throws Exception {
        login("2");
        CollectActivity collect = open(CollectActivity.class, new Intent(MyApp.instance, CollectActivity.class));
        // The favourite posts are on pager page 1, and the fragment is looked up after switching
        // to it.
        collect.getBinding().vp.setCurrentItem(1);
        FavoriteYpFragment list = fragment(collect, FavoriteYpFragment.class);
        waitFor(() -> names(list).equals(Arrays.asList("周末看电影", "外滩散步")));

        // After btnRight, tapping row 1 and then btnDel removes the second post. Its id, 303, is
        // sent as "ids", and the list is left with the first post only.
        collect.getBinding().btnRight.performClick();
        list.getBinding().rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        pause(200);
        collect.getBinding().btnDel.performClick();
        waitFor(() -> names(list).equals(Arrays.asList("周末看电影")));
        assertEquals("303", sent("yp/delFavorite").get(0).body.getString("ids"));
        assertFalse(sent("yp/favorite").isEmpty());
    }
}

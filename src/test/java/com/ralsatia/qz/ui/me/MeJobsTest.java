/*
 * Runs the me tab, and the pages it opens, against a StubServer that is restarted for each test
 * and logged in as token-2. Each test builds its screen, then pumps the main looper with waitFor
 * or settle while server replies arrive. It checks what the views show, which requests the server
 * recorded (read through sent), and the user state the server holds afterward. The static helpers
 * read texts out of lists, find views by their text, pop started intents and read the clipboard;
 * HistorySwipeTest also uses waitFor.
 */
package com.ralsatia.qz.ui.me;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.TokenBean;
import com.ralsatia.qz.ui.MainActivity;
import com.ralsatia.qz.ui.chat.ChatActivity;
import com.ralsatia.qz.ui.me.collect.CollectActivity;
import com.ralsatia.qz.ui.me.sign_in.SignInActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.handler.MeFragment;
import app.util.links.AppConstants;
import base.util.AppMmkv;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab's jobs, run against the server stand-in as seeded by stubs/server/data.json (user 2). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MeJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        TokenBean token = new TokenBean();
        token.token = "token-2";
        // Set before each test builds a screen; server state is later read for user "2".
        MyApp.setToken(token);
    }

    @After
    public void tearDown() {
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * Each round sleeps 20 ms of real time, then advances the paused main looper by 50 ms. 400
     * rounds cap the wait at about 8 s real and 20 s virtual before the final assert fails.
     */
    public static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Pumps for a fixed wall-clock span with no condition, which suits checks that nothing more
     * happens. A 500 ms span allows at most 25 rounds, or up to 1.25 s of virtual time.
     */
    static void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Keeps every recorded request whose path matches exactly, in the order that the server's
     * requests() returns them.
     */
    List<StubServer.Received> sent(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    /**
     * Looks only at rows attached right now and skips any row without a TextView of the given id,
     * so the count is of rows on screen, not of adapter items.
     */
    static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View t = rv.getChildAt(i).findViewById(id);
            if (t instanceof TextView) out.add(((TextView) t).getText().toString());
        }
        return out;
    }

    static List<String> texts(ViewGroup switcher) {
        List<String> out = new ArrayList<>();
        // Every child is cast to TextView, as the children of a TextSwitcher are.
        for (int i = 0; i < switcher.getChildCount(); i++) out.add(((TextView) switcher.getChildAt(i)).getText().toString());
        return out;
    }

    /**
     * Searches depth-first, children in order. A match needs a shown TextView whose whole text
     * equals the given text; contentEquals compares characters, so styled text still matches.
     * Returns the first match, or null if there is none.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }

    static String started(Activity a) {
        // Pops the intent, so each call reads the next one; an implicit intent yields null, the
        // same as no intent.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Needs a clip to have been set; with none, getPrimaryClip returns null and this line
        // throws.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The main screen as the splash opens it (the splash loads system/info, which the main screen reads). */
    private MainActivity main() throws Exception {
        // Goes through the splash so that MainActivity starts from the intent the splash builds
        // after its countdown.
        com.ralsatia.qz.ui.splash.SplashActivity splash = Robolectric.buildActivity(com.ralsatia.qz.ui.splash.SplashActivity.class).setup().get();
        waitFor(() -> "进入".contentEquals(splash.getBinding().tvAdTime.getText()));
        splash.getBinding().tvAdTime.performClick();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    private MeFragment meTab(MainActivity main) {
        // Throws rather than returning null, so a missing tab fails with a clear message.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) return (MeFragment) f;
        throw new AssertionError("no me tab");
    }

    @Test
    public void theMeTabShowsTheProfileCopiesTheEmailAndPromptsForTheVoucherOnce() throws Exception {
        MainActivity main = main();
        // Selects the me tab through its bottom navigation item.
        main.findViewById(R.id.mine).performClick();
        View me = meTab(main).getView();
        // Waits for both the user/info request and the fans text, since the label only changes
        // once the reply arrives.
        waitFor(() -> !sent("user/info").isEmpty() && "粉丝：3".contentEquals(((TextView) me.findViewById(R.id.tv_fans)).getText()));
        assertEquals("游客", ((TextView) me.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("关注：2", ((TextView) me.findViewById(R.id.tv_follow)).getText().toString());
        assertEquals("已推广：2人", ((TextView) me.findViewById(R.id.tv_share_num)).getText().toString());
        assertNotNull(find(main.getWindow().getDecorView(), AppConstants.noticeText));
        // With true as the default, this passes only if false was stored.
        assertFalse(AppMmkv.mmkv.decodeBool("save_account", true));

        me.findViewById(R.id.tv_email).performClick();
        assertEquals(AppConstants.supportEmail, clip());
    }

    @Test
    public void everyHubEntryOpensItsPage() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.mine).performClick();
        MeFragment tab = meTab(main);
        View me = tab.getView();
        waitFor(() -> tab.getViewModel().getUserInfoLiveData().getValue() != null);
        // ids and pages are matched by index; tv_fans and tv_follow both lead to FansActivity.
        int[] ids = {R.id.iv_settings, R.id.ll_share, R.id.ll_vip, R.id.ll_point, R.id.tv_fans, R.id.tv_follow, R.id.stb_history,
                R.id.stb_collect, R.id.stb_appstore, R.id.stb_online, R.id.iv_msg, R.id.stb_jf, R.id.stb_download, R.id.btn_home};
        String[] pages = {"settings.SettingsActivity", "ShareActivity", "VipActivity", "WalletActivity", "FansActivity", "FansActivity", "HistoryActivity",
                "collect.CollectActivity", "AppStoreActivity", "chat.ChatActivity", "chat.MsgHomeActivity", "sign_in.SignInActivity", "download.DownLoadActivity", "userhome.UserHomeActivity"};
        for (int i = 0; i < ids.length; i++) {
            // Drains any intents started earlier, so the next read belongs to this click.
            while (started(main) != null) { }
            me.findViewById(ids[i]).performClick();
            String page = started(main);
            assertNotNull(pages[i], page);
            // The suffix starts with a dot, so "chat.ChatActivity" must match a whole package
            // segment.
            assertTrue(page + " for " + pages[i], page.endsWith("." + pages[i]));
        }
    }

    @Test
    public void theVipPageShowsGroupsPrivilegesCountdownAndTheSupportChat() throws Exception {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // A non-null vipInfo means the server reply has been applied.
        waitFor(() -> vip.vipInfo != null);
        assertEquals(3, vip.vipInfo.groups.size());
        assertEquals(0, vip.selectedIndex);
        assertEquals(4, vip.getPrivilegeAdapter().getData().size());
        // Switching the type to "5" changes the privilege list from 4 entries to 5.
        vip.updateListForType("5");
        assertEquals(5, vip.getPrivilegeAdapter().getData().size());
        assertEquals(View.VISIBLE, vip.getBinding().tvCount.getVisibility());
        assertEquals(View.VISIBLE, vip.getBinding().ad.getVisibility());

        vip.getBinding().buy.performClick();
        // The online entry is looked up from the activity's decor view once the buy click has
        // shown it.
        waitFor(() -> vip.getWindow().getDecorView().findViewById(R.id.online) != null);
        vip.getWindow().getDecorView().findViewById(R.id.online).performClick();
        assertEquals(ChatActivity.class.getName(), started(vip));
    }

    @Test
    public void aRechargeEndsUnpaidAndGrantsNoCoins() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        RecyclerView rv = wallet.getBinding().rv;
        // Waits for at least 3 product rows before paying.
        waitFor(() -> rv.getChildCount() >= 3);
        wallet.getBinding().pay.performClick();
        waitFor(() -> find(wallet.getWindow().getDecorView(), "立即支付") != null);
        find(wallet.getWindow().getDecorView(), "立即支付").performClick();
        waitFor(() -> !sent("user/doRecharge").isEmpty());
        assertEquals("1", sent("user/doRecharge").get(0).body.getString("product_id"));
        // Gives the app half a second to act on the reply; the balance the server holds must still
        // be "0".
        settle(500);
        assertEquals("0", server.userState("2").getString("balance"));
    }

    @Test
    public void theBillListAsksForItsTypeAndListsTheBills() throws Exception {
        ActivityController<WalletBillActivity> controller = Robolectric.buildActivity(WalletBillActivity.class).setup();
        WalletBillActivity bills = controller.get();
        // The first request must ask for point logs.
        waitFor(() -> !sent("user/accountLogs").isEmpty());
        assertEquals("point", sent("user/accountLogs").get(0).body.getString("type"));
        RecyclerView rv = bills.findViewById(R.id.rv);
        waitFor(() -> texts(rv, R.id.tvType).size() == 3);

        // a recreated screen keeps one list, still of points
        controller.recreate();
        waitFor(() -> sent("user/accountLogs").size() > 1);
        settle(500);
        assertEquals(2, sent("user/accountLogs").size());
        assertEquals("point", sent("user/accountLogs").get(1).body.getString("type"));
    }

    @Test
    public void aWithdrawalIsRefusedWithEmptyFieldsAndAboveTheBalance() throws Exception {
        TxActivity tx = Robolectric.buildActivity(TxActivity.class).setup().get();
        // Waits until the balance reply has been shown.
        waitFor(() -> tx.getBinding().tvBalance.getText().toString().equals("可提现余额0元"));
        tx.getBinding().btn.performClick();
        // With empty fields, the click still leads to exactly one doWithdraw request, and the
        // amount prompt appears.
        waitFor(() -> sent("user/doWithdraw").size() == 1 && find(tx.getWindow().getDecorView(), "请输入提现金额") != null);
        settle(1600);
        tx.getBinding().edName.setText("张三");
        tx.getBinding().edAccount.setText("6222000011112222");
        tx.getBinding().edBank.setText("工商银行");
        // 500 is above the zero balance, so the server refuses it and the matching text appears.
        tx.getBinding().edNum.setText("500");
        tx.getBinding().btn.performClick();
        waitFor(() -> sent("user/doWithdraw").size() == 2 && find(tx.getWindow().getDecorView(), "余额不足") != null);
        assertEquals("0", server.userState("2").getString("balance"));
    }

    @Test
    public void aValidCodeWorksOnceAndAWrongOneShowsItsError() throws Exception {
        ExchangeActivity ex = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        RecyclerView rv = ex.findViewById(R.id.rv);
        ex.getBinding().et.setText("WRONG1");
        ex.getBinding().exchange.performClick();
        waitFor(() -> find(ex.getWindow().getDecorView(), "兑换码无效") != null);
        // Lets time pass between attempts before the next code is entered.
        settle(1600);
        ex.getBinding().et.setText("VIP7DAYS");
        ex.getBinding().exchange.performClick();
        waitFor(() -> texts(rv, R.id.tvCode).contains("VIP7DAYS"));
        // The input is cleared after a successful exchange.
        assertEquals("", ex.getBinding().et.getText().toString());
        settle(1600);
        ex.getBinding().et.setText("VIP7DAYS");
        ex.getBinding().exchange.performClick();
        waitFor(() -> find(ex.getWindow().getDecorView(), "兑换码已被使用") != null);
        // The refused reuse adds no row.
        assertEquals(1, texts(rv, R.id.tvCode).size());
    }

    @Test
    public void theInvitePageCopiesTheLinkAndTheLogListsTheInvitedUsers() throws Exception {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        waitFor(() -> share.shareBean != null);
        share.getBinding().share.performClick();
        assertTrue(clip(), clip().endsWith("/share?code=SHARE2"));
        // Storage permissions are granted before the save click so that saving is not stopped by a
        // permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share.getBinding().save.performClick();
        waitFor(() -> find(share.getWindow().getDecorView(), "保存成功") != null);
        share.getTitleBar().getRightView().performClick();
        assertEquals(ShareLogActivity.class.getName(), started(share));

        ShareLogActivity log = Robolectric.buildActivity(ShareLogActivity.class).setup().get();
        RecyclerView rv = log.findViewById(R.id.rv_content);
        waitFor(() -> rv.getChildCount() >= 2);
        assertTrue(find(rv, "u10003") != null && find(rv, "u10004") != null);
    }

    @Test
    public void theFansListFollowsBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FansActivity.class).putExtra("type", "fans");
        FansActivity fans = Robolectric.buildActivity(FansActivity.class, intent).setup().get();
        waitFor(() -> !sent("user/fans").isEmpty());
        waitFor(() -> find(fans.getWindow().getDecorView(), "阿杰") != null);
        // Walks up from the name until an ancestor holds a follow button, which is the row of that
        // user.
        View row = (View) find(fans.getWindow().getDecorView(), "阿杰").getParent();
        while (row.findViewById(R.id.btnFollow) == null) row = (View) row.getParent();
        TextView follow = row.findViewById(R.id.btnFollow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        waitFor(() -> !sent("user/doFollow").isEmpty() && "已关注".contentEquals(follow.getText()));
        // The follow request names user "4".
        assertEquals("4", sent("user/doFollow").get(0).body.getString("id"));
    }

    @Test
    public void theWatchHistoryDeletesOneThenClearsAll() throws Exception {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView rv = history.findViewById(R.id.rv);
        waitFor(() -> texts(rv, R.id.tvName).size() == 3);
        // Deleting the first row sends id "104".
        rv.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        waitFor(() -> texts(rv, R.id.tvName).size() == 2);
        assertEquals("104", sent("movie/delHistory").get(0).body.getString("ids"));
        history.getTitleBar().getRightView().performClick();
        // The clear-all confirmation dialog is reached through the title bar's right view.
        waitFor(() -> history.getWindow().getDecorView().findViewById(R.id.btn_selectPositive) != null);
        history.getWindow().getDecorView().findViewById(R.id.btn_selectPositive).performClick();
        waitFor(() -> sent("movie/delHistory").size() == 2 && texts(rv, R.id.tvName).isEmpty());
    }

    @Test
    public void favouritesAreSelectedAllAndDeletedInEditMode() throws Exception {
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        waitFor(() -> !sent("movie/favorite").isEmpty());
        settle(500);
        // btnRight enters edit mode, which shows the menu bar.
        collect.getBinding().btnRight.performClick();
        assertEquals(View.VISIBLE, collect.getBinding().llMenu.getVisibility());
        // check selects every favourite, so the delete request lists 3 ids joined by commas.
        collect.getBinding().check.performClick();
        collect.getBinding().btnDel.performClick();
        waitFor(() -> !sent("movie/delFavorite").isEmpty());
        assertEquals(3, sent("movie/delFavorite").get(0).body.getString("ids").split(",").length);
    }

    @Test
    public void anAppStoreDownloadOpensItsLink() throws Exception {
        AppStoreActivity store = Robolectric.buildActivity(AppStoreActivity.class).setup().get();
        RecyclerView rv = store.findViewById(R.id.rv);
        waitFor(() -> texts(rv, R.id.tvName).size() == 3);
        // Taps the second row's download; the started intent carries the link as its data.
        rv.getChildAt(1).findViewById(R.id.btnDownload).performClick();
        Intent open = shadowOf(store).getNextStartedActivity();
        assertNotNull(open);
        assertTrue(String.valueOf(open.getData()), String.valueOf(open.getData()).endsWith("/media/apk/notes.apk"));
    }

    @Test
    public void signingInWorksOnceAndPointsRedeemOnlyWhatTheyCover() throws Exception {
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class).setup().get();
        RecyclerView goods = sign.findViewById(R.id.rv_goods);
        // The page starts at 30 points with 3 goods, and the calendar holds at least 28 days.
        waitFor(() -> "30".contentEquals(((TextView) sign.findViewById(R.id.sign_points)).getText()) && goods.getChildCount() == 3);
        assertTrue(((RecyclerView) sign.findViewById(R.id.rv_calendar)).getAdapter().getItemCount() >= 28);
        sign.findViewById(R.id.btn_sign).performClick();
        // Signing in adds 10 points, from 30 to 40, and disables the button.
        waitFor(() -> "40".contentEquals(((TextView) sign.findViewById(R.id.sign_points)).getText()));
        assertFalse(sign.findViewById(R.id.btn_sign).isEnabled());
        settle(1600);
        // performClick calls the listener even on a disabled view, so this click still reaches the
        // already-signed check.
        sign.findViewById(R.id.btn_sign).performClick();
        waitFor(() -> find(sign.getWindow().getDecorView(), "今天已经签到过了") != null);

        // The second item is marked as unaffordable. Redeeming the first costs 20 points, taking
        // 40 down to 20, and adds one ticket on the server.
        assertEquals("积分不足", ((TextView) goods.getChildAt(1).findViewById(R.id.tv_exchange)).getText().toString());
        goods.getChildAt(0).findViewById(R.id.tv_exchange).performClick();
        waitFor(() -> "20".contentEquals(((TextView) sign.findViewById(R.id.sign_points)).getText()));
        assertEquals("1", server.userState("2").getString("ticket_num"));
    }

    @Test
    public void theSignInNoticesRotate() throws Exception {
        ActivityController<SignInActivity> controller = Robolectric.buildActivity(SignInActivity.class).setup();
        SignInActivity sign = controller.get();
        android.widget.TextSwitcher ts = sign.findViewById(R.id.tsTips);
        // Both notices must appear in the switcher over time, which shows that it rotates.
        waitFor(() -> texts(ts).contains("积分可兑换观影券和会员"));
        waitFor(() -> texts(ts).contains("每日签到得10积分"));
        // Tearing the screen down must cancel the rotation job.
        controller.pause().stop().destroy();
        assertTrue(sign.noticeJob.isCancelled());
    }
}

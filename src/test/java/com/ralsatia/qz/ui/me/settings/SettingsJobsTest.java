/*
 * Exercises the settings screens against a stub server shared by the class: avatar, nickname,
 * invite code, saving the voucher image, the city picker, and recovering an account from an album
 * image or a scanned QR code. Each test signs in as "token-2" and clicks views or calls the app's
 * handler callbacks directly. It then settles the paused looper and checks the newest recorded
 * request body, or the user info fetched back through ApiClient. Because signIn runs before every
 * test, a token switched to "token-1" by a recovery test does not carry over.
 */
package com.ralsatia.qz.ui.me.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.entity.LocalMedia;
import com.lljjcoder.bean.CustomCityData;
import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.SystemInfoBean;
import com.ralsatia.qz.bean.TokenBean;
import com.ralsatia.qz.bean.UserInfoBean;
import com.ralsatia.qz.ui.me.IDcardActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.data.cache.CityDataHolder;
import app.handler.settings.AlbumResultCallback;
import app.handler.settings.CameraPermissionCallback;
import app.handler.settings.CityPickerCallback;
import app.net.ApiClient;
import kotlin.Unit;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Also replaces MyApp.systemInfo with one whose version is "2.0".
     */
    @Before
    public void signIn() {
        TokenBean token = new TokenBean();
        token.token = "token-2";
        MyApp.setToken(token);
        SystemInfoBean info = new SystemInfoBean();
        info.version = "2.0";
        MyApp.systemInfo = info;
    }

    @After
    public void uninstallCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * Same real-sleep and looper-advance loop as in the phone tests; it runs at least one 20 ms
     * round.
     */
    private static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Walks the requests from the end, so it returns the newest match, or null when the path was
     * never sent.
     */
    private static StubServer.Received last(String path) {
        List<StubServer.Received> all = server.requests();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).path.equals(path)) return all.get(i);
        return null;
    }

    private static int count(String path) {
        int n = 0;
        for (StubServer.Received r : server.requests()) if (r.path.equals(path)) n++;
        return n;
    }

    /**
     * Calls the API directly and stores the answer through the success lambda, then polls up to
     * 200 settles of 20 ms each. It returns null if no answer came.
     */
    private static UserInfoBean userInfo() throws InterruptedException {
        AtomicReference<Object> got = new AtomicReference<>();
        ApiClient.Companion.request(ApiClient.companion, "user/info", UserInfoBean.class, null,
                o -> { got.set(o); return Unit.INSTANCE; }, null, false, false, null, false, 500);
        for (int i = 0; i < 200 && got.get() == null; i++) settle(20);
        return (UserInfoBean) got.get();
    }

    /**
     * Copies the URL's content into the app cache directory and overwrites any file already there
     * with that name.
     */
    private static File download(String url, String name) throws Exception {
        File file = new File(MyApp.instance.getCacheDir(), name);
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /**
     * Wraps a file as the LocalMedia an album pick would deliver, with both path and real path set
     * to its absolute path.
     */
    private static LocalMedia picked(File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        return media;
    }

    @Test
    public void avatarIsRefusedWithoutAPickAndSentAfterOne() throws Exception {
        AvatarActivity a = Robolectric.buildActivity(AvatarActivity.class).setup().get();
        settle(1000);
        // Counted after the screen has settled, so the check compares against the requests that
        // existed before the click rather than assuming zero.
        int before = count("user/updateInfo");
        a.getBinding().submit.performClick();
        settle(1600);
        assertEquals(before, count("user/updateInfo"));

        // Picks the adapter item at position 1; the assertions below expect it to send "head2".
        a.getBinding().rvContent.findViewHolderForAdapterPosition(1).itemView.performClick();
        a.getBinding().submit.performClick();
        settle(1500);
        assertEquals("img", last("user/updateInfo").body.getString("field"));
        assertEquals("head2", last("user/updateInfo").body.getString("value"));
        assertTrue(a.isFinishing());
        assertTrue(userInfo().img.endsWith("head2.png"));
    }

    @Test
    public void emptyNicknameIsRefusedAndANewOneIsKept() throws Exception {
        Intent intent = new Intent(MyApp.instance, ModifyInfoActivity.class);
        Bundle bd = new Bundle();
        // Type "1" is the nickname mode; the first submit has empty text and must leave the screen
        // open.
        bd.putString("type", "1");
        bd.putString("tips", "游客");
        intent.putExtra("other", bd);
        ModifyInfoActivity a = Robolectric.buildActivity(ModifyInfoActivity.class, intent).setup().get();
        a.getBinding().submit.performClick();
        settle(1600);
        assertFalse(a.isFinishing());

        a.getBinding().et.setText("小明");
        a.getBinding().submit.performClick();
        settle(1500);
        assertTrue(a.isFinishing());
        assertEquals("小明", userInfo().nickname);
    }

    @Test
    public void inviteCodeIsBound() throws Exception {
        Intent intent = new Intent(MyApp.instance, ModifyInfoActivity.class);
        Bundle bd = new Bundle();
        // Type "2" is the invite-code mode; binding "SHARE1" is expected to set parent_id to "1".
        bd.putString("type", "2");
        bd.putString("tips", "请输入邀请码");
        intent.putExtra("other", bd);
        ModifyInfoActivity a = Robolectric.buildActivity(ModifyInfoActivity.class, intent).setup().get();
        a.getBinding().et.setText("SHARE1");
        a.getBinding().submit.performClick();
        settle(1500);
        assertTrue(a.isFinishing());
        assertEquals("1", userInfo().parent_id);
    }

    @Test
    public void voucherPageShowsAndSavesTheVoucherWithStoragePermission() throws Exception {
        // The voucher screen gets its user from MyApp, so the info is fetched and stored before
        // the screen opens, and storage permissions are granted first.
        MyApp.setUserInfo(userInfo());
        shadowOf(MyApp.instance).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        IDcardActivity a = Robolectric.buildActivity(IDcardActivity.class).setup().get();
        settle(1000);
        a.getBinding().save.performClick();
        settle(300);
        // Robolectric records content-resolver inserts; the newest one must carry a display name
        // starting with "AccountVoucher".
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(a.getContentResolver()).getInsertStatements();
        assertTrue(saved.get(saved.size() - 1).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("AccountVoucher"));
    }

    @Test
    public void cityFromThePickerIsSentAsProvinceBarCity() throws Exception {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Takes the first province and its first city from the cached list and calls the picker
        // callback directly instead of driving the picker UI.
        CustomCityData province = CityDataHolder.cityList.get(0);
        CustomCityData city = province.getList().get(0);
        new CityPickerCallback(a).onSelected(province, city, null);
        settle(800);
        // The stored value joins province and city with "|", as in "ProvinceName|CityName".
        assertEquals(province.getName() + "|" + city.getName(), last("user/updateInfo").body.getString("value"));
        assertEquals("address", last("user/updateInfo").body.getString("field"));
    }

    @Test
    public void voucherFromTheAlbumFindsItsAccountAndAPlainImageDoesNot() throws Exception {
        String voucher = userInfo().account_img;
        // Both URLs are derived by replacing "account-2.png" in the signed-in user's voucher URL,
        // one to another account's voucher and one to a plain avatar image.
        File other = download(voucher.replace("account-2.png", "account-1.png"), "voucher.png");
        File plain = download(voucher.replace("account-2.png", "head1.png"), "plain.png");
        FindActivity a = Robolectric.buildActivity(FindActivity.class).setup().get();

        int before = count("user/findQrcode");
        // A plain image holds no code, so no findQrcode request may be sent and the token must
        // stay "token-2".
        new AlbumResultCallback(a).onResult(Collections.singletonList(picked(plain)));
        settle(1500);
        assertEquals(before, count("user/findQrcode"));
        assertEquals("token-2", MyApp.token.token);

        new AlbumResultCallback(a).onResult(Collections.singletonList(picked(other)));
        // Polls up to 50 times at 200 ms until the recovery has switched the token.
        for (int i = 0; i < 50 && !"token-1".equals(MyApp.token.token); i++) settle(200);
        assertEquals("ACCOUNT-1", last("user/findQrcode").body.getString("code"));
        assertEquals("token-1", MyApp.token.token);
    }

    @Test
    public void scannedCodeComesBackAndFindsItsAccount() throws Exception {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The QR code is drawn as a square as large as the shorter side of the preview.
        int side = Math.min(size.width, size.height);
        BitMatrix m = new QRCodeWriter().encode("ACCOUNT-1", BarcodeFormat.QR_CODE, side, side);
        // The frame is width*height luminance bytes followed by half as many chroma bytes; only
        // the luminance plane is written, dark modules 0 and all else 255. A 640x480 preview gives
        // side 480 and 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++)
            for (int x = 0; x < size.width; x++)
                frame[y * size.width + x] = (byte) (x < side && y < side && m.get(x, y) ? 0 : 255);
        // One frame is fed straight into the preview callback, and the screen must finish at once
        // with RESULT_OK and the decoded text.
        scan.onPreviewFrame(frame, camera);
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("ACCOUNT-1", shadowOf(scan).getResultIntent().getStringExtra("SCAN_RESULT"));

        FindActivity a = Robolectric.buildActivity(FindActivity.class).setup().get();
        // Granting camera permission must start ScanActivity for a result; peek leaves that intent
        // in place.
        new CameraPermissionCallback(a).accept(true);
        assertEquals(ScanActivity.class.getName(), shadowOf(a).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        // Delivers the scan's own result intent back to FindActivity as if ScanActivity had
        // returned it.
        shadowOf(a).receiveResult(new Intent(a, ScanActivity.class), Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        settle(1000);
        assertEquals("token-1", MyApp.token.token);
    }
}

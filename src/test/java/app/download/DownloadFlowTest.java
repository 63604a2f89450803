/*
 * Robolectric tests of HLS video downloading, the on-device file server, offline playback and the
 * download list screen. flow drives DownloadManager directly against an in-process HttpServer that
 * fails v1's seg1 once. It then checks the saved info.json, the resume from the failed segment,
 * the rewritten playlist, serving through ServerService, player start and deleting a running task.
 * list fetches two download infos from the stub server through ApiClient and runs them in the
 * download list activity, checking row status, play, retry and delete. Both tests first set the
 * static MyApp state that the download code reads.
 */
package app.download;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import app.data.cache.AppPaths;
import app.download.DeleteDownloadTasks;
import app.manager.DownloadManager;
import base.util.AppMmkv;

import com.alibaba.fastjson.JSON;
import com.qunidayede.service.ServerService;
import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.DownloadVideoInfo;
import com.ralsatia.qz.bean.SystemInfoBean;
import com.ralsatia.qz.bean.response.VideoBean;
import com.ralsatia.qz.ui.download.LocalPlayerActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DownloadFlowTest {
    /**
     * Appended to by the HTTP server's handler threads and read by the test thread, hence the
     * synchronized list.
     */
    final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /**
     * Starts true so that the first request for v1's seg1 gets a 500. The handler then sets it
     * false so the retry succeeds; volatile because handler and test run on different threads.
     */
    volatile boolean failSeg1 = true;

    /**
     * Runs the class through JUnitCore without a build tool and prints each failure trace. It
     * exits with status 0 whatever the outcome, so the printed OK line is the verdict.
     */
    public static void main(String[] a) {
        Result r = JUnitCore.runClasses(DownloadFlowTest.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.out.println("OK=" + r.wasSuccessful());
        System.exit(0);
    }

    DownloadVideoInfo info(String base, String task, String vid) {
        List<String> files = new ArrayList<>();
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:10\n");
        for (int i = 0; i < 3; i++) { files.add(base + "/hls/" + vid + "/seg" + i + ".ts"); sb.append("#EXTINF:10.0,\n").append(files.get(i)).append('\n'); }
        sb.append("#EXT-X-ENDLIST\n");
        DownloadVideoInfo d = new DownloadVideoInfo();
        d.setTask_id(task); d.setFiles(files); d.setContent(sb.toString()); d.setStatus("wait");
        return d;
    }

    /**
     * Polls up to 200 times 50 ms, about 10 s, for the task list to drain, then asserts it did.
     */
    void waitIdle() throws Exception {
        for (int i = 0; i < 200 && !DownloadManager.instance.getTasks().isEmpty(); i++) Thread.sleep(50);
        assertTrue(DownloadManager.instance.getTasks().isEmpty());
    }

    /**
     * The status is checked before getInputStream, so a 404 comes back as the text "HTTP 404" for
     * the assertion rather than as an exception. ISO-8859-1 maps each byte to one char, so the
     * body is compared byte for byte.
     */
    static String get(String u) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(u).openConnection();
        if (c.getResponseCode() != 200) return "HTTP " + c.getResponseCode();
        try (InputStream in = c.getInputStream()) { ByteArrayOutputStream o = new ByteArrayOutputStream(); in.transferTo(o); return o.toString("ISO-8859-1"); }
    }


    /**
     * attachBaseContext is protected on ContextWrapper, so it is called by reflection to make the
     * new MyApp wrap the Robolectric application. cdn_header is the value that flow expects as the
     * referer of every segment request.
     */
    static void setupApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MyApp my = new MyApp();
        Method m = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        m.setAccessible(true);
        m.invoke(my, app);
        MyApp.instance = my;
        AppMmkv.init(app);
        SystemInfoBean si = new SystemInfoBean();
        si.cdn_header = "http://ref.test/";
        MyApp.systemInfo = si;
        com.kongzue.dialogx.DialogX.init(app);
    }

    /**
     * Runs ms/50 rounds of looper idle plus 50 ms of real sleep, then idles once more; idle(50)
     * gives one round plus the final idle, and idle(30) gives the final idle only.
     */
    static void idle(int ms) throws Exception {
        for (int i = 0; i < ms / 50; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
        ShadowLooper.idleMainLooper();
    }

    /**
     * getChildAt indexes the laid-out child views, not adapter positions, so the index follows
     * what is on screen.
     */
    static String status(android.view.View rv, int i) {
        return ((android.widget.TextView) ((androidx.recyclerview.widget.RecyclerView) rv).getChildAt(i).findViewById(com.ralsatia.daxiang.saohuo.R.id.tv_status)).getText().toString();
    }

    static int vis(android.view.View rv, int i, int id) {
        return ((androidx.recyclerview.widget.RecyclerView) rv).getChildAt(i).findViewById(id).getVisibility();
    }

    @Test
    public void list() throws Exception {
        setupApp();
        Application ctx = RuntimeEnvironment.getApplication();
        stubs.server.StubServer stub = stubs.server.StubServer.start(0, "/api/");
        // Points ApiClient's requests at the stub server's port.
        app.net.ApiConfig.cachedBaseUrl = "http://127.0.0.1:" + stub.port() + "/api/";
        com.ralsatia.qz.bean.TokenBean tb = new com.ralsatia.qz.bean.TokenBean();
        tb.token = "token-1";
        MyApp.token = tb;
        List<DownloadVideoInfo> infos = Collections.synchronizedList(new ArrayList<>());
        for (String id : new String[]{"101", "104"}) {
            java.util.HashMap<String, Object> params = new java.util.HashMap<>();
            params.put("id", id);
            app.net.ApiClient.Companion.request(app.net.ApiClient.companion, "movie/doDownload", DownloadVideoInfo.class, params,
                    new kotlin.jvm.functions.Function1<Object, Object>() { public Object invoke(Object o) { infos.add((DownloadVideoInfo) o); return kotlin.Unit.INSTANCE; } },
                    null, false, false, null, false, 0);
        }
        // Waits up to 60 rounds for both callbacks to have added their info.
        for (int i = 0; i < 60 && infos.size() < 2; i++) idle(50);
        assertEquals(2, infos.size());

        ActivityController<com.ralsatia.qz.ui.download.DownLoadActivity> ac = Robolectric.buildActivity(com.ralsatia.qz.ui.download.DownLoadActivity.class);
        ac.get().setTheme(com.ralsatia.daxiang.saohuo.R.style.AppTheme);
        ac.setup();
        android.view.View rv = ac.get().findViewById(com.ralsatia.daxiang.saohuo.R.id.rv);
        // Row lookups by child index need both rows laid out first.
        for (int i = 0; i < 60 && ((androidx.recyclerview.widget.RecyclerView) rv).getChildCount() < 2; i++) idle(50);
        System.out.println("rows before: " + status(rv, 0) + " | " + status(rv, 1));
        for (DownloadVideoInfo d : infos) DownloadManager.instance.addTask(d);
        // Waits for both downloads to leave the manager's task list, then idles more so the list
        // rows rebind.
        for (int i = 0; i < 60 && !DownloadManager.instance.getTasks().isEmpty(); i++) idle(50);
        idle(300);
        System.out.println("rows after: " + status(rv, 0) + " | " + status(rv, 1));
        // the data's fail_once makes 104's seg1 fail the first time
        int bad = "下载完成".equals(status(rv, 0)) ? 1 : 0, good = 1 - bad;
        assertEquals("下载出错，请重试", status(rv, bad));
        assertEquals(android.view.View.VISIBLE, vis(rv, bad, com.ralsatia.daxiang.saohuo.R.id.btn_retry));
        assertEquals("下载完成", status(rv, good));
        assertEquals(android.view.View.VISIBLE, vis(rv, good, com.ralsatia.daxiang.saohuo.R.id.btn_play));

        // play
        ((androidx.recyclerview.widget.RecyclerView) rv).getChildAt(good).findViewById(com.ralsatia.daxiang.saohuo.R.id.btn_play).performClick();
        // The play button must start LocalPlayerActivity; the bean extra is printed so its task id
        // and local URL show up in the output.
        Intent started = shadowOf(ac.get()).getNextStartedActivity();
        VideoBean played = started.getParcelableExtra("bean");
        System.out.println("play " + started.getComponent().getClassName() + " " + played.task_id + " " + played.localUrl);
        assertEquals(LocalPlayerActivity.class.getName(), started.getComponent().getClassName());

        // retry the failed row
        DownloadVideoInfo failed = infos.stream().filter(d -> d.getFiles().get(0).contains("/hls/104/")).findFirst().get();
        File dir = new File(AppPaths.getCacheRoot(), failed.getTask_id());
        DownloadVideoInfo saved = JSON.parseObject(new String(Files.readAllBytes(new File(dir, "info.json").toPath())), DownloadVideoInfo.class);
        // One success means seg0 was saved before seg1 failed.
        assertEquals(1, saved.getSuccessCount());
        // Clearing the stub's request log makes the printout after retry show only the retry's
        // requests.
        stub.clearRequests();
        ((androidx.recyclerview.widget.RecyclerView) rv).getChildAt(bad).findViewById(com.ralsatia.daxiang.saohuo.R.id.btn_retry).performClick();
        idle(500);
        for (int i = 0; i < 60 && !DownloadManager.instance.getTasks().isEmpty(); i++) idle(50);
        idle(300);
        saved = JSON.parseObject(new String(Files.readAllBytes(new File(dir, "info.json").toPath())), DownloadVideoInfo.class);
        System.out.println("after retry: " + stub.requests() + " status=" + saved.getStatus() + " count=" + saved.getSuccessCount() + " row=" + status(rv, bad) + " seg1=" + new File(dir, "seg1.ts").exists());
        assertEquals("completed", saved.getStatus());
        // After the retry every segment counts as a success, not only the ones fetched this time.
        assertEquals(saved.getFiles().size(), saved.getSuccessCount());
        assertEquals("下载完成", status(rv, bad));

        // delete
        stub.clearRequests();
        ((androidx.recyclerview.widget.RecyclerView) rv).getChildAt(bad).findViewById(com.ralsatia.daxiang.saohuo.R.id.btnDelete).performClick();
        idle(1000);
        System.out.println("after delete: " + stub.requests() + " dir=" + dir.exists() + " rows=" + ((androidx.recyclerview.widget.RecyclerView) rv).getChildCount());
        // Deleting the row must remove the task's cache directory.
        assertFalse(dir.exists());
        stub.stop();
    }

    @Test
    public void flow() throws Exception {
        // Same setup as setupApp except for the DialogX init.
        Application app = RuntimeEnvironment.getApplication();
        MyApp my = new MyApp();
        Method m = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        m.setAccessible(true);
        m.invoke(my, app);
        MyApp.instance = my;
        AppMmkv.init(app);
        SystemInfoBean si = new SystemInfoBean();
        si.cdn_header = "http://ref.test/";
        MyApp.systemInfo = si;

        // Port 0 makes the system pick a free port, which is read back into base.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            String p = ex.getRequestURI().getPath();
            // Each request is logged with its referer, so the retry check can show both which
            // segments were fetched and the header sent.
            log.add(p + " ref=" + ex.getRequestHeaders().getFirst("referer"));
            // Paths under /slow/ are held for 700 ms so that task t2 is still downloading when it
            // is deleted.
            if (p.contains("/slow/")) { try { Thread.sleep(700); } catch (InterruptedException ignored) { } }
            // The body echoes the path, so a served segment can be matched to its URL: seg2 of v1
            // is "DATA/hls/v1/seg2.ts".
            byte[] body = ("DATA" + p).getBytes(StandardCharsets.UTF_8);
            int code = 200;
            if (p.endsWith("/v1/seg1.ts") && failSeg1) { failSeg1 = false; code = 500; }
            ex.sendResponseHeaders(code, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.start();
        String base = "http://127.0.0.1:" + http.getAddress().getPort();

        // download with one failing segment
        DownloadManager.instance.addTask(info(base, "t1", "v1"));
        waitIdle();
        File dir = new File(AppPaths.getCacheRoot(), "t1");
        DownloadVideoInfo saved = JSON.parseObject(new String(Files.readAllBytes(new File(dir, "info.json").toPath())), DownloadVideoInfo.class);
        System.out.println("after fail: " + JSON.toJSONString(saved) + "\nlog=" + log);
        // Error status, one success and success index 0 mean seg0 was saved and seg1 failed.
        assertEquals("error", saved.getStatus());
        assertEquals(1, saved.getSuccessCount());
        assertEquals(0, saved.getSuccessIndex());

        // retry resumes from seg1
        log.clear();
        // A fresh info for the same task id; the log assertion below proves only seg1 and seg2 are
        // requested, so seg0 is not fetched again.
        DownloadManager.instance.addDownload(info(base, "t1", "v1"));
        waitIdle();
        saved = JSON.parseObject(new String(Files.readAllBytes(new File(dir, "info.json").toPath())), DownloadVideoInfo.class);
        System.out.println("after retry: " + JSON.toJSONString(saved) + "\nlog=" + log);
        assertEquals("completed", saved.getStatus());
        assertEquals(3, saved.getSuccessCount());
        assertEquals("[/hls/v1/seg1.ts ref=http://ref.test/, /hls/v1/seg2.ts ref=http://ref.test/]", log.toString());
        String m3u8 = new String(Files.readAllBytes(new File(dir, "index.m3u8").toPath()));
        System.out.println(m3u8);
        // The saved playlist must hold no URL of the source server.
        assertFalse(m3u8.contains(base));

        // local server
        ServerService svc = Robolectric.buildService(ServerService.class).create().get();
        // Starting the service must broadcast the port it listens on, which must equal
        // DownloadManager's serverPort value.
        svc.onStartCommand(new Intent(), 0, 1);
        List<Intent> b = shadowOf(app).getBroadcastIntents();
        Intent last = b.get(b.size() - 1);
        System.out.println("broadcast " + last.getAction() + " port=" + last.getIntExtra("port", -1) + " err=" + last.getStringExtra("error"));
        int port = DownloadManager.serverPort.getValue();
        assertEquals(port, last.getIntExtra("port", -1));
        String served = get("http://127.0.0.1:" + port + "/videos?taskId=t1&fileName=index.m3u8");
        assertEquals(m3u8, served);
        assertEquals("DATA/hls/v1/seg2.ts", get("http://127.0.0.1:" + port + "/videos?taskId=t1&fileName=seg2.ts"));
        // A taskId of ".." with a fileName that decodes to t1/info.json must get a 404.
        assertEquals("HTTP 404", get("http://127.0.0.1:" + port + "/videos?taskId=..&fileName=t1%2Finfo.json"));

        // offline play
        VideoBean bean = new VideoBean();
        bean.task_id = "t1"; bean.name = "v1"; bean.localUrl = new File(dir, "index.m3u8").toString();
        Intent intent = new Intent(app, LocalPlayerActivity.class).putExtra("bean", bean);
        ActivityController<LocalPlayerActivity> ac = Robolectric.buildActivity(LocalPlayerActivity.class, intent);
        ac.get().setTheme(com.ralsatia.daxiang.saohuo.R.style.AppTheme);
        ac.setup();
        Object player = ((com.ralsatia.qz.databinding.PreviewVideoActBinding) ac.get().getBinding()).fullPlayer;
        // duration is a private field of the player class, read by reflection; it is polled up to
        // 40 times 50 ms while the main looper idles.
        Field dur = com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer.class.getDeclaredField("duration");
        dur.setAccessible(true);
        for (int i = 0; i < 40 && dur.getInt(player) == 0; i++) { Thread.sleep(50); ShadowLooper.idleMainLooper(); }
        System.out.println("player duration=" + dur.getInt(player));
        assertTrue(dur.getInt(player) > 0);

        // delete a running download
        DownloadVideoInfo slow = info(base + "/slow", "t2", "v2");
        DownloadManager.instance.addTask(slow);
        // The 300 ms sleep gives the download time to start before the delete.
        Thread.sleep(300);
        new DeleteDownloadTasks(new String[]{"t2"}).invoke("ok");
        // Two seconds let the slow request in flight finish before the checks.
        Thread.sleep(2000);
        File dir2 = new File(AppPaths.getCacheRoot(), "t2");
        System.out.println("t2 exists=" + dir2.exists() + " tasks=" + DownloadManager.instance.getTasks().size() + " log=" + log);
        assertFalse(dir2.exists());
        assertTrue(DownloadManager.instance.getTasks().isEmpty());
        http.stop(0);
    }
}

package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import app.splash.ApkDownloadListener;
import app.splash.UpdateDialogHolder;
import app.core.common.download.DownloadCallback;
import app.core.common.download.DownloadFileCallback;
import app.core.common.download.DownloadProgressListener;
import b.o.a.b.l_2;

import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.AdBean;
import com.ralsatia.qz.bean.SystemInfoBean;
import com.ralsatia.qz.ui.splash.SplashActivity;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import o.s.c.j;
import o.s.c.q_2;

import r.f;
import r.f0;
import r.g0;

// Debounced click handler: clicks within 1500 ms of the previous one are ignored.
public final class SplashClickListener implements View.OnClickListener {
    public final int mode;
    public final Object timer;
    public final Object state;
    public final Object dismissible;

    public SplashClickListener(int mode, Object timer, Object state, Object dismissible) {
        this.mode = mode;
        this.timer = timer;
        this.state = state;
        this.dismissible = dismissible;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                long now = System.currentTimeMillis();
                q_2 lastClick = (q_2) this.timer;
                long elapsed = now - lastClick.e;
                lastClick.e = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    ((l_2) this.dismissible).r();
                    UpdateDialogHolder holder = (UpdateDialogHolder) this.state;
                    AdBean ad = holder.info.ad;
                    if (ad != null) {
                        SplashActivity activity = holder.activity;
                        j.d(ad, "systemInfoBean.ad");
                        SplashActivity.openAd(activity, ad);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                long now = System.currentTimeMillis();
                q_2 lastClick = (q_2) this.timer;
                long elapsed = now - lastClick.e;
                lastClick.e = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    ((l_2) this.dismissible).r();
                    UpdateDialogHolder holder = (UpdateDialogHolder) this.state;
                    SplashActivity activity = holder.activity;
                    SystemInfoBean info = holder.info;
                    int flag = SplashActivity.DEFAULT_FLAG;
                    Objects.requireNonNull(activity);
                    String downloadUrl = info.download_url;
                    ProgressDialog dialog = new ProgressDialog(activity);
                    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    dialog.setTitle("下载中...");
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setMax(100);
                    dialog.show();
                    if (DownloadCallback.instance == null) {
                        DownloadCallback.instance = new DownloadCallback();
                    }
                    DownloadCallback downloader = DownloadCallback.instance;
                    File apkDir = MyApp.getInstance().getExternalFilesDir("apk");
                    j.c(apkDir);
                    j.d(apkDir, "MyApp.instance.getExternalFilesDir(\"apk\")!!");
                    String apkPath = apkDir.getAbsolutePath();
                    j.d(apkPath, "MyApp.instance.getExtern…Dir(\"apk\")!!.absolutePath");
                    ApkDownloadListener listener = new ApkDownloadListener(activity, dialog);
                    Objects.requireNonNull(downloader);
                    g0.a builder = new g0.a();
                    builder.h(downloadUrl);
                    g0 request = builder.b();
                    f call = downloader.client.a(request);
                    DownloadFileCallback fileCallback = new DownloadFileCallback(downloader, listener, apkPath, "new.apk");
                    ((f0) call).s(fileCallback);
                    p.a.a.b_2 progressManager = p.a.a.b_2.a();
                    DownloadProgressListener progressListener = new DownloadProgressListener(downloader, listener);
                    Objects.requireNonNull(progressManager);
                    List<p.a.a.a> listeners;
                    synchronized (p.a.a.b_2.class) {
                        listeners = progressManager.d.get(downloadUrl);
                        if (listeners == null) {
                            listeners = new LinkedList<>();
                            progressManager.d.put(downloadUrl, listeners);
                        }
                    }
                    listeners.add(progressListener);
                    return;
                }
                return;
            }
            default: {
                throw null;
            }
        }
    }
}

/*
 * Handles the two buttons of the update dialog on the splash screen, and both first dismiss the
 * CustomDialog. Mode 0 carries on without updating: it opens the startup ad through
 * SplashActivity.openAd when the SystemInfoBean has one, and otherwise calls enterMain. Mode 1
 * shows a non-cancelable horizontal ProgressDialog, then enqueues an OkHttp download of
 * download_url into the app's external "apk" directory as "new.apk". It also registers a
 * ProgressManager listener on the same URL, and both the enqueue callback and that listener wrap
 * one ApkDownloadListener bound to the activity and dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import app.splash.ApkDownloadListener;
import app.splash.UpdateDialogHolder;
import app.core.common.download.FileDownloader;
import app.core.common.download.DownloadFileCallback;
import app.core.common.download.DownloadProgressListener;
import com.kongzue.dialogx.dialogs.CustomDialog;

import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.AdBean;
import com.ralsatia.qz.bean.SystemInfoBean;
import com.ralsatia.qz.ui.splash.SplashActivity;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import me.jessyan.progressmanager.ProgressManager;

import okhttp3.Call;
import okhttp3.Request;

// Debounced click handler: clicks within 1500 ms of the previous one are ignored.
public final class SplashClickListener implements View.OnClickListener {
    /**
     * 0 means skip the update, 1 means download it; other values throw in onClick.
     */
    public final int mode;
    public final Object timer;
    /**
     * UpdateDialogHolder that supplies the SplashActivity and the SystemInfoBean read by both
     * modes.
     */
    public final Object state;
    /**
     * Must be a non-null CustomDialog, since each accepted tap dismisses it without a check.
     */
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
                Ref.LongRef lastClick = (Ref.LongRef) this.timer;
                // The stamp is replaced on every tap, so a rejected tap also delays the next
                // accepted one by a full 1500 ms.
                long elapsed = now - lastClick.element;
                lastClick.element = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    ((CustomDialog) this.dismissible).dismiss();
                    UpdateDialogHolder holder = (UpdateDialogHolder) this.state;
                    AdBean ad = holder.info.ad;
                    // The ad takes priority: when one is present the method returns after openAd,
                    // and enterMain is not called here.
                    if (ad != null) {
                        SplashActivity activity = holder.activity;
                        Intrinsics.checkNotNullExpressionValue(ad, "systemInfoBean.ad");
                        SplashActivity.openAd(activity, ad);
                        return;
                    }
                    holder.activity.enterMain();
                    return;
                }
                return;
            }
            case 1: {
                long now = System.currentTimeMillis();
                Ref.LongRef lastClick = (Ref.LongRef) this.timer;
                long elapsed = now - lastClick.element;
                lastClick.element = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    ((CustomDialog) this.dismissible).dismiss();
                    UpdateDialogHolder holder = (UpdateDialogHolder) this.state;
                    SplashActivity activity = holder.activity;
                    SystemInfoBean info = holder.info;
                    Objects.requireNonNull(activity);
                    String downloadUrl = info.download_url;
                    // The dialog cannot be cancelled by back or an outside touch, and its range is
                    // 0 to 100.
                    ProgressDialog dialog = new ProgressDialog(activity);
                    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    dialog.setTitle("下载中...");
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setMax(100);
                    dialog.show();
                    // Creates the FileDownloader on first use and reuses the same instance on
                    // later taps.
                    if (FileDownloader.instance == null) {
                        FileDownloader.instance = new FileDownloader();
                    }
                    FileDownloader downloader = FileDownloader.instance;
                    File apkDir = MyApp.getInstance().getExternalFilesDir("apk");
                    // getExternalFilesDir may return null; checkNotNull turns that into an
                    // exception after the progress dialog is already showing.
                    Intrinsics.checkNotNull(apkDir);
                    Intrinsics.checkNotNullExpressionValue(apkDir, "MyApp.instance.getExternalFilesDir(\"apk\")!!");
                    String apkPath = apkDir.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(apkPath, "MyApp.instance.getExtern…Dir(\"apk\")!!.absolutePath");
                    ApkDownloadListener listener = new ApkDownloadListener(activity, dialog);
                    Objects.requireNonNull(downloader);
                    // A malformed download_url makes Request.Builder throw before anything is
                    // enqueued.
                    Request request = new Request.Builder().url(downloadUrl).build();
                    Call call = downloader.client.newCall(request);
                    // The downloaded file is written as new.apk inside the apk directory path
                    // found above.
                    DownloadFileCallback fileCallback = new DownloadFileCallback(downloader, listener, apkPath, "new.apk");
                    call.enqueue(fileCallback);
                    ProgressManager progressManager = ProgressManager.getInstance();
                    DownloadProgressListener progressListener = new DownloadProgressListener(downloader, listener);
                    Objects.requireNonNull(progressManager);
                    // The progress listener is keyed by the same downloadUrl string that built the
                    // request.
                    progressManager.addResponseListener(downloadUrl, progressListener);
                    return;
                }
                return;
            }
            default: {
                // Modes other than 0 or 1 throw a NullPointerException.
                throw null;
            }
        }
    }
}

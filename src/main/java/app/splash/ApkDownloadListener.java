/*
 * Download callback for the update APK that drives a progress dialog and, when the download ends,
 * closes it and starts installing the file saved as new.apk under the app's external apk folder.
 * On Android 8 and later it installs only if the app may request package installs, and otherwise
 * sends the user to the unknown-sources settings screen.
 */
package app.splash;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.kongzue.dialogx.dialogs.PopTip;

import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.ui.splash.SplashActivity;

import java.io.File;
import java.util.Objects;

import base.util.download.DownloadCallback;
import me.jessyan.progressmanager.body.ProgressInfo;

public final class ApkDownloadListener implements DownloadCallback {
    public final SplashActivity activity;
    public final ProgressDialog progressDialog;

    public ApkDownloadListener(SplashActivity splashActivity, ProgressDialog progressDialog) {
        this.activity = splashActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onError() {
        progressDialog.dismiss();
        PopTip.show("下载失败");
    }

    @Override
    public void onProgress(ProgressInfo progressInfo) {
        if (progressInfo != null) {
            ProgressDialog progressDialog = this.progressDialog;
            int i = 0;
            // Multiplying by 100 before dividing keeps the whole percent, e.g. 512 of 2048 bytes
            // gives 51200 / 2048 = 25; a zero or unknown length leaves the value at 0 and avoids
            // dividing by zero.
            if (progressInfo.getCurrentbytes() > 0 && progressInfo.getContentLength() > 0) {
                i = (int) ((progressInfo.getCurrentbytes() * 100) / progressInfo.getContentLength());
            }
            progressDialog.setProgress(i);
        }
    }

    @Override
    public void onFinish() {
        progressDialog.dismiss();
        // requireNonNull throws if the external files folder is unavailable, so the install step
        // is then never reached.
        String apkPath = new StringBuilder()
                .append(Objects.requireNonNull(MyApp.getInstance().getExternalFilesDir("apk")).getAbsolutePath())
                .append(File.separator)
                .append("new.apk")
                .toString();
        // Android 8+ needs the permission to install unknown apps before the APK can be installed.
        if (Build.VERSION.SDK_INT >= 26) {
            boolean canRequestPackageInstalls = activity.getPackageManager().canRequestPackageInstalls();
            if (canRequestPackageInstalls) {
                activity.installApk(apkPath);
                return;
            }
            PopTip.show("请先设定安装权限，否则将无法成功安装");

            Uri packageURI = Uri.parse("package:" + activity.getPackageName());

            Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", packageURI);

            activity.startActivityForResult(intent, 10010);
        } else {
            activity.installApk(apkPath);
        }
    }
}

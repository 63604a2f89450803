/*
 * Shares one OkHttp client built through ProgressManager, so its downloads can report progress,
 * and a handler bound to the main looper for callbacks.
 */
package app.core.common.download;

import android.os.Handler;
import android.os.Looper;

import me.jessyan.progressmanager.ProgressManager;
import okhttp3.OkHttpClient;

public final class FileDownloader {
    public static FileDownloader instance;

    public final OkHttpClient client = ProgressManager.getInstance().with(new OkHttpClient.Builder()).build();
    public final Handler handler = new Handler(Looper.getMainLooper());
}

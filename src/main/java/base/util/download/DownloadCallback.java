/*
 * Callback a download uses to report failure, progress and completion.
 */
package base.util.download;

import me.jessyan.progressmanager.body.ProgressInfo;

public interface DownloadCallback {
    void onError();

    void onProgress(ProgressInfo progressInfo);

    void onFinish();
}

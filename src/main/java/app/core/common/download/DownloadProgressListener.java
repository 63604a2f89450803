/*
 * Forwards each progress report of a tracked download to a DownloadCallback, posting through the
 * downloader's handler so the callback runs on the main thread. Reports keep their arrival order,
 * since the handler runs its posts in sequence.
 */
package app.core.common.download;

import base.util.download.DownloadCallback;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.body.ProgressInfo;

public final class DownloadProgressListener implements ProgressListener {
    public final FileDownloader downloader;
    public final DownloadCallback listener;

    public DownloadProgressListener(FileDownloader downloader, DownloadCallback listener) {
        this.downloader = downloader;
        this.listener = listener;
    }

    @Override
    public void onProgress(ProgressInfo progressInfo) {
        downloader.handler.post(() -> listener.onProgress(progressInfo));
    }

    @Override
    public void onError(long id, Exception e) {
        // The same failure reaches DownloadFileCallback, which reports it once.
    }
}

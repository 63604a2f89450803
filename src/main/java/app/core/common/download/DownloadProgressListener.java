package app.core.common.download;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.body.ProgressInfo;

public final class DownloadProgressListener implements ProgressListener {
    public final DownloadCallback downloader;
    public final base.util.download.DownloadCallback listener;

    public DownloadProgressListener(DownloadCallback downloader, base.util.download.DownloadCallback listener) {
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

package app.download;

import app.manager.DownloadManager;

import com.ralsatia.qz.bean.DownloadVideoInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared callback that adds a received download entry to DownloadManager. A null entry is ignored.
 */
public final class AddDownloadInfo extends Lambda implements Function1 {
    public static final AddDownloadInfo INSTANCE = new AddDownloadInfo();

    public AddDownloadInfo() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke2((DownloadVideoInfo) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke2(DownloadVideoInfo downloadVideoInfo) {
        if (downloadVideoInfo != null) {
            DownloadManager.instance.addDownload(downloadVideoInfo);
        }
    }
}

package app.download;

import app.data.cache.DownloadStore;

import com.ralsatia.qz.bean.DownloadVideoInfo;

import o.s.b.l_2;
import o.s.c.k_2;

/**
 * Shared callback that adds a received download entry to DownloadStore. A null entry is ignored.
 */
public final class AddDownloadInfo extends k_2 implements l_2 {
    public static final AddDownloadInfo INSTANCE = new AddDownloadInfo();

    public AddDownloadInfo() {
        super(1);
    }

    @Override // o.s.b.l_2
    public Object invoke(Object obj) {
        invoke2((DownloadVideoInfo) obj);
        return o.l_2.a;
    }

    public final void invoke2(DownloadVideoInfo downloadVideoInfo) {
        if (downloadVideoInfo != null) {
            DownloadStore.instance.addDownload(downloadVideoInfo);
        }
    }
}

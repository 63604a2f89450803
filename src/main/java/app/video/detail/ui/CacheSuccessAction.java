package app.video.detail.ui;

import b.o.a.b.d0;

import com.ralsatia.library_base.base.LoadingBean;
import com.ralsatia.qz.bean.DownloadVideoInfo;
import com.ralsatia.qz.ui.video_detail.VideoViewModel;

import app.data.cache.DownloadStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final public class CacheSuccessAction extends Lambda implements Function1 {
    public final VideoViewModel viewModel;

    public CacheSuccessAction(VideoViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object result) {
        DownloadVideoInfo info = (DownloadVideoInfo)result;
        d0.s("添加离线缓存成功!");
        viewModel.getLoading().i(new LoadingBean(false, null,false, 6,null));
        if (info != null) {
            DownloadStore.manager.addTask(info);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Runs when an offline-cache request succeeds. It shows a success tip, posts a new LoadingBean to
 * the view model's loading LiveData, and queues the returned DownloadVideoInfo with the shared
 * DownloadManager.
 */
package app.video.detail.ui;

import com.kongzue.dialogx.dialogs.PopTip;

import com.ralsatia.library_base.base.LoadingBean;
import com.ralsatia.qz.bean.DownloadVideoInfo;
import com.ralsatia.qz.ui.video_detail.VideoViewModel;

import app.manager.DownloadManager;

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
        PopTip.show("添加离线缓存成功!");
        viewModel.getLoading().postValue(new LoadingBean(false, null,false, 6,null));
        // A null result still shows the tip and posts the loading state, but adds no download
        // task.
        if (info != null) {
            DownloadManager.manager.addTask(info);
        }
        return Unit.INSTANCE;
    }
}

/*
 * On a load error, ignores the error value and only posts a new LoadingBean to the view model's
 * loading LiveData. This is the same value that the cache-success callback posts.
 */
package app.video.detail.ui;

import com.ralsatia.library_base.base.LoadingBean;
import com.ralsatia.qz.ui.video_detail.VideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final public class LoadErrorAction extends Lambda implements Function1 {
    public final VideoViewModel viewModel;

    public LoadErrorAction(VideoViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object error) {
        viewModel.getLoading().postValue(new LoadingBean(false, null, false, 6,null));
        return Unit.INSTANCE;
    }
}

/*
 * Failure path paired with MeCacheSuccessCallback. It ends loading and posts FALSE to
 * MeViewModel's success LiveData, the stream that receives TRUE on success.
 */
package app.handler;

import com.ralsatia.library_base.base.LoadingBean;
import com.ralsatia.qz.ui.me.MeViewModel;

public final class MeCacheErrorCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MeViewModel viewModel;

    public MeCacheErrorCallback(MeViewModel meViewModel) {
        super(1);
        this.viewModel = meViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null exception throws here before the view model is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Exception) obj, "it");
        this.viewModel.getLoading().postValue(new LoadingBean(false, null, false, 6, null));
        MeViewModel meViewModel = this.viewModel;
        Boolean bool = Boolean.FALSE;
        meViewModel.getSuccessLiveData().postValue(bool);
        return kotlin.Unit.INSTANCE;
    }
}

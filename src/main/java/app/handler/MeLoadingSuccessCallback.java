/*
 * Success path for a String result that ignores the string. Loading ends and TRUE is posted to the
 * update LiveData; MeLoadingErrorCallback posts FALSE on the same stream.
 */
package app.handler;

import com.ralsatia.library_base.base.LoadingBean;
import com.ralsatia.qz.ui.me.MeViewModel;

public final class MeLoadingSuccessCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MeViewModel viewModel;

    public MeLoadingSuccessCallback(MeViewModel meViewModel) {
        super(1);
        this.viewModel = meViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The cast still throws if the result is not a String.
        String str = (String) obj;
        this.viewModel.getLoading().postValue(new LoadingBean(false, null, false, 6, null));
        MeViewModel meViewModel = this.viewModel;
        meViewModel.getUpdateLiveData().postValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}

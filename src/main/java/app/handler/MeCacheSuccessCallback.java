/*
 * Success path for a request whose result is a String. The string is not used; loading ends and
 * TRUE is posted to MeViewModel's success LiveData.
 */
package app.handler;

import com.ralsatia.library_base.base.LoadingBean;
import com.ralsatia.qz.ui.me.MeViewModel;

public final class MeCacheSuccessCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MeViewModel viewModel;

    public MeCacheSuccessCallback(MeViewModel meViewModel) {
        super(1);
        this.viewModel = meViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The cast still throws ClassCastException if a result of another type arrives.
        String str = (String) obj;
        this.viewModel.getLoading().postValue(new LoadingBean(false, null, false, 6, null));
        MeViewModel meViewModel = this.viewModel;
        meViewModel.getSuccessLiveData().postValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}

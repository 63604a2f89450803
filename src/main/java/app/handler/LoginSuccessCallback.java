/*
 * On a successful login, saves the received TokenBean through MyApp, ends loading and posts TRUE
 * to MeViewModel's status LiveData.
 */
package app.handler;

import com.ralsatia.library_base.base.LoadingBean;
import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.TokenBean;
import com.ralsatia.qz.ui.me.MeViewModel;

public final class LoginSuccessCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MeViewModel viewModel;

    public LoginSuccessCallback(MeViewModel meViewModel) {
        super(1);
        this.viewModel = meViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The token is stored before the status is posted, so anything reacting to TRUE can
        // already read it from MyApp.
        MyApp.setToken((TokenBean) obj);
        this.viewModel.getLoading().postValue(new LoadingBean(false, null, false, 6, null));
        MeViewModel meViewModel = this.viewModel;
        meViewModel.getStatusLiveData().postValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}

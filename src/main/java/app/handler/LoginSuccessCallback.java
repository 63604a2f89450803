package app.handler;

import com.ralsatia.library_base.base.LoadingBean;
import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.TokenBean;
import com.ralsatia.qz.ui.me.MeViewModel;

public final class LoginSuccessCallback extends o.s.c.k_2 implements o.s.b.l_2 {
    public final MeViewModel viewModel;

    public LoginSuccessCallback(MeViewModel meViewModel) {
        super(1);
        this.viewModel = meViewModel;
    }

    @Override // o.s.b.l_2
    public Object invoke(Object obj) {
        // The token is stored before loading clears and statusLiveData turns true.
        MyApp.setToken((TokenBean) obj);
        this.viewModel.getLoading().i(new LoadingBean(false, null, false, 6, null));
        MeViewModel meViewModel = this.viewModel;
        meViewModel.getStatusLiveData().i(Boolean.TRUE);
        return o.l_2.a;
    }
}

package app.handler;

import com.ralsatia.library_base.base.LoadingBean;
import com.ralsatia.qz.ui.me.MeViewModel;

/**
 * Clears loading, then posts false to statusLiveData, mirroring LoginSuccessCallback. The
 * exception is dropped.
 */
public final class LoginErrorCallback extends o.s.c.k_2 implements o.s.b.l_2 {
    public final MeViewModel viewModel;

    public LoginErrorCallback(MeViewModel meViewModel) {
        super(1);
        this.viewModel = meViewModel;
    }

    @Override // o.s.b.l_2
    public Object invoke(Object obj) {
        o.s.c.j.e((Exception) obj, "it");
        this.viewModel.getLoading().i(new LoadingBean(false, null, false, 6, null));
        MeViewModel meViewModel = this.viewModel;
        Boolean bool = Boolean.FALSE;
        meViewModel.getStatusLiveData().i(bool);
        return o.l_2.a;
    }
}

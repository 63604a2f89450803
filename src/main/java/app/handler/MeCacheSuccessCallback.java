package app.handler;

import com.ralsatia.library_base.base.LoadingBean;
import com.ralsatia.qz.ui.me.MeViewModel;

/**
 * Clears loading, then posts true to successLiveData. The string result is ignored.
 */
public final class MeCacheSuccessCallback extends o.s.c.k_2 implements o.s.b.l_2 {
    public final MeViewModel viewModel;

    public MeCacheSuccessCallback(MeViewModel meViewModel) {
        super(1);
        this.viewModel = meViewModel;
    }

    @Override // o.s.b.l_2
    public Object invoke(Object obj) {
        String str = (String) obj;
        this.viewModel.getLoading().i(new LoadingBean(false, null, false, 6, null));
        MeViewModel meViewModel = this.viewModel;
        meViewModel.getSuccessLiveData().i(Boolean.TRUE);
        return o.l_2.a;
    }
}

package app.handler;

import com.ralsatia.library_base.base.LoadingBean;
import com.ralsatia.qz.ui.me.MeViewModel;

/**
 * On error only the loading state clears. Unlike its sibling handlers, it posts no result.
 */
public final class MeLoadingFailCallback extends o.s.c.k_2 implements o.s.b.l_2 {
    public final MeViewModel viewModel;

    public MeLoadingFailCallback(MeViewModel meViewModel) {
        super(1);
        this.viewModel = meViewModel;
    }

    @Override // o.s.b.l_2
    public Object invoke(Object obj) {
        o.s.c.j.e((Exception) obj, "it");
        this.viewModel.getLoading().i(new LoadingBean(false, null, false, 6, null));
        return o.l_2.a;
    }
}

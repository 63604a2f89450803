package app.handler;

import com.ralsatia.library_base.base.LoadingBean;
import com.ralsatia.qz.ui.me.MeViewModel;

import java.util.List;

public final class GroupListCallback extends o.s.c.k_2 implements o.s.b.l_2 {
    public final MeViewModel viewModel;

    public GroupListCallback(MeViewModel meViewModel) {
        super(1);
        this.viewModel = meViewModel;
    }

    @Override // o.s.b.l_2
    public Object invoke(Object obj) {
        List list = (List) obj;
        this.viewModel.getLoading().i(new LoadingBean(false, null, false, 6, null));
        MeViewModel meViewModel = this.viewModel;
        // The value of sendLiveData is itself the target. The list, which may be empty, is posted
        // after loading clears.
        m.q.n_2 value = (m.q.n_2) meViewModel.sendLiveData.getValue();
        value.i(list);
        return o.l_2.a;
    }
}

/*
 * Receives a list result for MeViewModel, ends its loading state and hands the list to the view
 * model's send LiveData.
 */
package app.handler;

import com.ralsatia.library_base.base.LoadingBean;
import com.ralsatia.qz.ui.me.MeViewModel;

import java.util.List;

public final class GroupListCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MeViewModel viewModel;

    public GroupListCallback(MeViewModel meViewModel) {
        super(1);
        this.viewModel = meViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        List list = (List) obj;
        // postValue lets this callback run off the main thread. The list is forwarded as received,
        // including null or empty.
        this.viewModel.getLoading().postValue(new LoadingBean(false, null, false, 6, null));
        MeViewModel meViewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData value = meViewModel.getSendLiveData();
        value.postValue(list);
        return kotlin.Unit.INSTANCE;
    }
}

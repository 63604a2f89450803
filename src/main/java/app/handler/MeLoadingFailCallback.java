/*
 * Failure handler that only ends MeViewModel's loading state. No result LiveData is posted, so
 * observers see the failure only as loading ending.
 */
package app.handler;

import com.ralsatia.library_base.base.LoadingBean;
import com.ralsatia.qz.ui.me.MeViewModel;

public final class MeLoadingFailCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MeViewModel viewModel;

    public MeLoadingFailCallback(MeViewModel meViewModel) {
        super(1);
        this.viewModel = meViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null exception throws before loading is cleared, which leaves it in place.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Exception) obj, "it");
        this.viewModel.getLoading().postValue(new LoadingBean(false, null, false, 6, null));
        return kotlin.Unit.INSTANCE;
    }
}

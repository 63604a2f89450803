/*
 * Error callback for the system/info request that posts true to the view model's load-failed flag;
 * the exception itself is not inspected.
 */
package app.splash;

import com.ralsatia.qz.ui.splash.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SystemInfoErrorHandler extends Lambda implements Function1 {
    public final SplashViewModel viewModel;

    public SystemInfoErrorHandler(SplashViewModel splashViewModel) {
        super(1);
        this.viewModel = splashViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Exception) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Exception exc) {
        this.viewModel.getLoadFailed().postValue(Boolean.TRUE);
    }
}

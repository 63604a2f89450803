/*
 * Callback that hands a loaded list to the view model. extraLiveData holds a MutableLiveData, and
 * the list is posted to it, so observers receive the list on the main thread whichever thread runs
 * the callback.
 */
package app.video.detail.ui;

import com.ralsatia.qz.ui.video_detail.VideoViewModel;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final public class ListLoadedAction extends Lambda implements Function1 {
    public final VideoViewModel viewModel;

    public ListLoadedAction(VideoViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object result) {
        // Passes the loaded list, possibly null, to postValue on the MutableLiveData held by extraLiveData.
        List list = (List) result;
        ((MutableLiveData) viewModel.extraLiveData.getValue()).postValue(list);
        return Unit.INSTANCE;
    }
}

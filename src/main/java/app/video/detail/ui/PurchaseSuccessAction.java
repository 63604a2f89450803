/*
 * After a successful purchase, asks the view model to reload the video detail and then shows a
 * short success tip.
 */
package app.video.detail.ui;

import com.kongzue.dialogx.dialogs.PopTip;

import com.ralsatia.qz.ui.video_detail.VideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final public class PurchaseSuccessAction extends Lambda implements Function1 {
    public final VideoViewModel viewModel;

    public PurchaseSuccessAction(VideoViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object result) {
        this.viewModel.reloadDetail();
        PopTip.show("购买成功");
        return Unit.INSTANCE;
    }
}

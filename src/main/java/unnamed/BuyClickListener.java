/*
 * Handles the two purchase buttons of the pay dialog on the video detail screen. Mode 0 buys the
 * video through a "movie/doBuy" request, and mode 1 spends a ticket through the view model's
 * useTicket. Both reach the activity and its videoId through the PayDialogBinder in holder, and
 * both use the same debounce stamp check. Both then close the optional CustomDialog right after
 * issuing the action.
 */
package unnamed;

import android.view.View;

import app.net.ApiClient;
import app.video.detail.ui.IgnoreErrorAction;
import app.video.detail.ui.PayDialogBinder;
import app.video.detail.ui.PurchaseSuccessAction;
import com.kongzue.dialogx.dialogs.CustomDialog;

import com.ralsatia.qz.ui.video_detail.VideoDetailActivity;
import com.ralsatia.qz.ui.video_detail.VideoViewModel;

import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Debounced click handler: clicks within 1500 ms of the previous one are ignored.
public final class BuyClickListener implements View.OnClickListener {
    /**
     * Selects buy (0) or ticket (1); any other value throws in onClick.
     */
    public final int mode;
    public final Object timer;
    public final Object holder;
    /**
     * Dialog to close after an accepted tap; it may be null, in which case the action still runs
     * and nothing is dismissed.
     */
    public final Object dismissible;

    public BuyClickListener(int mode, Object timer, Object holder, Object dismissible) {
        this.mode = mode;
        this.timer = timer;
        this.holder = holder;
        this.dismissible = dismissible;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                long now = System.currentTimeMillis();
                Ref.LongRef lastClick = (Ref.LongRef) this.timer;
                // The timestamp is updated on every tap, accepted or not: a tap 1000 ms after the
                // last one is dropped and also pushes the next allowed tap 1500 ms past itself.
                long elapsed = now - lastClick.element;
                lastClick.element = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    VideoDetailActivity activity = ((PayDialogBinder) this.holder).activity;
                    VideoViewModel model = activity.getViewModel();
                    String videoId = activity.videoId;
                    // These checks throw if the view model or videoId is null, before any request
                    // is built.
                    Objects.requireNonNull(model);
                    Intrinsics.checkNotNullParameter(videoId, "id");
                    ApiClient.Companion api = ApiClient.Companion;
                    // The request parameters carry only the video id, under the key "id".
                    HashMap params = new HashMap<>();
                    params.put("id", videoId);
                    // The response is read as a String, with a PurchaseSuccessAction bound to this
                    // view model as the success callback and IgnoreErrorAction.INSTANCE as the
                    // error callback.
                    ApiClient.Companion.request(api, "movie/doBuy", String.class,
                            params, new PurchaseSuccessAction(model), IgnoreErrorAction.INSTANCE, false, false,
                            null, false, 480);
                    // The dialog is dismissed straight after the request call returns, without
                    // waiting on either callback.
                    CustomDialog popup = (CustomDialog) this.dismissible;
                    if (popup != null) {
                        popup.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                long now = System.currentTimeMillis();
                Ref.LongRef lastClick = (Ref.LongRef) this.timer;
                long elapsed = now - lastClick.element;
                lastClick.element = System.currentTimeMillis();
                if (elapsed >= 1500) {
                    VideoDetailActivity activity = ((PayDialogBinder) this.holder).activity;
                    // Spending a ticket is left entirely to the view model, which is given the
                    // same videoId; no parameters are built here.
                    activity.getViewModel().useTicket(activity.videoId);
                    CustomDialog popup = (CustomDialog) this.dismissible;
                    if (popup != null) {
                        popup.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // Any mode other than 0 or 1 throws a NullPointerException.
                throw null;
            }
        }
    }
}

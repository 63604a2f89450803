/*
 * Saves the account voucher image when IDcardActivity's save button is tapped. After a 1500 ms
 * debounce on a shared timestamp, it does nothing unless the activity has user info. Otherwise it
 * renders the image view to a bitmap, stores it as AccountVoucher and shows a tip. This runs at
 * once when both storage permissions are already granted, and otherwise only after an
 * RxPermissions request reports its result.
 */
package com.ralsatia.qz.ui.me;

import android.view.View;

import app.handler.BooleanConsumerCallback;
import app.kit.common.core.util.GlideUtils;
import com.kongzue.dialogx.dialogs.PopTip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SaveClickListener implements View.OnClickListener {

    public final Ref.LongRef clickRef;
    public final IDcardActivity activity;

    @Override
    public final void onClick(View it) {
        long currentTimeMillis = System.currentTimeMillis();
        Ref.LongRef lastClick = clickRef;
        long elapsed = currentTimeMillis - lastClick.element;
        // The stamp is set before the check, so a stream of taps under 1500 ms apart is ignored
        // after the first.
        lastClick.element = System.currentTimeMillis();
        // ignore clicks within 1500 ms of the previous one
        if (elapsed < 1500) {
            return;
        }
        IDcardActivity owner = activity;
        if (owner.userInfo != null) {
            // saves the voucher image once storage permission is granted
            final class SaveCallback extends Lambda implements Function1 {
                SaveCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    // RxPermissions reports true only when every requested permission was granted;
                    // false shows the no-permission tip and saves nothing.
                    if (((Boolean) obj).booleanValue()) {
                        // The bitmap comes from the image view as it is drawn now, so it holds
                        // whatever Glide has loaded by this point.
                        GlideUtils.saveBitmap(activity, GlideUtils.viewToBitmap(activity.getBinding().iv), "AccountVoucher");
                        PopTip.show("保存成功");
                    } else {
                        PopTip.show("没有权限");
                    }
                    return Unit.INSTANCE;
                }
            }
            SaveCallback callback = new SaveCallback();

            if (owner.getPermissions().isGranted("android.permission.READ_EXTERNAL_STORAGE") && owner.getPermissions().isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                // When both permissions are already granted, the system prompt is skipped and the
                // same save path runs with true.
                callback.invoke(true);
            } else {
                owner.getPermissions().request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new BooleanConsumerCallback<>(callback));
            }
        }
    }

    public SaveClickListener(Ref.LongRef lastClick, IDcardActivity activity2) {
        super();
        clickRef = lastClick;
        activity = activity2;
    }
}

/*
 * Click handler in an app-store dialog. After a 1.5 s debounce, it starts AppStoreActivity from
 * the dialog's activity and dismisses the popup. The shared LongRef holds the debounce time.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;

import com.ralsatia.qz.ui.MainActivity;
import com.ralsatia.qz.ui.me.AppStoreActivity;

import kotlin.jvm.internal.Ref;

public final class AppStoreClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;

    public final MainActivity.AppStoreDialogBinder appStoreDialog;

    public final CustomDialog popup;

    public AppStoreClickListener(Ref.LongRef lastClickTime, MainActivity.AppStoreDialogBinder appStoreDialog, CustomDialog popup) {
        this.lastClickTime = lastClickTime;
        this.appStoreDialog = appStoreDialog;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        Ref.LongRef lastClick = this.lastClickTime;
        long elapsed = currentTimeMillis - lastClick.element;
        // The stamp is written even for rejected taps, so steady tapping faster than every 1.5 s
        // never gets through.
        lastClick.element = System.currentTimeMillis();
        // Ignore clicks that come within 1.5 s of the previous one.
        if (elapsed < 1500) {
            return;
        }
        Context context = this.appStoreDialog.activity;
        // The context is an activity, so no new-task flag is needed to start another activity.
        context.startActivity(new Intent(context, AppStoreActivity.class));
        // The popup is dismissed only after startActivity returns without throwing.
        this.popup.dismiss();
    }
}

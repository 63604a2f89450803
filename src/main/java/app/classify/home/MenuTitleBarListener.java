package app.classify.home;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;

import com.ralsatia.library_base.widget.layout.titlebar.OnTitleBarListener;

/**
 * Title bar handler for the filter dialog. Only the right button does anything, and it dismisses
 * the dialog. Left and title taps are ignored.
 */
public final class MenuTitleBarListener implements OnTitleBarListener {
    public final CustomDialog $dialog;

    public MenuTitleBarListener(CustomDialog dialog) {
        this.$dialog = dialog;
    }

    @Override // com.ralsatia.library_base.widget.layout.titlebar.OnTitleBarListener
    public void onLeftClick(View view) {
    }

    @Override // com.ralsatia.library_base.widget.layout.titlebar.OnTitleBarListener
    public void onRightClick(View view) {
        this.$dialog.dismiss();
    }

    @Override // com.ralsatia.library_base.widget.layout.titlebar.OnTitleBarListener
    public void onTitleClick(View view) {
    }
}

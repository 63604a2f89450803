package app.classify.home;

import android.view.View;

import b.o.a.b.l_2;

import com.ralsatia.library_base.widget.layout.titlebar.OnTitleBarListener;

/**
 * Title bar handler for the filter dialog. Only the right button does anything, and it calls r()
 * on the dialog. Left and title taps are ignored.
 */
public final class MenuTitleBarListener implements OnTitleBarListener {
    public final l_2 $dialog;

    public MenuTitleBarListener(l_2 dialog) {
        this.$dialog = dialog;
    }

    @Override // com.ralsatia.library_base.widget.layout.titlebar.OnTitleBarListener
    public void onLeftClick(View view) {
    }

    @Override // com.ralsatia.library_base.widget.layout.titlebar.OnTitleBarListener
    public void onRightClick(View view) {
        this.$dialog.r();
    }

    @Override // com.ralsatia.library_base.widget.layout.titlebar.OnTitleBarListener
    public void onTitleClick(View view) {
    }
}

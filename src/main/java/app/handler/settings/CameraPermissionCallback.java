package app.handler.settings;

import android.content.Intent;

import b.o.a.b.d0;

import com.ralsatia.qz.ui.me.settings.FindActivity$ScanDialog$OptionClick;
import com.ralsatia.qz.ui.me.settings.ScanActivity;

import o.s.c.j;

/**
 * 相机权限结果：已授权则打开扫码界面
 * @see FindActivity$ScanDialog$OptionClick
 */
public final class CameraPermissionCallback<T> implements n.a.a.d.b_2 {

    public final FindActivity$ScanDialog$OptionClick host;

    public CameraPermissionCallback(FindActivity$ScanDialog$OptionClick host) {
        this.host = host;
    }

    @Override
    public final void a(Object t) {
        Boolean it = (Boolean) t;
        j.d(it, "it");
        if (it) {
            // The scan result comes back through onActivityResult with request code 10030.
            host.this$0.val$f.startActivityForResult(
                    new Intent(host.this$0.val$f.getContext(), ScanActivity.class),
                    10030);
        } else {
            // A denial only shows a toast and does not ask for the permission again.
            d0.s("没有相机权限");
        }
    }

}

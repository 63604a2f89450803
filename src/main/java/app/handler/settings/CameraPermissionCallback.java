/*
 * Receives the camera-permission result as a Boolean. When the permission is granted it starts
 * ScanActivity from FindActivity for a result with request code 10030. Otherwise it shows a tip
 * saying there is no camera permission.
 */
package app.handler.settings;

import android.content.Intent;

import com.kongzue.dialogx.dialogs.PopTip;

import com.ralsatia.qz.ui.me.settings.FindActivity;
import com.ralsatia.qz.ui.me.settings.ScanActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 相机权限结果：已授权则打开扫码界面
 * @see FindActivity
 */
public final class CameraPermissionCallback implements io.reactivex.rxjava3.functions.Consumer {

    public final FindActivity host;

    public CameraPermissionCallback(FindActivity host) {
        this.host = host;
    }

    @Override
    public final void accept(Object t) {
        Boolean it = (Boolean) t;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it) {
            host.startActivityForResult(
                    new Intent(host.getContext(), ScanActivity.class),
                    10030);
        } else {
            PopTip.show("没有相机权限");
        }
    }

}

package app.handler.settings;

import android.os.Build;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ralsatia.qz.ui.me.settings.FindActivity;
import com.ralsatia.qz.ui.me.settings.FindActivity$ScanDialog$OptionClick;

import java.util.List;
import java.util.Objects;

import k.a.g0;
import k.a.m0;
import k.a.z;

import o.s.c.j;

/**
 * 相册选图回调：取得图片路径后在后台协程中处理
 * @see FindActivity$ScanDialog$OptionClick
 */
public final class AlbumResultCallback implements OnResultCallbackListener<LocalMedia> {

    public final FindActivity$ScanDialog$OptionClick host;

    public AlbumResultCallback(FindActivity$ScanDialog$OptionClick host) {
        this.host = host;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // A null or empty result is ignored, and only the first picked item is used.
        if (result != null && !result.isEmpty()) {
            FindActivity activity = host.this$0.val$f;
            LocalMedia local = (LocalMedia) result.get(0);
            // Logged so the chosen path source (path or realPath) can be traced per device.
            int sdk = Build.VERSION.SDK_INT;
            String str = "Build.VERSION.SDK_INT:" + sdk;
            j.e(str, "msg");
            b.r.a.e.a(str);
            // Android 9 及以下使用 path，更高版本使用 realPath
            String path = sdk <= 28 ? local.getPath() : local.getRealPath();
            j.d(path, "if(DeviceUtil.lessAndroi…h else result[0].realPath");
            // Throws NullPointerException here if the host activity reference is null, before any
            // work starts.
            Objects.requireNonNull(activity);
            z dispatcher = m0.b;
            o.p.f context = dispatcher;
            PickedImageTask block = new PickedImageTask(activity, path, null);
            j.e(context, "context");
            z fallback = m0.a;
            if (context != fallback) {
                if (dispatcher.get(o.p.e.a.a) == null) {
                    context = dispatcher.plus(fallback);
                }
            }
            k.a.b_2 coroutine = new g0(context, true);
            coroutine.X(1, coroutine, block);
        }
    }

}

/*
 * Handles the picture-selector result for FindActivity. It takes the first picked image and
 * chooses its file path by Android version, then launches a GlobalScope coroutine on the IO
 * dispatcher that passes the path and the activity to decodeQrPhoto. Cancelling the selector does
 * nothing.
 */
package app.handler.settings;

import android.os.Build;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ralsatia.qz.ui.me.settings.FindActivity;

import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.jvm.internal.Intrinsics;

/**
 * 相册选图回调：取得图片路径后在后台协程中处理
 * @see FindActivity
 */
public final class AlbumResultCallback implements OnResultCallbackListener<LocalMedia> {

    public final FindActivity host;

    public AlbumResultCallback(FindActivity host) {
        this.host = host;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // A null or empty result is ignored, and only the first entry is used even when several
        // images were chosen.
        if (result != null && !result.isEmpty()) {
            FindActivity activity = host;
            LocalMedia local = (LocalMedia) result.get(0);
            int sdk = Build.VERSION.SDK_INT;
            String str = "Build.VERSION.SDK_INT:" + sdk;
            Intrinsics.checkNotNullParameter(str, "msg");
            com.orhanobut.logger.Logger.d(str);
            // Android 9 及以下使用 path，更高版本使用 realPath
            String path = sdk <= 28 ? local.getPath() : local.getRealPath();
            // A null path throws here, before any coroutine starts.
            Intrinsics.checkNotNullExpressionValue(path, "if(DeviceUtil.lessAndroi…h else result[0].realPath");
            Objects.requireNonNull(activity);
            // GlobalScope is not bound to the activity's lifecycle, so the decode is not cancelled
            // when the activity is destroyed.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> QrDecodeCoroutineKt.decodeQrPhoto(activity, path, continuation));
        }
    }

}

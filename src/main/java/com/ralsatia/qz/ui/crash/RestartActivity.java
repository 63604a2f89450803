/*
 * Relaunches the app from SplashActivity. onCreate opens the splash screen, closes itself and
 * shows a short PopTip notice, while restart starts SplashActivity directly from any context.
 */
package com.ralsatia.qz.ui.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialogx.dialogs.PopTip;

import com.ralsatia.qz.ui.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RestartActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intrinsics.checkNotNullParameter(this, "context");
        startActivity(new Intent(this, SplashActivity.class));
        // Finishing removes this activity, so going back from the splash screen does not return to
        // it.
        finish();
        PopTip.show("应用出了点小意外，正在重新启动");
    }

    public static final void restart(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The Intent targets SplashActivity rather than this class, so no notice is shown on this
        // path.
        Intent intent = new Intent(context, SplashActivity.class);
        if (!(context instanceof Activity)) {
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity
            // from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

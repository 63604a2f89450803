/*
 * Submits the single field of ModifyInfoActivity, debounced at 1.5 seconds. In type "1" it hands
 * the text to MeViewModel.updateInfo under "nickname". Otherwise it posts a loading state itself
 * and sends the text as "code" to "user/bindParent", with callbacks bound to the view model.
 */
package com.ralsatia.qz.ui.me.settings;

import android.view.View;

import app.handler.MeLoadingErrorCallback;
import app.handler.MeLoadingSuccessCallback;
import app.net.ApiClient;

import com.ralsatia.library_base.base.LoadingBean;
import com.ralsatia.qz.databinding.ActivityModifyInfoBinding;
import com.ralsatia.qz.ui.me.MeViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SubmitClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClick;
    public final ModifyInfoActivity activity;

    public SubmitClickListener(Ref.LongRef lastClick, ModifyInfoActivity modifyInfoActivity) {
        this.lastClick = lastClick;
        this.activity = modifyInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        Ref.LongRef lastClick = this.lastClick;
        long elapsed = now - lastClick.element;
        // The timestamp is refreshed even on ignored taps, so steady tapping faster than every 1.5
        // seconds keeps every tap after the first blocked.
        lastClick.element = System.currentTimeMillis();
        // ignore repeated taps within 1.5 seconds
        if (elapsed < 1500) {
            return;
        }
        if (Intrinsics.areEqual(this.activity.type, "1")) {
            this.activity.getMeViewModel().updateInfo("nickname", String.valueOf(((ActivityModifyInfoBinding) this.activity.getBinding()).et.getText()));
        } else {
            MeViewModel model = this.activity.getMeViewModel();
            String code = String.valueOf(((ActivityModifyInfoBinding) this.activity.getBinding()).et.getText());
            // Loading is posted before the request starts. postValue is also allowed off the main
            // thread.
            model.getLoading().postValue(new LoadingBean(true, null, false, 6, null));
            HashMap<String, Object> params = new HashMap<>();
            params.put("code", code);
            // The callbacks receive the view model, not the activity, so the bind result is routed
            // through MeViewModel.
            ApiClient.Companion.request(ApiClient.companion, "user/bindParent", String.class, params,
                    new MeLoadingSuccessCallback(model), new MeLoadingErrorCallback(model), false, false, null, false, 480);
        }
    }

}

/*
 * initView alone configures this screen. It shows the support address, copies it to the clipboard
 * on tap, and opens ChatActivity from the online button. initData does nothing.
 */
package com.ralsatia.qz.ui.appointment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.util.links.AppConstants;

import com.kongzue.dialogx.dialogs.PopTip;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.databinding.ActivityRzBinding;
import com.ralsatia.qz.ui.chat.ChatActivity;

/**
 * Certification: the official e-mail (copied on tap) and the online service.
 */
public final class RzActivity extends BaseActivity<ActivityRzBinding> {

    @Override
    public void initView() {
        // The address comes from AppConstants, so the text shown and the text copied are always
        // the same.
        getBinding().tvTips.setText("官方邮箱：" + AppConstants.supportEmail);
        getBinding().btnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The address serves as both the clip's label and its text.
                clipboard.setPrimaryClip(ClipData.newPlainText(AppConstants.supportEmail, AppConstants.supportEmail));
                PopTip.show("复制成功,快去联系小官吧!");
            }
        });
        getBinding().btnOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RzActivity stays underneath, so returning from chat comes back here.
                ChatActivity.start(RzActivity.this);
            }
        });
    }

    @Override
    public void initData() {
    }
}

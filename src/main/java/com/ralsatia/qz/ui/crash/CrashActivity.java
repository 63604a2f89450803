/*
 * initView turns the throwable into stack-trace text once and keeps it in stackTrace. The share
 * button sends that text later. initData wires the other two buttons: one shows or hides the
 * details view, the other restarts through RestartActivity and finishes this screen.
 */
package com.ralsatia.qz.ui.crash;

import android.content.Intent;
import android.view.View;

import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.databinding.ActivityCrashBinding;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Shows the throwable passed in extra "other", with buttons to restart, share the trace and
 * show or hide its details.
 */
public final class CrashActivity extends BaseActivity<ActivityCrashBinding> {
    /**
     * Starts empty, so with no throwable passed the details view and the share text are empty
     * rather than null.
     */
    public String stackTrace = "";

    @Override
    public void initView() {
        // If the extra is absent, nothing in this block runs and the title and message views keep
        // their layout text.
        Throwable throwable = (Throwable) getSerializable("other");
        if (throwable != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            // Closing flushes the PrintWriter, so the StringWriter holds the whole trace before it
            // is read.
            printWriter.close();
            this.stackTrace = stringWriter.toString();
            getBinding().tvCrashTitle.setText(throwable.getClass().getSimpleName());
            // A throwable without a message shows the text "null".
            getBinding().tvCrashMessage.setText(String.valueOf(throwable.getMessage()));
        }
        getBinding().tvCrashInfo.setText(this.stackTrace);
    }

    @Override
    public void initData() {
        getBinding().ivCrashInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View info = getBinding().llCrashInfo;
                // Flips between VISIBLE and GONE; a view that is INVISIBLE counts as not visible
                // and becomes VISIBLE.
                info.setVisibility(info.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        getBinding().ivCrashShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Sends the full trace as plain text through the system share chooser.
                intent.putExtra(Intent.EXTRA_TEXT, stackTrace);
                startActivity(Intent.createChooser(intent, "分享错误信息"));
            }
        });
        getBinding().ivCrashRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RestartActivity.restart(CrashActivity.this);
                // Finishing after the restart call keeps the crash screen off the back stack.
                finish();
            }
        });
    }
}

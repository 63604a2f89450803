/*
 * Click handler for the splash ad timer label that leaves the splash screen only when the label
 * shows the enter text.
 */
package app.splash;

import android.view.View;
import android.widget.TextView;

import com.ralsatia.qz.ui.splash.SplashActivity;

import java.util.Objects;

public final class SkipClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SkipClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        // Any other text, such as a countdown number, makes the click do nothing.
        TextView textView = this.activity.getBinding().tvAdTime;
        // Only leave the splash once the countdown label shows the enter text.
        if (Objects.equals(textView.getText(), "进入")) {
            this.activity.enterMain();
        }
    }
}

/*
 * Binds the update dialog's view: a version label prefixed with v, the version description, a
 * close button shown unless closeHidden is set, and account and update buttons. Each button gets
 * its own click timestamp starting at 0, so clicks on one button never count against another, and
 * the account button opens the ID card screen through DebouncedClickListener.
 */
package app.splash;

import android.view.View;
import android.widget.TextView;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.SystemInfoBean;
import com.ralsatia.qz.ui.splash.SplashActivity;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import kotlin.jvm.internal.Ref;
import unnamed.SplashClickListener;

public final class UpdateDialogHolder extends OnBindView {
    public final SplashActivity activity;
    public final SystemInfoBean info;
    public final boolean closeHidden;

    public UpdateDialogHolder(SplashActivity splashActivity, SystemInfoBean systemInfoBean, boolean z, int i) {
        super(i);
        this.activity = splashActivity;
        this.info = systemInfoBean;
        this.closeHidden = z;
    }

    @Override
    public void onBind(Object obj, View view) {
        CustomDialog dialog = (CustomDialog) obj;
        View findViewById = view.findViewById(R.id.tvVersion);
        ((TextView) findViewById).setText("v" + this.info.version);
        View findViewById2 = view.findViewById(R.id.tvContent);
        ((TextView) findViewById2).setText(this.info.version_description);
        TextView textView = (TextView) view.findViewById(R.id.tvClose);
        // With closeHidden true the close button is GONE, so it takes no space and cannot be
        // tapped.
        textView.setVisibility(this.closeHidden ? View.GONE : View.VISIBLE);
        Ref.LongRef closeClickTime = new Ref.LongRef();
        closeClickTime.element = 0L;
        textView.setOnClickListener(new SplashClickListener(0, closeClickTime, this, dialog));
        View findViewById4 = view.findViewById(R.id.btnAccount);
        Ref.LongRef accountClickTime = new Ref.LongRef();
        // Starting at 0 makes the first account click differ from the current time by far more
        // than 1500 ms, so it always opens the screen.
        accountClickTime.element = 0L;
        findViewById4.setOnClickListener(new DebouncedClickListener(accountClickTime, this));
        View findViewById5 = view.findViewById(R.id.btnUpdate);
        Ref.LongRef updateClickTime = new Ref.LongRef();
        updateClickTime.element = 0L;
        findViewById5.setOnClickListener(new SplashClickListener(1, updateClickTime, this, dialog));
    }
}

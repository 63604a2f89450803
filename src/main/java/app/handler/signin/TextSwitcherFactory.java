/*
 * Creates the child views that a ViewSwitcher flips between, using the SignInActivity as the
 * context for each view and as the source of its colour resource.
 */
package app.handler.signin;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.ui.me.sign_in.SignInActivity;

import java.util.List;

/**
 * 文字切换器的视图工厂：白色 13sp、左侧垂直居中的文本
 */
public final class TextSwitcherFactory implements ViewSwitcher.ViewFactory {

    public final List items;

    public final SignInActivity owner;

    public TextSwitcherFactory(List items, SignInActivity owner) {
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final View makeView() {
        // ViewSwitcher calls makeView once for each of its two children when the factory is set,
        // so each call must return a new view.
        TextView t = new TextView(owner);
        // A plain float passed to setTextSize is read in sp units.
        t.setTextSize(13.0f);
        t.setTextColor(owner.getResources().getColor(R.color.white));
        t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        return t;
    }

}

/*
 * Builds the TextViews that a TextSwitcher alternates between: 13 sp hint-colored text,
 * left-aligned and vertically centered, created with the switcher's own context.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ralsatia.daxiang.saohuo.R;

public final class TextSwitcherViewFactory implements ViewSwitcher.ViewFactory {
    public final TextSwitcher switcher;

    public TextSwitcherViewFactory(TextSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public final View makeView() {
        TextView view = new TextView(this.switcher.getContext());
        view.setTextSize(13.0F);
        Context context = this.switcher.getContext();
        view.setTextColor(context.getResources().getColor(R.color.text_edit_hint_color));
        view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        return view;
    }
}

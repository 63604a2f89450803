/*
 * Holds the page-state logic behind PageStateView: each method fetches the implementer's
 * StatusLayout and shows or hides it, with an animation or icon, a hint and a retry listener. The
 * error and layout variants all end in showEmpty, and the resource variants first turn ids into a
 * drawable and a text.
 */
package base.action;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.layout.status.StatusLayout;

public final class PageStateHelper {

    public static void showLoading(PageStateView view, int rawRes) {
        StatusLayout layout = view.getStatusLayout();
        layout.show();
        layout.setAnimResource(rawRes);
        // Clears the hint and the retry listener so that text or a retry action left by an earlier
        // empty or error state does not linger over the loading animation.
        layout.setHint("");
        layout.setOnRetryListener(null);
    }

    public static void showComplete(PageStateView view) {
        StatusLayout layout = view.getStatusLayout();
        // Hides only while showing, so calling it when the layout is already hidden does nothing.
        if (layout.isShow()) {
            layout.hide();
        }
    }

    public static void hideLoading(PageStateView view) {
        showComplete(view);
    }

    public static void showError(PageStateView view, View.OnClickListener onClickListener) {
        showEmpty(view, view.getStatusLayout().getContext().getDrawable(R.drawable.status_error_ic), "加载失败，点击重试", onClickListener);
    }

    public static void showEmpty(PageStateView view, Drawable drawable, CharSequence hint, View.OnClickListener onClickListener) {
        StatusLayout layout = view.getStatusLayout();
        layout.show();
        layout.setIcon(drawable);
        layout.setHint(hint);
        layout.setOnRetryListener(onClickListener);
    }

    public static void showEmptyRes(PageStateView view, int drawableRes, int hintRes, View.OnClickListener onClickListener) {
        StatusLayout layout = view.getStatusLayout();
        Context context = layout.getContext();
        // A resource id of 0 means no icon or no hint, and null is passed instead of looking the
        // resource up.
        showEmpty(view, drawableRes != 0 ? context.getDrawable(drawableRes) : null, hintRes != 0 ? context.getString(hintRes) : null, onClickListener);
    }

    public static void showLayout(PageStateView view, Drawable drawable, CharSequence hint, View.OnClickListener onClickListener) {
        showEmpty(view, drawable, hint, onClickListener);
    }

    public static void showLayoutRes(PageStateView view, int drawableRes, int hintRes, View.OnClickListener onClickListener) {
        showEmptyRes(view, drawableRes, hintRes, onClickListener);
    }

    public static void setStatusBarColor(PageStateView view, int color) {
        Context context = view.getStatusLayout().getContext();
        // Unwraps wrapper contexts until an Activity is found; a context chain without one leaves
        // the status bar unchanged.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setStatusBarColor(color);
        }
    }
}

/*
 * Mix-in for screens with a StatusLayout: implementers supply only getStatusLayout, and every
 * default method forwards to the PageStateHelper method of the same name with this view.
 */
package base.action;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ralsatia.library_base.widget.layout.status.StatusLayout;

public interface PageStateView {

    /**
     * Must return the layout that every state method acts on; it is fetched anew on each call, not
     * cached.
     */
    StatusLayout getStatusLayout();

    default void showLoading(int rawRes) {
        PageStateHelper.showLoading(this, rawRes);
    }

    default void showComplete() {
        PageStateHelper.showComplete(this);
    }

    default void hideLoading() {
        PageStateHelper.hideLoading(this);
    }

    /**
     * Shows the error icon and a fixed retry text through showEmpty, with the given listener as
     * the retry action.
     */
    default void showError(View.OnClickListener onClickListener) {
        PageStateHelper.showError(this, onClickListener);
    }

    default void showEmpty(Drawable drawable, CharSequence hint, View.OnClickListener onClickListener) {
        PageStateHelper.showEmpty(this, drawable, hint, onClickListener);
    }

    default void showEmptyRes(int drawableRes, int hintRes, View.OnClickListener onClickListener) {
        PageStateHelper.showEmptyRes(this, drawableRes, hintRes, onClickListener);
    }

    default void showLayout(Drawable drawable, CharSequence hint, View.OnClickListener onClickListener) {
        PageStateHelper.showLayout(this, drawable, hint, onClickListener);
    }

    default void showLayoutRes(int drawableRes, int hintRes, View.OnClickListener onClickListener) {
        PageStateHelper.showLayoutRes(this, drawableRes, hintRes, onClickListener);
    }

    default void setStatusBarColor(int color) {
        PageStateHelper.setStatusBarColor(this, color);
    }
}

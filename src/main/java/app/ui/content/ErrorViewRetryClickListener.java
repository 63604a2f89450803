/*
 * Retry action for the list's error view: after debouncing, it puts the view back into a loading
 * state, sets it as the adapter's empty view and asks the fragment to load again.
 */
package app.ui.content;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsatia.daxiang.saohuo.R;

import kotlin.jvm.internal.Ref;

public final class ErrorViewRetryClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;

    public final ContentFragment fragment;

    public final LottieAnimationView animationView;
    public final TextView statusText;
    public final View errorView;

    public ErrorViewRetryClickListener(Ref.LongRef lastClickTime, ContentFragment contentFragment, LottieAnimationView lottieAnimationView, TextView textView, View view) {
        // The LongRef is shared by reference, so listeners built with the same instance share one
        // debounce clock.
        this.lastClickTime = lastClickTime;
        this.fragment = contentFragment;
        this.animationView = lottieAnimationView;
        this.statusText = textView;
        this.errorView = view;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        Ref.LongRef lastClick = this.lastClickTime;
        long elapsed = currentTimeMillis - lastClick.element;
        // The time is stored even when the click is rejected, so each tap restarts the window.
        // Taps at 0, 1000 and 2000 ms pass only the first, because each later tap is 1000 ms after
        // the one stored before it.
        lastClick.element = System.currentTimeMillis();
        // Ignore clicks that come within 1.5 s of the previous one.
        if (elapsed < 1500) {
            return;
        }
        this.animationView.setImageResource(R.drawable.status_empty_ic);
        this.statusText.setText("正在加载……");
        ContentFragment contentFragment = this.fragment;
        int flags = ContentFragment.FLAGS;
        BaseQuickAdapter<?, ?> adapter = contentFragment.getAdapter();
        View view2 = this.errorView;
        // Setting the same error view as the empty view keeps the loading text visible while the
        // reload runs.
        adapter.setEmptyView(view2);
        ContentFragment.loadData$default(this.fragment, false, 1);
    }
}

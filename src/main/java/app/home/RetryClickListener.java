/*
 * Retry action for the home error page: it shows the loading animation, then calls loadHome again
 * on the fragment reached through the error handler.
 */
package app.home;

import android.view.View;

import com.ralsatia.library_base.R;

public final class RetryClickListener implements View.OnClickListener {
    public final RecommendFragment.ErrorHandler owner;

    public RetryClickListener(RecommendFragment.ErrorHandler errorHandler) {
        this.owner = errorHandler;
    }

    public final void onClick(View view) {
        this.owner.outer.showLoading(R.raw.loading_qz);
        this.owner.outer.loadHome();
    }
}

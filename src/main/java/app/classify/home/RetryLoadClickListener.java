/*
 * Retry button for the classify error page: it switches the fragment to the loading_qz state and
 * then starts loadClassify again through the error handler's fragment.
 */
package app.classify.home;

import android.view.View;

import com.ralsatia.library_base.R;

public final class RetryLoadClickListener implements View.OnClickListener {
    public final ClassifyErrorHandler outer;

    public RetryLoadClickListener(ClassifyErrorHandler failureHandler) {
        this.outer = failureHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.outer.this$0.showLoading(R.raw.loading_qz);
        this.outer.this$0.loadClassify();
    }
}

/*
 * Retry button for OriginalFragment's error page: it shows the loading_qz state, then calls
 * requestOriginalData to fetch the data again.
 */
package app.original.detail;

import android.view.View;

import com.ralsatia.library_base.R;

public final class RetryClickListener implements View.OnClickListener {
    public final OriginalFragment outer;

    public RetryClickListener(OriginalFragment originalFragment) {
        this.outer = originalFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.outer.showLoading(R.raw.loading_qz);
        this.outer.requestOriginalData();
    }
}

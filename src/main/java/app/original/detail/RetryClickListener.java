package app.original.detail;

import android.view.View;

import com.ralsatia.library_base.R;

public final class RetryClickListener implements View.OnClickListener {
    public final OriginalFragment.RequestFailure outer;

    public RetryClickListener(OriginalFragment.RequestFailure requestFailure) {
        this.outer = requestFailure;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.outer.this$0.showLoading(R.raw.loading_qz);
        this.outer.this$0.loadData();
    }
}

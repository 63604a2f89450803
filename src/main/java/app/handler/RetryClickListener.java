/*
 * Handler for the retry button. It first puts the owner's host into the loading status and then
 * asks it to reload, so the loading state shows while the reload runs.
 */
package app.handler;

import android.view.View;

import com.ralsatia.library_base.R;

public final class RetryClickListener implements View.OnClickListener {
    public final RetryOwner owner;

    public RetryClickListener(final RetryOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        this.owner.host.showStatus(R.raw.loading_qz);
        this.owner.host.reload();
    }
}

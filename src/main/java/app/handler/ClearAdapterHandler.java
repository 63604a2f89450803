/*
 * A one-argument callback that ignores its argument. It replaces the VideoHistoryFragment
 * adapter's data with null and then notifies the adapter, so the list redraws in that state.
 */
package app.handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearAdapterHandler extends Lambda implements Function1 {
    public final VideoHistoryFragment listFragment;

    public ClearAdapterHandler(final VideoHistoryFragment listFragment) {
        super(1);
        this.listFragment = listFragment;
    }

    @Override
    public Object invoke(final Object o) {
        this.listFragment.getAdapter().setNewData(null);
        this.listFragment.getAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}

/*
 * Handles the clear button on the classify screen. It resets the category and tag selection,
 * refreshes both strips so that no row stays highlighted, rebuilds the title, and resets the child
 * SearchTagFragment to an empty category and tag.
 */
package app.classify.home;

import android.view.View;

import kotlin.jvm.internal.Ref;

public final class ClearFilterClickListener implements View.OnClickListener {
    public final Ref.LongRef $clickGuard;
    public final ClassifyFragment this$0;

    public ClearFilterClickListener(Ref.LongRef clickGuard, ClassifyFragment classifyFragment) {
        this.$clickGuard = clickGuard;
        this.this$0 = classifyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        Ref.LongRef guard = this.$clickGuard;
        long elapsed = currentTimeMillis - guard.element;
        // The stamp is updated even for ignored taps, so a burst keeps extending the quiet window;
        // for example, after an accepted tap, taps 1000 ms and 2000 ms later are both dropped.
        guard.element = System.currentTimeMillis();
        // Ignore taps that come within 1500 ms of the previous one.
        if (elapsed >= 1500) {
            ClassifyFragment classifyFragment = this.this$0;
            classifyFragment.selectedCategoryIndex = -1;
            classifyFragment.category = "";
            ((CategoryMenuAdapter) classifyFragment.categoryAdapter$delegate.getValue()).notifyDataSetChanged();
            this.this$0.selectedTags.clear();
            ClassifyFragment.access$getTagAdapter(this.this$0).notifyDataSetChanged();
            this.this$0.updateFilterTitle();
            ClassifyFragment.access$getSearchTagFragment(this.this$0).updateFilter("", "");
        }
    }
}

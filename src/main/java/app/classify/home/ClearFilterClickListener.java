package app.classify.home;

import android.view.View;

import o.s.c.q_2;

/**
 * Clear button. It resets the category index and text and the selected tags, redraws both
 * adapters, and resets the title and the header fragment's filter to empty.
 */
public final class ClearFilterClickListener implements View.OnClickListener {
    public final q_2 $clickGuard;
    public final ClassifyFragment this$0;

    public ClearFilterClickListener(q_2 clickGuard, ClassifyFragment classifyFragment) {
        this.$clickGuard = clickGuard;
        this.this$0 = classifyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        q_2 guard = this.$clickGuard;
        long elapsed = currentTimeMillis - guard.e;
        guard.e = System.currentTimeMillis();
        // Ignore taps that come within 1500 ms of the previous one.
        if (elapsed >= 1500) {
            ClassifyFragment classifyFragment = this.this$0;
            classifyFragment.selectedCategoryIndex = -1;
            classifyFragment.category = "";
            ((CategoryMenuAdapter) classifyFragment.categoryAdapter$delegate.getValue()).notifyDataSetChanged();
            // Tags are cleared before the redraw and the title update, so neither still shows a
            // removed tag.
            this.this$0.selectedTags.clear();
            ClassifyFragment.access$getTagAdapter(this.this$0).notifyDataSetChanged();
            this.this$0.updateFilterTitle();
            ClassifyFragment.access$getTagHeaderAdapter(this.this$0).updateFilter("", "");
        }
    }
}

/*
 * Holds one ContentFragment for the load-more and child-click listeners built in onCreateView.
 */
package app.ui.content;

public final class FragmentHolder {
    public final ContentFragment owner;

    public FragmentHolder(ContentFragment contentFragment) {
        this.owner = contentFragment;
    }
}

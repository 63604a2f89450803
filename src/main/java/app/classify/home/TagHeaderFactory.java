/*
 * Shared factory that ClassifyFragment's lazy delegate calls to create its child SearchTagFragment
 * with an empty category and tag.
 */
package app.classify.home;

import kotlin.jvm.internal.Lambda;

public final class TagHeaderFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final TagHeaderFactory INSTANCE = new TagHeaderFactory();

    public TagHeaderFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SearchTagFragment fragment = new SearchTagFragment();
        fragment.category = "";
        fragment.tag = "";
        return fragment;
    }
}

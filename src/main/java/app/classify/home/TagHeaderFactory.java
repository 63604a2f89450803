package app.classify.home;

import o.s.c.k_2;

/**
 * Creates the tag search fragment with an empty category and tag, which means no filter.
 */
public final class TagHeaderFactory extends k_2 implements o.s.b.a {
    public static final TagHeaderFactory INSTANCE = new TagHeaderFactory();

    public TagHeaderFactory() {
        super(0);
    }

    @Override // o.s.b.a
    public final Object invoke() {
        SearchTagFragment fragment = new SearchTagFragment();
        fragment.cate = "";
        fragment.tag = "";
        return fragment;
    }
}

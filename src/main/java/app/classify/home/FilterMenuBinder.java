package app.classify.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.k.a.a.p1.c0;
import b.o.a.b.l_2;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.layout.titlebar.TitleBar;
import com.ralsatia.qz.witdget.itemdecoration.GridItemDecoration;

import o.s.c.j;

/**
 * Binds the filter dialog. The title bar gets its listener, and the list reuses the fragment's tag
 * adapter, so a tag selection shows in both the dialog and the tag row.
 */
public final class FilterMenuBinder extends b.o.a.d.g {
    public final FilterMenuClickListener this$0;

    public FilterMenuBinder(int i, FilterMenuClickListener filterMenuClickListener) {
        super(i);
        this.this$0 = filterMenuClickListener;
    }

    @Override
    public void b(Object obj, View view) {
        l_2 dialog = (l_2) obj;
        j.e(dialog, "dialog");
        j.e(view, "v");
        ((TitleBar) view.findViewById(R.id.titleBar)).setOnTitleBarListener(new MenuTitleBarListener(dialog));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        recyclerView.setAdapter(ClassifyFragment.access$getTagAdapter(this.this$0.this$0));
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(recyclerView.getContext());
        flexboxLayoutManager.y(1);
        flexboxLayoutManager.x(0);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        // Adds the spacing decoration only once, in case the same RecyclerView is bound again.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration.Builder(recyclerView.getContext()).color(R.color.transparent).horSize(c0.F(recyclerView.getContext(), (double) 10.0f)).verSize(c0.F(recyclerView.getContext(), (double) 5.0f)).showHeadDivider(true).showLastDivider(true).isExistHead(false).build());
        }
    }
}

/*
 * Fills the bottom filter dialog's custom view. The title bar's right button closes the dialog,
 * and the list inside shows the fragment's shared TagAdapter in a wrapping Flexbox layout. Both
 * the dialog list and the tag strip render from that one adapter and the fragment's selectedTags.
 */
package app.classify.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.GlideUtils;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.layout.titlebar.TitleBar;
import com.ralsatia.qz.witdget.itemdecoration.GridItemDecoration;

import kotlin.jvm.internal.Intrinsics;

public final class FilterMenuBinder extends OnBindView<CustomDialog> {
    public final FilterMenuClickListener this$0;

    public FilterMenuBinder(int i, FilterMenuClickListener filterMenuClickListener) {
        super(i);
        this.this$0 = filterMenuClickListener;
    }

    @Override
    public void onBind(CustomDialog obj, View view) {
        CustomDialog dialog = (CustomDialog) obj;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(view, "v");
        ((TitleBar) view.findViewById(R.id.titleBar)).setOnTitleBarListener(new MenuTitleBarListener(dialog));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        // One adapter attached to two lists; a notify call on it redraws both.
        recyclerView.setAdapter(ClassifyFragment.access$getTagAdapter(this.this$0.this$0));
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(recyclerView.getContext());
        // Flexbox wrap mode 1 and direction 0 lay the tags along a row that wraps onto new lines
        // as it fills.
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setFlexDirection(0);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        // Only one decoration is ever added; transparent dividers act as spacing, with the
        // horizontal size 10 and the vertical size 5 passed through GlideUtils.dpToPx.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration.Builder(recyclerView.getContext()).color(R.color.transparent).horSize(GlideUtils.dpToPx(recyclerView.getContext(), (double) 10.0f)).verSize(GlideUtils.dpToPx(recyclerView.getContext(), (double) 5.0f)).showHeadDivider(true).showLastDivider(true).isExistHead(false).build());
        }
    }
}

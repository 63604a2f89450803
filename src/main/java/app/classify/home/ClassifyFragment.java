/*
 * Hosts the classify screen, made of a horizontal category strip, a horizontal tag strip, a
 * summary title bar and a child SearchTagFragment in frag_content. initData adds the child
 * fragment and calls loadClassify, whose success handler fills both adapters and stores the tag
 * list, while initView wires the lists and the clear and filter-menu buttons. Listener classes in
 * the package read and write the selection state kept here (selectedCategoryIndex, category,
 * selectedTags), and updateFilterTitle turns that state into the title text. The adapters and the
 * child fragment are created lazily and then reused, so the filter dialog shows the same tag
 * adapter as the strip.
 */
package app.classify.home;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.action.PageStateHelper;
import base.action.PageStateView;
import app.net.ApiClient;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseFragment;
import com.ralsatia.library_base.widget.layout.status.StatusLayout;
import com.ralsatia.qz.bean.response.ClassifyBean;
import com.ralsatia.qz.bean.response.TagBean;
import com.ralsatia.qz.databinding.FragmentClassifyBinding;
import com.ralsatia.qz.ui.search.SearchHomeActivity;
import com.ralsatia.qz.witdget.itemdecoration.ItemDecorationH;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ClassifyFragment extends BaseFragment<SearchHomeActivity, FragmentClassifyBinding> implements PageStateView {
    /**
     * Job of the current classify request; loadClassify hands it to cancelJob before storing the
     * new request's Job here.
     */
    public Job request;
    /**
     * Name of the chosen category, empty when none is chosen; it is shown before the " | " in the
     * filter title.
     */
    public String category = "";
    public final kotlin.Lazy categoryAdapter$delegate = LazyKt.lazy(new CategoryListProvider(this));
    /**
     * Tags the user picked; TagAdapter highlights a row when this list contains its bean, and the
     * clear button empties it.
     */
    public List<TagBean> selectedTags = new ArrayList<>();
    /**
     * -1 means no category is chosen; CategoryMenuAdapter compares it with row positions and the
     * clear button resets it to -1.
     */
    public int selectedCategoryIndex = -1;
    /**
     * Tag list from the last non-null response, null until one arrives.
     */
    public List<TagBean> tags;
    public final kotlin.Lazy tagAdapter$delegate = LazyKt.lazy(new TagListProvider(this));
    /**
     * Child fragment made by the shared TagHeaderFactory; the lazy getter returns the same
     * instance on every access.
     */
    public final kotlin.Lazy searchTagFragment$delegate = LazyKt.lazy(TagHeaderFactory.INSTANCE);
    /**
     * Joined names of selectedTags, rebuilt by updateFilterTitle.
     */
    public String tagsText = "";

    /**
     * Static accessors let listener classes in the package reach the lazily created child fragment
     * and tag adapter, creating them on the first call.
     */
    public static final SearchTagFragment access$getSearchTagFragment(ClassifyFragment classifyFragment) {
        return (SearchTagFragment) classifyFragment.searchTagFragment$delegate.getValue();
    }

    public static final TagAdapter access$getTagAdapter(ClassifyFragment classifyFragment) {
        return (TagAdapter) classifyFragment.tagAdapter$delegate.getValue();
    }

    @Override
    public StatusLayout getStatusLayout() {
        StatusLayout statusLayout = getBinding().statusLayout;
        Intrinsics.checkNotNullExpressionValue(statusLayout, "binding.statusLayout");
        return statusLayout;
    }

    public final void loadClassify() {
        cancelJob(this.request);
        // The outcome goes to ClassifySuccessHandler or ClassifyErrorHandler; the error page's
        // retry calls back into this method.
        this.request = ApiClient.Companion.request(ApiClient.companion, "movie/filter", ClassifyBean.class, null, new ClassifySuccessHandler(this), new ClassifyErrorHandler(this), false, false, null, false, 484);
    }

    public final void updateFilterTitle() {
        Iterable selected = this.selectedTags;
        Collection names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
        for (TagBean tagBean : (Iterable<TagBean>) selected) {
            names.add(tagBean.getName());
        }
        // A limit of -1 means no limit, so every tag name is joined and the "..." marker never
        // appears; for example, tags A and B give "A·B".
        this.tagsText = CollectionsKt.joinToString(names, "·", "", "", -1, "...", null);
        TextView textView = getBinding().tvFilter;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvFilter");
        // With category "Drama" and no tags the text is "Drama | "; with nothing chosen it is " |
        // ".
        textView.setText(this.category + " | " + this.tagsText);
        TextView textView2 = getBinding().tvFilter;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvFilter");
        // For " | " the trimmed text is "|", whose length is 1, so the bar is hidden; "Drama |"
        // passes the check and the bar is shown.
        if (textView2.getText().length() > 0) {
            TextView textView3 = getBinding().tvFilter;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvFilter");
            // Show the title bar only when the text is more than the bare separator.
            if (StringsKt.trim(textView3.getText()).length() > 1) {
                FrameLayout frameLayout = getBinding().flTitle;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flTitle");
                frameLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
        FrameLayout frameLayout2 = getBinding().flTitle;
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.flTitle");
        frameLayout2.setVisibility(View.GONE);
    }

    @Override // com.ralsatia.library_base.base.BaseFragment
    public void initData() {
        super.initData();
        // The child fragment is committed before the first load starts.
        getChildFragmentManager().beginTransaction().add(R.id.frag_content, (SearchTagFragment) this.searchTagFragment$delegate.getValue()).commit();
        loadClassify();
    }

    @Override // com.ralsatia.library_base.base.BaseFragment
    public void initView() {
        // Called first so the title bar starts hidden while nothing is selected.
        updateFilterTitle();
        FragmentClassifyBinding binding = getBinding();
        RecyclerView recyclerView = binding.rvCate;
        // The first access to the lazy delegate creates the adapter and attaches its click
        // listener.
        recyclerView.setAdapter((CategoryMenuAdapter) this.categoryAdapter$delegate.getValue());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        // Both the category and tag lists scroll sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView2 = binding.rvTag;
        recyclerView2.setAdapter((TagAdapter) this.tagAdapter$delegate.getValue());
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(requireContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView2.setLayoutManager(linearLayoutManager2);
        // Spacing is added only when none is present, so running this again on the same list does
        // not stack it.
        if (recyclerView2.getItemDecorationCount() == 0) {
            recyclerView2.addItemDecoration(new ItemDecorationH(14));
        }
        ImageView imageView = binding.btnClear;
        Intrinsics.checkNotNullExpressionValue(imageView, "btnClear");
        // Each button has its own timestamp holder starting at 0, so the first tap always passes
        // the time check and the two buttons never block each other.
        Ref.LongRef clearGuard = new Ref.LongRef();
        clearGuard.element = 0L;
        imageView.setOnClickListener(new ClearFilterClickListener(clearGuard, this));
        TextView textView = binding.btnMenu;
        Intrinsics.checkNotNullExpressionValue(textView, "btnMenu");
        Ref.LongRef menuGuard = new Ref.LongRef();
        menuGuard.element = 0L;
        textView.setOnClickListener(new FilterMenuClickListener(menuGuard, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The PageStateView methods below all forward to PageStateHelper with this fragment.
     */
    @Override
    public void showComplete() {
        PageStateHelper.showComplete(this);
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence charSequence, View.OnClickListener onClickListener) {
        PageStateHelper.showLayout(this, drawable, charSequence, onClickListener);
    }

    @Override
    public void showLoading(int i) {
        PageStateHelper.showLoading(this, i);
    }

    @Override
    public void showLayoutRes(int i, int i2, View.OnClickListener onClickListener) {
        PageStateHelper.showLayoutRes(this, i, i2, onClickListener);
    }

    @Override
    public void showError(View.OnClickListener onClickListener) {
        PageStateHelper.showError(this, onClickListener);
    }
}

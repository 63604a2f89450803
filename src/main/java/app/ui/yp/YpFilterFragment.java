/*
 * Keeps one YpRequest for the whole screen: each filter choice writes its field into it, and
 * search passes that same object to the host YpCateActivity's showResult, so earlier choices stay
 * in effect. Categories are shown in a horizontal list added to the binding's root in code, and
 * the city choice goes through CityPickListener.
 */
package app.ui.yp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.cache.CityDataHolder;
import app.ui.adapter.CategoryAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;
import com.ralsatia.library_base.base.BaseFragment;
import com.ralsatia.qz.bean.response.YpFilterBean;
import com.ralsatia.qz.bean.request.YpRequest;
import com.ralsatia.qz.databinding.FragmentYpFilterBinding;
import com.ralsatia.qz.ui.appointment.cate.YpCateActivity;

/**
 * Filter of the categories screen: the city (city picker) and the categories of the "bean"
 * argument. Each choice shows the results.
 */
public final class YpFilterFragment extends BaseFragment<YpCateActivity, FragmentYpFilterBinding> {
    /**
     * Never replaced, only changed in place, so the activity receives the same instance on every
     * search.
     */
    public final YpRequest request = new YpRequest();

    @Override
    public void initView() {
        YpFilterBean bean = getParcelable("bean");
        CategoryAdapter categoryAdapter = new CategoryAdapter();
        // A missing bean, category or item list leaves the category list empty rather than
        // failing.
        if (bean != null && bean.category != null && bean.category.items != null) {
            categoryAdapter.setList(bean.category.items);
        }
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Stores the tapped index and rebinds every row so the adapter can draw the new
                // selection; the chosen id goes into request before the search.
                categoryAdapter.selectedPosition = position;
                categoryAdapter.notifyDataSetChanged();
                request.category_id = categoryAdapter.getItem(position).id;
                search();
            }
        });
        RecyclerView rvCate = new RecyclerView(requireContext());
        rvCate.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        rvCate.setAdapter(categoryAdapter);
        // Width 0 with weight 1 gives the list whatever width the root's other children leave.
        getBinding().getRoot().addView(rvCate, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        getBinding().tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap and fed CityDataHolder.cityList with the
                // PRO_CITY wheel type.
                CustomCityPicker cityPicker = new CustomCityPicker(requireContext());
                cityPicker.setCustomConfig(new CustomConfig.Builder()
                        .setCityData(CityDataHolder.cityList)
                        .setCityWheelType(CustomConfig.WheelType.PRO_CITY)
                        .build());
                cityPicker.setOnCustomCityPickerItemClickListener(new CityPickListener(YpFilterFragment.this));
                cityPicker.showCityPicker();
            }
        });
    }

    public void search() {
        getAttachActivity().showResult(request);
    }
}

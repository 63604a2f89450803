/*
 * Reacts to the city picker on the yp filter fragment. A selection writes the picked province and
 * city ids into the fragment's request, shows the city name in the label and runs search.
 * Cancelling resets the label and sets both codes to empty strings, without searching.
 */
package app.ui.yp;

import android.widget.TextView;

import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.orhanobut.logger.Logger;
import com.ralsatia.qz.bean.request.YpRequest;

import kotlin.jvm.internal.Intrinsics;

public final class CityPickListener extends OnCustomCityPickerItemClickListener {
    public final YpFilterFragment fragment;

    public CityPickListener(YpFilterFragment ypFilterFragment) {
        this.fragment = ypFilterFragment;
    }

    public void onCancel() {
        TextView textView = this.fragment.getBinding().tvCity;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvCity");
        textView.setText("地区：");
        this.fragment.request.province_code = "";
        this.fragment.request.city_code = "";
    }

    public void onSelected(CustomCityData customCityData, CustomCityData customCityData2, CustomCityData customCityData3) {
        StringBuilder sb = new StringBuilder();
        sb.append("province：");
        String str = null;
        // A missing province or city becomes null in both the log line and the request codes,
        // unlike the empty strings written on cancel.
        sb.append(customCityData != null ? customCityData.getId() : null);
        sb.append(", city: ");
        if (customCityData2 != null) {
            str = customCityData2.getId();
        }
        sb.append(str);
        Logger.d(sb.toString());
        TextView tvCity = this.fragment.getBinding().tvCity;
        Intrinsics.checkNotNullExpressionValue(tvCity, "binding.tvCity");
        tvCity.setText(new StringBuilder("地区：").append(customCityData2 != null ? customCityData2.getName() : str).toString());
        this.fragment.request.province_code = customCityData != null ? customCityData.getId() : null;
        YpRequest request = this.fragment.request;
        if (customCityData2 != null) {
            str = customCityData2.getId();
        }
        request.city_code = str;
        // search runs only after both codes are written, so it sees the new selection.
        this.fragment.search();
    }
}

// A stand-in for the city picker's result listener, because the city picker library is not served here.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CustomCityData;

public abstract class OnCustomCityPickerItemClickListener {
    public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
    }

    public void onCancel() {
    }
}

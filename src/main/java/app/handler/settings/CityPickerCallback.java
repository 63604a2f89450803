package app.handler.settings;

import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.ralsatia.library_base.widget.layout.SettingBar;
import com.ralsatia.qz.databinding.ActivitySettingsBinding;

import o.s.c.j;

/**
 * 选择地点后的回调（显示所选省市，并更新个人信息中的地址）
 * @see CityPickerOpener
 */
public final class CityPickerCallback extends OnCustomCityPickerItemClickListener {

    public final CityPickerOpener host;

    public CityPickerCallback(CityPickerOpener host) {
        this.host = host;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
        // The log tolerates a null province or city and prints null for it.
        b.r.a.e.a("province：" + (province != null ? province.getId() : null)
                + ", city: " + (city != null ? city.getId() : null));
        SettingBar barCity = ((ActivitySettingsBinding) host.this$0.getBinding()).barCity;
        j.d(barCity, "binding.barCity");
        // A missing province or city shows as the text null in the bar.
        barCity.setRightText((province != null ? province.getName() : null) + ' '
                + (city != null ? city.getName() : null));
        // Stored as the province and city names joined by '|', e.g. Guangdong and Shenzhen give
        // Guangdong|Shenzhen. District is never used.
        host.this$0.getViewModel().updateInfo("address", province.getName() + '|' + city.getName());
    }

}

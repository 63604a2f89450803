/*
 * City-picker listener for SettingsActivity. On selection it logs the province and city ids, shows
 * the two names in the city setting bar and sends them to the view model as the address field. The
 * district argument and cancel are ignored.
 */
package app.handler.settings;

import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.ralsatia.library_base.widget.layout.SettingBar;
import com.ralsatia.qz.ui.me.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 选择地点后的回调（显示所选省市，并更新个人信息中的地址）
 * @see SettingsActivity
 */
public final class CityPickerCallback extends OnCustomCityPickerItemClickListener {

    public final SettingsActivity host;

    public CityPickerCallback(SettingsActivity host) {
        this.host = host;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
        com.orhanobut.logger.Logger.d("province：" + (province != null ? province.getId() : null)
                + ", city: " + (city != null ? city.getId() : null));
        SettingBar barCity = host.getBinding().barCity;
        Intrinsics.checkNotNullExpressionValue(barCity, "binding.barCity");
        // The displayed text separates the names with a space, but the stored address uses '|':
        // names A and B appear as "A B" on screen and are sent as "A|B".
        barCity.setRightText((province != null ? province.getName() : null) + ' '
                + (city != null ? city.getName() : null));
        host.getViewModel().updateInfo("address", province.getName() + '|' + city.getName());
    }

}

/*
 * Process-wide mutable holder for a city data list, which starts empty, and an application
 * context; callers read and replace these static fields directly.
 */
package app.data.cache;

import android.content.Context;

import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;
import java.util.List;

public final class CityDataHolder {

    public static final CityDataHolder instance;
    public static List<? extends CustomCityData> cityList;
    public static Context appContext;

    static {
        instance = null;
        cityList = new ArrayList();
    }

}

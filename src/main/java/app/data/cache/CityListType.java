/*
 * Gson type token that keeps the generic type ArrayList<CustomCityData> at runtime for JSON
 * parsing.
 */
package app.data.cache;

import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;

public final class CityListType extends com.google.gson.reflect.TypeToken<ArrayList<CustomCityData>> {

}

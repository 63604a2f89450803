package app.data.cache;

import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;

/**
 * A concrete subclass keeps ArrayList<CustomCityData> readable at runtime from the superclass
 * signature.
 */
public final class CityListType extends b.k.c.b0.a<ArrayList<CustomCityData>> {

}

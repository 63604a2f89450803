// A stand-in for the city picker's region bean (id, name and the regions under it), read by Gson from assets city.json, because the city picker library is not served here.
package com.lljjcoder.bean;

import java.util.List;

public class CustomCityData {
    private String id;
    private String name;
    private List<CustomCityData> list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CustomCityData> getList() {
        return list;
    }
}

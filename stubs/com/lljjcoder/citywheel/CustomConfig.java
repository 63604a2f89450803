// A stand-in for the city picker's settings and their builder, because the city picker library is not served here.
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;
import java.util.List;

public class CustomConfig {
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    private final Builder builder;

    private CustomConfig(Builder builder) {
        this.builder = builder;
    }

    public List<? extends CustomCityData> getCityData() {
        return builder.cityData;
    }

    public WheelType getWheelType() {
        return builder.wheelType;
    }

    public int getVisibleItems() {
        return builder.visibleItems;
    }

    public String getConfirmText() {
        return builder.confirmText;
    }

    public String getConfirmTextColor() {
        return builder.confirmTextColor;
    }

    public int getConfirmTextSize() {
        return builder.confirmTextSize;
    }

    public String getCancelText() {
        return builder.cancelText;
    }

    public String getCancelTextColor() {
        return builder.cancelTextColor;
    }

    public int getCancelTextSize() {
        return builder.cancelTextSize;
    }

    public boolean isShowBackground() {
        return builder.showBackground;
    }

    public String getDefaultProvinceName() {
        return builder.province;
    }

    public String getDefaultCityName() {
        return builder.city;
    }

    public String getDefaultDistrict() {
        return builder.district;
    }

    public int getCustomItemLayout() {
        return builder.customItemLayout;
    }

    public int getCustomItemTextViewId() {
        return builder.customItemTextViewId;
    }

    public String getLineColor() {
        return builder.lineColor;
    }

    public int getLineHeigh() {
        return builder.lineHeigh;
    }

    public static class Builder {
        private List<? extends CustomCityData> cityData = new ArrayList<>();
        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private int visibleItems = 5;
        private String confirmText = "OK";
        private String confirmTextColor = "#0000FF";
        private int confirmTextSize = 16;
        private String cancelText = "Cancel";
        private String cancelTextColor = "#000000";
        private int cancelTextSize = 16;
        private boolean showBackground = true;
        private String province;
        private String city;
        private String district;
        /**
         * The cyclic and shadow settings are only stored and have no getter, so the picker here
         * never applies them, while the library's wheel picker lets its wheels wrap around and
         * draws shading on them.
         */
        private boolean provinceCyclic;
        private boolean cityCyclic;
        private boolean districtCyclic;
        private int customItemLayout;
        private int customItemTextViewId;
        private boolean drawShadows;
        private String lineColor = "#C7C7C7";
        private int lineHeigh = 1;

        public Builder visibleItemsCount(int visibleItems) {
            this.visibleItems = visibleItems;
            return this;
        }

        public Builder setCityData(List<? extends CustomCityData> cityData) {
            this.cityData = cityData;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder confirmText(String text) {
            this.confirmText = text;
            return this;
        }

        public Builder confirmTextSize(int size) {
            this.confirmTextSize = size;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder cancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public Builder cancelTextSize(int size) {
            this.cancelTextSize = size;
            return this;
        }

        public Builder setCityWheelType(WheelType wheelType) {
            this.wheelType = wheelType;
            return this;
        }

        public Builder showBackground(boolean showBackground) {
            this.showBackground = showBackground;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        public Builder setCustomItemLayout(int layout) {
            this.customItemLayout = layout;
            return this;
        }

        public Builder setCustomItemTextViewId(int id) {
            this.customItemTextViewId = id;
            return this;
        }

        public Builder drawShadows(boolean drawShadows) {
            this.drawShadows = drawShadows;
            return this;
        }

        public Builder setLineColor(String color) {
            this.lineColor = color;
            return this;
        }

        public Builder setLineHeigh(int height) {
            this.lineHeigh = height;
            return this;
        }

        public CustomConfig build() {
            return new CustomConfig(this);
        }
    }
}

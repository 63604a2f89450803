/*
 * Wraps a list of head image options, each pairing an image with a value string, accessed through
 * getters and setters.
 */
package com.ralsatia.qz.bean.response;

import java.util.List;

public class HeadImageBean {

    private List<HeadImagesBean> head_images;

    public List<HeadImagesBean> getHead_images() {
        return head_images;
    }

    public void setHead_images(List<HeadImagesBean> head_images) {
        this.head_images = head_images;
    }

    /**
     * Each entry pairs an img with its value; the nested class is static, so it can be created
     * without an outer HeadImageBean.
     */
    public static class HeadImagesBean {

        private String img;
        private String value;

        public String getImg() {
            return img;
        }

        public String getValue() {
            return value;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}

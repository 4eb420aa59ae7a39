/*
 * Read-only banner response: a display duration as text plus a list of images, each with a path, a
 * type code and a jump link.
 */
package com.pelvatix.citymall.bean.main;

import java.util.List;

/**
 * duration is in seconds, as text.
 */
public class BannerResp {

    /**
     * Because duration is text, it must be parsed before use, for example "5" to 5.
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String duration;
    private List<ImgsBean> imgs;

    public String getDuration() {
        return duration;
    }

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public static class ImgsBean {

        private String imgPath;
        private String jumpURL;
        private int imgType;

        public String getImgPath() {
            return imgPath;
        }

        public int getImgType() {
            return imgType;
        }

        public String getJumpURL() {
            return jumpURL;
        }
    }
}

/*
 * Two read-only shapes sit beside the two strings: ImgLPIDCardFrontBean holds name and num, and
 * ImgLPIDCardBackBean holds the two dates.
 */
package com.pelvatix.citymall.bean.wallet;

/**
 * OCR result of an ID card image. Each side comes as a JSON text that the caller parses into the
 * bean of that side.
 */
public class OcrImageResp {

    private String imgLPIDCardBack;
    private String imgLPIDCardFront;

    public String getImgLPIDCardBack() {
        return imgLPIDCardBack;
    }

    public String getImgLPIDCardFront() {
        return imgLPIDCardFront;
    }

    /**
     * Name and number read from the front side.
     */
    public static class ImgLPIDCardFrontBean {

        private String name;
        private String num;

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }
    }

    /**
     * Both dates stay strings; nothing here parses or compares them, so end_date can be checked
     * only after parsing.
     */
    public static class ImgLPIDCardBackBean {

        private String end_date;
        private String start_date;

        public String getEnd_date() {
            return end_date;
        }

        public String getStart_date() {
            return start_date;
        }
    }
}

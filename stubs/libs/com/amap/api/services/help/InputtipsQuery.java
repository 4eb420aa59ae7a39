// Plain stand-in for AMap search (com.amap.api.services.help.InputtipsQuery).
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;
    final String city;
    private boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    /**
     * Unread here; AMap's keeps tips inside the city.
     */
    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}

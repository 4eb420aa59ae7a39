package com.pelvatix.citymall.bean.complain;

/**
 * Result of a new complaint: the id it was filed under.
 */
public class AddComplainResp {
    private String id;

    public String getId() {
        return id;
    }
}

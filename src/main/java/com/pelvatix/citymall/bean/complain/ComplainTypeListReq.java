/*
 * Write-only request naming one enum whose complaint types are wanted.
 */
package com.pelvatix.citymall.bean.complain;

/**
 * Asks for the complaint types of one enum name (ComplaintTypeEnum or PlatformComplaintTypeEnum).
 */
public class ComplainTypeListReq {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Carries only a count; totalSize reads 0 until it is filled.
 */
package com.pelvatix.citymall.bean.main;

public class IsHasActivityResp {

    private int totalSize;

    public int getTotalSize() {
        return totalSize;
    }
}

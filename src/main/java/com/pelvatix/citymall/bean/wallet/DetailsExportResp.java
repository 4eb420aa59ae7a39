/*
 * Read-only reply; getEmail returns null when the reply leaves the address out.
 */
package com.pelvatix.citymall.bean.wallet;

/**
 * Answer of an export-by-e-mail request: the address the file was sent to.
 */
public class DetailsExportResp {

    private String email;

    public String getEmail() {
        return email;
    }
}

/*
 * Read-only; email stays null when the result does not fill it.
 */
package com.pelvatix.citymall.bean.order;

/**
 * 导出结果：导出文件已发送到的邮箱。
 */
public class OrderExportResp {

    private String email;

    public String getEmail() {
        return email;
    }
}

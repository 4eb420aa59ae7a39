package com.pelvatix.citymall.bean.invoice;

/**
 * 开具发票（103133）的结果，成功时只需知道请求已受理。
 */
public class InvoiceMakeResp {
}

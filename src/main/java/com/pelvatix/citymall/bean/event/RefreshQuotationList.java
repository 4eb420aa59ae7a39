package com.pelvatix.citymall.bean.event;

/**
 * 刷新报价列表
 */
public class RefreshQuotationList {
}

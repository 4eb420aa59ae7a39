package com.pelvatix.citymall.bean.event;

/**
 * Posted (sticky) by the WeChat pay callback when a payment succeeded.
 */
public class WXAppPaySuccess {
}

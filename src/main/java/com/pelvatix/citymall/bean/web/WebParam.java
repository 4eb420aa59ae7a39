package com.pelvatix.citymall.bean.web;

/**
 * Parameters handed to an in-app web page as Base64 JSON in its sourceData query parameter.
 * Pages that need more extend it (FleaMarketParam).
 */
public class WebParam {
}

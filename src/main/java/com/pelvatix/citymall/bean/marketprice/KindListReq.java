/*
 * A request type with no fields or methods, so it carries no parameters.
 */
package com.pelvatix.citymall.bean.marketprice;

public class KindListReq {
}

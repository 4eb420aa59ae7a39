/*
 * Response holding a list of coordinate points for an order. Each inner list is one point in
 * [longitude, latitude] order.
 */
package com.pelvatix.citymall.bean.order.orderDetail;

import java.util.List;

public class OrderDriverLocationResp {

    /**
     * 坐标点列表，每项为 [经度, 纬度]
     */
    private List<List<Object>> arrayData;

    public List<List<Object>> getArrayData() {
        return arrayData;
    }

    public void setArrayData(List<List<Object>> arrayData) {
        this.arrayData = arrayData;
    }
}

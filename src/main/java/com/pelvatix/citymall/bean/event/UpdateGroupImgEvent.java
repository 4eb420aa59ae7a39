package com.pelvatix.citymall.bean.event;

/**
 * 刷新正在编辑店铺logo
 */
public class UpdateGroupImgEvent {
}

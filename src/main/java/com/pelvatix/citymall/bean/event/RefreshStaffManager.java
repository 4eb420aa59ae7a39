package com.pelvatix.citymall.bean.event;

/**
 * 刷新员工账号列表
 */

public class RefreshStaffManager {
}

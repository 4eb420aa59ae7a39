/*
 * Holds the permission list in a field named list. It stays null unless it is filled, so readers
 * must expect null as well as an empty list.
 */
package com.pelvatix.citymall.bean.login;

import com.pelvatix.citymall.bean.greendao.AuthResp;

import java.util.List;

/**
 * 用户权限
 */
public class AuthList {
    private List<AuthResp> list;

    public List<AuthResp> getList() {
        return list;
    }
}

/*
 * Entity that AccountBeanDao stores with account as the primary key, so the table holds at most
 * one row for each account.
 */
package com.pelvatix.citymall.bean.login;

/**
 * An account that logged in on this device (login phone), with the time of that login.
 */
public class AccountBean {
    private String account;
    private long time;

    /**
     * Leaves both fields at their defaults so that setters or the DAO can fill them afterwards.
     */
    public AccountBean() {
    }

    public AccountBean(String account, long time) {
        this.account = account;
        this.time = time;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

/*
 * Mutable counter. setUnreadNum replaces the value instead of adding to it, so a sender must post
 * the full total.
 */
package com.pelvatix.citymall.bean.main;

/**
 * All unread messages of the user, posted on the event bus to the home shell.
 */
public class UnReadBean {

    private int unreadNum;

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}

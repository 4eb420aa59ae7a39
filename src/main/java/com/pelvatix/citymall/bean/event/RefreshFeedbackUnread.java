/*
 * Event object carrying one of the codes FETCH or UPDATE in type, which holds -1 until setType is
 * called.
 */
package com.pelvatix.citymall.bean.event;

public class RefreshFeedbackUnread {

    /**
     * FETCH asks for the unread feedback count to be loaded again; UPDATE tells that it was.
     */
    public static final int FETCH = 0;
    public static final int UPDATE = 1;

    private int type = -1;//-1未初始化

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

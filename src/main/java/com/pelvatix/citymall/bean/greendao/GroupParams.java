/*
 * Holds one row of the GROUP_PARAMS table as greenDAO reads and writes it: a primitive long id, a
 * groupID string and two int values. The full constructor takes its arguments in column order,
 * which GroupParamsDao.readEntity relies on. The empty one leaves id at 0 and groupID null.
 */
package com.pelvatix.citymall.bean.greendao;

public class GroupParams {
    /**
     * A primitive, so it is never null; GroupParamsDao binds it on every insert, and an entity
     * whose id was never set goes in under id 0.
     */
    private long id;
    private String groupID;
    private int parameType;
    private int parameValue;


    public GroupParams(long id, String groupID, int parameType,
            int parameValue) {
        this.id = id;
        this.groupID = groupID;
        this.parameType = parameType;
        this.parameValue = parameValue;
    }



    public GroupParams() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGroupID() {
        return this.groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public int getParameType() {
        return this.parameType;
    }

    public void setParameType(int parameType) {
        this.parameType = parameType;
    }

    public int getParameValue() {
        return this.parameValue;
    }

    public void setParameValue(int parameValue) {
        this.parameValue = parameValue;
    }

}

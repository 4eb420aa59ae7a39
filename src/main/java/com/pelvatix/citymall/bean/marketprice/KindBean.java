/*
 * Models a two-level grouping: a parent entry with a code and a name holds a list of child produce
 * entries, each with its own code and name.
 */
package com.pelvatix.citymall.bean.marketprice;

import java.util.List;

public class KindBean {

    private String fatherCode;
    private String fatherName;
    /**
     * The setter stores the given list reference as is. It is null until set, so code that
     * iterates it must handle that case.
     */
    private List<FarmBean> children;

    public List<FarmBean> getChildren() {
        return children;
    }

    public String getFatherCode() {
        return fatherCode;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setChildren(List<FarmBean> children) {
        this.children = children;
    }

    public void setFatherCode(String fatherCode) {
        this.fatherCode = fatherCode;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    /**
     * Declared static nested, so it can be created without a KindBean instance.
     */
    public static class FarmBean {

        private String farmProduceName;
        private String farmProduceCode;

        public String getFarmProduceCode() {
            return farmProduceCode;
        }

        public String getFarmProduceName() {
            return farmProduceName;
        }

        public void setFarmProduceCode(String farmProduceCode) {
            this.farmProduceCode = farmProduceCode;
        }

        public void setFarmProduceName(String farmProduceName) {
            this.farmProduceName = farmProduceName;
        }
    }
}

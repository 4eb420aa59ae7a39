/*
 * Response holding the steps of one complaint as History objects. Each step tells who acted, when,
 * its status and source codes, and the explanation, reply and images of that step. All fields are
 * read-only, and nothing here sorts or converts them.
 */
package com.pelvatix.citymall.bean.complain;

import java.util.List;

/**
 * The history of one complaint, oldest first.
 */
public class ComplainHistoryResp {
    /**
     * Null when the response carried no list, so callers must check it before iterating.
     */
    private List<History> list;

    public List<History> getList() {
        return list;
    }

    /**
     * One step. status: 1 opened, 2 replied, 3 ended, 4 withdrawn, 5 platform intervention
     * requested, 6 continued. source: 1 purchaser, 2 supplier, 3 platform.
     */
    public static class History {
        private String billID;
        private String complaintExplain;
        private String createBy;
        /**
         * Kept as the received text; nothing here parses it into a date or orders the steps by it.
         */
        private String createTime;
        private String groupLogoUrl;
        private String imgUrls;
        private String purchaserName;
        private String reasonName;
        private String reply;
        /**
         * An int, so a step without a source reads 0, which none of the three documented sources
         * uses.
         */
        private int source;
        private int status;
        private String supplyName;
        private String typeName;

        public String getBillID() {
            return billID;
        }

        public String getComplaintExplain() {
            return complaintExplain;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGroupLogoUrl() {
            return groupLogoUrl;
        }

        public String getImgUrls() {
            return imgUrls;
        }

        public String getPurchaserName() {
            return purchaserName;
        }

        public String getReasonName() {
            return reasonName;
        }

        public String getReply() {
            return reply;
        }

        public int getSource() {
            return source;
        }

        public int getStatus() {
            return status;
        }

        public String getSupplyName() {
            return supplyName;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}

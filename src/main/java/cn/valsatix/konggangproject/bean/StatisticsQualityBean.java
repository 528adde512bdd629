/*
 * Wraps one list of per-category entries, and the nested type holds each category's id, name and
 * three int counts. Both levels are Serializable with a fixed serialVersionUID of 1. The setter
 * stores the list reference itself, so later changes to the caller's list show through the getter.
 */
package cn.valsatix.konggangproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Report counts per category (projectapi/statisticsQuality and the safety twin).
 */
public class StatisticsQualityBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set.
     */
    private List<GroupByCatForApprovalStatusCountBean> groupByCatForApprovalStatusCount;

    public List<GroupByCatForApprovalStatusCountBean> getGroupByCatForApprovalStatusCount() {
        return groupByCatForApprovalStatusCount;
    }

    public void setGroupByCatForApprovalStatusCount(List<GroupByCatForApprovalStatusCountBean> groupByCatForApprovalStatusCount) {
        this.groupByCatForApprovalStatusCount = groupByCatForApprovalStatusCount;
    }

    /**
     * Static nested class, so an entry needs no outer instance and can be built or deserialized on
     * its own.
     */
    public static class GroupByCatForApprovalStatusCountBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String catID;
        private String name;
        /**
         * approvalded, approvaling and reapproval are independent int counts that default to 0;
         * nothing here keeps them consistent with one another or with a total.
         */
        private int approvalded;
        private int approvaling;
        private int reapproval;

        public String getCatID() {
            return catID;
        }

        public void setCatID(String catID) {
            this.catID = catID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getApprovalded() {
            return approvalded;
        }

        public void setApprovalded(int approvalded) {
            this.approvalded = approvalded;
        }

        public int getApprovaling() {
            return approvaling;
        }

        public void setApprovaling(int approvaling) {
            this.approvaling = approvaling;
        }

        public int getReapproval() {
            return reapproval;
        }

        public void setReapproval(int reapproval) {
            this.reapproval = reapproval;
        }
    }
}

/*
 * Holds one day's attendance summary: three counts, a list of people present and a list of people
 * absent, each person being a small id, name and head-image record.
 */
package cn.valsatix.konggangproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Attendance of the project for a day: counts and who is present or absent.
 */
public class KaoQinTongJiBean {
    /**
     * The three counts are stored apart from the lists; nothing here checks that workCount equals
     * the size of workUserList or that totalCount equals workCount plus absenceCount.
     */
    private int totalCount;
    private int workCount;
    private int absenceCount;
    /**
     * Both lists are null until set, while the counts default to 0.
     */
    private List<WorkUserListBean> workUserList;
    private List<AbsenceUserListBean> absenceUserList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getWorkCount() {
        return workCount;
    }

    public void setWorkCount(int workCount) {
        this.workCount = workCount;
    }

    public int getAbsenceCount() {
        return absenceCount;
    }

    public void setAbsenceCount(int absenceCount) {
        this.absenceCount = absenceCount;
    }

    public List<WorkUserListBean> getWorkUserList() {
        return workUserList;
    }

    public void setWorkUserList(List<WorkUserListBean> workUserList) {
        this.workUserList = workUserList;
    }

    public List<AbsenceUserListBean> getAbsenceUserList() {
        return absenceUserList;
    }

    public void setAbsenceUserList(List<AbsenceUserListBean> absenceUserList) {
        this.absenceUserList = absenceUserList;
    }

    /**
     * Serializable with a fixed serialVersionUID, so a person record can go through Java
     * serialization on its own; the outer class is not Serializable and cannot.
     */
    public static class WorkUserListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        private String userName;
        private String headImage;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }
    }

    /**
     * Has the same three fields as WorkUserListBean but is a distinct type, so a person can't move
     * between the two lists without copying id, userName and headImage into a new object.
     */
    public static class AbsenceUserListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        private String userName;
        private String headImage;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }
    }
}

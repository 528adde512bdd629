/*
 * Describes one report entry in a list: the ids of the report, project and category, a read flag,
 * a name, a date, a category name and two integer status codes. The class is Serializable, so an
 * entry can go through Java serialization as a whole.
 */
package cn.valsatix.konggangproject.bean;

import java.io.Serializable;

/**
 * A quality or safety report in the message lists.
 */
public class QualityMessageBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String projectId;
    private String catID;
    // "false" while unread
    private String readIs;
    private String name;
    private String applicantDate;
    private String projectCatName;
    // 1 approved, 2 rejected, else in progress
    private int approvalStatus;
    // 1 qualified, 0 not qualified
    private int inspectionReport;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getCatID() {
        return catID;
    }

    public void setCatID(String catID) {
        this.catID = catID;
    }

    /**
     * The read flag is text, so a check must compare strings, as in "false".equals(getReadIs()); a
     * null value matches neither "true" nor "false".
     */
    public String getReadIs() {
        return readIs;
    }

    public void setReadIs(String readIs) {
        this.readIs = readIs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApplicantDate() {
        return applicantDate;
    }

    public void setApplicantDate(String applicantDate) {
        this.applicantDate = applicantDate;
    }

    public String getProjectCatName() {
        return projectCatName;
    }

    public void setProjectCatName(String projectCatName) {
        this.projectCatName = projectCatName;
    }

    /**
     * An unset status reads 0, which is neither 1 nor 2 and so falls into the in-progress case.
     */
    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    /**
     * This too is 0 when unset, which reads as not qualified.
     */
    public int getInspectionReport() {
        return inspectionReport;
    }

    public void setInspectionReport(int inspectionReport) {
        this.inspectionReport = inspectionReport;
    }
}

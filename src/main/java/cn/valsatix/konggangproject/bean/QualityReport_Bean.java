/*
 * Holds one report. It has header strings about the project, units, applicant, planned check,
 * site, timing, size and position; integer stage and status codes; the approval history as a list
 * of CheckPersonsBean steps; and the cc list as SendToUsersBean pairs. Each step repeats the stage
 * and status codes for its own moment and may carry files as AttachmentsBean entries, a type from
 * this same package since it is not imported. The cc pairs use @SerializedName so that Gson maps
 * the JSON keys "0" and "1", which can't be Java field names, onto the two fields.
 */
package cn.valsatix.konggangproject.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A quality or safety report with its approval history (projectapi/queryLastQuality and the like).
 * Also the approved confined spaces of the daily check (id, name, remark).
 */
public class QualityReport_Bean {
    /**
     * Every String field is null until set. Under Gson's default naming each JSON key must match
     * the field name exactly, including spellings such as projcetCatName and projectID.
     */
    private String id;
    private String name;
    private String remark;
    private String projcetCatName;
    /**
     * applicantDate, createTime, planCheckDate and the time fields are plain strings; no date
     * format is enforced or parsed here.
     */
    private String applicantDate;
    private String projectID;
    private String projectName;
    private String constructionUnit;
    private String supervisionUnit;
    private String createTime;
    private String applicantName;
    private String planCheckDate;
    /**
     * Start and end are held here as one string, beside the separate startTime and endTime fields;
     * nothing keeps them consistent.
     */
    private String startEnd;
    private String detectionSiteName;
    private String detectionSite;
    private String testItems;
    private String location;
    private String startTime;
    private String endTime;
    /**
     * num and length are text, so any arithmetic on them needs parsing first.
     */
    private String num;
    private String length;
    private String attachmentDescription;
    /**
     * Latitude and longitude are strings here but doubles in LocationBean, so moving a fix between
     * the two needs Double.parseDouble or String.valueOf.
     */
    private String latitude;
    private String longitude;
    // last stage done
    private int setup;
    /**
     * This field and setup are primitive ints, so a code left unset reads 0 and can't be told
     * apart from a real 0.
     */
    private int approvalStatus;
    private int inspectionReport;
    /**
     * Both lists are null until set, so guard a missing history or cc list before iterating.
     */
    private List<CheckPersonsBean> checkPersons;
    private List<SendToUsersBean> sendToUsers;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProjcetCatName() {
        return projcetCatName;
    }

    public void setProjcetCatName(String projcetCatName) {
        this.projcetCatName = projcetCatName;
    }

    public String getApplicantDate() {
        return applicantDate;
    }

    public void setApplicantDate(String applicantDate) {
        this.applicantDate = applicantDate;
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getConstructionUnit() {
        return constructionUnit;
    }

    public void setConstructionUnit(String constructionUnit) {
        this.constructionUnit = constructionUnit;
    }

    public String getSupervisionUnit() {
        return supervisionUnit;
    }

    public void setSupervisionUnit(String supervisionUnit) {
        this.supervisionUnit = supervisionUnit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getPlanCheckDate() {
        return planCheckDate;
    }

    public void setPlanCheckDate(String planCheckDate) {
        this.planCheckDate = planCheckDate;
    }

    public String getStartEnd() {
        return startEnd;
    }

    public void setStartEnd(String startEnd) {
        this.startEnd = startEnd;
    }

    public String getDetectionSiteName() {
        return detectionSiteName;
    }

    public void setDetectionSiteName(String detectionSiteName) {
        this.detectionSiteName = detectionSiteName;
    }

    public String getDetectionSite() {
        return detectionSite;
    }

    public void setDetectionSite(String detectionSite) {
        this.detectionSite = detectionSite;
    }

    public String getTestItems() {
        return testItems;
    }

    public void setTestItems(String testItems) {
        this.testItems = testItems;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getAttachmentDescription() {
        return attachmentDescription;
    }

    public void setAttachmentDescription(String attachmentDescription) {
        this.attachmentDescription = attachmentDescription;
    }

    /**
     * Returned as stored; an empty or non-numeric string fails only once a caller parses it.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * This is the report-level stage. Each CheckPersonsBean carries its own setup, and nothing
     * here checks that this value matches the last step in checkPersons.
     */
    public int getSetup() {
        return setup;
    }

    public void setSetup(int setup) {
        this.setup = setup;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public int getInspectionReport() {
        return inspectionReport;
    }

    public void setInspectionReport(int inspectionReport) {
        this.inspectionReport = inspectionReport;
    }

    /**
     * Returns the stored list itself, so changes a caller makes affect this bean.
     */
    public List<CheckPersonsBean> getCheckPersons() {
        return checkPersons;
    }

    public void setCheckPersons(List<CheckPersonsBean> checkPersons) {
        this.checkPersons = checkPersons;
    }

    public List<SendToUsersBean> getSendToUsers() {
        return sendToUsers;
    }

    /**
     * Expects this class's own nested SendToUsersBean. SQCheckDetailBean.SendToUsersBean has the
     * same shape but is a different type, so lists can't pass between them without copying.
     */
    public void setSendToUsers(List<SendToUsersBean> sendToUsers) {
        this.sendToUsers = sendToUsers;
    }

    /**
     * One approval step: who did it, when, with which remark, signature and files.
     */
    public static class CheckPersonsBean {
        /**
         * Stage and status codes for this single step, independent of the report-level fields of
         * the same names.
         */
        private int setup;
        private int approvalStatus;
        private int inspectionReport;
        private String userName;
        /**
         * The next approver is kept only as a name; no id for that person is stored here.
         */
        private String nextUserName;
        private String createTime;
        private String remark;
        private String signature;
        private String currUserPhone;
        /**
         * Null until set, so a step with no files can't be assumed to hold an empty list.
         */
        private List<AttachmentsBean> attachments;

        public int getSetup() {
            return setup;
        }

        public void setSetup(int setup) {
            this.setup = setup;
        }

        public int getApprovalStatus() {
            return approvalStatus;
        }

        public void setApprovalStatus(int approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        public int getInspectionReport() {
            return inspectionReport;
        }

        public void setInspectionReport(int inspectionReport) {
            this.inspectionReport = inspectionReport;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getNextUserName() {
            return nextUserName;
        }

        public void setNextUserName(String nextUserName) {
            this.nextUserName = nextUserName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getCurrUserPhone() {
            return currUserPhone;
        }

        public void setCurrUserPhone(String currUserPhone) {
            this.currUserPhone = currUserPhone;
        }

        public List<AttachmentsBean> getAttachments() {
            return attachments;
        }

        public void setAttachments(List<AttachmentsBean> attachments) {
            this.attachments = attachments;
        }
    }

    /**
     * A cc recipient, sent as {"0": id, "1": name}.
     */
    public static class SendToUsersBean {
        // id
        @SerializedName("0")
        private String _$0;
        // name
        @SerializedName("1")
        private String _$1;

        /**
         * The accessor names follow the field names _$0 and _$1; Gson reads and writes the fields
         * directly through the annotations, not through these methods.
         */
        public String get_$0() {
            return _$0;
        }

        public void set_$0(String _$0) {
            this._$0 = _$0;
        }

        public String get_$1() {
            return _$1;
        }

        public void set_$1(String _$1) {
            this._$1 = _$1;
        }
    }
}

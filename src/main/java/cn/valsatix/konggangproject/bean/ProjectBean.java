/*
 * Carries a project's descriptive fields (name, location, the companies and people involved,
 * dates) as nullable strings, and also gives the report screens a place for table fields and
 * per-stage signatures. Every field is reached through a getter and setter except the two
 * signature arrays, which have getters only and are written into in place. Because the class is
 * Serializable, the whole bean, arrays included, can go through Java serialization.
 */
package cn.valsatix.konggangproject.bean;

import java.io.Serializable;

/**
 * A project (projectapi/projectInfos). The report screens also use it to carry the report's table
 * fields: check date, station range (zhuanghao), check position (partname, id padrid) and test items (xiangmu).
 */
public class ProjectBean implements Serializable {
    /**
     * Kept fixed so that the serialized form stays readable by this class across changes that keep
     * the fields compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every String field starts null and stays so unless set; no field is checked or trimmed.
     */
    private String id;
    private String name;
    private String description;
    private String projectLocation;
    private String company;
    private String supervisor;
    private String construction;
    private String designEnterprise;
    private String checkEnterprise;
    private String person;
    private String chiefSupervisor;
    private String checkPerson;
    private String projectManager;
    private String createTime;
    private String applicantDate;
    private String checkDate;
    private String zhuanghao;
    private String partname;
    private String padrid;
    private String xiangmu;
    // signature and date of the report stages 2..7, one slot each (filled by the report screens)
    private String[] signatureList = new String[6];
    /**
     * Built with the same length as signatureList, so index i of each array belongs to the same
     * slot. Both have six entries, indices 0 to 5, all null at first, and index 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] signatureDateList = new String[6];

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProjectLocation() {
        return projectLocation;
    }

    public void setProjectLocation(String projectLocation) {
        this.projectLocation = projectLocation;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    public String getConstruction() {
        return construction;
    }

    public void setConstruction(String construction) {
        this.construction = construction;
    }

    public String getDesignEnterprise() {
        return designEnterprise;
    }

    public void setDesignEnterprise(String designEnterprise) {
        this.designEnterprise = designEnterprise;
    }

    public String getCheckEnterprise() {
        return checkEnterprise;
    }

    public void setCheckEnterprise(String checkEnterprise) {
        this.checkEnterprise = checkEnterprise;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getChiefSupervisor() {
        return chiefSupervisor;
    }

    public void setChiefSupervisor(String chiefSupervisor) {
        this.chiefSupervisor = chiefSupervisor;
    }

    public String getCheckPerson() {
        return checkPerson;
    }

    public void setCheckPerson(String checkPerson) {
        this.checkPerson = checkPerson;
    }

    public String getProjectManager() {
        return projectManager;
    }

    public void setProjectManager(String projectManager) {
        this.projectManager = projectManager;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getApplicantDate() {
        return applicantDate;
    }

    public void setApplicantDate(String applicantDate) {
        this.applicantDate = applicantDate;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getZhuanghao() {
        return zhuanghao;
    }

    public void setZhuanghao(String zhuanghao) {
        this.zhuanghao = zhuanghao;
    }

    public String getPartname() {
        return partname;
    }

    public void setPartname(String partname) {
        this.partname = partname;
    }

    /**
     * Holds the check position's id beside its name in partname; the two are set separately and
     * nothing keeps them matching.
     */
    public String getPadrid() {
        return padrid;
    }

    public void setPadrid(String padrid) {
        this.padrid = padrid;
    }

    public String getXiangmu() {
        return xiangmu;
    }

    public void setXiangmu(String xiangmu) {
        this.xiangmu = xiangmu;
    }

    /**
     * Returns the live array, not a copy, so writing result[i] changes this bean directly and
     * every holder of the same bean sees the change. There is no setter, so the array object
     * itself is never replaced here.
     */
    public String[] getSignatureList() {
        return signatureList;
    }

    /**
     * Shares its array the same way as getSignatureList; to record a signed slot, write the
     * signature and its date at the same index of both arrays.
     */
    public String[] getSignatureDateList() {
        return signatureDateList;
    }
}

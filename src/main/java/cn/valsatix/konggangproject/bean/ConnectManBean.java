/*
 * Holds one person of the contact book: id, name, phone, email, remark, a level text, and a
 * selection flag that only the client sets. It is Serializable with a fixed version, so it can be
 * written out as a whole object.
 */
package cn.valsatix.konggangproject.bean;

import java.io.Serializable;

/**
 * A person of the contact book.
 */
public class ConnectManBean implements Serializable {
    /**
     * A fixed version id keeps earlier serialized forms readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String user_name;
    private String phone;
    private String email;
    private String remark;
    // level text
    private String spare4;
    // picked in the contact picker (client side)
    private boolean ifSeleted;

    /**
     * Leaves every field null and ifSeleted false.
     */
    public ConnectManBean() {
    }

    /**
     * Builds a bare entry from an id and a name; phone, email, remark and level stay null, and
     * ifSeleted starts false.
     */
    public ConnectManBean(String id, String user_name) {
        this.id = id;
        this.user_name = user_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSpare4() {
        return spare4;
    }

    public void setSpare4(String spare4) {
        this.spare4 = spare4;
    }

    public boolean isIfSeleted() {
        return ifSeleted;
    }

    public void setIfSeleted(boolean ifSeleted) {
        this.ifSeleted = ifSeleted;
    }
}

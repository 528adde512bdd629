package cn.valsatix.konggangproject.bean;

/**
 * The user's signature template.
 */
public class SignUserBean {
    // path of the signature template
    private String spare1;

    public String getSpare1() {
        return spare1;
    }

    public void setSpare1(String spare1) {
        this.spare1 = spare1;
    }
}

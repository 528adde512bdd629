package cn.valsatix.konggangproject.bean;

/**
 * A type with its Chinese name.
 */
public class JDTypebean {
    private String nameCn;

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }
}

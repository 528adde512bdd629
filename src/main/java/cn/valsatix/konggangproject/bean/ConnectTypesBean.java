/*
 * Holds one folder of the contact book: its id, its name, a person count kept as text, and an int
 * flag for sub-folders.
 */
package cn.valsatix.konggangproject.bean;

import java.io.Serializable;

/**
 * A folder of the contact book (userapi/app_query_mail).
 */
public class ConnectTypesBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    // number of people in the folder
    private String spare5;
    // 1 = the folder holds sub-folders
    private int spare6;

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

    public String getSpare5() {
        return spare5;
    }

    public void setSpare5(String spare5) {
        this.spare5 = spare5;
    }

    /**
     * An unset value is 0, which reads as a folder that is not marked as holding sub-folders.
     */
    public int getSpare6() {
        return spare6;
    }

    public void setSpare6(int spare6) {
        this.spare6 = spare6;
    }
}

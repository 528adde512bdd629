package cn.valsatix.konggangproject.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The people picked so far, handed to the contact picker and back.
 */
public class ListSeleMansBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ConnectManBean> list = new ArrayList<>();

    public List<ConnectManBean> getList() {
        return list;
    }

    public void setList(List<ConnectManBean> list) {
        this.list = list;
    }
}

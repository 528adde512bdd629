package cn.valsatix.konggangproject.bean;

/**
 * Only the message of any server answer, read to spot an expired login.
 */
public class CommonResponse {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

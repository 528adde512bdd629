/*
 * Gson fills these private fields by reflection, so there are no setters; a key missing from the
 * answer leaves 0 or null. The caller picks T with a TypeToken.
 */
package cn.valsatix.konggangproject.Base_element;

/**
 * Envelope of every server answer, parsed with Gson:
 * {"code":0,"status":0,"msg":"…","data":…,"totalPages":n}.
 */
public class kule_BaseBean<T> {
    private int code;
    private int status;
    private String msg;
    /**
     * Gson builds this from the "data" value using the T given by the caller's TypeToken, e.g. a
     * list of upload results in CameraActivity.
     */
    private T data;
    private int totalPages;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getTotalPages() {
        return totalPages;
    }
}

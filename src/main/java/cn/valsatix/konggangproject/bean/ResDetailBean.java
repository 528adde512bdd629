package cn.valsatix.konggangproject.bean;

import java.io.Serializable;

/**
 * A resource handed to the video player under "resdetail" (nobody sends it).
 */
public class ResDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;
}

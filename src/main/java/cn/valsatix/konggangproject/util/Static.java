/*
 * Holds app-wide static constants and mutable flags read and written across the app.
 */
package cn.valsatix.konggangproject.util;

public class Static {
    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static int wxLogin = 1;

    /**是否刷新地址*/
    public static boolean isAddressRefresh = false;

}

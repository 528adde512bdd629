/*
 * Holds the app's custom permission name string for push messages.
 */
package cn.valsatix.konggangproject;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "cn.valsatix.konggangproject.permission.JPUSH_MESSAGE";
    }
}

/*
 * Declares two named key constants, with no fields or methods.
 */
package cn.valsatix.konggangproject.activity.fragment;

public enum ValueKeys {
    SDK_INIT_PARAMS,
    DEVICE_SERIAL
}

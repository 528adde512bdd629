/*
 * Holds the project's device list from the dust device query. Each entry carries a type code, a
 * serial number, a name, and camera details that the app fills on the client side. The whole tree
 * is Serializable, except for those camera details.
 */
package cn.valsatix.konggangproject.bean;

import com.videogo.openapi.bean.EZDeviceInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of dustapi/queryDustDeviceByProjectIDV2: the project's devices (type 1 camera, type 2 dust sensor).
 */
public class DustDeviceBean implements Serializable {
    /**
     * A fixed version id for the outer holder, and a separate one is kept on each device.
     */
    private static final long serialVersionUID = 1L;

    private List<DeviceListBean> deviceList;

    /**
     * Returns the list as stored, or null when none was set.
     */
    public List<DeviceListBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceListBean> deviceList) {
        this.deviceList = deviceList;
    }

    public static class DeviceListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * 1 marks a camera and 2 a dust sensor; other values are not handled here.
         */
        private int type;
        private String deviceSn;
        private String name;
        // camera details fetched from the Ezviz SDK, not sent by the server
        private transient EZDeviceInfo deviceInfo;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Because the field is transient, Java serialization skips it, so a copy that is read back
         * holds null here and must be filled again.
         */
        public EZDeviceInfo getDeviceInfo() {
            return deviceInfo;
        }

        public void setDeviceInfo(EZDeviceInfo deviceInfo) {
            this.deviceInfo = deviceInfo;
        }
    }
}

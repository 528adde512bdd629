// Plain stand-in for the Huawei cloud-meeting SDK: the built-in sign-in server settings.
package com.huawei.cloudlink.db;

public class DBConfig {
    public static final DBConfig Default = new DBConfig("meeting.huaweicloud.com", "443");

    private final String serverAddress;
    private final String serverPort;

    private DBConfig(String serverAddress, String serverPort) {
        this.serverAddress = serverAddress;
        this.serverPort = serverPort;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public String getServerPort() {
        return serverPort;
    }
}

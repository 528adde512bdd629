package cn.valsatix.konggangproject.activity.Ezviz;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Ezviz open-platform server areas with their API and auth servers. The app uses the first one.
 */
public enum ServerAreasEnum {
    ASIA_CHINA(0, "中国大陆", "https://open.ys7.com", "https://openauth.ys7.com");

    public final int id;
    public final String areaName;
    public final String openApiServer;
    public final String openAuthApiServer;

    ServerAreasEnum(int id, String areaName, String openApiServer, String openAuthApiServer) {
        this.id = id;
        this.areaName = areaName;
        this.openApiServer = openApiServer;
        this.openAuthApiServer = openAuthApiServer;
    }

    public static List<ServerAreasEnum> getAllServers() {
        return new ArrayList<>(Arrays.asList(values()));
    }
}

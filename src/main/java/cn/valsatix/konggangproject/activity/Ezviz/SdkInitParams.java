package cn.valsatix.konggangproject.activity.Ezviz;

import com.google.gson.Gson;

/**
 * What the Ezviz SDK is started with: the server area, the app key and the access token.
 * toString() is the JSON kept in SpTool.
 */
public class SdkInitParams {
    public int areaId;
    public String openApiServer;
    public String openAuthApiServer;
    public String appKey;
    public String accessToken;

    public static SdkInitParams createBy(ServerAreasEnum area) {
        SdkInitParams params = new SdkInitParams();
        if (area != null) {
            params.areaId = area.id;
            params.openApiServer = area.openApiServer;
            params.openAuthApiServer = area.openAuthApiServer;
        }
        return params;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

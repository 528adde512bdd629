/*
 * Defines the string key names for the app id, app key, server address, server port, login name
 * and login password settings.
 */
package cn.valsatix.konggangproject.util.HWCloudMeeting;

public interface ConfigConstant {
    String KEY_APP_ID = "app_id_key";
    String KEY_APP_ID_KEY = "app_id_key_key";
    String KEY_SERVER_ADDRESS = "server_address_key";
    String KEY_SERVER_PORT = "server_port_key";
    String KEY_LOGIN_NAME = "login_name_key";
    String KEY_LOGIN_PWD = "login_pwd_key";
}

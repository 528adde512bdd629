/*
 * Keeps the user's token, login data and group data in a SharedPreferences file called
 * kg_user_config, through one shared instance. The holder class creates that instance the first
 * time getInstance runs, which needs MyApplication.getContext() to be ready by then. Clearing
 * writes an empty string, and every getter defaults to an empty string, so a cleared value and a
 * never-set value read back the same.
 */
package cn.valsatix.konggangproject.util;

import cn.valsatix.konggangproject.MyApplication;

import com.android.lib.util.SharedPreferencesUtil;

/**
 * app用户相关数据sp存储中心
 */
public class UserConfig extends SharedPreferencesUtil {
    private static final String FILE_NAME = "kg_user_config";
    private static final String TOKEN = "kg_token";
    private static final String LOGIN = "kg_login";
    private static final String GROUP = "kg_group";

    private UserConfig(){
        super(MyApplication.getContext(),FILE_NAME);
    }

    private static class UserConfigHolder{
        /**
         * The JVM loads and initialises this holder on the first getInstance call, and class
         * initialisation runs only once, even across threads.
         */
        private  static final UserConfig INSTANCE = new UserConfig();
    }

    public static UserConfig getInstance(){
        return UserConfigHolder.INSTANCE;
    }

    /*
    清空token
     */
    public void clearToken(){
        // Stores an empty string rather than removing the key, which matches the default that
        // getToken returns.
        put(TOKEN,"");
    }
    /*
    设置token
     */
    public void putToken(String token){
        put(TOKEN,token);
    }
    /*获取token*/
    public String getToken(){
        return getString(TOKEN,"");
    }

    /*
    清空登录约束条件
     */
    public void clearLogin(){
        put(LOGIN,"");
    }
    /*
    设置登录约束条件
     */
    public void putLogin(String data){
        put(LOGIN,data);
    }
    /*
    获取登录约束条件
     */
    public String getLogin(){
        return getString(LOGIN,"");
    }


    /** 存储后台配置的组别数据 */
    public void putGroup(String data){
        put(GROUP,data);
    }
    /** 清空后台配置的组别数据 */
    public void clearGroup(){
        put(GROUP,"");
    }
    /**
     * 返回后台配置的组别数据
     * @return
     */
    public String getGroup(){
        return getString(GROUP,"");
    }

}

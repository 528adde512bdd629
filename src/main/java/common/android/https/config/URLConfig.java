/*
 * Holds two relative endpoint paths with no host or leading slash.
 */
package common.android.https.config;

public interface URLConfig {

    String login = "login";  //登录

    String homeIndex = "api-integrated/dangerInspect/home/statistic";    // 首页

}

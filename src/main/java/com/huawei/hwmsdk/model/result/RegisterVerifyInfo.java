/*
 * Holds the request for a registration verification step. It carries the account used to look up
 * the slider threshold, the country code, the verification type, the token issued after the slider
 * check, and the SMS language. Setters return this so a request can be built in one chain. Nothing
 * is validated or normalized, so each value reaches the reader exactly as it was set.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.VerifyType;

public class RegisterVerifyInfo {

    // 机器验证客户端设置的账号，该账号用于查询对应的滑块阈值，该阈值用于查询条件。二次验证时保持和首次验证时一致
    private String account;

    // 国家区号, 如中国大陆+86
    private String countryCode;

    // 验证类型
    private VerifyType verifyType;

    // 用于客户端请求验证码的滑块图片校验后的token
    private String sliderToken;

    // 用于客户端请求短信的语言,如en_gb ,en_us,zh_cn
    private String language;

    /**
     * 实例化RegisterVerifyInfo
     */
    public RegisterVerifyInfo() {
    }

    public String getAccount() {
        return account;
    }

    public RegisterVerifyInfo setAccount(String account) {
        this.account = account;
        return this;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Stored verbatim: a value such as "+86" keeps its plus sign, and one given without it is not
     * fixed up here.
     */
    public RegisterVerifyInfo setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public VerifyType getVerifyType() {
        return verifyType;
    }

    public RegisterVerifyInfo setVerifyType(VerifyType verifyType) {
        this.verifyType = verifyType;
        return this;
    }

    public String getSliderToken() {
        return sliderToken;
    }

    /**
     * Null until the slider check has produced a token and it is set here.
     */
    public RegisterVerifyInfo setSliderToken(String sliderToken) {
        this.sliderToken = sliderToken;
        return this;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * No case or separator normalization, so "zh_cn" and "zh-CN" stay different strings.
     */
    public RegisterVerifyInfo setLanguage(String language) {
        this.language = language;
        return this;
    }
}

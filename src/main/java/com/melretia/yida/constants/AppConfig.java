/*
 * Supplies the API base address and a shared date-time format.
 */
package com.melretia.yida.constants;

/**
 * 应用配置。
 */
public class AppConfig {
    /** 接口地址的设置项：系统属性 yida.base_url，未设置时用线上地址 */
    public static final String BASE_URL_SETTING = "yida.base_url";
    public static final String DEFAULT_BASE_URL = "http://api.example/";
    /** 问题详情等处的时间格式 */
    public static final String ISSUE_DETAIL_FORMAT = "yyyy-MM-dd HH:mm";

    public static String getBaseUrl() {
        // The property is read on every call, so a changed value takes effect at the next
        // HttpClient.createService.
        return System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);
    }
}

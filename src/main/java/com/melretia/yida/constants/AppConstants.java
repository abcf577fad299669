/*
 * Holds the Intent extra keys that screens use to pass values to each other; the sending and
 * receiving side must use the same key string.
 */
package com.melretia.yida.constants;

/**
 * 界面之间传值用的键。
 */
public class AppConstants {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTAR_URL = "url";
    public static final String EXTAR_CID = "cid";
    public static final String EXTAR_DID = "did";
    public static final String EXTAR_EXPERTID = "expertid";
    public static final String EXTAR_ORGID = "orgid";
    public static final String EXTAR_QID = "qid";
    public static final String EXTAR_SID = "sid";
    public static final String EXTAR_TID = "tid";
    public static final String EXTAR_UID = "uid";
    public static final String EXTAR_TOUID = "touid";
    public static final String EXTAR_NICKNAME = "ninkName";
    public static final String EXTAR_AVATOR = "avator";
    public static final String EXTAR_SHOWUID = "showuid";
    public static final String EXTAR_PHONE = "phone";
    /**
     * EXTAR_BEAN and EXTAR_MANAGE carry whole Serializable objects, a VideosBean or an
     * AddressManage row, rather than a single id.
     */
    public static final String EXTAR_BEAN = "bean";
    public static final String EXTAR_MANAGE = "manage";
    public static final String EXTAR_SELECT_ADS = "select_ads";
    public static final String EXTAR_WANT_ADS = "want_ads";
    public static final String EXTAR_SEARCH_TYPE = "search_type";
    public static final String EXTAR_IS_MY_TEACHER = "is_my_teacher";
}

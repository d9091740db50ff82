/*
 * Shared constants: two integer codes plus string keys, most of them EXTRA_ names whose string
 * value is the name itself. Being static, they are read through the class without creating an
 * instance.
 */
package com.sl.network.constants;

public class Constant {

    public static final int REQUEST_COMMON_CODE = 1000;
    public static final int TOKEN_CODE = 900;
    /**
     * Unlike its neighbours this field is not final, so its value can be reassigned at run time.
     */
    public static String APP_DOWNLOAD_URL = "app_download_url";
    public static final String disableAlipay_KEY = "disableAlipay";
    public static final String WXAPPID_KEY = "wxappId";
    public static final String LOCATION_PERMISSION = "location_permission";

    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_FEATURE = "EXTRA_FEATURE";

    public static final String EXTRA_NAME = "EXTRA_NAME";
    public static final String EXTRA_ID_NUMBER = "EXTRA_ID_NUMBER";
    public static final String EXTRA_AGE = "EXTRA_AGE";
    public static final String KEY_NEED_SMS = "need_sms_verification_code";
    /**
     * Holds the same string as EXTRA_DATA, so both names address the same entry.
     */
    public static final String USE_ = "EXTRA_DATA";
    public static final String EXTRA_DATA = "EXTRA_DATA";
    public static final String EXTRA_FILE = "EXTRA_FILE";


}

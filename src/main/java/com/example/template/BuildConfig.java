package com.example.template;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "gyrj.iplep.dojm";

  public static final String BUILD_TYPE = "release";

  public static final String APP_NAME = "墨韵艺术签名";

  public static final String APP_BEI_AN = "粤ICP备2024285276号-3A";

  public static final String APP_UMENG_CHANNEL = "XM";

  public static final String APP_UMENG_KEY = "";

  public static final String HTTP_URL = "https://api.example";

  public static final String PRIVACY_URL = "http://cdn.example/html_file/gyrj/gyrj.iplep.dojm/XMPrivacyPolicy.html";

  public static final String USER_PROTOCOL_URL = "http://cdn.example/html_file/gyrj/gyrj.iplep.dojm/XMUserPolicy.html";

  public static final String USER_SERVICE_URL = "http://en.fmkefu.com/n/YOUR_SERVICE_ID?c=other";

  public static final String USER_MEMBER_URL = "http://cdn.example/html_file/gyrj/gyrj.iplep.dojm/XMUserPolicy.html";

  public static final String DEBUG_AD_TEST = "false";

  public static final int VERSION_CODE = 4;

  public static final String VERSION_NAME = "V1.0.3";

  public static final String COMPANY_NAME = "示例集团";
}

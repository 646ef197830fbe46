package com.example.lib_base.route;

/**
 * description: 接口路径，BaseOkHttpClient 在前面加上 AppConfig.HTTP_URL
 */
public class ApiRoute {
    // 应用配置（开关、广告、支付）
    public static final String APP_CONFIG = "/api/app/config";
    // 发送验证码
    public static final String SEND_CODE = "/api/user/send_code";
    // 手机号登录
    public static final String USER_PHONE_LOGIN = "/api/user/phone_login";
    // 一键登录
    public static final String USER_ALI_LOGIN = "/api/user/ali_login";
    // 手机号注销
    public static final String USER_PHONE_LOGOUT = "/api/user/phone_logout";
    // 一键登录注销
    public static final String USER_ALI_LOGOUT = "/api/user/ali_logout";
    // 用户信息
    public static final String USER_INFO = "/api/user/info";
    // 会员商品
    public static final String MEMBER_GOODS = "/api/member/goods";
    // 预下单
    public static final String MEMBER_PRE_ORDER = "/api/member/pre_order";
    // 挽留优惠券
    public static final String URGE_COUPON = "/api/member/urge_coupon";
}

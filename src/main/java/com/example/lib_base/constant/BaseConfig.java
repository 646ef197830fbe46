/*
 * Public, mutable static switches for ads, WeChat and Alipay payment, trial count, pay types,
 * one-click login key and pay-or-watch-video mode, read and written directly by any code in the
 * process.
 */
package com.example.lib_base.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * description: DEBUG状态码和 app常量
 */
public class BaseConfig {

    //广告开关
    public static Boolean AD_SWITCH = false;


    //微信支付开关
    public static Boolean PAY_WX_SWITCH = false;
    //支付宝支付开关
    public static Boolean PAY_ZFB_SWITCH = false;
    //试用次数
    public static int PAY_TRIALTIMES = 5;
    // 微信支付类型
    public static int PAY_WXPAYTYPE = 1;
    // 支付宝支付类型
    public static int PAY_ZFBPAYTYPE = 1;
    //阿里一键登陆key
    public static String PAY_ALIONELOGINKEY = "";
    //是否付费模式，true是，false看视频广告
    public static Boolean PAY_MODEL = true;

    /**
     * Starts empty and is shared by every caller, so code reading an index must first make sure
     * the list has been filled that far.
     */
    public static List<Boolean> FUNC = new ArrayList<>();

    // 视频看广告开关
    public static Boolean MEMBER_VIDEO_AD_SWITCH = true;
}

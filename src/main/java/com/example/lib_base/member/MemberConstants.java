/*
 * Keys for the MMKV entries holding the pay switch, default per-function quota and per-function
 * usage counts.
 */
package com.example.lib_base.member;

public interface MemberConstants {

    /**
     * 支付开关
     */
    String PAY_SWITCH = "MEMBER_PAY_SWITCH";
    /**
     * 默认使用量
     */
    String FUNC_DEFAULT_USAGE_QUANTITY = "FUNC_DEFAULT_USAGE_QUANTITY";
    /**
     * 功能使用量
     */
    String FUNC_USAGE_QUANTITY = "FUNC_USAGE_QUANTITY";
}

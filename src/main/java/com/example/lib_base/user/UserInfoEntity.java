/*
 * Gson model of the user object in the API's result field, including nested VIP details. Field
 * names such as vip_info and vip_name must match the JSON keys, since Gson maps by field name.
 */
package com.example.lib_base.user;

/**
 * description: 用户信息（接口 result 字段，Gson 解析）
 */
public class UserInfoEntity {

    private int id;
    private String username;
    private String phone;
    private VipInfo vip_info;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public VipInfo getVip_info() {
        return vip_info;
    }

    public static class VipInfo {
        private String vip_name;
        private int days;

        public String getVip_name() {
            return vip_name;
        }

        /**
         * Remaining VIP days; UserInfoUtils treats only values above 0 as an active VIP.
         */
        public int getDays() {
            return days;
        }
    }
}

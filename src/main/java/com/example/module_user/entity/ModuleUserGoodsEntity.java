/*
 * Holds one membership goods item as five private fields, an id, a name and three prices as
 * doubles. They are read through getters; the class has no setters, so callers can only read an
 * instance.
 */
package com.example.module_user.entity;

/**
 * 会员商品（/api/member/goods 的 result 元素）
 */
public class ModuleUserGoodsEntity {

    private int id;

    private String goods_name;

    private double goods_price;

    private double original_price;

    private double renew_price;

    public int getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public double getRenew_price() {
        return renew_price;
    }
}

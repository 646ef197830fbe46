/*
 * Immutable list item for a signature font, built from four strings; num has no getter, so only
 * the image URL, title and value can be read.
 */
package com.example.module_wx_qian_ming.entity;

/**
 * 签名字体列表项：预览图、使用人数、标题、字体值（id1）
 */
public class WxQianMingListEntity {

    private String imgUrl;
    private String num;
    private String title;
    private String value;

    public WxQianMingListEntity(String imgUrl, String num, String title, String value) {
        this.imgUrl = imgUrl;
        this.num = num;
        this.title = title;
        this.value = value;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}

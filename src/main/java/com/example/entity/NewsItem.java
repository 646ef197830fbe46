/*
 * Gson-filled entry for a calligraphy tutorial list: a title, an image URL and a page URL, all
 * read-only once parsed.
 */
package com.example.entity;

/**
 * 书法教程条目（Util.NEWS_URL 的 JSON 由 Gson 填充）
 */
public class NewsItem {
    private String title;
    private String imgUrl;
    private String htmlUrl;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }
}

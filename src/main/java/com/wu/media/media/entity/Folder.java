/*
 * A named group of media; count mirrors medias.size() when items are added through addMedias, but
 * getMedias returns the live list itself.
 */
package com.wu.media.media.entity;

import java.util.ArrayList;

/**
 * 文件夹（名称和其中的媒体，按加载顺序）
 */
public class Folder {

    public String name;
    public int count;
    ArrayList<Media> medias = new ArrayList<>();

    public Folder(String name) {
        this.name = name;
    }

    public void addMedias(Media media) {
        medias.add(media);
        count = medias.size();
    }

    public ArrayList<Media> getMedias() {
        return medias;
    }
}

/*
 * Parcelable record of one media file with its path, metadata and a content URI string, so it can
 * travel in an Intent. The two public constructors fill the fields and derive extension from the
 * path. Image size and the long-image flag are set afterwards through setters. Parceling writes
 * all thirteen fields, and the Parcel constructor reads them back in the same order.
 */
package com.wu.media.media.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一张图片或一段视频。path 为绝对路径，fileUri 为 content:// 地址（Android Q 起用它读取）
 */
public class Media implements Parcelable {

    public String path;
    public String name;
    public String extension;
    public long time;
    public int mediaType;
    public long size;
    public int id;
    public String parentDir;
    public int duration;
    public String fileUri;
    public int imgWidth;
    public int imgHeight;
    public boolean longImg;

    public Media(String path, String name, long time, int mediaType, long size, int id, String parentDir, String fileUri) {
        this.path = path;
        this.name = name;
        // The extension keeps its dot: a path ending in photo.jpg gives .jpg, and a path with no
        // dot gives an empty string.
        this.extension = path.contains(".") ? path.substring(path.lastIndexOf(".")) : "";
        this.time = time;
        this.mediaType = mediaType;
        this.size = size;
        this.id = id;
        this.parentDir = parentDir;
        this.fileUri = fileUri;
    }

    public Media(String path, String name, long time, int mediaType, long size, int id, String parentDir, int duration, String fileUri) {
        this(path, name, time, mediaType, size, id, parentDir, fileUri);
        // duration stays 0 when the eight-argument constructor is used.
        this.duration = duration;
    }

    protected Media(Parcel in) {
        // Reads must follow writeToParcel exactly; adding or reordering a field in one place needs
        // the same change in the other.
        path = in.readString();
        name = in.readString();
        extension = in.readString();
        time = in.readLong();
        mediaType = in.readInt();
        size = in.readLong();
        id = in.readInt();
        parentDir = in.readString();
        duration = in.readInt();
        fileUri = in.readString();
        imgWidth = in.readInt();
        imgHeight = in.readInt();
        longImg = in.readByte() != 0;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setLongImg(boolean longImg) {
        this.longImg = longImg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeString(extension);
        dest.writeLong(time);
        dest.writeInt(mediaType);
        dest.writeLong(size);
        dest.writeInt(id);
        dest.writeString(parentDir);
        dest.writeInt(duration);
        dest.writeString(fileUri);
        dest.writeInt(imgWidth);
        dest.writeInt(imgHeight);
        // longImg travels as a byte, 1 for true, and is read back as true when non-zero.
        dest.writeByte((byte) (longImg ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    /**
     * Parcelable requires this to rebuild instances and arrays.
     */
    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}

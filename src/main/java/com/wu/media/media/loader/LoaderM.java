/*
 * Shared helpers for media loaders: the name of a file's folder and a folder's index in a list by
 * name; subclasses supply the onDestory cleanup.
 */
package com.wu.media.media.loader;

import com.wu.media.media.entity.Folder;

import java.io.File;
import java.util.ArrayList;

/**
 * 媒体加载器的公共方法
 */
public abstract class LoaderM {

    /**
     * 文件所在文件夹的名称
     */
    public String getParent(String path) {
        // A bare name such as "a.jpg" has no parent File, so the result is null.
        File parent = new File(path).getParentFile();
        return parent == null ? null : parent.getName();
    }

    /**
     * 文件夹在列表中的位置，没有返回 -1
     */
    public int hasDir(ArrayList<Folder> folders, String dirName) {
        for (int i = 0; i < folders.size(); i++) {
            if (folders.get(i).name.equals(dirName)) {
                return i;
            }
        }
        return -1;
    }

    public abstract void onDestory();
}

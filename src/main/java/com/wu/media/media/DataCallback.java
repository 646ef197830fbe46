/*
 * Callback that receives the loaded media grouped into folders.
 */
package com.wu.media.media;

import com.wu.media.media.entity.Folder;

import java.util.ArrayList;

/**
 * 媒体加载完成回调
 */
public interface DataCallback {

    void onData(ArrayList<Folder> list);
}

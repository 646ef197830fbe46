/*
 * Queries the media store for video files, newest first, and groups them into folders that are
 * passed to a DataCallback. getInstance returns one shared instance and updates its callback. The
 * LoaderManager calls onCreateLoader for the query and onLoadFinished with the cursor. Results are
 * cached in a static list until onDestory clears it.
 */
package com.wu.media.media.loader;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.wu.media.R;
import com.wu.media.media.DataCallback;
import com.wu.media.media.entity.Folder;
import com.wu.media.media.entity.Media;

import java.io.File;
import java.util.ArrayList;

public class VideoLoader extends LoaderM implements LoaderManager.LoaderCallbacks {

    private final String TAG = getClass().getName();
    private static VideoLoader instance;
    Context mContext;
    DataCallback mLoader;
    String MEDIA_PROJECTION[] = new String[]{
            MediaStore.Files.FileColumns.DATA,//绝对路径
            MediaStore.Video.Media.DISPLAY_NAME,//文件名称
            MediaStore.Video.Media.DATE_ADDED,//添加时间
            MediaStore.Files.FileColumns.MEDIA_TYPE,//图片、视频等类型
            MediaStore.Video.Media.SIZE,//视频大小
            MediaStore.Video.Media._ID,//id
            MediaStore.Files.FileColumns.PARENT,//目录id
            MediaStore.Files.FileColumns._ID,//id
            MediaStore.Video.Media.DURATION};//视频时长

    /**
     * Static cache of the built folders; once filled, index 0 is the all-videos folder.
     */
    private static ArrayList<Folder> folders = new ArrayList<>();

    public VideoLoader(Context context) {
        mContext = context;
    }

    /**
     * Rebuilds the instance and the list only when either static is null; otherwise it keeps the
     * old context and replaces the callback.
     */
    public static synchronized VideoLoader getInstance(Context context, DataCallback onMediaDataCallback) {
        if (instance == null || folders == null) {

            instance = new VideoLoader(context);
            folders = new ArrayList<>();
        }
        instance.setmLoader(onMediaDataCallback);
        return instance;

    }

    public void setmLoader(DataCallback onMediaDataCallback) {
        this.mLoader = onMediaDataCallback;
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // The selection keeps only video rows and orders them by DATE_ADDED descending.
        Uri uri = MediaStore.Files.getContentUri("external");
        return new CursorLoader(mContext, uri, MEDIA_PROJECTION, MediaStore.Files.FileColumns.MEDIA_TYPE
                + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Delivers nothing after onDestory or when no callback is set.
        if (folders == null || mLoader == null || instance == null) {
            return;
        }
        // Cached folders from an earlier scan are delivered again without reading the new cursor.
        if (folders.size() > 0) {
            mLoader.onData(folders);
            return;
        }
        // Added first so it sits ahead of the per-directory folders.
        Folder allVideoFolder = new Folder(mContext.getResources().getString(R.string.all_video));
        folders.add(allVideoFolder);

        Cursor cursor = (Cursor) data;
        while (cursor.moveToNext()) {
            //查询数据
            String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
            // Rows whose file no longer exists on disk are skipped.
            if (!new File(filePath).exists()) {
                continue;
            }
            long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
            int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));

            // Drops tiny or zero-length videos; a 2000-byte file with duration 0 is skipped, as is
            // any file under 512 bytes.
            if (fileSize < 512 || duration < 1) {
                continue;
            }

            String fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
            //文件保存时间
            long dateTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED));
            //类型
            int mediaType = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE));
            int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
            String contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString() + File.separator + id;
            Uri uri = Uri.parse(contentUri);
            String thumbPath = uri.toString();
            // A row with an empty parent path is dropped.
            String parent = getParent(filePath);
            if (TextUtils.isEmpty(parent)) {
                continue;
            }
            // Unlike images, the duration is stored on the media object.
            Media media = new Media(filePath, fileName, dateTime, mediaType, fileSize, id, parent, duration, thumbPath);
            allVideoFolder.addMedias(media);
            // -1 means no folder exists yet for this parent, so a new one is created and appended.
            int pos = hasDir(folders, parent);
            if (pos != -1) {
                folders.get(pos).addMedias(media);
            } else {
                Folder folder = new Folder(parent);
                folder.addMedias(media);
                folders.add(folder);
            }

        }
        // The folders are delivered first and the cursor is closed afterwards.
        mLoader.onData(folders);
        cursor.close();
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    public void onDestory() {
        // Clearing the statics forces a new instance and a fresh scan on the next getInstance and
        // load.
        if (instance != null && folders != null) {
            folders.clear();
            folders = null;
            instance = null;
        }
    }
}

/*
 * Queries the device media store for image files, newest first, and groups them into folders that
 * are handed to a DataCallback. Callers get one shared instance through getInstance, which also
 * swaps in the latest callback. The LoaderManager then calls onCreateLoader to build the query and
 * onLoadFinished with the resulting cursor. The folder list is static, so after the first scan it
 * is reused until onDestory clears it.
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
import com.wu.media.utils.MediaUtils;

import java.io.File;
import java.util.ArrayList;

public class ImageLoader extends LoaderM implements LoaderManager.LoaderCallbacks {

    private final String TAG = getClass().getName();
    /**
     * Reset together with folders, so both are either set or null.
     */
    private static ImageLoader instance = null;
    Context mContext;
    DataCallback mLoader;
    String IMAGE_PROJECTION[] = {MediaStore.Files.FileColumns.DATA,//绝对路径
            MediaStore.Files.FileColumns.DISPLAY_NAME,//文件名称
            MediaStore.Images.Media.DATE_ADDED,//添加时间
            MediaStore.Files.FileColumns.MEDIA_TYPE,//图片、视频等类型
            MediaStore.Images.Media.SIZE,//文件大小
            MediaStore.Images.Media.WIDTH,//图片宽度
            MediaStore.Images.Media.HEIGHT,//图片高度
            MediaStore.Files.FileColumns._ID};//id
    /**
     * Static cache of the built folders; once filled, index 0 is the all-images folder.
     */
    private static ArrayList<Folder> folders = new ArrayList<>();

    public ImageLoader(Context context) {
        mContext = context;
    }

    /**
     * A new instance and list are built when either static is null, as after onDestory; otherwise
     * the old instance keeps its first context and only the callback changes.
     */
    public static synchronized ImageLoader getInstance(Context context, DataCallback onMediaDataCallback) {
        if (instance == null || folders == null) {
            instance = new ImageLoader(context);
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
        // The selection keeps only image rows of the Files table and sorts by DATE_ADDED
        // descending, so every folder receives its media newest first.
        Uri uri = MediaStore.Files.getContentUri("external");
        return new CursorLoader(mContext, uri, IMAGE_PROJECTION, MediaStore.Files.FileColumns.MEDIA_TYPE
                + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, null, MediaStore.Images.Media.DATE_ADDED + " DESC");

    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Delivers nothing after onDestory or when no callback is set.
        if (folders == null || mLoader == null || instance == null) {
            return;
        }
        // A previous scan's folders are sent again as they are, and the new cursor is not read.
        if (folders.size() > 0) {
            mLoader.onData(folders);
            return;
        }
        // Added before any directory folder so it stays at index 0.
        Folder allImgFolder = new Folder(mContext.getResources().getString(R.string.all_image));
        folders.add(allImgFolder);

        Cursor cursor = null;
        if (null != data) {
            cursor = (Cursor) data;
        }
        while (cursor != null && cursor.moveToNext()) {
            //查询数据
            String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
            // Rows whose file is no longer on disk are skipped.
            if (!new File(filePath).exists()) {
                continue;
            }
            // A path containing ".wbmp" anywhere is skipped, for example "/sdcard/a.wbmp".
            if (filePath.length() > 5 && (filePath.lastIndexOf(".wbmp") != -1)) {
                // rubbish files
                continue;
            }
            String fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));
            //文件保存时间
            long dateTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
            //类型
            int mediaType = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE));

            long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
            // Images under 512 bytes are dropped, so a 300-byte file never appears.
            if (fileSize < 512) {
                continue;
            }
            int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
            String contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + File.separator + id;
            Uri uri = Uri.parse(contentUri);
            String thumbPath = uri.toString();
            if (TextUtils.isEmpty(filePath)) {
                continue;
            }

            // A row with an empty parent path is dropped and goes into no folder.
            String parent = getParent(filePath);
            if (TextUtils.isEmpty(parent)) {
                continue;
            }
            Media media = new Media(filePath, fileName, dateTime, mediaType, fileSize, id, parent, thumbPath);
            int imgWidth = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH));
            int imgHeight = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT));
            media.setImgWidth(imgWidth);
            media.setImgHeight(imgHeight);
            // Width and height are set first because this check receives the whole media object.
            media.setLongImg(MediaUtils.isLongImg(media));
            // Each kept image goes into the all-images folder and into exactly one directory
            // folder.
            allImgFolder.addMedias(media);
            // -1 means no folder exists yet for this parent, so a new one is appended.
            int pos = hasDir(folders, parent);
            if (pos != -1) {
                folders.get(pos).addMedias(media);
            } else {
                Folder folder = new Folder(parent);
                folder.addMedias(media);
                folders.add(folder);
            }
        }
        if (mLoader != null) {
            mLoader.onData(folders);
        }
        // The cursor is closed only after the folders are delivered.
        if (cursor != null) {
            cursor.close();
        }


    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    public void onDestory() {
        // Nulling the statics makes the next getInstance create a fresh instance and list, so the
        // next load scans again.
        if (instance != null && folders != null) {
            folders.clear();
            folders = null;
            instance = null;
        }
    }
}

package com.example.module_wx_qian_ming.tools;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_wx_qian_ming.utils.Util;
import com.example.template.TestSupport;
import com.wu.media.R;
import com.wu.media.ui.activity.MediaActivity;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** The device's side for the tool screens: a MediaStore with pictures, granted storage, the font list loaded. */
final class ToolsSupport {
    private ToolsSupport() {
    }

    /** MediaStore stand-in registered by the tests (authority "media"): rows added by addImage, newest first. */
    public static class FakeMediaStore extends ContentProvider {
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            List<Object[]> rows = new ArrayList<>(ROWS);
            rows.sort((a, b) -> Long.compare((long) b[2], (long) a[2])); // DATE_ADDED DESC, as asked
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_ADDED, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Files.FileColumns._ID});
            rows.forEach(c::addRow);
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            Object[] row = ROWS.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
            return ParcelFileDescriptor.open(new File((String) row[0]), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    static void setUp() {
        FakeMediaStore.ROWS.clear();
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A photo in dir: a white ground with a red square (background colour of the corner), or bytes that are no image. */
    static File addImage(String dir, String name, long dateAdded, boolean readable) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), dir + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (readable) {
                Bitmap bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                canvas.drawColor(Color.WHITE);
                android.graphics.Paint red = new android.graphics.Paint();
                red.setColor(Color.RED);
                canvas.drawRect(60, 60, 140, 140, red);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } else {
                out.write(new byte[2048]);
            }
        }
        FakeMediaStore.ROWS.add(new Object[]{file.getPath(), name, dateAdded, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
                file.length(), 200, 200, FakeMediaStore.ROWS.size() + 1});
        return file;
    }

    /** What the signature home screen leaves behind: the Chinese font list from CH_DATA_URL. */
    static void loadFonts() throws Exception {
        try (InputStream in = new URL(Util.CH_DATA_URL).openStream()) {
            Util.CH_DATA = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** Opens the picker the screen started, waits for the grid and returns the result of tapping item n. */
    static ActivityController<MediaActivity> openPicker(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        ActivityController<MediaActivity> picker = Robolectric.buildActivity(MediaActivity.class, intent).setup();
        RecyclerView rv = picker.get().findViewById(R.id.wu_media_rv);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return picker;
    }

    /** Taps item n of a list once it is laid out. */
    static void tap(RecyclerView rv, int n) {
        TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(n) != null && !rv.isLayoutRequested());
        rv.findViewHolderForAdapterPosition(n).itemView.performClick();
    }

    /** Picks item n in the picker the screen started and hands the result back to the screen. */
    static void pick(Activity screen, int n) {
        MediaActivity picker = openPicker(screen).get();
        tap(picker.findViewById(R.id.wu_media_rv), n);
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}

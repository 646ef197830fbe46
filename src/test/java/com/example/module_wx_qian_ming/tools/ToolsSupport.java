package com.example.module_wx_qian_ming.tools;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_wx_qian_ming.utils.Util;
import com.example.template.TestSupport;
import com.wu.media.R;
import com.wu.media.media.loader.ImageLoader;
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

/** The device's side for the tool screens: a MediaStore with photos, storage granted, the font list loaded. */
final class ToolsSupport {
    /**
     * Shared with FakeMediaStore. A row's index plus one is its _id, which openFile relies on, so
     * rows are only ever appended and cleared.
     */
    static final List<Object[]> ROWS = new ArrayList<>();

    /** MediaStore stand-in (authority "media"): the rows addImage made, DATE_ADDED DESC as the loader asks. */
    public static class FakeMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data", "_display_name", "date_added", "media_type", "_size", "width", "height", "_id"});
            // Selection, arguments, projection and order are ignored. Sorting the stream leaves
            // ROWS in the order the rows were added.
            ROWS.stream().sorted((a, b) -> Long.compare((long) b[2], (long) a[2])).forEach(c::addRow);
            return c;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // _id n is ROWS index n-1, for example media/3 gives index 2. An _id outside 1..size
            // throws IndexOutOfBoundsException.
            File file = new File((String) ROWS.get(Integer.parseInt(uri.getLastPathSegment()) - 1)[0]);
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * Every row is reported as JPEG, a GIF row too.
         */
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static void setUp() {
        ROWS.clear();
        ImageLoader.getInstance(RuntimeEnvironment.getApplication(), null).onDestory(); // no folders cached by an earlier test
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A 200x200 photo in dir: a red square on white (the corner's colour), or 2 KB that are no image. */
    static void addImage(String dir, String name, long dateAdded, boolean readable) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), dir + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!readable) {
                // 2048 zero bytes, which no decoder reads as an image. The row still claims
                // 200x200.
                out.write(new byte[2048]);
            } else {
                Bitmap bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                Paint red = new Paint();
                red.setColor(Color.RED);
                new Canvas(bmp).drawColor(Color.WHITE);
                // Square from 60 to 140 on both axes: 80x80, centred.
                new Canvas(bmp).drawRect(60, 60, 140, 140, red);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        }
        ROWS.add(new Object[]{file.getPath(), name, dateAdded, 1, file.length(), 200, 200, ROWS.size() + 1});
    }

    /** What the signature home screen leaves behind: the Chinese font list from CH_DATA_URL. */
    static void loadFonts() throws Exception {
        try (InputStream in = new URL(Util.CH_DATA_URL).openStream()) {
            // "\\A" makes the whole stream one token. An empty response makes next() throw.
            Util.CH_DATA = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** The screen's data binding (BaseMvvmActivity.binding). */
    @SuppressWarnings("unchecked")
    static <T> T binding(Activity activity) throws Exception {
        // Only the direct superclass is searched. A deeper hierarchy gives NoSuchFieldException.
        java.lang.reflect.Field f = activity.getClass().getSuperclass().getDeclaredField("binding");
        f.setAccessible(true);
        return (T) f.get(activity);
    }

    /** Starts the picker the screen asked for, waits for its grid. */
    static ActivityController<MediaActivity> openPicker(Activity screen) {
        ActivityController<MediaActivity> picker = Robolectric.buildActivity(MediaActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        RecyclerView rv = picker.get().findViewById(R.id.wu_media_rv);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return picker;
    }

    /** Taps item n of a list once it is laid out. */
    static void tap(RecyclerView rv, int n) {
        // Tapping before layout would find no holder and throw.
        TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(n) != null && !rv.isLayoutRequested());
        rv.findViewHolderForAdapterPosition(n).itemView.performClick();
    }

    /** Picks item n in the picker the screen started and hands the result back to the screen. */
    static void pick(Activity screen, int n) {
        ActivityController<MediaActivity> picker = openPicker(screen);
        tap(picker.get().findViewById(R.id.wu_media_rv), n);
        // The two activities are built separately, so the picker's result is handed to the screen
        // here.
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        picker.pause().stop().destroy();
    }
}

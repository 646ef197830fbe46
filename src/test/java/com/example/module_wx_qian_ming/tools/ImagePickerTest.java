package com.example.module_wx_qian_ming.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wu.media.ImagePicker;
import com.wu.media.R;
import com.wu.media.media.entity.Media;
import com.wu.media.ui.activity.MediaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** d) the picker lists the device's photos by folder, newest first, and returns the one tapped. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerTest {

    @Test
    public void listsFoldersNewestFirstAndReturnsThePick() throws Exception {
        ToolsSupport.setUp();
        ToolsSupport.addImage("DCIM/Camera", "old.jpg", 1000, true);
        ToolsSupport.addImage("Pictures/Screenshots", "shot.jpg", 3000, true);
        ToolsSupport.addImage("DCIM/Camera", "new.jpg", 2000, true);
        ToolsSupport.addImage("DCIM/Camera", "anim.gif", 4000, true);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        new ImagePicker.Builder().isSinglePick(true).setSelectGif(false).selectMode(100).builder().start(screen, 200, 19901026);

        MediaActivity picker = ToolsSupport.openPicker(screen).get();
        RecyclerView rv = picker.findViewById(R.id.wu_media_rv);
        TextView folder = picker.findViewById(R.id.wu_media_folder);
        assertEquals("所有图片", folder.getText().toString());
        assertEquals(3, rv.getAdapter().getItemCount()); // no gif
        folder.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Camera（3）", dialog.getListView().getAdapter().getItem(1));
        shadowOf(dialog).clickOnItem(1);
        assertEquals(2, rv.getAdapter().getItemCount());

        ToolsSupport.tap(rv, 0);
        assertTrue(picker.isFinishing());
        assertEquals(19901026, shadowOf(picker).getResultCode());
        ArrayList<Media> result = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("select_result");
        assertEquals(1, result.size());
        assertTrue(result.get(0).path.endsWith("DCIM/Camera/new.jpg"));
        assertEquals("content://media/external/images/media/3", result.get(0).fileUri);
    }
}

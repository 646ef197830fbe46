/*
 * Checks the photo picker end to end on a fake MediaStore: four images go in through ToolsSupport,
 * a bare activity starts the picker, and the test reads the grid, the folder dialog, a folder
 * switch and the result the picker finishes with. ToolsSupport.FakeMediaStore answers every query
 * with all rows sorted by date_added descending and numbers them in insertion order, so the ids
 * and orders checked here follow from the calls below.
 */
package com.example.module_wx_qian_ming.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.template.TestSupport;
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
import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** d) the picker lists the device's photos by folder, newest first, and returns the one tapped. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerTest {

    @Test
    public void listsFoldersNewestFirstAndReturnsThePick() throws Exception {
        // Clears the rows, so the ids restart at 1 here, and drops any folders the loader cached
        // in an earlier test.
        ToolsSupport.setUp();
        ToolsSupport.addImage("DCIM/Camera", "old.jpg", 1000, true);
        ToolsSupport.addImage("Pictures/Screenshots", "shot.jpg", 3000, true);
        ToolsSupport.addImage("DCIM/Camera", "new.jpg", 2000, true);
        ToolsSupport.addImage("Tieba", "anim.gif", 4000, true); // a folder with only a GIF, which this picker hides
        // A plain Activity acts as the caller, so the started intent and the picker's result can
        // be read through its shadow.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The third argument, 19901026, is the result code checked after the pick.
        new ImagePicker.Builder().isSinglePick(true).setSelectGif(false).selectMode(100).builder().start(screen, 200, 19901026);

        // openPicker builds the MediaActivity from the intent start() recorded and waits until the
        // grid has items, so the counts below are not read before the load.
        MediaActivity picker = ToolsSupport.openPicker(screen).get();
        RecyclerView rv = picker.findViewById(R.id.wu_media_rv);
        TextView folder = picker.findViewById(R.id.wu_media_folder);
        assertEquals("所有图片", folder.getText().toString());
        // The three are old.jpg, shot.jpg and new.jpg.
        assertEquals(3, rv.getAdapter().getItemCount()); // no gif
        TestSupport.waitFor(() -> rv.getChildCount() > 0 // the thumbnail shows the photo (Glide decodes it)
                && ((ImageView) rv.getChildAt(0).findViewById(R.id.wu_media_item_img)).getDrawable() != null);
        folder.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter names = dialog.getListView().getAdapter();
        // Screenshots, whose only photo has date 3000, is expected ahead of Camera, whose newest
        // photo has date 2000.
        assertEquals(Arrays.asList("所有图片（3）", "Screenshots（1）", "Camera（2）"),
                IntStream.range(0, names.getCount()).mapToObj(names::getItem).collect(Collectors.toList()));
        // Index 2 is the Camera entry, which holds old.jpg and new.jpg.
        shadowOf(dialog).clickOnItem(2);
        assertEquals(2, rv.getAdapter().getItemCount());

        // Row 0 of Camera is new.jpg, because the rows come back newest first (2000 before 1000).
        ToolsSupport.tap(rv, 0);
        assertTrue(picker.isFinishing());
        assertEquals(19901026, shadowOf(picker).getResultCode());
        ArrayList<Media> result = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("select_result");
        assertEquals(1, result.size());
        assertTrue(result.get(0).path.endsWith("DCIM/Camera/new.jpg"));
        // addImage numbers rows as they are added: old.jpg 1, shot.jpg 2, new.jpg 3, so the pick
        // carries id 3.
        assertEquals("content://media/external/images/media/3", result.get(0).fileUri);
    }
}

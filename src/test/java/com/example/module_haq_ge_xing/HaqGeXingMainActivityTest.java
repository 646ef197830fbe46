/*
 * Checks the personality signature screen under Robolectric against the texts in gxqm.json, one
 * row per tab. It verifies the six tab titles and that only the selected tab shows its indicator,
 * that tapping tab 2 swaps the list to row 2, that copy puts an item's text on the clipboard
 * within the trial limit, and that back finishes the activity.
 */
package com.example.module_haq_ge_xing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.template.TestSupport;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HaqGeXingMainActivityTest {

    private static String title(RecyclerView rv, int i) {
        // Reads the i-th laid-out child, not the i-th adapter item.
        return ((TextView) rv.getChildAt(i).findViewById(R.id.item_chunk_title)).getText().toString();
    }

    /**
     * Compared as sets, so row order and duplicates in the list don't matter.
     */
    private static Set<String> shown(RecyclerView list) {
        Set<String> texts = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(title(list, i));
        return texts;
    }

    @Test
    public void tabsSwitchTextsAndCopyPutsTextOnClipboard() throws Exception {
        String[][] data = new Gson().fromJson(new FileReader("stubs/server/data/gxqm.json"), String[][].class);
        HaqGeXingMainActivity activity = Robolectric.buildActivity(HaqGeXingMainActivity.class).setup().get();
        RecyclerView tabs = activity.findViewById(R.id.haq_ge_xing_rv1);
        RecyclerView list = activity.findViewById(R.id.haq_ge_xing_rv2);
        // Ends only once all of row 0 and all six tabs are laid out at the same time.
        TestSupport.waitFor(() -> list.getChildCount() == data[0].length && tabs.getChildCount() == 6);
        String[] names = {"感性", "有趣", "心情", "表达", "爱情", "青春"};
        for (int i = 0; i < 6; i++) {
            assertEquals(names[i], title(tabs, i));
            assertEquals(i == 0, tabs.getChildAt(i).findViewById(R.id.item_chunk_view).getVisibility() == View.VISIBLE);
        }
        assertEquals(new HashSet<>(Arrays.asList(data[0])), shown(list));

        tabs.getChildAt(2).performClick();
        TestSupport.waitFor(() -> shown(list).equals(new HashSet<>(Arrays.asList(data[2]))));
        assertEquals(View.VISIBLE, tabs.getChildAt(2).findViewById(R.id.item_chunk_view).getVisibility());
        assertEquals(View.INVISIBLE, tabs.getChildAt(0).findViewById(R.id.item_chunk_view).getVisibility());

        // 复制 (func 4): the trial allows 3 uses, the 4th copies nothing
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Starts at 1, so item 0 is never copied.
        for (int i = 1; i <= 4; i++) {
            list.getChildAt(i).findViewById(R.id.item_chunk_bt).performClick();
            TestSupport.waitForToast("已复制");
            // Math.min(i, 3) traced: copies 1 to 3 leave items 1, 2 and 3 on the clipboard, while
            // at i = 4 it still holds item 3 even though the toast is shown.
            assertEquals(title(list, Math.min(i, 3)), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }

        back(activity.findViewById(R.id.return_tb));
        assertTrue(activity.isFinishing());
    }

    /** Taps the toolbar's navigation (back) button. */
    static void back(Toolbar toolbar) {
        // Clicks every ImageButton child instead of looking the button up by id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }
}

/*
 * Checks the tutorial list against the stub server's news data. Every attached row's title must be
 * one of the JSON titles and its count text must fit a fixed pattern. The adapter must hold one
 * item per distinct title, and the first row's image must load. Tapping the first row must start
 * the settings web view with the tutorial title and that item's page URL, and the return view must
 * finish the screen.
 */
package com.example.module_haq_ge_xing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.entity.NewsItem;
import com.example.template.TestSupport;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WxShuFaMainActivityTest {

    @Test
    public void tutorialsShowAndOpenInWebView() throws Exception {
        Map<String, String> pages = new HashMap<>();
        for (NewsItem item : new Gson().fromJson(new FileReader("stubs/server/data/news.json"), NewsItem[].class)) {
            // Maps each title to its page URL, with the JSON's host prefix swapped for the stub
            // server's base URL, because that rewritten URL is what the web view intent must
            // carry; a title repeated in the JSON keeps only its last URL.
            pages.put(item.getTitle(), item.getHtmlUrl().replace("http://cdn.example", TestSupport.server().baseUrl()));
        }
        WxShuFaMainActivity activity = Robolectric.buildActivity(WxShuFaMainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.wx_shu_fa_rv);
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        // Only rows currently attached to the RecyclerView are checked here; items outside the
        // viewport are covered only by the adapter count below.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertTrue(pages.containsKey(((TextView) row.findViewById(R.id.item_chunk_title)).getText().toString()));
            // The count must be a four-digit number starting with 5, then 次查看: 5123次查看 matches,
            // while 4999次查看 and 51234次查看 do not.
            assertTrue(((TextView) row.findViewById(R.id.item_chunk_num)).getText().toString().matches("5\\d{3}次查看"));
        }
        // Compared with the map size, so the adapter must hold exactly one item per distinct JSON
        // title.
        assertEquals(pages.size(), list.getAdapter().getItemCount());
        TestSupport.waitFor(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.item_chunk_img)).getDrawable() != null);

        // func 3, first use within the trial: the item's page opens in the settings web view
        String title = ((TextView) list.getChildAt(0).findViewById(R.id.item_chunk_title)).getText().toString();
        list.getChildAt(0).performClick();
        Intent web = TestSupport.waitForStarted();
        assertEquals("com.example.module_setting.activity.ModuleSettingWebViewActivity", web.getComponent().getClassName());
        assertEquals("书法教程", web.getStringExtra("webViewTitle"));
        // The URL extra must be the rewritten URL of the tapped row's title, not the raw one from
        // the JSON.
        assertEquals(pages.get(title), web.getStringExtra("webViewUrl"));

        // Pressing the toolbar's return view through the shared back helper must finish this
        // activity.
        HaqGeXingMainActivityTest.back(activity.findViewById(R.id.return_tb));
        assertTrue(activity.isFinishing());
    }
}

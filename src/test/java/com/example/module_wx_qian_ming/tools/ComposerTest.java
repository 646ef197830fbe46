/*
 * Builds one composition on the composer screen. A photo from the stub gets its background cut out
 * and becomes a sticker; then come a colour, a background image, and a generated signature added
 * as another sticker; then the result is saved. After that, a photo the app cannot read must add
 * nothing. `tab` switches between the bottom entries, and each of those entries opens its own
 * dialog. Stickers are counted as children of `rlContentRoot`, which grows from 1 to 2 to 3
 * children.
 */
package com.example.module_wx_qian_ming.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_wx_qian_ming.R;
import com.example.module_wx_qian_ming.activity.WxQianMingKtActivity;
import com.example.module_wx_qian_ming.databinding.ActivityWxQianMingKtBinding;
import com.example.module_wx_qian_ming.view.StickerView;
import com.example.template.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** c) composer: cutout over the stub, colour, background, signature sticker, save; an unreadable photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComposerTest {
    /**
     * Set at the start of the test and read by `tab`.
     */
    private ActivityWxQianMingKtBinding b;

    /** Taps bottom entry n: 0 抠图, 1 颜色, 2 背景, 3 签名 (the binding sets currentType n + 1). */
    private Dialog tab(int n) throws InterruptedException {
        Thread.sleep(600); // past BaseUtils.isFastDoubleClick's 500 ms
        ((ViewGroup) b.body.getChildAt(2)).getChildAt(n).performClick();
        // Returns the most recent dialog. For entry 0 the caller ignores it and uses
        // `ToolsSupport.pick` instead.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void composesCutoutColourBackgroundSignatureAndSaves() throws Exception {
        ToolsSupport.setUp();
        ToolsSupport.loadFonts();
        WxQianMingKtActivity activity = Robolectric.buildActivity(WxQianMingKtActivity.class).setup().get();
        b = ToolsSupport.binding(activity);
        ViewGroup root = b.rlContentRoot;
        // The last argument marks this photo as readable. The later `false` call adds the one that
        // fails.
        ToolsSupport.addImage("DCIM/Camera", "me.jpg", 1000, true);
        tab(0);
        ToolsSupport.pick(activity, 0);
        // The cutout arrives asynchronously as a second child of the root.
        TestSupport.waitFor(() -> root.getChildCount() == 2);
        Field f = StickerView.class.getDeclaredField("mBitmap");
        f.setAccessible(true);
        // The cutout bitmap is read from StickerView's private `mBitmap` field.
        Bitmap cut = (Bitmap) f.get(root.getChildAt(1));
        assertEquals(0, Color.alpha(cut.getPixel(5, 5)));     // background cleared
        assertEquals(255, Color.alpha(cut.getPixel(100, 100))); // the red square kept
        assertEquals(View.GONE, b.xiangCeInfoTips.getVisibility());

        Dialog colour = tab(1);
        // Colour 4 sets the background to #EED388 and hides the detail image.
        ToolsSupport.tap(colour.findViewById(R.id.wx_kt_rv), 4);
        assertEquals(Color.parseColor("#EED388"), ((ColorDrawable) b.wxQianMingZpBg.getBackground()).getColor());
        assertEquals(View.GONE, b.detailImg.getVisibility());

        Dialog bg = tab(2);
        RecyclerView bgList = bg.findViewById(R.id.wx_kt_rv);
        // There are 12 backgrounds. Picking one shows the detail image, which then loads
        // asynchronously.
        assertEquals(12, bgList.getAdapter().getItemCount());
        ToolsSupport.tap(bgList, 0);
        assertEquals(View.VISIBLE, b.detailImg.getVisibility());
        TestSupport.waitFor(() -> b.detailImg.getDrawable() != null);

        Dialog sign = tab(3);
        // An empty name is refused, as it is on the other signature screens.
        sign.findViewById(R.id.wx_qm_edit_sc).performClick();
        TestSupport.waitForToast("姓名不能为空");
        ((EditText) sign.findViewById(R.id.wx_qm_edit_et)).setText("王五");
        sign.findViewById(R.id.wx_qm_edit_sc).performClick();
        TestSupport.waitForToast("生成签名成功，可保存到本地");
        // The signature becomes the third child of the root, and its dialog closes.
        TestSupport.waitFor(() -> root.getChildCount() == 3);
        assertFalse(sign.isShowing());

        b.wxQmEditBc.performClick();
        TestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存至："));

        ToolsSupport.addImage("DCIM/Camera", "broken.jpg", 2000, false); // a photo the app cannot read
        tab(0);
        ToolsSupport.pick(activity, 0);
        // The stub's error message is passed straight into the failure toast, and the root keeps
        // its 3 children.
        TestSupport.waitForToast("创建任务失败：Invalid image_base64: not a readable image");
        assertEquals(3, root.getChildCount());
    }
}

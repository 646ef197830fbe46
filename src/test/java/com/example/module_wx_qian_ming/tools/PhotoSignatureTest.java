/*
 * Walks the photo signature screen through its checks and happy path. A generate tap with no photo
 * is refused, a 200x200 photo is picked through the real picker, and an empty name is refused. A
 * name then puts a StickerView over the photo, and save writes a PNG under Pictures/墨韵艺术签名.
 */
package com.example.module_wx_qian_ming.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;

import com.example.module_wx_qian_ming.activity.WxQianMingZpActivity;
import com.example.module_wx_qian_ming.databinding.ActivityWxQianMingZpBinding;
import com.example.module_wx_qian_ming.view.StickerView;
import com.example.template.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** b) photo signature: pick a photo, the rendered name goes on it as a sticker, save the composite. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSignatureTest {

    @Test
    public void signsAPickedPhotoAndSavesIt() throws Exception {
        ToolsSupport.setUp();
        // The font list must be in Util.CH_DATA before the activity is created, as the home screen
        // would leave it.
        ToolsSupport.loadFonts();
        ToolsSupport.addImage("DCIM/Camera", "me.jpg", 1000, true);
        WxQianMingZpActivity activity = Robolectric.buildActivity(WxQianMingZpActivity.class).setup().get();
        ActivityWxQianMingZpBinding b = ToolsSupport.binding(activity);

        // Tapping generate before any photo is chosen must only give the toast.
        b.wxQmEditSc.performClick();
        TestSupport.waitForToast("请先选择照片");
        b.wxQmEditXz.performClick();
        // pick() taps row 0 and passes the picker's result to the activity through receiveResult,
        // as the system would.
        ToolsSupport.pick(activity, 0);
        // addImage writes every photo at 200x200, so a width of 200 shows the photo was decoded at
        // full size.
        assertEquals(200, ((BitmapDrawable) b.haqQmEditImg.getDrawable()).getBitmap().getWidth());
        assertEquals(View.GONE, b.xiangCeInfoTips.getVisibility());
        assertEquals(View.VISIBLE, b.fontInfoRl.getVisibility());

        b.wxQmEditSc.performClick();
        TestSupport.waitForToast("姓名不能为空");
        b.wxQmEditEt.setText("李四");
        b.wxQmEditSc.performClick();
        TestSupport.waitForToast("生成签名成功，可保存到本地");
        // Generation adds a second child to fontInfoRl; the next line checks that index 1 is the
        // sticker.
        TestSupport.waitFor(() -> b.fontInfoRl.getChildCount() == 2);
        assertTrue(b.fontInfoRl.getChildAt(1) instanceof StickerView);

        b.wxQmEditBc.performClick();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "墨韵艺术签名");
        // The expected path is built before waiting, so the saved file must already be in the
        // directory when the click returns, and it must be the first entry listed.
        TestSupport.waitForToast("图片已保存至：" + dir.listFiles()[0].getAbsolutePath());
        assertTrue(dir.listFiles()[0].getName().endsWith(".png"));
    }
}

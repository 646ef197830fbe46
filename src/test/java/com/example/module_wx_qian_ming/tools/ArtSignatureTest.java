/*
 * Walks the art-signature screen through one session: picking a swatch, input checks, a render
 * from the stub, saving into the Download folder, and handing the image to the drawing board for
 * practice. `ToolsSupport.setUp` must run before the activity is built.
 */
package com.example.module_wx_qian_ming.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import com.example.lib_base.utils.MmkvUtils;
import com.example.lib_base.utils.down.HttpDownloader;
import com.example.module_wx_qian_ming.R;
import com.example.module_wx_qian_ming.activity.WxQianMingXxActivity;
import com.example.module_wx_qian_ming.databinding.ActivityWxQianMingXxBinding;
import com.example.template.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** a) art signature: swatch, checks, the stub's rendering, download into Download/, practice. */
@RunWith(RobolectricTestRunner.class)
public class ArtSignatureTest {

    @Test
    public void generatesSavesAndPractises() throws Exception {
        ToolsSupport.setUp();
        ActivityWxQianMingXxBinding b = ToolsSupport.binding(Robolectric.buildActivity(WxQianMingXxActivity.class).setup().get());
        ToolsSupport.tap(b.wxEditRv1, 5);
        // Swatch 5 is confirmed through the resource id that the preview background was created
        // from.
        assertEquals(R.drawable.hp_img_add_word_yuanjiao_5, shadowOf(b.itemTv.getBackground()).getCreatedFromResId());

        // Practice is refused until an image has been generated.
        b.wxQmEditLx.performClick();
        TestSupport.waitForToast("请先生成签名图片");
        b.wxQmEditSc.performClick();
        TestSupport.waitForToast("姓名不能为空");
        b.wxQmEditEt.setText("张");
        b.wxQmEditSc.performClick();
        TestSupport.waitForToast("姓名长度不能少于2位");
        b.wxQmEditEt.setText("张三");
        b.wxQmEditSc.performClick();
        TestSupport.waitForToast("生成签名成功，可保存到本地");
        TestSupport.waitFor(() -> b.signImg.getDrawable() != null);

        b.wxQmEditBc.performClick();
        TestSupport.waitForToast("下载成功，可从相册或者文件管理进入Download文件夹查看");
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Download").listFiles();
        // Exactly one non-empty .png is in Download after the save.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);
        HttpDownloader downloader = new HttpDownloader(); // the other answers 文件已存在 / 文件下载失败 stand on
        // For a name already in Download the downloader returns 1. A new name fetched from
        // loopback port 9 fails and returns -1.
        assertEquals(1, downloader.downFile("http://127.0.0.1:9/a.png", "Download/", saved[0].getName()));
        assertEquals(-1, downloader.downFile("http://127.0.0.1:9/a.png", "Download/", "a.png"));

        b.wxQmEditLx.performClick();
        // Practice first stores a path of the form /img/, then 14 digits, an underscore, digits
        // and .png, and then opens the drawing board.
        assertTrue(MmkvUtils.get("imgHttpPath", "").matches(".*/img/\\d{14}_\\d+\\.png"));
        assertEquals("com.example.module_drawing_board.activity.HpDbActivity", TestSupport.waitForStarted().getComponent().getClassName());
    }
}

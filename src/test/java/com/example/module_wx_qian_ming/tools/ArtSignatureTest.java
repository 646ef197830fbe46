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
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;

/** a) art signature: swatch, checks, rendering by the stub, download into Download/, practice. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArtSignatureTest {

    @Test
    public void generatesSavesAndPractises() throws Exception {
        ToolsSupport.setUp();
        WxQianMingXxActivity activity = Robolectric.buildActivity(WxQianMingXxActivity.class).setup().get();
        Field f = activity.getClass().getSuperclass().getDeclaredField("binding");
        f.setAccessible(true);
        ActivityWxQianMingXxBinding b = (ActivityWxQianMingXxBinding) f.get(activity);

        ToolsSupport.tap(b.wxEditRv1, 5);
        assertEquals(R.drawable.hp_img_add_word_yuanjiao_5, shadowOf(b.itemTv.getBackground()).getCreatedFromResId());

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
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);

        b.wxQmEditLx.performClick();
        assertTrue(MmkvUtils.get("imgHttpPath", "").matches(".*/img/\\d{14}_\\d+\\.png"));
        assertEquals("com.example.module_drawing_board.activity.HpDbActivity",
                TestSupport.waitForStarted().getComponent().getClassName());
    }

    @Test
    public void downloaderAnswersExistingAndFailed() {
        HttpDownloader d = new HttpDownloader();
        String url = TestSupport.server().baseUrl() + "/img/a.png";
        assertEquals(0, d.downFile(url, "Download/", "a.png"));
        assertEquals(1, d.downFile(url, "Download/", "a.png"));
        assertEquals(-1, d.downFile("http://127.0.0.1:9/a.png", "Download/", "b.png"));
        assertEquals(-1, d.downFile(TestSupport.server().baseUrl() + "/nothing", "Download/", "c.png"));
    }
}

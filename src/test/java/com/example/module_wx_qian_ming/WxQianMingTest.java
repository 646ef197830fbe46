/*
 * Exercises the signature feature end to end. It covers the home page's font grid, usage counters
 * and saved-name list; the font lists for each type; and an editor that renders the name through
 * the server in `Util`, then saves or refuses. One test checks the free-use gate that
 * `SwitchUtils` and `BaseConfig.PAY_MODEL` control. Others check a home page whose font list
 * failed to load, and an editor destroyed while a render is still running. The helpers chain
 * `list`, `loaded`, `tap` and `launch(waitForStarted())` to open the editor the way a user would.
 * Static URLs and `PAY_MODEL` are swapped inside try/finally so a failing assertion cannot leave
 * them changed.
 */
package com.example.module_wx_qian_ming;

import static com.example.template.TestSupport.text;
import static com.example.template.TestSupport.launch;
import static com.example.template.TestSupport.waitFor;
import static com.example.template.TestSupport.waitForStarted;
import static com.example.template.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.constant.BaseConfig;
import com.example.lib_base.member.SwitchUtils;
import com.example.lib_base.user.UserInfoEntity;
import com.example.lib_base.user.UserInfoUtils;
import com.example.lib_base.utils.MmkvUtils;
import com.example.module_wx_qian_ming.activity.WxQianMingEditActivity;
import com.example.module_wx_qian_ming.activity.WxQianMingListActivity;
import com.example.module_wx_qian_ming.entity.WxQianMingListEntity;
import com.example.module_wx_qian_ming.utils.Util;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WxQianMingTest {
    /**
     * Compared with the class name on started intents. The class is never loaded here.
     */
    private static final String MEMBER = "com.example.module_user.activity.ModuleUserMemberCenterActivity";

    /** The font ids the list's adapter holds (its mData). */
    @SuppressWarnings("unchecked")
    private static List<String> ids(RecyclerView rv) {
        try {
            // `mData` is declared on `BaseQuickAdapter`, so the list's adapter must extend it. A
            // failed reflective lookup or access is rethrown as IllegalStateException.
            java.lang.reflect.Field f = BaseQuickAdapter.class.getDeclaredField("mData");
            f.setAccessible(true);
            List<WxQianMingListEntity> data = (List<WxQianMingListEntity>) f.get(rv.getAdapter());
            return data.stream().map(WxQianMingListEntity::getValue).collect(Collectors.toList());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RecyclerView loaded(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        // Waits for both the expected item count and at least one laid-out child. Without
        // children, `tap` would find no view holder.
        waitFor(() -> rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0);
        return rv;
    }

    private static void tap(RecyclerView rv, int position) {
        // `findViewHolderForAdapterPosition` returns null for a position that is not laid out,
        // which makes this throw NullPointerException.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The list of that type, as the home page opens it. */
    private static Activity list(int type) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), WxQianMingListActivity.class).putExtra("type", type));
    }

    /** The editor opened from the list's first font (type 1: Chinese 901, type 3: an English font). */
    private static Activity editor(int type, String name) {
        Activity l = list(type);
        // Expects 20 items for type 1 and 8 for any other type. That matches the type 3 list, but
        // a type 2 list holds 24, so the wait would not end there.
        tap(loaded(l, R.id.wx_qian_ming_list_rv, type == 1 ? 20 : 8), 0);
        Activity e = launch(waitForStarted());
        ((TextView) e.findViewById(R.id.wx_qm_edit_et)).setText(name);
        return e;
    }

    private static void generate(Activity e, String toast) {
        // Clears Robolectric's record of toasts, so the latest recorded toast can only come from
        // this click.
        ShadowToast.reset();
        e.findViewById(R.id.wx_qm_edit_sc).performClick();
        waitForToast(toast);
    }

    @Test
    public void a_homeShowsFontsNamesCountersAndOpensListsAndEditor() {
        Activity a = Robolectric.buildActivity(WxQianMingMainActivity.class).setup().get();
        RecyclerView fonts = loaded(a, R.id.wx_qian_ming_rv, 12);
        // All 12 font ids are distinct, and the grid has 3 columns.
        assertEquals(12, ids(fonts).stream().distinct().count());
        assertEquals(3, ((GridLayoutManager) fonts.getLayoutManager()).getSpanCount());
        ImageView preview = fonts.getChildAt(0).findViewById(R.id.item_chunk_img);
        // The preview image loads asynchronously, so the test waits for its drawable.
        waitFor(() -> preview.getDrawable() != null);
        int[] counters = {R.id.wx_sum_tv1, R.id.wx_sum_tv2, R.id.wx_sum_tv3};
        for (int type = 1; type <= 3; type++) { // 热门签名 / 中文签名 / 英文签名: the counter sits in its entry
            assertTrue(text(a, counters[type - 1]).matches("今日\\d{3}人使用"));
            ((android.view.View) a.findViewById(counters[type - 1]).getParent()).performClick();
            Intent list = waitForStarted();
            assertEquals(WxQianMingListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(type, list.getIntExtra("type", 0));
        }
        RecyclerView names = loaded(a, R.id.wx_name_rv, 4);
        tap(names, 1);
        assertEquals("张三疯", text(a, R.id.wx_name_tv));
        for (String name : new String[]{"王小明", "李四", "赵五"}) {
            ((TextView) a.findViewById(R.id.wx_name_tv)).setText(name);
            // Each press opens the editor with `lang` 1, the first font of the grid and the typed
            // name. It also saves the name to the front of the stored list.
            a.findViewById(R.id.return_tb).performClick();
            Intent e = waitForStarted();
            assertEquals(WxQianMingEditActivity.class.getName(), e.getComponent().getClassName());
            assertEquals(1, e.getIntExtra("lang", 0));
            assertEquals(ids(fonts).get(0), e.getStringExtra("id1"));
            assertEquals(name, e.getStringExtra("name"));
        }
        // New names are placed first, newest first, and joined by the full-width comma, so the
        // last name typed leads the stored string. The names adapter shows all 6 stored names.
        assertEquals("赵五，李四，王小明，刘浩然，张三疯，张学油", MmkvUtils.get("wxNameStr", ""));
        assertEquals(6, names.getAdapter().getItemCount());
        tap(fonts, 4);
        assertEquals(ids(fonts).get(4), waitForStarted().getStringExtra("id1"));
    }

    @Test
    public void b_listsShowFontsOfTheirType() {
        Activity hot = list(1);
        assertEquals("热门签名", text(hot, R.id.customs_tb_title));
        List<String> ids = ids(loaded(hot, R.id.wx_qian_ming_list_rv, 20));
        // The hot list holds ids 901 through 920, in that order.
        for (int i = 0; i < 20; i++) assertEquals(String.valueOf(901 + i), ids.get(i));
        ids = ids(loaded(list(2), R.id.wx_qian_ming_list_rv, 24));
        assertEquals(java.util.Arrays.asList("901", "902", "903"), ids.subList(0, 3));
        // The regex accepts only 901 to 924. Twenty-four distinct ids in that range means every
        // one of them is present.
        assertEquals(24, ids.stream().distinct().filter(id -> id.matches("9(0[1-9]|1\\d|2[0-4])")).count());
        Activity en = list(3);
        RecyclerView rv = loaded(en, R.id.wx_qian_ming_list_rv, 8);
        assertEquals("英文签名", text(en, R.id.customs_tb_title));
        tap(rv, 0);
        Intent e = waitForStarted();
        // Opening the editor from the English list passes `lang` 2.
        assertEquals(2, e.getIntExtra("lang", 0));
        assertEquals(ids(rv).get(0), e.getStringExtra("id1"));
    }

    @Test
    public void c_editorGeneratesAndSavesSignatures() {
        SwitchUtils.setFuncDefaultQuantity(10); // the app config's trial sum; the gate itself is job d
        Activity e = editor(1, "");
        generate(e, "姓名不能为空");
        // The colour picked here is the one the rendered bitmap is later searched for.
        tap(loaded(e, R.id.wx_edit_rv1, 16), 6); // #F28571
        ((TextView) e.findViewById(R.id.wx_qm_edit_et)).setText("张");
        // A single character is refused for this font type.
        generate(e, "当前字体类型的姓名长度不能少于2位");
        ((TextView) e.findViewById(R.id.wx_qm_edit_et)).setText("张三");
        generate(e, "生成签名成功，可保存到本地");
        ImageView img = e.findViewById(R.id.wx_edit_img);
        waitFor(() -> img.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) img.getDrawable()).getBitmap();
        boolean coloured = false;
        // Stops at the first pixel exactly equal to opaque #F28571, so one pixel of the chosen
        // colour is enough to pass.
        for (int x = 0; x < bitmap.getWidth() && !coloured; x++)
            for (int y = 0; y < bitmap.getHeight() && !coloured; y++) coloured = bitmap.getPixel(x, y) == 0xFFF28571;
        assertTrue(coloured);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowToast.reset();
        e.findViewById(R.id.wx_qm_edit_bc).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存至："));
        // `substring(7)` drops the 7-character prefix "图片已保存至：", which leaves the saved file's
        // path.
        assertTrue(new File(ShadowToast.getTextOfLatestToast().substring(7)).length() > 0);

        String server = Util.QM_SERVER_URL;
        // Nothing listens on loopback port 1, so the render request fails and the failure toast
        // shows. The finally block restores the URL for later tests.
        Util.QM_SERVER_URL = "http://127.0.0.1:1/sign/";
        try {
            generate(e, "生成图片失败，请重试");
        } finally {
            Util.QM_SERVER_URL = server;
        }
        // A Chinese name in an English font is refused.
        generate(editor(3, "张三"), "抱歉,请更换文字或字体");
    }

    @Test
    public void d_trialGateCountsFreeUses() {
        // Turns the free-use gate on. The test leaves it true when it ends.
        BaseConfig.PAY_MODEL = true;
        Activity e = editor(1, "张三");
        // Uses up exactly the free allowance, so the next click is the one that gets blocked.
        for (int i = 0; i < SwitchUtils.getFuncDefaultQuantity(); i++) generate(e, "生成签名成功，可保存到本地");
        ShadowToast.reset();
        e.findViewById(R.id.wx_qm_edit_sc).performClick();
        // Two seconds of looper time pass with no toast, meaning no render ran. The click started
        // the member center with `funcPosition` 1 instead.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(null, ShadowToast.getTextOfLatestToast()); // nothing generated
        Intent member = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MEMBER, member.getComponent().getClassName());
        assertEquals(1, member.getIntExtra("funcPosition", 0));

        // A user with 30 VIP days passes the gate again.
        UserInfoUtils.getInstance().setUserInfoEntity(new Gson().fromJson("{\"id\":1,\"vip_info\":{\"days\":30}}", UserInfoEntity.class));
        generate(e, "生成签名成功，可保存到本地");
        UserInfoUtils.getInstance().userLogout();
        BaseConfig.PAY_MODEL = false;
        // After logging out, with `PAY_MODEL` off and no ad data, generating still succeeds.
        AdUtils.getInstance().adData = null; // no ad configured
        try {
            generate(e, "生成签名成功，可保存到本地");
        } finally {
            BaseConfig.PAY_MODEL = true;
        }
    }

    @Test
    public void e_nameButtonWaitsForTheFontList() {
        String url = Util.CH_DATA_URL;
        // With the font list failing to load, the name button starts nothing, because the editor
        // needs a first font id.
        Util.CH_DATA_URL = "http://127.0.0.1:1/ch.json"; // the font list fails to load
        try {
            Activity a = Robolectric.buildActivity(WxQianMingMainActivity.class).setup().get();
            a.findViewById(R.id.return_tb).performClick();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            Util.CH_DATA_URL = url;
        }
    }

    @Test
    public void f_leavingTheEditorWhileGeneratingLoadsNoImage() throws InterruptedException {
        SwitchUtils.setFuncDefaultQuantity(10);
        tap(loaded(list(1), R.id.wx_qian_ming_list_rv, 20), 0);
        ActivityController<WxQianMingEditActivity> c = Robolectric.buildActivity(WxQianMingEditActivity.class, waitForStarted()).setup();
        ((TextView) c.get().findViewById(R.id.wx_qm_edit_et)).setText("张三");
        c.get().findViewById(R.id.wx_qm_edit_sc).performClick();
        // The editor is destroyed while its render request is still out.
        c.pause().stop().destroy();
        waitForToast("生成签名成功，可保存到本地");
        // The toast still arrives. The 300 ms real-time sleep plus a looper idle give any posted
        // image load the chance to run, and the image view must still be empty afterwards.
        Thread.sleep(300); // the image load is posted right after the toast
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(((ImageView) c.get().findViewById(R.id.wx_edit_img)).getDrawable());
    }
}

/*
 * Drives the home screen under Robolectric to check its bottom tabs, its fragment bookkeeping and
 * the screens it opens. A tab click must hide the previous page fragment and show the chosen one
 * while keeping each instance. A recreated activity must hold one instance of each page. Toasts
 * requested off the main thread must not block the caller, and the more page's entries must start
 * their activities in layout order. Each ARouter path must start its activity with the extras it
 * was built with. The find helper, which fails the test when a page is absent, is used by all but
 * the route test.
 */
package com.example.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_base.fragment.BaseMvvmFragment;
import com.example.module_setting.ModuleSettingMainFragment;
import com.example.module_wx_qian_ming.WxGengDuoMainFragment;
import com.example.module_wx_qian_ming.WxQianMingMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTabActivityTest {

    @Test
    public void tabsShowTheirPagesAndKeepTheOthers() {
        HomeTabActivity activity = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
        Fragment signature = find(activity, WxQianMingMainFragment.class);
        assertTrue(signature.isVisible());

        activity.findViewById(R.id.home_tab_more).performClick();
        Fragment more = find(activity, WxGengDuoMainFragment.class);
        // Switching tabs hides the old fragment instead of removing it, so the fragment held in
        // signature is still in the manager, only hidden.
        assertTrue(more.isVisible() && signature.isHidden());
        activity.findViewById(R.id.home_tab_mine).performClick();
        // find fails here unless the mine tab's page exists once its tab has been clicked.
        assertTrue(find(activity, ModuleSettingMainFragment.class).isVisible() && more.isHidden());
        activity.findViewById(R.id.home_tab_qm).performClick();
        assertTrue(signature.isVisible() && more.isHidden());
        // assertSame proves that returning to the first tab reuses the original fragment rather
        // than adding a new one.
        assertSame(signature, find(activity, WxQianMingMainFragment.class));
    }

    @Test
    public void recreatedHomeKeepsOneSetOfPages() {
        ActivityController<HomeTabActivity> controller = Robolectric.buildActivity(HomeTabActivity.class).setup();
        controller.get().findViewById(R.id.home_tab_more).performClick();
        // recreate() destroys the activity and builds a new one from saved state, where the
        // fragment manager restores its fragments; if creation also added pages unconditionally,
        // the count below would be 3 or 4 instead of 2.
        HomeTabActivity activity = controller.recreate().get();
        int pages = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WxQianMingMainFragment || f instanceof WxGengDuoMainFragment) pages++;
        }
        assertEquals(2, pages);
        // After recreation the first tab is shown again, and the more page, though clicked before,
        // is hidden.
        assertTrue(find(activity, WxQianMingMainFragment.class).isVisible() && find(activity, WxGengDuoMainFragment.class).isHidden());
    }

    @Test
    public void toastFromAWorkerThreadReturns() throws Exception {
        HomeTabActivity activity = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
        BaseMvvmFragment<?, ?> page = (BaseMvvmFragment<?, ?>) find(activity, WxQianMingMainFragment.class);
        Thread worker = new Thread(() -> {
            activity.showToastSync("页面一");
            page.showToastSync("页面二");
        });
        // Daemon, so a worker stuck inside showToastSync cannot keep the JVM alive after the test
        // fails.
        worker.setDaemon(true);
        worker.start();
        // The main looper is not idled until after this join, so a showToastSync that waited for
        // the main thread to show its toast would still be blocked after the 5-second wait and
        // fail the next assertion.
        worker.join(5000);
        assertFalse(worker.isAlive());
        // Running the queued main-thread work now shows both toasts; the fragment's toast, sent
        // second, is the latest.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("页面二", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the first fragment in the manager's list that is an instance of type, and throws an
     * AssertionError naming the class when none is, so a missing page fails the test directly
     * rather than through a null dereference.
     */
    private static Fragment find(HomeTabActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void morePageOpensEachScreen() {
        HomeTabActivity activity = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
        activity.findViewById(R.id.home_tab_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup entries = (ViewGroup) find(activity, WxGengDuoMainFragment.class).getView();
        // Listed in the order the entries appear in the page's layout: entry i sits at child i + 1
        // because child 0 is not one of the entries.
        String[] screens = {"module_wx_qian_ming.activity.WxQianMingXxActivity", "module_wx_qian_ming.activity.WxQianMingZpActivity",
                "module_wx_qian_ming.activity.WxQianMingKtActivity", "module_haq_ge_xing.HaqGeXingMainActivity",
                "module_haq_ge_xing.WxShuFaMainActivity", "module_setting.activity.ModuleSettingReportActivity"};
        for (int i = 0; i < screens.length; i++) {
            entries.getChildAt(i + 1).performClick();
            // getNextStartedActivity removes the intent it returns, so each iteration reads only
            // the start caused by its own click.
            assertEquals("com.example." + screens[i], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void everyRouteStartsItsActivityWithItsExtras() {
        Object[][] routes = {
                {"/home/route/HomeTabActivity", "com.example.module_home.HomeTabActivity"},
                {"/user/route/ModuleUserLoginActivity", "com.example.module_user.activity.ModuleUserLoginActivity"},
                {"/user/route/ModuleUserInfoActivity", "com.example.module_user.activity.ModuleUserInfoActivity"},
                {"/user/route/ModuleUserMemberCenterActivity", "com.example.module_user.activity.ModuleUserMemberCenterActivity"},
                {"/setting/route/ModuleSettingWebViewActivity", "com.example.module_setting.activity.ModuleSettingWebViewActivity"},
                {"/drawingBoard/route/HpDbActivity", "com.example.module_drawing_board.activity.HpDbActivity"}};
        for (Object[] route : routes) {
            // Every path gets the same four extras whatever its destination; the URL extra is sent
            // but not checked below.
            ARouter.getInstance().build((String) route[0]).withInt("source", 1).withInt("funcPosition", 2)
                    .withString("webViewTitle", "书法教程").withString("webViewUrl", "http://127.0.0.1/x.html").navigation();
            // Idling lets any start that was posted to the main thread run before the started
            // intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            // navigation() is called without an activity, so the start is read from the
            // application's shadow.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(route[1], intent.getComponent().getClassName());
            assertEquals(1, intent.getIntExtra("source", 0));
            assertEquals(2, intent.getIntExtra("funcPosition", 0));
            assertEquals("书法教程", intent.getStringExtra("webViewTitle"));
        }
    }
}

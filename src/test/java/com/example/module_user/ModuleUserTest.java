/*
 * Drives the login, user-info, account-deletion and member-center screens under Robolectric by
 * typing into views, clicking them, and then checking toasts, started intents and `UserInfoUtils`.
 * The helpers build on each other: `start` builds an activity, `click` and `type` act on it,
 * `sendCode` requests a code, and `loginAs` combines them so a test can begin with a logged-in
 * user. Verification codes are read back from `TestSupport.server().lastCode`, so every login
 * depends on the stub having issued a code for that exact phone. The payment tests write static
 * `BaseConfig` switches, and `tearDown` puts them back after each test.
 */
package com.example.module_user;

import static com.example.template.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.example.lib_base.constant.BaseConfig;
import com.example.lib_base.user.UserInfoUtils;
import com.example.lib_base.utils.MmkvUtils;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_user.activity.ModuleUserDestroyActivity;
import com.example.module_user.activity.ModuleUserInfoActivity;
import com.example.module_user.activity.ModuleUserLoginActivity;
import com.example.module_user.activity.ModuleUserMemberCenterActivity;
import com.example.module_user.util.UserPrivacyDialog;
import com.example.template.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

/** Login, user info, account deletion and member center, each driven as a new user would against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ModuleUserTest {

    /**
     * Sets the text directly, with no key events. The id must resolve to a `TextView` or a
     * subclass, or the cast throws.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) throws InterruptedException {
        // The 510 ms real-time sleep gets each click past the app's double-click guard. Without
        // it, two clicks in a row would drop the second one.
        Thread.sleep(510); // BaseUtils.isFastDoubleClick
        a.findViewById(id).performClick();
        // Runs the main-looper tasks the click posted, so the assertions that follow see their
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> type, Intent extras) {
        // `setClass` changes the caller's intent in place. `setup()` takes the activity through
        // create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, extras.setClass(RuntimeEnvironment.getApplication(), type)).setup();
    }

    /** 获取 then the code the stub printed (the caller's screen has user_et_phone/user_bt_security...). */
    private static void sendCode(Activity a, String phone) throws InterruptedException {
        type(a, R.id.user_et_phone, phone);
        click(a, R.id.user_bt_security);
        // Right after the click the countdown shows one tick gone. This only holds when the
        // consent box is already ticked; otherwise the click opens the privacy dialog and no code
        // is sent.
        assertEquals("59S", text(a, R.id.user_bt_security_tv));
        TestSupport.waitForToast("验证码已发送");
    }

    /**
     * Runs a complete login on a fresh login activity and leaves `UserInfoUtils` holding the
     * logged-in user for the rest of the test.
     */
    private static void loginAs(String phone) throws InterruptedException {
        Activity a = start(ModuleUserLoginActivity.class, new Intent()).get();
        // Ticks consent first, so requesting a code sends it at once instead of opening the
        // privacy dialog.
        click(a, R.id.user_check_box);
        sendCode(a, phone);
        // The code typed is the one the stub most recently issued for this phone.
        type(a, R.id.user_et_security, TestSupport.server().lastCode(phone));
        click(a, R.id.user_bt_login);
        TestSupport.waitForToast("登录成功");
        assertTrue(a.isFinishing());
    }

    @Test
    public void loginAsksConsentSendsCodeAndOpensMemberCenter() throws Exception {
        String phone = "13800000001";
        // With these extras, a successful login ends by starting the member center, as the last
        // assertion of this test checks.
        Activity a = start(ModuleUserLoginActivity.class, new Intent().putExtra("toType", 1).putExtra("source", 1)).get();
        assertEquals(View.GONE, a.findViewById(R.id.user_ali_login).getVisibility()); // sign-in stand-in: no environment
        type(a, R.id.user_et_phone, phone);
        // Consent is not yet ticked, so this click shows the privacy dialog and does not request a
        // code. `lastCode` stays null.
        click(a, R.id.user_bt_security);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserPrivacyDialog && dialog.isShowing());
        assertEquals(null, TestSupport.server().lastCode(phone));
        // The positive button ticks the consent box and sends the code in one step, so no second
        // click is needed.
        dialog.findViewById(R.id.module_user_dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((android.widget.CheckBox) a.findViewById(R.id.user_check_box)).isChecked());
        assertFalse(dialog.isShowing());
        assertEquals("59S", text(a, R.id.user_bt_security_tv));
        TestSupport.waitForToast("验证码已发送");
        // Advancing 60 s of looper time runs the whole countdown, which starts at 59S, and the
        // button label returns to its idle text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取", text(a, R.id.user_bt_security_tv));

        type(a, R.id.user_et_security, TestSupport.server().lastCode(phone));
        click(a, R.id.user_bt_login);
        TestSupport.waitForToast("登录成功");
        assertEquals(phone, UserInfoUtils.getInstance().getUserInfoEntity().getPhone());
        assertTrue(a.isFinishing());
        assertEquals(ModuleUserMemberCenterActivity.class.getName(), TestSupport.waitForStarted().getComponent().getClassName());
    }

    @Test
    public void loginChecksPhoneAndCode() throws Exception {
        // The two agreement links each write `currentType` on the `BaseViewModel`: the
        // user-agreement link sets 2 and the privacy link sets 1. The check after each click
        // catches a link that writes the wrong value.
        Activity a = start(ModuleUserLoginActivity.class, new Intent().putExtra("toType", 2)).get();
        clickText(a, "《用户协议》"); // the agreement links (web view pages)
        assertEquals(2, currentType(a));
        clickText(a, "《隐私政策》");
        assertEquals(1, currentType(a));
        click(a, R.id.user_check_box);
        // The checks fire in order. An empty phone is reported first. A 7-digit number ("1380000")
        // is rejected as malformed. Login with no code is refused before any code is requested.
        click(a, R.id.user_bt_security);
        TestSupport.waitForToast("请先输入手机号");
        type(a, R.id.user_et_phone, "1380000");
        click(a, R.id.user_bt_security);
        TestSupport.waitForToast("请输入正确的手机号");
        click(a, R.id.user_bt_login);
        TestSupport.waitForToast("手机号或验证码不能为空");
        sendCode(a, "13800000002");
        // A wrong code leaves the user logged out and the activity open.
        type(a, R.id.user_et_security, "0000");
        click(a, R.id.user_bt_login);
        TestSupport.waitForToast("登录失败，验证码错误");
        assertFalse(UserInfoUtils.getInstance().isLogin());
        assertFalse(a.isFinishing());
    }

    @Test
    public void userInfoShowsExportsAndLogsOut() throws Exception {
        // Logs in first because the info screen finishes at once for a logged-out user, as the
        // last line of this test shows.
        loginAs("13812345678");
        // Granted so the export can write its file into the public Downloads directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Activity a = start(ModuleUserInfoActivity.class, new Intent()).get();
        // The refresh is asynchronous, so the test waits. For 13812345678 the masked phone keeps
        // the first 3 and last 4 digits, giving "138****5678", and the default name is "用户" plus
        // those last 4 digits.
        TestSupport.waitFor(() -> text(a, R.id.user_info_phone).equals("138****5678"));
        assertEquals("用户5678", text(a, R.id.user_info_name));
        assertEquals("普通用户", text(a, R.id.user_info_vip_name));
        assertEquals("0天", text(a, R.id.user_info_days));

        click(a, R.id.user_info_bt_qd);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "个人信息.txt");
        TestSupport.waitForToast("已保存到：" + file.getAbsolutePath());
        String saved = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        // The export is read back as UTF-8 and must contain the full, unmasked phone and the VIP
        // day count.
        assertTrue(saved.contains("手机号：13812345678") && saved.contains("VIP剩余天数：0天"));

        click(a, R.id.user_info_bt_destroy);
        // On the confirm dialog the `base_dialog_negtive` button is the one that moves on to the
        // deletion screen, as the started intent shows.
        ShadowDialog.getLatestDialog().findViewById(com.example.lib_base.R.id.base_dialog_negtive).performClick();
        assertEquals(ModuleUserDestroyActivity.class.getName(), TestSupport.waitForStarted().getComponent().getClassName());

        // Logout clears the login state immediately. The success toast only shows after one more
        // second of looper time.
        click(a, R.id.user_info_bt_logout);
        assertFalse(UserInfoUtils.getInstance().isLogin());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.waitForToast("退出成功");
        assertTrue(a.isFinishing());
        assertTrue(start(ModuleUserInfoActivity.class, new Intent()).get().isFinishing()); // not logged in
    }

    @Test
    public void userInfoExportsTheSavedUserWhenTheRefreshFails() throws Exception {
        // Seeds a saved user whose id the stub does not know. The refresh fails, but the export
        // still uses this saved record.
        MmkvUtils.save("USER_INFO", "{\"id\":99999,\"username\":\"小明\",\"phone\":\"13800000009\",\"vip_info\":{\"vip_name\":\"普通用户\",\"days\":0}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Activity a = start(ModuleUserInfoActivity.class, new Intent()).get();
        TestSupport.waitForToast("获取信息失败，请重试"); // the server knows no such user
        click(a, R.id.user_info_bt_qd);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "个人信息.txt");
        TestSupport.waitForToast("已保存到：" + file.getAbsolutePath());
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("手机号：13800000009"));
    }

    @Test
    public void destroyChecksCodeThenDeletesAccount() throws Exception {
        String phone = "13800000004";
        loginAs(phone);
        Activity a = start(ModuleUserDestroyActivity.class, new Intent()).get();
        // Submitting with both fields empty is refused before anything reaches the server.
        click(a, R.id.user_bt_login);
        TestSupport.waitForToast("手机号或验证码不能为空");
        type(a, R.id.user_et_phone, phone);
        // `old` is non-null because `loginAs` already issued a code for this phone. Without that,
        // calling `.equals` on the new value could meet a null, and the wait would only end once a
        // fresh code differs from it.
        String old = TestSupport.server().lastCode(phone);
        click(a, R.id.user_bt_security);
        TestSupport.waitFor(() -> !TestSupport.server().lastCode(phone).equals(old));
        // A wrong code is refused and the account stays logged in.
        type(a, R.id.user_et_security, "0000");
        click(a, R.id.user_bt_login);
        TestSupport.waitForToast("注销失败，验证码错误");
        assertTrue(UserInfoUtils.getInstance().isLogin());
        type(a, R.id.user_et_security, TestSupport.server().lastCode(phone));
        click(a, R.id.user_bt_login);
        TestSupport.waitForToast("注销成功");
        assertFalse(UserInfoUtils.getInstance().isLogin());
        assertTrue(a.isFinishing());
    }

    @Test
    public void memberCenterShowsGoodsAndNothingPays() throws Exception {
        // Only the ZFB switch is on, with pay type 4. The single enabled method then takes the
        // first slot, and the second slot is kept INVISIBLE so the layout stays in place.
        BaseConfig.PAY_WX_SWITCH = false;
        BaseConfig.PAY_ZFB_SWITCH = true;
        BaseConfig.PAY_ZFBPAYTYPE = 4;
        ActivityController<ModuleUserMemberCenterActivity> c = start(ModuleUserMemberCenterActivity.class, new Intent());
        Activity a = c.get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.user_member_bt_pay1).getVisibility()); // Alipay alone: first slot
        assertEquals(View.INVISIBLE, a.findViewById(R.id.user_member_bt_pay2).getVisibility());
        TestSupport.waitFor(() -> text(a, R.id.user_member_price).equals("18.0"));
        assertEquals("立省20.0", text(a, R.id.user_member_reduced));
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(R.id.module_user_price_rv);
        // Robolectric gives the list no layout pass by itself. Measuring and laying it out by
        // hand, at 1000 by 300, creates the item views that `getChildAt(1)` needs.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 300);
        rv.getChildAt(1).performClick();
        // Picking the second package changes the price to 68.0 and the saving to 130.0.
        assertEquals("68.0", text(a, R.id.user_member_price));
        assertEquals("立省130.0", text(a, R.id.user_member_reduced));

        // Nobody is logged in, so paying starts the login screen with `source` 2 instead of
        // placing an order.
        click(a, R.id.user_member_bt_pay); // logged out: login first, the order follows on return
        Intent login = TestSupport.waitForStarted();
        assertEquals(ModuleUserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, login.getExtras().getInt("source"));
        loginAs("13800000005");
        // Pausing and resuming the member center stands for returning from login, which restarts
        // the pending order.
        c.pause().resume();
        // No app on the device resolves the payment scheme yet, so the order stops with the
        // install prompt.
        TestSupport.waitForToast("请先安装支付宝客户端！");

        // Registers an activity for the `alipays` VIEW intent, so the package manager now reports
        // the payment client as installed and the next pay attempt gets past the install check.
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayActivity";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        click(a, R.id.user_member_bt_pay);
        TestSupport.waitForToast("支付取消");
        assertFalse(UserInfoUtils.getInstance().isVip());

        // The user is logged in but not VIP, so back fetches a coupon. The 80% coupon turns 68.0
        // into 68.0 × 0.8 = 54.40, and the saving grows by the 13.60 taken off, from 130.0 to
        // 143.60. Both figures now show two decimals.
        back(c.get()); // logged in, not VIP: the urge-coupon request, then its dialog
        TestSupport.waitFor(() -> text(a, R.id.user_member_coupon).equals("限时8折券"));
        assertEquals("54.40", text(a, R.id.user_member_price));
        assertEquals("立省143.60", text(a, R.id.user_member_reduced));
        // Declining the coupon dialog finishes the member center.
        ShadowDialog.getLatestDialog().findViewById(com.example.lib_base.R.id.base_dialog_negtive).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void memberCenterH5PayLeavesUserUnpaid() throws Exception {
        BaseConfig.PAY_WX_SWITCH = true;
        BaseConfig.PAY_ZFB_SWITCH = true;
        // Both methods are enabled and WX uses pay type 2, which this test expects to end on an
        // .html page in the activity's `WebView`.
        BaseConfig.PAY_WXPAYTYPE = 2;
        BaseConfig.MEMBER_VIDEO_AD_SWITCH = true;
        loginAs("13800000006");
        ActivityController<ModuleUserMemberCenterActivity> c = start(ModuleUserMemberCenterActivity.class,
                new Intent().putExtra("funcPosition", 1));
        Activity a = c.get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.user_member_bt_pay2).getVisibility());
        TestSupport.waitFor(() -> text(a, R.id.user_member_price).equals("18.0"));
        ModuleUserMemberCenterActivity m = c.get();
        click(a, R.id.user_member_bt_pay2);
        // Each method button writes its slot into `currentType`: the second button sets 1 and the
        // first sets 0. Paying then uses the value stored last.
        assertEquals(1, currentType(a));
        click(a, R.id.user_member_bt_pay1);
        assertEquals(0, currentType(a));
        click(a, R.id.user_member_bt_pay);
        android.webkit.WebView web = a.findViewById(R.id.user_member_web_view);
        // `String.valueOf` turns a null last URL into "null" before the first load, so the wait
        // keeps polling instead of throwing.
        TestSupport.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith(".html"));
        // On resume the app checks the order status. The stub reports it unpaid, so the failure
        // toast shows and the user stays non-VIP.
        c.pause().resume(); // back from the H5 page: the status check
        TestSupport.waitForToast("支付失败，请稍后从个人信息查看最新信息，如有疑问请联系客服处理");
        assertFalse(UserInfoUtils.getInstance().isVip());

        back(m); // coupon dialog, 不需要, then the video-ad offer (funcPosition > 0)
        // The coupon dialog appears only after its request returns, hence the wait. Declining it
        // then brings up a second dialog, whose title is checked.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(com.example.lib_base.R.id.base_dialog_negtive) != null);
        ShadowDialog.getLatestDialog().findViewById(com.example.lib_base.R.id.base_dialog_negtive).performClick();
        TextView title = ShadowDialog.getLatestDialog().findViewById(com.example.lib_base.R.id.base_dialog_title);
        assertEquals("天降好运", title.getText().toString());
    }

    @Test
    public void memberCenterAlipayH5WithoutTheClientDropsTheLoading() throws Exception {
        BaseConfig.PAY_ZFB_SWITCH = true;
        BaseConfig.PAY_ZFBPAYTYPE = 5;
        loginAs("13800000007");
        Activity a = start(ModuleUserMemberCenterActivity.class, new Intent()).get();
        TestSupport.waitFor(() -> text(a, R.id.user_member_price).equals("18.0"));
        click(a, R.id.user_member_bt_pay);
        // The pay attempt fails on the missing client. The loading dialog it had already created
        // must be dismissed, not left showing.
        TestSupport.waitForToast("请先安装支付宝客户端！");
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.example.lib_base.utils.BaseLoadProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * JUnit 4 creates a fresh instance for every test, so this captures the switch value before
     * each test body runs. `tearDown` restores it, while the pay switches are reset to fixed
     * values rather than saved ones.
     */
    private final Boolean memberVideoAdSwitch = BaseConfig.MEMBER_VIDEO_AD_SWITCH;

    @After
    public void tearDown() {
        BaseConfig.MEMBER_VIDEO_AD_SWITCH = memberVideoAdSwitch;
        BaseConfig.PAY_WX_SWITCH = false;
        BaseConfig.PAY_ZFB_SWITCH = false;
        BaseConfig.PAY_WXPAYTYPE = 1;
        BaseConfig.PAY_ZFBPAYTYPE = 1;
    }

    private static void back(ModuleUserMemberCenterActivity m) {
        // Calls the activity's `onKeyDown` directly instead of dispatching through the window, so
        // only the member center's own back handling runs.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static int currentType(Activity a) {
        // `ViewModelProvider.get` returns the instance already in the activity's store under the
        // class's default key. `getValue()` is unboxed to `int`, so a `LiveData` never set would
        // throw NullPointerException.
        return new ViewModelProvider((ViewModelStoreOwner) a).get(BaseViewModel.class).getCurrentType().getValue();
    }

    private static void clickText(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        // `FIND_VIEWS_WITH_TEXT` matches views whose text contains the string, ignoring case. The
        // first match in tree order is clicked, and an empty result makes `get(0)` throw.
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}

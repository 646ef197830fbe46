/*
 * Exercises the settings module's screens, each started with an explicit intent. These are the
 * main page and user rows, the about page, feedback submission, privacy management with its ad
 * switch and consent revocation, the permission list and detail page, the shared web view activity
 * and the report page. The tap helper finds a row by its visible text, clicks the outermost
 * clickable view around it and returns the intent that click started. assertWebView then checks
 * that intent against the web view activity's title and URL extras. State shared between tests
 * lives in static config fields and stored preferences; tearDown resets the ad switch, which the
 * privacy test turns on.
 */
package com.example.module_setting;

import static com.example.template.TestSupport.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.*;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.*;
import android.webkit.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_base.constant.*;
import com.example.lib_base.utils.MmkvUtils;
import com.example.module_launch.LauncherActivity;
import com.example.module_launch.utils.LauncherPrivacyDialog;
import com.example.module_setting.activity.*;
import com.example.template.TestSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ModuleSettingTest {
    /**
     * A stored user: the main page then shows its name and appends its phone, followed by its id
     * in parentheses, (7), as the service URL's desc parameter.
     */
    private static final String USER = "{\"id\":7,\"username\":\"小明\",\"phone\":\"13800000000\"}";
    /**
     * Query suffix the service URL carries for a visitor; a stored user adds a desc parameter
     * after it.
     */
    private static final String SERVICE = "&name=墨韵艺术签名(XM:gyrj.iplep.dojm)";

    @After
    public void tearDown() {
        // d_privacyManage turns ads on; resetting it here keeps the ad row hidden for the other
        // tests.
        BaseConfig.AD_SWITCH = false;
    }

    /**
     * Builds the activity with string extras given as alternating key and value; an odd count
     * makes extras[i + 1] throw ArrayIndexOutOfBoundsException for the last key.
     */
    private static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the view (or row) showing that text and returns the intent of the activity it starts. */
    private static Intent tap(Activity a, String label) {
        // If no view shows that text, find returns null and this click throws
        // NullPointerException; if the click starts nothing, the method returns null.
        find(a.getWindow().getDecorView(), label).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Searches depth-first in child order and, for the first TextView whose text equals label,
     * returns its outermost clickable ancestor, or the TextView itself if no ancestor is
     * clickable. Example: a clickable row holding a 隐私管理 label inside a plain list gives the row,
     * because the row replaces the label and the list passes the row up.
     */
    private static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return v.isClickable() ? v : f;
            }
        }
        return null;
    }

    /**
     * Asserts that the intent targets the settings web view activity and carries exactly the given
     * title and URL extras.
     */
    private static void assertWebView(Intent i, String title, String url) {
        assertEquals(ModuleSettingWebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(title, i.getStringExtra("webViewTitle"));
        assertEquals(url, i.getStringExtra("webViewUrl"));
    }

    @Test
    public void a_mainPage() throws Exception {
        Activity a = start(ModuleSettingMainActivity.class);
        // With no stored user, the name field shows 游客.
        assertEquals("游客", text(a, R.id.setting_user_name));
        assertEquals(ModuleSettingPrivacyManageActivity.class.getName(), tap(a, "隐私管理").getComponent().getClassName());
        assertEquals(ModuleSettingAboutActivity.class.getName(), tap(a, "关于我们").getComponent().getClassName());
        assertEquals(ModuleSettingOpinionActivity.class.getName(), tap(a, "意见反馈").getComponent().getClassName());
        Intent service = tap(a, "联系客服");
        assertWebView(service, "联系客服", AppConfig.USER_SERVICE_URL + SERVICE);
        // Opening the service page shows a cover view and a dialog, and both must be gone after
        // two seconds of main-looper time.
        Activity web = TestSupport.launch(service);
        assertEquals(View.VISIBLE, web.findViewById(R.id.web_view_cover).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, web.findViewById(R.id.web_view_cover).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the config's user_service_url, as the launcher applies it: the page loads with the name in its query
        try (java.io.Reader config = new java.io.InputStreamReader(new java.net.URL(
                TestSupport.server().baseUrl() + "/api/app/config").openStream(), "UTF-8")) {
            AppConfig.USER_SERVICE_URL = com.google.gson.JsonParser.parseReader(config).getAsJsonObject()
                    .getAsJsonObject("result").get("user_service_url").getAsString();
        }
        // java.net.URI decodes the query, so getQuery returns the configured c=other followed by
        // the suffix in readable form.
        java.net.URI page = new java.net.URI(tap(a, "联系客服").getStringExtra("webViewUrl"));
        assertEquals("c=other" + SERVICE, page.getQuery());
        // toASCIIString percent-encodes the non-ASCII characters so the URL can be requested, and
        // the stub server must answer 200.
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(page.toASCIIString()).openConnection()).getResponseCode());

        // Clearing the cache first asks for confirmation; confirming shows a dialog that stays up
        // until the success toast.
        tap(a, "清除缓存");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(find(confirm.getWindow().getDecorView(), "你确定要清除缓存吗？"));
        find(confirm.getWindow().getDecorView(), "确定").performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.waitForToast("删除成功");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        MmkvUtils.save("USER_INFO", USER);
        // The page is started again after saving, so the test does not rely on the already open
        // page picking up the user.
        a = start(ModuleSettingMainActivity.class);
        assertEquals("小明", text(a, R.id.setting_user_name));
        assertWebView(tap(a, "联系客服"), "联系客服", AppConfig.USER_SERVICE_URL + SERVICE + "&desc=13800000000(7)");
    }

    @Test
    public void a_userRowsOpenTheUserModule() {
        Activity a = start(ModuleSettingMainActivity.class);
        a.findViewById(R.id.setting_to_user_info).performClick();
        Intent login = TestSupport.waitForStarted();
        assertTrue(login.getComponent().getClassName().endsWith("ModuleUserLoginActivity"));
        // A visitor tapping the user-info row is sent to login with source 1.
        assertEquals(1, login.getIntExtra("source", 0));
        a.findViewById(R.id.setting_to_member_center).performClick();
        assertTrue(TestSupport.waitForStarted().getComponent().getClassName().endsWith("ModuleUserMemberCenterActivity"));
        MmkvUtils.save("USER_INFO", USER);
        // After a user is stored, the same row on the same open activity opens the info screen
        // instead of login.
        a.findViewById(R.id.setting_to_user_info).performClick();
        assertTrue(TestSupport.waitForStarted().getComponent().getClassName().endsWith("ModuleUserInfoActivity"));
    }

    @Test
    public void b_about() {
        Activity a = start(ModuleSettingAboutActivity.class);
        assertEquals("墨韵艺术签名", text(a, R.id.about_name));
        assertEquals("V1.0.3", text(a, R.id.about_version));
        assertEquals("粤ICP备2024285276号-3A", text(a, R.id.bei_an_bt));
        // The filing number text opens the filing page in the web view activity under the title
        // 备案系统.
        assertWebView(tap(a, "粤ICP备2024285276号-3A"), "备案系统", "https://beian.miit.gov.cn/");
    }

    @Test
    public void c_feedback() {
        Activity a = start(ModuleSettingOpinionActivity.class);
        tap(a, "提交");
        // Submitting with the field empty only shows a toast asking for content.
        assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.opinion_nr)).setText("签名能再多一些字体吗");
        tap(a, "提交");
        // A valid submit shows a dialog until the success toast; then the dialog is dismissed and
        // the page finishes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.waitForToast("提交成功");
        assertTrue(a.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void d_privacyManage() {
        Activity a = start(ModuleSettingPrivacyManageActivity.class);
        // The ad row stays hidden while BaseConfig.AD_SWITCH is false.
        assertEquals(View.GONE, a.findViewById(R.id.ad_ll).getVisibility());
        assertWebView(tap(a, "隐私政策"), "隐私政策", AppConfig.PRIVACY_URL);
        assertWebView(tap(a, "用户协议"), "用户协议", AppConfig.USER_PROTOCOL_URL);
        assertEquals(ModuleSettingPermissionActivity.class.getName(), tap(a, "权限管理").getComponent().getClassName());

        BaseConfig.AD_SWITCH = true;
        // Seeding the stored switch as false lets the click below show it being flipped and saved.
        MmkvUtils.save("recommendSwitch", false);
        a = start(ModuleSettingPrivacyManageActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ad_ll).getVisibility());
        // The Switch is the third child of the ad_switch group; if the layout moves it, this cast
        // fails.
        Switch s = (Switch) ((ViewGroup) a.findViewById(R.id.ad_switch)).getChildAt(2);
        assertFalse(s.isChecked());
        s.performClick();
        assertTrue(MmkvUtils.get("recommendSwitch", false));
    }

    /** On a device relaunchApp(true) ends the process here (killProcess, then System.exit). */
    @Implements(android.os.Process.class)
    public static class ProcessEnds extends ShadowProcess {
        /**
         * Throwing instead of ending the process lets the test catch the exception and then
         * inspect what was saved and started before the kill.
         */
        @Implementation
        protected static void killProcess(int pid) {
            throw new IllegalStateException("process killed");
        }
    }

    @Test
    @Config(shadows = ProcessEnds.class)
    public void d_revokeConsentAsksAgainOnRelaunch() {
        Context app = RuntimeEnvironment.getApplication();
        // Consent is stored in both SharedPreferences and MMKV, so the test can check that
        // revocation clears both.
        app.getSharedPreferences("privacy", Context.MODE_PRIVATE).edit().putBoolean("privacyDialogIsShow", true).commit();
        MmkvUtils.save("privacyDialogIsShow", true);
        Activity a = start(ModuleSettingPrivacyManageActivity.class);
        tap(a, "撤销授权");
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(find(d.getWindow().getDecorView(), "隐私政策授权撤销"));
        try {
            // The confirm click must reach killProcess, which throws here; reaching fail() means
            // the process was not ended.
            find(d.getWindow().getDecorView(), "确认").performClick();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("process killed", e.getMessage());
        }
        // Both flags are read with a default of true, so only a stored false passes.
        assertFalse(app.getSharedPreferences("privacy", Context.MODE_PRIVATE).getBoolean("privacyDialogIsShow", true));
        assertFalse(MmkvUtils.get("privacyDialogIsShow", true));
        // The launcher restart must have been started before the kill.
        Intent relaunch = TestSupport.waitForStarted();
        assertEquals(LauncherActivity.class.getName(), relaunch.getComponent().getClassName());
        TestSupport.launch(relaunch);
        // On that relaunch, the consent dialog is back after the launcher's one-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LauncherPrivacyDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void e_permissions() {
        // Runs with zh-rCN resources, so the row texts asserted below are the Chinese ones.
        Context app = RuntimeEnvironment.getApplication();
        PermissionGroupInfo group = new PermissionGroupInfo();
        group.name = "android.permission-group.STORAGE";
        // The group's label and description use the framework's own string resources, looked up by
        // name because their ids are not public constants.
        group.labelRes = Resources.getSystem().getIdentifier("permgrouplab_storage", "string", "android");
        group.descriptionRes = Resources.getSystem().getIdentifier("permgroupdesc_storage", "string", "android");
        shadowOf(app.getPackageManager()).addPermissionGroupInfo(group);
        // Without the storage permission granted, the single row offers 权限设置.
        RecyclerView rv = start(ModuleSettingPermissionActivity.class).findViewById(R.id.prem_rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("权限设置", ((TextView) rv.getChildAt(0).findViewById(R.id.perm_switch)).getText().toString());

        // After the grant a new activity is started, and the same row reports 已允许 with the app's
        // own description.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity a = start(ModuleSettingPermissionActivity.class);
        View storage = ((RecyclerView) a.findViewById(R.id.prem_rv)).getChildAt(0);
        String title = ((TextView) storage.findViewById(R.id.perm_title)).getText().toString();
        assertEquals("用于读取相册图片，制作签名与背景", ((TextView) storage.findViewById(R.id.perm_describe)).getText().toString());
        assertEquals("已允许", ((TextView) storage.findViewById(R.id.perm_switch)).getText().toString());

        storage.performClick();
        Activity info = TestSupport.launch(shadowOf(a).getNextStartedActivity());
        assertEquals(title, text(info, R.id.perm_title));
        assertTrue(text(info, R.id.perm_describe).startsWith("开启存储权限后"));
        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app.getPackageName()));
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.isDefault = true;
        // Registering a handler for the app-details settings intent makes it resolvable, so 去设置
        // can start it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(settings, settingsApp);
        Intent opened = tap(info, "去设置");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        assertEquals("package:" + app.getPackageName(), opened.getDataString());
    }

    @Test
    public void e_permissionsOfNewerAndroid() { // sdk 35: groups from the newest map (S), e.g. nearby devices
        Context app = RuntimeEnvironment.getApplication();
        PermissionGroupInfo group = new PermissionGroupInfo();
        group.name = "android.permission-group.NEARBY_DEVICES";
        group.labelRes = Resources.getSystem().getIdentifier("permgrouplab_nearby_devices", "string", "android");
        group.descriptionRes = Resources.getSystem().getIdentifier("permgroupdesc_nearby_devices", "string", "android");
        shadowOf(app.getPackageManager()).addPermissionGroupInfo(group);
        // Overwrites the package's requested permissions with only BLUETOOTH_CONNECT, so exactly
        // one group row is expected, titled with the framework label.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions =
                new String[]{Manifest.permission.BLUETOOTH_CONNECT};
        RecyclerView rv = start(ModuleSettingPermissionActivity.class).findViewById(R.id.prem_rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(app.getString(group.labelRes), ((TextView) rv.getChildAt(0).findViewById(R.id.perm_title)).getText().toString());
    }

    @Test
    public void f_webView() {
        String url = TestSupport.server().baseUrl() + "/html_file/page.html";
        ModuleSettingWebViewActivity a = start(ModuleSettingWebViewActivity.class, "webViewTitle", "书法教程", "webViewUrl", url);
        assertEquals("书法教程", text(a, R.id.web_view_title));
        WebView web = a.findViewById(R.id.web_view_content);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // shouldOverrideUrlLoading returns true and loads the URL in the same WebView itself, so
        // it becomes the last loaded URL.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url + "?2"));
        assertEquals(url + "?2", shadowOf(web).getLastLoadedUrl());
        // Three entries put the current index at 2, so two back steps are possible before the
        // history runs out.
        for (String page : new String[]{url, url + "?2", url + "?3"}) shadowOf(web).pushEntryToHistory(page);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Each back press with history left calls goBack once and keeps the page open.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, shadowOf(web).getGoBackInvocations());
        assertFalse(a.isFinishing()); // back from the second page goes to the first

        // The outer array receives the Uri array delivered to the callback, since the lambda
        // cannot assign a local.
        Uri[][] picked = new Uri[1][];
        // Minimal params asking to open images; createIntent returns null, so the chooser intent
        // checked below comes from the page.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, v -> picked[0] = v, params);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Uri photo = Uri.parse("content://media/external/images/1");
        // Returning RESULT_OK with a data URI must deliver exactly that one URI to the file
        // chooser callback.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, picked[0]);

        // A fresh page has no history, so the back press below finishes it at once.
        a = start(ModuleSettingWebViewActivity.class, "webViewTitle", "书法教程", "webViewUrl", url);
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(a.isFinishing()); // other keys go on to the system
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void g_report() {
        Activity a = start(ModuleSettingReportActivity.class);
        // The report row opens the same service page that the main page opens for a visitor.
        assertWebView(tap(a, "投诉举报（联系客服）"), "联系客服", AppConfig.USER_SERVICE_URL + SERVICE);
    }
}

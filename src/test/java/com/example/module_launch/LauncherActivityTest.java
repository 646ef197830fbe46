/*
 * Starts the launcher activity with a MAIN/LAUNCHER intent against the stub server and checks each
 * path out of it. These paths are the delayed first-run consent dialog and its links to the policy
 * page, accepting or refusing consent, and skipping the dialog once consent is stored. They also
 * include reaching home when the config request fails, returns an error code or is not JSON.
 * Further tests check that config values land in the static config classes and that enabling ads
 * without a splash fill starts home only once. Others check that the launcher web page's back key
 * walks its history and that a typed callback reports a non-JSON body as a failure. Tests that
 * change the served config rely on tearDown to clear it.
 */
package com.example.module_launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.example.lib_ad.AdUtils;
import com.example.lib_base.constant.AppConfig;
import com.example.lib_base.constant.BaseConfig;
import com.example.lib_base.member.SwitchUtils;
import com.example.lib_base.okhttp.BaseCallBack;
import com.example.lib_base.okhttp.BaseOkHttpClient;
import com.example.lib_base.route.ApiRoute;
import com.example.module_launch.utils.LauncherPrivacyDialog;
import com.example.template.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Map;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private static final String HOME = "com.example.module_home.HomeTabActivity";

    @After
    public void tearDown() {
        // Clears the config a test set on the server, so it does not carry into the next test.
        TestSupport.server().setAppConfig(null);
    }

    /**
     * Builds the intent a home-screen launcher would send and runs the activity through setup(),
     * which creates, starts and resumes it.
     */
    private static Activity start() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LauncherActivity.class.getName());
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class, intent).setup();
        return controller.get();
    }

    private static void consented() {
        // commit() writes synchronously, so the flag is stored before start() reads it and the
        // launcher takes the no-dialog path.
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy", Context.MODE_PRIVATE)
                .edit().putBoolean("privacyDialogIsShow", true).commit();
    }

    private static String config(String from, String to) throws Exception {
        // Reads the stub config as UTF-8 and edits it as plain text; from must match the file's
        // spacing exactly, or replace changes nothing and the test runs with the unmodified
        // config.
        String json = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/app_config.json")), "UTF-8");
        return json.replace(from, to);
    }

    @Test
    public void firstStartAsksConsentThenAppliesConfigAndGoesHome() throws Exception {
        // Raising the trial count from 3 to 7 gives a detectable value: getFuncDefaultQuantity()
        // returns 7 below only if the served config was applied.
        TestSupport.server().setAppConfig(config("\"app_trial_sum\": 3", "\"app_trial_sum\": 7"));
        Activity activity = start();
        assertEquals("墨韵艺术签名", ((TextView) activity.findViewById(R.id.launch_app_name)).getText().toString());
        // The dialog is not shown during setup, only after one second of main-looper time has
        // passed.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LauncherPrivacyDialog && dialog.isShowing());

        // The policy link starts the launcher's own web page activity, which is launched and
        // closed with its back button before the agreement link is tried.
        dialog.findViewById(R.id.launcher_privacy_text).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(LauncherWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("webViewTitle"));
        assertEquals(AppConfig.PRIVACY_URL, web.getStringExtra("webViewUrl"));
        Activity page = TestSupport.launch(web);
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.web_view_title)).getText().toString());
        page.findViewById(R.id.module_setting_back_bt).performClick();
        assertTrue(page.isFinishing());
        dialog.findViewById(R.id.launcher_agreement_text).performClick();
        assertEquals(AppConfig.USER_PROTOCOL_URL, shadowOf(activity).getNextStartedActivity().getStringExtra("webViewUrl"));

        // Accepting stores the consent flag, starts home and finishes the launcher; the assertions
        // after that read values set from the served config.
        dialog.findViewById(R.id.launcher_privacy_positive).performClick();
        assertTrue(activity.getSharedPreferences("privacy", Context.MODE_PRIVATE).getBoolean("privacyDialogIsShow", false));
        assertEquals(HOME, TestSupport.waitForStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(7, SwitchUtils.getFuncDefaultQuantity());
        assertTrue(BaseConfig.PAY_ZFB_SWITCH);
        assertFalse(BaseConfig.PAY_WX_SWITCH);
        // Only the prefix is compared, so the service URL must point at the stub server whatever
        // its path and query.
        assertTrue(AppConfig.USER_SERVICE_URL.startsWith(TestSupport.server().baseUrl()));
    }

    @Test
    public void refusingConsentClosesTheApp() {
        Activity activity = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Refusing finishes the launcher without storing the consent flag.
        ShadowDialog.getLatestDialog().findViewById(R.id.launcher_privacy_negtive).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(activity.getSharedPreferences("privacy", Context.MODE_PRIVATE).getBoolean("privacyDialogIsShow", false));
    }

    @Test
    public void laterStartSkipsTheDialog() {
        consented();
        start();
        assertEquals(HOME, TestSupport.waitForStarted().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void serverDownStillGoesHome() {
        consented();
        // Points requests at a loopback port the test expects to refuse connections, so the config
        // request fails; the failure toast must show and home must still be started.
        AppConfig.HTTP_URL = "http://127.0.0.1:9";
        start();
        TestSupport.waitForToast("请求失败，请检查网络");
        assertEquals(HOME, TestSupport.waitForStarted().getComponent().getClassName());
    }

    @Test
    public void badConfigGoesHome() throws Exception {
        consented();
        // A non-200 code inside valid JSON and a body that is not JSON at all must both lead home;
        // the launcher is started twice in this test, once per case.
        TestSupport.server().setAppConfig(config("\"code\": 200", "\"code\": 500"));
        start();
        assertEquals(HOME, TestSupport.waitForStarted().getComponent().getClassName());
        TestSupport.server().setAppConfig("{not json");
        start();
        assertEquals(HOME, TestSupport.waitForStarted().getComponent().getClassName());
    }

    @Test
    public void adSwitchOnFallsBackHomeOnceWhenTheSplashHasNoFill() throws Exception {
        consented();
        // Turns ads on and fills in the ad app and splash IDs; the test expects the splash to get
        // no fill, so home must be reached through the fallback.
        TestSupport.server().setAppConfig(config("\"ad_switch\": false", "\"ad_switch\": true")
                .replace("\"ad_appid\": \"\"", "\"ad_appid\": \"5001121\"").replace("\"ad_splash_id\": \"\"", "\"ad_splash_id\": \"887001\""));
        Activity launcher = start();
        assertEquals(HOME, TestSupport.waitForStarted().getComponent().getClassName());
        assertTrue(BaseConfig.AD_SWITCH);
        // Five more seconds of main-looper time must start nothing further after the home start
        // taken above, showing the fallback ran only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A one-element array lets the proxy's lambda count errors, since a local it captures must
        // be effectively final.
        int[] errors = {0};
        // The proxy implements the listener interface dynamically: onAdLoadError increments the
        // counter and every other method returns null. The count is read straight after the call
        // with no idling, so the error must be reported synchronously and exactly once.
        AdUtils.getInstance().loadNewInteractionAd(launcher, 1, false, (AdUtils.FullScreenVideoAdInteractionListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{AdUtils.FullScreenVideoAdInteractionListener.class},
                (proxy, method, args) -> method.getName().equals("onAdLoadError") ? errors[0]++ : null));
        assertEquals(1, errors[0]);
    }

    @Test
    public void webPageBackKeyWalksItsHistoryAndOtherKeysPass() {
        Activity page = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), LauncherWebViewActivity.class)
                .putExtra("webViewTitle", "隐私政策").putExtra("webViewUrl", AppConfig.PRIVACY_URL));
        WebView web = page.findViewById(R.id.web_view_content);
        // Two history entries leave the current index at 1, so exactly one back step is possible.
        shadowOf(web).pushEntryToHistory(AppConfig.PRIVACY_URL);
        shadowOf(web).pushEntryToHistory(AppConfig.USER_PROTOCOL_URL);
        // Keys other than back are not consumed, so onKeyDown returns false.
        assertFalse(page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With history to go back to, back is consumed and moves to index 0 instead of finishing
        // the page.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(page.isFinishing());
        assertEquals(0, web.copyBackForwardList().getCurrentIndex());
        // At index 0 no history is left, so this back press finishes the page.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void typedAnswerThatIsNotJsonIsReportedAsAFailure() {
        // Makes the served config unparseable, so the typed callback cannot turn it into a Map.
        TestSupport.server().setAppConfig("{not json");
        IOException[] failure = new IOException[1];
        // onSuccess and onError call fail(), so the parse error must reach only onFailure, as an
        // IOException.
        BaseOkHttpClient.newBuilder().get().url(ApiRoute.APP_CONFIG).build().enqueue(new BaseCallBack<Map<String, Object>>() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure[0] = e;
            }

            @Override
            public void onSuccess(Map<String, Object> map) {
                fail();
            }

            @Override
            public void onError(int code) {
                fail();
            }
        });
        // Completes only once onFailure has stored the exception.
        TestSupport.waitFor(() -> failure[0] != null);
    }
}

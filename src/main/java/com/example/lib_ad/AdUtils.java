/*
 * Wraps the TTAdSdk advertising SDK in one process-wide singleton that loads and shows splash,
 * banner, interaction express, full-screen ("new interaction") and rewarded video ads.
 * adConfigInit must run first: it stores the Application context, builds adData from a JSON config
 * or fixed test IDs, and starts the SDK, and every load method returns early while adData is null.
 * Each load method follows the same path: check state and the slot ID, build an AdSlot, request
 * the ad, attach an interaction listener, then render or show it, forwarding events to the
 * caller's listener interfaces. Interaction and banner loads are throttled by timestamps held in
 * instance fields, and clickNum decides how often loadRewardVideoAdDialog actually shows a
 * rewarded ad.
 */
package com.example.lib_ad;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State lives in instance fields, but getInstance hands out a single instance, so the throttle
 * timestamps, the stored ads and clickNum are shared by every caller and every Activity.
 */
public class AdUtils {
    /**
     * Timeout in milliseconds passed only to the splash load request; on expiry the SDK calls
     * onTimeout, which runs the caller's fallback action.
     */
    private static final int AD_TIME_OUT = 3000;

    /**
     * Lazily created by getInstance and never cleared, so it lives as long as the process.
     */
    private static AdUtils adUtils;

    /**
     * Set only by adConfigInit, which receives the Application; getAdPermission and the splash
     * sizing read it, so both need adConfigInit to have run first.
     */
    private Context context;

    /**
     * Template size in dp requested for the older interaction express ad (300 x 450).
     */
    private float INTERACTION_WIDTH = 300;
    private float INTERACTION_HEIGHT = 450;
    private String INTERACTION_TAG = "interaction_tag";
    /**
     * Time in ms of the last interaction request, shared by loadInteractionAd and
     * loadNewInteractionAd; starting at 0 lets the first request through, because the current
     * epoch time is far above any interval.
     */
    private long INTERACTION_SHOW_TIME = 0;
    /**
     * Default of 60 s, replaced by buildAdData on every adConfigInit: 120000 ms in test mode,
     * otherwise the configured seconds times 1000.
     */
    private float INTERACTION_SHOW_INTERVAL = 60 * 1000;

    private float BANNER_WIDTH = 600f;
    private float BANNER_HEIGHT = 90f;
    private String BANNER_TAG = "banner_tag";
    /**
     * Time in ms of the last banner request; starts at 0 so the first banner always passes the
     * throttle.
     */
    private long BANNER_SHOW_TIME = 0;
    /**
     * Fixed minimum gap of 60000 ms between banner requests; nothing in this class changes it.
     */
    private float BANNER_SHOW_INTERVAL = 60 * 1000;

    /**
     * Keyed only by BANNER_TAG, so it holds at most one entry, the most recently loaded banner,
     * which destroyBannerAd destroys and removes.
     */
    private final Map<String, TTNativeExpressAd> bannerMap = new HashMap<>();
    /**
     * Keyed only by INTERACTION_TAG, so it holds at most one entry, the latest interaction ad,
     * which destroyInteractionAd destroys and removes.
     */
    private final Map<String, TTNativeExpressAd> interactionAdMap = new HashMap<>();

    /**
     * Counts calls to loadRewardVideoAdDialog that use the click count; it starts at 1 and a
     * rewarded ad is offered whenever it is a multiple of the configured video count.
     */
    private int clickNum = 1;

    private AdUtils() {
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances; later calls return
     * the stored one.
     */
    public static synchronized AdUtils getInstance() {
        if (adUtils == null) {
            adUtils = new AdUtils();
        }
        return adUtils;
    }


    /**
     * Uses the stored context, which is null until adConfigInit has run.
     */
    public void getAdPermission() {
        //请求穿山甲广告权限
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
    }

    /**
     * Null until adConfigInit runs, and stays null if buildAdData failed; each public load method
     * checks it first and, where it has a callback, reports failure instead of loading.
     */
    public AdData adData;

    /**
     * Returns a fully populated AdData, or null if any required JSON key is missing or of the
     * wrong type, since the getters throw JSONException and the catch falls through to return
     * null.
     */
    private AdData buildAdData(Boolean isTest, JSONObject param) {
        try {
            // Runs before any ID is read, so a config with a valid interval but a missing ID still
            // updates the interval even though null is returned; for example
            // "ad_interaction_interval": 30 gives 30000 ms.
            INTERACTION_SHOW_INTERVAL = isTest ? 2 * 60 * 1000 : param.getInt("ad_interaction_interval") * 1000;
            // Test mode takes fixed test IDs and a video count of 3; otherwise each value comes
            // from the JSON object; banner size is set to 300 x 75 dp in both modes.
            AdData data = new AdUtilsData()
                    //appid(必填)
                    .setAdAppId(isTest ? "5001121" : param.getString("ad_appid"))
                    //开屏ID(选填)
                    .setSplashId(isTest ? "801121648" : param.getString("ad_splash_id"))
                    //banner ID(选填)
                    .setBannerId(isTest ? "901121246" : param.getString("ad_banner_id"))
                    //激励ID(选填)
                    .setRewardVideoId(isTest ? "901121593" : param.getString("ad_video_id"))
                    //新插屏ID(选填)
                    .setInteractionNewId(isTest ? "947793385" : param.getString("ad_interaction_id"))
                    //Banner的宽高（选填）
                    .setBannerWidth(300)
                    .setBannerHeight(75)
                    //看视频N次获得配置
                    .setRewardVideoNum(isTest ? 3 : param.getInt("ad_video_num"))
                    .builder();
            //激励视频常态按钮显示
            data.setRewardVideoNorm(true);
            return data;
        } catch (JSONException e) {
            // The exception is only printed; the caller sees failure through the null result.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * On success nothing calls adActionInterface, so the caller must continue its own flow; the
     * callback runs only when there is no usable app ID or SDK init fails.
     */
    public void adConfigInit(Application context, Boolean show, Boolean isTest, JSONObject param, ActionInterface adActionInterface) {
        // Assigned before anything else so that later methods using context work even when config
        // building fails.
        this.context = context;
        adData = buildAdData(isTest, param);
        //穿山甲ID为空直接回掉
        if (adData == null || TextUtils.isEmpty(adData.getAdAppId())) {
            adActionInterface.actionListener();
            return;
        }
        // The SDK config uses the app ID from adData, and the show flag controls SDK debug
        // logging.
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(adData.getAdAppId())
                .useTextureView(false)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(show)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .build();
        // Initialization completes asynchronously, so loads requested immediately after this call
        // may run before the SDK is ready.
        TTAdSdk.init(this.context, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.e("广告", "初始化成功");
            }

            @Override
            public void fail(int code, String msg) {
                Log.e("广告", "初始化失败");
                // Lets the caller continue, for example leave the splash screen, when the SDK
                // cannot start.
                adActionInterface.actionListener();
            }
        });
    }

    /**
     * adActionInterface广告失效回调调用方可在回调中进行页面跳转
     *
     * @param splashAct         当前页面，有效
     * @param mSplashContainer  开屏广告默认页面容器
     * @param adActionInterface 广告失效回调（跳转事件）
     */
    public void loadSplashAd(Activity splashAct, FrameLayout mSplashContainer, ActionInterface adActionInterface) {
        // Without config or an Activity no ad can load, so the fallback action runs at once;
        // callers depend on it always being reached on these early exits.
        if (adData == null || splashAct == null) {
            adActionInterface.actionListener();
            return;
        }

        //开屏ID为空则不进行加载
        if (TextUtils.isEmpty(adData.getSplashId())) {
            Log.e("loadSplashAd", "开屏广告ID为空，不进行加载");
            adActionInterface.actionListener();
            return;
        }

        // dm is filled with the real display metrics, but the sizes below are taken from UIUtils
        // with the stored context instead.
        DisplayMetrics dm = new DisplayMetrics();
        splashAct.getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        // The template width is requested in dp while the image size below is in px, so both units
        // of the screen size are fetched.
        float expressViewWidth = UIUtils.getScreenWidthDp(context);
        int screenWidthPx = UIUtils.getScreenWidthInPx(context);
        int screenHeightPx = UIUtils.getScreenHeight(context);

        //模板广告高度取整个屏幕高度（单位dp）
        float expressViewHeight = UIUtils.px2dip(context, screenHeightPx);

        // The native loader is created from the Activity, not from the stored Application context.
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(splashAct);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adData.getSplashId())
                //是否支持DeepLink。
                .setSupportDeepLink(true)
                //模板广告需要设置期望个性化模板广告的大小（单位dp）
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                //设置图片拉取的尺寸（单位px）
                .setImageAcceptedSize(screenWidthPx, screenHeightPx)
                .build();
        // The last argument is AD_TIME_OUT, 3000 ms, after which onTimeout runs instead of
        // onSplashAdLoad.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d("加载开屏广告onError", msg);
                // Load failure is treated like the end of the splash: the caller's fallback action
                // runs.
                adActionInterface.actionListener();
            }

            @Override
            public void onTimeout() {
                adActionInterface.actionListener();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                // A null ad returns without calling the fallback action.
                if (ad == null) {
                    return;
                }
                View splashView = ad.getSplashView();
                // If there is no view to show, the container is missing or the Activity is
                // closing, the fallback runs instead of attaching the view.
                if (splashView == null || mSplashContainer == null || splashAct.isFinishing()) {
                    adActionInterface.actionListener();
                } else {
                    // Existing children are cleared so the splash view is the container's only
                    // content.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(splashView);
                }

                //设置开屏广告点击或跳过的监听
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        adActionInterface.actionListener();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        adActionInterface.actionListener();
                    }
                });
            }
        }, AD_TIME_OUT);
    }

    /**
     * 加载插屏广告
     *
     * @param interactionAct 当前页面,必须
     */
    public void loadInteractionAd(Activity interactionAct) {
        // Unlike the new interaction path, this method has no callback, so every early exit is
        // silent.
        if (adData == null || interactionAct == null) {
            return;
        }
        //广告间隔小于时间间隔直接返回
        if ((System.currentTimeMillis() - INTERACTION_SHOW_TIME) < INTERACTION_SHOW_INTERVAL) {
            return;
        }
        //插屏广告ID不为空则加载插屏广告
        if (TextUtils.isEmpty(adData.getInteractionId())) {
            return;
        }

        // The timestamp is taken before the request, so even a request that fails to load consumes
        // the interval.
        INTERACTION_SHOW_TIME = System.currentTimeMillis();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();

        TTAdNative ttAdNative = ttAdManager.createAdNative(interactionAct);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adData.getInteractionId())
                .setAdCount(1)
                .setExpressViewAcceptedSize(INTERACTION_WIDTH, INTERACTION_HEIGHT) //期望个性化模板广告view的size,单位dp
                .build();
        // Only one ad is requested (AdCount 1), so only the first list entry is used.
        ttAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("加载插屏广告onError", message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result is ignored with no retry; the interval already started counting
                // at the request.
                if (list == null || list.size() == 0) {
                    return;
                }
                TTNativeExpressAd mTTAd = list.get(0);
                // Stored so destroyInteractionAd can find and release it later; a previous entry
                // under the same tag is replaced in the map.
                interactionAdMap.put(INTERACTION_TAG, mTTAd);
                TTNativeExpressAd ttNativeExpressAd = list.get(0);
                // The listener is bound before render because render reports its outcome through
                // that listener, and showing happens only in onRenderSuccess.
                bindInteractionAdListener(interactionAct, ttNativeExpressAd);
                ttNativeExpressAd.render();
            }
        });
    }

    /**
     * 插屏广告监听
     *
     * @param interactionAct 当前页面
     * @param mTTAd          ttAd
     */
    private void bindInteractionAdListener(Activity interactionAct, TTNativeExpressAd mTTAd) {
        // Shows the ad only after a successful render, and releases it when dismissed.
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                // Dismissal destroys the ad and clears interactionAdMap, so a dismissed ad is
                // never shown again.
                destroyInteractionAd();
            }

            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Showing needs the Activity that requested the ad; render failure does nothing,
                // so the ad is then neither shown nor destroyed here.
                mTTAd.showInteractionExpressAd(interactionAct);
            }
        });
    }

    /**
     * 销毁插屏广告
     */
    public void destroyInteractionAd() {
        // Any exception from destroy is printed and swallowed, so callers can call this at any
        // time, even twice; the second call finds no entry and does nothing.
        try {
            if (interactionAdMap.containsKey(INTERACTION_TAG)) {
                TTNativeExpressAd mTTAd = interactionAdMap.get(INTERACTION_TAG);
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                // Removed only after destroy so the map never keeps a reference to a destroyed ad.
                interactionAdMap.remove(INTERACTION_TAG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载Banner广告
     *
     * @param bannerAct         当前页面，必须
     * @param mBannerContainer  Banner广告默认页面容器(调用方Activity必须)
     */
    public void loadBannerAd(Activity bannerAct, FrameLayout mBannerContainer) {
        // Returns silently without config or an Activity; mBannerContainer is not checked before
        // use below.
        if (adData == null || bannerAct == null) {
            return;
        }
        //广告间隔小于时间间隔直接返回
        if ((System.currentTimeMillis() - BANNER_SHOW_TIME) < BANNER_SHOW_INTERVAL) {
            return;
        }
        //bannerID为空则不加载
        if (TextUtils.isEmpty(adData.getBannerId())) {
            return;
        }
        // The timestamp is set before the request, so a failed load still blocks the next attempt
        // for 60 s.
        BANNER_SHOW_TIME = System.currentTimeMillis();
        // The old banner is removed from the screen right away, so the container stays empty until
        // the new one renders.
        mBannerContainer.removeAllViews();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(bannerAct);
        // Size comes from adData, which buildAdData sets to 300 x 75 dp, not from BANNER_WIDTH and
        // BANNER_HEIGHT.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.adData.getBannerId())
                .setAdCount(1)
                .setExpressViewAcceptedSize(adData.getBannerWidth(), adData.getBannerHeight()) //期望个性化模板广告view的size,单位dp
                .build();
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("banner广告加载错误", message);
                // Keeps the container empty on failure instead of leaving stale content.
                mBannerContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);
                // Stored under the single banner tag so destroyBannerAd can release the latest
                // banner.
                bannerMap.put(BANNER_TAG, mTTAd);
                TTNativeExpressAd ttNativeExpressAd = ads.get(0);

                //设置轮播间隔 30s
                ttNativeExpressAd.setSlideIntervalTime(30 * 1000);
                // Listeners must be in place before render, since the container is filled only in
                // onRenderSuccess.
                bindBannerAdListener(bannerAct, ttNativeExpressAd, mBannerContainer);
                ttNativeExpressAd.render();
            }
        });
    }

    /**
     * Banner广告监听
     *
     * @param bannerAct         当前页面
     * @param mTTAd             ttAd
     * @param mBannerContainer  Banner广告默认页面容器(调用方Activity必须)
     */
    private void bindBannerAdListener(Activity bannerAct, TTNativeExpressAd mTTAd, FrameLayout mBannerContainer) {
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onAdDismiss() {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing first ensures only one banner view sits in the container even if render
                // succeeds more than once.
                mBannerContainer.removeAllViews();
                mBannerContainer.addView(view);
            }
        });
        // The dislike dialog is tied to the Activity; choosing a reason hides and destroys the
        // banner.
        mTTAd.setDislikeCallback(bannerAct, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                mBannerContainer.removeAllViews();
                // Removes the view first, then releases the ad, so the container never shows a
                // destroyed view.
                destroyBannerAd();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    //销毁Banner广告
    public void destroyBannerAd() {
        // Exceptions from destroy are printed and ignored, making this call harmless when no
        // banner is stored.
        try {
            if (bannerMap.containsKey(BANNER_TAG)) {
                TTNativeExpressAd mTTAd = bannerMap.get(BANNER_TAG);
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                bannerMap.remove(BANNER_TAG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载新插屏
     *
     * @param newInteractionAct 当前页面 必须
     */
    public void loadNewInteractionAd(Activity newInteractionAct) {
        // Uses portrait orientation (1), treats the user as non-VIP and passes no listener.
        loadNewInteractionAd(newInteractionAct, 1, false);
    }

    //第二个参数不使用，始终按竖屏加载
    public void loadNewInteractionAd(Activity newInteractionAct, float unused) {
        // The float argument is ignored; behaves exactly like the single-argument overload.
        loadNewInteractionAd(newInteractionAct, 1, false);
    }

    /**
     * 加载新插屏广告
     *
     * @param newInteractionAct 当前页面 必须
     * @param orientation  是否横屏 0是横屏，1是竖屏
     * @param isVip             是否是vip
     */
    public void loadNewInteractionAd(Activity newInteractionAct, int orientation, boolean isVip) {
        // Same as the four-argument version with no listener, so load failures are silent.
        loadNewInteractionAd(newInteractionAct, orientation, isVip, null);
    }

    /**
     * 加载新插屏广告
     *
     * @param newInteractionAct 当前页面 必须
     * @param orientation  是否横屏 0是横屏，1是竖屏
     * @param isVip             是否是vip
     * @param listener          广告回调
     */
    public void loadNewInteractionAd(Activity newInteractionAct, int orientation, boolean isVip, FullScreenVideoAdInteractionListener listener) {
        // Each early exit reports onAdLoadError to a non-null listener, so callers waiting on the
        // listener are always answered.
        if (adData == null || newInteractionAct == null) {
            if (listener != null) {
                listener.onAdLoadError();
            }
            return;
        }
        //vip用户不加载新插屏广告
        if (isVip) {
            Log.e("vip用户", "不加载新插屏广告");
            if (listener != null) {
                listener.onAdLoadError();
            }
            return;
        }
        //广告间隔小于时间间隔直接返回
        if ((System.currentTimeMillis() - INTERACTION_SHOW_TIME) < INTERACTION_SHOW_INTERVAL) {
            Log.e("loadNewInteractionAd", "两次广告加载时间小于时间间隔，不进行加载");
            if (listener != null) {
                listener.onAdLoadError();
            }
            return;
        }
        //插屏广告ID不为空则加载插屏广告
        if (TextUtils.isEmpty(adData.getInteractionNewId())) {
            if (listener != null) {
                listener.onAdLoadError();
            }
            return;
        }
        // Stamped before the request, so a failed load still starts the interval.
        INTERACTION_SHOW_TIME = System.currentTimeMillis();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(newInteractionAct);
        // Orientation is passed through unchanged; callers give 1 for portrait or 0 for landscape,
        // as the Javadoc states.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adData.getInteractionNewId())
                //模板广告需要设置期望个性化模板广告的大小(单位dp)
                .setExpressViewAcceptedSize(300, 450)
                //是否支持DeepLink。
                .setSupportDeepLink(true)
                //竖屏为1
                .setOrientation(orientation)
                //加载方式：
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // Loaded as a full-screen video ad even though callers see it as an interaction ad.
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e(TAG, "新插屏广告加载失败：" + msg);
                if (listener != null) {
                    listener.onAdLoadError();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // An ad that arrives after the Activity started finishing is dropped without any
                // listener call.
                if (ad != null && newInteractionAct != null && !newInteractionAct.isFinishing()) {
                    // The listener is set before showing so no event from the show call is missed;
                    // each SDK event is forwarded one-to-one when a listener exists.
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            if (listener != null) {
                                listener.onAdShow();
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            if (listener != null) {
                                listener.onAdVideoBarClick();
                            }
                        }

                        @Override
                        public void onAdClose() {
                            if (listener != null) {
                                listener.onAdClose();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            if (listener != null) {
                                listener.onVideoComplete();
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            if (listener != null) {
                                listener.onSkippedVideo();
                            }
                        }
                    });
                    // Shown immediately on load with a fixed scene value and no custom scene name.
                    ad.showFullScreenVideoAd(newInteractionAct, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            // Both cache callbacks are ignored because the ad is shown as soon as it loads.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    //加载激励视频（无回掉）
    public void loadRewardVideoAd(Activity rewardVideoAct) {
        // No listener, so the caller gets no result and failures are only logged.
        loadRewardVideoAd(rewardVideoAct, null);
    }

    /**
     * 加载激励视频并进行事件回掉
     *
     * @param rewardVideoAct 当前页面 必须
     * @param listener       事件回掉
     */
    public void loadRewardVideoAd(Activity rewardVideoAct, RewAdInteractionListener listener) {
        // Every early exit and load failure reports onAdLoadError to a non-null listener;
        // loadRewardVideoAdDialog relies on this to release its caller.
        if (adData == null || rewardVideoAct == null) {
            if (listener != null) {
                listener.onAdLoadError();
            }
            return;
        }
        //激励广告id为空则不加载
        if (TextUtils.isEmpty(adData.getRewardVideoId())) {
            if (listener != null) {
                listener.onAdLoadError();
            }
            return;
        }
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(rewardVideoAct);
        // Always portrait (1) with a 500 x 500 dp template size requested.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adData.getRewardVideoId())
                //竖屏为1
                .setOrientation(1)
                //加载方式：
                .setAdLoadType(TTAdLoadType.LOAD)
                //期望个性化模板广告view的size,单位dp
                .setExpressViewAcceptedSize(500, 500)
                .build();
        // The video is shown as soon as it loads; the two cached callbacks below are empty.
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e(TAG, "激励视频广告加载失败：" + msg);
                if (listener != null) {
                    listener.onAdLoadError();
                }
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                if (ad != null) {
                    // Events are passed through as they arrive; the listener is set before showing
                    // so none are lost.
                    ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            if (listener != null) {
                                listener.onAdShow();
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            if (listener != null) {
                                listener.onAdVideoBarClick();
                            }
                        }

                        @Override
                        public void onAdClose() {
                            if (listener != null) {
                                listener.onAdClose();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            if (listener != null) {
                                listener.onVideoComplete();
                            }
                        }

                        @Override
                        public void onVideoError() {
                            if (listener != null) {
                                listener.onVideoError();
                            }
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                            if (listener != null) {
                                listener.onRewardVerify();
                            }
                        }

                        @Override
                        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        }

                        @Override
                        public void onSkippedVideo() {
                            if (listener != null) {
                                listener.onSkippedVideo();
                            }
                        }
                    });
                    // If the Activity is closing, the loaded ad is not shown and no listener
                    // method runs.
                    if (rewardVideoAct == null || rewardVideoAct.isFinishing()) {
                        return;
                    }
                    //设置激励视频的场景值
                    ad.showRewardVideoAd(rewardVideoAct, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                } else {
                    // A null ad is reported as a load error so the caller is not left waiting.
                    if (listener != null) {
                        listener.onAdLoadError();
                    }
                }
            }
        });
    }

    /**
     * Prefixes the label to whatever text the view already has, so calling it twice on one view
     * adds the prefix twice.
     */
    public void setRewardVideoAdButtonText(TextView view) {
        if (adData == null) {
            return;
        }
        //激励视频常态按钮显示开启
        if (adData.getRewardVideoNorm()) {
            if (view != null) {
                view.setText("看广告" + view.getText());
            }
        }
    }

    /**
     * 激励视频回掉接口
     */
    public interface RewAdInteractionListener {
        //广告加载错误
        void onAdLoadError();

        //广告展示
        void onAdShow();

        //广告点击
        void onAdVideoBarClick();

        //广告关闭
        void onAdClose();

        //视频播放完成
        void onVideoComplete();

        //视频播放错误
        void onVideoError();

        //广告验证发奖
        void onRewardVerify();

        //跳过视频
        void onSkippedVideo();
    }

    /**
     * 新插屏回掉接口
     */
    public interface FullScreenVideoAdInteractionListener {
        void onAdLoadError();

        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    /**
     * 广告失效回调接口
     */
    public interface ActionInterface {
        /**
         * Single "continue" callback: run when an ad cannot be shown or has finished, so the
         * caller can move on, for example to the next screen.
         */
        void actionListener();
    }

    /**
     * 加载带弹窗的激励广告
     *
     * @param rewardVideoAct               当前页面 必须
     * @param rewAdDialogInteractionListener 广告失效回调
     */
    public void loadRewardVideoAdDialog(Activity rewardVideoAct, RewAdDialogInteractionListener rewAdDialogInteractionListener) {
        // Defaults to counting clicks and showing the confirmation dialog.
        loadRewardVideoAdDialog(rewardVideoAct, true, true, rewAdDialogInteractionListener);
    }

    /**
     * 加载带弹窗的激励广告
     *
     * @param rewardVideoAct               当前页面 必须
     * @param isUseClickNum                使用点击广告次数
     * @param isShowDialog                 使用是否显示弹窗
     * @param rewAdDialogInteractionListener 广告失效回调
     */
    public void loadRewardVideoAdDialog(Activity rewardVideoAct, Boolean isUseClickNum, Boolean isShowDialog, RewAdDialogInteractionListener rewAdDialogInteractionListener) {
        // Called without a null check on the listener; with no config or no Activity the caller's
        // action runs at once, so the feature is not locked.
        if (adData == null || rewardVideoAct == null) {
            rewAdDialogInteractionListener.actionListener();
            return;
        }

        // A count of 0 means no ad is required; returning here also keeps the modulo below from
        // dividing by zero.
        if (adData.getRewardVideoNum() == 0) {
            //广告次数为0，直接回调
            rewAdDialogInteractionListener.actionListener();
            return;
        }
        //未开启展示弹框，则不进行弹框
        isShowDialog = adData.getRewardVideoNorm() && isShowDialog;

        if (isUseClickNum) {
            //激励视频逻辑流程：分为弹框和无弹框
            if (clickNum % adData.getRewardVideoNum() != 0) {
                clickNum++;
                //点击后执行回调了Activity跳转事件
                rewAdDialogInteractionListener.actionListener();
            } else {
                // In the dialog branch clickNum is raised only when the user confirms, so
                // cancelling leaves it a multiple of the count and the next call asks again.
                if (isShowDialog) {
                    //弹框
                    AdDialog mAdDialog = new AdDialog(rewardVideoAct);
                    mAdDialog.setPositive("确认").setNegtive("取消").setTitle("温馨提示").setMessage("此功能需解锁才能使用，看广告解锁").setOnClickBottomListener(new AdDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            // Counted on confirmation so the next calls fall back into the free
                            // cycle.
                            clickNum++;
                            mAdDialog.dismiss();
                            //本次点击进行广告弹框
                            loadRewardVideoAd(rewardVideoAct, new RewAdInteractionListener() {
                                @Override
                                public void onAdLoadError() {
                                    if (rewAdDialogInteractionListener != null) {
                                        rewAdDialogInteractionListener.actionListener();
                                    }
                                }

                                @Override
                                public void onAdShow() {

                                }

                                @Override
                                public void onAdVideoBarClick() {

                                }

                                @Override
                                public void onAdClose() {
                                    if (rewAdDialogInteractionListener != null) {
                                        //点击后执行回调了Activity跳转事件
                                        rewAdDialogInteractionListener.actionListener();
                                    }
                                }

                                @Override
                                public void onVideoComplete() {

                                }

                                @Override
                                public void onVideoError() {

                                }

                                @Override
                                public void onRewardVerify() {

                                }

                                @Override
                                public void onSkippedVideo() {

                                }
                            });
                        }

                        @Override
                        public void onNegtiveClick() {
                            // Cancel only closes the dialog; the caller's action does not run, so
                            // the locked feature stays unavailable.
                            mAdDialog.dismiss();
                        }
                    }).show();
                    //显示宽度为屏幕宽度减200
                    mAdDialog.getWindow().setLayout(UIUtils.getScreenWidth(rewardVideoAct) - 200, WindowManager.LayoutParams.WRAP_CONTENT);
                } else {
                    // Without a dialog the count is raised before the ad loads, so it moves on
                    // whether or not the ad succeeds.
                    clickNum++;
                    //本次点击直接加载激励广告
                    loadRewardVideoAd(rewardVideoAct, new RewAdInteractionListener() {
                        @Override
                        public void onAdLoadError() {
                            if (rewAdDialogInteractionListener != null) {
                                rewAdDialogInteractionListener.actionListener();
                            }
                        }

                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {
                            if (rewAdDialogInteractionListener != null) {
                                //点击后执行回调了Activity跳转事件
                                rewAdDialogInteractionListener.actionListener();
                            }
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onVideoError() {

                        }

                        @Override
                        public void onRewardVerify() {

                        }

                        @Override
                        public void onSkippedVideo() {

                        }
                    });
                }
            }
        } else {
            // Without click counting every call goes straight to the dialog or the ad, and
            // clickNum is left unchanged.
            if (isShowDialog) {
                //弹框
                AdDialog mAdDialog = new AdDialog(rewardVideoAct);
                mAdDialog.setPositive("确认").setNegtive("取消").setTitle("温馨提示").setMessage("此功能需解锁才能使用，看广告解锁").setOnClickBottomListener(new AdDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // Unlike the counted path, confirming here does not touch clickNum.
                        mAdDialog.dismiss();
                        loadRewardVideoAd(rewardVideoAct, new RewAdInteractionListener() {
                            @Override
                            public void onAdLoadError() {
                                if (rewAdDialogInteractionListener != null) {
                                    rewAdDialogInteractionListener.actionListener();
                                }
                            }

                            @Override
                            public void onAdShow() {

                            }

                            @Override
                            public void onAdVideoBarClick() {

                            }

                            @Override
                            public void onAdClose() {
                                if (rewAdDialogInteractionListener != null) {
                                    //点击后执行回调了Activity跳转事件
                                    rewAdDialogInteractionListener.actionListener();
                                }
                            }

                            @Override
                            public void onVideoComplete() {

                            }

                            @Override
                            public void onVideoError() {

                            }

                            @Override
                            public void onRewardVerify() {

                            }

                            @Override
                            public void onSkippedVideo() {

                            }
                        });
                    }

                    @Override
                    public void onNegtiveClick() {
                        // Cancelling only closes the dialog and does not run the caller's action.
                        mAdDialog.dismiss();
                    }
                }).show();
                //显示宽度为屏幕宽度减200
                mAdDialog.getWindow().setLayout(UIUtils.getScreenWidth(rewardVideoAct) - 200, WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                //本次点击直接加载激励广告
                loadRewardVideoAd(rewardVideoAct, new RewAdInteractionListener() {
                    @Override
                    public void onAdLoadError() {
                        if (rewAdDialogInteractionListener != null) {
                            rewAdDialogInteractionListener.actionListener();
                        }
                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        if (rewAdDialogInteractionListener != null) {
                            //点击后执行回调了Activity跳转事件
                            rewAdDialogInteractionListener.actionListener();
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }
        }
    }

    /**
     * 带弹窗回掉接口
     */
    public interface RewAdDialogInteractionListener {
        /**
         * Run when the user may proceed: immediately when no ad is due, or after a rewarded ad
         * closes or fails to load.
         */
        void actionListener();
    }

    /**
     * 广告数据实体类
     */
    public static class AdUtilsData {
        //appid(必填)
        private String adAppId = "";
        //开屏ID(选填)
        private String splashId = "";
        //插屏ID(选填)
        private String interactionId = "";
        //banner ID(选填)
        private String bannerId = "";
        //全屏视频ID(选填)
        private String fullScreenVideoId = "";
        //激励ID(选填)
        private String rewardVideoId = "";
        //Banner的宽高（选填）
        private float bannerWidth = 300;
        /**
         * Default of 45 dp; buildAdData overrides it with 75 dp.
         */
        private float bannerHeight = 45;
        //看视频N次获得配置
        private int rewardVideoNum = 0;
        //激励视频常态按钮显示
        private Boolean rewardVideoNorm = false;
        //新插屏ID(选填)
        private String interactionNewId = "";

        public String getAdAppId() {
            return adAppId;
        }

        public AdUtilsData setAdAppId(String adAppId) {
            this.adAppId = adAppId;
            return this;
        }

        public String getSplashId() {
            return splashId;
        }

        public AdUtilsData setSplashId(String splashId) {
            this.splashId = splashId;
            return this;
        }

        public String getInteractionId() {
            return interactionId;
        }

        public AdUtilsData setInteractionId(String interactionId) {
            this.interactionId = interactionId;
            return this;
        }

        public String getBannerId() {
            return bannerId;
        }

        public AdUtilsData setBannerId(String bannerId) {
            this.bannerId = bannerId;
            return this;
        }

        public String getFullScreenVideoId() {
            return fullScreenVideoId;
        }

        public AdUtilsData setFullScreenVideoId(String fullScreenVideoId) {
            this.fullScreenVideoId = fullScreenVideoId;
            return this;
        }

        public String getRewardVideoId() {
            return rewardVideoId;
        }

        public AdUtilsData setRewardVideoId(String rewardVideoId) {
            this.rewardVideoId = rewardVideoId;
            return this;
        }

        public String getInteractionNewId() {
            return interactionNewId;
        }

        public AdUtilsData setInteractionNewId(String interactionNewId) {
            this.interactionNewId = interactionNewId;
            return this;
        }

        /**
         * Hands this builder to the AdData constructor; the fields set above become the config
         * that AdUtils reads.
         */
        public AdData builder() {
            return new AdData(this);
        }

        public float getBannerWidth() {
            return bannerWidth;
        }

        public AdUtilsData setBannerWidth(float bannerWidth) {
            this.bannerWidth = bannerWidth;
            return this;
        }

        public float getBannerHeight() {
            return bannerHeight;
        }

        public AdUtilsData setBannerHeight(float bannerHeight) {
            this.bannerHeight = bannerHeight;
            return this;
        }

        public int getRewardVideoNum() {
            return rewardVideoNum;
        }

        public AdUtilsData setRewardVideoNum(int rewardVideoNum) {
            this.rewardVideoNum = rewardVideoNum;
            return this;
        }

        public Boolean getRewardVideoNorm() {
            return rewardVideoNorm;
        }

        public AdUtilsData setRewardVideoNorm(Boolean rewardVideoNorm) {
            this.rewardVideoNorm = rewardVideoNorm;
            return this;
        }
    }
}

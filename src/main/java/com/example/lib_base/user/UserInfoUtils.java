/*
 * Keeps the logged-in user in MMKV as Gson JSON under one key, so a login survives restarts. Login
 * and VIP status are re-read from storage on each call rather than taken from memory.
 * refreshUserInfo fetches the latest user from the server, overwrites the stored copy on a 200
 * code, and reports the outcome and current VIP state to the single registered
 * RefreshUserListener.
 */
package com.example.lib_base.user;

import android.content.Context;

import com.example.lib_base.constant.AppConfig;
import com.example.lib_base.okhttp.BaseCallBack;
import com.example.lib_base.okhttp.BaseOkHttpClient;
import com.example.lib_base.route.ApiRoute;
import com.example.lib_base.utils.BaseLoadProgressDialog;
import com.example.lib_base.utils.MmkvUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;

/**
 * description: 登录用户信息，保存在 MMKV（重启后保持登录）
 */
public class UserInfoUtils {

    private static final String USER_INFO_KEY = "USER_INFO";
    private static UserInfoUtils instance;

    private UserInfoEntity userInfoEntity;
    private RefreshUserListener refreshUserListener;

    private UserInfoUtils() {
    }

    public static synchronized UserInfoUtils getInstance() {
        if (instance == null) {
            instance = new UserInfoUtils();
        }
        return instance;
    }

    /**
     * Parses the stored JSON on every call and overwrites the cached field; an empty string, the
     * value written on logout, means no user and returns null.
     */
    public UserInfoEntity getUserInfoEntity() {
        String json = MmkvUtils.get(USER_INFO_KEY, "");
        userInfoEntity = json.isEmpty() ? null : new Gson().fromJson(json, UserInfoEntity.class);
        return userInfoEntity;
    }

    /**
     * Saving null writes "" so later reads report logged out; a non-null user also saves its
     * username separately.
     */
    public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
        MmkvUtils.save(USER_INFO_KEY, userInfoEntity == null ? "" : new Gson().toJson(userInfoEntity));
        if (userInfoEntity != null) {
            MmkvUtils.save("USER_LOGIN_NAME", userInfoEntity.getUsername());
        }
    }

    public boolean isLogin() {
        return getUserInfoEntity() != null;
    }

    /**
     * Needs a stored user with vip_info whose days is above 0, so days 30 gives true and days 0 or
     * a missing vip_info gives false.
     */
    public boolean isVip() {
        UserInfoEntity entity = getUserInfoEntity();
        return entity != null && entity.getVip_info() != null && entity.getVip_info().getDays() > 0;
    }

    public void userLogout() {
        setUserInfoEntity(null);
        MmkvUtils.save("USER_LOGIN_NAME", "");
    }

    public void setRefreshUserListener(RefreshUserListener refreshUserListener) {
        this.refreshUserListener = refreshUserListener;
    }

    /**
     * 从服务端刷新用户信息，结果通过 RefreshUserListener 回调（code 1 成功，0 失败）
     *
     * @param showLoading 是否显示加载弹窗
     */
    public void refreshUserInfo(Context context, boolean showLoading) {
        // When nobody is logged in it returns at once and the listener is not called.
        if (!isLogin()) {
            return;
        }
        // The dialog reference is final so the callback can dismiss it on every outcome; each of
        // the three branches below does so.
        final BaseLoadProgressDialog loadDialog = showLoading ? new BaseLoadProgressDialog(context, "请等待...") : null;
        if (loadDialog != null) {
            loadDialog.show();
        }
        BaseOkHttpClient.newBuilder()
                .addParam("user_id", getUserInfoEntity().getId())
                .addParam("pkg_name", AppConfig.APPLICATION_ID)
                .get().url(ApiRoute.USER_INFO).build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        if (loadDialog != null) loadDialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(o.toString());
                            // Only code 200 replaces the stored user; any other code, or
                            // unparseable JSON, leaves the stored user unchanged and reports 0.
                            if (object.getInt("code") == 200) {
                                setUserInfoEntity(new Gson().fromJson(object.getString("result"), UserInfoEntity.class));
                                notifyRefresh(1);
                            } else {
                                notifyRefresh(0);
                            }
                        } catch (JSONException e) {
                            notifyRefresh(0);
                        }
                    }

                    @Override
                    public void onError(int code) {
                        if (loadDialog != null) loadDialog.dismiss();
                        notifyRefresh(0);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (loadDialog != null) loadDialog.dismiss();
                        notifyRefresh(0);
                    }
                });
    }

    private void notifyRefresh(int code) {
        if (refreshUserListener != null) {
            // isVip is read after any save above, so on failure it reflects the previously stored
            // user.
            refreshUserListener.refreshSuccess(code, isVip());
        }
    }

    public interface RefreshUserListener {
        void refreshSuccess(int code, Boolean isVip);
    }
}

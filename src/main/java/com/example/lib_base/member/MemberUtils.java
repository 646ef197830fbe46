/*
 * Gates paid functions by a per-function free quota stored in MMKV. When the pay switch is off
 * every check passes; otherwise checkFuncPosition compares the stored usage count with the default
 * quota and may consume one use. Once the quota is spent, the user either must be a logged-in VIP
 * or is sent to the member center, or, in video mode, must watch a reward ad before the action
 * runs.
 */
package com.example.lib_base.member;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.constant.BaseConfig;
import com.example.lib_base.user.UserInfoUtils;
import com.example.lib_base.utils.MmkvUtils;

/**
 * @description 会员中心
 */
public class MemberUtils {

    /**
     * 校验功能次数
     *
     * @param funcPosition 功能位置
     */
    public static Boolean checkFuncEnable(int funcPosition) {
        // Passing true means a successful check also consumes one free use.
        return checkFuncEnable(funcPosition, true);
    }

    /**
     * 校验功能次数
     *
     * @param funcPosition 功能位置
     * @param numUseFlag   是否使用使用次数 true：使用  false： 不使用
     */
    public static Boolean checkFuncEnable(int funcPosition, Boolean numUseFlag) {
        // 支付开关
        if (SwitchUtils.getPaySwitch()) {
            // 判断当前功能次数
            if (checkFuncPosition(funcPosition, numUseFlag)) {
                return true;
            } else {
                // goLogin gives true only for a logged-in VIP; otherwise it opens the member
                // center and reports false.
                return goLogin(funcPosition);
            }
        } else {
            return true;
        }
    }



    /**
     * 校验功能次数V2
     * @param funcPosition 功能位置
     */
    public static void checkFuncEnableV2(Activity mContext, int funcPosition,ActionInterface actionInterface) {
        // 支付开关
        if (SwitchUtils.getPaySwitch()) {
            // 判断当前功能次数
            if (checkFuncPosition(funcPosition, true)) {
                actionInterface.actionListener();
            } else {
                // PAY_MODEL true sends the user to membership, false offers a reward video
                // instead.
                if (BaseConfig.PAY_MODEL) {
                    if (goLogin(funcPosition)) {
                        actionInterface.actionListener();
                    }
                }else{
                    goVideoAd(mContext,actionInterface);
                }
            }
        } else {
            actionInterface.actionListener();
        }
    }

    /**
     * 播放视频广告
     * @param mContext
     * @param actionInterface
     */
    public static void goVideoAd(Activity mContext,ActionInterface actionInterface){
        // 是否登陆
        if (UserInfoUtils.getInstance().isLogin()) {
            // 是否会员
            if (UserInfoUtils.getInstance().isVip()) {
                actionInterface.actionListener();
            }else{
                // The action runs from the ad dialog's listener, not right away.
                AdUtils.getInstance().loadRewardVideoAdDialog(mContext, new AdUtils.RewAdDialogInteractionListener() {
                    @Override
                    public void actionListener() {
                        actionInterface.actionListener();
                    }
                });
            }
        } else {
            AdUtils.getInstance().loadRewardVideoAdDialog(mContext, new AdUtils.RewAdDialogInteractionListener() {
                @Override
                public void actionListener() {
                    actionInterface.actionListener();
                }
            });
        }
    }

    /**
     * 校验次数
     *
     * @param funcPosition 功能位置
     * @param numUseFlag   true: 计入一次使用    false: 不计入
     */
    public static Boolean checkFuncPosition(int funcPosition, Boolean numUseFlag) {
        // Only positions 1 to 8 have quotas; any other position counts as used up.
        if (funcPosition < 1 || funcPosition > 8) return false;
        // 已使用次数
        String key = MemberConstants.FUNC_USAGE_QUANTITY + "_" + funcPosition;
        // Despite its name, this holds how many times the function has been used so far.
        int surplusNum = MmkvUtils.mmkv.decodeInt(key, 0);

        // With the default quota 3 and 2 uses stored, num is 1, so a counted check passes and
        // saves 3 uses; the next check gets num 0 and fails.
        int num = SwitchUtils.getFuncDefaultQuantity() - surplusNum;
        if (numUseFlag) {
            if (num > 0) {
                // Only a successful counted check increments the stored count, so failures never
                // push it past the quota.
                MmkvUtils.mmkv.encode(key, surplusNum + 1);
                return true;
            } else {
                return false;
            }
        } else {
            // Peeks at the remaining quota without consuming a use.
            return num > 0 ? true : false;
        }
    }

    /**
     * 导航Button触发登陆交互
     *
     * @param funcPosition 功能点
     */
    public static boolean goLogin(int funcPosition) {
        if (UserInfoUtils.getInstance().isLogin()) {
            if (UserInfoUtils.getInstance().isVip()) {
                return true;
            }
            // Logged-in non-VIP users and logged-out users are both routed to the same member
            // center page with the function position.
            ARouter.getInstance()
                    .build("/user/route/ModuleUserMemberCenterActivity")
                    .withInt("funcPosition", funcPosition)
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/user/route/ModuleUserMemberCenterActivity")
                    .withInt("funcPosition", funcPosition)
                    .navigation();
        }
        return false;
    }


    /**
     * Callback for the guarded action, run once access is granted.
     */
    public interface ActionInterface {
        void actionListener();
    }

}

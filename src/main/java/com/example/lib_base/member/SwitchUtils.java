/*
 * Persists the pay switch and the default per-function quota through MmkvUtils; when nothing is
 * saved, the switch reads as true and the quota as 3.
 */
package com.example.lib_base.member;

import com.example.lib_base.utils.MmkvUtils;

public class SwitchUtils {

    public static boolean getPaySwitch() {
        return MmkvUtils.get(MemberConstants.PAY_SWITCH, true);
    }

    public static void setPaySwitch(boolean paySwitch) {
        MmkvUtils.save(MemberConstants.PAY_SWITCH, paySwitch);
    }

    public static int getFuncDefaultQuantity() {
        return MmkvUtils.get(MemberConstants.FUNC_DEFAULT_USAGE_QUANTITY, 3);
    }

    public static void setFuncDefaultQuantity(int funcDefaultQuantity) {
        MmkvUtils.save(MemberConstants.FUNC_DEFAULT_USAGE_QUANTITY, funcDefaultQuantity);
    }

}

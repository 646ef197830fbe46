/*
 * Shows the more-features menu and opens a page when the shared view model's current type becomes
 * positive. Type n opens PAGES entry n - 1 through navigateTo, after which the type is reset to 0.
 */
package com.example.module_wx_qian_ming;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.example.lib_base.fragment.BaseMvvmFragment;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_haq_ge_xing.HaqGeXingMainActivity;
import com.example.module_haq_ge_xing.WxShuFaMainActivity;
import com.example.module_setting.activity.ModuleSettingReportActivity;
import com.example.module_wx_qian_ming.activity.WxQianMingKtActivity;
import com.example.module_wx_qian_ming.activity.WxQianMingXxActivity;
import com.example.module_wx_qian_ming.activity.WxQianMingZpActivity;
import com.example.module_wx_qian_ming.databinding.FragmentWxGengDuoMainBinding;

/**
 * description: 更多：艺术签名、照片签名、签名合成、个性签名、书法教程、举报
 */
public class WxGengDuoMainFragment extends BaseMvvmFragment<FragmentWxGengDuoMainBinding, BaseViewModel> {

    /**
     * Order is the contract with the view model: types 1 to 6 map to entries 0 to 5.
     */
    private static final Class<?>[] PAGES = {WxQianMingXxActivity.class, WxQianMingZpActivity.class,
            WxQianMingKtActivity.class, HaqGeXingMainActivity.class, WxShuFaMainActivity.class,
            ModuleSettingReportActivity.class};

    @Override
    protected int initLayout() {
        return R.layout.fragment_wx_geng_duo_main;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        viewModel.getCurrentType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                // Zero and negative types mean no pending choice.
                if (type > 0) {
                    navigateTo(PAGES[type - 1]);
                    // Resetting consumes the choice, so when LiveData replays its latest value to
                    // a new observer, such as after the view is recreated, the page does not open
                    // again.
                    viewModel.setCurrentType(0);
                }
            }
        });
    }
}

/*
 * Shows one of three fragments in R.id.home_fl according to the tapped bottom tab. Each fragment
 * is created the first time its tab is shown and afterwards is only hidden and shown. The
 * fragments array is the state shared by initView and showTab, and the tags tab0 to tab2 tie each
 * slot to a fragment the FragmentManager may already hold.
 */
package com.example.module_home;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.module_home.databinding.ActivityHomeTabBinding;
import com.example.module_home.viewModel.HomeViewModel;
import com.example.module_setting.ModuleSettingMainFragment;
import com.example.module_wx_qian_ming.WxGengDuoMainFragment;
import com.example.module_wx_qian_ming.WxQianMingMainFragment;

/**
 * description: 首页，底部三个标签：签名、更多、我的；切换时隐藏其他页面，保留其状态
 */
@Route(path = "/home/route/HomeTabActivity")
public class HomeTabActivity extends BaseMvvmActivity<ActivityHomeTabBinding, HomeViewModel> {

    private final Fragment[] fragments = new Fragment[3];
    private TextView[] tabs;

    @Override
    protected int initLayout() {
        return R.layout.activity_home_tab;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        tabs = new TextView[]{binding.homeTabQm, binding.homeTabMore, binding.homeTabMine};
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(position);
                }
            });
            // After the activity is recreated the manager restores its fragments. Picking them up
            // by tag stops showTab from adding a second copy.
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        // Runs after tabs is filled because showTab colors every tab.
        showTab(0);
    }

    private void showTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
            // The selected tab gets 0xFF0FA8E2 and the rest gray. For example, tapping tab 1 hides
            // fragments 0 and 2 if they exist and colors only tab 1.
            tabs[i].setTextColor(i == position ? 0xFF0FA8E2 : Color.GRAY);
        }
        if (fragments[position] == null) {
            fragments[position] = position == 0 ? new WxQianMingMainFragment()
                    : position == 1 ? new WxGengDuoMainFragment() : new ModuleSettingMainFragment();
            transaction.add(R.id.home_fl, fragments[position], "tab" + position);
        } else {
            transaction.show(fragments[position]);
        }
        // commitNow applies the transaction synchronously rather than queueing it.
        transaction.commitNow();
    }
}

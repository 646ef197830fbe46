/*
 * Shows a web page whose title and address arrive as intent extras. Link clicks and Back
 * navigation stay inside the WebView until its history runs out.
 */
package com.example.module_launch;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_launch.databinding.ActivityLauncherWebViewBinding;

public class LauncherWebViewActivity extends BaseMvvmActivity<ActivityLauncherWebViewBinding, BaseViewModel> {

    private String webViewTitle = "";
    private String webViewUrl = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_launcher_web_view;
    }

    @Override
    protected int initBR() {
        // Returns 0, the same value as BR._all.
        return 0;
    }

    @Override
    protected void initView() {
        try {
            // With no extras the bundle is null, so the exception is swallowed and both fields
            // stay empty, which means no page loads.
            Bundle bundle = getIntent().getExtras();
            webViewTitle = bundle.getString("webViewTitle");
            webViewUrl = bundle.getString("webViewUrl");
        } catch (Exception e) {

        }
        binding.webViewTitle.setText(webViewTitle);
        binding.moduleSettingBackBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only a non-empty address is loaded. The settings and client are applied right after
        // loadUrl is started.
        if(!"".equals(webViewUrl)){
            //本页面加载连接
            binding.webViewContent.loadUrl(webViewUrl);
            // 开启javascript
            binding.webViewContent.getSettings().setJavaScriptEnabled(true);
            // 设置缩放
            binding.webViewContent.getSettings().setSupportZoom(true);
            // 设置出现缩放工具
            binding.webViewContent.getSettings().setBuiltInZoomControls(true);
            // 链接在当前WebView内打开
            binding.webViewContent.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loads each followed link in this same WebView; returning true tells the
                    // WebView the app has handled it.
                    view.loadUrl(url);
                    return true;
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Back first steps back through page history and finishes the activity when there is none.
        // True is returned for every Back event, so the default handling never runs.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if((keyCode == KeyEvent.KEYCODE_BACK) && binding.webViewContent.canGoBack()){
                binding.webViewContent.goBack();
                return true;
            }else{
                finish();
            }
        }
        return true;
    }
}

/*
 * Shows a web page whose title and URL arrive as intent extras, inside an in-app WebView under a
 * toolbar that closes the page. initView reads the extras, sets up the WebView, and installs a
 * WebViewClient and a WebChromeClient. The WebViewClient keeps navigation inside the view and, for
 * the "联系客服" title, injects page scripts after each load. The WebChromeClient answers file inputs
 * by launching a system content picker. The picked result comes back through onActivityResult,
 * which hands it to whichever of the two stored callbacks is set and then clears it. The back key
 * steps through WebView history before closing the page, and onDestroy drops the delayed cover
 * removal and the dialog.
 */
package com.example.module_setting.activity;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.utils.BaseLoadProgressDialog;
import com.example.lib_base.utils.BaseUtils;
import com.example.module_setting.BR;
import com.example.module_setting.R;
import com.example.module_setting.databinding.ModuleSettingActivityWebViewBinding;
import com.example.module_setting.viewModel.ModuleSettingViewModel;

/**
 * @Description: 加载网页通用接收方页面
 */
@Route(path = "/setting/route/ModuleSettingWebViewActivity")
public class ModuleSettingWebViewActivity extends BaseMvvmActivity<ModuleSettingActivityWebViewBinding, ModuleSettingViewModel> {


    /**
     * Both default to "" so the title and URL checks below still work when the extras bundle is
     * missing.
     */
    private String webViewTitle = "";
    private String webViewUrl = "";
    /**
     * H5页面选择文件的回调
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser, which takes an array of URIs; only one of the two
     * callbacks is answered per result, and each is nulled after use.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code that ties the picker's result in onActivityResult back to these callbacks.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    private BaseLoadProgressDialog loadProgressDialog;
    /**
     * Created when the activity is constructed, so it posts to that thread's looper; onDestroy
     * clears its pending messages.
     */
    private final Handler handler = new Handler();

    @Override
    protected int initLayout() {
        return R.layout.module_setting_activity_web_view;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        BaseUtils.setStatusBar(ModuleSettingWebViewActivity.this, Color.WHITE);
        // A missing extras bundle throws here and is swallowed, leaving the title and URL at their
        // "" defaults, so no page is loaded.
        try {
            Bundle bundle = getIntent().getExtras();
             webViewTitle = bundle.getString("webViewTitle");
             webViewUrl = bundle.getString("webViewUrl");
            // For this title, a progress dialog is shown and webViewCover is made visible; the
            // runnable posted below dismisses and hides both after 2000 ms.
            if (webViewTitle.equals("联系客服")){

                loadProgressDialog = new BaseLoadProgressDialog(mContext,"请等待...");
                loadProgressDialog.show();
                binding.webViewCover.setVisibility(View.VISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadProgressDialog.dismiss();
                        binding.webViewCover.setVisibility(View.GONE);
                    }
                },2000);
            }

        }catch (Exception ignored){}

        binding.webViewTitle.setText(webViewTitle);
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An empty URL skips both loading and all WebView setup, leaving only the toolbar with its
        // title.
        if(!"".equals(webViewUrl)){
            binding.webViewContent.loadUrl(webViewUrl);
            binding.webViewContent.getSettings().setJavaScriptEnabled(true); //支持js
            binding.webViewContent.getSettings().setSupportZoom(true);//支持放大缩小
            binding.webViewContent.getSettings().setBuiltInZoomControls(true);//显示缩放按钮
            binding.webViewContent.getSettings().setDomStorageEnabled(true);//开启DOM缓存
            binding.webViewContent.getSettings().setPluginState(WebSettings.PluginState.ON);//设置支持视频播放
            //5.0以上以兼容模式允许混合内容加载
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.webViewContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            binding.webViewContent.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    //在webview内部加载网页
                    view.loadUrl(url);
                    // Loading the URL in the same view and returning true keeps every link click
                    // inside this WebView instead of handing it to another app.
                    return true;//true在webview内部跳转  false跳转到默认浏览器
                }

                //ssl错误时开启混合内容加载
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // 5.0以上以兼容模式开启混合内容加载
                        binding.webViewContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                    }
                }

                // Runs after every page load, so each new document gets its own copy of the timers
                // below; for other titles nothing is injected.
                @Override
                public void onPageFinished(WebView view, String url) {
                    if (webViewTitle.equals("联系客服")){
                        // Plain DOM pass that repeats every 50 ms: it clears and hides the second
                        // element with class left, hides the fourth box and removes every
                        // list_complain element. If an indexed element is absent, that tick throws
                        // at that statement and its later statements are skipped.
                        binding.webViewContent.loadUrl("javascript:(function() { " +
                                "setInterval(function(){" +
                                "document.getElementsByClassName('left')[1].innerHTML='';" +
                                "document.getElementsByClassName('box')[3].style.display='none';" +
                                "Array.from(document.getElementsByClassName('list_complain')).forEach(function(e){e.remove();});"+
                                "document.getElementsByClassName('left')[1].style.display='none';"+
                                "},50); " +
                                "})()");
                        // jQuery pass that runs once jQuery has loaded through jquery_dom. Every
                        // 50 ms it hides the children of .bottom-foot .left, removes
                        // .list_complain, and removes the last .box when its last paragraph's text
                        // contains "投诉".
                        jquery_dom("setInterval(() => {\n" +
                                "    $('.bottom-foot .left').children().hide()\n" +
                                "    $('.list_complain').remove()\n" +
                                "    if($('.box p').last().text().includes('投诉')){\n" +
                                "        $('.box').last().remove()\n" +
                                "    }\n" +
                                "}, 50)");
                    }
                }

            });

            binding.webViewContent.setWebChromeClient(new WebChromeClient() {

                // Older WebViews call these openFileChooser variants, which WebChromeClient does
                // not declare. Each stores the single-Uri callback and opens the picker; the
                // one-argument form passes "" so any file type is offered.
                public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                    uploadMessage = valueCallback;
                    openFileChooserActivity(acceptType);
                }

                public void openFileChooser(ValueCallback<Uri> valueCallback) {
                    uploadMessage = valueCallback;
                    openFileChooserActivity("");
                }

                public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                    uploadMessage = valueCallback;
                    openFileChooserActivity(acceptType);
                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                                 FileChooserParams fileChooserParams) {
                    uploadMessageAboveL = filePathCallback;
                    String acceptType = fileChooserParams.getAcceptTypes()[0];
                    openFileChooserActivity(acceptType);
                    // Returning true tells the WebView the callback will be answered, which
                    // onActivityResultAboveL does with either a result or null.
                    return true;
                }

            });
        }


    }

    /**
     * 注入jquery库
     * @param script js加载语句
     */
    public void jquery_dom(String script) {
        // 创建 script 标签并设置其属性
        String jqueryok = "var newscript = document.createElement(\"script\");";
        // The script tag fetches jQuery from a remote host, so the passed script runs only if that
        // download succeeds. Setting onload after appendChild still works because the download
        // completes asynchronously.
        jqueryok += "newscript.src=\"https://libs.baidu.com/jquery/1.8.3/jquery.min.js\";";
        // 把 script 标签加入 body
        jqueryok += "document.body.appendChild(newscript);";

        // 等待成功加载JQ库后执行
        jqueryok += "newscript.onload=function(){" + script + "};";
        // Runs in the current document with no result callback; a new page load discards the added
        // tag and its timers.
        binding.webViewContent.evaluateJavascript(jqueryok,null);
    }

    //打开文件选择器
    private void openFileChooserActivity(String acceptType) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        if (acceptType.isEmpty()) {
            i.setType("*/*");
        }else{
            i.setType(acceptType);
        }
        // The result returns to onActivityResult under FILE_CHOOSER_RESULT_CODE.
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Nothing is pending when neither callback is set, for example when a result arrives
            // after one was already answered.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // A cancelled pick or a missing intent yields null, which is still passed on so the
            // page's request is completed.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // The array callback takes precedence when both are set.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        // Stays null on cancel or a missing intent, and that null is delivered.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multiple selections come back in ClipData; for example, three picked files give
                // a three-element array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data URI replaces any ClipData array with a one-element array, so
                // when both are present only the data URI is reported.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        // Cleared so a later result cannot reach a callback that was already answered.
        uploadMessageAboveL = null;
    }

    /**
     * 返回键处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back keep the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // For the "联系客服" title, back finishes the page without using history. Execution still
        // continues below, so goBack may also run on the finishing page.
        if (webViewTitle.equals("联系客服")){
            finish();
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back first walks the WebView history and closes the page only when there is none.
            // The final return true consumes the back key in every case, including non-down
            // actions.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webViewContent.canGoBack()) {  //表示按返回键 时的操作
                binding.webViewContent.goBack();   //后退
                return true;  //已处理
            }
            this.finish();

        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the 2000 ms cover-removal runnable if the page closes first, so it cannot touch
        // the dialog or binding afterwards; the dialog is dismissed directly instead.
        handler.removeCallbacksAndMessages(null);
        if (loadProgressDialog != null) {
            loadProgressDialog.dismiss();
        }
    }
}

/*
 * Lists tutorial entries fetched as JSON from Util.NEWS_URL and opens a tapped entry's page in a
 * web view screen reached through ARouter. initView loads a banner, colours the status bar, wires
 * the toolbar and adapter, then starts HttpService. Its main-looper Handler passes the response on
 * message 1 to initWordJson, which turns it into NewsItem objects with Gson, shuffles them and
 * hands them to the adapter. The loader and the item click handler share mDataList, and the click
 * handler reads the entry by position.
 */
package com.example.module_haq_ge_xing;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.adapter.WxShuFaJiaoChengListAdapter;
import com.example.entity.NewsItem;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.member.MemberUtils;
import com.example.lib_base.service.HttpService;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_haq_ge_xing.databinding.ActivityWxShuFaMainBinding;
import com.example.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

//微信签名书法教程
public class WxShuFaMainActivity extends BaseMvvmActivity<ActivityWxShuFaMainBinding, BaseViewModel> {
    private WxShuFaJiaoChengListAdapter wxShuFaJiaoChengListAdapter;
    /**
     * Holds the list passed to the adapter. Click positions index it directly, so it must keep the
     * order the adapter was given.
     */
    private List<NewsItem> mDataList;

    @Override
    protected int initLayout() {
        return R.layout.activity_wx_shu_fa_main;
    }

    @Override
    protected int initBR() {
        return 0;
    }


    @Override
    protected void initView() {
        AdUtils.getInstance().loadBannerAd(this,binding.bannerContainer);
        BaseUtils.setStatusBar(this, 0xFF3284F9);
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //书法教程
        wxShuFaJiaoChengListAdapter=new WxShuFaJiaoChengListAdapter();
        binding.wxShuFaRv.setLayoutManager(new LinearLayoutManager(this));
        binding.wxShuFaRv.setAdapter(wxShuFaJiaoChengListAdapter);
        wxShuFaJiaoChengListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Navigation happens only if checkFuncEnableV2 calls back. The cast requires
                // mContext to be an Activity.
                MemberUtils.checkFuncEnableV2((Activity) mContext, 3, new MemberUtils.ActionInterface() {
                    @Override
                    public void actionListener() {
                        // The entry is looked up when the callback runs, not at tap time. The
                        // route and the extras webViewTitle and webViewUrl must match what the
                        // destination screen reads.
                        ARouter.getInstance()
                                .build("/setting/route/ModuleSettingWebViewActivity")
                                .withString("webViewTitle", "书法教程")
                                .withString("webViewUrl", mDataList.get(position).getHtmlUrl())
                                .navigation();
                    }
                });

            }
        });
        HttpService httpService = new HttpService(Util.NEWS_URL, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    Bundle data = msg.getData();
                    String json = data.getString("msg");
                    initWordJson(json);
                }
            }
        });
        httpService.start();

    }

    private void initWordJson(String json) {
        // Reset first, so a response that fails to parse leaves an empty list rather than an older
        // one.
        mDataList = new ArrayList<>();
        try {
            // A malformed or non-array response throws JSONException here and goes to the catch.
            // Gson then maps the re-serialized array.
            JSONArray jsonArray = new JSONArray(json);

            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the List<NewsItem> type argument, which
            // erasure would drop from a plain List.class.
            Type type = new TypeToken<List<NewsItem>>() {
            }.getType();
            mDataList = gson.fromJson(jsonArray.toString(), type);
            // Shuffled before reaching the adapter, so the display order changes on every load
            // while mDataList and the adapter stay in the same order.
            Collections.shuffle(mDataList);

            wxShuFaJiaoChengListAdapter.setNewData(mDataList);

        } catch (JSONException e) {
            e.printStackTrace();
            showToast("数据加载失败");
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner loaded at the start of initView.
        AdUtils.getInstance().destroyBannerAd();
    }
}

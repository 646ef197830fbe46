/*
 * Shows one category of signature styles, chosen by the "type" extra (1 and 2 read the Chinese
 * data, 3 the English data), in a two-column grid. getJson downloads the category's JSON through
 * HttpService only while the static cache in Util is still null, stores it there, and then builds
 * mDataList, so later visits reuse the cache. Tapping an item opens WxQianMingEditActivity with
 * the language, the item's value and its preview path. The type also reaches the adapter through
 * the static WxQianMingListAdapter.index.
 */
package com.example.module_wx_qian_ming.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.service.HttpService;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_wx_qian_ming.R;
import com.example.module_wx_qian_ming.adapter.WxQianMingListAdapter;
import com.example.module_wx_qian_ming.databinding.ActivityWxQianMingListBinding;
import com.example.module_wx_qian_ming.entity.WxQianMingListEntity;
import com.example.module_wx_qian_ming.utils.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WxQianMingListActivity extends BaseMvvmActivity<ActivityWxQianMingListBinding, BaseViewModel> {

    /**
     * Also indexes typeStr for the title; stays 0 when extras are missing, and getJson loads
     * nothing for 0.
     */
    private int type;
    private String[] typeStr = {"", "热门签名", "中文签名", "英文签名"};

    private List<WxQianMingListEntity> mDataList;
    private WxQianMingListAdapter wxQianMingListAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_wx_qian_ming_list;
    }

    @Override
    protected int initBR() { return 0;}

    @Override
    protected void initView() {
        try {
            Bundle bundle = getIntent().getExtras();
            type = bundle.getInt("type");
            // A type above 3 throws here; the exception is caught and the title is left unchanged.
            binding.customsTbTitle.setText(typeStr[type]);
        } catch (Exception e) {}
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        AdUtils.getInstance().loadBannerAd(this,binding.bannerContainer);
        BaseUtils.setStatusBar(this, 0xFF3284F9);

        wxQianMingListAdapter = new WxQianMingListAdapter();
        binding.wxQianMingListRv.setLayoutManager(new GridLayoutManager(this, 2));
        binding.wxQianMingListRv.setAdapter(wxQianMingListAdapter);
        // Static field, so it holds the type of the most recently opened list screen.
        WxQianMingListAdapter.index = type;
        wxQianMingListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Maps type 3 to language 2 and every other type to 1, matching how the edit
                // screen reads "lang".
                bundle.putInt("lang",type==3 ? 2 :1);
                bundle.putString("id1",mDataList.get(position).getValue());
                bundle.putString("imgUrl",mDataList.get(position).getImgUrl());
                navigateToWithBundle(WxQianMingEditActivity.class, bundle);
            }
        });
        getJson(type);
    }

    private void getJson(int type) {
        if (type == 1 || type == 2) {
            if (Util.CH_DATA == null) {
                // The handler is bound to the main looper, so handleMessage runs on the UI thread
                // and may update the adapter. Only what == 1 is handled; any other message leaves
                // the list empty.
                HttpService httpService = new HttpService(Util.CH_DATA_URL, new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 1) {
                            Bundle bundle = msg.getData();
                            try {
                                // The body text arrives under the "msg" key and is cached in Util
                                // for later screens.
                                Util.CH_DATA = new JSONArray(bundle.getString("msg"));
                                initZhData(type);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                // A list for this category appears only once the download has finished.
                httpService.start();
            } else {
                initZhData(type);
            }
        } else if (type == 3) {
            if (Util.EN_DATA == null) {
                HttpService httpService = new HttpService(Util.EN_DATA_URL, new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 1) {
                            Bundle bundle = msg.getData();
                            try {
                                Util.EN_DATA = new JSONArray(bundle.getString("msg"));
                                initEnData();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                httpService.start();
            } else {
                initEnData();
            }
        }
    }

    /**
     * Kind 1 (hot) takes entries 0 to 19; kind 2 puts entries 0, 1 and 2 first and then the
     * indices from BaseUtils.genUniqueRandomVal. If the list holds fewer entries than an index
     * needs, getJSONObject throws JSONException, which is caught and leaves the adapter unchanged.
     */
    private void initZhData(int kind){
        mDataList = new ArrayList<>();
        try {
            JSONArray jsonArray = Util.CH_DATA.getJSONObject(0).getJSONArray("list");
            List<Integer> positions = new ArrayList<>();
            if (kind == 1) {
                for (int i = 0; i < 20; i++) {
                    positions.add(i);
                }
            } else {
                positions = BaseUtils.genUniqueRandomVal(3, jsonArray.length() - 1, jsonArray.length() - 3);
                positions.add(0, 2);
                positions.add(0, 1);
                positions.add(0, 0);
            }
            for (int i = 0; i < positions.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(positions.get(i));
                // The second argument is a random string from "1" to "46"; the English list uses
                // "0".
                mDataList.add(new WxQianMingListEntity(jsonObject.getString("imgUrl"), String.valueOf(new Random().nextInt(46) + 1),
                        jsonObject.getString("title"), jsonObject.getString("id1")));
            }
            wxQianMingListAdapter.setNewData(mDataList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses every English entry and shuffles them on each load.
     */
    private void initEnData(){
        mDataList = new ArrayList<>();
        try {
            JSONArray jsonArray = Util.EN_DATA.getJSONObject(0).getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                mDataList.add(new WxQianMingListEntity(jsonObject.getString("imgUrl"), "0",
                        jsonObject.getString("title"), jsonObject.getString("id1")));
            }
            Collections.shuffle(mDataList);
            wxQianMingListAdapter.setNewData(mDataList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //广告销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner loaded in initView.
        AdUtils.getInstance().destroyBannerAd();
    }
}

/*
 * Shows a horizontal row of six category tabs above a list of text lines, both filled from one
 * JSON document fetched from Util.GXQM_DATA_URL. initView wires the two adapters and starts
 * HttpService, whose main-looper Handler passes the response to initData on message 1. initData
 * parses it into jsonArray, shows the tab labels and calls setList(0). The outer array is indexed
 * by tab position, so tab i shows the shuffled inner array at index i. Tapping a child view of a
 * list row copies that line once MemberUtils.checkFuncEnableV2 runs its callback, and the banner
 * loaded in initView is destroyed in onDestroy.
 */
package com.example.module_haq_ge_xing;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.adapter.HaqGeXingListAdapter;
import com.example.adapter.HaqGeXingTabAdapter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.fragment.BaseMvvmFragment;
import com.example.lib_base.member.MemberUtils;
import com.example.lib_base.service.HttpService;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_haq_ge_xing.databinding.FargmentHaqGeXingMainBinding;
import com.example.utils.Util;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HaqGeXingMainFragment extends BaseMvvmFragment<FargmentHaqGeXingMainBinding, BaseViewModel> {
    private HaqGeXingTabAdapter haqGeXingTabAdapter;
    private HaqGeXingListAdapter haqGeXingListAdapter;

    /**
     * Outer array of per-tab arrays. It stays null until initData parses a response, and tab
     * clicks can only come after that because the tabs are shown there.
     */
    private JSONArray jsonArray;
    /**
     * Tab labels. Their order decides which inner JSON array each tab reads; for example, index 2
     * reads jsonArray[2].
     */
    private String[] typeData;
    /**
     * Rows last built by setList, read by position in the child-click handler.
     */
    private List<String> mDataList;

    public HaqGeXingMainFragment() {
        typeData=new String[]{"感性","有趣","心情","表达","爱情","青春"};
    }

    @Override
    protected int initLayout() {
        return R.layout.fargment_haq_ge_xing_main;
    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });
        AdUtils.getInstance().loadBannerAd(mContext,binding.bannerContainer);
        //tab
        haqGeXingTabAdapter=new HaqGeXingTabAdapter();
        binding.haqGeXingRv1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        binding.haqGeXingRv1.setAdapter(haqGeXingTabAdapter);
        haqGeXingTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the selection on the adapter before notifyDataSetChanged so the redraw
                // sees the new position, then reloads the list for that tab.
                haqGeXingTabAdapter.position=position;
                haqGeXingTabAdapter.notifyDataSetChanged();
                setList(position);
            }
        });
        //内容
        haqGeXingListAdapter=new HaqGeXingListAdapter();
        binding.haqGeXingRv2.setLayoutManager(new LinearLayoutManager(mContext));
        binding.haqGeXingRv2.setAdapter(haqGeXingListAdapter);
        haqGeXingListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                // Read when the tap happens, outside the callback, so the copied text is the
                // tapped row even if the callback runs later.
                final String content = mDataList.get(position);

                // The copy runs only inside the callback, so checkFuncEnableV2 decides whether it
                // happens.
                MemberUtils.checkFuncEnableV2(mContext, 4, new MemberUtils.ActionInterface() {
                    @Override
                    public void actionListener() {
                        copyToClipboard(content);
                    }
                });

            }
        });
        // The Handler is bound to the main looper, so initData and the adapter updates run on the
        // UI thread. Only what == 1 is handled, with the body under the bundle key "msg".
        HttpService httpService = new HttpService(Util.GXQM_DATA_URL, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    Bundle data = msg.getData();
                    String json = data.getString("msg");
                    initData(json);
                }
            }
        });
        httpService.start();

    }

    private void initData(String json) {
        try {
            jsonArray=new JSONArray(json);
            // Tabs are set only after the JSON parses, so a failed load leaves the tab row empty
            // and shows a toast.
            haqGeXingTabAdapter.setNewData(Arrays.asList(typeData));
            setList(0);

        } catch (JSONException e) {
            e.printStackTrace();
            Toaster.show("数据加载失败");
        }
    }
    
    private void setList(int tabPosition){
        // Rebuilt on every call, so rows from the previous tab never remain.
        mDataList=new ArrayList<>();
        try {
            // getJSONArray throws if the index is missing or the element is not an array. The
            // catch then only logs, mDataList stays empty and the adapter is not updated.
            JSONArray jsonArray=this.jsonArray.getJSONArray(tabPosition);
            for(int j=0;j<jsonArray.length();j++){
                mDataList.add(jsonArray.getString(j));
            }
            Collections.shuffle(mDataList);
            // Scrolls to the top before the data is swapped, so a newly chosen tab starts at its
            // first row.
            binding.haqGeXingRv2.scrollToPosition(0);
            haqGeXingListAdapter.setNewData(mDataList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void copyToClipboard(final String text) {
        // Creates a plain-text clip labelled "text", which replaces whatever the clipboard held.
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText("text", text);

        clipboard.setPrimaryClip(clip);
        Toaster.show("已复制");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with loadBannerAd in initView.
        AdUtils.getInstance().destroyBannerAd();
    }
}

/*
 * Runs a home screen with a banner ad, a horizontal row of recently used names, and a three-column
 * grid of entries picked from JSON fetched over HTTP. The response is parsed in initData on the
 * main thread and stored both in Util.CH_DATA and in mDataList. Grid clicks and the return button
 * read mDataList by position. Names flow from MMKV through initName into mNameList, are shown by
 * the name adapter, and are written back by saveName after reordering. Tapping an entry or the
 * return button opens WxQianMingEditActivity with that entry's value and image URL.
 */
package com.example.module_wx_qian_ming;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.fragment.BaseMvvmFragment;
import com.example.lib_base.service.HttpService;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.utils.MmkvUtils;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_wx_qian_ming.activity.WxQianMingEditActivity;
import com.example.module_wx_qian_ming.activity.WxQianMingListActivity;
import com.example.module_wx_qian_ming.adapter.WxQianMingMainListAdapter;
import com.example.module_wx_qian_ming.adapter.WxQianMingNameListAdapter;
import com.example.module_wx_qian_ming.databinding.FragmentWxQianMingMainBinding;
import com.example.module_wx_qian_ming.entity.WxQianMingListEntity;
import com.example.module_wx_qian_ming.utils.Util;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WxQianMingMainFragment extends BaseMvvmFragment<FragmentWxQianMingMainBinding, BaseViewModel> {

    /**
     * Entries currently shown in the grid; initData replaces the whole list, so it stays empty
     * until a fetch has been parsed.
     */
    private List<WxQianMingListEntity> mDataList = new ArrayList<>();
    private WxQianMingMainListAdapter wxQianMingMainListAdapter;
    private WxQianMingNameListAdapter wxQianMingNameListAdapter;
    /**
     * Recent names, most recent first; the list must be mutable because saveName inserts and
     * removes.
     */
    private List<String> mNameList;

    @Override
    protected int initLayout() {
        return R.layout.fragment_wx_qian_ming_main;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer);
        // nextInt(200) yields 0 to 199, so each counter shows a number from 100 to 299, drawn
        // independently for each of the three labels.
        binding.wxSumTv1.setText("今日" + (new Random().nextInt(200) + 100) + "人使用");
        binding.wxSumTv2.setText("今日" + (new Random().nextInt(200) + 100) + "人使用");
        binding.wxSumTv3.setText("今日" + (new Random().nextInt(200) + 100) + "人使用");

        wxQianMingNameListAdapter = new WxQianMingNameListAdapter();
        binding.wxNameRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.wxNameRv.setAdapter(wxQianMingNameListAdapter);
        wxQianMingNameListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mNameList directly, which relies on the adapter's items being
                // in mNameList's order.
                binding.wxNameTv.setText(mNameList.get(position));
            }
        });

        // This must run after the name adapter is created, because initName calls setNewData on
        // it.
        initName();

        wxQianMingMainListAdapter = new WxQianMingMainListAdapter();
        binding.wxQianMingRv.setAdapter(wxQianMingMainListAdapter);
        // Three columns; this adapter is created before the HTTP request starts because initData
        // fills it when the response arrives.
        binding.wxQianMingRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        wxQianMingMainListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("lang", 1);
                // Position indexes mDataList, the list initData handed to this adapter, so grid
                // order and list order agree.
                bundle.putString("id1", mDataList.get(position).getValue());
                bundle.putString("imgUrl", mDataList.get(position).getImgUrl());
                navigateToWithBundle(WxQianMingEditActivity.class, bundle);
            }
        });

        // The handler is bound to the main looper, so handleMessage, initData and the adapter
        // update run on the main thread; only a message whose what is 1 is read, taking the
        // response string from the key msg.
        new HttpService(Util.CH_DATA_URL, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    Bundle bundle = msg.getData();
                    String result = bundle.getString("msg");
                    initData(result);
                }
            }
        }).start();

        viewModel.getCurrentType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                // A type of 0 opens nothing; any other value is forwarded as the type extra to
                // WxQianMingListActivity.
                if (type == 0) return;
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                navigateToWithBundle(WxQianMingListActivity.class, bundle);
            }
        });

        binding.returnTb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no loaded entries there is no first item to pass, so the click does
                // nothing, not even saving the name.
                if (mDataList.isEmpty()) return;
                String name = String.valueOf(binding.wxNameTv.getText());
                // Saving first moves the current name to the front of the recent row before
                // leaving; saveName ignores an empty name, but that name is still passed to the
                // editor below.
                saveName(name);
                Bundle bundle = new Bundle();
                bundle.putInt("lang", 1);
                bundle.putString("id1", mDataList.get(0).getValue());
                bundle.putString("imgUrl", mDataList.get(0).getImgUrl());
                bundle.putString("name", name);
                navigateToWithBundle(WxQianMingEditActivity.class, bundle);
            }
        });
    }

    // Moves the name to the front of the recent list, keeping at most six entries
    private void saveName(String name) {
        if (name.isEmpty()) return;
        if (mNameList.contains(name)) {
            int index = mNameList.indexOf(name);
            // Example: saving B into [A, B, C] removes index 1 and reinserts it at 0, giving [B,
            // A, C] without a duplicate.
            mNameList.add(0, mNameList.remove(index));
        } else {
            mNameList.add(0, name);
        }
        // Each call adds at most one entry, so removing index 6 trims a seven-entry list back to
        // six by dropping the oldest name.
        if (mNameList.size() > 6) mNameList.remove(6);
        // Names are stored as one string, joined with the full-width comma that initName splits
        // on.
        MmkvUtils.save("wxNameStr", TextUtils.join("，" , mNameList));
        wxQianMingNameListAdapter.setNewData(mNameList);
    }

    private void initName() {
        // The default string holds four sample names separated by the same full-width comma.
        String savedNames = MmkvUtils.get("wxNameStr", "刘浩然，张三疯，张学油，刘德海");
        // The split result is copied into an ArrayList because Arrays.asList is fixed-size, and
        // saveName adds and removes.
        mNameList = new ArrayList<>(Arrays.asList(savedNames.split("，")));
        wxQianMingNameListAdapter.setNewData(mNameList);
    }

    private void initData(String data) {
        // The list is reset before parsing, so a response whose top-level array can't be read
        // leaves it empty and the return button does nothing.
        mDataList = new ArrayList<>();
        try {
            // The parsed array is also kept in the static Util.CH_DATA.
            Util.CH_DATA = new JSONArray(data);
            JSONArray list = Util.CH_DATA.getJSONObject(0).getJSONArray("list");
            // Indices come from genUniqueRandomVal over 0 to length minus 1 with a count of 12,
            // and each returned index selects one item of the first object's list array.
            List<Integer> nums = BaseUtils.genUniqueRandomVal(0, list.length() - 1, 12);
            for (int i = 0; i < nums.size(); i++) {
                JSONObject jsonObject = list.getJSONObject(nums.get(i));
                // The second argument is the 1-based position in the pick order, not the JSON
                // index: the third picked item gets "3" whichever index it came from.
                mDataList.add(new WxQianMingListEntity(jsonObject.getString("imgUrl"), String.valueOf(i+1), jsonObject.getString("title"), jsonObject.getString("id1")));
            }
            wxQianMingMainListAdapter.setNewData(mDataList);
        } catch (JSONException e) {
            e.printStackTrace();
            // On malformed JSON or a missing key, the stack trace is printed and a toast is shown;
            // the grid adapter is not updated.
            Toaster.show("数据加载失败");
        }
    }
}

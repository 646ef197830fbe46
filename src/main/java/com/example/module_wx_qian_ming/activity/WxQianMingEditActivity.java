/*
 * Edit screen where the user picks a text color and a font, posts the typed name to a remote
 * service, and shows the signature image that comes back. initView reads the launch extras
 * (language, font value, preview path, name), wires both pickers and both buttons, then calls
 * initData to fill the pickers from the JSON cached in Util.CH_DATA or Util.EN_DATA. The generate
 * button runs startTask through MemberUtils.checkFuncEnableV2, and startTask stores the returned
 * image URL in imgHttpPath. The save button does nothing until that field is set; it then asks for
 * storage permissions and writes a PNG snapshot of the font_info_rl layout.
 */
package com.example.module_wx_qian_ming.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.library.baseAdapters.BR;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.member.MemberUtils;
import com.example.lib_base.utils.BaseLoadProgressDialog;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.utils.DownBitmap;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_wx_qian_ming.R;
import com.example.module_wx_qian_ming.adapter.WxQianMingEditTextColorAdapter;
import com.example.module_wx_qian_ming.adapter.WxQianMingEditZiTiAdapter;
import com.example.module_wx_qian_ming.databinding.ActivityWxQianMingEditBinding;
import com.example.module_wx_qian_ming.entity.WxQianMingListEntity;
import com.example.module_wx_qian_ming.utils.Util;
import com.hjq.toast.Toaster;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WxQianMingEditActivity extends BaseMvvmActivity<ActivityWxQianMingEditBinding, BaseViewModel> {

    /**
     * 1 selects the Chinese font list and endpoint; the list screen passes 2 for English.
     */
    private int lang = 1;
    /**
     * Font value sent to the server; starts as the "id1" extra and is replaced by the value of
     * whichever font item is tapped.
     */
    private String fontId;
    /**
     * Relative path of the preview image, always loaded as PATH_HEAD + imgUrl.
     */
    private String imgUrl;
    private String PATH_HEAD;
    /**
     * URL of the last generated image with its query string removed; null until a generation
     * succeeds, and set back to null when the returned file name fails the check in startTask.
     */
    private String imgHttpPath;
    /**
     * Created anew on each startTask call; every response and failure path dismisses it.
     */
    private BaseLoadProgressDialog loadDialog;
    private OkHttpClient mOkHttpClient;

    private WxQianMingEditTextColorAdapter wxQianMingEditTextColorAdapter;
    private WxQianMingEditZiTiAdapter wxQianMingEditZiTiAdapter;
    private List<WxQianMingListEntity> mZtDataList;
    private List<Integer> mTcDataList;
    /**
     * Indexed by the color adapter's selected position; initData adds only 16 color items, so
     * positions 0 to 15 are used.
     */
    private String[] textColorArr = {"#FFFFFF", "#000000", "#333333", "#FDECC0", "#EED388", "#FFC6A4",
            "#F28571", "#FFEBE6", "#FECECC", "#8AA3E1", "#56853F", "#578594", "#6E6B8A",
            "#9B3D3D", "#C07D36", "#ADADAD", "#85D9E3", "#8CC544", "#AC98C9", "#383838"};
    /**
     * Layout captured as a bitmap when the signature is saved.
     */
    private RelativeLayout mContentRootView;
    @Override
    protected int initLayout() {
        return R.layout.activity_wx_qian_ming_edit;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        // If the extras are missing, the exception is swallowed and the fields keep their defaults
        // (lang 1, fontId and imgUrl null).
        try {
            Bundle bundle = getIntent().getExtras();
            lang = bundle.getInt("lang");
            fontId = bundle.getString("id1");
            imgUrl = bundle.getString("imgUrl");
            PATH_HEAD = Util.QM_DATA_IMG_URL;
            Glide.with(mContext).load(PATH_HEAD + imgUrl).into(binding.itemImg);
            String name = bundle.getString("name");
            binding.wxQmEditEt.setText(name);
        } catch (Exception e) {}
        AdUtils.getInstance().loadBannerAd(this,binding.bannerContainer);
        BaseUtils.setStatusBar(this, 0xFF0FA8E2);
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        wxQianMingEditTextColorAdapter = new WxQianMingEditTextColorAdapter();
        binding.wxEditRv1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.wxEditRv1.setAdapter(wxQianMingEditTextColorAdapter);
        wxQianMingEditTextColorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The stored position highlights the item on rebind and is read later by startTask
                // to pick the color from textColorArr.
                wxQianMingEditTextColorAdapter.position = position;
                wxQianMingEditTextColorAdapter.notifyDataSetChanged();
                // The item background drawable is looked up by name, so position 3 resolves to
                // hp_img_add_word_yuanjiao_3; getIdentifier returns 0 when no drawable has that
                // name.
                int resId = mContext.getResources().getIdentifier("hp_img_add_word_yuanjiao_" + position,
                        "drawable", mContext.getPackageName());
                binding.itemTv.setBackgroundResource(resId);
            }
        });
        wxQianMingEditZiTiAdapter = new WxQianMingEditZiTiAdapter();
        wxQianMingEditZiTiAdapter.lang  = lang;
        binding.wxEditRv2.setLayoutManager(new GridLayoutManager(this, 3));
        binding.wxEditRv2.setAdapter(wxQianMingEditZiTiAdapter);
        wxQianMingEditZiTiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                wxQianMingEditZiTiAdapter.position = position;
                // Tapping a font changes both the value sent on the next request and the preview
                // image.
                fontId = mZtDataList.get(position).getValue();
                wxQianMingEditZiTiAdapter.notifyDataSetChanged();
                imgUrl = mZtDataList.get(position).getImgUrl();
                Glide.with(mContext).load(PATH_HEAD + imgUrl).into(binding.itemImg);
            }
        });
        // Must run after both adapters exist, because initData calls setNewData on each.
        initData();
        // 生成签名
        binding.wxQmEditSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nameStr = String.valueOf(binding.wxQmEditEt.getText());
                // An empty name is rejected before the membership check runs.
                if (nameStr.isEmpty()) {
                    Toaster.show("姓名不能为空");
                    return;
                }
                MemberUtils.checkFuncEnableV2((Activity) mContext, 1, new MemberUtils.ActionInterface() {
                    @Override
                    public void actionListener() {
                        startTask();
                    }
                });
            }
        });
        // 保存签名
        binding.wxQmEditBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving is ignored until a generation has succeeded.
                if (imgHttpPath == null) return;
                getPermission();
            }
        });
        mContentRootView = findViewById(R.id.font_info_rl);
    }

    private void initData(){
        // Color items are just the indices 0 to 15; the adapter turns them into swatches.
        mTcDataList = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            mTcDataList.add(i);
        }
        wxQianMingEditTextColorAdapter.setNewData(mTcDataList);
        // This screen always builds the Chinese list with kind 2, the same mix the list screen
        // uses for type 2.
        if (lang == 1) {
            initZhData(2);
        } else {
            initEnData();
        }
    }

    /**
     * Builds the font list from the cached Chinese JSON. Kind 1 takes entries 0 to 19. Any other
     * kind takes the indices returned by BaseUtils.genUniqueRandomVal and puts 0, 1 and 2 in
     * front, so if it returns [7, 4] the list reads entries [0, 1, 2, 7, 4].
     */
    private void initZhData(int kind){
        mZtDataList = new ArrayList<>();
        try {
            JSONArray jsonArray = Util.CH_DATA.getJSONObject(0).getJSONArray("list");
            List<Integer> positions = new ArrayList<>();
            if (kind == 1) {
                for (int i = 0; i < 20; i++) {
                    positions.add(i);
                }
            } else {
                positions = BaseUtils.genUniqueRandomVal(3, jsonArray.length() - 1, jsonArray.length() - 3);
                // Inserting at index 0 in the order 2, 1, 0 leaves the fixed entries in ascending
                // order at the head.
                positions.add(0, 2);
                positions.add(0, 1);
                positions.add(0, 0);
            }
            for (int i = 0; i < positions.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(positions.get(i));
                // The second constructor argument is a random string from "1" to "46", since
                // nextInt(46) yields 0 to 45; the English list passes "0" instead.
                mZtDataList.add(new WxQianMingListEntity(jsonObject.getString("imgUrl"), String.valueOf(new Random().nextInt(46) + 1),
                        jsonObject.getString("title"), jsonObject.getString("id1")));
            }
            wxQianMingEditZiTiAdapter.setNewData(mZtDataList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes every English entry and shuffles them, so the order changes each time the screen
     * opens.
     */
    private void initEnData(){
        mZtDataList = new ArrayList<>();
        try {
            JSONArray jsonArray = Util.EN_DATA.getJSONObject(0).getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                mZtDataList.add(new WxQianMingListEntity(jsonObject.getString("imgUrl"), "0",
                        jsonObject.getString("title"), jsonObject.getString("id1")));
            }
            Collections.shuffle(mZtDataList);
            wxQianMingEditZiTiAdapter.setNewData(mZtDataList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //生成签名
    private void startTask() {
        // Reads the name again at send time, because the text may have changed since the click
        // check.
        String nameStr = String.valueOf(binding.wxQmEditEt.getText());
        // For these three font values, names shorter than two characters are refused before any
        // request is made.
        if (fontId.equals("901") || fontId.equals("904") || fontId.equals("905")) {
            if (nameStr.length() < 2) {
                showToastSync("当前字体类型的姓名长度不能少于2位");
                return;
            }
        }
        loadDialog = new BaseLoadProgressDialog(mContext, "请等待...");
        loadDialog.show();
        // The endpoint suffix depends on the language.
        String requestUrl = Util.QM_SERVER_URL + (lang == 1 ? "2309" : "1018");
        mOkHttpClient = new OkHttpClient();
        FormBody formBody;
        // The two languages use different field layouts: English sends the font in id1 and the
        // chosen color in id4, Chinese sends the font in id2 and the chosen color in id5; the
        // other values are fixed.
        if (lang == 2) {
            formBody = new FormBody.Builder()
                    .add("id", nameStr)
                    .add("id1", fontId)
                    .add("id2", "500")
                    .add("id3", "200")
                    .add("id4", textColorArr[wxQianMingEditTextColorAdapter.position])
                    .add("id5", "#FFFFFE")
                    .add("id6", "#000000")
                    .add("zhenbi", "20191123")
                    .build();
        } else {
            formBody = new FormBody.Builder()
                    .add("id", nameStr)
                    .add("id2", fontId)
                    .add("id4", "#000000")
                    .add("id5", textColorArr[wxQianMingEditTextColorAdapter.position])
                    .add("id6", "#FFFFFE")
                    .add("zhenbi", "20191123")
                    .build();
        }
        // Sent as a form post with browser-style User-Agent and form content-type headers.
        Request request = new Request.Builder()
                // 配置请求头信息 设置UA
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0.0.0 Safari/537.36")
                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .url(requestUrl)
                .post(formBody)
                .build();
        // OkHttp runs these callbacks on a background thread, so the image load below is posted to
        // the UI thread.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();

                try {
                    // A reply containing this phrase means the service rejected the text or font,
                    // and nothing is parsed.
                    if (result.indexOf("请更换文字") >= 0) {
                        loadDialog.dismiss();
                        Toaster.show("抱歉,请更换文字或字体");
                        return;
                    }
                    // Expected reply shape: an object whose "zhenbi" array holds an object with an
                    // "info" array, where the first string is the image URL.
                    JSONArray imgHeadJsonarray = new JSONObject(result).getJSONArray("zhenbi");
                    if (imgHeadJsonarray.length() > 0) {
                        JSONArray infoJsonarray = imgHeadJsonarray.getJSONObject(0)
                                .getJSONArray("info");
                        if (infoJsonarray.length() > 0) {
                            imgHttpPath = infoJsonarray.getString(0);
                            // Strips the query, so ".../ab_123.png?t=1" becomes ".../ab_123.png".
                            if (imgHttpPath.indexOf("?") > -1) {
                                imgHttpPath = imgHttpPath.substring(0, imgHttpPath.indexOf("?"));
                            }
                            loadDialog.dismiss();
                            // Takes the file name between the last slash and the last dot. For
                            // "abc_123456789.png" that is "abc_123456789", which has an underscore
                            // and 13 characters, so it counts as a success; a name with no
                            // underscore or at most 10 characters is a failure.
                            String picName = imgHttpPath.substring(imgHttpPath.lastIndexOf("/") + 1, imgHttpPath.lastIndexOf("."));
                            if (picName.indexOf("_") > -1 && picName.length() > 10) {
                                Toaster.show("生成签名成功，可保存到本地");
                                //在子线程中将Runnable对象提交给主线程执行
                                runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        // The response can arrive after the user has left the
                                        // screen.
                                        if (isDestroyed()) return;
                                        Glide.with(mContext).load(imgHttpPath).into(binding.wxEditImg);
                                    }
                                });
                            } else {
                                // Cleared so that the save button keeps ignoring clicks after a
                                // failed result.
                                imgHttpPath = null;
                                Toaster.show("生成图片失败，请联系客服处理");
                            }
                        } else {
                            loadDialog.dismiss();
                            Toaster.show("生成图片失败，请联系客服处理");
                        }
                    } else {
                        loadDialog.dismiss();
                        Toaster.show("生成图片失败，请联系客服处理");
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    loadDialog.dismiss();
                    Toaster.show("生成图片失败，请联系客服处理");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network or connection failure; the dialog is closed and the user is asked to
                // retry.
                loadDialog.dismiss();
                Toaster.show("生成图片失败，请重试");
            }
        });
    }

    //保存签名
    private void getPermission() {
        // Asks for external storage read and write, showing an explanation dialog before the
        // system prompt.
        PermissionX.init(this).permissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE")
                .explainReasonBeforeRequest()
                .onExplainRequestReason((ExplainScope scope, List<String> deniedList,
                                         boolean beforeRequest) -> scope
                        .showRequestReasonDialog(deniedList, "即将申请以下权限，才能保存签名到本地", "同意", "拒绝"))
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            try {
                                // Enabling and building the drawing cache makes getDrawingCache
                                // return the layout's current rendering; the cache is destroyed
                                // after the bitmap is made.
                                mContentRootView.setDrawingCacheEnabled(true);
                                mContentRootView.buildDrawingCache();
                                Bitmap bitmap = mContentRootView.getDrawingCache();
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                                mContentRootView.destroyDrawingCache();
                                // A save error raises IOException, which leads to the failure
                                // toast.
                                DownBitmap.saveBitmap2File(mContext, bitmap, null, ".png");
                            } catch (IOException e) {
                                e.printStackTrace();
                                showToast("保存失败");
                            }
                        } else {
                            showToast("读写文件权限被禁止，请开启权限，否则功能无法使用");
                        }
                    }
                });
    }

    //广告销毁
    @Override
    public void onDestroy() {
        // The banner loaded in initView is destroyed when the screen goes away.
        super.onDestroy();
        AdUtils.getInstance().destroyBannerAd();
    }
}

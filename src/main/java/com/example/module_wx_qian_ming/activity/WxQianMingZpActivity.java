/*
 * Lets the user pick a photo, choose a text colour and a font style, send the typed name with
 * those choices to a remote signature service, lay the returned image over the photo as a movable
 * sticker, and save the composed area as a PNG. initView wires every button and fills both pickers
 * through initData and initZhData. The generate button needs a decoded photo (isSelect) and a
 * non-empty name before startTask posts the form. The OkHttp callback runs off the UI thread: it
 * stores the image URL in imgHttpPath, downloads the bitmap and hands it to addStickerView on the
 * UI thread. The save button does nothing until imgHttpPath is set, then getPermission snapshots
 * mContentRootView.
 */
package com.example.module_wx_qian_ming.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.library.baseAdapters.BR;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.example.module_wx_qian_ming.databinding.ActivityWxQianMingZpBinding;
import com.example.module_wx_qian_ming.entity.WxQianMingListEntity;
import com.example.module_wx_qian_ming.utils.Util;
import com.example.module_wx_qian_ming.view.StickerView;
import com.hjq.toast.Toaster;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.wu.media.ImagePicker;
import com.wu.media.media.entity.Media;
import com.wu.media.utils.AndroidQUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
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

/**
 * Uses the plain BaseViewModel, so screen state lives in the fields below rather than in a view
 * model.
 */
public class WxQianMingZpActivity extends BaseMvvmActivity<ActivityWxQianMingZpBinding, BaseViewModel> {

    private WxQianMingEditTextColorAdapter wxQianMingEditTextColorAdapter;
    private WxQianMingEditZiTiAdapter wxQianMingEditZiTiAdapter;
    /**
     * Holds the indices 0 to 15; each index picks a drawable for the preview and an entry of
     * textColorArr for the request.
     */
    private List<Integer> mTcDataList;
    private List<WxQianMingListEntity> mZtDataList;
    /**
     * Set to 1 here and nowhere else in this class, so the Chinese font data, the "2309" endpoint
     * and the non-lang-2 form are what run.
     */
    private int lang = 1;
    private String[] textColorArr = {"#FFFFFF", "#000000", "#333333", "#FDECC0", "#EED388", "#FFC6A4", "#F28571", "#FFEBE6", "#FECECC", "#8AA3E1", "#56853F", "#578594", "#6E6B8A", "#9B3D3D", "#C07D36", "#ADADAD", "#85D9E3", "#8CC544", "#AC98C9", "#383838"};
    private BaseLoadProgressDialog loadDialog;
    /**
     * The selected font entry's getValue(), sent as the font field of the request and checked
     * against "901", "904" and "905" in startTask.
     */
    private String fontId;
    private String imgUrl;
    private OkHttpClient mOkHttpClient;

    /**
     * URL of the last generated image with any query removed; null until a generation succeeds,
     * and set back to null when the returned file name fails the format check.
     */
    private String imgHttpPath;


    /**
     * Same view as binding.fontInfoRl; stickers are added to it and it is the area captured on
     * save.
     */
    private RelativeLayout mContentRootView;
    private String PATH_HEAD;
    /**
     * Sticker stacking order, recreated on each addStickerView call.
     */
    private ArrayList<View> mViews;
    /**
     * The sticker currently in edit mode, or null before the first sticker is added.
     */
    private StickerView mCurrentView;
    /**
     * Becomes true once a picked photo has been decoded; generation is refused until then.
     */
    private boolean isSelect = false;

    @Override
    protected int initLayout() {
        return R.layout.activity_wx_qian_ming_zp;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        // Must be set before initData, because initZhData builds the first preview URL from it.
        PATH_HEAD = Util.QM_DATA_IMG_URL;

        AdUtils.getInstance().loadBannerAd(this,binding.bannerContainer);

        BaseUtils.setStatusBar(this,0xff0FA8E2);
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mViews = new ArrayList<>();
        mContentRootView = findViewById(R.id.font_info_rl);
        binding.fontInfoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the empty area turns off edit mode on the current sticker.
                if (mCurrentView != null)
                    mCurrentView.setInEdit(false);
            }
        });

        //字体颜色
        wxQianMingEditTextColorAdapter = new WxQianMingEditTextColorAdapter();
        binding.wxEditRv1.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.wxEditRv1.setAdapter(wxQianMingEditTextColorAdapter);
        wxQianMingEditTextColorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter keeps the chosen index; startTask later reads it to pick from
                // textColorArr.
                wxQianMingEditTextColorAdapter.position = position;
                wxQianMingEditTextColorAdapter.notifyDataSetChanged();

                // Builds a drawable name from the index, e.g. position 3 gives
                // "hp_img_add_word_yuanjiao_3"; getIdentifier returns 0 if no such drawable
                // exists, which clears the background.
                int resId = mContext.getResources().getIdentifier("hp_img_add_word_yuanjiao_" + position, "drawable", mContext.getPackageName());
                binding.itemTv.setBackgroundResource(resId);
            }
        });

        //字体样式
        wxQianMingEditZiTiAdapter = new WxQianMingEditZiTiAdapter();
        // Copied before any data is set, so the adapter gets the language ahead of its first bind.
        wxQianMingEditZiTiAdapter.lang = lang;
        binding.wxEditRv2.setLayoutManager(new GridLayoutManager(this, 3));
        binding.wxEditRv2.setAdapter(wxQianMingEditZiTiAdapter);
        wxQianMingEditZiTiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                wxQianMingEditZiTiAdapter.position = position;
                // fontId and the highlighted cell change together, so the request always uses the
                // font shown as selected.
                fontId = mZtDataList.get(position).getValue();
                wxQianMingEditZiTiAdapter.notifyDataSetChanged();

                imgUrl = mZtDataList.get(position).getImgUrl();
                Glide.with(mContext).load(PATH_HEAD + imgUrl).into(binding.itemImg);
            }
        });

        // Runs after both adapters exist, since initData calls setNewData on each.
        initData();

        /**
         * 生成签名
         * */
        binding.wxQmEditSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: photo picked, then name entered, then the member check that
                // finally starts the request.
                if (!isSelect) {
                    Toaster.show("请先选择照片");
                    return;
                }
                if (String.valueOf(binding.wxQmEditEt.getText()).isEmpty()) {
                    Toaster.show("姓名不能为空");
                    return;
                }
                // startTask is passed to MemberUtils.checkFuncEnableV2 as the action to run, not
                // called directly.
                MemberUtils.checkFuncEnableV2(((Activity) mContext), 1, new MemberUtils.ActionInterface() {
                    @Override
                    public void actionListener() {
                        startTask();
                    }
                });
            }
        });

        binding.wxQmEditBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No generated image yet, so there is nothing to save.
                if (imgHttpPath == null) {
                    return;
                }
                getPermission();
            }
        });


        binding.wxQmEditXz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only when both storage permissions are granted; otherwise a
                // toast explains that the feature cannot work.
                PermissionX.init((FragmentActivity) mContext)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                            scope.showRequestReasonDialog(deniedList, "即将申请以下权限，才能选取照片", "同意", "拒绝");
                        })
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> granted, List<String> deniedList) {
                                if (allGranted) {
                                    selectImg();
                                } else {
                                    showToast("读写文件权限被禁止，请开启权限，否则功能无法使用");
                                }
                            }
                        });
            }
        });


    }

    //初始化数据
    private void initData() {
        //字体颜色数据
        mTcDataList = new ArrayList<>();
        // Sixteen colour slots, fewer than the 20 entries of textColorArr, so each position maps
        // to an existing colour.
        for (int i = 0; i < 16; i++) {
            mTcDataList.add(i);
        }
        wxQianMingEditTextColorAdapter.setNewData(mTcDataList);

        //中文数据
        if (lang == 1) {
            // With lang at 1 this uses type 2, the random selection.
            initZhData(2);
        }
    }

    //初始化中文数据
    private void initZhData(int type) {
        // Type 1 takes entries 0 to 19 in order; any other type takes a random set from
        // BaseUtils.genUniqueRandomVal and puts entries 0, 1 and 2 in front.
        mZtDataList = new ArrayList<>();

        JSONObject item;
        try {
            JSONArray jArr = Util.CH_DATA.getJSONObject(0).getJSONArray("list");

            //随机取id
            List list = new ArrayList<>();
            if (type == 1) {
                for (int m = 0; m < 20; m++) {
                    list.add(m);
                }
            } else {
                list = BaseUtils.genUniqueRandomVal(3, jArr.length() - 1, jArr.length() - 3);
                //先加上前3个对象
                list.add(0, 2);
                list.add(0, 1);
                // Each add(0, …) prepends, so adding 2, then 1, then 0 leaves the list starting 0,
                // 1, 2.
                list.add(0, 0);
            }

            for (int i = 0; i < list.size(); i++) {
                // The raw List holds boxed values, hence the cast back to int for the index.
                item = jArr.getJSONObject((int) list.get(i));
                mZtDataList.add(
                        new WxQianMingListEntity(
                                item.getString("imgUrl"),
                                String.valueOf(new Random().nextInt(46) + 1),
                                item.getString("title"),
                                item.getString("id1"))
                );

            }
            wxQianMingEditZiTiAdapter.setNewData(mZtDataList);
            // Selection resets to the first entry so fontId and the preview match it; get(0)
            // expects the list to have at least one entry.
            wxQianMingEditZiTiAdapter.position = 0;
            fontId = mZtDataList.get(0).getValue();
            // This local hides the field, so the imgUrl field stays unset until a font cell is
            // tapped.
            String imgUrl = mZtDataList.get(0).getImgUrl();

            Glide.with(mContext).load(PATH_HEAD + imgUrl).into(binding.itemImg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //保存
    private void getPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    scope.showRequestReasonDialog(deniedList, "即将申请以下权限，才能保存签名到本地", "同意", "拒绝");
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> granted, List<String> deniedList) {
                        if (allGranted) {

                            try {
                                // Edit handles are turned off first so they do not appear in the
                                // saved image.
                                if (mCurrentView != null)
                                    mCurrentView.setInEdit(false);
                                mContentRootView.setDrawingCacheEnabled(true);
                                mContentRootView.buildDrawingCache();
                                Bitmap bmp = mContentRootView.getDrawingCache();
                                // Copies the cached bitmap so the copy stays usable after
                                // destroyDrawingCache releases the cache on the next line.
                                Bitmap bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight());
                                mContentRootView.destroyDrawingCache();
                                DownBitmap.saveBitmap2File(mContext, bitmap, null, ".png");
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Only an IOException from the save is caught and reported.
                                showToast("保存失败");
                            }

                        } else {
                            showToast("读写文件权限被禁止，请开启权限，否则功能无法使用");
                        }
                    }
                });

    }

    private void startTask() {
        String textStr = String.valueOf(binding.wxQmEditEt.getText());

        // These three font ids need at least two characters; a one-character name with font "904"
        // shows a toast and returns before any dialog or request.
        if (fontId.equals("901") || fontId.equals("904") || fontId.equals("905")) {
            if (textStr.length() < 2) {
                showToastSync("当前字体类型的姓名长度不能少于2位");
                return;
            }
        }
        // The dialog is dismissed in each branch of the callbacks below.
        loadDialog = new BaseLoadProgressDialog(mContext, "请等待...");
        loadDialog.show();

           // The endpoint suffix depends on lang; with lang 1 it is "2309".
           String url = Util.QM_SERVER_URL + ((lang == 1) ? "2309" : "1018");
        mOkHttpClient = new OkHttpClient();
        FormBody formBody;
        // The two form layouts place fields differently: lang 2 sends the font as id1 and the
        // chosen colour as id4, the other layout sends the font as id2 and the chosen colour as
        // id5. For example colour position 1 sends "#000000".
        if (lang == 2) {
            formBody = new FormBody.Builder().add("id", textStr)
                    .add("id1", fontId)
                    .add("id2", "500")
                    .add("id3", "200")
                    .add("id4", textColorArr[wxQianMingEditTextColorAdapter.position])
                    .add("id5", "#FFFFFE")
                    .add("id6", "#000000")
                    .add("zhenbi", "20191123").build();

        } else {
            formBody = new FormBody.Builder().add("id", textStr)
                    .add("id2", fontId)
                    .add("id4", "#000000")
                    .add("id5", textColorArr[wxQianMingEditTextColorAdapter.position])
                    .add("id6", "#FFFFFE")
                    .add("zhenbi", "20191123").build();

        }

        Request request = new Request.Builder()
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0.0.0 Safari/537.36")
                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .url(url)
                .post(formBody).build();

        // enqueue runs these callbacks on an OkHttp background thread, so view work is posted with
        // runOnUiThread below.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();


                try {
                    // A reply containing this phrase, which asks for other text, is answered with
                    // a toast and never parsed as JSON.
                    if (body.indexOf("请更换文字") >= 0) {
                        loadDialog.dismiss();
                        Toaster.show("抱歉,请更换文字或字体");
                        return;
                    }
                    JSONObject result = new JSONObject(body);
                    // Expects {"zhenbi":[{"info":[url, …]}]} and uses the first URL; an empty
                    // array at either level ends in the failure toast.
                    JSONArray zhenbi = result.getJSONArray("zhenbi");
                    if (zhenbi.length() > 0) {
                        JSONArray infoArr = zhenbi.getJSONObject(0).getJSONArray("info");

                        if (infoArr.length() > 0) {
                            imgHttpPath = infoArr.getString(0);
                            // Drops the query, e.g. "a/b/abc_12345678.png?v=2" becomes
                            // "a/b/abc_12345678.png".
                            if (imgHttpPath.indexOf("?") > -1) {
                                imgHttpPath = imgHttpPath.substring(0, imgHttpPath.indexOf("?"));
                            }

                            loadDialog.dismiss();
                            // Takes the name between the last "/" and the last ".", giving
                            // "abc_12345678" for the example above.
                            String fileName = imgHttpPath.substring(imgHttpPath.lastIndexOf("/") + 1, imgHttpPath.lastIndexOf("."));

                            // Accepted only with an underscore and more than 10 characters;
                            // "abc_12345678" has 12, so it passes.
                            if (fileName.indexOf("_") > -1 && fileName.length() > 10) {
                                Toaster.show("生成签名成功，可保存到本地");

                                // The download runs here on the background thread; only adding the
                                // view is moved to the UI thread.
                                Bitmap bitmap = Util.GetLocalOrNetBitmap(imgHttpPath);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addStickerView(bitmap);
                                    }
                                });


                            } else {
                                // Clearing the path keeps the save button from acting on a
                                // rejected image.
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

                } catch (JSONException e) {
                    e.printStackTrace();
                    loadDialog.dismiss();
                    Toaster.show("生成图片失败，请联系客服处理");
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                loadDialog.dismiss();
                Toaster.show("生成图片失败，请重试");
            }
        });
    }

    private void addStickerView(Bitmap stickerBitmap) {
        if (mCurrentView != null) {
            // The previous current sticker is removed and mViews recreated, so a new generation
            // replaces the last sticker instead of stacking on it.
            mContentRootView.removeView(mCurrentView);
        }
        mViews = new ArrayList<>();
        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(stickerBitmap);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(stickerView);
                mContentRootView.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // Switches edit mode from the old current sticker to the tapped one.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Moves the sticker to the end of mViews; only this list is reordered, the child
                // order in mContentRootView is left as is.
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
            }
        });
        // Full-size params let the sticker view cover the whole photo area.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mContentRootView.addView(stickerView, params);
        mViews.add(stickerView);
        // The new sticker becomes current and enters edit mode.
        setCurrentEdit(stickerView);
    }

    private void setCurrentEdit(StickerView stickerView) {
        // Keeps at most one sticker in edit mode at a time.
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }

        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }


    /**
     * 选择本地图片
     */
    private void selectImg() {
        // Opens a single-image picker without GIFs or camera, limited to 5 * 1024 * 1024 = 5242880
        // bytes; on Android Q the cache goes under the app's external files directory, otherwise
        // under external storage, each followed by "/strike/file/".
        new ImagePicker.Builder()
                .isSinglePick(true)//设置是否单选
                .setSelectGif(false)//设置是否可以选择gif
                .needCamera(false)//是否需要自带照相机功能
                .maxImageSize(5 * 1024 * 1024)//set image max size，
                .showTime(true)//show time
                .selectMode(ImagePicker.PICKER_IMAGE)
                .cachePath(((Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) ? getExternalFilesDir("") : Environment.getExternalStorageDirectory()) + "/strike/file/")//自定义图片缓存路径
                .builder()
                .start(this, 200, 19901026);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the picker's result code 19901026 passed to start() in selectImg, not the
        // request code.
        if (resultCode == 19901026) {

            // Only the first selected item is used.
            List<Media> images = data.getParcelableArrayListExtra("select_result");

            Uri uri;
            // On Android Q the picker's content URI is used; earlier versions wrap the file path
            // in a file URI.
            if (AndroidQUtil.isAndroidQ()) {
                uri = Uri.parse(images.get(0).fileUri);
            } else {
                uri = Uri.fromFile(new File(images.get(0).path));
            }
            try {
                InputStream in = getContentResolver().openInputStream(uri);
                // decodeStream returns null for data it cannot decode, which leaves the photo view
                // empty.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                binding.haqQmEditImg.setImageBitmap(bitmap);
                // The first successful pick swaps the hint for the editing area.
                if (!isSelect) {
                    binding.xiangCeInfoTips.setVisibility(View.GONE);
                    binding.fontInfoRl.setVisibility(View.VISIBLE);
                }
                isSelect = true;
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the banner loaded in initView.
        AdUtils.getInstance().destroyBannerAd();
    }
}

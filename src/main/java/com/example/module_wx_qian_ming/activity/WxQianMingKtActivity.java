/*
 * Lets the user compose a picture inside wxQianMingZpBg: a solid colour or an image as the
 * background, with movable sticker bitmaps on top. Sticker bitmaps come from two sources: a picked
 * photo sent to a remote GeneralSegment action, or an image a remote server renders from a typed
 * name, font and colour. Integer values posted to the view model's currentType drive the screen;
 * each value opens one bottom dialog or starts a permission request. Both network paths run OkHttp
 * asynchronously and parse JSON on the callback thread, then post addStickerView to the UI thread.
 * mCurrentView marks the one sticker in edit mode, and that mode is cleared before the container
 * is snapshotted and saved as a PNG.
 */
package com.example.module_wx_qian_ming.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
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
import com.example.module_wx_qian_ming.BR;
import com.example.module_wx_qian_ming.R;
import com.example.module_wx_qian_ming.adapter.HpImgPasterMainAdapter;
import com.example.module_wx_qian_ming.adapter.WxQianMingEditTextColorAdapter;
import com.example.module_wx_qian_ming.adapter.WxQianMingEditZiTiAdapter;
import com.example.module_wx_qian_ming.databinding.ActivityWxQianMingKtBinding;
import com.example.module_wx_qian_ming.entity.WxQianMingListEntity;
import com.example.module_wx_qian_ming.utils.HpImgPasterUtils;
import com.example.module_wx_qian_ming.utils.HpLaoZhaoPianUtils;
import com.example.module_wx_qian_ming.utils.HpQuTuUtils;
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

/**
 * binding, viewModel and mContext are inherited; initLayout and initBR supply the layout resource
 * and the binding variable id.
 */
public class WxQianMingKtActivity extends BaseMvvmActivity<ActivityWxQianMingKtBinding, BaseViewModel> {
    /**
     * Holds the sticker views in the order they were added. onTop moves an entry to the end and
     * onDeleteClick removes it, while mContentRootView holds the same views as children.
     */
    private ArrayList<View> mViews;
    //内容容器
    private RelativeLayout mContentRootView;
    //当前可编辑的view
    private StickerView mCurrentView;
    /**
     * Prefix joined to each font entry's imgUrl to build the preview address loaded in the
     * signature dialog.
     */
    private String PATH_HEAD;
    /**
     * Foreground bitmap decoded from the segmentation response. It is written on the OkHttp
     * callback thread and read in the runnable posted from there.
     */
    private Bitmap newBitmap;
    /**
     * All three dialogs share this field and each show call replaces it, so close buttons and the
     * confirm handler dismiss whichever dialog was created last.
     */
    private Dialog ktDialog;
    /**
     * Holds indices 0 to 17 for the colour adapter; a clicked position indexes textColorArr, not
     * the values of this list.
     */
    private List<Integer> mTcData;
    /**
     * Full background image addresses in shuffled order; a clicked grid position is looked up here
     * for Glide.
     */
    private List<String> mBgData;
    /**
     * The colour dialog and the signature dialog both assign this field. startTask reads its
     * position to pick the text colour, so the colour comes from the dialog opened most recently.
     */
    private WxQianMingEditTextColorAdapter wxQianMingEditTextColorAdapter;
    private HpImgPasterMainAdapter hpImgPasterMainAdapter;
    private WxQianMingEditZiTiAdapter wxQianMingEditZiTiAdapter;

    private String imgHttpPath;
    private OkHttpClient mOkHttpClient;
    private BaseLoadProgressDialog loadDialog;
    /**
     * Base64 form of the picked photo, sent as image_base64 by submitTask.
     */
    private String base64 = "";
    /**
     * Becomes true after the first picked photo; only that first pick hides the tips view here.
     */
    private boolean isSelect = false;
    /**
     * Palette indexed by adapter position. For example, position 4 gives #EED388, either as the
     * background in showBgDialog or as the text colour in startTask.
     */
    private String[] textColorArr = {"#FFFFFF", "#000000", "#333333", "#FDECC0", "#EED388", "#FFC6A4", "#F28571", "#FFEBE6", "#FECECC", "#8AA3E1"
            , "#56853F", "#578594", "#6E6B8A", "#9B3D3D", "#C07D36", "#ADADAD", "#85D9E3", "#8CC544", "#AC98C9", "#383838"};
    //字体数据
    private List<WxQianMingListEntity> mZtDataList;
    /**
     * Font code sent to the signature server. It is set to entry 0 when the dialog opens and to
     * the clicked entry afterwards.
     */
    private String fontId;
    /**
     * Chooses the request in startTask: 1 uses the 2309 endpoint suffix, 2 uses 1018 with a
     * different field layout.
     */
    private int lang = 1;
    /**
     * Preview suffix of the last clicked font; the initial preview in showQmDialog uses a local
     * variable of the same name instead.
     */
    private String imgUrl;

    @Override
    protected int initLayout() {
        return R.layout.activity_wx_qian_ming_kt;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        PATH_HEAD = Util.QM_DATA_IMG_URL;
        // Created once here and reused by submitTask; startTask swaps in a fresh instance before
        // showing it.
        loadDialog = new BaseLoadProgressDialog(mContext,"请等待...");
        AdUtils.getInstance().loadBannerAd(this,binding.bannerContainer);
        // Colour is ARGB with full alpha.
        BaseUtils.setStatusBar(this, 0xFF0FA8E2);
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViews = new ArrayList<View>();
        mContentRootView = findViewById(R.id.rl_content_root);
        // Maps each value to one action: 1 picks a photo behind a member check, 2 opens the colour
        // background dialog, 3 opens the image background dialog, 4 opens the signature dialog and
        // 5 saves the picture. 0 is ignored.
        viewModel.getCurrentType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                if (type == 0) {
                    return;
                }
                switch (type) {
                    case 1:
                        // Feature 6 is gated by MemberUtils, and the permission request only
                        // starts from its callback.
                        MemberUtils.checkFuncEnableV2((Activity) mContext, 6, new MemberUtils.ActionInterface() {
                            @Override
                            public void actionListener() {
                                getPermission(1);
                            }
                        });
                        break;
                    case 2:
                        showBgDialog(1);
                        break;
                    case 3:
                        showBgDialog(2);
                        break;
                    case 4:
                        showQmDialog();
                        break;
                    case 5:
                        // Saving goes straight to the permission request, with no member check.
                        getPermission(2);
                        break;
                }
            }
        });

        // Tapping the body outside a sticker ends edit mode, so the active sticker's frame and
        // controls are hidden.
        binding.body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentView != null)
                    mCurrentView.setInEdit(false);
            }
        });
    }

    /**
     * Opens a full-width bottom dialog. Type 1 shows a 6-column colour grid that paints
     * wxQianMingZpBg with a solid colour. Any other type shows a 3-column image grid that loads
     * into detailImg over a transparent background. Either choice hides the tips view.
     */
    private void showBgDialog(final int type) {
        // Ignores rapid repeat taps so two dialogs are not stacked.
        if (BaseUtils.isFastDoubleClick()) {
            return;
        }
        ktDialog = new Dialog(mContext, R.style.TargetDialogStyle);
        View contentView = LayoutInflater.from(mContext).inflate(type == 1 ? R.layout.dialog_wx_qian_ming_kt_color : R.layout.dialog_wx_qian_ming_kt_bg, null);
        TextView titleTv = contentView.findViewById(R.id.wx_kt_title);
        TextView gb = contentView.findViewById(R.id.wx_kt_gb);
        RecyclerView rv = contentView.findViewById(R.id.wx_kt_rv);
        gb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ktDialog.dismiss();
            }
        });
        if (type == 1) {
            titleTv.setText("设置颜色");
            wxQianMingEditTextColorAdapter = new WxQianMingEditTextColorAdapter();
            // Highlights the first swatch on every opening; the background only changes on a
            // click.
            wxQianMingEditTextColorAdapter.position = 0;
            rv.setLayoutManager(new GridLayoutManager(this, 6));
            rv.setAdapter(wxQianMingEditTextColorAdapter);
            wxQianMingEditTextColorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    wxQianMingEditTextColorAdapter.position = position;
                    wxQianMingEditTextColorAdapter.notifyDataSetChanged();
                    // Hides the background image so the colour set on wxQianMingZpBg shows
                    // through.
                    binding.detailImg.setVisibility(View.GONE);
                    binding.wxQianMingZpBg.setBackgroundColor(Color.parseColor(textColorArr[position]));
                    binding.xiangCeInfoTips.setVisibility(View.GONE);
                }
            });
            // Must follow the adapter assignment above, because initTcData feeds this same field.
            initTcData();
        } else {
            titleTv.setText("设置背景");
            hpImgPasterMainAdapter = new HpImgPasterMainAdapter();
            rv.setLayoutManager(new GridLayoutManager(this, 3));
            rv.setAdapter(hpImgPasterMainAdapter);
            hpImgPasterMainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clears any solid colour so only the loaded image shows behind the stickers.
                    binding.wxQianMingZpBg.setBackgroundColor(Color.TRANSPARENT);
                    binding.detailImg.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(mBgData.get(position)).into(binding.detailImg);
                    binding.xiangCeInfoTips.setVisibility(View.GONE);
                }
            });
            initBgData();
        }
        ktDialog.setContentView(contentView);
        Window dialogWindow = ktDialog.getWindow();
        // Anchors the dialog to the bottom edge at full screen width with no vertical offset.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = BaseUtils.getScreenWidth(mContext);
        layoutParams.y = 0;
        dialogWindow.setAttributes(layoutParams);
        ktDialog.show();
    }

    /**
     * Builds the name-to-image dialog. A horizontal colour strip restyles item_tv with a matching
     * rounded drawable. A 3-column font grid updates fontId and the preview in item_img. A confirm
     * button checks the name and, after a member check for feature 1, calls startTask.
     */
    private void showQmDialog() {

        if (BaseUtils.isFastDoubleClick()) {
            return;
        }
        ktDialog = new Dialog(mContext, R.style.TargetDialogStyle);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_wx_qian_ming_kt_qm, null);
        TextView gb = contentView.findViewById(R.id.wx_kt_gb);
        TextView sureTv = contentView.findViewById(R.id.wx_qm_edit_sc);
        EditText wx_qm_edit_et = contentView.findViewById(R.id.wx_qm_edit_et);
        RecyclerView rv1 = contentView.findViewById(R.id.wx_edit_rv1);
        RecyclerView rv2 = contentView.findViewById(R.id.wx_edit_rv2);
        TextView item_tv = contentView.findViewById(R.id.item_tv);
        ImageView item_img = contentView.findViewById(R.id.item_img);
        gb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ktDialog.dismiss();
            }
        });

        wxQianMingEditTextColorAdapter = new WxQianMingEditTextColorAdapter();
        rv1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv1.setAdapter(wxQianMingEditTextColorAdapter);
        wxQianMingEditTextColorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                wxQianMingEditTextColorAdapter.position = position;
                wxQianMingEditTextColorAdapter.notifyDataSetChanged();
                // Resolves the drawable by name, e.g. position 3 gives hp_img_add_word_yuanjiao_3.
                // getIdentifier returns 0 when no such drawable exists.
                int resId = mContext.getResources().getIdentifier("hp_img_add_word_yuanjiao_" + position, "drawable", mContext.getPackageName());
                item_tv.setBackgroundResource(resId);
            }
        });
        initTcData();

        wxQianMingEditZiTiAdapter = new WxQianMingEditZiTiAdapter();
        // Sets only the adapter's own lang; the activity's lang field is separate.
        wxQianMingEditZiTiAdapter.lang = 1;
        rv2.setLayoutManager(new GridLayoutManager(this, 3));
        rv2.setAdapter(wxQianMingEditZiTiAdapter);
        wxQianMingEditZiTiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                wxQianMingEditZiTiAdapter.position = position;
                // The clicked entry's value becomes the font code that startTask sends.
                fontId = mZtDataList.get(position).getValue();
                wxQianMingEditZiTiAdapter.notifyDataSetChanged();
                imgUrl = mZtDataList.get(position).getImgUrl();
                Glide.with(mContext).load(PATH_HEAD + imgUrl).into(item_img);
            }
        });

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = String.valueOf(wx_qm_edit_et.getText());
                // Empty input stops here with a toast; per-font length rules are checked later in
                // startTask.
                if (name.isEmpty()) {
                    Toaster.show("姓名不能为空");
                    return;
                }
                MemberUtils.checkFuncEnableV2((Activity) mContext, 1, new MemberUtils.ActionInterface() {
                    @Override
                    public void actionListener() {
                        startTask(name);
                        // The dialog closes right after the request is queued, before any response
                        // arrives.
                        ktDialog.dismiss();
                        binding.xiangCeInfoTips.setVisibility(View.GONE);
                    }
                });

            }
        });
        // Runs after the font adapter exists because initZhData hands its list to that adapter.
        // The lines below then preselect entry 0 and load its preview, which relies on mZtDataList
        // having been filled.
        initZhData(2);
        wxQianMingEditZiTiAdapter.position = 0;
        fontId = mZtDataList.get(0).getValue();
        String imgUrl = mZtDataList.get(0).getImgUrl();
        Glide.with(mContext).load(PATH_HEAD + imgUrl).into(item_img);

        ktDialog.setContentView(contentView);
        Window dialogWindow = ktDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = BaseUtils.getScreenWidth(mContext);
        layoutParams.y = 0;
        dialogWindow.setAttributes(layoutParams);
        ktDialog.show();
    }

    /**
     * Fills the colour adapter with 18 indices, 0 to 17. wxQianMingEditTextColorAdapter must
     * already be assigned when this is called.
     */
    private void initTcData() {
        mTcData = new ArrayList<>();
        for (int i = 0; i < 18; i++) {
            mTcData.add(i);
        }
        wxQianMingEditTextColorAdapter.setNewData(mTcData);
    }

    /**
     * Reads bj.json through BaseUtils.getJson as a JSON array of strings. Each string is prefixed
     * with HpImgPasterUtils.HTTPS_PREFIX_URL and the list is shuffled, so the grid order changes
     * on every opening. A parse error is only printed and leaves the adapter without new data.
     */
    private void initBgData() {
        mBgData = new ArrayList<>();
        try {
            JSONArray bgArr = new JSONArray(BaseUtils.getJson("bj.json", this));
            for (int i = 0; i < bgArr.length(); i++) {
                mBgData.add(HpImgPasterUtils.HTTPS_PREFIX_URL + bgArr.getString(i));
            }
            Collections.shuffle(mBgData);
            hpImgPasterMainAdapter.setNewData(mBgData);
        } catch (JSONException throwables) {
            throwables.printStackTrace();
        }
    }

    /**
     * Builds the font list from the list array of the first group in Util.CH_DATA. Type 1 takes
     * indices 0 to 19 in order; other types use the indices returned by
     * BaseUtils.genUniqueRandomVal, led by 0, 1 and 2.
     */
    private void initZhData(int type) {
        //取出字体数据，然后随机获取几个
        JSONArray chData = Util.CH_DATA;
        mZtDataList = new ArrayList<>();
        try {
            JSONObject chGroup = chData.getJSONObject(0);
            JSONArray jsonArray = chGroup.getJSONArray("list");
            List<Integer> listData = new ArrayList<>();
            if (type == 1) {
                for (int i = 0; i < 20; i++) {
                    listData.add(i);
                }
            } else {
                listData = BaseUtils.genUniqueRandomVal(3, jsonArray.length() - 1, jsonArray.length() - 3);
                // 前三种字体固定放在最前面
                listData.add(0, 2);
                listData.add(0, 1);
                // Each insert at index 0 pushes the earlier ones right, so inserting 2, then 1,
                // then 0 turns a random result such as [7, 12] into [0, 1, 2, 7, 12].
                listData.add(0, 0);
            }

            for (int j = 0; j < listData.size(); j++) {
                JSONObject object = jsonArray.getJSONObject(listData.get(j));
                // nextInt(46) yields 0 to 45, so the second argument is a string from 1 to 46; the
                // other fields come from imgUrl, title and id1.
                mZtDataList.add(new WxQianMingListEntity(object.getString("imgUrl"), String.valueOf(new Random().nextInt(46) + 1), object.getString("title"), object.getString("id1")));
            }

            wxQianMingEditZiTiAdapter.setNewData(mZtDataList);

        } catch (JSONException throwables) {
            throwables.printStackTrace();
        }
    }

    /**
     * Requests external storage read and write, showing an explanation dialog first. On full
     * grant, type 1 opens the photo picker and any other type saves the composed picture; a denial
     * only shows a toast.
     */
    private void getPermission(int type) {
        PermissionX.init(this).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    scope.showRequestReasonDialog(deniedList, "即将申请文件读写权限用来读写图片，请确认是否同意申请？", "同意", "拒绝");
                }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                if (allGranted) {
                    if (type == 1) {
                        selectImg();
                    } else {
                        try {
                            //先将编辑的动作取消，防止图章边框和删除图标显示
                            if (mCurrentView != null)
                                mCurrentView.setInEdit(false);
                            // Snapshots the container through its drawing cache; the bitmap is
                            // copied before destroyDrawingCache, which recycles the cached bitmap.
                            binding.wxQianMingZpBg.setDrawingCacheEnabled(true);
                            binding.wxQianMingZpBg.buildDrawingCache();
                            Bitmap bitmap = binding.wxQianMingZpBg.getDrawingCache();
                            Bitmap shareImage = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                            binding.wxQianMingZpBg.destroyDrawingCache();

                            // Written as a PNG through DownBitmap; an IOException here shows the
                            // save-failed toast.
                            DownBitmap.saveBitmap2File(mContext, shareImage, null, ".png");
                        } catch (IOException e) {
                            e.printStackTrace();
                            showToast("保存失败");
                        }
                    }
                } else {
                    showToast("读写文件权限被禁止，请开启权限，否则功能无法使用");
                }
            }
        });
    }

    /**
     * Starts a single-image picker without GIFs or camera, capped at 5 * 1024 * 1024 = 5,242,880
     * bytes. Request code 200 is passed to start along with 19901026, the value onActivityResult
     * compares against resultCode.
     */
    private void selectImg() {
        new ImagePicker.Builder().isSinglePick(true).
                setSelectGif(false).
                needCamera(false).
                maxImageSize(5 * 1024 * 1024).//图片最大大小。
        showTime(true).
                selectMode(ImagePicker.PICKER_IMAGE).
        cachePath(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.Q ? getExternalFilesDir("") + "/strike/file/" : Environment.getExternalStorageDirectory() + "/strike/file/").
                builder().
                start(this, 200, 19901026);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri imgUri;
        // Only the result code is checked, not requestCode, and only the first selected Media is
        // used.
        if (resultCode == 19901026) {
            ArrayList<Media> resultList = data.getParcelableArrayListExtra("select_result");
            // On Android Q the picker's content URI is used; elsewhere a file URI is built from
            // the path.
            if (AndroidQUtil.isAndroidQ()) {
                imgUri = Uri.parse(resultList.get(0).fileUri);
            } else {
                imgUri = Uri.fromFile(new File(resultList.get(0).path));
            }
            Bitmap bitmap;
            try {
                ContentResolver resolver = getContentResolver();
                // Going through ContentResolver opens both URI forms the same way.
                InputStream inputStream = resolver.openInputStream(imgUri);
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                // The whole decoded photo is sent as Base64; submitTask shows the progress dialog
                // and posts it.
                base64 = HpQuTuUtils.bitmapToBase64(bitmap);
                submitTask();
                if (!isSelect) {
                    binding.xiangCeInfoTips.setVisibility(View.GONE);
                }
                isSelect = true;
            } catch (IOException err) {
                err.printStackTrace();
            }

        }
    }

    /**
     * Posts the photo to the GeneralSegment action with return_foreground_image set to 1. When the
     * response code is 10000, the returned foreground_image is decoded into a new sticker.
     */
    private void submitTask() {
        loadDialog.show();
        String xDate = HpLaoZhaoPianUtils.GetUTCTime(1);
        mOkHttpClient = new OkHttpClient();
        String contentSha256 = "";
        FormBody formBody = new FormBody.Builder().add("image_base64", base64)
                .add("return_foreground_image", String.valueOf(1))
                .build();
        // Built only so its body can be hashed. The hash becomes X-Content-Sha256 and also feeds
        // the Authorization signature, so the sent request must carry the same formBody and URL.
        Request unsignedRequest = new Request.Builder()
                .url(HpLaoZhaoPianUtils.apiurl + "?Action=GeneralSegment&Version=2020-08-26")
                .post(formBody)
                .build();
        try {
            // If hashing throws, the empty string is both signed and sent as the hash.
            contentSha256 = HpLaoZhaoPianUtils.hashSHA256(HpLaoZhaoPianUtils.getBytes(unsignedRequest));
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        // One xDate value from GetUTCTime(1) serves both the X-Date header and authSign.
        Request request = new Request.Builder().addHeader("X-Date", xDate)
                .addHeader("Authorization", HpLaoZhaoPianUtils.authSign(xDate, contentSha256, "GeneralSegment"))
                .addHeader("Host", "visual.volcengineapi.com")
                .addHeader("X-Content-Sha256", contentSha256)
                .url(HpLaoZhaoPianUtils.apiurl + "?Action=GeneralSegment&Version=2020-08-26")
                .post(formBody)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's callback thread; only addStickerView is moved to the UI thread.
                String body = response.body().string();
                JSONObject result = null;
                try {
                    result = new JSONObject(body);
                    Log.e("创建任务回调", result.toString());
                    // Any other code toasts the server's message; a body that fails to parse only
                    // dismisses the progress dialog.
                    if (result.getInt("code") == 10000) {
                        JSONObject rsData = result.getJSONObject("data");
                        //这里是成功了
                        newBitmap = HpQuTuUtils.base64ToBitmap(rsData.getString("foreground_image"));
                        loadDialog.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addStickerView(newBitmap);
                            }
                        });
                    } else {
                        Toaster.show("创建任务失败：" + result.getString("message"));
                        loadDialog.dismiss();
                    }
                } catch (JSONException throwables) {
                    throwables.printStackTrace();
                    loadDialog.dismiss();
                }
            }


            @Override
            public void onFailure(Call call, IOException e) {
                Toaster.show("创建任务失败，请检查网络并重试");
                loadDialog.dismiss();
            }
        });
    }

    /**
     * Asks a remote server to render name in fontId and the selected colour, then downloads the
     * returned image and adds it as a sticker. Fonts 901, 904 and 905 reject names shorter than 2
     * characters before any request is made.
     */
    private void startTask(String name) {
        if ((this.fontId.equals("901") || this.fontId.equals("904") || this.fontId.equals("905")) && name.length() < 2) {
            showToastSync("当前字体类型的姓名长度不能少于2位");
            return;
        }
        // A new progress dialog replaces the one from initView before it is shown.
        loadDialog = new BaseLoadProgressDialog(mContext, "请等待...");
        loadDialog.show();
        String reqUrl = Util.QM_SERVER_URL + (lang == 1 ? "2309" : "1018");
        mOkHttpClient = new OkHttpClient();

        FormBody formBody = null;
        // The two endpoints take different layouts. With lang 2, the font goes in id1 and the text
        // colour in id4, plus fixed id2 and id3 values. Otherwise the font goes in id2 and the
        // text colour in id5, with #000000 in id4.
        if (lang == 2) {
            formBody = new FormBody.Builder()
                    .add("id", name)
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
                    .add("id", name)
                    .add("id2", fontId)
                    .add("id4", "#000000")
                    .add("id5", textColorArr[wxQianMingEditTextColorAdapter.position])
                    .add("id6", "#FFFFFE")
                    .add("zhenbi", "20191123").build();
        }

        Request request = new Request.Builder()
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0.0.0 Safari/537.36")
                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .url(reqUrl)
                .post(formBody)
                .build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                JSONObject result = null;
                try {
                    // This phrase in the body is handled as a rejection before any JSON parsing.
                    if (body.indexOf("请更换文字") >= 0) {
                        loadDialog.dismiss();
                        Toaster.show("抱歉,请更换文字或字体");
                        return;
                    }
                    result = new JSONObject(body);
                    // Expects the image address at zhenbi[0].info[0]; an empty array at either
                    // level reports failure.
                    JSONArray zhenbi = result.getJSONArray("zhenbi");
                    if (zhenbi.length() > 0) {
                        JSONObject firstItem = zhenbi.getJSONObject(0);
                        JSONArray infoArr = firstItem.getJSONArray("info");
                        if (infoArr.length() > 0) {
                            imgHttpPath = infoArr.getString(0);
                            // 去掉地址中的查询参数
                            if (imgHttpPath.indexOf("?") > -1) {
                                imgHttpPath = imgHttpPath.substring(0, imgHttpPath.indexOf("?"));
                            }
                            loadDialog.dismiss();
                            // The file name is the text between the last slash and the last dot.
                            // For example, .../ab_123456789.png?x=1 loses its query above and
                            // yields ab_123456789: 12 characters with an underscore, so it passes
                            // the check below.
                            String fName = imgHttpPath.substring(imgHttpPath.lastIndexOf("/") + 1, imgHttpPath.lastIndexOf("."));
                            if (fName.indexOf("_") > -1 && fName.length() > 10) {
                                Toaster.show("生成签名成功，可保存到本地");
                                // The bitmap is fetched on this callback thread; only adding the
                                // sticker is posted to the UI thread.
                                Bitmap bitmap = Util.GetLocalOrNetBitmap(imgHttpPath);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addStickerView(bitmap);
                                    }
                                });
                            } else {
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

                } catch (JSONException throwables) {
                    throwables.printStackTrace();
                    loadDialog.dismiss();
                    Toaster.show("生成图片失败，请联系客服处理");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Toaster.show("生成图片失败，请重试");
                loadDialog.dismiss();
            }
        });
    }

    /**
     * Wraps a bitmap in a full-size StickerView added as the top child of mContentRootView,
     * records it in mViews and makes it the sticker in edit mode.
     */
    private void addStickerView(final Bitmap bitmap) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(bitmap);
        stickerView.setOperationListener(new StickerView.OperationListener() {

            @Override
            public void onDeleteClick() {
                // Removes the sticker from both the list and the layout so the two stay in step.
                mViews.remove(stickerView);
                mContentRootView.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // Moves edit mode from the current sticker to the touched one. mCurrentView has
                // been set by setCurrentEdit before any listener can fire.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Moves the sticker to the end of mViews unless it is already last, e.g. topping A
                // in [A, B, C] gives [B, C, A]. Only the list order changes here.
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
            }
        });

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mContentRootView.addView(stickerView, params);
        mViews.add(stickerView);

        setCurrentEdit(stickerView);
    }

    /**
     * Keeps at most one sticker in edit mode by clearing the previous one first.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner loaded in initView.
        AdUtils.getInstance().destroyBannerAd();
    }
}

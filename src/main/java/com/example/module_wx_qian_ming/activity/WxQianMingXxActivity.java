/*
 * Turns a typed name into a signature image that a remote service generates, then lets the user
 * save it or open it on a drawing-board screen. The user enters a name and picks a swatch. The
 * swatch sets the preview background and chooses the text colour sent in a form POST. A successful
 * response stores the image URL in imgHttpPath, and Glide loads it into the preview. The save
 * button and the drawing-board button both need imgHttpPath to be non-null, so a signature must be
 * generated first. Saving asks for storage permission, then downloads on a worker thread and asks
 * the media scanner to index the file.
 */
package com.example.module_wx_qian_ming.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.member.MemberUtils;
import com.example.lib_base.utils.BaseLoadProgressDialog;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.utils.MmkvUtils;
import com.example.lib_base.utils.down.HttpDownloader;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_wx_qian_ming.R;
import com.example.module_wx_qian_ming.adapter.WxQianMingEditTextColorAdapter;
import com.example.module_wx_qian_ming.databinding.ActivityWxQianMingXxBinding;
import com.example.module_wx_qian_ming.utils.Util;
import com.hjq.toast.Toaster;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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
 * Screen built on the shared MVVM base, using the generated layout binding and the plain
 * BaseViewModel.
 */
public class WxQianMingXxActivity extends BaseMvvmActivity<ActivityWxQianMingXxBinding, BaseViewModel> {

    /**
     * Text colours for the request's id4 field, indexed by the adapter's selected position;
     * initData gives the adapter 18 items, so selections fall within the first 18 entries.
     */
    private String[] textColorArr = new String[]{"#FFFFFF", "#000000", "#333333", "#FDECC0", "#EED388", "#FFC6A4", "#F28571", "#FFEBE6", "#FECECC",
            "#8AA3E1", "#56853F", "#578594", "#6E6B8A", "#9B3D3D", "#C07D36", "#ADADAD", "#85D9E3",
            "#8CC544", "#AC98C9", "#383838"};

    private WxQianMingEditTextColorAdapter wxQianMingEditTextColorAdapter;
    /**
     * Swatch items are simply the positions 0 to 17; the position alone picks both the background
     * drawable and the colour.
     */
    private List<Integer> mTcData;
    private ArrayList<View> mViews;
    private BaseLoadProgressDialog loadDialog;

    private OkHttpClient mOkHttpClient;
    /**
     * Null until a generation request succeeds, and reset to null when a returned URL fails the
     * name check; the save and drawing-board buttons check it before doing anything.
     */
    private String imgHttpPath;

    @Override
    protected int initLayout() {
        return R.layout.activity_wx_qian_ming_xx;
    }

    @Override
    protected int initBR() {
        return com.example.module_wx_qian_ming.BR.data;
    }

    @Override
    protected void initView() {
        //广告
        AdUtils.getInstance().loadBannerAd(this, binding.bannerContainer);

        // Opaque ARGB colour for the status bar.
        BaseUtils.setStatusBar(this, 0xFF0FA8E2);
        //标题
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        wxQianMingEditTextColorAdapter = new WxQianMingEditTextColorAdapter();
        binding.wxEditRv1.setLayoutManager(new GridLayoutManager(this, 6));
        binding.wxEditRv1.setAdapter(wxQianMingEditTextColorAdapter);

        wxQianMingEditTextColorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the selection on the adapter and refreshes every item so the highlight
                // moves; startTask later reads the same position for the colour.
                wxQianMingEditTextColorAdapter.position = position;
                wxQianMingEditTextColorAdapter.notifyDataSetChanged();

                // Drawable name is built from the position, so position 3 looks up
                // "hp_img_add_word_yuanjiao_3"; getIdentifier returns 0 when no such drawable
                // exists.
                int imgId = mContext.getResources().getIdentifier("hp_img_add_word_yuanjiao_" + position, "drawable", mContext.getPackageName());
                //将TextView背景更换为上面的背景
                binding.itemTv.setBackgroundResource(imgId);
            }
        });

        initData();
        viewModel.getCurrentType().setValue(1);

        mViews = new ArrayList<>();

        binding.wxQmEditSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = String.valueOf(binding.wxQmEditEt.getText());
                // Only emptiness is checked here; the two-character minimum is enforced inside
                // startTask.
                if (name.isEmpty()) {
                    Toaster.show("姓名不能为空");
                    return;
                }

                // The request starts only through the member check's callback, so a denied check
                // sends nothing.
                MemberUtils.checkFuncEnableV2((Activity) mContext, 2, new MemberUtils.ActionInterface() {
                    @Override
                    public void actionListener() {
                        startTask();
                    }
                });
            }
        });

        binding.wxQmEditBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving does nothing until a signature URL exists.
                if (imgHttpPath == null) {
                    return;
                }

                getPermission();
            }
        });


        binding.wxQmEditLx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imgHttpPath == null) {
                    Toaster.show("请先生成签名图片");
                    return;
                }

                // The URL is handed to the routed drawing-board screen through MMKV under the key
                // "imgHttpPath" rather than as a route extra.
                MmkvUtils.save("imgHttpPath", imgHttpPath);
                ARouter.getInstance().build("/drawingBoard/route/HpDbActivity").navigation();

            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mTcData = new ArrayList<>();
        // Fills positions 0 through 17, one per swatch.
        for (int i = 0; i < 18; i++) {
            mTcData.add(i);
        }
        wxQianMingEditTextColorAdapter.setNewData(mTcData);
    }

    private void getPermission() {
        // Shows an explanation dialog before the system prompt; the download thread starts only
        // when both storage permissions are granted.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                        scope.showRequestReasonDialog(deniedList, "即将申请存储权限，才能保存签名到本地", "同意", "拒绝"))
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            new WxQianMingXxActivity.DownFileThread().start();
                        } else {
                            showToast("读写文件权限被禁止，请开启权限，否则功能无法使用");
                        }
                    }
                });
    }

    /**
     * Downloads the current imgHttpPath off the main thread, reading the field when run executes.
     */
    class DownFileThread extends Thread {
        @Override
        public void run() {
            String folderName = "Download";
            HttpDownloader downloader = new HttpDownloader();

            String downUrl = imgHttpPath;
            // Keeps the extension from the last dot and names the file by the current millisecond
            // time, so ".../ab_cdefghij.png" is saved as "<millis>.png".
            String fileSuffix = imgHttpPath.substring(imgHttpPath.lastIndexOf("."));
            String newFileName = String.valueOf(System.currentTimeMillis());

            // Result 0 means downloaded, 1 means the file already exists, and any other value is
            // reported as a failure.
            int result = downloader.downFile(downUrl, folderName + "/", newFileName + fileSuffix);
            String msg;
            if (result == 0) {
                msg = "下载成功，可从相册或者文件管理进入" + folderName + "文件夹查看";
            } else if (result == 1) {
                msg = "文件已存在";
            } else {
                msg = "文件下载失败";
            }
            Toaster.show(msg);
            // Rebuilds the same folder and file name under the external storage root; both
            // media-scan requests below run whatever the download result was.
            String newFilePath = Environment.getExternalStorageDirectory()
                    .getPath() + "/" + folderName + "/" + newFileName + fileSuffix;
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(newFilePath)));
            mContext.sendBroadcast(intent);

            File file = new File(newFilePath);
            MediaScannerConnection.scanFile(mContext, new String[]{file.toString()},
                    new String[]{file.getName()}, null);
        }
    }

    /**
     * 开始任务
     */
    private void startTask() {
        String name = String.valueOf(binding.wxQmEditEt.getText());
        // Names shorter than two characters are rejected before any dialog or network work.
        if (name.length() < 2) {
            showToastSync("姓名长度不能少于2位");
            return;
        }

        // A new dialog is created for each request, and every response branch and the failure
        // callback dismiss it.
        loadDialog = new BaseLoadProgressDialog(mContext, "请等待...");
        loadDialog.show();

        String url = Util.QM_SERVER_URL + "1014";
        mOkHttpClient = new OkHttpClient();
        // id4 carries the selected colour and id carries the name; the other fields are fixed
        // values sent as written.
        FormBody body = new FormBody.Builder()
                .add("id1", "30")
                .add("id3", "#FFFFFE")
                .add("id4", textColorArr[wxQianMingEditTextColorAdapter.position])
                .add("id", name)
                .add("zhenbi", "20191123")
                .build();

        Request request = new Request.Builder()
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/117.0.0.0 Safari/537.36")
                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .url(url)
                .post(body)
                .build();

        // enqueue runs the callbacks on an OkHttp background thread, which is why the image load
        // below goes through runOnUiThread.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadDialog.dismiss();
                Toaster.show("生成图片失败，请重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();

                try {
                    // A body containing this marker text is treated as a rejection of the name
                    // before any JSON parsing.
                    if (json.indexOf("请更换文字") >= 0) {
                        loadDialog.dismiss();
                        Toaster.show("抱歉,请更换文字或字体");
                    } else {
                        // Expected shape is {"zhenbi":[{"info":["<url>", ...]}]}, and only the
                        // first info entry is used.
                        JSONObject jsonObject = new JSONObject(json);
                        JSONArray zhenbiArr = jsonObject.getJSONArray("zhenbi");

                        if (zhenbiArr.length() > 0) {
                            JSONObject infoListObj = zhenbiArr.getJSONObject(0);
                            JSONArray infoListArr = infoListObj.getJSONArray("info");
                            if (infoListArr.length() > 0) {
                                imgHttpPath = infoListArr.getString(0);
                                if (imgHttpPath.indexOf("?") > -1) {
                                    imgHttpPath = imgHttpPath.substring(0, imgHttpPath.indexOf("?"));
                                }

                                loadDialog.dismiss();
                                // Takes the file name between the last slash and the last dot. It
                                // is accepted only if it contains an underscore and is over 10
                                // characters, so "ab_cdefghij" (11 characters) passes and "abc"
                                // fails.
                                String imgName = imgHttpPath.substring(imgHttpPath.lastIndexOf("/") + 1, imgHttpPath.lastIndexOf("."));
                                if (!(imgName.indexOf("_") > -1) || (!(imgName.length() > 10))) {
                                    imgHttpPath = null;
                                    Toaster.show("生成图片失败，请联系客服处理");
                                } else {
                                    Toaster.show("生成签名成功，可保存到本地");

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The response can arrive after the screen has closed,
                                            // so the load is skipped for a destroyed activity.
                                            if (isDestroyed()) return;
                                            Glide.with(mContext).load(imgHttpPath).into(binding.signImg);
                                        }
                                    });
                                }
                            } else {
                                loadDialog.dismiss();
                                Toaster.show("生成图片失败，请联系客服处理");
                            }
                        } else {
                            loadDialog.dismiss();
                            Toaster.show("生成图片失败，请联系客服处理");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadDialog.dismiss();
                    Toaster.show("生成图片失败，请联系客服处理");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner that initView loaded.
        AdUtils.getInstance().destroyBannerAd();
    }

}

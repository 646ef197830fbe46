/*
 * Profile screen, reachable by its route path. It first reads the cached user entity, then
 * registers a refresh listener and requests a refresh, and fills the text fields only when the
 * refresh reports success. From here the user can log out, go through a confirmation dialog to the
 * deletion screen, or export the profile as text to a file once storage permission is granted.
 * onResume closes the screen whenever the user is no longer logged in.
 */
package com.example.module_user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.library.baseAdapters.BR;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.user.UserInfoEntity;
import com.example.lib_base.user.UserInfoUtils;
import com.example.lib_base.utils.BaseCommonDialog;
import com.example.lib_base.utils.BaseLoadProgressDialog;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_user.R;
import com.example.module_user.databinding.ModuleUserActivityInfoBinding;
import com.example.module_user.util.UserFileOperations;
import com.hjq.toast.Toaster;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

@Route(path = "/user/route/ModuleUserInfoActivity")
public class ModuleUserInfoActivity
    extends BaseMvvmActivity<ModuleUserActivityInfoBinding, BaseViewModel> {
  private CountDownTimer counter;
  private UserInfoEntity userInfoEntity;

  @Override
  protected int initLayout() {
    return R.layout.module_user_activity_info;
  }

  @Override
  protected int initBR() {
    return BR.data;
  }

  @Override
  protected void initView() {
    // The cached entity is read here so saveText has data even before the refresh completes.
    userInfoEntity = UserInfoUtils.getInstance().getUserInfoEntity();
    // The listener is set before refreshUserInfo is called so the result is delivered here. Only
    // code 1 fills the fields; any other code shows a retry toast.
    UserInfoUtils.getInstance()
        .setRefreshUserListener(
            new UserInfoUtils.RefreshUserListener() {
              @Override
              public void refreshSuccess(int code, Boolean isVip) {
                if(code == 1){
                  setUserInfoText();
                } else{
                  Toaster.show("获取信息失败，请重试");
                }
              }
            });
    UserInfoUtils.getInstance().refreshUserInfo(mContext, true);
    BaseUtils.setStatusBar(this, Color.WHITE);

    binding.returnTb.setNavigationOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });

    binding.userInfoBtLogout.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The local session is cleared at once. The dialog and the one-second delay below only
            // affect what the user sees before the screen closes.
            UserInfoUtils.getInstance().userLogout();
            userLogout();
          }
        });

    binding.userInfoBtDestroy.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            userDestroy();
          }
        });

    binding.userInfoBtQd.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            saveText();
          }
        });
  }

  private void userLogout() {
    BaseLoadProgressDialog loadDialog = new BaseLoadProgressDialog(mContext, "请等待...");
    loadDialog.show();
    if (counter != null) {
      counter.cancel();
    }
    counter =
        new CountDownTimer(1 * 1000, 1000) {
          public void onTick(long millisUntilFinished) {}

          public void onFinish() {
            loadDialog.dismiss();
            finish();
            Toaster.show("退出成功");
          }
        }.start();
  }

  private void userDestroy() {
    BaseCommonDialog dialog = new BaseCommonDialog(this);
    dialog
        .setPositive("取消")
        .setNegtive("确认")
        .setTitle("注销账号")
        .setMessage(
            "1、注销账号不是退出登录，注销后不可恢复。\n" + "2、注销后，您所有的数据包括会员会被清除，不可恢复。\n" + "3、注销账号造成的会员权益以及其他损失由用户个人承担")
        .setOnClickBottomListener(
            new BaseCommonDialog.OnClickBottomListener() {
              @Override
              public void onPositiveClick() {
                dialog.dismiss();
              }

              @Override
              public void onNegtiveClick() {
                dialog.dismiss();
                navigateTo(ModuleUserDestroyActivity.class);
              }
            })
        .show();
    // Called after show, it sets the dialog's width to the screen width minus 200 pixels, with
    // height wrapping the content.
    dialog.getWindow().setLayout(BaseUtils.getScreenWidth(this) - 200, WindowManager.LayoutParams.WRAP_CONTENT);
  }

  @SuppressLint("DefaultLocale")
  private void setUserInfoText() {
    // Re-read because the refresh may have replaced the cached entity.
    userInfoEntity = UserInfoUtils.getInstance().getUserInfoEntity();
    binding.userInfoName.setText(userInfoEntity.getUsername());
    // The empty-string concatenation makes the id text, since setText with an int would be taken
    // as a resource id.
    binding.userInfoId.setText(userInfoEntity.getId() + "");
    // Masks the middle four of eleven digits; for example "12345678901" becomes "123****8901". A
    // phone that does not match the pattern is shown unchanged.
    binding.userInfoPhone.setText(userInfoEntity.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
    binding.userInfoVipName.setText(userInfoEntity.getVip_info().getVip_name());
    binding.userInfoDays.setText(userInfoEntity.getVip_info().getDays() + "天");
  }

  private void saveText() {
    // An explanation dialog appears before the system prompt. The profile is written only when
    // both read and write storage permissions are granted; any denial shows a toast.
    PermissionX.init(this)
        .permissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .explainReasonBeforeRequest()
        .onExplainRequestReason(
            (scope, deniedList, beforeRequest) -> {
              scope.showRequestReasonDialog(
                  deniedList,
                  "即将申请的权限是文件读写权限，目的是下载个人信息，请确认是否同意申请？",
                  "同意",
                  "拒绝");
            })
        .request(
            new RequestCallback() {
              @Override
              public void onResult(
                  boolean allGranted,
                  @NonNull List<String> grantedList,
                  @NonNull List<String> deniedList) {
                if (allGranted) {
                  // Passes a title and a multi-line text built from the entity read in initView or
                  // the latest refresh.
                  UserFileOperations.writeData(
                      "个人信息",
                      "昵称："
                          + userInfoEntity.getUsername()
                          + "\n手机号："
                          + userInfoEntity.getPhone()
                          + "\n用户ID："
                          + userInfoEntity.getId()
                          + "\nVIP等级："
                          + userInfoEntity.getVip_info().getVip_name()
                          + "\nVIP剩余天数："
                          + userInfoEntity.getVip_info().getDays()
                          + "天");
                } else {
                  Toaster.show("读写文件权限被禁止，请开启权限，否则功能无法使用");
                }
              }
            });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Closes the screen on return once the session has ended, for example after the deletion
    // screen logs the user out.
    if (!UserInfoUtils.getInstance().isLogin()) {
      finish();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (counter != null) {
      counter.cancel();
    }
  }
}

/*
 * Abstract binding for the activity_wx_qian_ming_kt layout: it keeps final references to nine
 * views plus a bindable BaseViewModel, and its static inflate and bind factories build the
 * concrete binding from that layout id. The factories without a component fill in
 * DataBindingUtil's default one and forward to the Object-typed forms, which call ViewDataBinding.
 * The view model given to setData, which subclasses implement, is what getData returns, and the
 * concrete binding reads it when handling clicks.
 */
package com.example.module_wx_qian_ming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_wx_qian_ming.R;

public abstract class ActivityWxQianMingKtBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final ImageView detailImg;

  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final RelativeLayout rlContentRoot;

  @NonNull
  public final RelativeLayout wxQianMingZpBg;

  @NonNull
  public final TextView wxQmEditBc;

  @NonNull
  public final TextView xiangCeInfoTips;

  /**
   * Null until setData stores a model; reading it through getData does not trigger a rebind.
   */
  @Bindable
  protected BaseViewModel mData;

  /**
   * Views must arrive in this exact order; rlContentRoot and wxQianMingZpBg share a type, as do
   * the three TextViews, so a swapped argument still compiles but binds the wrong view.
   */
  protected ActivityWxQianMingKtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, LinearLayout body, TextView customsTbTitle, ImageView detailImg,
      Toolbar returnTb, RelativeLayout rlContentRoot, RelativeLayout wxQianMingZpBg,
      TextView wxQmEditBc, TextView xiangCeInfoTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.body = body;
    this.customsTbTitle = customsTbTitle;
    this.detailImg = detailImg;
    this.returnTb = returnTb;
    this.rlContentRoot = rlContentRoot;
    this.wxQianMingZpBg = wxQianMingZpBg;
    this.wxQmEditBc = wxQmEditBc;
    this.xiangCeInfoTips = xiangCeInfoTips;
  }

  /**
   * Subclasses decide what else setting the model does, such as marking bindings dirty and
   * requesting a rebind.
   */
  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root is used only for
   * layout params.
   */
  @NonNull
  public static ActivityWxQianMingKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWxQianMingKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWxQianMingKtBinding>inflateInternal(inflater, R.layout.activity_wx_qian_ming_kt, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view's layout_ attributes are not resolved against one.
   */
  @NonNull
  public static ActivityWxQianMingKtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWxQianMingKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWxQianMingKtBinding>inflateInternal(inflater, R.layout.activity_wx_qian_ming_kt, null, false, component);
  }

  /**
   * For a view already inflated from activity_wx_qian_ming_kt, using the default component.
   */
  public static ActivityWxQianMingKtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWxQianMingKtBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWxQianMingKtBinding)bind(component, view, R.layout.activity_wx_qian_ming_kt);
  }
}

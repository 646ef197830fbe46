/*
 * Declares the binding type for the module_user_activity_member_center layout. Thirteen views of
 * mixed types, among them a RecyclerView, a CheckBox, two ImageViews and a WebView, become public
 * final fields, and an optional BaseViewModel sits in mData for the abstract setData. Instances
 * come from the static inflate overloads, which all end in ViewDataBinding.inflateInternal with
 * that layout id, or from bind for a view already inflated from it. Overloads without a component
 * argument fill in DataBindingUtil's default.
 */
package com.example.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_user.R;

public abstract class ModuleUserActivityMemberCenterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView moduleUserPriceRv;

  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final CheckBox userCheckBox;

  @NonNull
  public final TextView userMemberBtNotice;

  @NonNull
  public final TextView userMemberBtPay;

  /**
   * Note the pairing: userMemberBtPay1 is a LinearLayout whose icon is the separate
   * userMemberBtPay1Iv, while userMemberBtPay2 is itself an ImageView.
   */
  @NonNull
  public final LinearLayout userMemberBtPay1;

  @NonNull
  public final ImageView userMemberBtPay1Iv;

  @NonNull
  public final ImageView userMemberBtPay2;

  @NonNull
  public final TextView userMemberCoupon;

  @NonNull
  public final LinearLayout userMemberLl;

  @NonNull
  public final TextView userMemberPrice;

  @NonNull
  public final TextView userMemberReduced;

  @NonNull
  public final WebView userMemberWebView;

  /**
   * Null until setData is called; the concrete binding in this module reads it when
   * userMemberBtPay1 or userMemberBtPay2 is clicked.
   */
  @Bindable
  protected BaseViewModel mData;

  /**
   * Parameters are ordered alphabetically by field name, not by layout position, and the subclass
   * maps slots onto them; for example, the RecyclerView comes first but is slot 4.
   */
  protected ModuleUserActivityMemberCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView moduleUserPriceRv, Toolbar returnTb, CheckBox userCheckBox,
      TextView userMemberBtNotice, TextView userMemberBtPay, LinearLayout userMemberBtPay1,
      ImageView userMemberBtPay1Iv, ImageView userMemberBtPay2, TextView userMemberCoupon,
      LinearLayout userMemberLl, TextView userMemberPrice, TextView userMemberReduced,
      WebView userMemberWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moduleUserPriceRv = moduleUserPriceRv;
    this.returnTb = returnTb;
    this.userCheckBox = userCheckBox;
    this.userMemberBtNotice = userMemberBtNotice;
    this.userMemberBtPay = userMemberBtPay;
    this.userMemberBtPay1 = userMemberBtPay1;
    this.userMemberBtPay1Iv = userMemberBtPay1Iv;
    this.userMemberBtPay2 = userMemberBtPay2;
    this.userMemberCoupon = userMemberCoupon;
    this.userMemberLl = userMemberLl;
    this.userMemberPrice = userMemberPrice;
    this.userMemberReduced = userMemberReduced;
    this.userMemberWebView = userMemberWebView;
  }

  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  @NonNull
  public static ModuleUserActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUserActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, it stays detached
    // and root only supplies layout parameters.
    return ViewDataBinding.<ModuleUserActivityMemberCenterBinding>inflateInternal(inflater, R.layout.module_user_activity_member_center, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUserActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUserActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no container's layout parameters are applied to the inflated root.
    return ViewDataBinding.<ModuleUserActivityMemberCenterBinding>inflateInternal(inflater, R.layout.module_user_activity_member_center, null, false, component);
  }

  public static ModuleUserActivityMemberCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUserActivityMemberCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of module_user_activity_member_center; bind resolves the
    // binding from the layout id passed here.
    return (ModuleUserActivityMemberCenterBinding)bind(component, view, R.layout.module_user_activity_member_center);
  }
}

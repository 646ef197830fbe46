/*
 * Declares the binding type for the module_user_activity_info layout. Nine views, a Toolbar and
 * eight TextViews, become public final fields that the constructor sets once, and an optional
 * BaseViewModel sits in mData behind an abstract setData. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id, while bind wraps a view that is already
 * inflated. Overloads without a component argument substitute DataBindingUtil's default component.
 */
package com.example.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_user.R;

public abstract class ModuleUserActivityInfoBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final TextView userInfoBtDestroy;

  @NonNull
  public final TextView userInfoBtLogout;

  @NonNull
  public final TextView userInfoBtQd;

  @NonNull
  public final TextView userInfoDays;

  @NonNull
  public final TextView userInfoId;

  @NonNull
  public final TextView userInfoName;

  @NonNull
  public final TextView userInfoPhone;

  @NonNull
  public final TextView userInfoVipName;

  @Bindable
  protected BaseViewModel mData;

  /**
   * Each view argument is stored as given. Callers must keep this order, because eight parameters
   * share the TextView type and a swap would still compile.
   */
  protected ModuleUserActivityInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar returnTb, TextView userInfoBtDestroy, TextView userInfoBtLogout,
      TextView userInfoBtQd, TextView userInfoDays, TextView userInfoId, TextView userInfoName,
      TextView userInfoPhone, TextView userInfoVipName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.returnTb = returnTb;
    this.userInfoBtDestroy = userInfoBtDestroy;
    this.userInfoBtLogout = userInfoBtLogout;
    this.userInfoBtQd = userInfoBtQd;
    this.userInfoDays = userInfoDays;
    this.userInfoId = userInfoId;
    this.userInfoName = userInfoName;
    this.userInfoPhone = userInfoPhone;
    this.userInfoVipName = userInfoVipName;
  }

  /**
   * Implemented by a subclass; getData below returns whatever mData holds, which is null until it
   * is set.
   */
  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  @NonNull
  public static ModuleUserActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the new tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUserActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleUserActivityInfoBinding>inflateInternal(inflater, R.layout.module_user_activity_info, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUserActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUserActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUserActivityInfoBinding>inflateInternal(inflater, R.layout.module_user_activity_info, null, false, component);
  }

  public static ModuleUserActivityInfoBinding bind(@NonNull View view) {
    // For a view already inflated from module_user_activity_info; the cast in the overload below
    // assumes that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUserActivityInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleUserActivityInfoBinding)bind(component, view, R.layout.module_user_activity_info);
  }
}

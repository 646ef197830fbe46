/*
 * Declares the binding type for the module_user_activity_destroy layout. It exposes seven views as
 * public final fields, keeps an optional BaseViewModel in mData, and offers static factories.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, while bind
 * wraps a view that is already inflated. When the caller passes no component, DataBindingUtil's
 * default is filled in, and the concrete subclass decides what setData does.
 */
package com.example.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_user.R;

public abstract class ModuleUserActivityDestroyBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final TextView userAliLogin;

  @NonNull
  public final TextView userBtLogin;

  @NonNull
  public final LinearLayout userBtSecurity;

  @NonNull
  public final TextView userBtSecurityTv;

  @NonNull
  public final EditText userEtPhone;

  @NonNull
  public final EditText userEtSecurity;

  /**
   * Bindable so the data variable can be observed; subclasses write it in setData, and getData
   * returns it, which may be null.
   */
  @Bindable
  protected BaseViewModel mData;

  protected ModuleUserActivityDestroyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar returnTb, TextView userAliLogin, TextView userBtLogin,
      LinearLayout userBtSecurity, TextView userBtSecurityTv, EditText userEtPhone,
      EditText userEtSecurity) {
    // The local field count tells the base class how many observable fields to track; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.returnTb = returnTb;
    this.userAliLogin = userAliLogin;
    this.userBtLogin = userBtLogin;
    this.userBtSecurity = userBtSecurity;
    this.userBtSecurityTv = userBtSecurityTv;
    this.userEtPhone = userEtPhone;
    this.userEtSecurity = userEtSecurity;
  }

  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  @NonNull
  public static ModuleUserActivityDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUserActivityDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters. The layout id decides which layout is inflated.
    return ViewDataBinding.<ModuleUserActivityDestroyBinding>inflateInternal(inflater, R.layout.module_user_activity_destroy, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUserActivityDestroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUserActivityDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and gets no layout
    // parameters from a container.
    return ViewDataBinding.<ModuleUserActivityDestroyBinding>inflateInternal(inflater, R.layout.module_user_activity_destroy, null, false, component);
  }

  public static ModuleUserActivityDestroyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUserActivityDestroyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from module_user_activity_destroy; bind resolves the
    // binding from the layout id given here.
    return (ModuleUserActivityDestroyBinding)bind(component, view, R.layout.module_user_activity_destroy);
  }
}

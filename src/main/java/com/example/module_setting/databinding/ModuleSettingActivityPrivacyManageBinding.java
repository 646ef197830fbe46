/*
 * Binds the privacy-management screen's layout to a ModuleSettingViewModel. It exposes the
 * layout's views as final public fields and keeps the current model in mData. The static factories
 * inflate R.layout.module_setting_activity_privacy_manage through ViewDataBinding.inflateInternal,
 * or wrap an existing root view with bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). ModuleSettingActivityPrivacyManageBindingImpl provides
 * setData and attaches the click handling.
 */
package com.example.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.example.module_setting.R;
import com.example.module_setting.viewModel.ModuleSettingViewModel;

/**
 * Each view field is assigned once, in the constructor, from views the subclass has already found
 * in the inflated hierarchy, so none of them can be reassigned afterwards.
 */
public abstract class ModuleSettingActivityPrivacyManageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLl;

  @NonNull
  public final SuperTextView adSwitch;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final SuperTextView userProtocolTv;

  /**
   * The subclass's setData writes this field, and its click handler reads it when each click
   * happens, so a model set after inflation still receives the clicks.
   */
  @Bindable
  protected ModuleSettingViewModel mData;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
   * no fields of the model.
   */
  protected ModuleSettingActivityPrivacyManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout adLl, SuperTextView adSwitch, TextView customsTbTitle,
      Toolbar returnTb, SuperTextView userProtocolTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLl = adLl;
    this.adSwitch = adSwitch;
    this.customsTbTitle = customsTbTitle;
    this.returnTb = returnTb;
    this.userProtocolTv = userProtocolTv;
  }

  public abstract void setData(@Nullable ModuleSettingViewModel data);

  @Nullable
  public ModuleSettingViewModel getData() {
    return mData;
  }

  @NonNull
  public static ModuleSettingActivityPrivacyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, LayoutInflater adds the inflated view to
    // root; with a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleSettingActivityPrivacyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleSettingActivityPrivacyManageBinding>inflateInternal(inflater, R.layout.module_setting_activity_privacy_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleSettingActivityPrivacyManageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout parameters from any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleSettingActivityPrivacyManageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleSettingActivityPrivacyManageBinding>inflateInternal(inflater, R.layout.module_setting_activity_privacy_manage, null, false, component);
  }

  public static ModuleSettingActivityPrivacyManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleSettingActivityPrivacyManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of module_setting_activity_privacy_manage, because the
    // layout id passed here selects which binding class is created.
    return (ModuleSettingActivityPrivacyManageBinding)bind(component, view, R.layout.module_setting_activity_privacy_manage);
  }
}

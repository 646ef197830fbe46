/*
 * Gives typed access to the module_setting_activity_permission_info layout. Four TextViews show
 * the screen title, a permission title, a permission description and a link labelled
 * toSystemSetting, and a Toolbar completes the layout. It also carries one layout variable, data,
 * typed ModuleSettingViewModel. Its static factories inflate or bind the layout through
 * ViewDataBinding with one fixed layout id. setData is left to a concrete subclass, which writes
 * the protected field returned by getData.
 */
package com.example.module_setting.databinding;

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

import com.example.module_setting.R;
import com.example.module_setting.viewModel.ModuleSettingViewModel;

public abstract class ModuleSettingActivityPermissionInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final TextView permDescribe;

  @NonNull
  public final TextView permTitle;

  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final TextView toSystemSetting;

  @Bindable
  protected ModuleSettingViewModel mData;

  /**
   * The order is customsTbTitle, permDescribe, permTitle, returnTb, toSystemSetting. A subclass
   * must pass its mapped views in exactly this sequence, since four of the five share the TextView
   * type and a swap would still compile.
   */
  protected ModuleSettingActivityPermissionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView customsTbTitle, TextView permDescribe, TextView permTitle,
      Toolbar returnTb, TextView toSystemSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customsTbTitle = customsTbTitle;
    this.permDescribe = permDescribe;
    this.permTitle = permTitle;
    this.returnTb = returnTb;
    this.toSystemSetting = toSystemSetting;
  }

  /**
   * Stores the view model for this layout. A null argument is allowed.
   */
  public abstract void setData(@Nullable ModuleSettingViewModel data);

  @Nullable
  public ModuleSettingViewModel getData() {
    return mData;
  }

  @NonNull
  public static ModuleSettingActivityPermissionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleSettingActivityPermissionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true gains the inflated view as a child. With false, root
    // only supplies layout params.
    return ViewDataBinding.<ModuleSettingActivityPermissionInfoBinding>inflateInternal(inflater, R.layout.module_setting_activity_permission_info, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleSettingActivityPermissionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleSettingActivityPermissionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller is responsible for adding the returned root to a
    // container.
    return ViewDataBinding.<ModuleSettingActivityPermissionInfoBinding>inflateInternal(inflater, R.layout.module_setting_activity_permission_info, null, false, component);
  }

  public static ModuleSettingActivityPermissionInfoBinding bind(@NonNull View view) {
    // Delegates with the default component. The view must already be the root of this inflated
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleSettingActivityPermissionInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view is the root of a
    // module_setting_activity_permission_info layout, because the binding type is chosen by that
    // layout id.
    return (ModuleSettingActivityPermissionInfoBinding)bind(component, view, R.layout.module_setting_activity_permission_info);
  }
}

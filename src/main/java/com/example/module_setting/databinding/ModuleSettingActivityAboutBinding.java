/*
 * Exposes the about-page layout's aboutName, aboutVersion, beiAnBt, title and toolbar views as
 * final, non-null fields, plus a bindable slot holding a ModuleSettingViewModel. Subclasses
 * implement setData, and getData returns whatever was last stored, or null before any set.
 * Instances come from the static inflate and bind overloads, which all resolve to the
 * module_setting_activity_about layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants.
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

public abstract class ModuleSettingActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutName;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final TextView beiAnBt;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final Toolbar returnTb;

  @Bindable
  protected ModuleSettingViewModel mData;

  protected ModuleSettingActivityAboutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aboutName, TextView aboutVersion, TextView beiAnBt,
      TextView customsTbTitle, Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutName = aboutName;
    this.aboutVersion = aboutVersion;
    this.beiAnBt = beiAnBt;
    this.customsTbTitle = customsTbTitle;
    this.returnTb = returnTb;
  }

  /**
   * The concrete subclass decides whether setting the view model triggers a rebind.
   */
  public abstract void setData(@Nullable ModuleSettingViewModel data);

  @Nullable
  public ModuleSettingViewModel getData() {
    return mData;
  }

  @NonNull
  public static ModuleSettingActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleSettingActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to module_setting_activity_about; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ModuleSettingActivityAboutBinding>inflateInternal(inflater, R.layout.module_setting_activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleSettingActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleSettingActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleSettingActivityAboutBinding>inflateInternal(inflater, R.layout.module_setting_activity_about, null, false, component);
  }

  public static ModuleSettingActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleSettingActivityAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout.
    return (ModuleSettingActivityAboutBinding)bind(component, view, R.layout.module_setting_activity_about);
  }
}

/*
 * Holds typed, non-null references to the activity_module_setting_report layout's title TextView,
 * report TextView and Toolbar, each set once in the constructor. The static inflate and bind
 * overloads create an instance either by inflating that layout or by wrapping an already inflated
 * view. The overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), so every path ends in inflateInternal or bind with the
 * same layout id. There is no data getter or setter on this binding.
 */
package com.example.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_setting.R;

public abstract class ActivityModuleSettingReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final TextView reportTv;

  @NonNull
  public final Toolbar returnTb;

  protected ActivityModuleSettingReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView customsTbTitle, TextView reportTv, Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customsTbTitle = customsTbTitle;
    this.reportTv = reportTv;
    this.returnTb = returnTb;
  }

  @NonNull
  public static ActivityModuleSettingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModuleSettingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModuleSettingReportBinding>inflateInternal(inflater, R.layout.activity_module_setting_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModuleSettingReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModuleSettingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return ViewDataBinding.<ActivityModuleSettingReportBinding>inflateInternal(inflater, R.layout.activity_module_setting_report, null, false, component);
  }

  public static ActivityModuleSettingReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModuleSettingReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_module_setting_report.
    return (ActivityModuleSettingReportBinding)bind(component, view, R.layout.activity_module_setting_report);
  }
}

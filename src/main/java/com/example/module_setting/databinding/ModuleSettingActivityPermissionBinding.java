/*
 * Gives typed access to the module_setting_activity_permission layout: a title TextView, a
 * RecyclerView (premRv) and a Toolbar. It also carries one layout variable, data, typed
 * ModuleSettingViewModel. Its static factories either inflate the layout or bind an already
 * inflated root, and all of them pass the same layout id to ViewDataBinding. setData is abstract,
 * and a concrete subclass stores the model in the protected field that getData reads.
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
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_setting.R;
import com.example.module_setting.viewModel.ModuleSettingViewModel;

public abstract class ModuleSettingActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final RecyclerView premRv;

  @NonNull
  public final Toolbar returnTb;

  @Bindable
  protected ModuleSettingViewModel mData;

  /**
   * The title, then the list, then the toolbar. A subclass must supply its mapped views in this
   * order or fields would hold the wrong views.
   */
  protected ModuleSettingActivityPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView customsTbTitle, RecyclerView premRv, Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customsTbTitle = customsTbTitle;
    this.premRv = premRv;
    this.returnTb = returnTb;
  }

  /**
   * Stores the ModuleSettingViewModel used by this layout. A null argument is accepted.
   */
  public abstract void setData(@Nullable ModuleSettingViewModel data);

  @Nullable
  public ModuleSettingViewModel getData() {
    return mData;
  }

  @NonNull
  public static ModuleSettingActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleSettingActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. Otherwise
    // root only shapes its layout params.
    return ViewDataBinding.<ModuleSettingActivityPermissionBinding>inflateInternal(inflater, R.layout.module_setting_activity_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleSettingActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleSettingActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and the caller attaches the root
    // itself.
    return ViewDataBinding.<ModuleSettingActivityPermissionBinding>inflateInternal(inflater, R.layout.module_setting_activity_permission, null, false, component);
  }

  public static ModuleSettingActivityPermissionBinding bind(@NonNull View view) {
    // Delegates to the component-taking overload with the default component. The view must be the
    // root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleSettingActivityPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view that is the root of an inflated
    // module_setting_activity_permission layout.
    return (ModuleSettingActivityPermissionBinding)bind(component, view, R.layout.module_setting_activity_permission);
  }
}

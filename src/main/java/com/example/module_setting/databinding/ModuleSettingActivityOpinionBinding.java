/*
 * Gives typed access to the module_setting_activity_opinion layout: a title TextView, an EditText,
 * a second TextView (opinionTj) and a Toolbar. It also carries one layout variable, data, typed
 * ModuleSettingViewModel. Its static factories inflate the layout or bind an existing root view
 * through ViewDataBinding. A concrete subclass implements setData by writing the protected field
 * that getData returns.
 */
package com.example.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_setting.R;
import com.example.module_setting.viewModel.ModuleSettingViewModel;

public abstract class ModuleSettingActivityOpinionBinding extends ViewDataBinding {
  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final EditText opinionNr;

  @NonNull
  public final TextView opinionTj;

  @NonNull
  public final Toolbar returnTb;

  @Bindable
  protected ModuleSettingViewModel mData;

  /**
   * Parameters arrive as title, EditText, opinionTj, toolbar. A subclass must pass its mapped
   * views in exactly this order, since each field takes the value in its position.
   */
  protected ModuleSettingActivityOpinionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView customsTbTitle, EditText opinionNr, TextView opinionTj,
      Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customsTbTitle = customsTbTitle;
    this.opinionNr = opinionNr;
    this.opinionTj = opinionTj;
    this.returnTb = returnTb;
  }

  /**
   * Stores the ModuleSettingViewModel for this layout. Passing null is allowed.
   */
  public abstract void setData(@Nullable ModuleSettingViewModel data);

  @Nullable
  public ModuleSettingViewModel getData() {
    return mData;
  }

  @NonNull
  public static ModuleSettingActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleSettingActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, the root only gives layout params. With
    // true, the inflated view becomes its child.
    return ViewDataBinding.<ModuleSettingActivityOpinionBinding>inflateInternal(inflater, R.layout.module_setting_activity_opinion, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleSettingActivityOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleSettingActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<ModuleSettingActivityOpinionBinding>inflateInternal(inflater, R.layout.module_setting_activity_opinion, null, false, component);
  }

  public static ModuleSettingActivityOpinionBinding bind(@NonNull View view) {
    // Binds with the default component. The view must already be the inflated root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleSettingActivityOpinionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type, which holds only for
    // the root of module_setting_activity_opinion.
    return (ModuleSettingActivityOpinionBinding)bind(component, view, R.layout.module_setting_activity_opinion);
  }
}

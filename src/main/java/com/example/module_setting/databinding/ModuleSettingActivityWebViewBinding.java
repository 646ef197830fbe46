/*
 * Binds the web-view screen's layout to a ModuleSettingViewModel. It exposes the toolbar, title,
 * WebView and cover view as final public fields and keeps the model in mData. The inflate
 * overloads inflate R.layout.module_setting_activity_web_view through
 * ViewDataBinding.inflateInternal, and bind wraps a root view that has already been inflated. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 * ModuleSettingActivityWebViewBindingImpl provides setData.
 */
package com.example.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_setting.R;
import com.example.module_setting.viewModel.ModuleSettingViewModel;

public abstract class ModuleSettingActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final WebView webViewContent;

  @NonNull
  public final View webViewCover;

  @NonNull
  public final TextView webViewTitle;

  /**
   * The value getData returns; the subclass's setData is its only writer.
   */
  @Bindable
  protected ModuleSettingViewModel mData;

  /**
   * The subclass supplies each view from its bindings array, so the argument order here must match
   * the order of the super call in the subclass.
   */
  protected ModuleSettingActivityWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar returnTb, WebView webViewContent, View webViewCover,
      TextView webViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.returnTb = returnTb;
    this.webViewContent = webViewContent;
    this.webViewCover = webViewCover;
    this.webViewTitle = webViewTitle;
  }

  public abstract void setData(@Nullable ModuleSettingViewModel data);

  @Nullable
  public ModuleSettingViewModel getData() {
    return mData;
  }

  @NonNull
  public static ModuleSettingActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleSettingActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root as well as
    // being returned.
    return ViewDataBinding.<ModuleSettingActivityWebViewBinding>inflateInternal(inflater, R.layout.module_setting_activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleSettingActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleSettingActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the inflated view is not attached anywhere and gets no parent layout
    // parameters.
    return ViewDataBinding.<ModuleSettingActivityWebViewBinding>inflateInternal(inflater, R.layout.module_setting_activity_web_view, null, false, component);
  }

  public static ModuleSettingActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleSettingActivityWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of module_setting_activity_web_view, because that
    // layout id decides which binding is returned.
    return (ModuleSettingActivityWebViewBinding)bind(component, view, R.layout.module_setting_activity_web_view);
  }
}

/*
 * Gives typed access to the activity_launcher layout: a TextView for the app name and a
 * FrameLayout for a splash ad. It also carries one layout variable, data, typed BaseViewModel. Its
 * static factories inflate or bind that layout through ViewDataBinding. setData is abstract and
 * implemented by the concrete subclass, which writes the protected field that getData returns.
 */
package com.example.module_launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_launch.R;

public abstract class ActivityLauncherBinding extends ViewDataBinding {
  @NonNull
  public final TextView launchAppName;

  @NonNull
  public final FrameLayout splashAdContainer;

  @Bindable
  protected BaseViewModel mData;

  /**
   * The name TextView comes before the ad FrameLayout. The concrete subclass must cast its slots
   * in this same order.
   */
  protected ActivityLauncherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView launchAppName, FrameLayout splashAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.launchAppName = launchAppName;
    this.splashAdContainer = splashAdContainer;
  }

  /**
   * Accepts null, which clears the stored model.
   */
  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component registered as the default in DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout params to the inflated view.
    return ViewDataBinding.<ActivityLauncherBinding>inflateInternal(inflater, R.layout.activity_launcher, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must add the returned root itself.
    return ViewDataBinding.<ActivityLauncherBinding>inflateInternal(inflater, R.layout.activity_launcher, null, false, component);
  }

  public static ActivityLauncherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLauncherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of an inflated activity_launcher layout.
    return (ActivityLauncherBinding)bind(component, view, R.layout.activity_launcher);
  }
}

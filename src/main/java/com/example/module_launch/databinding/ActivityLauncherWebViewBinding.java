/*
 * Gives typed access to the activity_launcher_web_view layout: a back ImageView, a WebView and a
 * title TextView. It declares no layout variable. Its static factories inflate the layout or bind
 * an existing root view, and each passes the same layout id to ViewDataBinding. The fields are
 * final and assigned once in the constructor.
 */
package com.example.module_launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.module_launch.R;

public abstract class ActivityLauncherWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView moduleSettingBackBt;

  @NonNull
  public final WebView webViewContent;

  @NonNull
  public final TextView webViewTitle;

  /**
   * Views arrive in the order back button, web view, title. A subclass must cast its mapped slots
   * to match.
   */
  protected ActivityLauncherWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView moduleSettingBackBt, WebView webViewContent, TextView webViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moduleSettingBackBt = moduleSettingBackBt;
    this.webViewContent = webViewContent;
    this.webViewTitle = webViewTitle;
  }

  @NonNull
  public static ActivityLauncherWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null when none is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLauncherWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true receives the inflated view as a child. With false, it
    // only supplies layout params.
    return ViewDataBinding.<ActivityLauncherWebViewBinding>inflateInternal(inflater, R.layout.activity_launcher_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLauncherWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLauncherWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root must be attached by the caller.
    return ViewDataBinding.<ActivityLauncherWebViewBinding>inflateInternal(inflater, R.layout.activity_launcher_web_view, null, false, component);
  }

  public static ActivityLauncherWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLauncherWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_launcher_web_view layout, or the cast does
    // not hold.
    return (ActivityLauncherWebViewBinding)bind(component, view, R.layout.activity_launcher_web_view);
  }
}

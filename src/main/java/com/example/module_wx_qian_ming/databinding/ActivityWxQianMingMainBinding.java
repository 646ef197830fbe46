/*
 * Binds the main screen's layout, which contains a single FragmentContainerView that the screen's
 * fragments live in. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_wx_qian_ming_main. The overloads
 * without a component pass DataBindingUtil's default component. No bindable variable is declared,
 * so the binding only provides the container view.
 */
package com.example.module_wx_qian_ming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.example.module_wx_qian_ming.R;

public abstract class ActivityWxQianMingMainBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView wxQianMingMainFragment;

  protected ActivityWxQianMingMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView wxQianMingMainFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    // The container view, fixed at construction, for hosting fragments on the main screen.
    this.wxQianMingMainFragment = wxQianMingMainFragment;
  }

  @NonNull
  public static ActivityWxQianMingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent in place of an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWxQianMingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params when it is not null; the layout is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityWxQianMingMainBinding>inflateInternal(inflater, R.layout.activity_wx_qian_ming_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWxQianMingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWxQianMingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityWxQianMingMainBinding>inflateInternal(inflater, R.layout.activity_wx_qian_ming_main, null, false, component);
  }

  public static ActivityWxQianMingMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWxQianMingMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout; the cast assumes the binding found for it is of this
    // type.
    return (ActivityWxQianMingMainBinding)bind(component, view, R.layout.activity_wx_qian_ming_main);
  }
}

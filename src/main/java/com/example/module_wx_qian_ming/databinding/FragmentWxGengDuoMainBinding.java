/*
 * Binds the layout R.layout.fragment_wx_geng_duo_main. It exposes no views as fields, only a
 * bindable BaseViewModel that the layout's click handlers act on. The static inflate and bind
 * overloads all end in inflateInternal or bind with this layout id, using DataBindingUtil's
 * default component when none is passed. The concrete subclass implements setData and wires the
 * clicks.
 */
package com.example.module_wx_qian_ming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_wx_qian_ming.R;

public abstract class FragmentWxGengDuoMainBinding extends ViewDataBinding {
  /**
   * Backs getData. It is written only by the subclass's setData and is null until a model is set.
   */
  @Bindable
  protected BaseViewModel mData;

  /**
   * No view fields are passed, because the layout's views are held privately by the subclass.
   */
  protected FragmentWxGengDuoMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * In the concrete subclass this also marks the binding dirty, notifies observers and requests a
   * rebind.
   */
  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentWxGengDuoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWxGengDuoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params when it is not null; the layout is attached only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentWxGengDuoMainBinding>inflateInternal(inflater, R.layout.fragment_wx_geng_duo_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWxGengDuoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWxGengDuoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root.
    return ViewDataBinding.<FragmentWxGengDuoMainBinding>inflateInternal(inflater, R.layout.fragment_wx_geng_duo_main, null, false, component);
  }

  public static FragmentWxGengDuoMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWxGengDuoMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast assumes the binding found for it is of
    // this type.
    return (FragmentWxGengDuoMainBinding)bind(component, view, R.layout.fragment_wx_geng_duo_main);
  }
}

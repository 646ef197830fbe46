/*
 * Binds the list screen's layout: it exposes the banner container, toolbar, title TextView and
 * RecyclerView as final fields, plus one bindable BaseViewModel. Every static entry point ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_wx_qian_ming_list. The overloads
 * without a component pass DataBindingUtil's default component. setData is abstract, so a concrete
 * subclass decides whether a new model triggers a rebind.
 */
package com.example.module_wx_qian_ming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_wx_qian_ming.R;

public abstract class ActivityWxQianMingListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final RecyclerView wxQianMingListRv;

  /**
   * Backs getData. Only the concrete subclass's setData writes it, and it is null until then.
   */
  @Bindable
  protected BaseViewModel mData;

  /**
   * The subclass resolves each view from the inflated hierarchy and passes it in, so these fields
   * are fixed for the binding's lifetime.
   */
  protected ActivityWxQianMingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, TextView customsTbTitle, Toolbar returnTb,
      RecyclerView wxQianMingListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.customsTbTitle = customsTbTitle;
    this.returnTb = returnTb;
    this.wxQianMingListRv = wxQianMingListRv;
  }

  /**
   * Implemented by the concrete subclass, which may also mark the binding dirty and schedule a
   * rebind.
   */
  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityWxQianMingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may be null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWxQianMingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and attaches it only when attachToRoot is true; root still
    // supplies layout params when it is not null.
    return ViewDataBinding.<ActivityWxQianMingListBinding>inflateInternal(inflater, R.layout.activity_wx_qian_ming_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWxQianMingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is never attached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWxQianMingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the caller to add the returned root view to a
    // parent.
    return ViewDataBinding.<ActivityWxQianMingListBinding>inflateInternal(inflater, R.layout.activity_wx_qian_ming_list, null, false, component);
  }

  public static ActivityWxQianMingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWxQianMingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast assumes the binding found for it is of
    // this type.
    return (ActivityWxQianMingListBinding)bind(component, view, R.layout.activity_wx_qian_ming_list);
  }
}

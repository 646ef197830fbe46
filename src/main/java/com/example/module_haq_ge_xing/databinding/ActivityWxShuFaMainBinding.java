/*
 * Gives typed access to the views of the activity_wx_shu_fa_main layout: a banner FrameLayout, a
 * Toolbar and a RecyclerView. Static factories either inflate that layout or attach to a view that
 * is already inflated. Each factory ends in ViewDataBinding.inflateInternal or bind with the same
 * layout id, so callers receive the concrete binding registered for that id. The final fields are
 * set once by the constructor and then point at the same views for the whole life of the binding.
 */
package com.example.module_haq_ge_xing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_haq_ge_xing.R;

public abstract class ActivityWxShuFaMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final RecyclerView wxShuFaRv;

  /**
   * A subclass passes in the views it found in the inflated tree. _localFieldCount is the number
   * of observable fields it tracks, and it goes straight to the base class.
   */
  protected ActivityWxShuFaMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerContainer, Toolbar returnTb, RecyclerView wxShuFaRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.returnTb = returnTb;
    this.wxShuFaRv = wxShuFaRv;
  }

  @NonNull
  public static ActivityWxShuFaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as the default with DataBindingUtil, which is null if none was
    // ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxShuFaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false lends only layout params to the new root view. With
    // attachToRoot true, the view is added to root.
    return ViewDataBinding.<ActivityWxShuFaMainBinding>inflateInternal(inflater, R.layout.activity_wx_shu_fa_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWxShuFaMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxShuFaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<ActivityWxShuFaMainBinding>inflateInternal(inflater, R.layout.activity_wx_shu_fa_main, null, false, component);
  }

  public static ActivityWxShuFaMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWxShuFaMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_wx_shu_fa_main layout, because the cast
    // assumes the binding found for that id is of this type.
    return (ActivityWxShuFaMainBinding)bind(component, view, R.layout.activity_wx_shu_fa_main);
  }
}

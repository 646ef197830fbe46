/*
 * Gives typed access to the fargment_haq_ge_xing_main layout: a banner FrameLayout, two
 * RecyclerViews and a Toolbar. Its static factories inflate the layout or bind to an existing root
 * view, and every path passes the same layout id to ViewDataBinding. No layout variable is
 * declared, so the binding only exposes views. The fields are final and assigned once in the
 * constructor.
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

public abstract class FargmentHaqGeXingMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RecyclerView haqGeXingRv1;

  @NonNull
  public final RecyclerView haqGeXingRv2;

  @NonNull
  public final Toolbar returnTb;

  /**
   * Parameters arrive as banner, first list, second list, toolbar. The concrete subclass must cast
   * its mapped slots to match this order, or a view would land in the wrong field.
   */
  protected FargmentHaqGeXingMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerContainer, RecyclerView haqGeXingRv1,
      RecyclerView haqGeXingRv2, Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.haqGeXingRv1 = haqGeXingRv1;
    this.haqGeXingRv2 = haqGeXingRv2;
    this.returnTb = returnTb;
  }

  @NonNull
  public static FargmentHaqGeXingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, which may be null when the app never
    // registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FargmentHaqGeXingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params. With
    // true, the inflated view is added to it.
    return ViewDataBinding.<FargmentHaqGeXingMainBinding>inflateInternal(inflater, R.layout.fargment_haq_ge_xing_main, root, attachToRoot, component);
  }

  @NonNull
  public static FargmentHaqGeXingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FargmentHaqGeXingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and its layout params come
    // only from the layout itself.
    return ViewDataBinding.<FargmentHaqGeXingMainBinding>inflateInternal(inflater, R.layout.fargment_haq_ge_xing_main, null, false, component);
  }

  public static FargmentHaqGeXingMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FargmentHaqGeXingMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of this same layout. A view from another
    // layout yields a binding of a different type.
    return (FargmentHaqGeXingMainBinding)bind(component, view, R.layout.fargment_haq_ge_xing_main);
  }
}

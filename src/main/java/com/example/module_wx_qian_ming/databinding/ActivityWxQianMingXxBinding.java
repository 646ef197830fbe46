/*
 * Binds the layout R.layout.activity_wx_qian_ming_xx and exposes its ten views as final fields: a
 * toolbar and title, an ImageView, an EditText, several TextViews, a RecyclerView and a banner
 * container. It also holds one bindable BaseViewModel. Callers obtain an instance through inflate
 * or bind, and every overload ends in inflateInternal or bind with this layout id, using
 * DataBindingUtil's default component when none is given. The concrete subclass supplies the views
 * in constructor order and implements setData.
 */
package com.example.module_wx_qian_ming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public abstract class ActivityWxQianMingXxBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final ImageView signImg;

  @NonNull
  public final RecyclerView wxEditRv1;

  @NonNull
  public final TextView wxQmEditBc;

  /**
   * The only editable input on this screen; read its text directly, because no two-way binding is
   * declared here.
   */
  @NonNull
  public final EditText wxQmEditEt;

  @NonNull
  public final TextView wxQmEditLx;

  @NonNull
  public final TextView wxQmEditSc;

  /**
   * Backs getData. It is set only through the subclass's setData and is null before that.
   */
  @Bindable
  protected BaseViewModel mData;

  /**
   * The parameter order must match the subclass's call exactly. Every view here has the same type
   * as at least one other view except the ImageView, EditText, RecyclerView and FrameLayout, so a
   * swap among the TextViews would still compile and would silently misassign views.
   */
  protected ActivityWxQianMingXxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, TextView customsTbTitle, TextView itemTv, Toolbar returnTb,
      ImageView signImg, RecyclerView wxEditRv1, TextView wxQmEditBc, EditText wxQmEditEt,
      TextView wxQmEditLx, TextView wxQmEditSc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.customsTbTitle = customsTbTitle;
    this.itemTv = itemTv;
    this.returnTb = returnTb;
    this.signImg = signImg;
    this.wxEditRv1 = wxEditRv1;
    this.wxQmEditBc = wxQmEditBc;
    this.wxQmEditEt = wxQmEditEt;
    this.wxQmEditLx = wxQmEditLx;
    this.wxQmEditSc = wxQmEditSc;
  }

  /**
   * Implemented by the concrete subclass; there, the shown implementation only stores the value.
   */
  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityWxQianMingXxBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityWxQianMingXxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; a non-null root still provides layout
    // params.
    return ViewDataBinding.<ActivityWxQianMingXxBinding>inflateInternal(inflater, R.layout.activity_wx_qian_ming_xx, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWxQianMingXxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWxQianMingXxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.<ActivityWxQianMingXxBinding>inflateInternal(inflater, R.layout.activity_wx_qian_ming_xx, null, false, component);
  }

  public static ActivityWxQianMingXxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWxQianMingXxBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the cast assumes the binding found for it is of this
    // type.
    return (ActivityWxQianMingXxBinding)bind(component, view, R.layout.activity_wx_qian_ming_xx);
  }
}

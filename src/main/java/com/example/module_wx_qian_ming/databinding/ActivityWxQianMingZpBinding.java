/*
 * Binds the layout R.layout.activity_wx_qian_ming_zp, exposing fourteen views as final fields
 * along with one bindable BaseViewModel. The views include a toolbar and title, two RecyclerViews,
 * an EditText, several TextViews and ImageViews, a RelativeLayout and a banner container. The
 * inflate and bind overloads all end in inflateInternal or bind with this layout id, using the
 * default DataBindingComponent when none is given. The concrete subclass resolves the views and
 * passes them in constructor order, and it implements setData.
 */
package com.example.module_wx_qian_ming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public abstract class ActivityWxQianMingZpBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final RelativeLayout fontInfoRl;

  @NonNull
  public final ImageView haqQmEditImg;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final Toolbar returnTb;

  /**
   * One of two RecyclerViews on this screen; the other is wxEditRv2, so take care not to confuse
   * the fields.
   */
  @NonNull
  public final RecyclerView wxEditRv1;

  @NonNull
  public final RecyclerView wxEditRv2;

  @NonNull
  public final TextView wxQmEditBc;

  /**
   * The single text input on this screen; no binding expression writes to it.
   */
  @NonNull
  public final EditText wxQmEditEt;

  @NonNull
  public final TextView wxQmEditSc;

  @NonNull
  public final TextView wxQmEditXz;

  @NonNull
  public final TextView xiangCeInfoTips;

  /**
   * Backs getData. Only the subclass's setData assigns it, and it is null before that.
   */
  @Bindable
  protected BaseViewModel mData;

  /**
   * The subclass must pass the views in exactly this order. There are seven TextView-typed slots,
   * counting the EditText, plus two ImageViews and two RecyclerViews, so a swapped argument of the
   * same type compiles and misassigns a view.
   */
  protected ActivityWxQianMingZpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, TextView customsTbTitle, RelativeLayout fontInfoRl,
      ImageView haqQmEditImg, ImageView itemImg, TextView itemTv, Toolbar returnTb,
      RecyclerView wxEditRv1, RecyclerView wxEditRv2, TextView wxQmEditBc, EditText wxQmEditEt,
      TextView wxQmEditSc, TextView wxQmEditXz, TextView xiangCeInfoTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.customsTbTitle = customsTbTitle;
    this.fontInfoRl = fontInfoRl;
    this.haqQmEditImg = haqQmEditImg;
    this.itemImg = itemImg;
    this.itemTv = itemTv;
    this.returnTb = returnTb;
    this.wxEditRv1 = wxEditRv1;
    this.wxEditRv2 = wxEditRv2;
    this.wxQmEditBc = wxQmEditBc;
    this.wxQmEditEt = wxQmEditEt;
    this.wxQmEditSc = wxQmEditSc;
    this.wxQmEditXz = wxQmEditXz;
    this.xiangCeInfoTips = xiangCeInfoTips;
  }

  /**
   * Implemented by the concrete subclass; the shown implementation there only stores the value.
   */
  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityWxQianMingZpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWxQianMingZpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params; the result is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityWxQianMingZpBinding>inflateInternal(inflater, R.layout.activity_wx_qian_ming_zp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWxQianMingZpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the caller to attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWxQianMingZpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachment: the returned root has no parent yet.
    return ViewDataBinding.<ActivityWxQianMingZpBinding>inflateInternal(inflater, R.layout.activity_wx_qian_ming_zp, null, false, component);
  }

  public static ActivityWxQianMingZpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWxQianMingZpBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the layout's root view; the cast assumes the binding found for it is of this type.
    return (ActivityWxQianMingZpBinding)bind(component, view, R.layout.activity_wx_qian_ming_zp);
  }
}

/*
 * Abstract data-binding class for the layout fragment_wx_qian_ming_main. It holds the eight views
 * that have ids as final fields, set once by the constructor, plus the bindable view model mData.
 * Callers get an instance through inflate, which builds the view tree from the layout, or through
 * bind, which wraps a root that is already inflated. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, and the
 * concrete subclass created there fills the fields. setData is abstract so the subclass can mark
 * its dirty state and schedule a rebind.
 */
package com.example.module_wx_qian_ming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_wx_qian_ming.R;

public abstract class FragmentWxQianMingMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView returnTb;

  @NonNull
  public final RecyclerView wxNameRv;

  @NonNull
  public final EditText wxNameTv;

  @NonNull
  public final RecyclerView wxQianMingRv;

  @NonNull
  public final TextView wxSumTv1;

  @NonNull
  public final TextView wxSumTv2;

  @NonNull
  public final TextView wxSumTv3;

  /**
   * Read by getData and by the click callbacks; it is null until a model is set.
   */
  @Bindable
  protected BaseViewModel mData;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the view arguments
   * arrive already cast from the mapped view array.
   */
  protected FragmentWxQianMingMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, TextView returnTb, RecyclerView wxNameRv, EditText wxNameTv,
      RecyclerView wxQianMingRv, TextView wxSumTv1, TextView wxSumTv2, TextView wxSumTv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.returnTb = returnTb;
    this.wxNameRv = wxNameRv;
    this.wxNameTv = wxNameTv;
    this.wxQianMingRv = wxQianMingRv;
    this.wxSumTv1 = wxSumTv1;
    this.wxSumTv2 = wxSumTv2;
    this.wxSumTv3 = wxSumTv3;
  }

  /**
   * Implementations store the model and request a rebind; passing null clears it, after which
   * clicks do nothing.
   */
  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentWxQianMingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWxQianMingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWxQianMingMainBinding>inflateInternal(inflater, R.layout.fragment_wx_qian_ming_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWxQianMingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWxQianMingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWxQianMingMainBinding>inflateInternal(inflater, R.layout.fragment_wx_qian_ming_main, null, false, component);
  }

  public static FragmentWxQianMingMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWxQianMingMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this class's implementation.
    return (FragmentWxQianMingMainBinding)bind(component, view, R.layout.fragment_wx_qian_ming_main);
  }
}

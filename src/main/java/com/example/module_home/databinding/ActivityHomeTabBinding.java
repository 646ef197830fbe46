/*
 * Gives typed access to the activity_home_tab layout: a FrameLayout host and three TextViews named
 * mine, more and qm. It also holds one layout variable, data, typed HomeViewModel. The static
 * factories inflate or bind the layout through ViewDataBinding. setData is left to the concrete
 * subclass, and getData reads the protected field that the subclass writes.
 */
package com.example.module_home.databinding;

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
import com.example.module_home.R;
import com.example.module_home.viewModel.HomeViewModel;

public abstract class ActivityHomeTabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout homeFl;

  @NonNull
  public final TextView homeTabMine;

  @NonNull
  public final TextView homeTabMore;

  @NonNull
  public final TextView homeTabQm;

  @Bindable
  protected HomeViewModel mData;

  /**
   * The TextViews arrive in the order mine, more, qm. The concrete subclass must pull each one
   * from the slot that holds that view, whatever order the slots are in.
   */
  protected ActivityHomeTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout homeFl, TextView homeTabMine, TextView homeTabMore, TextView homeTabQm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeFl = homeFl;
    this.homeTabMine = homeTabMine;
    this.homeTabMore = homeTabMore;
    this.homeTabQm = homeTabQm;
  }

  /**
   * Stores the model for this layout. A null argument is allowed and clears the value.
   */
  public abstract void setData(@Nullable HomeViewModel data);

  @Nullable
  public HomeViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null if none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    // Otherwise root only supplies layout params.
    return ViewDataBinding.<ActivityHomeTabBinding>inflateInternal(inflater, R.layout.activity_home_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityHomeTabBinding>inflateInternal(inflater, R.layout.activity_home_tab, null, false, component);
  }

  public static ActivityHomeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_home_tab layout for the cast to hold.
    return (ActivityHomeTabBinding)bind(component, view, R.layout.activity_home_tab);
  }
}

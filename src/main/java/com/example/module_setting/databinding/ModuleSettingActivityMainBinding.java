/*
 * Gives typed, non-null access to the settings main layout's toolbar and title and its
 * settingAbout, settingClearCache, settingOpinion, settingPrivacy and settingService rows. It also
 * holds the settingToMemberCenter image, the settingToUserInfo container and the settingUserName
 * text. The constructor assigns all ten view fields once from its parameters, so a subclass must
 * pass views in exactly that order. A bindable ModuleSettingViewModel slot is read through getData
 * and written only through the subclass's setData. The inflate and bind overloads create instances
 * for module_setting_activity_main, and those without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated variants.
 */
package com.example.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.example.module_setting.R;
import com.example.module_setting.viewModel.ModuleSettingViewModel;

public abstract class ModuleSettingActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final Toolbar returnTb;

  /**
   * The five settings rows are SuperTextView widgets from the com.allen.library package rather
   * than platform views.
   */
  @NonNull
  public final SuperTextView settingAbout;

  @NonNull
  public final SuperTextView settingClearCache;

  @NonNull
  public final SuperTextView settingOpinion;

  @NonNull
  public final SuperTextView settingPrivacy;

  @NonNull
  public final SuperTextView settingService;

  @NonNull
  public final ImageView settingToMemberCenter;

  @NonNull
  public final LinearLayout settingToUserInfo;

  @NonNull
  public final TextView settingUserName;

  /**
   * Null until setData is called; getData returns it as is.
   */
  @Bindable
  protected ModuleSettingViewModel mData;

  protected ModuleSettingActivityMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView customsTbTitle, Toolbar returnTb,
      SuperTextView settingAbout, SuperTextView settingClearCache, SuperTextView settingOpinion,
      SuperTextView settingPrivacy, SuperTextView settingService, ImageView settingToMemberCenter,
      LinearLayout settingToUserInfo, TextView settingUserName) {
    // The subclass supplies the local field count, which tells the base how many observable fields
    // to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.customsTbTitle = customsTbTitle;
    this.returnTb = returnTb;
    this.settingAbout = settingAbout;
    this.settingClearCache = settingClearCache;
    this.settingOpinion = settingOpinion;
    this.settingPrivacy = settingPrivacy;
    this.settingService = settingService;
    this.settingToMemberCenter = settingToMemberCenter;
    this.settingToUserInfo = settingToUserInfo;
    this.settingUserName = settingUserName;
  }

  public abstract void setData(@Nullable ModuleSettingViewModel data);

  @Nullable
  public ModuleSettingViewModel getData() {
    return mData;
  }

  @NonNull
  public static ModuleSettingActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleSettingActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleSettingActivityMainBinding>inflateInternal(inflater, R.layout.module_setting_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleSettingActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleSettingActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root gets no layout params from a container.
    return ViewDataBinding.<ModuleSettingActivityMainBinding>inflateInternal(inflater, R.layout.module_setting_activity_main, null, false, component);
  }

  public static ModuleSettingActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleSettingActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from module_setting_activity_main.
    return (ModuleSettingActivityMainBinding)bind(component, view, R.layout.module_setting_activity_main);
  }
}

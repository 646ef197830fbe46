/*
 * Maps this module's eight data-binding layouts to their generated binding classes. getDataBinder
 * turns an R.layout id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * the root view's tag against the expected "layout/<name>_0" string and constructs the matching
 * binding. getLayoutId works the other way, from a tag string back to an R.layout id, and
 * convertBrIdToString turns a binding variable id into its name. collectDependencies lists two
 * further mappers, one from the base adapters library and one from lib_base, for layouts and ids
 * this module does not hold.
 */
package com.example.module_setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_setting.databinding.ActivityModuleSettingReportBindingImpl;
import com.example.module_setting.databinding.ModuleSettingActivityAboutBindingImpl;
import com.example.module_setting.databinding.ModuleSettingActivityMainBindingImpl;
import com.example.module_setting.databinding.ModuleSettingActivityOpinionBindingImpl;
import com.example.module_setting.databinding.ModuleSettingActivityPermissionBindingImpl;
import com.example.module_setting.databinding.ModuleSettingActivityPermissionInfoBindingImpl;
import com.example.module_setting.databinding.ModuleSettingActivityPrivacyManageBindingImpl;
import com.example.module_setting.databinding.ModuleSettingActivityWebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * stand for "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYMODULESETTINGREPORT = 1;

  private static final int LAYOUT_MODULESETTINGACTIVITYABOUT = 2;

  private static final int LAYOUT_MODULESETTINGACTIVITYMAIN = 3;

  private static final int LAYOUT_MODULESETTINGACTIVITYOPINION = 4;

  private static final int LAYOUT_MODULESETTINGACTIVITYPERMISSION = 5;

  private static final int LAYOUT_MODULESETTINGACTIVITYPERMISSIONINFO = 6;

  private static final int LAYOUT_MODULESETTINGACTIVITYPRIVACYMANAGE = 7;

  private static final int LAYOUT_MODULESETTINGACTIVITYWEBVIEW = 8;

  /**
   * Sized for the eight layouts; it is filled once in the static block below and only read after
   * that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_module_setting_report, LAYOUT_ACTIVITYMODULESETTINGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_setting_activity_about, LAYOUT_MODULESETTINGACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_setting_activity_main, LAYOUT_MODULESETTINGACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_setting_activity_opinion, LAYOUT_MODULESETTINGACTIVITYOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_setting_activity_permission, LAYOUT_MODULESETTINGACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_setting_activity_permission_info, LAYOUT_MODULESETTINGACTIVITYPERMISSIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_setting_activity_privacy_manage, LAYOUT_MODULESETTINGACTIVITYPRIVACYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_setting_activity_web_view, LAYOUT_MODULESETTINGACTIVITYWEBVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is not a key here, so get returns 0, the test below
    // fails and the method returns null; R.layout.module_setting_activity_about gives 2 and goes
    // to that case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The inflated root must carry a tag naming its layout. Without one the binding cannot be
      // matched, so a null tag throws rather than giving a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMODULESETTINGREPORT: {
          // The tag must equal this string exactly, including the _0 suffix. Any other value
          // throws below instead of falling through to another case or to null.
          if ("layout/activity_module_setting_report_0".equals(tag)) {
            return new ActivityModuleSettingReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_module_setting_report is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULESETTINGACTIVITYABOUT: {
          if ("layout/module_setting_activity_about_0".equals(tag)) {
            return new ModuleSettingActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_setting_activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULESETTINGACTIVITYMAIN: {
          if ("layout/module_setting_activity_main_0".equals(tag)) {
            return new ModuleSettingActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_setting_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULESETTINGACTIVITYOPINION: {
          if ("layout/module_setting_activity_opinion_0".equals(tag)) {
            return new ModuleSettingActivityOpinionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_setting_activity_opinion is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULESETTINGACTIVITYPERMISSION: {
          if ("layout/module_setting_activity_permission_0".equals(tag)) {
            return new ModuleSettingActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_setting_activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULESETTINGACTIVITYPERMISSIONINFO: {
          if ("layout/module_setting_activity_permission_info_0".equals(tag)) {
            return new ModuleSettingActivityPermissionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_setting_activity_permission_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULESETTINGACTIVITYPRIVACYMANAGE: {
          if ("layout/module_setting_activity_privacy_manage_0".equals(tag)) {
            return new ModuleSettingActivityPrivacyManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_setting_activity_privacy_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULESETTINGACTIVITYWEBVIEW: {
          if ("layout/module_setting_activity_web_view_0".equals(tag)) {
            return new ModuleSettingActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_setting_activity_web_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in the lookup, since every listed index either returns or
    // throws inside its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout with a tagged first view ends in the null
      // below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both null and unknown tags give 0, the same value that marks an absent layout elsewhere in
    // the class; e.g. "layout/module_setting_activity_main_0" gives
    // R.layout.module_setting_activity_main.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id that was not put in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built on first use of convertBrIdToString, not when the mapper
   * class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Reverse of the tags tested in getDataBinder. An entry here and a case there must use the same
   * string, or getLayoutId and getDataBinder disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_module_setting_report_0", com.example.module_setting.R.layout.activity_module_setting_report);
      sKeys.put("layout/module_setting_activity_about_0", com.example.module_setting.R.layout.module_setting_activity_about);
      sKeys.put("layout/module_setting_activity_main_0", com.example.module_setting.R.layout.module_setting_activity_main);
      sKeys.put("layout/module_setting_activity_opinion_0", com.example.module_setting.R.layout.module_setting_activity_opinion);
      sKeys.put("layout/module_setting_activity_permission_0", com.example.module_setting.R.layout.module_setting_activity_permission);
      sKeys.put("layout/module_setting_activity_permission_info_0", com.example.module_setting.R.layout.module_setting_activity_permission_info);
      sKeys.put("layout/module_setting_activity_privacy_manage_0", com.example.module_setting.R.layout.module_setting_activity_privacy_manage);
      sKeys.put("layout/module_setting_activity_web_view_0", com.example.module_setting.R.layout.module_setting_activity_web_view);
    }
  }
}

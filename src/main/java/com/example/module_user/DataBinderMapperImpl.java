/*
 * Maps this module's layout resource ids to their generated binding classes for the data binding
 * runtime. A static table turns each public layout id into a small local constant, and the switch
 * uses that constant to pick a binding class. The root view's tag must equal the expected tag
 * string, or the mapper throws. The reverse tables turn tag strings back into layout ids and
 * variable ids back into names. collectDependencies names the mappers of the libraries this
 * module's bindings depend on.
 */
package com.example.module_user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_user.databinding.ModuleUserActivityDestroyBindingImpl;
import com.example.module_user.databinding.ModuleUserActivityInfoBindingImpl;
import com.example.module_user.databinding.ModuleUserActivityLoginBindingImpl;
import com.example.module_user.databinding.ModuleUserActivityMemberCenterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MODULEUSERACTIVITYDESTROY = 1;

  private static final int LAYOUT_MODULEUSERACTIVITYINFO = 2;

  private static final int LAYOUT_MODULEUSERACTIVITYLOGIN = 3;

  private static final int LAYOUT_MODULEUSERACTIVITYMEMBERCENTER = 4;

  /**
   * Local ids start at 1 so that SparseIntArray's default of 0 for a missing key can mean "not
   * this module's layout".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_user_activity_destroy, LAYOUT_MODULEUSERACTIVITYDESTROY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_user_activity_info, LAYOUT_MODULEUSERACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_user_activity_login, LAYOUT_MODULEUSERACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_user_activity_member_center, LAYOUT_MODULEUSERACTIVITYMEMBERCENTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // If the layout id is not among the four registered here, this is 0, and the method returns
    // null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be local, so views from other modules'
      // layouts never reach the tag check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MODULEUSERACTIVITYDESTROY: {
          // The tag must be exactly the "_0" form, for example
          // "layout/module_user_activity_destroy_0". Any other non-null tag throws
          // IllegalArgumentException instead of falling back.
          if ("layout/module_user_activity_destroy_0".equals(tag)) {
            return new ModuleUserActivityDestroyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_user_activity_destroy is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEUSERACTIVITYINFO: {
          if ("layout/module_user_activity_info_0".equals(tag)) {
            return new ModuleUserActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_user_activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEUSERACTIVITYLOGIN: {
          if ("layout/module_user_activity_login_0".equals(tag)) {
            return new ModuleUserActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_user_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEUSERACTIVITYMEMBERCENTER: {
          if ("layout/module_user_activity_member_center_0".equals(tag)) {
            return new ModuleUserActivityMemberCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_user_activity_member_center is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a registered layout whose first view has a tag still falls through
      // to the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The HashMap returns null for an unknown tag, and the next line turns that into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id without an entry in the table below.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added: the base adapters library and lib_base.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.lib_base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds only ids 0 and 1, so lookups of any other id return null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Each entry reverses one tag check in getDataBinder, turning the tag string back into its
     * public layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/module_user_activity_destroy_0", com.example.module_user.R.layout.module_user_activity_destroy);
      sKeys.put("layout/module_user_activity_info_0", com.example.module_user.R.layout.module_user_activity_info);
      sKeys.put("layout/module_user_activity_login_0", com.example.module_user.R.layout.module_user_activity_login);
      sKeys.put("layout/module_user_activity_member_center_0", com.example.module_user.R.layout.module_user_activity_member_center);
    }
  }
}

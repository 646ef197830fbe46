/*
 * Resolves this module's eight data-binding layouts to their generated binding classes for the
 * androidx data binding runtime. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1 to 8. The root view's tag is then checked
 * against the one expected string for that layout, and only then is the matching binding built.
 * The reverse lookups, from tag string to layout id and from binding-variable id to name, use two
 * nested static tables. collectDependencies reports the mappers of the other packages whose
 * bindings this module relies on.
 */
package com.example.module_wx_qian_ming;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_wx_qian_ming.databinding.ActivityWxQianMingEditBindingImpl;
import com.example.module_wx_qian_ming.databinding.ActivityWxQianMingKtBindingImpl;
import com.example.module_wx_qian_ming.databinding.ActivityWxQianMingListBindingImpl;
import com.example.module_wx_qian_ming.databinding.ActivityWxQianMingMainBindingImpl;
import com.example.module_wx_qian_ming.databinding.ActivityWxQianMingXxBindingImpl;
import com.example.module_wx_qian_ming.databinding.ActivityWxQianMingZpBindingImpl;
import com.example.module_wx_qian_ming.databinding.FragmentWxGengDuoMainBindingImpl;
import com.example.module_wx_qian_ming.databinding.FragmentWxQianMingMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 always
   * means the layout is not from this module.
   */
  private static final int LAYOUT_ACTIVITYWXQIANMINGEDIT = 1;

  private static final int LAYOUT_ACTIVITYWXQIANMINGKT = 2;

  private static final int LAYOUT_ACTIVITYWXQIANMINGLIST = 3;

  private static final int LAYOUT_ACTIVITYWXQIANMINGMAIN = 4;

  private static final int LAYOUT_ACTIVITYWXQIANMINGXX = 5;

  private static final int LAYOUT_ACTIVITYWXQIANMINGZP = 6;

  private static final int LAYOUT_FRAGMENTWXGENGDUOMAIN = 7;

  private static final int LAYOUT_FRAGMENTWXQIANMINGMAIN = 8;

  /**
   * Keyed by R.layout id; the capacity of 8 matches the eight entries put in the static block
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_qian_ming_edit, LAYOUT_ACTIVITYWXQIANMINGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_qian_ming_kt, LAYOUT_ACTIVITYWXQIANMINGKT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_qian_ming_list, LAYOUT_ACTIVITYWXQIANMINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_qian_ming_main, LAYOUT_ACTIVITYWXQIANMINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_qian_ming_xx, LAYOUT_ACTIVITYWXQIANMINGXX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_qian_ming_zp, LAYOUT_ACTIVITYWXQIANMINGZP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wx_geng_duo_main, LAYOUT_FRAGMENTWXGENGDUOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wx_qian_ming_main, LAYOUT_FRAGMENTWXQIANMINGMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module the lookup yields 0, the if is skipped and null is
    // returned, meaning this mapper does not handle that layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tagged root is required for any known layout; an untagged view throws a RuntimeException
      // rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWXQIANMINGEDIT: {
          // The tag must equal this exact string, which is the same key InnerLayoutIdLookup stores
          // for this layout; any other tag throws IllegalArgumentException showing the received
          // value, and every case below follows the same pattern.
          if("layout/activity_wx_qian_ming_edit_0".equals(tag)) {
            return new ActivityWxQianMingEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_qian_ming_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXQIANMINGKT: {
          if("layout/activity_wx_qian_ming_kt_0".equals(tag)) {
            return new ActivityWxQianMingKtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_qian_ming_kt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXQIANMINGLIST: {
          if("layout/activity_wx_qian_ming_list_0".equals(tag)) {
            return new ActivityWxQianMingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_qian_ming_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXQIANMINGMAIN: {
          if("layout/activity_wx_qian_ming_main_0".equals(tag)) {
            return new ActivityWxQianMingMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_qian_ming_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXQIANMINGXX: {
          if("layout/activity_wx_qian_ming_xx_0".equals(tag)) {
            return new ActivityWxQianMingXxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_qian_ming_xx is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXQIANMINGZP: {
          if("layout/activity_wx_qian_ming_zp_0".equals(tag)) {
            return new ActivityWxQianMingZpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_qian_ming_zp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWXGENGDUOMAIN: {
          if("layout/fragment_wx_geng_duo_main_0".equals(tag)) {
            return new FragmentWxGengDuoMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wx_geng_duo_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWXQIANMINGMAIN: {
          if("layout/fragment_wx_qian_ming_main_0".equals(tag)) {
            return new FragmentWxQianMingMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wx_qian_ming_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is the multi-root variant; a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag still throws for a known layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels exist, so even a known layout with a tagged first view falls through to
      // null here; this module's layouts are bound only through the single-view method.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0, the same not-found value used for layout ids
    // above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id outside 0 to 2, which are the same values declared in
    // BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added, each from another package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.lib_base.DataBinderMapperImpl());
    result.add(new com.wkq.base.DataBinderMapperImpl());
    result.add(new com.wu.media.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized by the JVM on first access, so these tables are built
   * only when a BR id or tag lookup actually happens.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "onClick");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag check in getDataBinder: each tag string maps back to its R.layout id, and
     * the capacity of 8 matches the entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_wx_qian_ming_edit_0", com.example.module_wx_qian_ming.R.layout.activity_wx_qian_ming_edit);
      sKeys.put("layout/activity_wx_qian_ming_kt_0", com.example.module_wx_qian_ming.R.layout.activity_wx_qian_ming_kt);
      sKeys.put("layout/activity_wx_qian_ming_list_0", com.example.module_wx_qian_ming.R.layout.activity_wx_qian_ming_list);
      sKeys.put("layout/activity_wx_qian_ming_main_0", com.example.module_wx_qian_ming.R.layout.activity_wx_qian_ming_main);
      sKeys.put("layout/activity_wx_qian_ming_xx_0", com.example.module_wx_qian_ming.R.layout.activity_wx_qian_ming_xx);
      sKeys.put("layout/activity_wx_qian_ming_zp_0", com.example.module_wx_qian_ming.R.layout.activity_wx_qian_ming_zp);
      sKeys.put("layout/fragment_wx_geng_duo_main_0", com.example.module_wx_qian_ming.R.layout.fragment_wx_geng_duo_main);
      sKeys.put("layout/fragment_wx_qian_ming_main_0", com.example.module_wx_qian_ming.R.layout.fragment_wx_qian_ming_main);
    }
  }
}

/*
 * Maps this module's layout resource ids to binding classes for the data binding runtime. A layout
 * id is first translated to a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's
 * tag must then equal the expected tag string before the matching binding is constructed. Layouts
 * outside this module yield null, and collectDependencies lists two further mappers. getLayoutId
 * and convertBrIdToString work in reverse, from tag strings and variable ids back to resource ids
 * and names.
 */
package com.example.module_haq_ge_xing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_haq_ge_xing.databinding.ActivityWxShuFaMainBindingImpl;
import com.example.module_haq_ge_xing.databinding.FargmentHaqGeXingMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYWXSHUFAMAIN = 1;

  private static final int LAYOUT_FARGMENTHAQGEXINGMAIN = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_shu_fa_main, LAYOUT_ACTIVITYWXSHUFAMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fargment_haq_ge_xing_main, LAYOUT_FARGMENTHAQGEXINGMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, and the local constants start at 1, so the
    // check below separates this module's two layouts from all others.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is rejected with an exception instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWXSHUFAMAIN: {
          // Requires an exact string match; any other tag, such as one from the other layout,
          // throws instead of building the wrong binding.
          if ("layout/activity_wx_shu_fa_main_0".equals(tag)) {
            return new ActivityWxShuFaMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_shu_fa_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FARGMENTHAQGEXINGMAIN: {
          if ("layout/fargment_haq_ge_xing_main_0".equals(tag)) {
            return new FargmentHaqGeXingMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fargment_haq_ge_xing_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Entry point for multi-root layouts; a null or empty array returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No switch follows, so even a known layout with a
      // tagged view ends at null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag maps to 0, the same "not found" value that the layout lookup uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so every other id, including data (1) and onClick (2) from BR,
    // returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The returned mappers handle layouts from the base adapters library and lib_base, which this
    // class does not map itself.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.lib_base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_wx_shu_fa_main_0", com.example.module_haq_ge_xing.R.layout.activity_wx_shu_fa_main);
      sKeys.put("layout/fargment_haq_ge_xing_main_0", com.example.module_haq_ge_xing.R.layout.fargment_haq_ge_xing_main);
    }
  }
}

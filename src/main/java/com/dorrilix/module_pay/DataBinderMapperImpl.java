/*
 * Resolves this module's data-binding layouts to binding classes and back. getDataBinder turns a
 * layout resource ID and its inflated root into a binding, and checks the root's tag to confirm
 * which layout was inflated. getLayoutId maps a tag string back to the layout ID, and
 * convertBrIdToString maps BR IDs to names. Only one layout is registered, and collectDependencies
 * supplies the mappers of the libraries this module uses so that their layouts and IDs are
 * resolved too.
 */
package com.dorrilix.module_pay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_pay.databinding.ModulePayActivityGooglePayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, which
   * getDataBinder reads as a layout outside this module.
   */
  private static final int LAYOUT_MODULEPAYACTIVITYGOOGLEPAY = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_pay_activity_google_pay, LAYOUT_MODULEPAYACTIVITYGOOGLEPAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.module_pay_activity_google_pay yields 1 and proceeds, while any other
    // layout ID yields 0 and falls through to return null, leaving the layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MODULEPAYACTIVITYGOOGLEPAY: {
          // The tag must equal the exact string registered in InnerLayoutIdLookup, and any other
          // tag raises IllegalArgumentException naming the value received.
          if ("layout/module_pay_activity_google_pay_0".equals(tag)) {
            return new ModulePayActivityGooglePayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_pay_activity_google_pay is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null. For a registered layout the first root must still carry a
    // tag, but no binding is built from multiple roots here, so the result is null either way.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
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
    // The null check comes before unboxing, so an unknown tag returns the not-found value 0
    // instead of throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only IDs 0 and 1 are registered, and SparseArray.get returns null for any other ID.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorrilix.framework.DataBinderMapperImpl());
    result.add(new com.dorrilix.network.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/module_pay_activity_google_pay_0", R.layout.module_pay_activity_google_pay);
    }
  }
}

/*
 * Connects this package's two data-bound layouts to their binding classes. A single-view call maps
 * the layout resource id to a local id, then checks the root view's tag before building the
 * binding. getLayoutId does the reverse, turning a tag string into the resource id. The three
 * binding ids are local to this package, and the two listed dependencies resolve everything else.
 */
package com.theartofdev.edmodo.cropper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.theartofdev.edmodo.cropper.databinding.ModuleCropCustomCropImageBindingImpl;
import com.theartofdev.edmodo.cropper.databinding.ModuleCropImageSizeItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for unknown layouts, and 0 is read
   * as "not ours".
   */
  private static final int LAYOUT_MODULECROPCUSTOMCROPIMAGE = 1;

  private static final int LAYOUT_MODULECROPIMAGESIZEITEM = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_crop_custom_crop_image, LAYOUT_MODULECROPCUSTOMCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_crop_image_size_item, LAYOUT_MODULECROPIMAGESIZEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.module_crop_image_size_item looks up to 2, the tag check passes, and
    // the case for LAYOUT_MODULECROPIMAGESIZEITEM builds ModuleCropImageSizeItemBindingImpl.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MODULECROPCUSTOMCROPIMAGE: {
          // The tag must equal this exact string. Because the layout is known to belong to this
          // mapper, any other tag throws IllegalArgumentException rather than returning null.
          if ("layout/module_crop_custom_crop_image_0".equals(tag)) {
            return new ModuleCropCustomCropImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_crop_custom_crop_image is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULECROPIMAGESIZEITEM: {
          if ("layout/module_crop_image_size_item_0".equals(tag)) {
            return new ModuleCropImageSizeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_crop_image_size_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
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
    // An unknown tag gives 0, meaning no layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 to 2 have names. Any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorrilix.framework.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * These ids apply only within this package. For example, clickHandler is 1 here but 5 in the
     * tattoo package's BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // This is the inverse of the tag check in getDataBinder. The tag
      // "layout/module_crop_custom_crop_image_0" gives the resource id, which
      // INTERNAL_LAYOUT_ID_LOOKUP then maps to local id 1.
      sKeys.put("layout/module_crop_custom_crop_image_0", R.layout.module_crop_custom_crop_image);
      sKeys.put("layout/module_crop_image_size_item_0", R.layout.module_crop_image_size_item);
    }
  }
}

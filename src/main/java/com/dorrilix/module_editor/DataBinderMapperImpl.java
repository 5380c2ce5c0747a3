/*
 * Turns layout resource ids and root tags into the editor module's bindings. A layout id is first
 * narrowed to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, and the root view's tag must
 * then equal the expected string before the matching Impl is built. Two nested lookup classes
 * serve the reverse queries and are loaded only when first used. The layouts and variables of the
 * base adapters and the framework module are left to the two mappers that collectDependencies
 * returns.
 */
package com.dorrilix.module_editor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_editor.databinding.ModuleEditorActivityEditorBindingImpl;
import com.dorrilix.module_editor.databinding.ModuleEditorConvertLineArtItemBindingImpl;
import com.dorrilix.module_editor.databinding.ModuleEditorEditorControlItemBindingImpl;
import com.dorrilix.module_editor.databinding.ModuleEditorMaterialFragmentBindingImpl;
import com.dorrilix.module_editor.databinding.ModuleEditorMaterialIconItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper of the editor module: turns a layout id and its root tag into the layout's
 * binding, tags back into layout ids and variable ids into names, and lists the mappers it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These local numbers drive the switch in getDataBinder. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as a layout that is
   * not its own.
   */
  private static final int LAYOUT_MODULEEDITORACTIVITYEDITOR = 1;
  private static final int LAYOUT_MODULEEDITORCONVERTLINEARTITEM = 2;
  private static final int LAYOUT_MODULEEDITOREDITORCONTROLITEM = 3;
  private static final int LAYOUT_MODULEEDITORMATERIALFRAGMENT = 4;
  private static final int LAYOUT_MODULEEDITORMATERIALICONITEM = 5;

  /**
   * Maps R.layout ids to the local numbers above. The initial capacity of 5 matches the five
   * entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_editor_activity_editor, LAYOUT_MODULEEDITORACTIVITYEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_editor_convert_line_art_item, LAYOUT_MODULEEDITORCONVERTLINEARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_editor_editor_control_item, LAYOUT_MODULEEDITOREDITORCONTROLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_editor_material_fragment, LAYOUT_MODULEEDITORMATERIALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_editor_material_icon_item, LAYOUT_MODULEEDITORMATERIALICONITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: a layout id from another module is absent, so get returns 0, the > 0 test fails and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so it fails here rather than
      // returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_MODULEEDITORACTIVITYEDITOR: {
          // The tag must match exactly. Any other string, even one naming a different layout of
          // this module, ends in the exception below.
          if ("layout/module_editor_activity_editor_0".equals(tag)) {
            return new ModuleEditorActivityEditorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_editor_activity_editor is invalid. Received: " + tag);
        }
        case LAYOUT_MODULEEDITORCONVERTLINEARTITEM: {
          if ("layout/module_editor_convert_line_art_item_0".equals(tag)) {
            return new ModuleEditorConvertLineArtItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_editor_convert_line_art_item is invalid. Received: " + tag);
        }
        case LAYOUT_MODULEEDITOREDITORCONTROLITEM: {
          if ("layout/module_editor_editor_control_item_0".equals(tag)) {
            return new ModuleEditorEditorControlItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_editor_editor_control_item is invalid. Received: " + tag);
        }
        case LAYOUT_MODULEEDITORMATERIALFRAGMENT: {
          if ("layout/module_editor_material_fragment_0".equals(tag)) {
            return new ModuleEditorMaterialFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_editor_material_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_MODULEEDITORMATERIALICONITEM: {
          if ("layout/module_editor_material_icon_item_0".equals(tag)) {
            return new ModuleEditorMaterialIconItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for module_editor_material_icon_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. A known id with a wrong
    // or missing tag throws instead.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // None of these layouts has a merge root, so there is never a view array to bind.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the value for no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id without an entry, as SparseArray.get does.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The layouts and variables of these two mappers are resolved by them, not by this class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorrilix.framework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable names indexed by local id, where 0 is _all, the id that stands for every property.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  /**
   * The keys must stay identical to the tag strings checked in getDataBinder. Otherwise
   * getLayoutId and getDataBinder would disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/module_editor_activity_editor_0", R.layout.module_editor_activity_editor);
      sKeys.put("layout/module_editor_convert_line_art_item_0", R.layout.module_editor_convert_line_art_item);
      sKeys.put("layout/module_editor_editor_control_item_0", R.layout.module_editor_editor_control_item);
      sKeys.put("layout/module_editor_material_fragment_0", R.layout.module_editor_material_fragment);
      sKeys.put("layout/module_editor_material_icon_item_0", R.layout.module_editor_material_icon_item);
    }
  }
}

/*
 * Maps this module's layout resource ids and view tags to their ViewDataBinding classes.
 * getDataBinder first turns the resource id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, then picks the class by the root view's tag string. For the
 * connect-state layout, the tag also separates an sw600dp variant from the default one.
 * getLayoutId goes the other way, from tag to resource id, and convertBrIdToString turns a
 * property id back into its name. collectDependencies returns the mappers of three libraries this
 * module is bound with.
 */
package com.dorrilix.module_device;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_device.databinding.ModuleDeviceConnectStateLayoutBindingImpl;
import com.dorrilix.module_device.databinding.ModuleDeviceConnectStateLayoutBindingSw600dpImpl;
import com.dorrilix.module_device.databinding.ModuleDeviceDeviceHeadItemBindingImpl;
import com.dorrilix.module_device.databinding.ModuleDeviceDeviceItemBindingImpl;
import com.dorrilix.module_device.databinding.ModuleDeviceEmptyItemBindingImpl;
import com.dorrilix.module_device.databinding.ModuleDevicePrinterInfoActivityBindingImpl;
import com.dorrilix.module_device.databinding.ModuleDeviceScanCodeActivityBindingImpl;
import com.dorrilix.module_device.databinding.ModuleDeviceUpgradeDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not this module's layout".
   */
  private static final int LAYOUT_MODULEDEVICECONNECTSTATELAYOUT = 1;

  private static final int LAYOUT_MODULEDEVICEDEVICEHEADITEM = 2;

  private static final int LAYOUT_MODULEDEVICEDEVICEITEM = 3;

  private static final int LAYOUT_MODULEDEVICEEMPTYITEM = 4;

  private static final int LAYOUT_MODULEDEVICEPRINTERINFOACTIVITY = 5;

  private static final int LAYOUT_MODULEDEVICESCANCODEACTIVITY = 6;

  private static final int LAYOUT_MODULEDEVICEUPGRADEDIALOG = 7;

  /**
   * Holds only seven of the module's layouts; any other layout id reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_device_connect_state_layout, LAYOUT_MODULEDEVICECONNECTSTATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_device_device_head_item, LAYOUT_MODULEDEVICEDEVICEHEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_device_device_item, LAYOUT_MODULEDEVICEDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_device_empty_item, LAYOUT_MODULEDEVICEEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_device_printer_info_activity, LAYOUT_MODULEDEVICEPRINTERINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_device_scan_code_activity, LAYOUT_MODULEDEVICESCANCODEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_device_upgrade_dialog, LAYOUT_MODULEDEVICEUPGRADEDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.module_device_device_item gives 3 here, which selects the
    // LAYOUT_MODULEDEVICEDEVICEITEM case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root of a bound layout must carry its tag. A missing tag throws instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MODULEDEVICECONNECTSTATELAYOUT: {
          // Both connect-state tags come from one layout id but build different classes, so the
          // tag alone decides which one is used.
          if("layout-sw600dp/module_device_connect_state_layout_0".equals(tag)) {
            return new ModuleDeviceConnectStateLayoutBindingSw600dpImpl(component, view);
          }
          if("layout/module_device_connect_state_layout_0".equals(tag)) {
            return new ModuleDeviceConnectStateLayoutBindingImpl(component, view);
          }
          // A registered layout with an unexpected tag is an error, not a null result.
          throw new IllegalArgumentException("The tag for module_device_connect_state_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDEVICEDEVICEHEADITEM: {
          if("layout/module_device_device_head_item_0".equals(tag)) {
            return new ModuleDeviceDeviceHeadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_device_device_head_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDEVICEDEVICEITEM: {
          if("layout/module_device_device_item_0".equals(tag)) {
            return new ModuleDeviceDeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_device_device_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDEVICEEMPTYITEM: {
          if("layout/module_device_empty_item_0".equals(tag)) {
            return new ModuleDeviceEmptyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_device_empty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDEVICEPRINTERINFOACTIVITY: {
          if("layout/module_device_printer_info_activity_0".equals(tag)) {
            return new ModuleDevicePrinterInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_device_printer_info_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDEVICESCANCODEACTIVITY: {
          if("layout/module_device_scan_code_activity_0".equals(tag)) {
            return new ModuleDeviceScanCodeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_device_scan_code_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEDEVICEUPGRADEDIALOG: {
          if("layout/module_device_upgrade_dialog_0".equals(tag)) {
            return new ModuleDeviceUpgradeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_device_upgrade_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id that is not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a registered layout, this only checks that the first view has a tag. No binding is
    // built, so every path returns null.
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
    // A null tag returns 0, the same as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Unboxing the Integer directly would throw on a missing tag, so null is mapped to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 through 7 have names here. Any other id gets null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorrilix.framework.DataBinderMapperImpl());
    result.add(new com.dorrilix.network.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, it is initialized only on first use, so the name table is built only when
   * convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "item");
      sKeys.put(3, "permissionUIState");
      sKeys.put(4, "searchUIState");
      sKeys.put(5, "stateView");
      sKeys.put(6, "updateProgress");
      sKeys.put(7, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Eight tags map to seven layouts, because two tags share the connect-state id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      // The sw600dp tag and the default tag both resolve to the same resource id.
      sKeys.put("layout-sw600dp/module_device_connect_state_layout_0", R.layout.module_device_connect_state_layout);
      sKeys.put("layout/module_device_connect_state_layout_0", R.layout.module_device_connect_state_layout);
      sKeys.put("layout/module_device_device_head_item_0", R.layout.module_device_device_head_item);
      sKeys.put("layout/module_device_device_item_0", R.layout.module_device_device_item);
      sKeys.put("layout/module_device_empty_item_0", R.layout.module_device_empty_item);
      sKeys.put("layout/module_device_printer_info_activity_0", R.layout.module_device_printer_info_activity);
      sKeys.put("layout/module_device_scan_code_activity_0", R.layout.module_device_scan_code_activity);
      sKeys.put("layout/module_device_upgrade_dialog_0", R.layout.module_device_upgrade_dialog);
    }
  }
}

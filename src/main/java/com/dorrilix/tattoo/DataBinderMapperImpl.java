/*
 * Resolves layouts and binding ids for this package within androidx data binding. Its layout table
 * is empty, so it never builds a binding itself and getLayoutId returns 0 for every tag.
 * convertBrIdToString turns the ids 0 to 48 defined in BR back into their names.
 * collectDependencies hands back the mappers of the other modules, so their own mappers can
 * resolve their layouts and ids.
 */
package com.dorrilix.tattoo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty table. SparseIntArray.get returns 0 for an absent key, so every layoutId maps to 0 here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A local id of 0 means this mapper does not own the layout. The method then falls through and
    // returns null, so another mapper can answer.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout this mapper owns must carry a tag on its root view. Without one the tag cannot be
      // checked against the expected layout, so the call fails instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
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
    // A null tag is answered with 0, meaning "no layout", without looking it up in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry. Unknown tags give 0, the same "no layout"
    // value as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. Any id outside 0 to 48 therefore gives
    // null rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvetor.module_tattoo_show.DataBinderMapperImpl());
    result.add(new com.dorrilix.framework.DataBinderMapperImpl());
    result.add(new com.dorrilix.module_ai.DataBinderMapperImpl());
    result.add(new com.dorrilix.module_device.DataBinderMapperImpl());
    result.add(new com.dorrilix.module_editor.DataBinderMapperImpl());
    result.add(new com.dorrilix.module_main.DataBinderMapperImpl());
    result.add(new com.dorrilix.module_mine.DataBinderMapperImpl());
    result.add(new com.dorrilix.module_pay.DataBinderMapperImpl());
    result.add(new com.dorrilix.module_user.DataBinderMapperImpl());
    result.add(new com.dorrilix.network.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is filled the first time sKeys is read, not when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    /**
     * Each entry must match the constant of the same number in BR. For example, 47 is "viewModel"
     * and 48 is "viewmodel", kept distinct by case.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(49);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "advert");
      sKeys.put(2, "auditReason");
      sKeys.put(3, "auditStatus");
      sKeys.put(4, "bigImageCutData");
      sKeys.put(5, "clickHandler");
      sKeys.put(6, "commentAvatar");
      sKeys.put(7, "commentContent");
      sKeys.put(8, "commentCount");
      sKeys.put(9, "commentCreateTime");
      sKeys.put(10, "commentNickname");
      sKeys.put(11, "connectState");
      sKeys.put(12, "content");
      sKeys.put(13, "contentLiveData");
      sKeys.put(14, "context");
      sKeys.put(15, "editHints");
      sKeys.put(16, "favoriteCount");
      sKeys.put(17, "fileRecord");
      sKeys.put(18, "isHasFollow");
      sKeys.put(19, "isManager");
      sKeys.put(20, "isShowDelete");
      sKeys.put(21, "isShowFollow");
      sKeys.put(22, "item");
      sKeys.put(23, "likeCount");
      sKeys.put(24, "password");
      sKeys.put(25, "passwordVisible");
      sKeys.put(26, "passwordVisibleCheck");
      sKeys.put(27, "permissionUIState");
      sKeys.put(28, "picLiveData");
      sKeys.put(29, "printer");
      sKeys.put(30, "readCount");
      sKeys.put(31, "rememberPrivacyAndPolicyCheck");
      sKeys.put(32, "rememberPrivacyAndPolicyState");
      sKeys.put(33, "replayAvatar");
      sKeys.put(34, "replayNickname");
      sKeys.put(35, "searchUIState");
      sKeys.put(36, "smsClickCodeState");
      sKeys.put(37, "smsCode");
      sKeys.put(38, "smsStatus");
      sKeys.put(39, "stateView");
      sKeys.put(40, "tattooBean");
      sKeys.put(41, "tattooContent");
      sKeys.put(42, "tattooShow");
      sKeys.put(43, "time");
      sKeys.put(44, "updateProgress");
      sKeys.put(45, "userName");
      sKeys.put(46, "userPic");
      sKeys.put(47, "viewModel");
      sKeys.put(48, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}

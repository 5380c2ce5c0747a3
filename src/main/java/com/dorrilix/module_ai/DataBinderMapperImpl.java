/*
 * Turns inflated views into the module's binding objects and answers the reverse lookups the
 * data-binding runtime asks of a mapper. A layout resource id is first narrowed through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number. The switch in getDataBinder then picks the
 * binding class for that number, and the view's tag must match the expected "layout/<name>_0"
 * string before the binding is built. getLayoutId runs the opposite way, from tag to resource id,
 * and convertBrIdToString maps a variable id to its name. collectDependencies lists mappers from
 * other packages alongside this one.
 */
package com.dorrilix.module_ai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_ai.databinding.ModuleAiActivityTemplateEditBindingImpl;
import com.dorrilix.module_ai.databinding.ModuleAiCreationBindingImpl;
import com.dorrilix.module_ai.databinding.ModuleAiCustomTabBindingImpl;
import com.dorrilix.module_ai.databinding.ModuleAiCutOutBindingImpl;
import com.dorrilix.module_ai.databinding.ModuleAiFilterBindingImpl;
import com.dorrilix.module_ai.databinding.ModuleAiFragmentTattooPreviewBindingImpl;
import com.dorrilix.module_ai.databinding.ModuleAiItemContect1BindingImpl;
import com.dorrilix.module_ai.databinding.ModuleAiItemContect2BindingImpl;
import com.dorrilix.module_ai.databinding.ModuleAiItemContect3BindingImpl;
import com.dorrilix.module_ai.databinding.ModuleAiItemEffectBindingImpl;
import com.dorrilix.module_ai.databinding.ModuleAiItemFilterBindingImpl;
import com.dorrilix.module_ai.databinding.ModuleAiItemPromptWordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * must stay free to mean the layout is not one of this module's.
   */
  private static final int LAYOUT_MODULEAIACTIVITYTEMPLATEEDIT = 1;

  private static final int LAYOUT_MODULEAICREATION = 2;

  private static final int LAYOUT_MODULEAICUSTOMTAB = 3;

  private static final int LAYOUT_MODULEAICUTOUT = 4;

  private static final int LAYOUT_MODULEAIFILTER = 5;

  private static final int LAYOUT_MODULEAIFRAGMENTTATTOOPREVIEW = 6;

  private static final int LAYOUT_MODULEAIITEMCONTECT1 = 7;

  private static final int LAYOUT_MODULEAIITEMCONTECT2 = 8;

  private static final int LAYOUT_MODULEAIITEMCONTECT3 = 9;

  private static final int LAYOUT_MODULEAIITEMEFFECT = 10;

  private static final int LAYOUT_MODULEAIITEMFILTER = 11;

  private static final int LAYOUT_MODULEAIITEMPROMPTWORD = 12;

  /**
   * Sized for the twelve layouts registered below; maps each R.layout resource id to its local
   * number.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ai_activity_template_edit, LAYOUT_MODULEAIACTIVITYTEMPLATEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ai_creation, LAYOUT_MODULEAICREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ai_custom_tab, LAYOUT_MODULEAICUSTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ai_cut_out, LAYOUT_MODULEAICUTOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ai_filter, LAYOUT_MODULEAIFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ai_fragment_tattoo_preview, LAYOUT_MODULEAIFRAGMENTTATTOOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ai_item_contect_1, LAYOUT_MODULEAIITEMCONTECT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ai_item_contect_2, LAYOUT_MODULEAIITEMCONTECT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ai_item_contect_3, LAYOUT_MODULEAIITEMCONTECT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ai_item_effect, LAYOUT_MODULEAIITEMEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ai_item_filter, LAYOUT_MODULEAIITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_ai_item_prompt_word, LAYOUT_MODULEAIITEMPROMPTWORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not registered here the lookup yields 0, the test below fails and the method
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies the layout variant; without one no binding class can be chosen, so a
      // missing tag is treated as an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MODULEAIACTIVITYTEMPLATEEDIT: {
          // Each case accepts exactly one tag string; only the _0 variant is listed for every
          // layout, so a tag for any other variant is rejected.
          if("layout/module_ai_activity_template_edit_0".equals(tag)) {
            return new ModuleAiActivityTemplateEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_ai_activity_template_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEAICREATION: {
          // Example: a view inflated from module_ai_creation maps to local number 2 and lands in
          // this case; only the tag "layout/module_ai_creation_0" builds the binding, and any
          // other tag throws IllegalArgumentException.
          if("layout/module_ai_creation_0".equals(tag)) {
            return new ModuleAiCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_ai_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEAICUSTOMTAB: {
          if("layout/module_ai_custom_tab_0".equals(tag)) {
            return new ModuleAiCustomTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_ai_custom_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEAICUTOUT: {
          if("layout/module_ai_cut_out_0".equals(tag)) {
            return new ModuleAiCutOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_ai_cut_out is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEAIFILTER: {
          if("layout/module_ai_filter_0".equals(tag)) {
            return new ModuleAiFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_ai_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEAIFRAGMENTTATTOOPREVIEW: {
          if("layout/module_ai_fragment_tattoo_preview_0".equals(tag)) {
            return new ModuleAiFragmentTattooPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_ai_fragment_tattoo_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEAIITEMCONTECT1: {
          if("layout/module_ai_item_contect_1_0".equals(tag)) {
            return new ModuleAiItemContect1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_ai_item_contect_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEAIITEMCONTECT2: {
          if("layout/module_ai_item_contect_2_0".equals(tag)) {
            return new ModuleAiItemContect2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_ai_item_contect_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEAIITEMCONTECT3: {
          if("layout/module_ai_item_contect_3_0".equals(tag)) {
            return new ModuleAiItemContect3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_ai_item_contect_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEAIITEMEFFECT: {
          if("layout/module_ai_item_effect_0".equals(tag)) {
            return new ModuleAiItemEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_ai_item_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEAIITEMFILTER: {
          if("layout/module_ai_item_filter_0".equals(tag)) {
            return new ModuleAiItemFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_ai_item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEAIITEMPROMPTWORD: {
          if("layout/module_ai_item_prompt_word_0".equals(tag)) {
            return new ModuleAiItemPromptWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_ai_item_prompt_word is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case inside
    // the switch either returns or throws.
    return null;
  }

  /**
   * Handles layouts bound to several root views. It checks only the first view's tag and then
   * returns null for every layout, so no binding is ever built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before views[0] is read, which would otherwise throw.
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

  /**
   * Reverse of the layout lookup: turns a tag such as "layout/module_ai_filter_0" into the
   * module_ai_filter resource id, returning 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup only; for any id other than 0, 1 or 2, SparseArray.get
   * returns null, which is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call with three mappers: the library's base adapters plus those of
   * the framework and network packages. This mapper keeps no reference to them afterwards.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorrilix.framework.DataBinderMapperImpl());
    result.add(new com.dorrilix.network.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the map is filled by Java class initialization on the first
   * getLayoutId call rather than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings tested in getDataBinder exactly, or a tag could resolve here
     * yet be rejected there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/module_ai_activity_template_edit_0", com.dorrilix.module_ai.R.layout.module_ai_activity_template_edit);
      sKeys.put("layout/module_ai_creation_0", com.dorrilix.module_ai.R.layout.module_ai_creation);
      sKeys.put("layout/module_ai_custom_tab_0", com.dorrilix.module_ai.R.layout.module_ai_custom_tab);
      sKeys.put("layout/module_ai_cut_out_0", com.dorrilix.module_ai.R.layout.module_ai_cut_out);
      sKeys.put("layout/module_ai_filter_0", com.dorrilix.module_ai.R.layout.module_ai_filter);
      sKeys.put("layout/module_ai_fragment_tattoo_preview_0", com.dorrilix.module_ai.R.layout.module_ai_fragment_tattoo_preview);
      sKeys.put("layout/module_ai_item_contect_1_0", com.dorrilix.module_ai.R.layout.module_ai_item_contect_1);
      sKeys.put("layout/module_ai_item_contect_2_0", com.dorrilix.module_ai.R.layout.module_ai_item_contect_2);
      sKeys.put("layout/module_ai_item_contect_3_0", com.dorrilix.module_ai.R.layout.module_ai_item_contect_3);
      sKeys.put("layout/module_ai_item_effect_0", com.dorrilix.module_ai.R.layout.module_ai_item_effect);
      sKeys.put("layout/module_ai_item_filter_0", com.dorrilix.module_ai.R.layout.module_ai_item_filter);
      sKeys.put("layout/module_ai_item_prompt_word_0", com.dorrilix.module_ai.R.layout.module_ai_item_prompt_word);
    }
  }

  /**
   * Only three variable ids are registered, so convertBrIdToString knows names for 0, 1 and 2
   * alone.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Local id 0 maps to "_all", the same reserved name that BR gives id 0.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "item");
    }
  }
}

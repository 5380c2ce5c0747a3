/*
 * Turns this module's layout resource ids and root-view tags into the binding objects that wrap
 * inflated views, and answers reverse lookups. A static SparseIntArray maps each R.layout id to a
 * small local constant from 1 to 35. getDataBinder switches on that constant, then compares the
 * root view's tag string to choose the plain or sw600dp binding class and construct it.
 * getLayoutId goes the other way, from tag string to R.layout id, through a 37-entry HashMap, and
 * convertBrIdToString turns a small integer into a property name. collectDependencies names three
 * other mappers, and every table is filled once in a static initializer and only read by the
 * methods shown.
 */
package com.dorrilix.module_main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.databinding.ModuleMainActivityBigImageCutBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainActivityMainBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainActivitySplashBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainAdapterGridCheckboxBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainAdapterGridCheckboxBindingSw600dpImpl;
import com.dorrilix.module_main.databinding.ModuleMainBigImageCutAdapterBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainDialogItemPaperSizeBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainDialogItemPaperTypeBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainDialogPrivacyPolicyBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainFragmentHomeBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainFragmentMineBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainFragmentQaBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainFragmentTemplateBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainFragmentTemplateContentBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainHomeHeaderBannerBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainHomeTabBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainItemMineBottomFuncBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainItemMyPdfFileBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainLayoutActivityMyFileBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainLayoutDeviceStateBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainLayoutFragmentMyPdfBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainLayoutHomeBannerBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainLayoutHomeBannerIndicatorBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainLayoutHomeChoiceModelBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainLayoutHomeShortcutToolBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainLayoutHomeShortcutToolItemFirstBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainLayoutHomeShortcutToolItemSecondBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainLayoutHomeTattooShowRecommendBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainLayoutHomeTattooTemplateRecommendBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainLayoutHomeTopbannerItemBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainLayoutItemTemplateRecommendBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainLayoutTabItemBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainPrintPreviewActivityBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainPrintPreviewActivityBindingSw600dpImpl;
import com.dorrilix.module_main.databinding.ModuleMainPrintPreviewBigIamgeCutAdapterBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainPrintPreviewCommonAdapterBindingImpl;
import com.dorrilix.module_main.databinding.ModuleMainPrintProgressDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method maps one kind of key: a layout id plus a view to a binding, a tag to a layout
 * id, or a property index to its name. All of them answer null or 0 for keys this module does not
 * hold rather than throwing. The one exception is a known layout whose view tag is missing or does
 * not match, which throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 35 and act only as switch labels in getDataBinder. Each must
   * stay positive and distinct, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats any value of 0 or less as "not this module's layout". Any new layout
   * therefore needs the next free number, here 36.
   */
  private static final int LAYOUT_MODULEMAINACTIVITYBIGIMAGECUT = 1;

  private static final int LAYOUT_MODULEMAINACTIVITYMAIN = 2;

  private static final int LAYOUT_MODULEMAINACTIVITYSPLASH = 3;

  private static final int LAYOUT_MODULEMAINADAPTERGRIDCHECKBOX = 4;

  private static final int LAYOUT_MODULEMAINBIGIMAGECUTADAPTER = 5;

  private static final int LAYOUT_MODULEMAINDIALOGITEMPAPERSIZE = 6;

  private static final int LAYOUT_MODULEMAINDIALOGITEMPAPERTYPE = 7;

  private static final int LAYOUT_MODULEMAINDIALOGPRIVACYPOLICY = 8;

  private static final int LAYOUT_MODULEMAINFRAGMENTHOME = 9;

  private static final int LAYOUT_MODULEMAINFRAGMENTMINE = 10;

  private static final int LAYOUT_MODULEMAINFRAGMENTQA = 11;

  private static final int LAYOUT_MODULEMAINFRAGMENTTEMPLATE = 12;

  private static final int LAYOUT_MODULEMAINFRAGMENTTEMPLATECONTENT = 13;

  private static final int LAYOUT_MODULEMAINHOMEHEADERBANNER = 14;

  private static final int LAYOUT_MODULEMAINHOMETAB = 15;

  private static final int LAYOUT_MODULEMAINITEMMINEBOTTOMFUNC = 16;

  private static final int LAYOUT_MODULEMAINITEMMYPDFFILE = 17;

  private static final int LAYOUT_MODULEMAINLAYOUTACTIVITYMYFILE = 18;

  private static final int LAYOUT_MODULEMAINLAYOUTDEVICESTATE = 19;

  private static final int LAYOUT_MODULEMAINLAYOUTFRAGMENTMYPDF = 20;

  private static final int LAYOUT_MODULEMAINLAYOUTHOMEBANNER = 21;

  private static final int LAYOUT_MODULEMAINLAYOUTHOMEBANNERINDICATOR = 22;

  private static final int LAYOUT_MODULEMAINLAYOUTHOMECHOICEMODEL = 23;

  private static final int LAYOUT_MODULEMAINLAYOUTHOMESHORTCUTTOOL = 24;

  private static final int LAYOUT_MODULEMAINLAYOUTHOMESHORTCUTTOOLITEMFIRST = 25;

  private static final int LAYOUT_MODULEMAINLAYOUTHOMESHORTCUTTOOLITEMSECOND = 26;

  private static final int LAYOUT_MODULEMAINLAYOUTHOMETATTOOSHOWRECOMMEND = 27;

  private static final int LAYOUT_MODULEMAINLAYOUTHOMETATTOOTEMPLATERECOMMEND = 28;

  private static final int LAYOUT_MODULEMAINLAYOUTHOMETOPBANNERITEM = 29;

  private static final int LAYOUT_MODULEMAINLAYOUTITEMTEMPLATERECOMMEND = 30;

  private static final int LAYOUT_MODULEMAINLAYOUTTABITEM = 31;

  private static final int LAYOUT_MODULEMAINPRINTPREVIEWACTIVITY = 32;

  private static final int LAYOUT_MODULEMAINPRINTPREVIEWBIGIAMGECUTADAPTER = 33;

  private static final int LAYOUT_MODULEMAINPRINTPREVIEWCOMMONADAPTER = 34;

  private static final int LAYOUT_MODULEMAINPRINTPROGRESSDIALOG = 35;

  /**
   * The initial capacity of 35 matches the number of local constants. It is only a sizing hint, so
   * the array would still grow if more entries were put in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Each layout resource gets exactly one entry, even when it has an sw600dp variant. Both
    // qualifier folders share a single R.layout id, so the variant is told apart later by the view
    // tag, not by this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_activity_big_image_cut, LAYOUT_MODULEMAINACTIVITYBIGIMAGECUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_activity_main, LAYOUT_MODULEMAINACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_activity_splash, LAYOUT_MODULEMAINACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_adapter_grid_checkbox, LAYOUT_MODULEMAINADAPTERGRIDCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_big_image_cut_adapter, LAYOUT_MODULEMAINBIGIMAGECUTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_dialog_item_paper_size, LAYOUT_MODULEMAINDIALOGITEMPAPERSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_dialog_item_paper_type, LAYOUT_MODULEMAINDIALOGITEMPAPERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_dialog_privacy_policy, LAYOUT_MODULEMAINDIALOGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_fragment_home, LAYOUT_MODULEMAINFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_fragment_mine, LAYOUT_MODULEMAINFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_fragment_qa, LAYOUT_MODULEMAINFRAGMENTQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_fragment_template, LAYOUT_MODULEMAINFRAGMENTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_fragment_template_content, LAYOUT_MODULEMAINFRAGMENTTEMPLATECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_home_header_banner, LAYOUT_MODULEMAINHOMEHEADERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_home_tab, LAYOUT_MODULEMAINHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_item_mine_bottom_func, LAYOUT_MODULEMAINITEMMINEBOTTOMFUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_item_my_pdf_file, LAYOUT_MODULEMAINITEMMYPDFFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_layout_activity_my_file, LAYOUT_MODULEMAINLAYOUTACTIVITYMYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_layout_device_state, LAYOUT_MODULEMAINLAYOUTDEVICESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_layout_fragment_my_pdf, LAYOUT_MODULEMAINLAYOUTFRAGMENTMYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_layout_home_banner, LAYOUT_MODULEMAINLAYOUTHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_layout_home_banner_indicator, LAYOUT_MODULEMAINLAYOUTHOMEBANNERINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_layout_home_choice_model, LAYOUT_MODULEMAINLAYOUTHOMECHOICEMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_layout_home_shortcut_tool, LAYOUT_MODULEMAINLAYOUTHOMESHORTCUTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_layout_home_shortcut_tool_item_first, LAYOUT_MODULEMAINLAYOUTHOMESHORTCUTTOOLITEMFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_layout_home_shortcut_tool_item_second, LAYOUT_MODULEMAINLAYOUTHOMESHORTCUTTOOLITEMSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_layout_home_tattoo_show_recommend, LAYOUT_MODULEMAINLAYOUTHOMETATTOOSHOWRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_layout_home_tattoo_template_recommend, LAYOUT_MODULEMAINLAYOUTHOMETATTOOTEMPLATERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_layout_home_topbanner_item, LAYOUT_MODULEMAINLAYOUTHOMETOPBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_layout_item_template_recommend, LAYOUT_MODULEMAINLAYOUTITEMTEMPLATERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_layout_tab_item, LAYOUT_MODULEMAINLAYOUTTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_print_preview_activity, LAYOUT_MODULEMAINPRINTPREVIEWACTIVITY);
    // The resource and tag names are spelled exactly as the layout files are, so this key must
    // keep that spelling to match R.layout and the view tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_print_preview_big_iamge_cut_adapter, LAYOUT_MODULEMAINPRINTPREVIEWBIGIAMGECUTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_print_preview_common_adapter, LAYOUT_MODULEMAINPRINTPREVIEWCOMMONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_main_print_progress_dialog, LAYOUT_MODULEMAINPRINTPROGRESSDIALOG);
  }

  /**
   * Builds the binding for a single root view. The layout id is turned into a local constant, and
   * null comes back at once if the id is not in this module's table. Otherwise the root view's tag
   * must be present and must equal one of the strings expected for that layout, and the matching
   * BindingImpl is constructed from the component and view. For example, the print-preview layout
   * id gives local id 32, and a tag of "layout-sw600dp/module_main_print_preview_activity_0"
   * produces the Sw600dp binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get falls back to 0 for an absent key, so an id from another module or an
    // unknown id gives 0. That 0 fails the positive check below and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to belong here, so views of foreign
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A recognised layout whose root view has no tag cannot be matched to any binding class.
        // It is reported as a RuntimeException rather than by returning null.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch: every value from 1 to 35 has a case, and each case either
      // returns a binding or throws. So a positive local id never falls through to the trailing
      // return null.
      switch(localizedLayoutId) {
        case  LAYOUT_MODULEMAINACTIVITYBIGIMAGECUT: {
          // The string literal sits on the left of equals, so a non-String tag simply fails the
          // comparison instead of throwing. The trailing "_0" is part of the expected tag and must
          // match exactly.
          if ("layout/module_main_activity_big_image_cut_0".equals(tag)) {
            return new ModuleMainActivityBigImageCutBindingImpl(component, view);
          }
          // A wrong tag for a known layout throws IllegalArgumentException. The message carries
          // the tag actually received, so a mismatched folder or name is visible in the error.
          throw new IllegalArgumentException("The tag for module_main_activity_big_image_cut is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINACTIVITYMAIN: {
          if ("layout/module_main_activity_main_0".equals(tag)) {
            return new ModuleMainActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINACTIVITYSPLASH: {
          if ("layout/module_main_activity_splash_0".equals(tag)) {
            return new ModuleMainActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_activity_splash is invalid. Received: " + tag);
        }
        // This layout has two tag forms under one layout id. The sw600dp tag is tested first and
        // yields the Sw600dp binding class, while "layout/module_main_adapter_grid_checkbox_0"
        // yields the plain one. Any other tag throws, so both strings must stay in step with
        // InnerLayoutIdLookup.
        case  LAYOUT_MODULEMAINADAPTERGRIDCHECKBOX: {
          if ("layout-sw600dp/module_main_adapter_grid_checkbox_0".equals(tag)) {
            return new ModuleMainAdapterGridCheckboxBindingSw600dpImpl(component, view);
          }
          // Reached only when the tag was not the sw600dp form. The two checks are exclusive
          // string comparisons, so their order does not change which class is chosen for a valid
          // tag.
          if ("layout/module_main_adapter_grid_checkbox_0".equals(tag)) {
            return new ModuleMainAdapterGridCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_adapter_grid_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINBIGIMAGECUTADAPTER: {
          if ("layout/module_main_big_image_cut_adapter_0".equals(tag)) {
            return new ModuleMainBigImageCutAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_big_image_cut_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINDIALOGITEMPAPERSIZE: {
          if ("layout/module_main_dialog_item_paper_size_0".equals(tag)) {
            return new ModuleMainDialogItemPaperSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_dialog_item_paper_size is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINDIALOGITEMPAPERTYPE: {
          if ("layout/module_main_dialog_item_paper_type_0".equals(tag)) {
            return new ModuleMainDialogItemPaperTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_dialog_item_paper_type is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINDIALOGPRIVACYPOLICY: {
          if ("layout/module_main_dialog_privacy_policy_0".equals(tag)) {
            return new ModuleMainDialogPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_dialog_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINFRAGMENTHOME: {
          if ("layout/module_main_fragment_home_0".equals(tag)) {
            return new ModuleMainFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINFRAGMENTMINE: {
          if ("layout/module_main_fragment_mine_0".equals(tag)) {
            return new ModuleMainFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINFRAGMENTQA: {
          if ("layout/module_main_fragment_qa_0".equals(tag)) {
            return new ModuleMainFragmentQaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_fragment_qa is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINFRAGMENTTEMPLATE: {
          if ("layout/module_main_fragment_template_0".equals(tag)) {
            return new ModuleMainFragmentTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_fragment_template is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINFRAGMENTTEMPLATECONTENT: {
          if ("layout/module_main_fragment_template_content_0".equals(tag)) {
            return new ModuleMainFragmentTemplateContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_fragment_template_content is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINHOMEHEADERBANNER: {
          if ("layout/module_main_home_header_banner_0".equals(tag)) {
            return new ModuleMainHomeHeaderBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_home_header_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINHOMETAB: {
          if ("layout/module_main_home_tab_0".equals(tag)) {
            return new ModuleMainHomeTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_home_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINITEMMINEBOTTOMFUNC: {
          if ("layout/module_main_item_mine_bottom_func_0".equals(tag)) {
            return new ModuleMainItemMineBottomFuncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_item_mine_bottom_func is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINITEMMYPDFFILE: {
          if ("layout/module_main_item_my_pdf_file_0".equals(tag)) {
            return new ModuleMainItemMyPdfFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_item_my_pdf_file is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINLAYOUTACTIVITYMYFILE: {
          if ("layout/module_main_layout_activity_my_file_0".equals(tag)) {
            return new ModuleMainLayoutActivityMyFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_layout_activity_my_file is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINLAYOUTDEVICESTATE: {
          if ("layout/module_main_layout_device_state_0".equals(tag)) {
            return new ModuleMainLayoutDeviceStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_layout_device_state is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINLAYOUTFRAGMENTMYPDF: {
          if ("layout/module_main_layout_fragment_my_pdf_0".equals(tag)) {
            return new ModuleMainLayoutFragmentMyPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_layout_fragment_my_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINLAYOUTHOMEBANNER: {
          if ("layout/module_main_layout_home_banner_0".equals(tag)) {
            return new ModuleMainLayoutHomeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_layout_home_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINLAYOUTHOMEBANNERINDICATOR: {
          if ("layout/module_main_layout_home_banner_indicator_0".equals(tag)) {
            return new ModuleMainLayoutHomeBannerIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_layout_home_banner_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINLAYOUTHOMECHOICEMODEL: {
          if ("layout/module_main_layout_home_choice_model_0".equals(tag)) {
            return new ModuleMainLayoutHomeChoiceModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_layout_home_choice_model is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINLAYOUTHOMESHORTCUTTOOL: {
          if ("layout/module_main_layout_home_shortcut_tool_0".equals(tag)) {
            return new ModuleMainLayoutHomeShortcutToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_layout_home_shortcut_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINLAYOUTHOMESHORTCUTTOOLITEMFIRST: {
          if ("layout/module_main_layout_home_shortcut_tool_item_first_0".equals(tag)) {
            return new ModuleMainLayoutHomeShortcutToolItemFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_layout_home_shortcut_tool_item_first is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINLAYOUTHOMESHORTCUTTOOLITEMSECOND: {
          if ("layout/module_main_layout_home_shortcut_tool_item_second_0".equals(tag)) {
            return new ModuleMainLayoutHomeShortcutToolItemSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_layout_home_shortcut_tool_item_second is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINLAYOUTHOMETATTOOSHOWRECOMMEND: {
          if ("layout/module_main_layout_home_tattoo_show_recommend_0".equals(tag)) {
            return new ModuleMainLayoutHomeTattooShowRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_layout_home_tattoo_show_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINLAYOUTHOMETATTOOTEMPLATERECOMMEND: {
          if ("layout/module_main_layout_home_tattoo_template_recommend_0".equals(tag)) {
            return new ModuleMainLayoutHomeTattooTemplateRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_layout_home_tattoo_template_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINLAYOUTHOMETOPBANNERITEM: {
          if ("layout/module_main_layout_home_topbanner_item_0".equals(tag)) {
            return new ModuleMainLayoutHomeTopbannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_layout_home_topbanner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINLAYOUTITEMTEMPLATERECOMMEND: {
          if ("layout/module_main_layout_item_template_recommend_0".equals(tag)) {
            return new ModuleMainLayoutItemTemplateRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_layout_item_template_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINLAYOUTTABITEM: {
          if ("layout/module_main_layout_tab_item_0".equals(tag)) {
            return new ModuleMainLayoutTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_layout_tab_item is invalid. Received: " + tag);
        }
        // The print-preview activity has the same two-variant shape as the grid checkbox adapter.
        // A tag under "layout-sw600dp/" builds ModuleMainPrintPreviewActivityBindingSw600dpImpl, a
        // tag under "layout/" builds ModuleMainPrintPreviewActivityBindingImpl, and anything else
        // throws.
        case  LAYOUT_MODULEMAINPRINTPREVIEWACTIVITY: {
          if ("layout-sw600dp/module_main_print_preview_activity_0".equals(tag)) {
            return new ModuleMainPrintPreviewActivityBindingSw600dpImpl(component, view);
          }
          if ("layout/module_main_print_preview_activity_0".equals(tag)) {
            return new ModuleMainPrintPreviewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_print_preview_activity is invalid. Received: " + tag);
        }
        // The tag string and class name here follow the layout file's own spelling. Any rename
        // must change the R.layout entry, this tag literal and the InnerLayoutIdLookup key
        // together.
        case  LAYOUT_MODULEMAINPRINTPREVIEWBIGIAMGECUTADAPTER: {
          if ("layout/module_main_print_preview_big_iamge_cut_adapter_0".equals(tag)) {
            return new ModuleMainPrintPreviewBigIamgeCutAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_print_preview_big_iamge_cut_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINPRINTPREVIEWCOMMONADAPTER: {
          if ("layout/module_main_print_preview_common_adapter_0".equals(tag)) {
            return new ModuleMainPrintPreviewCommonAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_print_preview_common_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMAINPRINTPROGRESSDIALOG: {
          if ("layout/module_main_print_progress_dialog_0".equals(tag)) {
            return new ModuleMainPrintProgressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_main_print_progress_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Only layouts outside INTERNAL_LAYOUT_ID_LOOKUP reach this line, and for them the result is
    // null rather than an exception.
    return null;
  }

  /**
   * Multi-view form of getDataBinder, taking an array of views. A null or empty array returns null
   * before any lookup. For a layout id in this module, it throws RuntimeException when the first
   * view has no tag. In every other case, including a tagged first view, it returns null, so no
   * binding class is ever built through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The emptiness check has to come before views[0] is read. Without it an empty array would
    // raise ArrayIndexOutOfBoundsException and a null array would raise NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout resource id, with 0 meaning "unknown". Both
   * variant tags of a layout give the same id. For example,
   * "layout-sw600dp/module_main_adapter_grid_checkbox_0" and
   * "layout/module_main_adapter_grid_checkbox_0" both return
   * R.layout.module_main_adapter_grid_checkbox, while "layout/other_0" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is consulted, which keeps the null check inside
    // this method instead of relying on HashMap's handling of null keys.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing tag. Checking for null before the Integer is unboxed
    // to int avoids a NullPointerException and turns a miss into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name stored under a small integer index, or null when the index is
   * absent. SparseArray.get gives null for unknown keys and this method passes that straight
   * through. For example, 2 gives "bigImageCutData", 9 gives "viewModel" and 11 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list of three mapper instances on every call, in a fixed order: the androidx
   * base adapters mapper first, then the framework and network mappers. Callers get new objects
   * each time, so nothing is shared through the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three add calls below exactly.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorrilix.framework.DataBinderMapperImpl());
    result.add(new com.dorrilix.network.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the index-to-name table in a nested class. By the JVM's class initialisation rules, its
   * static block runs only on first access to sKeys, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Eleven entries, indices 0 to 10, with no gaps. The capacity matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Index 0 holds "_all", so a lookup of 0 returns a name rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "advert");
      sKeys.put(2, "bigImageCutData");
      sKeys.put(3, "clickHandler");
      sKeys.put(4, "connectState");
      sKeys.put(5, "fileRecord");
      sKeys.put(6, "isManager");
      sKeys.put(7, "item");
      sKeys.put(8, "printer");
      // "viewModel" at 9 and "viewmodel" at 10 differ only in case. They are two separate names
      // with separate indices, and neither should be merged into the other.
      sKeys.put(9, "viewModel");
      sKeys.put(10, "viewmodel");
    }
  }

  /**
   * Holds the tag-to-layout-id table in a nested class, initialised on first access to sKeys from
   * getLayoutId. It has 37 keys: one for each of the 35 layouts, plus a second tag for each of the
   * two layouts that also have an sw600dp variant.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 37 makes HashMap use a table of 64 buckets. With the default 0.75
     * load factor that allows 48 entries before resizing, so all 37 keys fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      sKeys.put("layout/module_main_activity_big_image_cut_0", R.layout.module_main_activity_big_image_cut);
      sKeys.put("layout/module_main_activity_main_0", R.layout.module_main_activity_main);
      sKeys.put("layout/module_main_activity_splash_0", R.layout.module_main_activity_splash);
      // Two keys map to the same value here. The sw600dp tag and the plain tag both resolve to
      // R.layout.module_main_adapter_grid_checkbox, matching the two branches getDataBinder
      // accepts for that layout.
      sKeys.put("layout-sw600dp/module_main_adapter_grid_checkbox_0", R.layout.module_main_adapter_grid_checkbox);
      sKeys.put("layout/module_main_adapter_grid_checkbox_0", R.layout.module_main_adapter_grid_checkbox);
      sKeys.put("layout/module_main_big_image_cut_adapter_0", R.layout.module_main_big_image_cut_adapter);
      sKeys.put("layout/module_main_dialog_item_paper_size_0", R.layout.module_main_dialog_item_paper_size);
      sKeys.put("layout/module_main_dialog_item_paper_type_0", R.layout.module_main_dialog_item_paper_type);
      sKeys.put("layout/module_main_dialog_privacy_policy_0", R.layout.module_main_dialog_privacy_policy);
      sKeys.put("layout/module_main_fragment_home_0", R.layout.module_main_fragment_home);
      sKeys.put("layout/module_main_fragment_mine_0", R.layout.module_main_fragment_mine);
      sKeys.put("layout/module_main_fragment_qa_0", R.layout.module_main_fragment_qa);
      sKeys.put("layout/module_main_fragment_template_0", R.layout.module_main_fragment_template);
      sKeys.put("layout/module_main_fragment_template_content_0", R.layout.module_main_fragment_template_content);
      sKeys.put("layout/module_main_home_header_banner_0", R.layout.module_main_home_header_banner);
      sKeys.put("layout/module_main_home_tab_0", R.layout.module_main_home_tab);
      sKeys.put("layout/module_main_item_mine_bottom_func_0", R.layout.module_main_item_mine_bottom_func);
      sKeys.put("layout/module_main_item_my_pdf_file_0", R.layout.module_main_item_my_pdf_file);
      sKeys.put("layout/module_main_layout_activity_my_file_0", R.layout.module_main_layout_activity_my_file);
      sKeys.put("layout/module_main_layout_device_state_0", R.layout.module_main_layout_device_state);
      sKeys.put("layout/module_main_layout_fragment_my_pdf_0", R.layout.module_main_layout_fragment_my_pdf);
      sKeys.put("layout/module_main_layout_home_banner_0", R.layout.module_main_layout_home_banner);
      sKeys.put("layout/module_main_layout_home_banner_indicator_0", R.layout.module_main_layout_home_banner_indicator);
      sKeys.put("layout/module_main_layout_home_choice_model_0", R.layout.module_main_layout_home_choice_model);
      sKeys.put("layout/module_main_layout_home_shortcut_tool_0", R.layout.module_main_layout_home_shortcut_tool);
      sKeys.put("layout/module_main_layout_home_shortcut_tool_item_first_0", R.layout.module_main_layout_home_shortcut_tool_item_first);
      sKeys.put("layout/module_main_layout_home_shortcut_tool_item_second_0", R.layout.module_main_layout_home_shortcut_tool_item_second);
      sKeys.put("layout/module_main_layout_home_tattoo_show_recommend_0", R.layout.module_main_layout_home_tattoo_show_recommend);
      sKeys.put("layout/module_main_layout_home_tattoo_template_recommend_0", R.layout.module_main_layout_home_tattoo_template_recommend);
      sKeys.put("layout/module_main_layout_home_topbanner_item_0", R.layout.module_main_layout_home_topbanner_item);
      sKeys.put("layout/module_main_layout_item_template_recommend_0", R.layout.module_main_layout_item_template_recommend);
      sKeys.put("layout/module_main_layout_tab_item_0", R.layout.module_main_layout_tab_item);
      // As with the grid checkbox adapter, both print-preview tags resolve to one resource id.
      // Only getDataBinder distinguishes them, by choosing the Sw600dp or plain binding class.
      sKeys.put("layout-sw600dp/module_main_print_preview_activity_0", R.layout.module_main_print_preview_activity);
      sKeys.put("layout/module_main_print_preview_activity_0", R.layout.module_main_print_preview_activity);
      sKeys.put("layout/module_main_print_preview_big_iamge_cut_adapter_0", R.layout.module_main_print_preview_big_iamge_cut_adapter);
      sKeys.put("layout/module_main_print_preview_common_adapter_0", R.layout.module_main_print_preview_common_adapter);
      // Every tag literal in this map must equal, character for character, the string tested in
      // the matching getDataBinder case. A tag that getLayoutId resolves but getDataBinder rejects
      // would throw IllegalArgumentException.
      sKeys.put("layout/module_main_print_progress_dialog_0", R.layout.module_main_print_progress_dialog);
    }
  }
}

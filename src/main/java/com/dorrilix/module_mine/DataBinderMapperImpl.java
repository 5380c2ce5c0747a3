/*
 * Resolves this module's Android data-binding layouts to their binding classes, and back. A layout
 * resource id is first turned into a small local index from 1 to 55 through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that index then checks the root view's tag against the
 * one string accepted for that layout and builds the matching binding. getLayoutId goes the other
 * way, from tag string to resource id via InnerLayoutIdLookup, and convertBrIdToString names the
 * four binding variable ids. All tables are static and filled once, so every instance shares them.
 * collectDependencies lists three further mappers that are resolved alongside this one.
 */
package com.dorrilix.module_mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.databinding.ModuleMineActivityBeansDetailBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineActivityBeansRechargeBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineActivityContractUsBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineActivityFeedbackBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineActivityFeedbackInfoBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineActivityMessageCenterBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineActivityMessageDetailBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineActivityMineBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineActivityMyFavoritesBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineActivityMyProfileBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineActivityPersonalInformationBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineActivityPersonalSignBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineActivityPhotoPreviewBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineActivityPrintHistoryBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineActivityPrintHistoryFilePreviewBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineActivitySearchBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineActivitySearchSocialBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineActivitySettingsBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineActivitySocialListBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineActivityWebBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineDialogAreaBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineDialogContinueBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineDialogMbeanPayBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineDialogPayingBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineDialogPaypalLoadingBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineDialogRechargeSuccessBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineDialogSalePlatformBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineFragmentAiBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineFragmentMyFavoritesBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineFragmentPrintHistoryBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineFragmentSocialListBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemAreaCityBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemAreaCountryBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemAreaProvinceBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemBeansPageBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemBottomFuncBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemContractUsBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemFeedbackInfoUploadVideoOrPicBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemFeedbackUploadVideoOrPicBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemLanguageTextCenterBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemMbeanDetailBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemMbeansBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemMessageDetailsBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemMessageDetailsSystemBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemMyFavoritesMaterialBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemMyFavoritesMaterialImgBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemPayTypeBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemPdfBmpBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemPrintHistoryAiBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemPrintHistoryAiImgBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemPrintHistoryFileBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemSalePlatformBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemSocialListBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemTemplateContentBindingImpl;
import com.dorrilix.module_mine.databinding.ModuleMineItemTextCenterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the AndroidX DataBinderMapper contract. The lookups answer 0 or null when a layout,
 * tag or id is not one of this module's. They throw only when a known layout arrives with a
 * missing or mismatched tag. Adding a layout means changing four places together: a new index
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and a tag entry
 * in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 55 with no gaps, and none is 0. SparseIntArray.get returns 0 for
   * an absent key, and getDataBinder reads 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_MODULEMINEACTIVITYBEANSDETAIL = 1;

  private static final int LAYOUT_MODULEMINEACTIVITYBEANSRECHARGE = 2;

  private static final int LAYOUT_MODULEMINEACTIVITYCONTRACTUS = 3;

  private static final int LAYOUT_MODULEMINEACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_MODULEMINEACTIVITYFEEDBACKINFO = 5;

  private static final int LAYOUT_MODULEMINEACTIVITYMESSAGECENTER = 6;

  private static final int LAYOUT_MODULEMINEACTIVITYMESSAGEDETAIL = 7;

  private static final int LAYOUT_MODULEMINEACTIVITYMINE = 8;

  private static final int LAYOUT_MODULEMINEACTIVITYMYFAVORITES = 9;

  private static final int LAYOUT_MODULEMINEACTIVITYMYPROFILE = 10;

  private static final int LAYOUT_MODULEMINEACTIVITYPERSONALINFORMATION = 11;

  private static final int LAYOUT_MODULEMINEACTIVITYPERSONALSIGN = 12;

  private static final int LAYOUT_MODULEMINEACTIVITYPHOTOPREVIEW = 13;

  /**
   * print_history here and print_history_file_preview next are separate resources with separate
   * indices, 14 and 15. The shared name prefix plays no part in any lookup.
   */
  private static final int LAYOUT_MODULEMINEACTIVITYPRINTHISTORY = 14;

  private static final int LAYOUT_MODULEMINEACTIVITYPRINTHISTORYFILEPREVIEW = 15;

  private static final int LAYOUT_MODULEMINEACTIVITYSEARCH = 16;

  private static final int LAYOUT_MODULEMINEACTIVITYSEARCHSOCIAL = 17;

  private static final int LAYOUT_MODULEMINEACTIVITYSETTINGS = 18;

  private static final int LAYOUT_MODULEMINEACTIVITYSOCIALLIST = 19;

  private static final int LAYOUT_MODULEMINEACTIVITYWEB = 20;

  /**
   * Indices 21 to 27 cover the dialog layouts. The switch cases refer to these constants by name,
   * so the exact numbers only need to stay unique and above 0.
   */
  private static final int LAYOUT_MODULEMINEDIALOGAREA = 21;

  private static final int LAYOUT_MODULEMINEDIALOGCONTINUE = 22;

  private static final int LAYOUT_MODULEMINEDIALOGMBEANPAY = 23;

  private static final int LAYOUT_MODULEMINEDIALOGPAYING = 24;

  private static final int LAYOUT_MODULEMINEDIALOGPAYPALLOADING = 25;

  private static final int LAYOUT_MODULEMINEDIALOGRECHARGESUCCESS = 26;

  private static final int LAYOUT_MODULEMINEDIALOGSALEPLATFORM = 27;

  /**
   * Fragment layouts take 28 to 31. The switch accepts them in exactly the same way as activity
   * and dialog layouts.
   */
  private static final int LAYOUT_MODULEMINEFRAGMENTAI = 28;

  private static final int LAYOUT_MODULEMINEFRAGMENTMYFAVORITES = 29;

  private static final int LAYOUT_MODULEMINEFRAGMENTPRINTHISTORY = 30;

  private static final int LAYOUT_MODULEMINEFRAGMENTSOCIALLIST = 31;

  /**
   * Indices from 32 on cover the list item layouts. Each still gets its own root tag check, like
   * the screens and dialogs.
   */
  private static final int LAYOUT_MODULEMINEITEMAREACITY = 32;

  private static final int LAYOUT_MODULEMINEITEMAREACOUNTRY = 33;

  private static final int LAYOUT_MODULEMINEITEMAREAPROVINCE = 34;

  private static final int LAYOUT_MODULEMINEITEMBEANSPAGE = 35;

  private static final int LAYOUT_MODULEMINEITEMBOTTOMFUNC = 36;

  private static final int LAYOUT_MODULEMINEITEMCONTRACTUS = 37;

  private static final int LAYOUT_MODULEMINEITEMFEEDBACKINFOUPLOADVIDEOORPIC = 38;

  private static final int LAYOUT_MODULEMINEITEMFEEDBACKUPLOADVIDEOORPIC = 39;

  private static final int LAYOUT_MODULEMINEITEMLANGUAGETEXTCENTER = 40;

  private static final int LAYOUT_MODULEMINEITEMMBEANDETAIL = 41;

  private static final int LAYOUT_MODULEMINEITEMMBEANS = 42;

  private static final int LAYOUT_MODULEMINEITEMMESSAGEDETAILS = 43;

  private static final int LAYOUT_MODULEMINEITEMMESSAGEDETAILSSYSTEM = 44;

  private static final int LAYOUT_MODULEMINEITEMMYFAVORITESMATERIAL = 45;

  private static final int LAYOUT_MODULEMINEITEMMYFAVORITESMATERIALIMG = 46;

  private static final int LAYOUT_MODULEMINEITEMPAYTYPE = 47;

  private static final int LAYOUT_MODULEMINEITEMPDFBMP = 48;

  private static final int LAYOUT_MODULEMINEITEMPRINTHISTORYAI = 49;

  private static final int LAYOUT_MODULEMINEITEMPRINTHISTORYAIIMG = 50;

  private static final int LAYOUT_MODULEMINEITEMPRINTHISTORYFILE = 51;

  private static final int LAYOUT_MODULEMINEITEMSALEPLATFORM = 52;

  private static final int LAYOUT_MODULEMINEITEMSOCIALLIST = 53;

  private static final int LAYOUT_MODULEMINEITEMTEMPLATECONTENT = 54;

  /**
   * 55 is the highest index and equals the number of layouts, so the next layout added would take
   * 56. The capacities given to both lookup tables match this count, but they are only sizing
   * hints and the tables still grow past them.
   */
  private static final int LAYOUT_MODULEMINEITEMTEXTCENTER = 55;

  /**
   * Maps a layout resource id, whose value comes from the resource build rather than from this
   * class, to one of the small indices above. This lets the switch in getDataBinder dispatch on
   * compact constants. The capacity of 55 holds all the entries put below without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Each put pairs one layout with its index. A layout missing from this block makes
    // getDataBinder return null for it even if a switch case exists, because the lookup yields 0
    // and the switch is skipped.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_activity_beans_detail, LAYOUT_MODULEMINEACTIVITYBEANSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_activity_beans_recharge, LAYOUT_MODULEMINEACTIVITYBEANSRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_activity_contract_us, LAYOUT_MODULEMINEACTIVITYCONTRACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_activity_feedback, LAYOUT_MODULEMINEACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_activity_feedback_info, LAYOUT_MODULEMINEACTIVITYFEEDBACKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_activity_message_center, LAYOUT_MODULEMINEACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_activity_message_detail, LAYOUT_MODULEMINEACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_activity_mine, LAYOUT_MODULEMINEACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_activity_my_favorites, LAYOUT_MODULEMINEACTIVITYMYFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_activity_my_profile, LAYOUT_MODULEMINEACTIVITYMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_activity_personal_information, LAYOUT_MODULEMINEACTIVITYPERSONALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_activity_personal_sign, LAYOUT_MODULEMINEACTIVITYPERSONALSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_activity_photo_preview, LAYOUT_MODULEMINEACTIVITYPHOTOPREVIEW);
    // The order of puts has no effect on lookups; only the key and value of each pair matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_activity_print_history, LAYOUT_MODULEMINEACTIVITYPRINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_activity_print_history_file_preview, LAYOUT_MODULEMINEACTIVITYPRINTHISTORYFILEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_activity_search, LAYOUT_MODULEMINEACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_activity_search_social, LAYOUT_MODULEMINEACTIVITYSEARCHSOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_activity_settings, LAYOUT_MODULEMINEACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_activity_social_list, LAYOUT_MODULEMINEACTIVITYSOCIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_activity_web, LAYOUT_MODULEMINEACTIVITYWEB);
    // The dialog layouts start here. For example, R.layout.module_mine_dialog_area maps to 21,
    // which selects the case that builds ModuleMineDialogAreaBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_dialog_area, LAYOUT_MODULEMINEDIALOGAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_dialog_continue, LAYOUT_MODULEMINEDIALOGCONTINUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_dialog_mbean_pay, LAYOUT_MODULEMINEDIALOGMBEANPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_dialog_paying, LAYOUT_MODULEMINEDIALOGPAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_dialog_paypal_loading, LAYOUT_MODULEMINEDIALOGPAYPALLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_dialog_recharge_success, LAYOUT_MODULEMINEDIALOGRECHARGESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_dialog_sale_platform, LAYOUT_MODULEMINEDIALOGSALEPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_fragment_ai, LAYOUT_MODULEMINEFRAGMENTAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_fragment_my_favorites, LAYOUT_MODULEMINEFRAGMENTMYFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_fragment_print_history, LAYOUT_MODULEMINEFRAGMENTPRINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_fragment_social_list, LAYOUT_MODULEMINEFRAGMENTSOCIALLIST);
    // Item layouts map to 32 through 55 in the same order as their constants are declared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_area_city, LAYOUT_MODULEMINEITEMAREACITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_area_country, LAYOUT_MODULEMINEITEMAREACOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_area_province, LAYOUT_MODULEMINEITEMAREAPROVINCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_beans_page, LAYOUT_MODULEMINEITEMBEANSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_bottom_func, LAYOUT_MODULEMINEITEMBOTTOMFUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_contract_us, LAYOUT_MODULEMINEITEMCONTRACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_feedback_info_upload_video_or_pic, LAYOUT_MODULEMINEITEMFEEDBACKINFOUPLOADVIDEOORPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_feedback_upload_video_or_pic, LAYOUT_MODULEMINEITEMFEEDBACKUPLOADVIDEOORPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_language_text_center, LAYOUT_MODULEMINEITEMLANGUAGETEXTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_mbean_detail, LAYOUT_MODULEMINEITEMMBEANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_mbeans, LAYOUT_MODULEMINEITEMMBEANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_message_details, LAYOUT_MODULEMINEITEMMESSAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_message_details_system, LAYOUT_MODULEMINEITEMMESSAGEDETAILSSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_my_favorites_material, LAYOUT_MODULEMINEITEMMYFAVORITESMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_my_favorites_material_img, LAYOUT_MODULEMINEITEMMYFAVORITESMATERIALIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_pay_type, LAYOUT_MODULEMINEITEMPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_pdf_bmp, LAYOUT_MODULEMINEITEMPDFBMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_print_history_ai, LAYOUT_MODULEMINEITEMPRINTHISTORYAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_print_history_ai_img, LAYOUT_MODULEMINEITEMPRINTHISTORYAIIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_print_history_file, LAYOUT_MODULEMINEITEMPRINTHISTORYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_sale_platform, LAYOUT_MODULEMINEITEMSALEPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_social_list, LAYOUT_MODULEMINEITEMSOCIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_template_content, LAYOUT_MODULEMINEITEMTEMPLATECONTENT);
    // A second put with the same resource id would replace the earlier index, so each layout must
    // appear exactly once. This final entry maps to 55.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_mine_item_text_center, LAYOUT_MODULEMINEITEMTEXTCENTER);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of this
   * module's layouts. It throws RuntimeException when the view has no tag, and
   * IllegalArgumentException when the tag differs from the expected string. Trace: the settings
   * layout id gives index 18, and the tag "layout/module_mine_activity_settings_0" passes the
   * check. The method then returns a new ModuleMineActivitySettingsBindingImpl built from
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, the SparseIntArray default, and the next test rejects it
    // without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view from a layout outside this module never
      // needs to carry one for this method.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding. The method throws
      // here instead of returning null, so the problem shows up as an error rather than as a
      // missing binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string and throws if it differs, with no
      // fallback to another case. A view inflated from a different layout than the one layoutId
      // names is therefore rejected.
      switch(localizedLayoutId) {
        case  LAYOUT_MODULEMINEACTIVITYBEANSDETAIL: {
          // The literal is on the left of equals, so a tag that is not a String, such as an
          // Integer, fails the comparison and reaches the throw instead of raising
          // ClassCastException.
          if ("layout/module_mine_activity_beans_detail_0".equals(tag)) {
            return new ModuleMineActivityBeansDetailBindingImpl(component, view);
          }
          // Putting the received tag in the message shows which layout the view really came from
          // when it disagrees with layoutId.
          throw new IllegalArgumentException("The tag for module_mine_activity_beans_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEACTIVITYBEANSRECHARGE: {
          if ("layout/module_mine_activity_beans_recharge_0".equals(tag)) {
            return new ModuleMineActivityBeansRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_activity_beans_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEACTIVITYCONTRACTUS: {
          if ("layout/module_mine_activity_contract_us_0".equals(tag)) {
            return new ModuleMineActivityContractUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_activity_contract_us is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEACTIVITYFEEDBACK: {
          if ("layout/module_mine_activity_feedback_0".equals(tag)) {
            return new ModuleMineActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEACTIVITYFEEDBACKINFO: {
          if ("layout/module_mine_activity_feedback_info_0".equals(tag)) {
            return new ModuleMineActivityFeedbackInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_activity_feedback_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEACTIVITYMESSAGECENTER: {
          if ("layout/module_mine_activity_message_center_0".equals(tag)) {
            return new ModuleMineActivityMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEACTIVITYMESSAGEDETAIL: {
          if ("layout/module_mine_activity_message_detail_0".equals(tag)) {
            return new ModuleMineActivityMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEACTIVITYMINE: {
          if ("layout/module_mine_activity_mine_0".equals(tag)) {
            return new ModuleMineActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEACTIVITYMYFAVORITES: {
          if ("layout/module_mine_activity_my_favorites_0".equals(tag)) {
            return new ModuleMineActivityMyFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_activity_my_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEACTIVITYMYPROFILE: {
          if ("layout/module_mine_activity_my_profile_0".equals(tag)) {
            return new ModuleMineActivityMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_activity_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEACTIVITYPERSONALINFORMATION: {
          if ("layout/module_mine_activity_personal_information_0".equals(tag)) {
            return new ModuleMineActivityPersonalInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_activity_personal_information is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEACTIVITYPERSONALSIGN: {
          if ("layout/module_mine_activity_personal_sign_0".equals(tag)) {
            return new ModuleMineActivityPersonalSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_activity_personal_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEACTIVITYPHOTOPREVIEW: {
          if ("layout/module_mine_activity_photo_preview_0".equals(tag)) {
            return new ModuleMineActivityPhotoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_activity_photo_preview is invalid. Received: " + tag);
        }
        // Index 14 accepts only the print history screen's own tag. The file preview screen's tag,
        // though it begins with the same text, fails here because equals compares the whole
        // string.
        case  LAYOUT_MODULEMINEACTIVITYPRINTHISTORY: {
          if ("layout/module_mine_activity_print_history_0".equals(tag)) {
            return new ModuleMineActivityPrintHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_activity_print_history is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEACTIVITYPRINTHISTORYFILEPREVIEW: {
          if ("layout/module_mine_activity_print_history_file_preview_0".equals(tag)) {
            return new ModuleMineActivityPrintHistoryFilePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_activity_print_history_file_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEACTIVITYSEARCH: {
          if ("layout/module_mine_activity_search_0".equals(tag)) {
            return new ModuleMineActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEACTIVITYSEARCHSOCIAL: {
          if ("layout/module_mine_activity_search_social_0".equals(tag)) {
            return new ModuleMineActivitySearchSocialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_activity_search_social is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEACTIVITYSETTINGS: {
          if ("layout/module_mine_activity_settings_0".equals(tag)) {
            return new ModuleMineActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEACTIVITYSOCIALLIST: {
          if ("layout/module_mine_activity_social_list_0".equals(tag)) {
            return new ModuleMineActivitySocialListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_activity_social_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEACTIVITYWEB: {
          if ("layout/module_mine_activity_web_0".equals(tag)) {
            return new ModuleMineActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_activity_web is invalid. Received: " + tag);
        }
        // Only this one exact tag string is accepted for index 21. A tag for the same layout that
        // differed only in its trailing suffix would not match this comparison and would be
        // rejected.
        case  LAYOUT_MODULEMINEDIALOGAREA: {
          if ("layout/module_mine_dialog_area_0".equals(tag)) {
            return new ModuleMineDialogAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_dialog_area is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEDIALOGCONTINUE: {
          if ("layout/module_mine_dialog_continue_0".equals(tag)) {
            return new ModuleMineDialogContinueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_dialog_continue is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEDIALOGMBEANPAY: {
          if ("layout/module_mine_dialog_mbean_pay_0".equals(tag)) {
            return new ModuleMineDialogMbeanPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_dialog_mbean_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEDIALOGPAYING: {
          if ("layout/module_mine_dialog_paying_0".equals(tag)) {
            return new ModuleMineDialogPayingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_dialog_paying is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEDIALOGPAYPALLOADING: {
          if ("layout/module_mine_dialog_paypal_loading_0".equals(tag)) {
            return new ModuleMineDialogPaypalLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_dialog_paypal_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEDIALOGRECHARGESUCCESS: {
          if ("layout/module_mine_dialog_recharge_success_0".equals(tag)) {
            return new ModuleMineDialogRechargeSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_dialog_recharge_success is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEDIALOGSALEPLATFORM: {
          if ("layout/module_mine_dialog_sale_platform_0".equals(tag)) {
            return new ModuleMineDialogSalePlatformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_dialog_sale_platform is invalid. Received: " + tag);
        }
        // The check does not depend on whether the view belongs to an activity, a dialog or a
        // fragment. Only layoutId and the tag decide the result.
        case  LAYOUT_MODULEMINEFRAGMENTAI: {
          if ("layout/module_mine_fragment_ai_0".equals(tag)) {
            return new ModuleMineFragmentAiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_fragment_ai is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEFRAGMENTMYFAVORITES: {
          if ("layout/module_mine_fragment_my_favorites_0".equals(tag)) {
            return new ModuleMineFragmentMyFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_fragment_my_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEFRAGMENTPRINTHISTORY: {
          if ("layout/module_mine_fragment_print_history_0".equals(tag)) {
            return new ModuleMineFragmentPrintHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_fragment_print_history is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEFRAGMENTSOCIALLIST: {
          if ("layout/module_mine_fragment_social_list_0".equals(tag)) {
            return new ModuleMineFragmentSocialListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_fragment_social_list is invalid. Received: " + tag);
        }
        // Suppose INTERNAL_LAYOUT_ID_LOOKUP pointed a resource id at the wrong index. The tag
        // check in that case would still reject the view, because the tag names the layout the
        // view really came from.
        case  LAYOUT_MODULEMINEITEMAREACITY: {
          if ("layout/module_mine_item_area_city_0".equals(tag)) {
            return new ModuleMineItemAreaCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_area_city is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEITEMAREACOUNTRY: {
          if ("layout/module_mine_item_area_country_0".equals(tag)) {
            return new ModuleMineItemAreaCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_area_country is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEITEMAREAPROVINCE: {
          if ("layout/module_mine_item_area_province_0".equals(tag)) {
            return new ModuleMineItemAreaProvinceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_area_province is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEITEMBEANSPAGE: {
          if ("layout/module_mine_item_beans_page_0".equals(tag)) {
            return new ModuleMineItemBeansPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_beans_page is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEITEMBOTTOMFUNC: {
          if ("layout/module_mine_item_bottom_func_0".equals(tag)) {
            return new ModuleMineItemBottomFuncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_bottom_func is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEITEMCONTRACTUS: {
          if ("layout/module_mine_item_contract_us_0".equals(tag)) {
            return new ModuleMineItemContractUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_contract_us is invalid. Received: " + tag);
        }
        // The two feedback upload item layouts differ only by the "info_" segment in their tags,
        // and each case accepts only its own tag.
        case  LAYOUT_MODULEMINEITEMFEEDBACKINFOUPLOADVIDEOORPIC: {
          if ("layout/module_mine_item_feedback_info_upload_video_or_pic_0".equals(tag)) {
            return new ModuleMineItemFeedbackInfoUploadVideoOrPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_feedback_info_upload_video_or_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEITEMFEEDBACKUPLOADVIDEOORPIC: {
          if ("layout/module_mine_item_feedback_upload_video_or_pic_0".equals(tag)) {
            return new ModuleMineItemFeedbackUploadVideoOrPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_feedback_upload_video_or_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEITEMLANGUAGETEXTCENTER: {
          if ("layout/module_mine_item_language_text_center_0".equals(tag)) {
            return new ModuleMineItemLanguageTextCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_language_text_center is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEITEMMBEANDETAIL: {
          if ("layout/module_mine_item_mbean_detail_0".equals(tag)) {
            return new ModuleMineItemMbeanDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_mbean_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEITEMMBEANS: {
          if ("layout/module_mine_item_mbeans_0".equals(tag)) {
            return new ModuleMineItemMbeansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_mbeans is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEITEMMESSAGEDETAILS: {
          if ("layout/module_mine_item_message_details_0".equals(tag)) {
            return new ModuleMineItemMessageDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_message_details is invalid. Received: " + tag);
        }
        // message_details and message_details_system have distinct tags. The earlier case does not
        // accept this one's tag as a prefix match, because equals compares the full string.
        case  LAYOUT_MODULEMINEITEMMESSAGEDETAILSSYSTEM: {
          if ("layout/module_mine_item_message_details_system_0".equals(tag)) {
            return new ModuleMineItemMessageDetailsSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_message_details_system is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEITEMMYFAVORITESMATERIAL: {
          if ("layout/module_mine_item_my_favorites_material_0".equals(tag)) {
            return new ModuleMineItemMyFavoritesMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_my_favorites_material is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEITEMMYFAVORITESMATERIALIMG: {
          if ("layout/module_mine_item_my_favorites_material_img_0".equals(tag)) {
            return new ModuleMineItemMyFavoritesMaterialImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_my_favorites_material_img is invalid. Received: " + tag);
        }
        // Reached with index 47 for R.layout.module_mine_item_pay_type. This is the same id that
        // getLayoutId returns for this case's tag.
        case  LAYOUT_MODULEMINEITEMPAYTYPE: {
          if ("layout/module_mine_item_pay_type_0".equals(tag)) {
            return new ModuleMineItemPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEITEMPDFBMP: {
          if ("layout/module_mine_item_pdf_bmp_0".equals(tag)) {
            return new ModuleMineItemPdfBmpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_pdf_bmp is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEITEMPRINTHISTORYAI: {
          if ("layout/module_mine_item_print_history_ai_0".equals(tag)) {
            return new ModuleMineItemPrintHistoryAiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_print_history_ai is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEITEMPRINTHISTORYAIIMG: {
          if ("layout/module_mine_item_print_history_ai_img_0".equals(tag)) {
            return new ModuleMineItemPrintHistoryAiImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_print_history_ai_img is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEITEMPRINTHISTORYFILE: {
          if ("layout/module_mine_item_print_history_file_0".equals(tag)) {
            return new ModuleMineItemPrintHistoryFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_print_history_file is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEITEMSALEPLATFORM: {
          if ("layout/module_mine_item_sale_platform_0".equals(tag)) {
            return new ModuleMineItemSalePlatformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_sale_platform is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEITEMSOCIALLIST: {
          if ("layout/module_mine_item_social_list_0".equals(tag)) {
            return new ModuleMineItemSocialListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_social_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMINEITEMTEMPLATECONTENT: {
          if ("layout/module_mine_item_template_content_0".equals(tag)) {
            return new ModuleMineItemTemplateContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_template_content is invalid. Received: " + tag);
        }
        // Index 55 is the last case. Like every case, it either returns a binding or throws, so no
        // path out of a matched case reaches the null below.
        case  LAYOUT_MODULEMINEITEMTEXTCENTER: {
          if ("layout/module_mine_item_text_center_0".equals(tag)) {
            return new ModuleMineItemTextCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_item_text_center is invalid. Received: " + tag);
        }
      }
    }
    // Every index from 1 to 55 has a case that returns or throws. This line is therefore reached
    // only when the lookup gave 0, meaning the layoutId belongs to no layout of this module.
    return null;
  }

  /**
   * Variant for a binding spread over several root views, where only views[0] supplies the tag. A
   * null or empty array returns null before any lookup, so reading views[0] can never go out of
   * bounds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view's tag is still required, and a missing tag throws here
    // just as in the single-view method.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. After the tag check for known layouts, every call therefore ends
      // at the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check: maps a root tag string to its layout resource id. It returns 0
   * when the tag is null or not one of this module's 55. For "layout/module_mine_item_pay_type_0"
   * it returns R.layout.module_mine_item_pay_type, which INTERNAL_LAYOUT_ID_LOOKUP then turns into
   * index 47.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same answer given for a tag with no entry.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here loads that class and runs its static block. Its
    // 55 puts therefore happen on the first call, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, because unboxing the result for a missing
    // entry would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable id: 0 gives "_all", 1 "clickHandler", 2 "item" and 3
   * "viewModel". Any other id returns null without throwing, since SparseArray.get yields null for
   * an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call loads InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns three other mappers: the library's base adapters mapper plus two from other modules of
   * the program. Their layouts and variable ids are resolved together with this module's. Each
   * call builds a new list holding new mapper instances, and the capacity of 3 matches the adds
   * below.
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
   * Holds the id-to-name table used by convertBrIdToString. Because it is a nested class, its
   * static block runs on first access rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 4 matches the four entries, and keys 0 to 3 are the only ids
     * convertBrIdToString can resolve.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 gets the name data binding uses for the id that stands for all properties, which
      // keeps it apart from the three real variable names.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "item");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Holds the tag-to-resource-id table read by getLayoutId. It lives in a nested class so its 55
   * entries are built only when a tag is first resolved.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, and the values are
     * the same resource ids keyed in INTERNAL_LAYOUT_ID_LOOKUP. A tag resolved here and passed
     * back as layoutId therefore reaches the case that accepts that same tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // The fully qualified R here is the same class as the unqualified R in the outer static
      // block, since both resolve within this package.
      sKeys.put("layout/module_mine_activity_beans_detail_0", com.dorrilix.module_mine.R.layout.module_mine_activity_beans_detail);
      sKeys.put("layout/module_mine_activity_beans_recharge_0", com.dorrilix.module_mine.R.layout.module_mine_activity_beans_recharge);
      sKeys.put("layout/module_mine_activity_contract_us_0", com.dorrilix.module_mine.R.layout.module_mine_activity_contract_us);
      sKeys.put("layout/module_mine_activity_feedback_0", com.dorrilix.module_mine.R.layout.module_mine_activity_feedback);
      sKeys.put("layout/module_mine_activity_feedback_info_0", com.dorrilix.module_mine.R.layout.module_mine_activity_feedback_info);
      sKeys.put("layout/module_mine_activity_message_center_0", com.dorrilix.module_mine.R.layout.module_mine_activity_message_center);
      sKeys.put("layout/module_mine_activity_message_detail_0", com.dorrilix.module_mine.R.layout.module_mine_activity_message_detail);
      sKeys.put("layout/module_mine_activity_mine_0", com.dorrilix.module_mine.R.layout.module_mine_activity_mine);
      sKeys.put("layout/module_mine_activity_my_favorites_0", com.dorrilix.module_mine.R.layout.module_mine_activity_my_favorites);
      sKeys.put("layout/module_mine_activity_my_profile_0", com.dorrilix.module_mine.R.layout.module_mine_activity_my_profile);
      sKeys.put("layout/module_mine_activity_personal_information_0", com.dorrilix.module_mine.R.layout.module_mine_activity_personal_information);
      sKeys.put("layout/module_mine_activity_personal_sign_0", com.dorrilix.module_mine.R.layout.module_mine_activity_personal_sign);
      sKeys.put("layout/module_mine_activity_photo_preview_0", com.dorrilix.module_mine.R.layout.module_mine_activity_photo_preview);
      sKeys.put("layout/module_mine_activity_print_history_0", com.dorrilix.module_mine.R.layout.module_mine_activity_print_history);
      sKeys.put("layout/module_mine_activity_print_history_file_preview_0", com.dorrilix.module_mine.R.layout.module_mine_activity_print_history_file_preview);
      sKeys.put("layout/module_mine_activity_search_0", com.dorrilix.module_mine.R.layout.module_mine_activity_search);
      sKeys.put("layout/module_mine_activity_search_social_0", com.dorrilix.module_mine.R.layout.module_mine_activity_search_social);
      sKeys.put("layout/module_mine_activity_settings_0", com.dorrilix.module_mine.R.layout.module_mine_activity_settings);
      sKeys.put("layout/module_mine_activity_social_list_0", com.dorrilix.module_mine.R.layout.module_mine_activity_social_list);
      sKeys.put("layout/module_mine_activity_web_0", com.dorrilix.module_mine.R.layout.module_mine_activity_web);
      // Dialog tags follow the same "layout/<name>_0" form. If a tag were spelled differently here
      // than in its switch case, getLayoutId would succeed while getDataBinder threw for the same
      // view.
      sKeys.put("layout/module_mine_dialog_area_0", com.dorrilix.module_mine.R.layout.module_mine_dialog_area);
      sKeys.put("layout/module_mine_dialog_continue_0", com.dorrilix.module_mine.R.layout.module_mine_dialog_continue);
      sKeys.put("layout/module_mine_dialog_mbean_pay_0", com.dorrilix.module_mine.R.layout.module_mine_dialog_mbean_pay);
      sKeys.put("layout/module_mine_dialog_paying_0", com.dorrilix.module_mine.R.layout.module_mine_dialog_paying);
      sKeys.put("layout/module_mine_dialog_paypal_loading_0", com.dorrilix.module_mine.R.layout.module_mine_dialog_paypal_loading);
      sKeys.put("layout/module_mine_dialog_recharge_success_0", com.dorrilix.module_mine.R.layout.module_mine_dialog_recharge_success);
      sKeys.put("layout/module_mine_dialog_sale_platform_0", com.dorrilix.module_mine.R.layout.module_mine_dialog_sale_platform);
      sKeys.put("layout/module_mine_fragment_ai_0", com.dorrilix.module_mine.R.layout.module_mine_fragment_ai);
      sKeys.put("layout/module_mine_fragment_my_favorites_0", com.dorrilix.module_mine.R.layout.module_mine_fragment_my_favorites);
      sKeys.put("layout/module_mine_fragment_print_history_0", com.dorrilix.module_mine.R.layout.module_mine_fragment_print_history);
      sKeys.put("layout/module_mine_fragment_social_list_0", com.dorrilix.module_mine.R.layout.module_mine_fragment_social_list);
      // HashMap replaces the value on a duplicate key, so each tag string must appear only once.
      // Two layouts sharing a tag would leave one of them unreachable through getLayoutId.
      sKeys.put("layout/module_mine_item_area_city_0", com.dorrilix.module_mine.R.layout.module_mine_item_area_city);
      sKeys.put("layout/module_mine_item_area_country_0", com.dorrilix.module_mine.R.layout.module_mine_item_area_country);
      sKeys.put("layout/module_mine_item_area_province_0", com.dorrilix.module_mine.R.layout.module_mine_item_area_province);
      sKeys.put("layout/module_mine_item_beans_page_0", com.dorrilix.module_mine.R.layout.module_mine_item_beans_page);
      sKeys.put("layout/module_mine_item_bottom_func_0", com.dorrilix.module_mine.R.layout.module_mine_item_bottom_func);
      sKeys.put("layout/module_mine_item_contract_us_0", com.dorrilix.module_mine.R.layout.module_mine_item_contract_us);
      sKeys.put("layout/module_mine_item_feedback_info_upload_video_or_pic_0", com.dorrilix.module_mine.R.layout.module_mine_item_feedback_info_upload_video_or_pic);
      sKeys.put("layout/module_mine_item_feedback_upload_video_or_pic_0", com.dorrilix.module_mine.R.layout.module_mine_item_feedback_upload_video_or_pic);
      sKeys.put("layout/module_mine_item_language_text_center_0", com.dorrilix.module_mine.R.layout.module_mine_item_language_text_center);
      sKeys.put("layout/module_mine_item_mbean_detail_0", com.dorrilix.module_mine.R.layout.module_mine_item_mbean_detail);
      sKeys.put("layout/module_mine_item_mbeans_0", com.dorrilix.module_mine.R.layout.module_mine_item_mbeans);
      sKeys.put("layout/module_mine_item_message_details_0", com.dorrilix.module_mine.R.layout.module_mine_item_message_details);
      sKeys.put("layout/module_mine_item_message_details_system_0", com.dorrilix.module_mine.R.layout.module_mine_item_message_details_system);
      sKeys.put("layout/module_mine_item_my_favorites_material_0", com.dorrilix.module_mine.R.layout.module_mine_item_my_favorites_material);
      sKeys.put("layout/module_mine_item_my_favorites_material_img_0", com.dorrilix.module_mine.R.layout.module_mine_item_my_favorites_material_img);
      sKeys.put("layout/module_mine_item_pay_type_0", com.dorrilix.module_mine.R.layout.module_mine_item_pay_type);
      sKeys.put("layout/module_mine_item_pdf_bmp_0", com.dorrilix.module_mine.R.layout.module_mine_item_pdf_bmp);
      sKeys.put("layout/module_mine_item_print_history_ai_0", com.dorrilix.module_mine.R.layout.module_mine_item_print_history_ai);
      sKeys.put("layout/module_mine_item_print_history_ai_img_0", com.dorrilix.module_mine.R.layout.module_mine_item_print_history_ai_img);
      sKeys.put("layout/module_mine_item_print_history_file_0", com.dorrilix.module_mine.R.layout.module_mine_item_print_history_file);
      sKeys.put("layout/module_mine_item_sale_platform_0", com.dorrilix.module_mine.R.layout.module_mine_item_sale_platform);
      sKeys.put("layout/module_mine_item_social_list_0", com.dorrilix.module_mine.R.layout.module_mine_item_social_list);
      sKeys.put("layout/module_mine_item_template_content_0", com.dorrilix.module_mine.R.layout.module_mine_item_template_content);
      // This is the last of the 55 entries and matches index 55 in the outer table. A layout added
      // to the module also needs its tag here, or getLayoutId returns 0 for it.
      sKeys.put("layout/module_mine_item_text_center_0", com.dorrilix.module_mine.R.layout.module_mine_item_text_center);
    }
  }
}

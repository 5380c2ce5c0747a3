/*
 * Resolves this module's data binding layouts for the androidx data binding library, in both
 * directions. getDataBinder turns a layout resource id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one tag string that layout is
 * expected to carry, and builds the matching binding class. getLayoutId does the reverse, from tag
 * string to resource id, through InnerLayoutIdLookup. convertBrIdToString maps a numeric binding
 * property id to its name through InnerBrLookup. collectDependencies names the mappers of other
 * packages so the library can consult them for layouts this one does not own. All three tables are
 * static, filled once in static initializers and only read afterwards.
 */
package com.evvetor.module_tattoo_show;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowDialogInputEdit2BindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowDialogInputEditBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowFragmentLayoutTattooBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowItemTattooBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutActivityTattooSendBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutCommentActionBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutCommentActionCollapseBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutCommentActionExpandAllBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutCommentActionExpandBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutCommentChildBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutCommentParentBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutIsTattooLegalBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutItemMultimediaImageBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutItemMultimeidaBlankBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutItemTattooShowImgBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutMainBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutMoreTattooShowBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutPersonalActivityDetails2BindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutPersonalActivityDetailsBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutPicDetailsBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutPreviousRecommendTattooBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutRecommendTattooShowBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeed010BindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeed01BindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeed02BindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeed03BindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeed04BindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeed05BindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeed06BindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeed07BindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeed08BindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeed09BindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedBottomBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedContentBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutSocialFeedTitleBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutTattooDetailNumsBindingImpl;
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutTattooFindBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers binding requests for the 37 layouts of this module only. Every public method signals
 * "not mine" with null or 0 instead of throwing, so the library can try the other mappers. A known
 * layout whose root view carries a null or wrong tag is treated as an error and throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local indices run from 1 to 37 with no gaps and no zero. SparseIntArray.get returns 0 for
   * an absent key, so 0 has to stay free to mean "not a layout of this module". The check in
   * getDataBinder depends on that, and any new constant must be positive and unique.
   */
  private static final int LAYOUT_MODULETATTOOSHOWDIALOGINPUTEDIT = 1;

  private static final int LAYOUT_MODULETATTOOSHOWDIALOGINPUTEDIT2 = 2;

  private static final int LAYOUT_MODULETATTOOSHOWFRAGMENTLAYOUTTATTOO = 3;

  private static final int LAYOUT_MODULETATTOOSHOWITEMTATTOO = 4;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTACTIVITYTATTOOSEND = 5;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTCOMMENTACTION = 6;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTCOMMENTACTIONCOLLAPSE = 7;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTCOMMENTACTIONEXPAND = 8;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTCOMMENTACTIONEXPANDALL = 9;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTCOMMENTCHILD = 10;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTCOMMENTPARENT = 11;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTISTATTOOLEGAL = 12;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTITEMMULTIMEDIAIMAGE = 13;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTITEMMULTIMEIDABLANK = 14;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTITEMTATTOOSHOWIMG = 15;

  /**
   * Each value is only a switch label; nothing does arithmetic on it. Here the main layout is 16,
   * so R.layout.module_tattoo_show_layout_main resolves to case 16 in getDataBinder.
   */
  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTMAIN = 16;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTMORETATTOOSHOW = 17;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTPERSONALACTIVITYDETAILS = 18;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTPERSONALACTIVITYDETAILS2 = 19;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTPICDETAILS = 20;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTPREVIOUSRECOMMENDTATTOO = 21;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTRECOMMENDTATTOOSHOW = 22;

  /**
   * The numbering follows the string order of the layout names, which is why social_feed_010 (24)
   * sits between social_feed_01 (23) and social_feed_02 (25). Uniqueness is all that matters, so
   * the order can be kept or broken without effect.
   */
  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED01 = 23;

  /**
   * The 010 layout is a separate layout from 01, not a variant of it. Its tag differs in the full
   * string, so the exact equals checks in getDataBinder never confuse the two.
   */
  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED010 = 24;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED02 = 25;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED03 = 26;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED04 = 27;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED05 = 28;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED06 = 29;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED07 = 30;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED08 = 31;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED09 = 32;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEEDBOTTOM = 33;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEEDCONTENT = 34;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEEDTITLE = 35;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTTATTOODETAILNUMS = 36;

  private static final int LAYOUT_MODULETATTOOSHOWLAYOUTTATTOOFIND = 37;

  /**
   * Holds resource id to local index. The initial capacity of 37 equals the number of entries put
   * below, so the array never has to grow. Lookups use binary search over the sorted resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Each put links the resource id of one layout to its constant. A layout missing here is
    // treated as foreign by getDataBinder, which returns null instead of building its binding,
    // even if a switch case for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_dialog_input_edit, LAYOUT_MODULETATTOOSHOWDIALOGINPUTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_dialog_input_edit2, LAYOUT_MODULETATTOOSHOWDIALOGINPUTEDIT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_fragment_layout_tattoo, LAYOUT_MODULETATTOOSHOWFRAGMENTLAYOUTTATTOO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_item_tattoo, LAYOUT_MODULETATTOOSHOWITEMTATTOO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_activity_tattoo_send, LAYOUT_MODULETATTOOSHOWLAYOUTACTIVITYTATTOOSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_comment_action, LAYOUT_MODULETATTOOSHOWLAYOUTCOMMENTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_comment_action_collapse, LAYOUT_MODULETATTOOSHOWLAYOUTCOMMENTACTIONCOLLAPSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_comment_action_expand, LAYOUT_MODULETATTOOSHOWLAYOUTCOMMENTACTIONEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_comment_action_expand_all, LAYOUT_MODULETATTOOSHOWLAYOUTCOMMENTACTIONEXPANDALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_comment_child, LAYOUT_MODULETATTOOSHOWLAYOUTCOMMENTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_comment_parent, LAYOUT_MODULETATTOOSHOWLAYOUTCOMMENTPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_is_tattoo_legal, LAYOUT_MODULETATTOOSHOWLAYOUTISTATTOOLEGAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_item_multimedia_image, LAYOUT_MODULETATTOOSHOWLAYOUTITEMMULTIMEDIAIMAGE);
    // The layout name is spelled multimeida, and that spelling has to match exactly across the
    // constant name, this key, the case tag string, the binding class and the InnerLayoutIdLookup
    // key. Renaming the layout file means changing all five together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_item_multimeida_blank, LAYOUT_MODULETATTOOSHOWLAYOUTITEMMULTIMEIDABLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_item_tattoo_show_img, LAYOUT_MODULETATTOOSHOWLAYOUTITEMTATTOOSHOWIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_main, LAYOUT_MODULETATTOOSHOWLAYOUTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_more_tattoo_show, LAYOUT_MODULETATTOOSHOWLAYOUTMORETATTOOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_personal_activity_details, LAYOUT_MODULETATTOOSHOWLAYOUTPERSONALACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_personal_activity_details2, LAYOUT_MODULETATTOOSHOWLAYOUTPERSONALACTIVITYDETAILS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_pic_details, LAYOUT_MODULETATTOOSHOWLAYOUTPICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_previous_recommend_tattoo, LAYOUT_MODULETATTOOSHOWLAYOUTPREVIOUSRECOMMENDTATTOO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_recommend_tattoo_show, LAYOUT_MODULETATTOOSHOWLAYOUTRECOMMENDTATTOOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_social_feed_01, LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_social_feed_010, LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED010);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_social_feed_02, LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_social_feed_03, LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_social_feed_04, LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED04);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_social_feed_05, LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED05);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_social_feed_06, LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED06);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_social_feed_07, LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED07);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_social_feed_08, LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED08);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_social_feed_09, LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED09);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_social_feed_bottom, LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEEDBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_social_feed_content, LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEEDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_social_feed_title, LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEEDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_tattoo_detail_nums, LAYOUT_MODULETATTOOSHOWLAYOUTTATTOODETAILNUMS);
    // This is the 37th entry, matching both the highest constant and the capacity given above.
    // Adding a layout means adding a constant, a put here, a switch case and an
    // InnerLayoutIdLookup entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_tattoo_show_layout_tattoo_find, LAYOUT_MODULETATTOOSHOWLAYOUTTATTOOFIND);
  }

  /**
   * Builds the binding for a single root view. The resource id is first narrowed to a local index,
   * which is 0 for layouts of other modules, and those get null. A known index then requires the
   * view's tag to equal "layout/<name>_0" exactly before the matching binding class is constructed
   * with the given component and view. For example,
   * R.layout.module_tattoo_show_layout_comment_child gives index 10, and a root tagged
   * "layout/module_tattoo_show_layout_comment_child_0" yields a new
   * ModuleTattooShowLayoutCommentChildBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id gives 0 here, not an exception, so the method falls straight through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this module. A view inflated from
      // another module's layout is therefore never asked for its tag by this mapper.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to any binding. This throws a
        // plain RuntimeException instead of returning null, so the failure surfaces at inflation
        // time and is not silently passed to other mappers.
        throw new RuntimeException("view must have a tag");
      }
      // Every index stored in INTERNAL_LAYOUT_ID_LOOKUP has a case here. Each case either returns
      // a binding or throws, so no known index reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_MODULETATTOOSHOWDIALOGINPUTEDIT: {
          // The constant string is the receiver of equals, so a non-String tag simply compares
          // false and ends in the IllegalArgumentException below rather than a ClassCastException.
          if ("layout/module_tattoo_show_dialog_input_edit_0".equals(tag)) {
            return new ModuleTattooShowDialogInputEditBindingImpl(component, view);
          }
          // The message includes the received tag so a mismatch, such as a different suffix than
          // _0, can be read off directly. Only the _0 form is accepted for any layout.
          throw new IllegalArgumentException("The tag for module_tattoo_show_dialog_input_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWDIALOGINPUTEDIT2: {
          if ("layout/module_tattoo_show_dialog_input_edit2_0".equals(tag)) {
            return new ModuleTattooShowDialogInputEdit2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_dialog_input_edit2 is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWFRAGMENTLAYOUTTATTOO: {
          if ("layout/module_tattoo_show_fragment_layout_tattoo_0".equals(tag)) {
            return new ModuleTattooShowFragmentLayoutTattooBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_fragment_layout_tattoo is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWITEMTATTOO: {
          if ("layout/module_tattoo_show_item_tattoo_0".equals(tag)) {
            return new ModuleTattooShowItemTattooBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_item_tattoo is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTACTIVITYTATTOOSEND: {
          if ("layout/module_tattoo_show_layout_activity_tattoo_send_0".equals(tag)) {
            return new ModuleTattooShowLayoutActivityTattooSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_activity_tattoo_send is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTCOMMENTACTION: {
          if ("layout/module_tattoo_show_layout_comment_action_0".equals(tag)) {
            return new ModuleTattooShowLayoutCommentActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_comment_action is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTCOMMENTACTIONCOLLAPSE: {
          if ("layout/module_tattoo_show_layout_comment_action_collapse_0".equals(tag)) {
            return new ModuleTattooShowLayoutCommentActionCollapseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_comment_action_collapse is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTCOMMENTACTIONEXPAND: {
          if ("layout/module_tattoo_show_layout_comment_action_expand_0".equals(tag)) {
            return new ModuleTattooShowLayoutCommentActionExpandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_comment_action_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTCOMMENTACTIONEXPANDALL: {
          if ("layout/module_tattoo_show_layout_comment_action_expand_all_0".equals(tag)) {
            return new ModuleTattooShowLayoutCommentActionExpandAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_comment_action_expand_all is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTCOMMENTCHILD: {
          if ("layout/module_tattoo_show_layout_comment_child_0".equals(tag)) {
            return new ModuleTattooShowLayoutCommentChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_comment_child is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTCOMMENTPARENT: {
          if ("layout/module_tattoo_show_layout_comment_parent_0".equals(tag)) {
            return new ModuleTattooShowLayoutCommentParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_comment_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTISTATTOOLEGAL: {
          if ("layout/module_tattoo_show_layout_is_tattoo_legal_0".equals(tag)) {
            return new ModuleTattooShowLayoutIsTattooLegalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_is_tattoo_legal is invalid. Received: " + tag);
        }
        // The image and blank multimedia cases sit side by side and differ only in name. A tag
        // from one never satisfies the other, because the strings are compared in full.
        case  LAYOUT_MODULETATTOOSHOWLAYOUTITEMMULTIMEDIAIMAGE: {
          if ("layout/module_tattoo_show_layout_item_multimedia_image_0".equals(tag)) {
            return new ModuleTattooShowLayoutItemMultimediaImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_item_multimedia_image is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTITEMMULTIMEIDABLANK: {
          if ("layout/module_tattoo_show_layout_item_multimeida_blank_0".equals(tag)) {
            return new ModuleTattooShowLayoutItemMultimeidaBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_item_multimeida_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTITEMTATTOOSHOWIMG: {
          if ("layout/module_tattoo_show_layout_item_tattoo_show_img_0".equals(tag)) {
            return new ModuleTattooShowLayoutItemTattooShowImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_item_tattoo_show_img is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTMAIN: {
          if ("layout/module_tattoo_show_layout_main_0".equals(tag)) {
            return new ModuleTattooShowLayoutMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTMORETATTOOSHOW: {
          if ("layout/module_tattoo_show_layout_more_tattoo_show_0".equals(tag)) {
            return new ModuleTattooShowLayoutMoreTattooShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_more_tattoo_show is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTPERSONALACTIVITYDETAILS: {
          if ("layout/module_tattoo_show_layout_personal_activity_details_0".equals(tag)) {
            return new ModuleTattooShowLayoutPersonalActivityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_personal_activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTPERSONALACTIVITYDETAILS2: {
          if ("layout/module_tattoo_show_layout_personal_activity_details2_0".equals(tag)) {
            return new ModuleTattooShowLayoutPersonalActivityDetails2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_personal_activity_details2 is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTPICDETAILS: {
          if ("layout/module_tattoo_show_layout_pic_details_0".equals(tag)) {
            return new ModuleTattooShowLayoutPicDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_pic_details is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTPREVIOUSRECOMMENDTATTOO: {
          if ("layout/module_tattoo_show_layout_previous_recommend_tattoo_0".equals(tag)) {
            return new ModuleTattooShowLayoutPreviousRecommendTattooBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_previous_recommend_tattoo is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTRECOMMENDTATTOOSHOW: {
          if ("layout/module_tattoo_show_layout_recommend_tattoo_show_0".equals(tag)) {
            return new ModuleTattooShowLayoutRecommendTattooShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_recommend_tattoo_show is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED01: {
          if ("layout/module_tattoo_show_layout_social_feed_01_0".equals(tag)) {
            return new ModuleTattooShowLayoutSocialFeed01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_social_feed_01 is invalid. Received: " + tag);
        }
        // "layout/module_tattoo_show_layout_social_feed_010_0" must match in full. A view tagged
        // with the 01 layout's tag reaching this case would throw, not fall back to case 23.
        case  LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED010: {
          if ("layout/module_tattoo_show_layout_social_feed_010_0".equals(tag)) {
            return new ModuleTattooShowLayoutSocialFeed010BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_social_feed_010 is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED02: {
          if ("layout/module_tattoo_show_layout_social_feed_02_0".equals(tag)) {
            return new ModuleTattooShowLayoutSocialFeed02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_social_feed_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED03: {
          if ("layout/module_tattoo_show_layout_social_feed_03_0".equals(tag)) {
            return new ModuleTattooShowLayoutSocialFeed03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_social_feed_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED04: {
          if ("layout/module_tattoo_show_layout_social_feed_04_0".equals(tag)) {
            return new ModuleTattooShowLayoutSocialFeed04BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_social_feed_04 is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED05: {
          if ("layout/module_tattoo_show_layout_social_feed_05_0".equals(tag)) {
            return new ModuleTattooShowLayoutSocialFeed05BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_social_feed_05 is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED06: {
          if ("layout/module_tattoo_show_layout_social_feed_06_0".equals(tag)) {
            return new ModuleTattooShowLayoutSocialFeed06BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_social_feed_06 is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED07: {
          if ("layout/module_tattoo_show_layout_social_feed_07_0".equals(tag)) {
            return new ModuleTattooShowLayoutSocialFeed07BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_social_feed_07 is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED08: {
          if ("layout/module_tattoo_show_layout_social_feed_08_0".equals(tag)) {
            return new ModuleTattooShowLayoutSocialFeed08BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_social_feed_08 is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEED09: {
          if ("layout/module_tattoo_show_layout_social_feed_09_0".equals(tag)) {
            return new ModuleTattooShowLayoutSocialFeed09BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_social_feed_09 is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEEDBOTTOM: {
          if ("layout/module_tattoo_show_layout_social_feed_bottom_0".equals(tag)) {
            return new ModuleTattooShowLayoutSocialFeedBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_social_feed_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEEDCONTENT: {
          if ("layout/module_tattoo_show_layout_social_feed_content_0".equals(tag)) {
            return new ModuleTattooShowLayoutSocialFeedContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_social_feed_content is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTSOCIALFEEDTITLE: {
          if ("layout/module_tattoo_show_layout_social_feed_title_0".equals(tag)) {
            return new ModuleTattooShowLayoutSocialFeedTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_social_feed_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULETATTOOSHOWLAYOUTTATTOODETAILNUMS: {
          if ("layout/module_tattoo_show_layout_tattoo_detail_nums_0".equals(tag)) {
            return new ModuleTattooShowLayoutTattooDetailNumsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_tattoo_detail_nums is invalid. Received: " + tag);
        }
        // This is the last case, index 37. New layouts need a case here in addition to the lookup
        // entries, or a known id would match no case and end in null.
        case  LAYOUT_MODULETATTOOSHOWLAYOUTTATTOOFIND: {
          if ("layout/module_tattoo_show_layout_tattoo_find_0".equals(tag)) {
            return new ModuleTattooShowLayoutTattooFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_tattoo_show_layout_tattoo_find is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. Returning
    // null lets the library look for the layout in another mapper.
    return null;
  }

  /**
   * Handles a layout whose root is given as several views. A null or empty array returns null at
   * once. For a known id, only the first view's tag is checked, and a null tag throws. Every path
   * that does not throw ends in null, so no binding is built from a view array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. Tags on the remaining views play no part in the result.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The message and exception type match the single-view method, so both entry points fail
        // the same way on an untagged root.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to a layout resource id, using 0 for both a null tag and an unknown tag.
   * For example, "layout/module_tattoo_show_layout_main_0" returns
   * R.layout.module_tattoo_show_layout_main, while a tag from another module returns 0 so the
   * library can ask the next mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key and simply find nothing. The early return just makes the
    // null case explicit and skips loading the lookup class.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup.sKeys for the first time triggers that nested class's static
    // initializer. The map is built on the first call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing of Integer to int, which would throw a
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding property id into its name through InnerBrLookup. SparseArray.get returns
   * null for an absent key, so an id outside 0 to 27 gives null. For example, 16 returns "item"
   * and 0 returns "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding the base adapters mapper of the data binding library
   * and the mappers of the framework and network packages. The library can consult these for
   * layouts and ids this mapper does not know. The capacity of 3 matches the three entries added,
   * in this order.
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
   * Holds binding property id to name. The ids run from 0 to 27 in alphabetical order of the
   * names. Like the layout table, it is built only when convertBrIdToString first reads it,
   * because a nested class is initialized on first use.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 28 equals the number of puts below, ids 0 through 27, so the sparse array is
     * sized exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Id 0 is reserved for "_all", the data binding library's id for "every property changed".
      // Named properties therefore start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "auditReason");
      sKeys.put(2, "auditStatus");
      sKeys.put(3, "clickHandler");
      sKeys.put(4, "commentAvatar");
      sKeys.put(5, "commentContent");
      sKeys.put(6, "commentCount");
      sKeys.put(7, "commentCreateTime");
      sKeys.put(8, "commentNickname");
      sKeys.put(9, "content");
      sKeys.put(10, "contentLiveData");
      sKeys.put(11, "context");
      sKeys.put(12, "favoriteCount");
      sKeys.put(13, "isHasFollow");
      sKeys.put(14, "isShowDelete");
      sKeys.put(15, "isShowFollow");
      // "item" at 16 lies in the middle of the sorted run. Inserting a new name alphabetically
      // would shift every later id, so the names and ids must stay consistent with the ids used
      // elsewhere in the binding code.
      sKeys.put(16, "item");
      sKeys.put(17, "likeCount");
      sKeys.put(18, "picLiveData");
      sKeys.put(19, "readCount");
      sKeys.put(20, "replayAvatar");
      sKeys.put(21, "replayNickname");
      sKeys.put(22, "tattooBean");
      sKeys.put(23, "tattooContent");
      sKeys.put(24, "tattooShow");
      sKeys.put(25, "time");
      sKeys.put(26, "userName");
      sKeys.put(27, "userPic");
    }
  }

  /**
   * Holds the reverse table from tag string to resource id, used only by getLayoutId. Its keys
   * must equal, character for character, the tag strings tested in getDataBinder, and it has the
   * same 37 layouts as INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a requested capacity of 37 rounds up to a table of 64
     * buckets with a resize threshold of 48. All 37 entries therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // The values use the fully qualified R class of this package, the same ids that key
      // INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId and getDataBinder round-trip. The tag
      // "layout/module_tattoo_show_dialog_input_edit_0" gives
      // R.layout.module_tattoo_show_dialog_input_edit, which in turn gives index 1.
      sKeys.put("layout/module_tattoo_show_dialog_input_edit_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_dialog_input_edit);
      sKeys.put("layout/module_tattoo_show_dialog_input_edit2_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_dialog_input_edit2);
      sKeys.put("layout/module_tattoo_show_fragment_layout_tattoo_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_fragment_layout_tattoo);
      sKeys.put("layout/module_tattoo_show_item_tattoo_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_item_tattoo);
      sKeys.put("layout/module_tattoo_show_layout_activity_tattoo_send_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_activity_tattoo_send);
      sKeys.put("layout/module_tattoo_show_layout_comment_action_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_comment_action);
      sKeys.put("layout/module_tattoo_show_layout_comment_action_collapse_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_comment_action_collapse);
      sKeys.put("layout/module_tattoo_show_layout_comment_action_expand_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_comment_action_expand);
      sKeys.put("layout/module_tattoo_show_layout_comment_action_expand_all_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_comment_action_expand_all);
      sKeys.put("layout/module_tattoo_show_layout_comment_child_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_comment_child);
      sKeys.put("layout/module_tattoo_show_layout_comment_parent_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_comment_parent);
      sKeys.put("layout/module_tattoo_show_layout_is_tattoo_legal_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_is_tattoo_legal);
      sKeys.put("layout/module_tattoo_show_layout_item_multimedia_image_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_item_multimedia_image);
      sKeys.put("layout/module_tattoo_show_layout_item_multimeida_blank_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_item_multimeida_blank);
      sKeys.put("layout/module_tattoo_show_layout_item_tattoo_show_img_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_item_tattoo_show_img);
      sKeys.put("layout/module_tattoo_show_layout_main_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_main);
      sKeys.put("layout/module_tattoo_show_layout_more_tattoo_show_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_more_tattoo_show);
      sKeys.put("layout/module_tattoo_show_layout_personal_activity_details_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_personal_activity_details);
      sKeys.put("layout/module_tattoo_show_layout_personal_activity_details2_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_personal_activity_details2);
      sKeys.put("layout/module_tattoo_show_layout_pic_details_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_pic_details);
      sKeys.put("layout/module_tattoo_show_layout_previous_recommend_tattoo_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_previous_recommend_tattoo);
      sKeys.put("layout/module_tattoo_show_layout_recommend_tattoo_show_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_recommend_tattoo_show);
      sKeys.put("layout/module_tattoo_show_layout_social_feed_01_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_01);
      // The key for social_feed_010 is a distinct string from social_feed_01's. Being a HashMap,
      // the table has no ordering, so its position among the puts has no effect.
      sKeys.put("layout/module_tattoo_show_layout_social_feed_010_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_010);
      sKeys.put("layout/module_tattoo_show_layout_social_feed_02_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_02);
      sKeys.put("layout/module_tattoo_show_layout_social_feed_03_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_03);
      sKeys.put("layout/module_tattoo_show_layout_social_feed_04_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_04);
      sKeys.put("layout/module_tattoo_show_layout_social_feed_05_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_05);
      sKeys.put("layout/module_tattoo_show_layout_social_feed_06_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_06);
      sKeys.put("layout/module_tattoo_show_layout_social_feed_07_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_07);
      sKeys.put("layout/module_tattoo_show_layout_social_feed_08_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_08);
      sKeys.put("layout/module_tattoo_show_layout_social_feed_09_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_09);
      sKeys.put("layout/module_tattoo_show_layout_social_feed_bottom_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_bottom);
      sKeys.put("layout/module_tattoo_show_layout_social_feed_content_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_content);
      sKeys.put("layout/module_tattoo_show_layout_social_feed_title_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_social_feed_title);
      sKeys.put("layout/module_tattoo_show_layout_tattoo_detail_nums_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_tattoo_detail_nums);
      // This is the last of the 37 entries. A layout added to the switch but left out here would
      // still bind, but getLayoutId would return 0 for its tag.
      sKeys.put("layout/module_tattoo_show_layout_tattoo_find_0", com.evvetor.module_tattoo_show.R.layout.module_tattoo_show_layout_tattoo_find);
    }
  }
}

/*
 * Turns a layout resource id plus the root view's tag into the matching binding object for this
 * module's ten binding layouts. getDataBinder maps the resource id to a small local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP, then reads the tag to pick the layout variant; for login and
 * register the tag chooses between a layout-sw600dp class and a default class. getLayoutId goes
 * the other way, from tag string to resource id, and convertBrIdToString turns a local property id
 * into its name. collectDependencies lists the mappers of the libraries this module builds on, and
 * all state is static tables filled once in static initialisers.
 */
package com.dorrilix.module_user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_user.databinding.ModuleUserLayoutActivityForgetPwdBindingImpl;
import com.dorrilix.module_user.databinding.ModuleUserLayoutActivityHelpWebviewBindingImpl;
import com.dorrilix.module_user.databinding.ModuleUserLayoutActivityLoginBindingImpl;
import com.dorrilix.module_user.databinding.ModuleUserLayoutActivityLoginBindingSw600dpImpl;
import com.dorrilix.module_user.databinding.ModuleUserLayoutActivityRegisterBindingImpl;
import com.dorrilix.module_user.databinding.ModuleUserLayoutActivityRegisterBindingSw600dpImpl;
import com.dorrilix.module_user.databinding.ModuleUserLayoutInputPwdAgainBindingImpl;
import com.dorrilix.module_user.databinding.ModuleUserLayoutInputPwdBindingImpl;
import com.dorrilix.module_user.databinding.ModuleUserLayoutInputPwdNewBindingImpl;
import com.dorrilix.module_user.databinding.ModuleUserLayoutInputSmsBindingImpl;
import com.dorrilix.module_user.databinding.ModuleUserLayoutPrivacyAndPolicy2BindingImpl;
import com.dorrilix.module_user.databinding.ModuleUserLayoutPrivacyAndPolicyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method here answers from the static tables below, so one instance behaves the same as any
 * other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_MODULEUSERLAYOUTACTIVITYFORGETPWD = 1;

  private static final int LAYOUT_MODULEUSERLAYOUTACTIVITYHELPWEBVIEW = 2;

  private static final int LAYOUT_MODULEUSERLAYOUTACTIVITYLOGIN = 3;

  private static final int LAYOUT_MODULEUSERLAYOUTACTIVITYREGISTER = 4;

  private static final int LAYOUT_MODULEUSERLAYOUTINPUTPWD = 5;

  private static final int LAYOUT_MODULEUSERLAYOUTINPUTPWDAGAIN = 6;

  private static final int LAYOUT_MODULEUSERLAYOUTINPUTPWDNEW = 7;

  private static final int LAYOUT_MODULEUSERLAYOUTINPUTSMS = 8;

  private static final int LAYOUT_MODULEUSERLAYOUTPRIVACYANDPOLICY = 9;

  private static final int LAYOUT_MODULEUSERLAYOUTPRIVACYANDPOLICY2 = 10;

  /**
   * Maps each of the ten R.layout ids to one of the local constants above; 10 is only the starting
   * capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_user_layout_activity_forget_pwd, LAYOUT_MODULEUSERLAYOUTACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_user_layout_activity_help_webview, LAYOUT_MODULEUSERLAYOUTACTIVITYHELPWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_user_layout_activity_login, LAYOUT_MODULEUSERLAYOUTACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_user_layout_activity_register, LAYOUT_MODULEUSERLAYOUTACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_user_layout_input_pwd, LAYOUT_MODULEUSERLAYOUTINPUTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_user_layout_input_pwd_again, LAYOUT_MODULEUSERLAYOUTINPUTPWDAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_user_layout_input_pwd_new, LAYOUT_MODULEUSERLAYOUTINPUTPWDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_user_layout_input_sms, LAYOUT_MODULEUSERLAYOUTINPUTSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_user_layout_privacy_and_policy, LAYOUT_MODULEUSERLAYOUTPRIVACYANDPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_user_layout_privacy_and_policy2, LAYOUT_MODULEUSERLAYOUTPRIVACYANDPOLICY2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId from outside this module is not a key here and comes back as 0, which skips the
    // whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of these ten, so a missing tag on
      // some other layout's view never triggers the exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only exact tag strings for its layout; a tag that belongs to another
      // layout or variant falls through to an IllegalArgumentException that includes the tag
      // actually received.
      switch(localizedLayoutId) {
        case  LAYOUT_MODULEUSERLAYOUTACTIVITYFORGETPWD: {
          if ("layout/module_user_layout_activity_forget_pwd_0".equals(tag)) {
            return new ModuleUserLayoutActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_user_layout_activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEUSERLAYOUTACTIVITYHELPWEBVIEW: {
          if ("layout/module_user_layout_activity_help_webview_0".equals(tag)) {
            return new ModuleUserLayoutActivityHelpWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_user_layout_activity_help_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEUSERLAYOUTACTIVITYLOGIN: {
          // Example: with layoutId R.layout.module_user_layout_activity_login the local id is 3;
          // tag "layout-sw600dp/module_user_layout_activity_login_0" gives the Sw600dp class,
          // "layout/module_user_layout_activity_login_0" gives the default class, and any other
          // tag throws.
          if ("layout-sw600dp/module_user_layout_activity_login_0".equals(tag)) {
            return new ModuleUserLayoutActivityLoginBindingSw600dpImpl(component, view);
          }
          if ("layout/module_user_layout_activity_login_0".equals(tag)) {
            return new ModuleUserLayoutActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_user_layout_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEUSERLAYOUTACTIVITYREGISTER: {
          // Register follows the same two-variant rule as login: the layout-sw600dp tag is checked
          // first, then the default tag.
          if ("layout-sw600dp/module_user_layout_activity_register_0".equals(tag)) {
            return new ModuleUserLayoutActivityRegisterBindingSw600dpImpl(component, view);
          }
          if ("layout/module_user_layout_activity_register_0".equals(tag)) {
            return new ModuleUserLayoutActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_user_layout_activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEUSERLAYOUTINPUTPWD: {
          if ("layout/module_user_layout_input_pwd_0".equals(tag)) {
            return new ModuleUserLayoutInputPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_user_layout_input_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEUSERLAYOUTINPUTPWDAGAIN: {
          if ("layout/module_user_layout_input_pwd_again_0".equals(tag)) {
            return new ModuleUserLayoutInputPwdAgainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_user_layout_input_pwd_again is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEUSERLAYOUTINPUTPWDNEW: {
          if ("layout/module_user_layout_input_pwd_new_0".equals(tag)) {
            return new ModuleUserLayoutInputPwdNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_user_layout_input_pwd_new is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEUSERLAYOUTINPUTSMS: {
          if ("layout/module_user_layout_input_sms_0".equals(tag)) {
            return new ModuleUserLayoutInputSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_user_layout_input_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEUSERLAYOUTPRIVACYANDPOLICY: {
          if ("layout/module_user_layout_privacy_and_policy_0".equals(tag)) {
            return new ModuleUserLayoutPrivacyAndPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_user_layout_privacy_and_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEUSERLAYOUTPRIVACYANDPOLICY2: {
          if ("layout/module_user_layout_privacy_and_policy2_0".equals(tag)) {
            return new ModuleUserLayoutPrivacyAndPolicy2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_user_layout_privacy_and_policy2 is invalid. Received: " + tag);
        }
      }
    }
    // Null here means the layout id is not one this mapper knows, as opposed to the exceptions
    // above, which mean a known layout with a bad tag.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and a missing tag throws; no case
    // builds a binding from several views, so every path that does not throw returns null.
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
    // Both the layout-sw600dp tag and the default tag of login and register map to the same
    // resource id, so the variant is lost in this direction; a null or unknown tag returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside the twelve keys 0 to 11 in InnerBrLookup,
    // and the method passes that null on.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a fresh list of three new mapper instances on each call: the base-adapters mapper
    // plus the mappers of the framework and network modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorrilix.framework.DataBinderMapperImpl());
    result.add(new com.dorrilix.network.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from local property ids to property names, loaded the first time
   * convertBrIdToString uses this class.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // The ids in this table run 0 to 11 in alphabetical order of name and are numbered on their
      // own, separate from the constants in BR.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "editHints");
      sKeys.put(3, "password");
      sKeys.put(4, "passwordVisible");
      sKeys.put(5, "passwordVisibleCheck");
      sKeys.put(6, "rememberPrivacyAndPolicyCheck");
      sKeys.put(7, "rememberPrivacyAndPolicyState");
      sKeys.put(8, "smsClickCodeState");
      sKeys.put(9, "smsCode");
      sKeys.put(10, "smsStatus");
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * Maps each accepted tag string to its R.layout id, loaded the first time getLayoutId uses this
   * class; it has twelve entries for ten layouts because login and register each have two tags.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/module_user_layout_activity_forget_pwd_0", R.layout.module_user_layout_activity_forget_pwd);
      sKeys.put("layout/module_user_layout_activity_help_webview_0", R.layout.module_user_layout_activity_help_webview);
      sKeys.put("layout-sw600dp/module_user_layout_activity_login_0", R.layout.module_user_layout_activity_login);
      sKeys.put("layout/module_user_layout_activity_login_0", R.layout.module_user_layout_activity_login);
      sKeys.put("layout-sw600dp/module_user_layout_activity_register_0", R.layout.module_user_layout_activity_register);
      sKeys.put("layout/module_user_layout_activity_register_0", R.layout.module_user_layout_activity_register);
      sKeys.put("layout/module_user_layout_input_pwd_0", R.layout.module_user_layout_input_pwd);
      sKeys.put("layout/module_user_layout_input_pwd_again_0", R.layout.module_user_layout_input_pwd_again);
      sKeys.put("layout/module_user_layout_input_pwd_new_0", R.layout.module_user_layout_input_pwd_new);
      sKeys.put("layout/module_user_layout_input_sms_0", R.layout.module_user_layout_input_sms);
      sKeys.put("layout/module_user_layout_privacy_and_policy_0", R.layout.module_user_layout_privacy_and_policy);
      sKeys.put("layout/module_user_layout_privacy_and_policy2_0", R.layout.module_user_layout_privacy_and_policy2);
    }
  }
}

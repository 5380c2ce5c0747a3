/*
 * Binds the logcat_activity_logcat layout, rooted at a CoordinatorLayout, to twelve public view
 * fields. inflate creates the tree and passes its root to bind. bind looks up eleven children by
 * id in declaration order, then returns one binding of final fields or throws, naming the first id
 * it could not find. The root appears twice: as the private rootView returned by getRoot and as
 * the public llLogRoot, so both give the same CoordinatorLayout.
 */
package com.dorrilix.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.debug.R;

public final class LogcatActivityLogcatBinding implements ViewBinding {
  /**
   * The same object as llLogRoot; it is kept private so getRoot can satisfy ViewBinding with the
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CheckBox cbLogSwitch;

  @NonNull
  public final EditText etLogSearchInput;

  @NonNull
  public final ImageButton ibLogLogcatDown;

  @NonNull
  public final ImageView ivLogLogcatClear;

  @NonNull
  public final ImageView ivLogLogcatHide;

  @NonNull
  public final ImageView ivLogSave;

  @NonNull
  public final ImageView ivLogSearchIcon;

  @NonNull
  public final LinearLayout llLogBar;

  @NonNull
  public final LinearLayout llLogLevel;

  /**
   * Not looked up by id: bind assigns the root view itself here, so it is always the same object
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout llLogRoot;

  @NonNull
  public final RecyclerView lvLogLogcatList;

  @NonNull
  public final TextView tvLogLevel;

  /**
   * Private, so instances come only from bind, which passes every argument non-null and gives
   * rootView and llLogRoot the same view.
   */
  private LogcatActivityLogcatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CheckBox cbLogSwitch, @NonNull EditText etLogSearchInput,
      @NonNull ImageButton ibLogLogcatDown, @NonNull ImageView ivLogLogcatClear,
      @NonNull ImageView ivLogLogcatHide, @NonNull ImageView ivLogSave,
      @NonNull ImageView ivLogSearchIcon, @NonNull LinearLayout llLogBar,
      @NonNull LinearLayout llLogLevel, @NonNull CoordinatorLayout llLogRoot,
      @NonNull RecyclerView lvLogLogcatList, @NonNull TextView tvLogLevel) {
    this.rootView = rootView;
    this.cbLogSwitch = cbLogSwitch;
    this.etLogSearchInput = etLogSearchInput;
    this.ibLogLogcatDown = ibLogLogcatDown;
    this.ivLogLogcatClear = ivLogLogcatClear;
    this.ivLogLogcatHide = ivLogLogcatHide;
    this.ivLogSave = ivLogSave;
    this.ivLogSearchIcon = ivLogSearchIcon;
    this.llLogBar = llLogBar;
    this.llLogLevel = llLogLevel;
    this.llLogRoot = llLogRoot;
    this.lvLogLogcatList = lvLogLogcatList;
    this.tvLogLevel = tvLogLevel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogcatActivityLogcatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogcatActivityLogcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root as the inflated CoordinatorLayout
    // rather than parent, which bind casts. parent still supplies layout params and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.logcat_activity_logcat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogcatActivityLogcatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw after it, and only a full set of
    // eleven found views reaches the return.
    missingId: {
      id = R.id.cb_log_switch;
      // findChildViewById returns null when no descendant of rootView has the id. Its result is
      // cast to the declared type, so a view of the wrong class fails with ClassCastException
      // rather than the missing-id message.
      CheckBox cbLogSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cbLogSwitch == null) {
        break missingId;
      }

      id = R.id.et_log_search_input;
      EditText etLogSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etLogSearchInput == null) {
        break missingId;
      }

      id = R.id.ib_log_logcat_down;
      ImageButton ibLogLogcatDown = ViewBindings.findChildViewById(rootView, id);
      if (ibLogLogcatDown == null) {
        break missingId;
      }

      id = R.id.iv_log_logcat_clear;
      ImageView ivLogLogcatClear = ViewBindings.findChildViewById(rootView, id);
      if (ivLogLogcatClear == null) {
        break missingId;
      }

      id = R.id.iv_log_logcat_hide;
      ImageView ivLogLogcatHide = ViewBindings.findChildViewById(rootView, id);
      if (ivLogLogcatHide == null) {
        break missingId;
      }

      id = R.id.iv_log_save;
      ImageView ivLogSave = ViewBindings.findChildViewById(rootView, id);
      if (ivLogSave == null) {
        break missingId;
      }

      id = R.id.iv_log_search_icon;
      ImageView ivLogSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLogSearchIcon == null) {
        break missingId;
      }

      id = R.id.ll_log_bar;
      LinearLayout llLogBar = ViewBindings.findChildViewById(rootView, id);
      if (llLogBar == null) {
        break missingId;
      }

      id = R.id.ll_log_level;
      LinearLayout llLogLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLogLevel == null) {
        break missingId;
      }

      // The root is taken directly with no id check, so this step can never reach the missing-id
      // branch; id still holds ll_log_level here.
      CoordinatorLayout llLogRoot = (CoordinatorLayout) rootView;

      id = R.id.lv_log_logcat_list;
      RecyclerView lvLogLogcatList = ViewBindings.findChildViewById(rootView, id);
      if (lvLogLogcatList == null) {
        break missingId;
      }

      id = R.id.tv_log_level;
      TextView tvLogLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLogLevel == null) {
        break missingId;
      }

      return new LogcatActivityLogcatBinding((CoordinatorLayout) rootView, cbLogSwitch,
          etLogSearchInput, ibLogLogcatDown, ivLogLogcatClear, ivLogLogcatHide, ivLogSave,
          ivLogSearchIcon, llLogBar, llLogLevel, llLogRoot, lvLogLogcatList, tvLogLevel);
    }
    // id is the one from the lookup that failed: if only tv_log_level is absent, every earlier
    // lookup passes and the message gives tv_log_level's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

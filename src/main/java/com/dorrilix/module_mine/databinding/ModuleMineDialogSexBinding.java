/*
 * Gives typed access to the sex-choice dialog layout. bind looks up every required child by id
 * under a given root and builds an immutable holder, while inflate creates the layout and then
 * calls bind. The lookups run in a fixed order inside a labeled block. The first view that is not
 * found breaks out to an exception naming its resource id, so a layout that lacks any of these
 * views fails at bind time rather than on later use. Apart from the final view references, the
 * holder keeps no state.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_mine.R;

public final class ModuleMineDialogSexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivTick1;

  @NonNull
  public final ImageView ivTick2;

  @NonNull
  public final ImageView ivTick3;

  @NonNull
  public final ImageView ivTick4;

  @NonNull
  public final ConstraintLayout llFemale;

  @NonNull
  public final ConstraintLayout llMale;

  @NonNull
  public final ConstraintLayout llNotTelling;

  @NonNull
  public final ConstraintLayout llOthers;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvFemale;

  /**
   * Declared as ImageView despite its tv prefix, so callers must treat it as an image view, not
   * text; the same holds for the other fields ending in T.
   */
  @NonNull
  public final ImageView tvFemaleT;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final ImageView tvMaleT;

  @NonNull
  public final TextView tvNotTelling;

  @NonNull
  public final ImageView tvNotTellingT;

  @NonNull
  public final TextView tvOthers;

  @NonNull
  public final ImageView tvOthersT;

  /**
   * Private, so instances come only from bind, which passes a non-null argument for every view.
   */
  private ModuleMineDialogSexBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivConfirm, @NonNull ImageView ivTick1, @NonNull ImageView ivTick2,
      @NonNull ImageView ivTick3, @NonNull ImageView ivTick4, @NonNull ConstraintLayout llFemale,
      @NonNull ConstraintLayout llMale, @NonNull ConstraintLayout llNotTelling,
      @NonNull ConstraintLayout llOthers, @NonNull RelativeLayout rlBg, @NonNull TextView tvFemale,
      @NonNull ImageView tvFemaleT, @NonNull TextView tvMale, @NonNull ImageView tvMaleT,
      @NonNull TextView tvNotTelling, @NonNull ImageView tvNotTellingT, @NonNull TextView tvOthers,
      @NonNull ImageView tvOthersT) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.ivTick1 = ivTick1;
    this.ivTick2 = ivTick2;
    this.ivTick3 = ivTick3;
    this.ivTick4 = ivTick4;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.llNotTelling = llNotTelling;
    this.llOthers = llOthers;
    this.rlBg = rlBg;
    this.tvFemale = tvFemale;
    this.tvFemaleT = tvFemaleT;
    this.tvMale = tvMale;
    this.tvMaleT = tvMaleT;
    this.tvNotTelling = tvNotTelling;
    this.tvNotTellingT = tvNotTellingT;
    this.tvOthers = tvOthers;
    this.tvOthersT = tvOthersT;
  }

  /**
   * Returns the RelativeLayout the dialog shows, which is the same object as rlBg.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not applied against a container
   * and the caller must add the view somewhere.
   */
  @NonNull
  public static ModuleMineDialogSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineDialogSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent's layout parameters apply while
    // the add is left to the next step.
    View root = inflater.inflate(R.layout.module_mine_dialog_sex, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional add means the returned holder's views are already attached when
    // attachToParent is true.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout; the root must be a RelativeLayout, or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static ModuleMineDialogSexBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // Each step sets id before its lookup, so if several views are missing, the exception names
    // the first in this order, starting with ivClose.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.ivTick1;
      ImageView ivTick1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTick1 == null) {
        break missingId;
      }

      id = R.id.ivTick2;
      ImageView ivTick2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTick2 == null) {
        break missingId;
      }

      id = R.id.ivTick3;
      ImageView ivTick3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTick3 == null) {
        break missingId;
      }

      id = R.id.ivTick4;
      ImageView ivTick4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTick4 == null) {
        break missingId;
      }

      id = R.id.llFemale;
      ConstraintLayout llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.llMale;
      ConstraintLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.llNotTelling;
      ConstraintLayout llNotTelling = ViewBindings.findChildViewById(rootView, id);
      if (llNotTelling == null) {
        break missingId;
      }

      id = R.id.llOthers;
      ConstraintLayout llOthers = ViewBindings.findChildViewById(rootView, id);
      if (llOthers == null) {
        break missingId;
      }

      // The background needs no lookup because the root itself is rlBg, so this step cannot break
      // out.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      id = R.id.tvFemale;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvFemaleT;
      ImageView tvFemaleT = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleT == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvMaleT;
      ImageView tvMaleT = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleT == null) {
        break missingId;
      }

      id = R.id.tvNotTelling;
      TextView tvNotTelling = ViewBindings.findChildViewById(rootView, id);
      if (tvNotTelling == null) {
        break missingId;
      }

      id = R.id.tvNotTellingT;
      ImageView tvNotTellingT = ViewBindings.findChildViewById(rootView, id);
      if (tvNotTellingT == null) {
        break missingId;
      }

      id = R.id.tvOthers;
      TextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tvOthersT;
      ImageView tvOthersT = ViewBindings.findChildViewById(rootView, id);
      if (tvOthersT == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; rootView is passed both as the root and
      // as rlBg.
      return new ModuleMineDialogSexBinding((RelativeLayout) rootView, ivClose, ivConfirm, ivTick1,
          ivTick2, ivTick3, ivTick4, llFemale, llMale, llNotTelling, llOthers, rlBg, tvFemale,
          tvFemaleT, tvMale, tvMaleT, tvNotTelling, tvNotTellingT, tvOthers, tvOthersT);
    }
    // Turns the numeric id into its full resource name for the message; this runs only after a
    // break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is an unchecked NullPointerException, so callers need no throws clause, and it
    // means the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

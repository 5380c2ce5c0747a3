/*
 * Holds typed references to the root LinearLayoutCompat and eight child views of the custom
 * preview fragment layout, found by id without the data binding runtime. inflate creates the tree
 * and hands it to bind. bind looks up each child in a fixed order and either builds the binding or
 * throws an exception naming the first id it could not find.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvetor.module_tattoo_show.R;
import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.ruffian.library.widget.RTextView;

public final class ModuleTattooShowLayoutPsCustomFragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RTextView ivFinish;

  @NonNull
  public final MagicalView magical;

  @NonNull
  public final RTextView picDownload;

  @NonNull
  public final MediumBoldTextView psTvSelected;

  @NonNull
  public final MediumBoldTextView psTvSelectedWord;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View selectClickArea;

  @NonNull
  public final RTextView tvIndex;

  @NonNull
  public final MediumBoldTextView tvShare;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded, which keeps
   * all fields non-null.
   */
  private ModuleTattooShowLayoutPsCustomFragmentPreviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RTextView ivFinish, @NonNull MagicalView magical, @NonNull RTextView picDownload,
      @NonNull MediumBoldTextView psTvSelected, @NonNull MediumBoldTextView psTvSelectedWord,
      @NonNull View selectClickArea, @NonNull RTextView tvIndex,
      @NonNull MediumBoldTextView tvShare) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.magical = magical;
    this.picDownload = picDownload;
    this.psTvSelected = psTvSelected;
    this.psTvSelectedWord = psTvSelectedWord;
    this.selectClickArea = selectClickArea;
    this.tvIndex = tvIndex;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTattooShowLayoutPsCustomFragmentPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTattooShowLayoutPsCustomFragmentPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off and adds the view afterward. The parent still supplies layout
    // params, and bind receives the layout's own root; inflating with attach on would return the
    // parent itself.
    View root = inflater.inflate(R.layout.module_tattoo_show_layout_ps_custom_fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTattooShowLayoutPsCustomFragmentPreviewBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its id for the error message.
    int id;
    // Any failed lookup breaks out of this block past the return, leaving id set to the missing
    // view. For example, if tv_index were absent, the first six lookups succeed and the exception
    // names tv_index.
    missingId: {
      id = R.id.iv_finish;
      // Returns null when no child of rootView has the id, which sends control out of the block.
      RTextView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.magical;
      MagicalView magical = ViewBindings.findChildViewById(rootView, id);
      if (magical == null) {
        break missingId;
      }

      id = R.id.pic_download;
      RTextView picDownload = ViewBindings.findChildViewById(rootView, id);
      if (picDownload == null) {
        break missingId;
      }

      id = R.id.ps_tv_selected;
      MediumBoldTextView psTvSelected = ViewBindings.findChildViewById(rootView, id);
      if (psTvSelected == null) {
        break missingId;
      }

      id = R.id.ps_tv_selected_word;
      MediumBoldTextView psTvSelectedWord = ViewBindings.findChildViewById(rootView, id);
      if (psTvSelectedWord == null) {
        break missingId;
      }

      id = R.id.select_click_area;
      View selectClickArea = ViewBindings.findChildViewById(rootView, id);
      if (selectClickArea == null) {
        break missingId;
      }

      id = R.id.tv_index;
      RTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_share;
      MediumBoldTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ModuleTattooShowLayoutPsCustomFragmentPreviewBinding((LinearLayoutCompat) rootView,
          ivFinish, magical, picDownload, psTvSelected, psTvSelectedWord, selectClickArea, tvIndex,
          tvShare);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Declares the views of one file row and its bindable FileRecord: a preview image, two text lines,
 * a size text, a check box image, a content container and the root layout. Subclasses implement
 * setFileRecord to move the record into the views, and getFileRecord returns whatever was stored
 * last. Static inflate and bind helpers tie the row layout to this type, using the default
 * component when none is passed.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RConstraintLayout;
import com.dorrilix.module_main.R;
import com.dorrilix.module_main.bean.FileRecord;

public abstract class ModuleMainItemMyPdfFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView fileName;

  /**
   * The value bound into this line is the record's creation time.
   */
  @NonNull
  public final TextView fileName2;

  @NonNull
  public final ImageView iv;

  /**
   * No record value is bound to this view or to llContent; both are only exposed for other code to
   * use.
   */
  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The row's root view, typed as RConstraintLayout.
   */
  @NonNull
  public final RConstraintLayout rlRoot;

  @NonNull
  public final TextView tvSize;

  /**
   * The last record given to setFileRecord, null until then.
   */
  @Bindable
  protected FileRecord mFileRecord;

  protected ModuleMainItemMyPdfFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fileName, TextView fileName2, ImageView iv, ImageView ivCheckBox,
      LinearLayout llContent, RConstraintLayout rlRoot, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileName = fileName;
    this.fileName2 = fileName2;
    this.iv = iv;
    this.ivCheckBox = ivCheckBox;
    this.llContent = llContent;
    this.rlRoot = rlRoot;
    this.tvSize = tvSize;
  }

  public abstract void setFileRecord(@Nullable FileRecord fileRecord);

  @Nullable
  public FileRecord getFileRecord() {
    return mFileRecord;
  }

  @NonNull
  public static ModuleMainItemMyPdfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleMainItemMyPdfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the row.
    return ViewDataBinding.<ModuleMainItemMyPdfFileBinding>inflateInternal(inflater, R.layout.module_main_item_my_pdf_file, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMainItemMyPdfFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleMainItemMyPdfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleMainItemMyPdfFileBinding>inflateInternal(inflater, R.layout.module_main_item_my_pdf_file, null, false, component);
  }

  public static ModuleMainItemMyPdfFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMainItemMyPdfFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from the file row layout.
    return (ModuleMainItemMyPdfFileBinding)bind(component, view, R.layout.module_main_item_my_pdf_file);
  }
}

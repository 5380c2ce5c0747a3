/*
 * Declares the data-binding class for the line-art conversion item layout, holding its image,
 * rounded container and label views. Unlike the view-binding classes it extends ViewDataBinding
 * and is abstract. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's ID, so each returned object is a concrete subclass. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.dorrilix.module_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RRelativeLayout;
import com.dorrilix.module_editor.R;

public abstract class ModuleEditorConvertLineArtItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView ivSrc;

  @NonNull
  public final RRelativeLayout rlIv;

  @NonNull
  public final TextView tvItem;

  /**
   * The three views arrive already resolved; this constructor only stores them and forwards the
   * component, root and local field count to ViewDataBinding.
   */
  protected ModuleEditorConvertLineArtItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageFilterView ivSrc, RRelativeLayout rlIv, TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSrc = ivSrc;
    this.rlIv = rlIv;
    this.tvItem = tvItem;
  }

  @NonNull
  public static ModuleEditorConvertLineArtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates, so this overload and the deprecated
    // one differ only in where the component comes from.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleEditorConvertLineArtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives attachToRoot unchanged, so attaching is left to the inflater rather
    // than done by hand as in the view-binding classes.
    return ViewDataBinding.<ModuleEditorConvertLineArtItemBinding>inflateInternal(inflater, R.layout.module_editor_convert_line_art_item, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleEditorConvertLineArtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleEditorConvertLineArtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned binding's root is detached.
    return ViewDataBinding.<ModuleEditorConvertLineArtItemBinding>inflateInternal(inflater, R.layout.module_editor_convert_line_art_item, null, false, component);
  }

  public static ModuleEditorConvertLineArtItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleEditorConvertLineArtItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind producing a binding for this layout ID; a view
    // inflated from another layout does not yield this type.
    return (ModuleEditorConvertLineArtItemBinding)bind(component, view, R.layout.module_editor_convert_line_art_item);
  }
}

/*
 * Holds typed references to the send button and text field of the
 * module_tattoo_show_dialog_input_edit layout, and offers static ways to get a binding for it.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with this layout, and bind wraps a
 * view already inflated from it. Overloads without a component pass DataBindingUtil's default one.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.R;

/**
 * The one-line comment input: a text field and its send button.
 */
public abstract class ModuleTattooShowDialogInputEditBinding extends ViewDataBinding {
  @NonNull
  public final com.ruffian.library.widget.RTextView confrimBtn;

  @NonNull
  public final androidx.emoji2.widget.EmojiEditText etInputMessage;

  /**
   * Called by ModuleTattooShowDialogInputEditBindingImpl with the views it found by id; it passes
   * 0 as _localFieldCount.
   */
  protected ModuleTattooShowDialogInputEditBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ruffian.library.widget.RTextView confrimBtn, androidx.emoji2.widget.EmojiEditText etInputMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confrimBtn = confrimBtn;
    this.etInputMessage = etInputMessage;
  }

  /**
   * When attachToRoot is true the inflated views are added to root; a null root only skips
   * attaching and parent layout params.
   */
  @NonNull
  public static ModuleTattooShowDialogInputEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowDialogInputEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleTattooShowDialogInputEditBinding>inflateInternal(inflater, R.layout.module_tattoo_show_dialog_input_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowDialogInputEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowDialogInputEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleTattooShowDialogInputEditBinding>inflateInternal(inflater, R.layout.module_tattoo_show_dialog_input_edit, null, false, component);
  }

  public static ModuleTattooShowDialogInputEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleTattooShowDialogInputEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it, so view should be the root of a
    // module_tattoo_show_dialog_input_edit inflation.
    return (ModuleTattooShowDialogInputEditBinding)bind(component, view, R.layout.module_tattoo_show_dialog_input_edit);
  }
}

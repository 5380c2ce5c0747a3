/*
 * Holds typed references to the four views with ids in the module_tattoo_show_dialog_input_edit2
 * layout, and offers static ways to get a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and bind wraps a view already inflated from
 * it. Overloads without a component pass DataBindingUtil's default one.
 * ModuleTattooShowDialogInputEdit2BindingImpl fills the fields through the protected constructor.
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
 * The comment input popup (MyEditorPop): the text field and its send button on a bar that the
 * keyboard lifts, over an outside area that hides the keyboard when tapped.
 */
public abstract class ModuleTattooShowDialogInputEdit2Binding extends ViewDataBinding {
  @NonNull
  public final com.ruffian.library.widget.RTextView confrimBtn;

  @NonNull
  public final androidx.emoji2.widget.EmojiEditText etInputMessage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlInputdlgView;

  @NonNull
  public final android.view.View rlOutsideView;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * ModuleTattooShowDialogInputEdit2BindingImpl passes 0.
   */
  protected ModuleTattooShowDialogInputEdit2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.ruffian.library.widget.RTextView confrimBtn, androidx.emoji2.widget.EmojiEditText etInputMessage, androidx.constraintlayout.widget.ConstraintLayout rlInputdlgView, android.view.View rlOutsideView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confrimBtn = confrimBtn;
    this.etInputMessage = etInputMessage;
    this.rlInputdlgView = rlInputdlgView;
    this.rlOutsideView = rlOutsideView;
  }

  /**
   * root supplies layout params and, when attachToRoot is true, receives the inflated views; with
   * a null root nothing is attached.
   */
  @NonNull
  public static ModuleTattooShowDialogInputEdit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowDialogInputEdit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleTattooShowDialogInputEdit2Binding>inflateInternal(inflater, R.layout.module_tattoo_show_dialog_input_edit2, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowDialogInputEdit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowDialogInputEdit2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container and is not attached
    // anywhere.
    return ViewDataBinding.<ModuleTattooShowDialogInputEdit2Binding>inflateInternal(inflater, R.layout.module_tattoo_show_dialog_input_edit2, null, false, component);
  }

  public static ModuleTattooShowDialogInputEdit2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleTattooShowDialogInputEdit2Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it, so view should be the root of that
    // layout.
    return (ModuleTattooShowDialogInputEdit2Binding)bind(component, view, R.layout.module_tattoo_show_dialog_input_edit2);
  }
}

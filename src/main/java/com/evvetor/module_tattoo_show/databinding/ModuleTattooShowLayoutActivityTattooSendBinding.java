/*
 * Defines the binding for the send-tattoo screen: it exposes the send button, the close image and
 * the upload RecyclerView, plus two LiveData variables, one for text content and one for a list of
 * picture strings. The concrete subclass observes both LiveData objects and writes EditText edits
 * back into the content one. The static inflate and bind methods produce instances for
 * R.layout.module_tattoo_show_layout_activity_tattoo_send, and the overloads without a component
 * pass DataBindingUtil's default component.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetor.module_tattoo_show.R;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;

public abstract class ModuleTattooShowLayoutActivityTattooSendBinding extends ViewDataBinding {

  @NonNull
  public final RTextView btnSend;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final RecyclerView rvMultimediaUpload;

  /**
   * Holds the text shown in, and typed into, the content field. It is null until
   * setContentLiveData is called, and then edits are not stored.
   */
  @Bindable
  protected MutableLiveData<String> mContentLiveData;

  /**
   * Holds the picture list that decides the state of the send button. It is null until
   * setPicLiveData is called.
   */
  @Bindable
  protected MutableLiveData<ArrayList<String>> mPicLiveData;

  /**
   * Only the three views with ids are exposed. The text views bound to content are private to the
   * subclass.
   */
  protected ModuleTattooShowLayoutActivityTattooSendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView btnSend, ImageView ivFinish,
      RecyclerView rvMultimediaUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.ivFinish = ivFinish;
    this.rvMultimediaUpload = rvMultimediaUpload;
  }

  /**
   * Swapping the LiveData moves observation to the new instance. Once it is set, a later value
   * change triggers a rebind without calling this again.
   */
  public abstract void setContentLiveData(@Nullable MutableLiveData<String> contentLiveData);

  @Nullable
  public MutableLiveData<String> getContentLiveData() {
    return mContentLiveData;
  }

  public abstract void setPicLiveData(@Nullable MutableLiveData<ArrayList<String>> picLiveData);

  @Nullable
  public MutableLiveData<ArrayList<String>> getPicLiveData() {
    return mPicLiveData;
  }

  @NonNull
  public static ModuleTattooShowLayoutActivityTattooSendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutActivityTattooSendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleTattooShowLayoutActivityTattooSendBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_activity_tattoo_send, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutActivityTattooSendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowLayoutActivityTattooSendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false leave the view detached, with no parent layout parameters.
    return ViewDataBinding.<ModuleTattooShowLayoutActivityTattooSendBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_activity_tattoo_send, null, false, component);
  }

  public static ModuleTattooShowLayoutActivityTattooSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleTattooShowLayoutActivityTattooSendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (ModuleTattooShowLayoutActivityTattooSendBinding)bind(component, view, R.layout.module_tattoo_show_layout_activity_tattoo_send);
  }
}

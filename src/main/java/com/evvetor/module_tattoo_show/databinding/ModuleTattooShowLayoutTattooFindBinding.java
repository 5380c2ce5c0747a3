/*
 * Holds typed references to four views of the tattoo find layout: two RecyclerViews named banner
 * and recyclerView, a SyzRefreshLayout, and an RImageView named tattooSend. The layout declares no
 * bindable variables, so nothing here updates the views. Callers fill the lists, react to refresh
 * and wire the image directly through these fields. The static methods either inflate the layout
 * or attach to an inflated view, and each hands back the typed handle.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetor.module_tattoo_show.R;
import com.ruffian.library.widget.RImageView;
import com.dorrilix.framework.view.SyzRefreshLayout;

public abstract class ModuleTattooShowLayoutTattooFindBinding extends ViewDataBinding {
  /**
   * banner is a plain RecyclerView, so like any list it shows nothing until it is given an adapter
   * and a layout manager.
   */
  @NonNull
  public final RecyclerView banner;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This refresh container comes from a framework package. The binding only stores the reference
   * and attaches no listeners to it.
   */
  @NonNull
  public final SyzRefreshLayout refreshLayout;

  @NonNull
  public final RImageView tattooSend;

  /**
   * Views are passed in a fixed order. Two arguments share the RecyclerView type, so swapping
   * banner and recyclerView would compile yet bind the wrong lists.
   */
  protected ModuleTattooShowLayoutTattooFindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView banner, RecyclerView recyclerView,
      SyzRefreshLayout refreshLayout, RImageView tattooSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tattooSend = tattooSend;
  }

  @NonNull
  public static ModuleTattooShowLayoutTattooFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleTattooShowLayoutTattooFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleTattooShowLayoutTattooFindBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_tattoo_find, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutTattooFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleTattooShowLayoutTattooFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout params until the caller adds
    // it to a container.
    return ViewDataBinding.<ModuleTattooShowLayoutTattooFindBinding>inflateInternal(inflater, R.layout.module_tattoo_show_layout_tattoo_find, null, false, component);
  }

  @NonNull
  public static ModuleTattooShowLayoutTattooFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleTattooShowLayoutTattooFindBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library resolving this layout id to the find binding.
    return (ModuleTattooShowLayoutTattooFindBinding)bind(component, view, R.layout.module_tattoo_show_layout_tattoo_find);
  }
}

/*
 * Gives typed access to the views of the search layout: a title row with a text field, search and
 * clear icons, a close label, a search history view, a refresh container around a RecyclerView,
 * and an empty state. The empty state is held as a nested binding, not as a view. inflate and bind
 * create or attach a binding for R.layout.module_mine_activity_search. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrilix.framework.databinding.LayoutEmptyViewBinding;
import com.dorrilix.framework.view.SyzRefreshLayout;
import com.dorrilix.module_mine.R;
import com.dorrilix.module_mine.view.SearchHistoryView;

public abstract class ModuleMineActivitySearchBinding extends ViewDataBinding {
  /**
   * A LayoutEmptyViewBinding from the framework module rather than a View. Its own views are
   * reached through this binding, and its root through getRoot().
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final EditText etSearch;

  /**
   * Uses the module's SearchHistoryView type, so its methods are callable without a cast.
   */
  @NonNull
  public final SearchHistoryView history;

  @NonNull
  public final ImageView ivClearInputData;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Uses the framework's SyzRefreshLayout type. The binding only keeps the reference and attaches
   * no listener.
   */
  @NonNull
  public final SyzRefreshLayout syzRefreshLayout;

  @NonNull
  public final TextView tvClosePage;

  /**
   * Arguments follow field order. The included empty-view binding comes first, ahead of the plain
   * views, and the two ImageViews and two RelativeLayouts must not be swapped, since a swap would
   * still compile.
   */
  protected ModuleMineActivitySearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutEmptyViewBinding emptyView, EditText etSearch,
      SearchHistoryView history, ImageView ivClearInputData, ImageView ivSearch,
      RelativeLayout rlSearch, RelativeLayout rlTitle, RecyclerView rvContent,
      SyzRefreshLayout syzRefreshLayout, TextView tvClosePage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.history = history;
    this.ivClearInputData = ivClearInputData;
    this.ivSearch = ivSearch;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.rvContent = rvContent;
    this.syzRefreshLayout = syzRefreshLayout;
    this.tvClosePage = tvClosePage;
  }

  @NonNull
  public static ModuleMineActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<ModuleMineActivitySearchBinding>inflateInternal(inflater, R.layout.module_mine_activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller must attach it, for example through
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ModuleMineActivitySearchBinding>inflateInternal(inflater, R.layout.module_mine_activity_search, null, false, component);
  }

  public static ModuleMineActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineActivitySearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (ModuleMineActivitySearchBinding)bind(component, view, R.layout.module_mine_activity_search);
  }
}

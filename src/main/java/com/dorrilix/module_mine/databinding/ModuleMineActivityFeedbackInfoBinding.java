/*
 * Exposes the views of the feedback layout that carry an id as public final fields, so callers
 * reach them without findViewById. Callers get an instance only through the static inflate and
 * bind methods. The short overloads fill in DataBindingUtil.getDefaultComponent() and pass on to
 * their deprecated twins. Those twins hand the layout id to ViewDataBinding, and the concrete
 * subclass supplies the view references through the protected constructor.
 */
package com.dorrilix.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.R;

/**
 * Holds the views of module_mine_activity_feedback_info that carry an id.
 */
public abstract class ModuleMineActivityFeedbackInfoBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrilix.framework.view.CustomTitleBar ctbTitle;

  @NonNull
  public final android.widget.EditText etFeedbackContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvUploadVideoOrPic;

  @NonNull
  public final android.widget.TextView tvDeviceInfo;

  @NonNull
  public final android.widget.TextView tvDeviceInfoT;

  @NonNull
  public final android.widget.TextView tvEmail;

  @NonNull
  public final android.widget.TextView tvFeedbackContentCount;

  @NonNull
  public final android.widget.TextView tvReplyContent;

  @NonNull
  public final android.widget.TextView tvUploadVideoOrPic;

  /**
   * Receives each view already cast to its field type. Parameters run in field-name order, not
   * layout order, so the subclass decides which mapped slot feeds which parameter.
   * _localFieldCount goes to the base class as the number of observed fields it tracks.
   */
  protected ModuleMineActivityFeedbackInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrilix.framework.view.CustomTitleBar ctbTitle, android.widget.EditText etFeedbackContent, androidx.recyclerview.widget.RecyclerView rvUploadVideoOrPic, android.widget.TextView tvDeviceInfo, android.widget.TextView tvDeviceInfoT, android.widget.TextView tvEmail, android.widget.TextView tvFeedbackContentCount, android.widget.TextView tvReplyContent, android.widget.TextView tvUploadVideoOrPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbTitle = ctbTitle;
    this.etFeedbackContent = etFeedbackContent;
    this.rvUploadVideoOrPic = rvUploadVideoOrPic;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvDeviceInfoT = tvDeviceInfoT;
    this.tvEmail = tvEmail;
    this.tvFeedbackContentCount = tvFeedbackContentCount;
    this.tvReplyContent = tvReplyContent;
    this.tvUploadVideoOrPic = tvUploadVideoOrPic;
  }

  @NonNull
  public static ModuleMineActivityFeedbackInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot false, root only supplies layout
    // parameters and the returned root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityFeedbackInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleMineActivityFeedbackInfoBinding>inflateInternal(inflater, R.layout.module_mine_activity_feedback_info, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineActivityFeedbackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityFeedbackInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view gets no layout parameters from
    // a container until the caller adds it somewhere.
    return ViewDataBinding.<ModuleMineActivityFeedbackInfoBinding>inflateInternal(inflater, R.layout.module_mine_activity_feedback_info, null, false, component);
  }

  public static ModuleMineActivityFeedbackInfoBinding bind(@NonNull View view) {
    // Binds to a view tree already inflated from this layout, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineActivityFeedbackInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id. The cast throws
    // ClassCastException if what comes back is of another type.
    return (ModuleMineActivityFeedbackInfoBinding)bind(component, view, R.layout.module_mine_activity_feedback_info);
  }
}

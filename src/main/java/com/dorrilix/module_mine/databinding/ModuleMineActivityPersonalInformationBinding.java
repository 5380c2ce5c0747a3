/*
 * Gives typed access to the 22 id'd views of the personal information layout. There are eight
 * RelativeLayout rows (avatar, background, birthday, location, nick name, personal sign, platform,
 * sex), their title and value TextViews, two ImageViews and the title bar. Instances come from the
 * static inflate or bind overloads, which resolve the layout through ViewDataBinding. The concrete
 * subclass passes the found views into the protected constructor, and the final fields are set
 * once there.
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
 * Holds the views of module_mine_activity_personal_information that carry an id.
 */
public abstract class ModuleMineActivityPersonalInformationBinding extends ViewDataBinding {
  /**
   * Each cl field is a RelativeLayout row that holds its title and value views; the location row's
   * value view is tvArea.
   */
  @NonNull
  public final android.widget.RelativeLayout clAvatar;

  @NonNull
  public final android.widget.RelativeLayout clBackground;

  @NonNull
  public final android.widget.RelativeLayout clBirthday;

  @NonNull
  public final android.widget.RelativeLayout clLocation;

  @NonNull
  public final android.widget.RelativeLayout clNickName;

  @NonNull
  public final android.widget.RelativeLayout clPersonalSign;

  @NonNull
  public final android.widget.RelativeLayout clPlatform;

  @NonNull
  public final android.widget.RelativeLayout clSex;

  @NonNull
  public final com.dorrilix.framework.view.CustomTitleBar ctbTitle;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivBackground;

  /**
   * The value view for the clLocation row.
   */
  @NonNull
  public final android.widget.TextView tvArea;

  @NonNull
  public final android.widget.TextView tvBirthday;

  @NonNull
  public final android.widget.TextView tvBirthdayTitle;

  @NonNull
  public final android.widget.TextView tvNickName;

  @NonNull
  public final android.widget.TextView tvNickNameTitle;

  /**
   * The misspelled name is the Java field code must use; the title view next to it is spelled
   * differently.
   */
  @NonNull
  public final android.widget.TextView tvPersionalSign;

  @NonNull
  public final android.widget.TextView tvPersonalSignTitle;

  @NonNull
  public final android.widget.TextView tvPlatform;

  @NonNull
  public final android.widget.TextView tvPlatformTitle;

  @NonNull
  public final android.widget.TextView tvSex;

  @NonNull
  public final android.widget.TextView tvSexTitle;

  /**
   * Parameters run in field-name order (the eight rows, then ctbTitle, the two images and the
   * TextViews). The subclass decides which mapped slot feeds each one. _localFieldCount sizes the
   * base class's observed-field tracking.
   */
  protected ModuleMineActivityPersonalInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout clAvatar, android.widget.RelativeLayout clBackground, android.widget.RelativeLayout clBirthday, android.widget.RelativeLayout clLocation, android.widget.RelativeLayout clNickName, android.widget.RelativeLayout clPersonalSign, android.widget.RelativeLayout clPlatform, android.widget.RelativeLayout clSex, com.dorrilix.framework.view.CustomTitleBar ctbTitle, android.widget.ImageView ivAvatar, android.widget.ImageView ivBackground, android.widget.TextView tvArea, android.widget.TextView tvBirthday, android.widget.TextView tvBirthdayTitle, android.widget.TextView tvNickName, android.widget.TextView tvNickNameTitle, android.widget.TextView tvPersionalSign, android.widget.TextView tvPersonalSignTitle, android.widget.TextView tvPlatform, android.widget.TextView tvPlatformTitle, android.widget.TextView tvSex, android.widget.TextView tvSexTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAvatar = clAvatar;
    this.clBackground = clBackground;
    this.clBirthday = clBirthday;
    this.clLocation = clLocation;
    this.clNickName = clNickName;
    this.clPersonalSign = clPersonalSign;
    this.clPlatform = clPlatform;
    this.clSex = clSex;
    this.ctbTitle = ctbTitle;
    this.ivAvatar = ivAvatar;
    this.ivBackground = ivBackground;
    this.tvArea = tvArea;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.tvNickName = tvNickName;
    this.tvNickNameTitle = tvNickNameTitle;
    this.tvPersionalSign = tvPersionalSign;
    this.tvPersonalSignTitle = tvPersonalSignTitle;
    this.tvPlatform = tvPlatform;
    this.tvPlatformTitle = tvPlatformTitle;
    this.tvSex = tvSex;
    this.tvSexTitle = tvSexTitle;
  }

  @NonNull
  public static ModuleMineActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. When attachToRoot is false, root only lends layout
    // parameters to the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated form that passes the layout id and component to ViewDataBinding for
    // inflation.
    return ViewDataBinding.<ModuleMineActivityPersonalInformationBinding>inflateInternal(inflater, R.layout.module_mine_activity_personal_information, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMineActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component variant of the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMineActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root stays detached and without container layout
    // parameters until the caller adds it.
    return ViewDataBinding.<ModuleMineActivityPersonalInformationBinding>inflateInternal(inflater, R.layout.module_mine_activity_personal_information, null, false, component);
  }

  public static ModuleMineActivityPersonalInformationBinding bind(@NonNull View view) {
    // For a tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMineActivityPersonalInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the layout id. The cast throws ClassCastException if the returned
    // binding is of another type.
    return (ModuleMineActivityPersonalInformationBinding)bind(component, view, R.layout.module_mine_activity_personal_information);
  }
}

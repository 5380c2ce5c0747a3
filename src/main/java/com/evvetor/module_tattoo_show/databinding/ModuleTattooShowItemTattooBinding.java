/*
 * Defines the binding for one tattoo-show list item: it holds typed references to the item's
 * twelve views and a nullable TattooShow in mItem, which the concrete subclass copies into the
 * user avatar, signature and nickname views when it binds. Instances come from the static inflate
 * overloads, which inflate R.layout.module_tattoo_show_item_tattoo, or from bind, which wraps a
 * view already inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil's default component, so the deprecated ones are reached only through them or by
 * explicit callers.
 */
package com.evvetor.module_tattoo_show.databinding;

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
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.evvetor.module_tattoo_show.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.dorrilix.lib_common.bean.TattooShow;

/**
 * Abstract so that the variable setter and the binding logic live in the concrete subclass, while
 * adapters and fragments code against this type.
 */
public abstract class ModuleTattooShowItemTattooBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView ivPraise;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final RTextView tvCommentNum;

  @NonNull
  public final RTextView tvDate;

  @NonNull
  public final RTextView tvPicNum;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final EmojiTextView tvSignatureQuote;

  @NonNull
  public final EmojiTextView tvUser;

  @NonNull
  public final RConstraintLayout userInfo;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Read by getItem and by the subclass while binding, and written only through setItem. It is
   * null until the first setItem, in which case the subclass still calls its image and text
   * setters, passing null values.
   */
  @Bindable
  protected TattooShow mItem;

  /**
   * _localFieldCount is how many observable slots the subclass tracks. The view arguments are
   * stored as given in final fields, so they stay fixed for the binding's lifetime.
   */
  protected ModuleTattooShowItemTattooBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView ivPraise, ImageView ivTag, ImageView ivUser,
      LinearLayout llPraise, RTextView tvCommentNum, RTextView tvDate, RTextView tvPicNum,
      TextView tvPraiseNum, EmojiTextView tvSignatureQuote, EmojiTextView tvUser,
      RConstraintLayout userInfo, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPraise = ivPraise;
    this.ivTag = ivTag;
    this.ivUser = ivUser;
    this.llPraise = llPraise;
    this.tvCommentNum = tvCommentNum;
    this.tvDate = tvDate;
    this.tvPicNum = tvPicNum;
    this.tvPraiseNum = tvPraiseNum;
    this.tvSignatureQuote = tvSignatureQuote;
    this.tvUser = tvUser;
    this.userInfo = userInfo;
    this.vp = vp;
  }

  public abstract void setItem(@Nullable TattooShow item);

  @Nullable
  public TattooShow getItem() {
    return mItem;
  }

  @NonNull
  public static ModuleTattooShowItemTattooBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowItemTattooBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ModuleTattooShowItemTattooBinding>inflateInternal(inflater, R.layout.module_tattoo_show_item_tattoo, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleTattooShowItemTattooBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleTattooShowItemTattooBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ModuleTattooShowItemTattooBinding>inflateInternal(inflater, R.layout.module_tattoo_show_item_tattoo, null, false, component);
  }

  public static ModuleTattooShowItemTattooBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleTattooShowItemTattooBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout. The cast depends on bind returning the binding
    // registered for that layout id.
    return (ModuleTattooShowItemTattooBinding)bind(component, view, R.layout.module_tattoo_show_item_tattoo);
  }
}

/*
 * Concrete item binding: it finds the views once, records pending work in the bitmask mDirtyFlags,
 * and in executeBindings copies avatar, personal sign and nickname from the current TattooShow
 * into ivUser, tvSignatureQuote and tvUser. setItem and invalidateAll set bits and request a
 * rebind. executeBindings takes and clears the bits under the lock and only then reads mItem. Bit
 * 0x1 marks a new item and bit 0x2 a full refresh. Both fall inside the 0x3 mask, so either one
 * refreshes all three views.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvetor.module_tattoo_show.BR;
import com.evvetor.module_tattoo_show.R;

public class ModuleTattooShowItemTattooBindingImpl extends ModuleTattooShowItemTattooBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its index in the bindings array. Indices 0 to 3 are not listed; those
   * views are located separately, and their tags are cleared in the constructor.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.vp, 4);
    sViewsWithIds.put(R.id.tv_date, 5);
    sViewsWithIds.put(R.id.user_info, 6);
    sViewsWithIds.put(R.id.ll_praise, 7);
    sViewsWithIds.put(R.id.iv_praise, 8);
    sViewsWithIds.put(R.id.tv_praise_num, 9);
    sViewsWithIds.put(R.id.tv_pic_num, 10);
    sViewsWithIds.put(R.id.iv_tag, 11);
    sViewsWithIds.put(R.id.tv_comment_num, 12);
  }

  // views
  @NonNull
  private final com.ruffian.library.widget.RConstraintLayout mboundView0;

  public ModuleTattooShowItemTattooBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the length of the bindings array, covering indices 0 through 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ModuleTattooShowItemTattooBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because nothing observable is watched. Each index cast here must match
    // sViewsWithIds and the layout, or the cast fails at construction.
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (com.ruffian.library.widget.RTextView) bindings[12]
        , (com.ruffian.library.widget.RTextView) bindings[5]
        , (com.ruffian.library.widget.RTextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (androidx.emoji2.widget.EmojiTextView) bindings[3]
        , (androidx.emoji2.widget.EmojiTextView) bindings[2]
        , (com.ruffian.library.widget.RConstraintLayout) bindings[6]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
    // Clears the lookup tags on the bound views now that they are held in fields.
    this.ivUser.setTag(null);
    this.mboundView0 = (com.ruffian.library.widget.RConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvSignatureQuote.setTag(null);
    this.tvUser.setTag(null);
    setRootTag(root);
    // Forces a first bind, so the views show a null item until setItem is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. The value 0x2 still passes the 0x3 mask in executeBindings, so
      // all three views are refreshed.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Also reports pending when the field still holds its all-ones initial value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.item returns false, which tells callers this layout has no such
    // variable.
    if (BR.item == variableId) {
      setItem((com.dorrilix.lib_common.bean.TattooShow) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.dorrilix.lib_common.bean.TattooShow Item) {
    // The field is written before the flag is set, so any rebind triggered by the flag reads the
    // new item.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable is registered. Changes inside a TattooShow object are
    // picked up only on the next setItem or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a setItem that arrives during binding sets
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemAvatar = null;
    java.lang.String itemPersonalSign = null;
    com.dorrilix.lib_common.bean.TattooShow item = mItem;
    java.lang.String itemNickname = null;

    if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, all three strings stay null and are still passed to the
                // setters below.
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.personalSign
                    itemPersonalSign = item.getPersonalSign();
                    // read item.nickname
                    itemNickname = item.getNickname();
                }
    }
    // Example: after setItem the flags are 0x1, and 0x1 & 0x3 = 1; after invalidateAll they are
    // 0x2, and 0x2 & 0x3 = 2. Both are nonzero, so the views are updated.
    if ((dirtyFlags & 0x3L) != 0) {
        com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.loadTattooUserImage(this.ivUser, itemAvatar);
        com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.tattooPersonalSign(this.tvSignatureQuote, itemPersonalSign);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, itemNickname);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}

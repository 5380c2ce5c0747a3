/*
 * Binds one TattooShow to a recommendation card: an avatar image, a second image driven by the
 * whole object, and a nickname text. setTattooShow stores the object, sets a dirty bit under the
 * instance lock and calls requestRebind to schedule a pass. executeBindings then snapshots the
 * bits, reads avatar and nickname from the object, and hands them to the
 * TattooShowDataBindingUtils helpers and the text adapter. The dirty bits are read and written
 * only inside synchronized blocks on this instance.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvetor.module_tattoo_show.BR;
import com.evvetor.module_tattoo_show.R;
import com.evvetor.module_tattoo_show.TattooShowDataBindingUtils;

public class ModuleTattooShowLayoutRecommendTattooShowBindingImpl extends ModuleTattooShowLayoutRecommendTattooShowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take fixed slots 4 and 5, after the tagged bound views in slots 0 to 3, so
        // mapBindings puts them where the constructor indexes them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.previous_recommend_7, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView1;
    @NonNull
    private final androidx.emoji2.widget.EmojiTextView mboundView3;

    public ModuleTattooShowLayoutRecommendTattooShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the slot array, which covers indices 0 through 5 as used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ModuleTattooShowLayoutRecommendTattooShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // Bound views carried tags only so mapBindings could find their slots; clearing them frees
        // the tag once mapping is done.
        this.ivUserImg.setTag(null);
        this.mboundView1 = (com.ruffian.library.widget.RImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.emoji2.widget.EmojiTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlRecommend.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the views show the empty state even before a TattooShow is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It replaces the all-ones start value, and the 0x3
                // mask in executeBindings tests it together with the tattooShow bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.tattooShow == variableId) {
            setTattooShow((com.dorrilix.lib_common.bean.TattooShow) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTattooShow(@Nullable com.dorrilix.lib_common.bean.TattooShow TattooShow) {
        this.mTattooShow = TattooShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tattooShow);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 is passed to super), so this never dirties the
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter racing this pass sets a fresh bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrilix.lib_common.bean.TattooShow tattooShow = mTattooShow;
        java.lang.String tattooShowNickname = null;
        java.lang.String tattooShowAvatar = null;

        // Example: after setTattooShow only 0x1 is set, and 0x1 & 0x3 = 0x1, so the values are
        // re-read; 0x2 from invalidateAll passes the same test.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null TattooShow both strings stay null and are still pushed to the views
                // below.
                if (tattooShow != null) {
                    // read tattooShow.nickname
                    tattooShowNickname = tattooShow.getNickname();
                    // read tattooShow.avatar
                    tattooShowAvatar = tattooShow.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TattooShowDataBindingUtils.loadTattooUserImage(this.ivUserImg, tattooShowAvatar);
            // This helper receives the whole object, including null.
            TattooShowDataBindingUtils.loadRecommendTattooShow(this.mboundView1, tattooShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tattooShowNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tattooShow
        flag 1 (0x2L): null
    flag mapping end*/
}

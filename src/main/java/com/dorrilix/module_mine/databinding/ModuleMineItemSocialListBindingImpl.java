/*
 * Binds a social-list row layout of seven mapped views to an item and a view model. The public
 * constructor maps the inflated tree into an array using the index table below, passes slots 1 to
 * 6 to the superclass and keeps slot 0 as the root. Setting either variable only stores it, and
 * executeBindings just clears the dirty mask, so no view content is written here. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.BR;
import com.dorrilix.module_mine.R;

public class ModuleMineItemSocialListBindingImpl extends ModuleMineItemSocialListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Index table for mapBindings: each layout id maps to its slot in the bindings array. Slot
        // 0 has no entry here; the constructor reads it as the RelativeLayout root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvNickName, 2);
        sViewsWithIds.put(R.id.tvPersonalSign, 3);
        sViewsWithIds.put(R.id.llFocus, 4);
        sViewsWithIds.put(R.id.ivFocus, 5);
        sViewsWithIds.put(R.id.tvFocus, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits are set at construction so the binding starts dirty; the constructor then narrows
     * the mask to 0x4 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleMineItemSocialListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array: slots 0 through 6, which is the highest index in
        // sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ModuleMineItemSocialListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (androidx.emoji2.widget.EmojiTextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's view tag; setRootTag then records this binding on the root so the view
        // can be traced back to it.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the single flag used when everything is invalidated; any non-zero mask makes
            // hasPendingBindings return true until executeBindings zeroes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the item and viewModel ids, and any other id changes nothing and
        // returns false. A value of the wrong type makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setItem((com.dorrilix.lib_common.bean.SocialListItem) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dorrilix.module_mine.viewmodel.SocialListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorrilix.lib_common.bean.SocialListItem Item) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, so the views
        // do not change on this call.
        this.mItem = Item;
    }

    @Override
    public void setViewModel(@Nullable com.dorrilix.module_mine.viewmodel.SocialListVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Consumes pending work by zeroing the mask under the lock; no view is written.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Implements the content binding with two views, a FrameLayout root and a TextView, plus a
 * dirty-flag word that records what must be redrawn. setContent stores the value, sets bit 0x1 and
 * requests a rebind. invalidateAll sets bit 0x2 to force a full redraw. When executeBindings runs,
 * it takes and clears the flags under the lock. If either bit was set, it pushes content into the
 * TextView through the module's tattooContent adapter.
 */
package com.evvetor.module_tattoo_show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvetor.module_tattoo_show.BR;

public class ModuleTattooShowLayoutSocialFeedContentBindingImpl extends ModuleTattooShowLayoutSocialFeedContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ModuleTattooShowLayoutSocialFeedContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a two-slot array: index 0 is the root
        // FrameLayout and index 1 is the TextView. No included layouts or id-only views are
        // involved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ModuleTattooShowLayoutSocialFeedContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags removes the binding markers the views were found by, once they have
        // been mapped into fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value of mDirtyFlags is
        // replaced with 0x2 and the first pass draws everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.content == variableId) {
            setContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing in one locked step means a setter that runs during the
            // redraw sets a new bit for the next pass instead of having it wiped.
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;

        // The 0x3 mask covers both bits. After setContent the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the text is pushed. After only invalidateAll they are 0x2, and the adapter
        // still runs with the current content, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evvetor.module_tattoo_show.TattooShowDataBindingUtils.tattooContent(this.mboundView1, content);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Builds the social list binding from an inflated tree. mapBindings collects the root LinearLayout
 * into slot 0 and the four views with ids into slots 1 to 4. The constructor wraps slot 4 in a
 * LayoutEmptyViewBinding and passes all four views up. No variables are bound and nothing is
 * observed, so the remaining state is mDirtyFlags. invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it, each while holding the lock on this.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.BR;
import com.dorrilix.module_mine.R;

/**
 * Binds module_mine_fragment_social_list: slot 0 is the root, the views with ids take slots 1 to 4 in layout order.
 */
public class ModuleMineFragmentSocialListBindingImpl extends ModuleMineFragmentSocialListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Uses the layout's XML ids, so R.id.syz_refresh_layout and R.id.empty_view end up in
        // syzRefreshLayout and emptyView.
        sViewsWithIds.put(R.id.tvSocialType, 1);
        sViewsWithIds.put(R.id.syz_refresh_layout, 2);
        sViewsWithIds.put(R.id.rvContent, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set at first, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleMineFragmentSocialListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ModuleMineFragmentSocialListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order (emptyView, rvContent, syzRefreshLayout,
        // tvSocialType), so the slots are read from 4 down to 1, and slot 4 is wrapped by
        // LayoutEmptyViewBinding.bind instead of being cast.
        super(bindingComponent, root, 0
                , com.dorrilix.framework.databinding.LayoutEmptyViewBinding.bind((View) bindings[4])
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.dorrilix.framework.view.SyzRefreshLayout) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view once the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; any non-zero value keeps hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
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
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field observers are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a later invalidateAll
            // schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

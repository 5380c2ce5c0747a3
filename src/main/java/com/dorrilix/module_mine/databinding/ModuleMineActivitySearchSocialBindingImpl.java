/*
 * Builds the social-search binding from a mapped view tree. It casts nine views into the parent's
 * fields and wraps the included empty view in its own binding. Construction maps ids to slots and
 * passes the results up in the parent's parameter order. It then clears the root tag, attaches
 * this binding to root and marks it dirty. A single dirty flag under the instance lock is the
 * binding's only state, and executeBindings only resets it.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.BR;
import com.dorrilix.module_mine.R;

/**
 * Binds module_mine_activity_search_social: slot 0 is the root, the views with ids take slots 1 to 10 in layout order.
 */
public class ModuleMineActivitySearchSocialBindingImpl extends ModuleMineActivitySearchSocialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Indexes 1 to 10 must stay below the 11 passed to mapBindings. The constructor below
        // reads these exact slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.rlSearch, 2);
        sViewsWithIds.put(R.id.ivSearch, 3);
        sViewsWithIds.put(R.id.etSearch, 4);
        sViewsWithIds.put(R.id.ivClearInputData, 5);
        sViewsWithIds.put(R.id.tvClosePage, 6);
        sViewsWithIds.put(R.id.history, 7);
        sViewsWithIds.put(R.id.syz_refresh_layout, 8);
        sViewsWithIds.put(R.id.rvContent, 9);
        sViewsWithIds.put(R.id.empty_view, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleMineActivitySearchSocialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root in 0 plus ten views with ids, the highest being empty_view at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ModuleMineActivitySearchSocialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 goes through LayoutEmptyViewBinding.bind so the parent's emptyView field gets a
        // binding. The remaining slots are cast to match the parent's parameter order: emptyView,
        // etSearch from slot 4, history from slot 7, and so on.
        super(bindingComponent, root, 0
                , com.dorrilix.framework.databinding.LayoutEmptyViewBinding.bind((View) bindings[10])
                , (android.widget.EditText) bindings[4]
                , (com.dorrilix.module_mine.view.SearchHistoryView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.dorrilix.framework.view.SyzRefreshLayout) bindings[8]
                , (android.widget.TextView) bindings[6]
        );
        // Slot 0 is the root. Its tag is cleared and the binding is then attached to root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the rebind it requests sees every field set. The flag becomes 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Every variable id is refused with false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flag under the lock. No view changes, so the only effect is
            // that hasPendingBindings turns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

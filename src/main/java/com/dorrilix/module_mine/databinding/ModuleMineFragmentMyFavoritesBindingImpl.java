/*
 * Concrete binding for the favorites fragment layout. The root carries an id, so there is no
 * separate root field, and mapBindings fills three slots that go to the superclass as the root
 * layout, the list and the refresh layout. With no variables or observed fields, the binding work
 * is limited to tracking and clearing one dirty bit.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.BR;
import com.dorrilix.module_mine.R;

/**
 * Binds module_mine_fragment_my_favorites: slot 0 is the root, the views with ids take slots 1 to 2 in layout order.
 */
public class ModuleMineFragmentMyFavoritesBindingImpl extends ModuleMineFragmentMyFavoritesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.syz_refresh_layout, 1);
        sViewsWithIds.put(R.id.rvContent, 2);
    }
    /**
     * All bits are set until invalidateAll reduces the word to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleMineFragmentMyFavoritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ModuleMineFragmentMyFavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: slot 0, the root, comes first, then slot 2
        // before slot 1.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.dorrilix.framework.view.SyzRefreshLayout) bindings[1]
        );
        // The root is reached through the superclass field because it has an id; its layout tag is
        // cleared after mapping.
        this.llMyFavoritesBg.setTag(null);
        setRootTag(root);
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
            dirtyFlags = mDirtyFlags;
            // Cleared without writing any view, so hasPendingBindings turns false after the first
            // pass.
            mDirtyFlags = 0;
        }
    }
}

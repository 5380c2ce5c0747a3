/*
 * Concrete binding for the my-favorites layout. A static table maps fifteen view ids to slots 1
 * through 15, and mapBindings fills a 16-slot array from the inflated tree with the root at slot
 * 0. The constructor then casts each slot to its view type for the superclass fields. With no
 * variables or observed fields, rebinding only clears mDirtyFlags.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrilix.module_mine.R;

public class ModuleMineActivityMyFavoritesBindingImpl extends ModuleMineActivityMyFavoritesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are positions in the bindings array that the constructor reads back, so a
        // slot changed here must also change in the constructor's casts.
        sViewsWithIds.put(R.id.ctbTitle, 1);
        sViewsWithIds.put(R.id.rlTab, 2);
        sViewsWithIds.put(R.id.tlMyFavorites, 3);
        sViewsWithIds.put(R.id.ivManagerPic, 4);
        sViewsWithIds.put(R.id.tvManageTitle, 5);
        sViewsWithIds.put(R.id.tvFinishManager, 6);
        sViewsWithIds.put(R.id.vpMyFavorites, 7);
        sViewsWithIds.put(R.id.vLine, 8);
        sViewsWithIds.put(R.id.llManager, 9);
        sViewsWithIds.put(R.id.llDownload, 10);
        sViewsWithIds.put(R.id.ivDownload, 11);
        sViewsWithIds.put(R.id.tvDownload, 12);
        sViewsWithIds.put(R.id.llDelete, 13);
        sViewsWithIds.put(R.id.ivDelete, 14);
        sViewsWithIds.put(R.id.tvDelete, 15);
    }
    /**
     * -1L sets every bit, so the binding reports pending work until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ModuleMineActivityMyFavoritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one root slot plus the 15 ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ModuleMineActivityMyFavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot that belongs to that argument's field. For example,
        // R.id.vpMyFavorites was given slot 7, so bindings[7] becomes the ViewPager2 passed last.
        // Likewise ivDelete, the first ImageView argument, takes bindings[14].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorrilix.framework.view.CustomTitleBar) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Resets the root's tag after mapping. clBg is the root, which is why it has no entry in
        // sViewsWithIds.
        this.clBg.setTag(null);
        setRootTag(root);
        // The first rebind is requested only once all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Holds no variables; any id is reported as set without anything being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags under the lock is the whole rebind, so hasPendingBindings turns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}

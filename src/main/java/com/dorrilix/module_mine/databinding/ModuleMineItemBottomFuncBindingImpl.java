/*
 * Concrete binding for the bottom function item: it turns the item's text and icon id into the
 * title view and the icon view. Two dirty bits drive it, 0x1 for a new item and 0x2 for a full
 * invalidate. setItem and invalidateAll each set a bit and call requestRebind, and the scheduled
 * pass reaches executeBindings, which takes and clears the bits and rewrites both views when
 * either bit is set.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.BR;
import com.dorrilix.module_mine.R;

/**
 * Binds module_mine_item_bottom_func: slot 0 is the root, the views with ids take slots 1 to 2 in layout order; executeBindings writes the views from the variables.
 */
public class ModuleMineItemBottomFuncBindingImpl extends ModuleMineItemBottomFuncBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The field starts with every bit set; the constructor's invalidateAll replaces that with 0x2
     * before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleMineItemBottomFuncBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ModuleMineItemBottomFuncBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This ensures the first pass writes the views even if setItem is never called, in which
        // case the item is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Returns true only for BR.item; the cast throws if the value is not a BottomFuncInfoBean.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.dorrilix.module_mine.entity.BottomFuncInfoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorrilix.module_mine.entity.BottomFuncInfoBean Item) {
        this.mItem = Item;
        // The bit is set before requestRebind so that the scheduled pass sees it; if setItem runs
        // right after construction, the flags become 0x2 | 0x1 = 0x3.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        com.dorrilix.module_mine.entity.BottomFuncInfoBean item = mItem;
        // Example: a later setItem leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so both
        // views are rewritten.
        if (dirtyFlags != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, item != null ? item.getFuncInfo() : null);
                // An icon id of 0, or a null item, clears the image instead of passing 0 to
                // setImageResource; a null item also clears the title text.
                if (item != null && item.getIcon() != 0) this.ivIcon.setImageResource(item.getIcon());
                else this.ivIcon.setImageDrawable(null);
            }
        }
    }
}

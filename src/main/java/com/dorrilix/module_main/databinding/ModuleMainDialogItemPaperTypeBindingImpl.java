/*
 * Concrete paper-type row binding that keeps a dirty mask where 0x1 marks a new item and 0x2 marks
 * a full invalidation; the item drives three views at once. setItem and invalidateAll set bits and
 * request a rebind. executeBindings takes and clears the mask under the lock and, if either bit is
 * set, passes the same item to HomeDataBindingUtils for the image, the background and the name
 * text, in that order.
 */
package com.dorrilix.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.BR;

public class ModuleMainDialogItemPaperTypeBindingImpl extends ModuleMainDialogItemPaperTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView2;

    private long mDirtyFlags = -1L;
    public ModuleMainDialogItemPaperTypeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: slot 0 is the LinearLayout llPaperBg, slot 1 is the
        // image and slot 2 is the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ModuleMainDialogItemPaperTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.ivPaperType.setTag(null);
        this.llPaperBg.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2, so the first pass fills all three views even without an item.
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
        if (BR.item == variableId) {
            setItem((com.dorrilix.module_main.bean.PaperAttribute) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorrilix.module_main.bean.PaperAttribute Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step keeps a concurrent setItem's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrilix.module_main.bean.PaperAttribute mItem = this.mItem;

        // Example: setItem alone gives mask 0x1; 0x1 & 0x3 is nonzero, so all three helpers run
        // with the new item.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dorrilix.module_main.ui.HomeDataBindingUtils.setPaperTypeImage(this.ivPaperType, mItem);
            com.dorrilix.module_main.ui.HomeDataBindingUtils.setPaperTypeBackground(this.llPaperBg, mItem);
            com.dorrilix.module_main.ui.HomeDataBindingUtils.setPaperTypeName(this.mboundView2, mItem);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the print-history file item layout, currently pushing only the item's file name into
 * tvFileName. Dirty bits in mDirtyFlags connect the setters to executeBindings: 0x1 means item
 * changed and 0x4 means invalidate all. setItem sets its bit and requests a rebind. The scheduled
 * executeBindings takes and clears the flags under the lock, then writes the text if either bit is
 * set. setViewModel stores its value without affecting the flags.
 */
package com.dorrilix.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.BR;
import com.dorrilix.module_mine.R;

public class ModuleMineItemPrintHistoryFileBindingImpl extends ModuleMineItemPrintHistoryFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // clFileBg is slot 0 as the root, and tvFileName is slot 1, found by its binding tag
        // rather than by id; only the remaining four views are listed, giving 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivFileType, 2);
        sViewsWithIds.put(R.id.tvFileTime, 3);
        sViewsWithIds.put(R.id.tvFileSize, 4);
        sViewsWithIds.put(R.id.cbSelectedFile, 5);
    }
    /**
     * All bits start set until invalidateAll in the constructor narrows them to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleMineItemPrintHistoryFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ModuleMineItemPrintHistoryFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.clFileBg.setTag(null);
        // Clears the tags that mapBindings used to locate the root and tvFileName, freeing the
        // root tag for setRootTag.
        this.tvFileName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it lies inside the 0x5 mask that executeBindings
                // tests, so the text is rewritten.
                mDirtyFlags = 0x4L;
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
            setItem((com.dorrilix.lib_common.bean.Template) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dorrilix.module_mine.viewmodel.MyFavoritesVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dorrilix.lib_common.bean.Template Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; it is OR-ed in, so an invalidate-all bit that is
            // already pending survives.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding for BR.item before requesting a rebind,
        // which runs executeBindings later rather than inline.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dorrilix.module_mine.viewmodel.MyFavoritesVM ViewModel) {
        // Only stores the view model; no dirty bit exists for it, and no view reads it.
        this.mViewModel = ViewModel;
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
            // Copies the flags and clears them under the lock, so a setItem that arrives during
            // this pass sets a fresh bit for the next rebind.
            mDirtyFlags = 0;
        }
        java.lang.String itemFileName = null;
        com.dorrilix.lib_common.bean.Template item = mItem;

        // Mask 0x5 combines item 0x1 and invalidate-all 0x4; for example, flags 0x1 give 0x1 & 0x5
        // = 1, so the name is read, while 0 skips all the work.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves itemFileName null, so the text view is handed null.
                if (item != null) {
                    // read item.fileName
                    itemFileName = item.getFileName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs under the same mask, so a null name is also applied, clearing a name shown
            // earlier.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileName, itemFileName);
        }
    }
}

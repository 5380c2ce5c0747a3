/*
 * Binds a print-progress dialog layout to one PrintProgressData item. The constructor maps the
 * layout's views into a 10-slot array, hands them to the superclass and schedules a first bind.
 * setItem or setVariable stores the item and raises a dirty flag. executeBindings later reads the
 * item's title, content and printing state into the views. mDirtyFlags, guarded by
 * synchronized(this), is the shared state between scheduling and binding.
 */
package com.dorrilix.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.BR;
import com.dorrilix.module_main.R;

public class ModuleMainPrintProgressDialogBindingImpl extends ModuleMainPrintProgressDialogBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to bindings-array slots 6–9 for views that have IDs but no bound values;
        // slots 0–5 are filled from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPrinter, 6);
        sViewsWithIds.put(R.id.llPrintContent, 7);
        sViewsWithIds.put(R.id.ivPrintImg, 8);
        sViewsWithIds.put(R.id.tvPrintText, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ModuleMainPrintProgressDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 covers slots 0–9: six tagged views plus the four ID-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ModuleMainPrintProgressDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are tracked, which is why onFieldChange always returns
        // false; the casts must follow the superclass parameter order (slot 5 is btnPrint, 2 is
        // progressBar, 1 is tvTitle).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags once the views are mapped leaves them free for other use.
        this.btnPrint.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        this.tvCancel.setTag(null);
        this.tvTitle.setTag(null);
        // Ties this binding to the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 stands for a full rebind and replaces the all-ones starting value;
                // executeBindings' 0x3 mask includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since it has no nested bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable ID is ignored and reported as unset; a value of the wrong type for
        // item fails the cast.
        if (BR.item == variableId) {
            setItem((com.dorrilix.module_main.bean.PrintProgressData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorrilix.module_main.bean.PrintProgressData Item) {
        // The item is stored before the flag is raised, so a bind triggered by the flag reads the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the item is observed, so changes to its fields appear only after another
        // setItem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setItem arriving mid-bind sets a
        // fresh flag and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsPrinting = false;
        java.lang.String itemTitle = null;
        android.text.SpannableStringBuilder itemContent = null;
        com.dorrilix.module_main.bean.PrintProgressData item = mItem;

        // E.g. after setItem alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the item is
        // read.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the views get false and null.
            if (item != null) {
                itemIsPrinting = item.isPrinting();
                itemTitle = item.getTitle();
                itemContent = item.getContent();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One printing flag drives btnPrint, progressBar and tvCancel together.
            com.dorrilix.module_main.ui.HomeDataBindingUtils.setViewVisible(this.btnPrint, itemIsPrinting);
            com.dorrilix.module_main.ui.HomeDataBindingUtils.setSpannableString(this.mboundView3, itemContent);
            com.dorrilix.module_main.ui.HomeDataBindingUtils.isShowPrintingLoad(this.progressBar, itemIsPrinting);
            com.dorrilix.module_main.ui.HomeDataBindingUtils.setViewVisible(this.tvCancel, itemIsPrinting);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }

    /**
     * This all-ones value is overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for the print history layout. The public constructor gathers the root and
 * twenty id-tagged views into an array with mapBindings, and the private constructor casts each
 * slot into the parent's fields. A single dirty flag drives rebinds. The layout has no variables
 * or observed fields, so executeBindings does nothing but reset that flag.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.R;

public class ModuleMineActivityPrintHistoryBindingImpl extends ModuleMineActivityPrintHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.ctbTitle, 1);
        sViewsWithIds.put(R.id.rlMySpace, 2);
        sViewsWithIds.put(R.id.tvCapacity, 3);
        sViewsWithIds.put(R.id.tvExpandCapacity, 4);
        sViewsWithIds.put(R.id.customProgressBar, 5);
        sViewsWithIds.put(R.id.rlTab, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.ivManage, 8);
        sViewsWithIds.put(R.id.tvManageTitle, 9);
        sViewsWithIds.put(R.id.tvFinishManager, 10);
        sViewsWithIds.put(R.id.vLine1, 11);
        sViewsWithIds.put(R.id.mViewPager, 12);
        sViewsWithIds.put(R.id.vLine, 13);
        sViewsWithIds.put(R.id.llManager, 14);
        sViewsWithIds.put(R.id.llDownload, 15);
        sViewsWithIds.put(R.id.ivDownload, 16);
        sViewsWithIds.put(R.id.tvDownload, 17);
        sViewsWithIds.put(R.id.llDelete, 18);
        sViewsWithIds.put(R.id.ivDelete, 19);
        sViewsWithIds.put(R.id.tvDelete, 20);
    }
    /**
     * Root view read from bindings[0] and typed as RelativeLayout; it is kept here and not exposed
     * publicly.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ModuleMineActivityPrintHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 21 is the root at index 0 plus twenty ids at 1 to 20. Adding a view id means
        // adding an entry above and raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ModuleMineActivityPrintHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. The arguments follow the parent's field
        // order, not index order. For example, ivDelete, the third argument, reads bindings[19],
        // and ivDownload reads bindings[16], matching their registered ids.
        super(bindingComponent, root, 0
            , (com.dorrilix.framework.view.CustomTitleBar) bindings[1]
            , (com.dorrilix.module_mine.view.CustomProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag left on the root layout. setRootTag then records this binding on root, so
        // a lookup from that view finds the same binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value becomes 1 before a rebind
        // is scheduled.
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
            // Reports pending while any bit is set, from construction until executeBindings has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing; no field here holds a variable.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the file preview layout. The public constructor maps the root and two
 * id-tagged views into an array, and the private constructor casts those slots into the parent's
 * fields. A dirty flag set by invalidateAll and cleared by executeBindings is the only state,
 * because the layout binds no variables.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.R;

public class ModuleMineActivityPrintHistoryFilePreviewBindingImpl extends ModuleMineActivityPrintHistoryFilePreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.ctbTitle, 1);
        sViewsWithIds.put(R.id.rvFilePreview, 2);
    }
    /**
     * Root view from bindings[0], typed as LinearLayout and kept private.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ModuleMineActivityPrintHistoryFilePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is the root at index 0 plus ctbTitle at 1 and rvFilePreview at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ModuleMineActivityPrintHistoryFilePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; bindings[1] becomes ctbTitle and bindings[2] becomes rvFilePreview,
        // as registered above.
        super(bindingComponent, root, 0
            , (com.dorrilix.framework.view.CustomTitleBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root layout. setRootTag then records this binding on root for
        // later lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules the first rebind.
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
            // Stays true from construction until executeBindings sets the flag back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, because no field holds a variable.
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

/*
 * Builds the Country row binding. mapBindings collects the root RelativeLayout into slot 0 and the
 * title, content and selection views into slots 1 to 3. The constructor hands them up, with the
 * root serving as rlItem. mDirtyFlags, guarded by the lock on this, records pending work. setItem
 * ORs in 0x1, invalidateAll assigns 0x2 and executeBindings reads and clears both at once.
 * setVariable forwards BR.item to setItem, so generic callers and direct calls follow one path.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.BR;
import com.dorrilix.module_mine.R;

/**
 * Binds module_mine_item_area_country: slot 0 is the root, the views with ids take slots 1 to 3 in layout order.
 */
public class ModuleMineItemAreaCountryBindingImpl extends ModuleMineItemAreaCountryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are the slot numbers that the constructor reads back with its casts.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.ivSelected, 3);
    }
    /**
     * Starts as all ones, so the binding reports pending work before any setItem or invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleMineItemAreaCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root and slots 1 to 3 are the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ModuleMineItemAreaCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor (ivSelected, rlItem, tvContent, tvTitle),
        // giving the slot sequence 3, 0, 2, 1.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the root's mapping tag, then setRootTag stores this binding on the root.
        this.rlItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 with 0x2; hasPendingBindings stays true either way until
            // the next pass.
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
        boolean variableSet = true;
        // A non-null variable that is not a Country throws ClassCastException here; ids other than
        // BR.item leave the binding untouched and return false.
        if (BR.item == variableId) {
            setItem((com.dorrilix.module_mine.net.resp.Country) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorrilix.module_mine.net.resp.Country Item) {
        this.mItem = Item;
        synchronized (this) {
            // Flag set before the notification, so listeners already see pending work.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered for BR.item run before the rebind is requested.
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
            // The flags are cleared at the same moment they are read, so a concurrent setItem
            // starts a new pending pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrilix.module_mine.net.resp.Country item = mItem;
    }
}

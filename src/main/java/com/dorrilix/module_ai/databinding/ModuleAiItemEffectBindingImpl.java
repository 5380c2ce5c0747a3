/*
 * Binds one style entry so that tvAIEffectName shows the name of the current ModelStyle.
 * mapBindings fills four slots: the root, which becomes rlBg, the tagged text view in slot 1, and
 * rlImg and ivEffect by id. Two dirty bits drive updates: setItem sets 0x1, invalidateAll sets
 * 0x2, and each schedules a rebind. executeBindings copies and clears the bits under the lock,
 * then writes the name when either bit was set.
 */
package com.dorrilix.module_ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrilix.module_ai.BR;
import com.dorrilix.module_ai.R;

/**
 * Binds module_ai_item_effect. Variable item (ModelStyle): tvAIEffectName shows item.name.
 */
public class ModuleAiItemEffectBindingImpl extends ModuleAiItemEffectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slot 1 the view tagged binding_1; views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 must match the bindings[2] and bindings[3] casts in the private
        // constructor.
        sViewsWithIds.put(R.id.rlImg, 2);
        sViewsWithIds.put(R.id.ivEffect, 3);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 at once.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public ModuleAiItemEffectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root and 3 views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModuleAiItemEffectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is rlBg (slot 0), so no separate root field is kept.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rlBg.setTag(null);
        // Clears the marker tags that mapBindings used to find the root and the text view.
        this.tvAIEffectName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh all; executeBindings tests it together with the item bit,
                // so the text is rewritten even if setItem was never called.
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
            // The cast throws ClassCastException if variable is not a ModelStyle; null passes
            // through and clears the text.
            setItem((com.dorrilix.module_ai.bean.ModelStyle) variable);
        }
        else {
            // Any other id changes nothing and is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dorrilix.module_ai.bean.ModelStyle Item) {
        // Stored before the flag is raised, so the scheduled executeBindings reads the new item.
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll; plain assignment would drop it.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that item changed.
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
        synchronized(this) {
            // Copy and clear together under the lock, so a setItem that lands after this point
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrilix.module_ai.bean.ModelStyle item = mItem;
        java.lang.String itemName = null;

        // Worked trace: after construction the flags are 0x2; setItem makes them 0x3; here 0x3 &
        // 0x3 is nonzero, so the name is read and written, and mFlags is already 0.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item sets the text to null.
                if (item != null) {
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAIEffectName, itemName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

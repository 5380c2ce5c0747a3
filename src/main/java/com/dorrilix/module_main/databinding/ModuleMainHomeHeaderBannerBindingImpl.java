/*
 * Binds the home header layout: a root linear layout holding a banner view and three nested
 * layouts, each with its own binding. The static tables tell mapBindings where each view lands in
 * a five-slot array. The private constructor casts those slots into the parent's fields, and
 * invalidateAll queues the first pass. The header binds no values itself, so rebinds, pending
 * checks and lifecycle changes are all forwarded to the three nested bindings, while mDirtyFlags
 * only records that one of them changed.
 */
package com.dorrilix.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.BR;
import com.dorrilix.module_main.R;
import com.youth.banner.Banner;

public class ModuleMainHomeHeaderBannerBindingImpl extends ModuleMainHomeHeaderBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: index 0 is the root, 1 to 3 hold the nested layouts, and 4 holds the banner.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The nested layouts sit directly inside slot 0, and the three arrays line up by position:
        // the shortcut tool layout goes to slot 1, the choice layout to slot 2 and the recommend
        // layout to slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"module_main_layout_home_shortcut_tool", "module_main_layout_home_choice_model", "module_main_layout_home_tattoo_show_recommend"},
            new int[] {1, 2, 3},
            new int[] {R.layout.module_main_layout_home_shortcut_tool,
                R.layout.module_main_layout_home_choice_model,
                R.layout.module_main_layout_home_tattoo_show_recommend});
        sViewsWithIds = new SparseIntArray();
        // The banner is found by its id and placed in slot 4.
        sViewsWithIds.put(R.id.banner, 4);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ModuleMainHomeHeaderBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ModuleMainHomeHeaderBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 makes the parent track three local fields, the nested bindings, numbered 0 to 2 in
        // onFieldChange; the array indexes must match the slots set up in the static block.
        super(bindingComponent, root, 3
            , (Banner) bindings[4]
            , (com.dorrilix.module_main.databinding.ModuleMainLayoutHomeChoiceModelBinding) bindings[2]
            , (com.dorrilix.module_main.databinding.ModuleMainLayoutHomeShortcutToolBinding) bindings[1]
            , (com.dorrilix.module_main.databinding.ModuleMainLayoutHomeTattooShowRecommendBinding) bindings[3]
            );
        // Registers each nested binding as a child of this one, so its changes and rebinds are
        // tied to the header.
        setContainedBinding(this.inChoice);
        setContainedBinding(this.inShortcut);
        setContainedBinding(this.inTattooShowRecommend);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that was used to locate the root, so the tag is free for other use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones start value with 0x8
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and matches none of the nested bindings' bits.
                mDirtyFlags = 0x8L;
        }
        inShortcut.invalidateAll();
        inChoice.invalidateAll();
        inTattooShowRecommend.invalidateAll();
        // The nested bindings are invalidated before the rebind request, so the coming pass finds
        // all of them dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even 0x8 alone, counts as pending before the nested bindings are asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inShortcut.hasPendingBindings()) {
            return true;
        }
        if (inChoice.hasPendingBindings()) {
            return true;
        }
        if (inTattooShowRecommend.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports every id as accepted; no state here depends on a
        // variable.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down, so the nested bindings observe with the header's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        inShortcut.setLifecycleOwner(lifecycleOwner);
        inChoice.setLifecycleOwner(lifecycleOwner);
        inTattooShowRecommend.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids follow the constructor order: 0 shortcut, 1 recommend, 2 choice; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInShortcut((com.dorrilix.module_main.databinding.ModuleMainLayoutHomeShortcutToolBinding) object, fieldId);
            case 1 :
                return onChangeInTattooShowRecommend((com.dorrilix.module_main.databinding.ModuleMainLayoutHomeTattooShowRecommendBinding) object, fieldId);
            case 2 :
                return onChangeInChoice((com.dorrilix.module_main.databinding.ModuleMainLayoutHomeChoiceModelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInShortcut(com.dorrilix.module_main.databinding.ModuleMainLayoutHomeShortcutToolBinding InShortcut, int fieldId) {
        // Only a whole-object change (BR._all) marks the header dirty; a change to a single
        // property returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInTattooShowRecommend(com.dorrilix.module_main.databinding.ModuleMainLayoutHomeTattooShowRecommendBinding InTattooShowRecommend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInChoice(com.dorrilix.module_main.databinding.ModuleMainLayoutHomeChoiceModelBinding InChoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, under the lock, so a change that arrives during the
            // pass sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Each nested binding runs its own pending bindings; the header pushes nothing to its own
        // views.
        executeBindingsOn(inShortcut);
        executeBindingsOn(inChoice);
        executeBindingsOn(inTattooShowRecommend);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inShortcut
        flag 1 (0x2L): inTattooShowRecommend
        flag 2 (0x4L): inChoice
        flag 3 (0x8L): null
    flag mapping end*/
}

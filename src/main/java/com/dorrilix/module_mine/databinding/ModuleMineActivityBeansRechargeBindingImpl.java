/*
 * Concrete binding for the beans recharge layout. A single walk of the inflated tree fills a
 * 19-slot array, and the parent constructor turns the slots into typed fields. Unlike a binding
 * with no expressions, it binds one value: the first executeBindings pass after construction, or
 * after invalidateAll, passes the agreement-tip string resource to
 * MineDatabindingUtil.setMbeanAgreementTip for tvAgreementTip. The lock-guarded dirty flag makes
 * sure this runs once per invalidation.
 */
package com.dorrilix.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.R;

public class ModuleMineActivityBeansRechargeBindingImpl extends ModuleMineActivityBeansRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 2 to 18 come from ids; slot 1 is absent here because
        // tvAgreementTip is found through its binding tag, not through an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_toolbar, 2);
        sViewsWithIds.put(R.id.iv_beans_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_recharge_details, 5);
        sViewsWithIds.put(R.id.iv_beans_top, 6);
        sViewsWithIds.put(R.id.iv_mbean_icon, 7);
        sViewsWithIds.put(R.id.tv_balance_title, 8);
        sViewsWithIds.put(R.id.tv_balance_value, 9);
        sViewsWithIds.put(R.id.lav_loading, 10);
        sViewsWithIds.put(R.id.layer_recharge, 11);
        sViewsWithIds.put(R.id.tv_select_charge_title, 12);
        sViewsWithIds.put(R.id.rv_recharge, 13);
        sViewsWithIds.put(R.id.layer_tip, 14);
        sViewsWithIds.put(R.id.tv_recharge_tip_title, 15);
        sViewsWithIds.put(R.id.tv_recharge_tip, 16);
        sViewsWithIds.put(R.id.layer_top_up, 17);
        sViewsWithIds.put(R.id.tv_top_up_now, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleMineActivityBeansRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 19 entries to cover slots 0 to 18; mapBindings must finish before the
        // second constructor can pass views to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ModuleMineActivityBeansRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvAgreementTip is taken from slot 1, and rvRecharge from slot 13, ahead of text views in
        // lower slots; arguments follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.ruffian.library.widget.RImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[11]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[14]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Both views were found by their tags, which are cleared once mapped; setRootTag then
        // records this binding on root.
        this.mboundView0.setTag(null);
        this.tvAgreementTip.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flag to bit 0 and requests the pass that sets the agreement
        // tip.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock, then works outside it, so an invalidateAll
        // that arrives during the pass sets the bit again for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is the only flag. Right after construction dirtyFlags is 0x1, so the tip is set;
        // on a later pass with no invalidation it is 0, and the call is skipped.
        if ((dirtyFlags & 0x1L) != 0) {
            // The string is looked up through the view's own resources each time the flag is set,
            // and the text is produced by MineDatabindingUtil.setMbeanAgreementTip.
            com.dorrilix.module_mine.MineDatabindingUtil.setMbeanAgreementTip(this.tvAgreementTip, tvAgreementTip.getResources().getString(com.dorrilix.lib_base_res.R.string.user_recharge_agree_tip_single));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

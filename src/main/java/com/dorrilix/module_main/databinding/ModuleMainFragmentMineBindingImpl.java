/*
 * Wires the layout's inflated views to a typed binding. A static table maps 51 view ids to slots
 * in a 52-slot array, and the base class's mapBindings fills that array by walking the view tree.
 * The private constructor then casts each slot to its widget type and hands it to the superclass
 * in a fixed order. An item and a view model can be set by id through setVariable, but they are
 * only stored, and executeBindings writes nothing to the views. A dirty-flag long, guarded by
 * synchronizing on the instance, is set by invalidateAll, read by hasPendingBindings and cleared
 * by executeBindings.
 */
package com.dorrilix.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrilix.module_main.BR;
import com.dorrilix.module_main.R;

public class ModuleMainFragmentMineBindingImpl extends ModuleMainFragmentMineBinding  {

    /**
     * Stays null because the layout pulls in no included layouts, so mapBindings gets no include
     * table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is kept for the root view, so the
     * ids fill slots 1 through 51.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the index the constructor reads. For example, ivAvatar goes
        // to slot 4, and the constructor casts bindings[4] to ImageView.
        sViewsWithIds.put(R.id.ncvMyFragment, 1);
        sViewsWithIds.put(R.id.ivBackground, 2);
        sViewsWithIds.put(R.id.rlAvatar, 3);
        sViewsWithIds.put(R.id.ivAvatar, 4);
        sViewsWithIds.put(R.id.ivAvatarEdit, 5);
        sViewsWithIds.put(R.id.tvNickName, 6);
        sViewsWithIds.put(R.id.tvEmail, 7);
        sViewsWithIds.put(R.id.llVipInfo, 8);
        sViewsWithIds.put(R.id.llMBeanInfo, 9);
        sViewsWithIds.put(R.id.tvVipInfo, 10);
        sViewsWithIds.put(R.id.tvCharge, 11);
        sViewsWithIds.put(R.id.vBackgroundLine, 12);
        sViewsWithIds.put(R.id.llMiddleFunc, 13);
        sViewsWithIds.put(R.id.llFollowing, 14);
        sViewsWithIds.put(R.id.tvFollowingCount, 15);
        sViewsWithIds.put(R.id.tvFollowing, 16);
        sViewsWithIds.put(R.id.llFollowers, 17);
        sViewsWithIds.put(R.id.tvFollowerCount, 18);
        sViewsWithIds.put(R.id.tvFollower, 19);
        sViewsWithIds.put(R.id.llMutuals, 20);
        sViewsWithIds.put(R.id.tvMutualsCount, 21);
        sViewsWithIds.put(R.id.tvMutuals, 22);
        sViewsWithIds.put(R.id.llActivity, 23);
        sViewsWithIds.put(R.id.tvActivityCount, 24);
        sViewsWithIds.put(R.id.tvActivity, 25);
        sViewsWithIds.put(R.id.llVipInfoDes, 26);
        sViewsWithIds.put(R.id.ivVipTipLogo, 27);
        sViewsWithIds.put(R.id.tvVipTip1, 28);
        sViewsWithIds.put(R.id.tvVipTip2, 29);
        sViewsWithIds.put(R.id.btnUnlockVip, 30);
        sViewsWithIds.put(R.id.llBottomFunc, 31);
        sViewsWithIds.put(R.id.llFavorites, 32);
        sViewsWithIds.put(R.id.llPrintHistory, 33);
        sViewsWithIds.put(R.id.clContectUs, 34);
        sViewsWithIds.put(R.id.ivContractUs, 35);
        sViewsWithIds.put(R.id.clHelpCenter, 36);
        sViewsWithIds.put(R.id.ivHelpCenter, 37);
        sViewsWithIds.put(R.id.clGoToRate, 38);
        sViewsWithIds.put(R.id.ivGoToRate, 39);
        sViewsWithIds.put(R.id.clFeedback, 40);
        sViewsWithIds.put(R.id.ivFeedback, 41);
        sViewsWithIds.put(R.id.clAskOnline, 42);
        sViewsWithIds.put(R.id.ivAskOnline, 43);
        sViewsWithIds.put(R.id.clAboutMuntat, 44);
        sViewsWithIds.put(R.id.ivAboutMuntat, 45);
        sViewsWithIds.put(R.id.clTop, 46);
        sViewsWithIds.put(R.id.rlNotification, 47);
        sViewsWithIds.put(R.id.ivNotification, 48);
        sViewsWithIds.put(R.id.ivNotificationDot, 49);
        sViewsWithIds.put(R.id.ivSettings, 50);
        sViewsWithIds.put(R.id.rlMyProfile, 51);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it before any
     * binding pass. Every later read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Public entry point. mapBindings sizes its array at 52, one slot per mapped id plus the root,
     * and the filled array goes to the private constructor.
     */
    public ModuleMainFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ModuleMainFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, so no observable is tracked. The view
        // arguments follow the superclass's parameter order, not slot order: btnUnlockVip comes
        // first from slot 30, and the root refresh layout is taken from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[47]
            , (com.dorrilix.framework.view.SyzRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (androidx.emoji2.widget.EmojiTextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[12]
            );
        // Drops the tag the root view carried from the layout; that tag was only needed while
        // mapBindings located the views.
        this.syzRefreshLayout.setTag(null);
        // Links the root view to this binding, so a binding lookup on the root returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass, once all view references
        // are stored.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit this class uses for a full refresh. Any nonzero value makes
                // hasPendingBindings report true until executeBindings zeroes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's own flags. Since the setters never mark anything dirty,
            // this turns false after executeBindings runs and stays false until the next
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the generated BR id. item and viewModel are cast and routed to their
        // setters, so a value of the wrong class throws ClassCastException, while null passes
        // through. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.dorrilix.module_main.MineEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dorrilix.module_main.ui.mine.MineVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorrilix.module_main.MineEntity Item) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so setting
        // the item does not by itself run executeBindings.
        this.mItem = Item;
    }
    @Override
    public void setViewModel(@Nullable com.dorrilix.module_main.ui.mine.MineVM ViewModel) {
        // Like setItem, keeps the view model reference and triggers no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because no observable fields are registered, so no field
        // change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags under the lock. No view is written, so the mapped views keep
            // the state the layout inflated them with.
            mDirtyFlags = 0;
        }
    }
}

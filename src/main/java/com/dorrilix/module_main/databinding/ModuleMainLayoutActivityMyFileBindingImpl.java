/*
 * Binds the my-file activity layout: the constructor pulls thirteen views out of the inflated tree
 * into the base class fields, and a single LiveData<Boolean> isManager drives five views through
 * FileManagerDataBindingUtils. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the object lock and
 * reapplies whatever they cover. Bit 0x1 marks isManager as changed and 0x4 marks a full refresh,
 * so the mask 0x5 means either one.
 */
package com.dorrilix.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrilix.module_main.BR;
import com.dorrilix.module_main.R;
import com.dorrilix.module_main.file_manager.FileManagerDataBindingUtils;

public class ModuleMainLayoutActivityMyFileBindingImpl extends ModuleMainLayoutActivityMyFileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding expression are found by id and placed at slots 6 to 12
        // of the bindings array; slots 0 to 5 hold the tagged root and the five views that take
        // isManager.
        sViewsWithIds.put(R.id.llTitle, 6);
        sViewsWithIds.put(R.id.center_title, 7);
        sViewsWithIds.put(R.id.vp2, 8);
        sViewsWithIds.put(R.id.iv_tag_01, 9);
        sViewsWithIds.put(R.id.tv_tag_01, 10);
        sViewsWithIds.put(R.id.iv_tag, 11);
        sViewsWithIds.put(R.id.tv_tag, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ModuleMainLayoutActivityMyFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 covers slots 0 through 12, so adding a view needs this count, the slot
        // map and the constructor's casts kept in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ModuleMainLayoutActivityMyFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; isManager is that field, registered under
        // local id 0 in setIsManager. Each slot is cast to the type the base constructor expects,
        // so the argument order must match its parameter list.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[4]
            , (com.ruffian.library.widget.RTextView) bindings[3]
            , (com.ruffian.library.widget.RTextView) bindings[12]
            , (com.ruffian.library.widget.RTextView) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing the tags on bound views removes the markers mapBindings used to find them,
        // leaving those tags free for other use.
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvDelete.setTag(null);
        this.tvFinish.setTag(null);
        this.tvImport.setTag(null);
        this.tvManager.setTag(null);
        setRootTag(root);
        // Forces the first full bind so the five views reflect isManager even before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough because every mask in
                // executeBindings includes it.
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
        // Unknown ids fall through and return false; a value of the wrong type for a known id
        // fails at the cast with ClassCastException.
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.isManager == variableId) {
            setIsManager((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
    }

    @Override
    public void setIsManager(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsManager) {
        // Moves the LiveData observer from the previous object, if any, to this one under local id
        // 0, so later value changes arrive in onFieldChange.
        updateLiveDataRegistration(0, IsManager);

        this.mIsManager = IsManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isManager);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsManager((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsManager(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsManager, int fieldId) {
        // Only a whole-object change marks isManager dirty; returning true tells the caller a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that lands while
            // views are being updated sets a fresh bit and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> isManager = mIsManager;
        java.lang.Boolean isManagerGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsManagerGetValue = false;

        // Example: after setIsManager alone the flags are 0x1, and 0x1 & 0x5 is nonzero, so the
        // value is reread; flags of 0 skip all work.
        if ((dirtyFlags & 0x5L) != 0) {


                if (isManager != null) {
                    // read isManager.getValue()
                    isManagerGetValue = isManager.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(isManager.getValue())
                androidxDatabindingViewDataBindingSafeUnboxIsManagerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isManagerGetValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            FileManagerDataBindingUtils.setManageText(this.tvCancel, androidxDatabindingViewDataBindingSafeUnboxIsManagerGetValue);
            FileManagerDataBindingUtils.setManageText(this.tvDelete, androidxDatabindingViewDataBindingSafeUnboxIsManagerGetValue);
            FileManagerDataBindingUtils.setManageImage(this.tvFinish, androidxDatabindingViewDataBindingSafeUnboxIsManagerGetValue);
            FileManagerDataBindingUtils.setManageBtn(this.tvImport, androidxDatabindingViewDataBindingSafeUnboxIsManagerGetValue);
            FileManagerDataBindingUtils.setManage(this.tvManager, androidxDatabindingViewDataBindingSafeUnboxIsManagerGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

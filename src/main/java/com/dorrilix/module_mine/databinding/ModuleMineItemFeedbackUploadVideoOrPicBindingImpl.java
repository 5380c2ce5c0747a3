/*
 * Concrete binding for the feedback upload item. The constructor has mapBindings sort the root and
 * seven id-bearing views into eight slots, then hands the views to the base class in field order.
 * setItem stores the FeedbackUploadEntity, sets dirty bit 0x1, notifies BR.item and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits without
 * writing any view, so a pass only ends the pending state.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.BR;
import com.dorrilix.module_mine.R;

/**
 * Binds module_mine_item_feedback_upload_video_or_pic: slot 0 is the root, the views with ids take slots 1 to 7 in layout order.
 */
public class ModuleMineItemFeedbackUploadVideoOrPicBindingImpl extends ModuleMineItemFeedbackUploadVideoOrPicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each slot number must match the index the constructor reads; adding a view means a new
        // slot here and a larger count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTip, 1);
        sViewsWithIds.put(R.id.ivAdd, 2);
        sViewsWithIds.put(R.id.tvUploadPic, 3);
        sViewsWithIds.put(R.id.ivPicture, 4);
        sViewsWithIds.put(R.id.ivVideoPreview, 5);
        sViewsWithIds.put(R.id.ivVideoPreviewIcon, 6);
        sViewsWithIds.put(R.id.ivDelete, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleMineItemFeedbackUploadVideoOrPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ModuleMineItemFeedbackUploadVideoOrPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast fails if a view's element type in the layout no longer matches, for example if
        // llTip at slot 1 stops being a LinearLayout.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags go from all ones to 0x2, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns true only for BR.item; a value of another type fails the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.dorrilix.module_mine.entity.FeedbackUploadEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorrilix.module_mine.entity.FeedbackUploadEntity Item) {
        this.mItem = Item;
        // Setting the bit before requestRebind lets the scheduled pass see it.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Taking and clearing the flags under one lock means a bit set by a concurrent setItem is
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrilix.module_mine.entity.FeedbackUploadEntity item = mItem;
    }
}

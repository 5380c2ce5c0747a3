/*
 * Binds a MessageListItem to its row, but executeBindings writes only the nickname. The avatar,
 * like label, sign, date, content image and line get no value from item here and keep what the
 * layout gives them unless they are set through the public fields. setItem sets dirty bit 0x1 and
 * invalidateAll sets 0x2, and each then requests a rebind. The pass copies and clears the bits
 * under the instance lock before writing.
 */
package com.dorrilix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_mine.BR;
import com.dorrilix.module_mine.R;

/**
 * Binds module_mine_item_message_details: slot 0 is the root, the views with ids take slots 1 to 7 in layout order; executeBindings writes the views from the variables.
 */
public class ModuleMineItemMessageDetailsBindingImpl extends ModuleMineItemMessageDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 follow these entries; slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivMessageDetailAvater, 1);
        sViewsWithIds.put(R.id.tvNickName, 2);
        sViewsWithIds.put(R.id.tvIsLike, 3);
        sViewsWithIds.put(R.id.tvPersonalSign, 4);
        sViewsWithIds.put(R.id.tvMessageDetailDate, 5);
        sViewsWithIds.put(R.id.ivContent, 6);
        sViewsWithIds.put(R.id.vSeperateLine, 7);
    }
    /**
     * Kept only so the constructor can clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleMineItemMessageDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ModuleMineItemMessageDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order differs from slot order: ivContent is 6, ivMessageDetailAvater is 1,
        // tvIsLike is 3, tvMessageDetailDate is 5, tvNickName is 2, tvPersonalSign is 4 and
        // vSeperateLine is 7.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (androidx.emoji2.widget.EmojiTextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapping read from the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so binding that view again finds this instance.
        setRootTag(root);
        // Schedules the first pass, so the nickname is written even before setItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns, replacing any pending bits with the full-redraw bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until a pass clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false; a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.dorrilix.module_mine.net.resp.MessageListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorrilix.module_mine.net.resp.MessageListItem Item) {
        // Stored before the flag is set, so the pass reads the new item.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding before the rebind is requested.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock keeps a concurrent setItem's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrilix.module_mine.net.resp.MessageListItem item = mItem;
        if (dirtyFlags != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                // A null item sets null text; TextViewBindingAdapter.setText skips the write when
                // the text already matches.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, item != null ? item.getNickname() : null);
            }
        }
    }
}

/*
 * Fills a file row from a FileRecord: name text, creation time, preview image and file size.
 * setFileRecord stores the record, sets dirty bit 0x1 and queues a rebind. executeBindings then
 * reads the four fields once and hands them to the text adapter or to FileManagerDataBindingUtils.
 * invalidateAll sets bit 0x2 to force a full pass, and the check box and content container are
 * exposed but never bound.
 */
package com.dorrilix.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.BR;
import com.dorrilix.module_main.R;

public class ModuleMainItemMyPdfFileBindingImpl extends ModuleMainItemMyPdfFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the check box and the content container are found by id, in slots 5 and 6; slots 0
        // to 4 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCheckBox, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
    }

    public ModuleMainItemMyPdfFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in all, one for each view field of the row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ModuleMainItemMyPdfFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the parent's constructor: slot 2 fileName, 3 fileName2, 1
        // iv, 5 ivCheckBox, 6 llContent, 0 rlRoot, 4 tvSize.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Only the views found by tag have their tags cleared; ivCheckBox and llContent keep
        // theirs.
        this.fileName.setTag(null);
        this.fileName2.setTag(null);
        this.iv.setTag(null);
        this.rlRoot.setTag(null);
        this.tvSize.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Other ids return false; a value for BR.fileRecord that is not a FileRecord throws
        // ClassCastException.
        if (BR.fileRecord == variableId) {
            setFileRecord((com.dorrilix.module_main.bean.FileRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFileRecord(@Nullable com.dorrilix.module_main.bean.FileRecord FileRecord) {
        this.mFileRecord = FileRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fileRecord);
        // The rebind is queued rather than run now, so the row shows only the last record set
        // before the next pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under one lock, so a record set during the pass
            // marks the row dirty again.
            mDirtyFlags = 0;
        }
        com.dorrilix.module_main.bean.FileRecord fileRecord = mFileRecord;
        long fileRecordFileSize = 0;
        java.lang.String itemPreviewBitmap = null;
        long fileRecordCreateTime = 0;
        java.lang.String fileRecordFileName = null;

        // 0x3 matches either the record bit or the full-refresh bit; after setFileRecord the flags
        // are 0x1, so the pass goes ahead.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves the defaults (null name and preview, 0 for size and
                // creation time), and these are still pushed to the views.
                if (fileRecord != null) {
                    // read fileRecord.previewBitmap
                    itemPreviewBitmap = fileRecord.getPreviewBitmap();
                    // read fileRecord.fileSize
                    fileRecordFileSize = fileRecord.getFileSize();
                    // read fileRecord.createTime
                    fileRecordCreateTime = fileRecord.getCreateTime();
                    // read fileRecord.fileName
                    fileRecordFileName = fileRecord.getFileName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, fileRecordFileName);
            // The creation time, not a second name, goes into fileName2.
            com.dorrilix.module_main.file_manager.FileManagerDataBindingUtils.loadFileImportDate(this.fileName2, fileRecordCreateTime);
            com.dorrilix.module_main.file_manager.FileManagerDataBindingUtils.loadFilePreviewImg(this.iv, itemPreviewBitmap);
            com.dorrilix.module_main.file_manager.FileManagerDataBindingUtils.loadFileImportSize(this.tvSize, fileRecordFileSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fileRecord
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Keeps the home tattoo-show recommendation layout in step with a HomeViewModel. Three LiveData
 * values of TattooShow, recommendTattoo01 to 03, each feed one group of three views: an
 * RImageView, an ImageView and an EmojiTextView. Changes arrive through setViewmodel, or through
 * onFieldChange when a registered LiveData updates, and both only set bits in mDirtyFlags and
 * request a rebind. executeBindings later copies and clears those bits, re-reads only the groups
 * whose bits are set, re-registers the LiveData it read, and pushes values through
 * HomeDataBindingUtils and TextViewBindingAdapter. Flag reads and writes inside the methods happen
 * under the instance lock.
 */
package com.dorrilix.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrilix.module_main.BR;
import com.dorrilix.module_main.R;

public class ModuleMainLayoutHomeTattooShowRecommendBindingImpl extends ModuleMainLayoutHomeTattooShowRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids take slots 10 to 13. They come after the root at 0 and the nine bound
        // views without ids at 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.rcl_tattoo_show_all, 11);
        sViewsWithIds.put(R.id.iv_tag, 12);
        sViewsWithIds.put(R.id.tattoo_show_all, 13);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Slots 1 to 9 form three groups of three: 1 to 3 show recommendTattoo01, 4 to 6 show
     * recommendTattoo02, and 7 to 9 show recommendTattoo03.
     */
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final androidx.emoji2.widget.EmojiTextView mboundView3;
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final androidx.emoji2.widget.EmojiTextView mboundView6;
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final androidx.emoji2.widget.EmojiTextView mboundView9;

    public ModuleMainLayoutHomeTattooShowRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array length: the root, nine bound views and four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ModuleMainLayoutHomeTattooShowRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves local field ids 0, 1 and 2 for the three LiveData registrations that
        // onFieldChange switches on.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[12]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each bound view drops the tag the layout used to mark it for binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ruffian.library.widget.RImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.emoji2.widget.EmojiTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ruffian.library.widget.RImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.emoji2.widget.EmojiTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.ruffian.library.widget.RImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.emoji2.widget.EmojiTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // The field initializer has already run after super(), so this narrows mDirtyFlags from
        // all ones to 0x10. Every group mask includes 0x10, so the first pass binds all three
        // groups.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only BR.viewmodel is accepted. Any other id leaves state untouched and returns false.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.dorrilix.module_main.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.dorrilix.module_main.ui.home.HomeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 is in all three group masks. A new view model therefore refreshes every group
            // and moves each LiveData registration to the new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        // Listeners to this binding's viewmodel property hear first. requestRebind then schedules
        // executeBindings instead of binding here.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the number given to updateLiveDataRegistration: 0 for recommendTattoo03,
        // 1 for 02 and 2 for 01, the reverse of the tattoo numbering.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelRecommendTattoo03((androidx.lifecycle.MutableLiveData<com.dorrilix.lib_common.bean.TattooShow>) object, fieldId);
            case 1 :
                return onChangeViewmodelRecommendTattoo02((androidx.lifecycle.MutableLiveData<com.dorrilix.lib_common.bean.TattooShow>) object, fieldId);
            case 2 :
                return onChangeViewmodelRecommendTattoo01((androidx.lifecycle.MutableLiveData<com.dorrilix.lib_common.bean.TattooShow>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelRecommendTattoo03(androidx.lifecycle.MutableLiveData<com.dorrilix.lib_common.bean.TattooShow> ViewmodelRecommendTattoo03, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1, which selects just the
        // recommendTattoo03 group in mboundView7 to 9. Other field ids return false and change
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRecommendTattoo02(androidx.lifecycle.MutableLiveData<com.dorrilix.lib_common.bean.TattooShow> ViewmodelRecommendTattoo02, int fieldId) {
        // Bit 0x2 is in mask 0x1a only, so a change here rebinds mboundView4 to 6 alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRecommendTattoo01(androidx.lifecycle.MutableLiveData<com.dorrilix.lib_common.bean.TattooShow> ViewmodelRecommendTattoo01, int fieldId) {
        // Bit 0x4 is in mask 0x1c only, which covers the recommendTattoo01 group in mboundView1 to
        // 3.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives during this pass
            // sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.dorrilix.lib_common.bean.TattooShow> viewmodelRecommendTattoo03 = null;
        com.dorrilix.lib_common.bean.TattooShow viewmodelRecommendTattoo03GetValue = null;
        java.lang.String viewmodelRecommendTattoo03GetValueNickname = null;
        // Read once, so every group in this pass uses the same view model even if setViewmodel
        // runs meanwhile.
        com.dorrilix.module_main.ui.home.HomeViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelRecommendTattoo01NicknameJavaLangObjectNull = null;
        com.dorrilix.lib_common.bean.TattooShow viewmodelRecommendTattoo01GetValue = null;
        androidx.lifecycle.MutableLiveData<com.dorrilix.lib_common.bean.TattooShow> viewmodelRecommendTattoo02 = null;
        com.dorrilix.lib_common.bean.TattooShow viewmodelRecommendTattoo02GetValue = null;
        java.lang.String viewmodelRecommendTattoo02GetValueNickname = null;
        androidx.lifecycle.MutableLiveData<com.dorrilix.lib_common.bean.TattooShow> viewmodelRecommendTattoo01 = null;

        // 0x1f covers every bit, and the inner checks pick the groups. For example, with only 0x2
        // set, 0x19 and 0x1c miss, so only the recommendTattoo02 block runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0x10, 0x8 and 0x1: a full refresh, a new view model, or a change to
            // recommendTattoo03.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.recommendTattoo03
                        viewmodelRecommendTattoo03 = viewmodel.getRecommendTattoo03();
                    }
                    // Runs even when the view model is null, so local field 0 follows whichever
                    // LiveData the current model returns. Later changes to it come back through
                    // onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewmodelRecommendTattoo03);


                    if (viewmodelRecommendTattoo03 != null) {
                        // read viewmodel.recommendTattoo03.getValue()
                        viewmodelRecommendTattoo03GetValue = viewmodelRecommendTattoo03.getValue();
                    }


                    // A missing view model, LiveData or value leaves the nickname null, and that
                    // null is still passed to the view updates below.
                    if (viewmodelRecommendTattoo03GetValue != null) {
                        // read viewmodel.recommendTattoo03.getValue().nickname
                        viewmodelRecommendTattoo03GetValueNickname = viewmodelRecommendTattoo03GetValue.getNickname();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.recommendTattoo02
                        viewmodelRecommendTattoo02 = viewmodel.getRecommendTattoo02();
                    }
                    updateLiveDataRegistration(1, viewmodelRecommendTattoo02);


                    if (viewmodelRecommendTattoo02 != null) {
                        // read viewmodel.recommendTattoo02.getValue()
                        viewmodelRecommendTattoo02GetValue = viewmodelRecommendTattoo02.getValue();
                    }


                    if (viewmodelRecommendTattoo02GetValue != null) {
                        // read viewmodel.recommendTattoo02.getValue().nickname
                        viewmodelRecommendTattoo02GetValueNickname = viewmodelRecommendTattoo02GetValue.getNickname();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.recommendTattoo01
                        viewmodelRecommendTattoo01 = viewmodel.getRecommendTattoo01();
                    }
                    updateLiveDataRegistration(2, viewmodelRecommendTattoo01);


                    if (viewmodelRecommendTattoo01 != null) {
                        // read viewmodel.recommendTattoo01.getValue()
                        viewmodelRecommendTattoo01GetValue = viewmodelRecommendTattoo01.getValue();
                    }


                    // Same null handling as the other two groups, written as one conditional.
                    viewmodelRecommendTattoo01NicknameJavaLangObjectNull = (viewmodelRecommendTattoo01GetValue != null ? viewmodelRecommendTattoo01GetValue.getNickname() : null);
            }
        }
        // These masks repeat the ones above so a view is written only when its values were
        // recomputed in this pass. Otherwise its locals would still be null and would wipe the
        // view.
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both HomeDataBindingUtils loaders receive the whole TattooShow, which may be null.
            // The nickname goes to the EmojiTextView through TextViewBindingAdapter.
            com.dorrilix.module_main.ui.HomeDataBindingUtils.loadRecommendTattooShow(this.mboundView1, viewmodelRecommendTattoo01GetValue);
            com.dorrilix.module_main.ui.HomeDataBindingUtils.loadRecommendTattooShowUserImg(this.mboundView2, viewmodelRecommendTattoo01GetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelRecommendTattoo01NicknameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.dorrilix.module_main.ui.HomeDataBindingUtils.loadRecommendTattooShow(this.mboundView4, viewmodelRecommendTattoo02GetValue);
            com.dorrilix.module_main.ui.HomeDataBindingUtils.loadRecommendTattooShowUserImg(this.mboundView5, viewmodelRecommendTattoo02GetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewmodelRecommendTattoo02GetValueNickname);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.dorrilix.module_main.ui.HomeDataBindingUtils.loadRecommendTattooShow(this.mboundView7, viewmodelRecommendTattoo03GetValue);
            com.dorrilix.module_main.ui.HomeDataBindingUtils.loadRecommendTattooShowUserImg(this.mboundView8, viewmodelRecommendTattoo03GetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewmodelRecommendTattoo03GetValueNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.recommendTattoo03
        flag 1 (0x2L): viewmodel.recommendTattoo02
        flag 2 (0x4L): viewmodel.recommendTattoo01
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Connects the home-screen layout to a HomeViewModel and to six included sub-layout bindings.
 * Changes are tracked as bits in a long dirty mask: setViewmodel, invalidateAll and the change
 * callbacks reached through onFieldChange set bits, and executeBindings takes and clears the mask
 * under a lock. It reads the view model's connectState and printer LiveData only when their own
 * bits, the view-model bit or the full-refresh bit are set. It then pushes those values into the
 * device-state include, passes the view model to the show-recommend include, and runs every
 * include's pending bindings. The lifecycle owner and full invalidation are passed down to all six
 * includes.
 */
package com.dorrilix.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrilix.module_main.BR;
import com.dorrilix.module_main.R;

/**
 * The bound-object array uses these slots: 0 is the root, 1 and 2 hold includes, 3–8 are the
 * includes, and 9 and 10 are views found by id. The static tables and the constructor must agree
 * on these indices.
 */
public class ModuleMainFragmentHomeBindingImpl extends ModuleMainFragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The container in slot 1 holds a single include, the device-state layout, which is mapped
        // into slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"module_main_layout_device_state"},
            new int[] {3},
            new int[] {com.dorrilix.module_main.R.layout.module_main_layout_device_state});
        // The container in slot 2 holds five includes, and the three arrays are read position by
        // position: banner goes to slot 4, shortcut to 5, choice to 6, show-recommend to 7 and
        // template-recommend to 8. Reordering one array alone would mismatch names, slots and
        // layouts.
        sIncludes.setIncludes(2, 
            new String[] {"module_main_layout_home_banner", "module_main_layout_home_shortcut_tool", "module_main_layout_home_choice_model", "module_main_layout_home_tattoo_show_recommend", "module_main_layout_home_tattoo_template_recommend"},
            new int[] {4, 5, 6, 7, 8},
            new int[] {com.dorrilix.module_main.R.layout.module_main_layout_home_banner,
                com.dorrilix.module_main.R.layout.module_main_layout_home_shortcut_tool,
                com.dorrilix.module_main.R.layout.module_main_layout_home_choice_model,
                com.dorrilix.module_main.R.layout.module_main_layout_home_tattoo_show_recommend,
                com.dorrilix.module_main.R.layout.module_main_layout_home_tattoo_template_recommend});
        // Views located by id get fixed slots: ivPaperSwitch goes to 9 and refresh_layout to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPaperSwitch, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;

    public ModuleMainFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and fills an 11-element array using the
        // include and id tables; the private constructor then picks views out of that array by
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ModuleMainFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local fields, matching cases 0–7 in onFieldChange. The
        // casts follow the base constructor's parameter order, not slot order, so slot 6 comes
        // first and slot 4 last.
        super(bindingComponent, root, 8
            , (com.dorrilix.module_main.databinding.ModuleMainLayoutHomeChoiceModelBinding) bindings[6]
            , (com.dorrilix.module_main.databinding.ModuleMainLayoutHomeShortcutToolBinding) bindings[5]
            , (com.dorrilix.module_main.databinding.ModuleMainLayoutHomeTattooShowRecommendBinding) bindings[7]
            , (com.dorrilix.module_main.databinding.ModuleMainLayoutHomeTattooTemplateRecommendBinding) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.dorrilix.module_main.databinding.ModuleMainLayoutDeviceStateBinding) bindings[3]
            , (com.dorrilix.framework.view.SyzRefreshLayout) bindings[10]
            , (com.dorrilix.module_main.databinding.ModuleMainLayoutHomeBannerBinding) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        // Each include is attached to this binding as its container, so its rebind requests are
        // handled within this binding's pass.
        setContainedBinding(this.inChoice);
        setContainedBinding(this.inShortcut);
        setContainedBinding(this.inTattooShowRecommend);
        setContainedBinding(this.inTattooTemplateRecommend);
        setContainedBinding(this.moduleMainLayoutDeviceState);
        setContainedBinding(this.topBanner);
        setRootTag(root);
        // This runs last, after every field is set, because it touches all six includes. It
        // replaces the all-ones initial mask with the single full-refresh bit and queues the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by bit 9 (0x200).
                // That bit is part of every mask tested in executeBindings (0x350, 0x310, 0x340,
                // 0x300), so the next pass runs every branch.
                mDirtyFlags = 0x200L;
        }
        moduleMainLayoutDeviceState.invalidateAll();
        topBanner.invalidateAll();
        inShortcut.invalidateAll();
        inChoice.invalidateAll();
        inTattooShowRecommend.invalidateAll();
        inTattooTemplateRecommend.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (moduleMainLayoutDeviceState.hasPendingBindings()) {
            return true;
        }
        if (topBanner.hasPendingBindings()) {
            return true;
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
        if (inTattooTemplateRecommend.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewmodel is accepted. Any other id leaves state untouched and returns false, so
        // the caller can tell the variable does not belong to this layout.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.dorrilix.module_main.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.dorrilix.module_main.ui.home.HomeViewModel Viewmodel) {
        // A new view model sets bit 8 (0x100), which falls inside all four tested masks. The next
        // pass therefore re-reads both LiveData fields, re-registers their observers and hands the
        // view model to the show-recommend include.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        moduleMainLayoutDeviceState.setLifecycleOwner(lifecycleOwner);
        topBanner.setLifecycleOwner(lifecycleOwner);
        inShortcut.setLifecycleOwner(lifecycleOwner);
        inChoice.setLifecycleOwner(lifecycleOwner);
        inTattooShowRecommend.setLifecycleOwner(lifecycleOwner);
        inTattooTemplateRecommend.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a change came from: 4 and 6 are the connectState and printer
        // LiveData, and the others are includes. For example, a new connectState value arrives as
        // field 4 and sets 0x10, so the next pass takes the 0x310 branch.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBanner((com.dorrilix.module_main.databinding.ModuleMainLayoutHomeBannerBinding) object, fieldId);
            case 1 :
                return onChangeInShortcut((com.dorrilix.module_main.databinding.ModuleMainLayoutHomeShortcutToolBinding) object, fieldId);
            case 2 :
                return onChangeInTattooTemplateRecommend((com.dorrilix.module_main.databinding.ModuleMainLayoutHomeTattooTemplateRecommendBinding) object, fieldId);
            case 3 :
                return onChangeInChoice((com.dorrilix.module_main.databinding.ModuleMainLayoutHomeChoiceModelBinding) object, fieldId);
            case 4 :
                return onChangeViewmodelConnectState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModuleMainLayoutDeviceState((com.dorrilix.module_main.databinding.ModuleMainLayoutDeviceStateBinding) object, fieldId);
            case 6 :
                return onChangeViewmodelPrinter((androidx.lifecycle.MutableLiveData<com.evvetor.lib_device.bean.PrinterDevice>) object, fieldId);
            case 7 :
                return onChangeInTattooShowRecommend((com.dorrilix.module_main.databinding.ModuleMainLayoutHomeTattooShowRecommendBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBanner(com.dorrilix.module_main.databinding.ModuleMainLayoutHomeBannerBinding TopBanner, int fieldId) {
        // Only a whole-object change (BR._all) counts; any other field id returns false. The
        // include bits 0x1, 0x2, 0x4, 0x8, 0x20 and 0x80 gate no branch in executeBindings, so
        // their effect is the rebind pass that executes every include.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInShortcut(com.dorrilix.module_main.databinding.ModuleMainLayoutHomeShortcutToolBinding InShortcut, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInTattooTemplateRecommend(com.dorrilix.module_main.databinding.ModuleMainLayoutHomeTattooTemplateRecommendBinding InTattooTemplateRecommend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInChoice(com.dorrilix.module_main.databinding.ModuleMainLayoutHomeChoiceModelBinding InChoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelConnectState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelConnectState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModuleMainLayoutDeviceState(com.dorrilix.module_main.databinding.ModuleMainLayoutDeviceStateBinding ModuleMainLayoutDeviceState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPrinter(androidx.lifecycle.MutableLiveData<com.evvetor.lib_device.bean.PrinterDevice> ViewmodelPrinter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInTattooShowRecommend(com.dorrilix.module_main.databinding.ModuleMainLayoutHomeTattooShowRecommendBinding InTattooShowRecommend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. A change that lands while this pass
        // runs therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelConnectStateGetValue = null;
        com.evvetor.lib_device.bean.PrinterDevice viewmodelPrinterGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelConnectState = null;
        androidx.lifecycle.MutableLiveData<com.evvetor.lib_device.bean.PrinterDevice> viewmodelPrinter = null;
        com.dorrilix.module_main.ui.home.HomeViewModel viewmodel = mViewmodel;

        // 0x350 combines bits 4 (connectState), 6 (printer), 8 (view model) and 9 (full refresh);
        // when none of them is set, no LiveData is touched.
        if ((dirtyFlags & 0x350L) != 0) {


            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.connectState
                        viewmodelConnectState = viewmodel.getConnectState();
                    }
                    // This is called even when connectState is null, so the observer on a previous
                    // LiveData is removed; 4 is the id that onFieldChange later receives for it.
                    updateLiveDataRegistration(4, viewmodelConnectState);


                    // With no view model or no LiveData the value stays null, and null is what the
                    // device-state include receives.
                    if (viewmodelConnectState != null) {
                        // read viewmodel.connectState.getValue()
                        viewmodelConnectStateGetValue = viewmodelConnectState.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.printer
                        viewmodelPrinter = viewmodel.getPrinter();
                    }
                    updateLiveDataRegistration(6, viewmodelPrinter);


                    if (viewmodelPrinter != null) {
                        // read viewmodel.printer.getValue()
                        viewmodelPrinterGetValue = viewmodelPrinter.getValue();
                    }
            }
        }
        // 0x300 covers bits 8 and 9 only, so LiveData updates do not resend the view model to the
        // show-recommend include.
        if ((dirtyFlags & 0x300L) != 0) {

            this.inTattooShowRecommend.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.moduleMainLayoutDeviceState.setConnectState(viewmodelConnectStateGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.moduleMainLayoutDeviceState.setPrinter(viewmodelPrinterGetValue);
        }
        // The includes run after the setters above so they apply the values handed down in this
        // same pass.
        executeBindingsOn(moduleMainLayoutDeviceState);
        executeBindingsOn(topBanner);
        executeBindingsOn(inShortcut);
        executeBindingsOn(inChoice);
        executeBindingsOn(inTattooShowRecommend);
        executeBindingsOn(inTattooTemplateRecommend);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBanner
        flag 1 (0x2L): inShortcut
        flag 2 (0x4L): inTattooTemplateRecommend
        flag 3 (0x8L): inChoice
        flag 4 (0x10L): viewmodel.connectState
        flag 5 (0x20L): moduleMainLayoutDeviceState
        flag 6 (0x40L): viewmodel.printer
        flag 7 (0x80L): inTattooShowRecommend
        flag 8 (0x100L): viewmodel
        flag 9 (0x200L): null
    flag mapping end*/
}

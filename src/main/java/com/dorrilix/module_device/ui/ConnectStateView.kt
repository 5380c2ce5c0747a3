/*
 * Shows the progress of a printer search in a data-bound layout that is driven by two LiveData
 * values, one for search state and one for permission state. Found devices appear in a
 * RecyclerView whose ConcatAdapter holds one DeviceAdapter for devices of the current printer
 * model and, unless isShowSelectModel is set, a second one for other models. Callers must call
 * init before any search or reset method, because those methods look up the adapters by index 0
 * and 1. A search runs startSearch, then searching once per found device, then endSearch;
 * resetDeviceList returns each section to its title plus empty placeholder. User actions leave
 * through optional lambda listeners that the owner sets.
 */
package com.dorrilix.module_device.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ConcatAdapter
import com.evvetor.lib_device.PrinterManager
import com.evvetor.lib_device.bean.PrinterDevice
import com.dorrilix.framework.ext.playAnimation
import com.dorrilix.framework.ext.setOnAntiShakeClickListener
import com.dorrilix.framework.ext.stopAndCancelAnimation
import com.dorrilix.module_device.R
import com.dorrilix.module_device.adapter.DeviceAdapter
import com.dorrilix.module_device.bean.DeviceEntity
import com.dorrilix.module_device.bean.SearchUIState
import com.dorrilix.module_device.databinding.ModuleDeviceConnectStateLayoutBinding
import com.dorrilix.module_device.dialog.ConnectPrinterDialog

/**
 * @Description: 连接打印机展示视图界面
 * sectionType: 10 设备项, 11 分组标题, 12 空列表占位
 */
class ConnectStateView : LinearLayout {

    private lateinit var binding: ModuleDeviceConnectStateLayoutBinding
    /**
     * Bound into the layout, so each posted value changes what the layout shows for search
     * progress.
     */
    private val searchState = MutableLiveData<SearchUIState>()
    private val permissionState = MutableLiveData<ConnectPrinterDialog.ConnectPermission>()
    private val concatAdapter = ConcatAdapter()
    /**
     * Kept as a field so that addSelectedDevice and resetDeviceList remove and re-add this same
     * placeholder instance.
     */
    private var selectedEmptyItem = DeviceEntity(sectionType = 12)
    private var unSelectedEmptyItem = DeviceEntity(sectionType = 12)
    /**
     * Set by init. When it is true, only the selected-model section exists, so index 1 of
     * concatAdapter must not be touched.
     */
    private var isShowSelectModel = false

    /**
     * Inflates and attaches the binding, then connects the adapter and both state LiveData to it.
     * Rescan clicks are debounced at 1000 ms. The list stays empty until init is called.
     */
    constructor(context: Context) : super(context) {
        binding = ModuleDeviceConnectStateLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        binding.rvDevices.adapter = concatAdapter
        binding.setSearchUIState(searchState)
        binding.setPermissionUIState(permissionState)
        binding.stateView = this
        binding.btnRescan.setOnAntiShakeClickListener(1000L) {
            onRescanListener?.invoke()
        }
    }

    /**
     * Same setup as the single-argument constructor, for when the view is inflated from XML with
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ModuleDeviceConnectStateLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        binding.rvDevices.adapter = concatAdapter
        binding.setSearchUIState(searchState)
        binding.setPermissionUIState(permissionState)
        binding.stateView = this
        binding.btnRescan.setOnAntiShakeClickListener(1000L) {
            onRescanListener?.invoke()
        }
    }

    /**
     * 初始化显示
     */
    fun init(isShowSelectModel: Boolean) {
        // Stored first, because the search and reset methods later branch on it.
        this.isShowSelectModel = isShowSelectModel

        val selectedDeviceAdapter = DeviceAdapter()
        selectedDeviceAdapter.add(
            DeviceEntity(
                sectionTitle = context.getString(R.string.module_device_device_adapter_head_selected_title),
                sectionType = 11
            )
        )
        // Each section starts as a title plus the placeholder; addSelectedDevice swaps the
        // placeholder for real entries.
        selectedDeviceAdapter.add(selectedEmptyItem)
        // Added first, so this adapter is index 0 in concatAdapter.
        concatAdapter.addAdapter(selectedDeviceAdapter)
        (concatAdapter.adapters.get(0) as DeviceAdapter).setOnItemClickListener { _, view, position ->
            selectedDeviceAdapter.getItem(position)?.let {
                // No sectionType check is made here, so whatever item the adapter reports is
                // passed on to the listener.
                onItemClickListener?.invoke(it)
            }
        }
        // The other-model section is created only when the view is not restricted to the selected
        // model; it becomes index 1.
        if (!this.isShowSelectModel) {
            val otherDeviceAdapter = DeviceAdapter()
            otherDeviceAdapter.add(
                DeviceEntity(
                    sectionTitle = context.getString(R.string.module_device_device_adapter_head_other_title),
                    sectionType = 11
                )
            )
            otherDeviceAdapter.add(unSelectedEmptyItem)
            concatAdapter.addAdapter(otherDeviceAdapter)
            (concatAdapter.adapters.get(1) as DeviceAdapter).setOnItemClickListener { _, view, position ->
                otherDeviceAdapter.getItem(position)?.let {
                    onItemClickListener?.invoke(it)
                }
            }
        }
    }

    /**
     * 设置[LifecycleOwner]可处理liveData回调以及BindingAdapter中invoke回调
     */
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        // Without a lifecycle owner, the bound LiveData values are not observed, so posted states
        // never reach the layout.
        binding.lifecycleOwner = lifecycleOwner
    }

    /**
     * 设置搜索UI状态
     */
    private fun setSearchState(state: SearchUIState) {
        // postValue may be called off the main thread; if several posts happen before the main
        // thread runs, only the last value is kept.
        searchState.postValue(state)
    }

    /**
     * 设置权限UI状态
     */
    fun setPermissionState(state: ConnectPrinterDialog.ConnectPermission) {
        permissionState.postValue(state)
    }

    /**
     * 开始搜索
     */
    fun startSearch(isSearchSuccess: Boolean) {
        // A false argument means the search could not start, so no animation plays and the state
        // goes straight to SEARCH_FAIL.
        if (isSearchSuccess) {
            binding.searchLottieView.playAnimation("search_device.json", null)
            setSearchState(SearchUIState.SEARCHING)
        } else {
            setSearchState(SearchUIState.SEARCH_FAIL)
        }
    }

    /**
     * 搜索中
     */
    fun searching(device: PrinterDevice?) {
        // Null devices are ignored. A device whose model equals the current PrinterManager model
        // goes to section 0. Any other model goes to section 1 only when that section exists;
        // otherwise it is dropped and the state is left unchanged.
        device?.let {
            if (device.printerModel == PrinterManager.getInstance().printerDevice.printerModel) {
                setSearchState(SearchUIState.SEARCHING_HAS_DEVICE)
                addSelectedDevice(device)
            } else if (!isShowSelectModel) {
                setSearchState(SearchUIState.SEARCHING_HAS_DEVICE)
                addUnSelectedDevice(device)
            }
        }
    }

    /**
     * 搜索完成
     */
    fun endSearch() {
        // The animation stops first. The final state depends only on whether any device entry
        // (sectionType 10) is listed, not on how the search ended.
        binding.searchLottieView.stopAndCancelAnimation()
        if (!isSearchedPrinter()) {
            setSearchState(SearchUIState.SEARCH_FAIL)
        } else {
            setSearchState(SearchUIState.SEARCH_SUCCESS)
        }
    }

    /**
     * 是否存在搜索到的打印机
     */
    private fun isSearchedPrinter(): Boolean {
        // Only index 0 is checked in select-model mode, because index 1 does not exist then. The
        // method returns true at the first sectionType 10 entry it finds.
        if (isShowSelectModel) {
            (concatAdapter.adapters.get(0) as? DeviceAdapter)?.items?.firstOrNull { it.sectionType == 10 }
                ?.let {
                    return true
                }
        } else {
            (concatAdapter.adapters.get(0) as? DeviceAdapter)?.items?.firstOrNull { it.sectionType == 10 }
                ?.let {
                    return true
                }
            (concatAdapter.adapters.get(1) as? DeviceAdapter)?.items?.firstOrNull { it.sectionType == 10 }
                ?.let {
                    return true
                }
        }
        return false
    }

    /**
     * 更新搜索时间
     */
    fun updateSearchTime(time: Long) {
        // Integer division truncates, so 2999 ms shows as 2s.
        val second = (time / 1000).toInt()
        // Both labels get the same second count on every call.
        binding.tvTime.text = "${context.getString(R.string.module_device_searching)}(${second}s)..."
        binding.tvSearchTime.text = "${context.getString(R.string.module_device_resume_searching)}...(${second}s)"
    }

    /**
     * 添加所选型号设备
     */
    private fun addSelectedDevice(device: PrinterDevice) {
        (concatAdapter.adapters.get(0) as? DeviceAdapter)?.remove(selectedEmptyItem)
        (concatAdapter.adapters.get(0) as? DeviceAdapter)?.add(
            DeviceEntity(
                device = device,
                name = device.btName,
                mac = device.mac,
                res = device.printerModel.imgRes,
                sectionType = 10
            )
        )
    }

    /**
     * 添加其他型号设备
     */
    private fun addUnSelectedDevice(device: PrinterDevice) {
        (concatAdapter.adapters.get(1) as? DeviceAdapter)?.remove(unSelectedEmptyItem)
        (concatAdapter.adapters.get(1) as? DeviceAdapter)?.add(
            DeviceEntity(
                device = device,
                name = device.btName,
                mac = device.mac,
                res = device.printerModel.imgRes,
                sectionType = 10
            )
        )
    }

    /**
     * 重置设备列表
     */
    fun resetDeviceList() {
        (concatAdapter.adapters.get(0) as? DeviceAdapter)?.submitList(ArrayList<DeviceEntity>())
        (concatAdapter.adapters.get(0) as? DeviceAdapter)?.add(
            DeviceEntity(
                sectionTitle = context.getString(R.string.module_device_device_adapter_head_selected_title),
                sectionType = 11
            )
        )
        (concatAdapter.adapters.get(0) as? DeviceAdapter)?.add(selectedEmptyItem)
        // The other-model section is rebuilt only when it exists. Its found devices are cleared
        // with an empty list, then the title and the same placeholder instance are added back.
        if (!isShowSelectModel) {
            (concatAdapter.adapters.get(1) as? DeviceAdapter)?.submitList(ArrayList<DeviceEntity>())
            (concatAdapter.adapters.get(1) as? DeviceAdapter)?.add(
                DeviceEntity(
                    sectionTitle = context.getString(R.string.module_device_device_adapter_head_other_title),
                    sectionType = 11
                )
            )
            (concatAdapter.adapters.get(1) as? DeviceAdapter)?.add(unSelectedEmptyItem)
        }
    }

    /**
     * 系统弹窗权限回调
     */
    fun onSettingClickListener(permissionState: ConnectPrinterDialog.ConnectPermission) {
        // Maps the permission state shown in the layout to its listener. Any other state does
        // nothing, and so does a state whose listener was never set.
        when (permissionState) {
            ConnectPrinterDialog.ConnectPermission.LOCATION -> {
                onLocationPermissionListener?.invoke()
            }

            ConnectPrinterDialog.ConnectPermission.BLUETOOTH -> {
                onOpenBluetoothListener?.invoke()
            }

            ConnectPrinterDialog.ConnectPermission.LOCATION_SERVICE -> {
                onLocationServiceListener?.invoke()
            }

            ConnectPrinterDialog.ConnectPermission.NEARLY -> {
                onNearlyDeviceListener?.invoke()
            }
            else -> {}
        }
    }

    /**
     * Called from onSettingClickListener for BLUETOOTH; while it is null, that tap is ignored.
     */
    private var onOpenBluetoothListener: (() -> Unit)? = null
    fun setOnOpenBluetoothListener(listener: () -> Unit) {
        onOpenBluetoothListener = listener
    }

    /**
     * Called for the LOCATION permission state.
     */
    private var onLocationPermissionListener: (() -> Unit)? = null
    fun setOnLocationPermissionListener(listener: () -> Unit) {
        onLocationPermissionListener = listener
    }

    /**
     * Called for the LOCATION_SERVICE state.
     */
    private var onLocationServiceListener: (() -> Unit)? = null
    fun setOnLocationServiceListener(listener: () -> Unit) {
        onLocationServiceListener = listener
    }

    /**
     * Called for the NEARLY state.
     */
    private var onNearlyDeviceListener: (() -> Unit)? = null
    fun setOnNearlyDeviceListener(listener: () -> Unit) {
        onNearlyDeviceListener = listener
    }

    /**
     * Fired by the debounced rescan button; the owner decides how to restart the search.
     */
    private var onRescanListener: (() -> Unit)? = null
    fun setReScanListener(listener: () -> Unit) {
        onRescanListener = listener
    }

    /**
     * Receives items from the click handlers of both sections, so the owner cannot tell from this
     * call which section was clicked.
     */
    private var onItemClickListener: ((deviceEntity: DeviceEntity) -> Unit)? = null
    fun setOnItemClickListener(listener: (deviceEntity: DeviceEntity) -> Unit) {
        onItemClickListener = listener
    }

}

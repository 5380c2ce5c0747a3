/*
 * Holds shared LiveData events for the file screens: delete, clear, import and data-ready signals
 * tied to a file type, plus the manage mode, which starts as false.
 */
package com.dorrilix.module_main.file_manager

import androidx.lifecycle.MutableLiveData
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.module_main.bean.FileRecord
import com.dorrilix.module_main.bean.MyFileType

class FileControlViewModel : BaseViewModel() {
    val deleteEvent = MutableLiveData<MyFileType>()
    val manageEvent = MutableLiveData(false)
    val fileImportEvent = MutableLiveData<FileRecord>()
    val clearEvent = MutableLiveData<MyFileType>()
    val isLoadDataFromDbReadyEvent = MutableLiveData<Pair<MyFileType, Boolean>>()
}

/*
 * Bottom sheet for bringing files into the app. One button opens the system picker for PDFs
 * through a launcher the caller supplies, and the others try to open chat apps by package name.
 * The view binding exists from onCreate until the sheet is detached from the window.
 */
package com.dorrilix.module_main.file_manager

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.lxj.xpopup.core.BottomPopupView
import com.dorrilix.framework.ext.showWarnToast
import com.dorrilix.framework.utils.AppInstallUtil
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.module_main.R
import com.dorrilix.module_main.databinding.ModuleMainDialogFileImportBinding

class ImportFileBottomPop(context: Context) : BottomPopupView(context) {

    private var _binding: ModuleMainDialogFileImportBinding? = null
    /**
     * Throws if read before onCreate or after onDetachedFromWindow, when the backing field is
     * null.
     */
    private val binding get() = _binding!!

    private var launcher: ActivityResultLauncher<Intent>? = null

    override fun getImplLayoutId() = R.layout.module_main_dialog_file_import

    fun setActivityResultLauncher(launcher: ActivityResultLauncher<Intent>) {
        this.launcher = launcher
    }

    override fun onCreate() {
        super.onCreate()
        _binding = ModuleMainDialogFileImportBinding.bind(popupImplView)
        binding.btnFile.clickWithTrigger {
            val type = "application/pdf"
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = type
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // If setActivityResultLauncher was not called first, nothing is launched but the sheet
            // still closes. The chosen document goes back to whoever registered the launcher.
            launcher?.launch(intent)
            dismiss()
        }
        binding.ivFinish.clickWithTrigger {
            dismiss()
        }
        // Unlike the file button, the app buttons leave the sheet open.
        binding.btnWhatsApp.clickWithTrigger {
            AppInstallUtil.launchApp(
                context,
                "com.whatsapp"
            )
        }
        binding.btnQq.clickWithTrigger {
            AppInstallUtil.launchApp(
                context,
                "com.tencent.mobileqq"
            )
        }
        binding.btnLine.clickWithTrigger {
            AppInstallUtil.launchApp(
                context,
                "jp.naver.line.android"
            )
        }
        binding.btnSkype.clickWithTrigger {
            AppInstallUtil.launchApp(
                context,
                "com.skype.raider"
            )
        }
        binding.btnWechat.clickWithTrigger {
            // This app is opened through an explicit launcher activity, and if it cannot be
            // started the thrown exception becomes a warning toast.
            try {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.component = ComponentName(
                    "com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI"
                )
                // Needed because the context need not be an activity, and starting an activity
                // from another kind of context needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                context.showWarnToast(context.getString(com.dorrilix.lib_base_res.R.string.my_file_not_install_app))
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

}

/*
 * Shows and edits the signed-in user's profile: nickname, sex, signature, avatar, background
 * image, birthday, area and selling platform. initData sets up the click listeners and LiveData
 * observers, then fills the screen from the cached user info through updateInfoUI. Later refreshes
 * also go through updateInfoUI: personalInfoLiveData, the sign-modify flow-bus event and the
 * personInfoModify hook. Most editors take a value from a dialog or picker, check the network,
 * show the loading dialog and send an UpdatePersonalInfoReq through PersonalInfoVM; failures hide
 * the loader in the request callback. The area and platform rows disable themselves while their
 * choice lists load, and afterShowDialog enables them again. isUploadAvatar and isUploadBackground
 * record an image upload started here; setAvatarOrBackground reads them to toast success once the
 * new image is shown.
 */
package com.dorrilix.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Mine_Activity_Personal_Information
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.ConvertUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.dialog.EditDialog
import com.dorrilix.framework.dialog.OnCallback
import com.dorrilix.framework.dialog.PhotoSelectDialog
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.TimeUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.UserInfo
import com.dorrilix.lib_common.provider.ModuleEditorServiceProvider
import com.dorrilix.module_mine.databinding.ModuleMineActivityPersonalInformationBinding
import com.dorrilix.module_mine.dialog.AreaDialog
import com.dorrilix.module_mine.dialog.SalePlatformDialog
import com.dorrilix.module_mine.dialog.SexDialog
import com.dorrilix.module_mine.entity.SalePlatformEnum
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.module_mine.net.request.UpdatePersonalInfoReq
import com.dorrilix.module_mine.net.resp.InfoBean
import com.dorrilix.module_mine.viewmodel.PersonalInfoVM
import com.dorrilix.network.log.LogUtil
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import com.dorrilix.framework.constant.MODULE_MAIN_PERSONAL_SIGN_MODIFY

@Route(path = Module_Mine_Activity_Personal_Information)
class PersonalInformationActivity : BaseBindingMvvmActivity<ModuleMineActivityPersonalInformationBinding>() {
    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration
     * changes. Every profile request, upload and choice-list fetch made by this screen goes
     * through it.
     */
    val mViewModel: PersonalInfoVM by viewModels()
    /**
     * Set true just before an avatar upload starts from the camera or the gallery. It is cleared
     * in initData and by setAvatarOrBackground after the success toast, so the toast appears only
     * for an avatar changed on this screen.
     */
    var isUploadAvatar = false
    /**
     * Background counterpart of isUploadAvatar: set before a background upload starts and cleared
     * in initData or after setAvatarOrBackground shows its success toast.
     */
    var isUploadBackground = false

    override fun initView() {
        // Content draws under transparent, light-styled status and navigation bars.
        enableEdgeToEdge(SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
        binding.ctbTitle.setCenterTitle(getString(R.string.user_personal_info))
    }

    override fun getLayoutId(): Int {
        return com.dorrilix.module_mine.R.layout.module_mine_activity_personal_information
    }

    /**
     * Listeners and observers are wired before the first fill, so any value the view model posts
     * later finds its observer in place. If isLogin reports no login, or getUserInfo returns null,
     * nothing is filled and the rows keep their layout text.
     */
    override fun initData() {
        initListener()
        initObserve()
        if (UserARouterManager.isLogin(this, false)) {
            val userInfo = UserARouterManager.getUserInfo()
            userInfo?.let {
                // Both flags are cleared before the first fill, so images loaded from the cache
                // can't trigger an upload-success toast.
                isUploadAvatar = false
                isUploadBackground = false
                updateInfoUI(it)
            }
        }
    }

    private fun initObserve() {
        // Loading dialog follows the view model's flag: true shows it, false hides it.
        mViewModel.showLoadingLiveData.observe(this, { b ->
            if (b) {
                showLoadDialog()
            } else {
                dismissLoadDialog()
            }
        })
        // Fresh profile from the view model. A null value is skipped, so the screen keeps what it
        // already shows.
        mViewModel.personalInfoLiveData.observe(this, {
            if (null != it) {
                updateInfoUI(it)
            }
        })
        // Request errors hide the loader and show the message as a centred toast.
        mViewModel.errorReqLiveData.observe(this, {
            dismissLoadDialog()
            ToastUtils.showCenterImgToast(it!!)
        })
        // Area list has arrived (requested by the clLocation click through getAreaList), so the
        // area picker opens, backed by the view model. Picking an area sends only the six location
        // fields. In UpdatePersonalInfoReq they sit at positions 15 to 20, after 14 nulls.
        mViewModel.areaLiveData.observe(this, {
            AreaDialog.Builder(this)
                .setPersonalInfoVM(it!!).setAreaClickCallback(object : AreaDialog.Builder.AreaClickCallback {
                    override fun onSelected(
                        dialog: BaseDialog,
                        countryId: String,
                        countryName: String,
                        provinceId: String,
                        provinceName: String,
                        cityId: String,
                        cityName: String,
                    ) {
                        showLoadDialog()
                        // Argument order differs from the callback's: city id and name come first,
                        // then country, then province. Swapping them would store names under the
                        // wrong level.
                        mViewModel.updatePersonalInfo(
                            this@PersonalInformationActivity, UpdatePersonalInfoReq(
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,

                                cityId,
                                cityName,
                                countryId,
                                countryName,
                                provinceId,
                                provinceName,
                            ), object : MineRepository.ReqCallback {
                                // Area dialog closes only once the request succeeds. On failure it
                                // stays open with the loader hidden, so the user can pick again.
                                override fun onSuccess() {
                                    dialog?.dismiss()
                                }

                                override fun onFail(msg: String?) {
                                    dismissLoadDialog()
                                }
                            }
                        )
                    }
                }).create().show()
        })
        // Platform list has arrived (requested by the clPlatform click), so the selection dialog
        // opens with the view model's current platform preselected. The chosen InfoBean list and
        // the dialog itself go back to updateSellPlatform, and no loader or callback is handled
        // here.
        mViewModel.sellPlatformsLiveData.observe(this, {
            SalePlatformDialog.Builder(this).setData(it!!, mViewModel.getPlatform())
                .setSellPlatformCallback(object : SalePlatformDialog.Builder.SellPlatformCallback {
                    override fun onSelectedSellPlatform(
                        dialog: BaseDialog,
                        content: List<InfoBean>,
                    ) {
                        mViewModel.updateSellPlatform(this@PersonalInformationActivity, dialog, content)
                    }

                }).create().show()
        })

        // Listens on the flow bus. Only the MODULE_MAIN_PERSONAL_SIGN_MODIFY key is acted on, and
        // any other key is ignored.
        observeEvent {
            when (it.key) {
                // reload the personal details when this event arrives
                MODULE_MAIN_PERSONAL_SIGN_MODIFY -> {
                    // lifecycleScope cancels this fetch if the activity is destroyed. The loading
                    // dialog shown just before is hidden once the fetch ends.
                    lifecycleScope.launch {
                        showLoadDialog()
                        // A failed Result leaves the current values on screen; only a successful
                        // fetch reaches updateInfoUI.
                        UserARouterManager.getPersonalDetails().onSuccess {
                            updateInfoUI(it)
                        }
                        dismissLoadDialog()
                    }
                }
            }
        }
    }

    /**
     * Hides the loader and enables the area and platform rows again; their click handlers disable
     * them before fetching. Nothing in this class enables them otherwise, so until this runs both
     * rows ignore taps.
     */
    fun afterShowDialog() {
        dismissLoadDialog()
        binding.clLocation.isEnabled = true
        binding.clPlatform.isEnabled = true
    }

    /**
     * Maps one UserInfo onto every text row and both images, using placeholder strings where a
     * field is empty. It also hides the loading dialog, so every refresh that passes through here
     * ends a pending loader.
     */
    private fun updateInfoUI(
        userInfo: UserInfo,
    ) {
        binding.tvNickName.text = if (!TextUtils.isEmpty(userInfo.nickname)) {
            // Trimmed, then line breaks are removed so the name fits one line: " Ann\nB " becomes
            // "AnnB".
            userInfo.nickname.trim().replace("[\r\n]".toRegex(), "")
        } else {
            getString(R.string.user_nickname)
        }
        // Codes 0 to 3 each select their own string. Any other value, for example -1 or 4, shows
        // the user_no_selected text.
        binding.tvSex.text = when (userInfo.sex) {
            0 -> {
                getString(R.string.user_sex_disclose)
            }

            1 -> {
                getString(R.string.user_sex_male)
            }

            2 -> {
                getString(R.string.user_sex_female)
            }

            3 -> {
                getString(R.string.user_sex_other)
            }

            else -> {
                getString(R.string.user_no_selected)
            }
        }
        binding.tvPersionalSign.text = if (!TextUtils.isEmpty(userInfo.personalSign)) {
            userInfo.personalSign
        } else {
            getString(R.string.user_person_sign_empty_tip)
        }

        dismissLoadDialog()

        // 加载头像和背景
        GlideUtils.loadEffectImage(
            this,
            userInfo.avatar,
            binding.ivAvatar,
            isCircle = true,
            placeholder = com.dorrilix.framework.R.mipmap.icon_default_avatar,
            errorRes = com.dorrilix.framework.R.mipmap.icon_default_avatar,
        )
        // Background gets an 8dp corner radius converted to pixels. Unlike the avatar, no
        // placeholder or error image is passed.
        GlideUtils.loadEffectImage(
            this,
            userInfo.backgroundImg,
            binding.ivBackground,
            radius = ConvertUtils.dp2px(8f),
            isAddBackground = true
        )

        binding.tvBirthday.text = if (!TextUtils.isEmpty(userInfo.birthday)) {
            userInfo.birthday
        } else {
            getString(R.string.user_no_selected)
        }
        // Shows the most specific place that is set: city, else state, else country. For example,
        // an empty city and state with country_name set shows the country name.
        binding.tvArea.text = if (!TextUtils.isEmpty(userInfo.city_name)) {
            userInfo.city_name
        } else if (!TextUtils.isEmpty(userInfo.state_name)) {
            userInfo.state_name
        } else if (!TextUtils.isEmpty(userInfo.country_name)) {
            userInfo.country_name
        } else {
            getString(R.string.user_no_selected)
        }
        // An empty sell_channel_name counts as not selected, whatever sell_channel holds. For the
        // Other channel, the user's own text in sell_channel_other is shown instead of the channel
        // name.
        binding.tvPlatform.text = if (TextUtils.isEmpty(userInfo.sell_channel_name)) {
            getString(R.string.user_no_selected)
        } else if (userInfo.sell_channel == SalePlatformEnum.Other.id) {
            userInfo.sell_channel_other
        } else {
            userInfo.sell_channel_name
        }
    }

    /**
     * Every row uses clickWithTrigger, and most handlers check the network first. With no network
     * they show an error toast and open nothing.
     */
    private fun initListener() {
        binding.ctbTitle.setLeftImageClickListener {
            finish()
        }
        // Avatar row offers camera or gallery. Both paths set isUploadAvatar before uploading and
        // pass true as the last argument of uploadOnePicture; the background row passes false
        // there.
        binding.clAvatar.clickWithTrigger {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterImgToast(getString(R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            PhotoSelectDialog.Builder(this).setonCameraListener {
                it?.dismiss()
                PictureSelector.create(this@PersonalInformationActivity)
                    .openCamera(SelectMimeType.ofImage()).forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // An empty result starts no upload. Only the first item's realPath is
                            // used.
                            if (result.isNotEmpty()) {
                                isUploadAvatar = true
                                val realPath = result[0].realPath
                                mViewModel.uploadOnePicture(this@PersonalInformationActivity, realPath, true)
                            }
                        }

                        override fun onCancel() {
                        }
                    })


            }.setonPhotoListener {
                it?.dismiss()
                // Gallery is limited to one item, so path[0] is the single chosen file; an empty
                // list uploads nothing.
                ModuleEditorServiceProvider.openPictureOrVideoSelector(
                    this@PersonalInformationActivity, max = 1
                ) { path ->
                    if (path.isNotEmpty()) {
                        isUploadAvatar = true
                        mViewModel.uploadOnePicture(this, path[0], true)
                    }
                }
            }.show()
        }
        // Nickname dialog opens prefilled with the view model's current nickname, and the dialog
        // limits input to 30 characters.
        binding.clNickName.clickWithTrigger {
            EditDialog.Builder(this).setTitle(getString(R.string.user_modify_nickname))
                .setEditText(mViewModel.getNickName(this)).setEditMaxLength(30)
                .setConfirm(getString(R.string.common_confirm)).setCancel(getString(R.string.common_cancel)).setonCancelListener {
                    it?.dismiss()
                }.setonConfirmListener(object : OnCallback {
                    override fun onConfirmCallback(dialog: BaseDialog, content: String) {
                        // Line breaks are removed from the value that is sent. The blank check
                        // below uses the raw content with all whitespace removed, so " \n " is
                        // rejected while " Ann " is sent as "Ann".
                        val nickName = content.replace("[\r\n]".toRegex(), "")
                        if (TextUtils.isEmpty(content.replace("\\s+".toRegex(), ""))) {
                            ToastUtils.showCenterToast(getString(R.string.module_mine_tip_nickname_can_not_be_blank))
                        } else {
                            dialog?.dismiss()
                            // Dialog is already dismissed at this point, so without a network the
                            // typed name is dropped and only the error toast appears.
                            if (!NetworkStatusUtils.isNetworkAvailable()) {
                                ToastUtils.showCenterImgToast(getString(R.string.common_tip_network_error))
                                return
                            }
                            showLoadDialog()
                            // Nickname goes in the ninth position of UpdatePersonalInfoReq, after
                            // eight nulls.
                            mViewModel.updatePersonalInfo(
                                this@PersonalInformationActivity, UpdatePersonalInfoReq(
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    nickName.trimStart().trimEnd(),
                                ), object : MineRepository.ReqCallback {
                                    // Success does nothing in this callback; only onFail hides the
                                    // loader here.
                                    override fun onSuccess() {

                                    }

                                    override fun onFail(msg: String?) {
                                        dismissLoadDialog()
                                    }

                                }
                            )
                        }
                    }
                }).show()
        }
        // Sex dialog opens with the view model's current value preselected. The chosen index is
        // sent as a string in the 13th position, after twelve nulls: index 2 is sent as "2".
        binding.clSex.clickWithTrigger {
            SexDialog.Builder(this).setContent(mViewModel.getSex())
                .setSexSelectCallback(object : SexDialog.Builder.SexSelectCallback {
                    override fun chooseItem(nameIndex: Int) {
                        if (!NetworkStatusUtils.isNetworkAvailable()) {
                            ToastUtils.showCenterImgToast(getString(R.string.common_tip_network_error))
                            return
                        }
                        LogUtil.i("性别选中:$nameIndex")
                        showLoadDialog()
                        mViewModel.updatePersonalInfo(
                            this@PersonalInformationActivity, UpdatePersonalInfoReq(
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                nameIndex.toString(),
                            ), object : MineRepository.ReqCallback {
                                override fun onSuccess() {

                                }

                                override fun onFail(msg: String?) {
                                    dismissLoadDialog()
                                }
                            }
                        )
                    }

                }).show()
        }
        // Signature is edited on a separate routed screen, and no value is sent from here.
        binding.clPersonalSign.clickWithTrigger {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterImgToast(getString(R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            ARouter.getInstance().build("/mine/activity/personalized_sign").navigation()
        }
        // Same flow as the avatar row, but it sets isUploadBackground and passes false as the last
        // argument of uploadOnePicture.
        binding.clBackground.clickWithTrigger {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterImgToast(getString(R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            PhotoSelectDialog.Builder(this).setonCameraListener {
                it?.dismiss()
                PictureSelector.create(this@PersonalInformationActivity)
                    .openCamera(SelectMimeType.ofImage()).forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            if (result.isNotEmpty()) {
                                isUploadBackground = true
                                val realPath = result[0].realPath
                                mViewModel.uploadOnePicture(this@PersonalInformationActivity, realPath, false)
                            }
                        }

                        override fun onCancel() {
                        }
                    })
            }.setonPhotoListener {
                it?.dismiss()
                ModuleEditorServiceProvider.openPictureOrVideoSelector(
                    this@PersonalInformationActivity, max = 1
                ) { path ->
                    if (path.isNotEmpty()) {
                        isUploadBackground = true
                        mViewModel.uploadOnePicture(this, path[0], false)
                    }
                }
            }.show()
        }
        // Picker starts at the cached birthday, read as yyyy-MM-dd, or at 1 January 1950 UTC when
        // no birthday is stored. A stored 1990-05-20 opens the picker on that day.
        binding.clBirthday.clickWithTrigger {
            val birthday = UserARouterManager.getUserInfo()?.birthday ?: ""
            val dateLong = TimeUtils.dateToTimestamp(birthday, "yyyy-MM-dd")
            var calendar: Calendar? = null
            if (TextUtils.isEmpty(birthday)) {
                calendar = get1950Calendar()
            } else {
                calendar = Calendar.getInstance()
                calendar.time = Date(dateLong)
            }
            TimePickerBuilder(
                this
            ) { date: Date, _: View? ->
                if (!NetworkStatusUtils.isNetworkAvailable()) {
                    ToastUtils.showCenterImgToast(getString(R.string.common_tip_network_error))
                    return@TimePickerBuilder
                }
                // Date is formatted by the TimeUtils Date.format extension and sent as the third
                // field, after two nulls.
                val birthday = TimeUtils.run { date.format() }
                LogUtil.i("时间:$birthday")
                showLoadDialog()
                mViewModel.updatePersonalInfo(
                    this@PersonalInformationActivity, UpdatePersonalInfoReq(
                        null,
                        null,
                        birthday,
                    ), object : MineRepository.ReqCallback {
                        override fun onSuccess() {
                        }

                        override fun onFail(msg: String?) {
                            dismissLoadDialog()
                        }

                    }
                )
            }.setDate(calendar).setTitleText(getString(R.string.user_birthday)).setOutSideCancelable(false)
                .setBackgroundId(getColor(com.dorrilix.framework.R.color.color_66000000)).build().show()

        }
        // Row is disabled and the loader shown before getAreaList. The area dialog opens from
        // areaLiveData, and the row stays disabled until afterShowDialog runs.
        binding.clLocation.clickWithTrigger {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterImgToast(getString(R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            binding.clLocation.isEnabled = false
            showLoadDialog()
            mViewModel.getAreaList()
        }
        // Same pattern as the area row: disable, show the loader, then fetch.
        // sellPlatformsLiveData opens the dialog, and afterShowDialog enables the row again.
        binding.clPlatform.clickWithTrigger {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterImgToast(getString(R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            binding.clPlatform.isEnabled = false
            showLoadDialog()
            mViewModel.getSellPlatform()
        }
    }

    /**
     * Returns 1950-01-01 00:00:00.000 in the given zone, UTC by default. Milliseconds are cleared
     * separately because the six-field set leaves the current time's milliseconds in place.
     */
    private fun get1950Calendar(timeZone: TimeZone = TimeZone.getTimeZone("UTC")): Calendar {
        val calendar = Calendar.getInstance(timeZone)
        calendar.set(1950, Calendar.JANUARY, 1, 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    /**
     * Runs the base hook first. When the user is logged in, it refetches the details in
     * lifecycleScope; on success it refreshes every row and shows the completion toast. No loader
     * is shown here, though updateInfoUI hides any open one.
     */
    override fun personInfoModify() {
        super.personInfoModify()
        if (UserARouterManager.isLogin(this, false)) {
            LogUtil.i("个人信息更新......")
            lifecycleScope.launch {
                UserARouterManager.getPersonalDetails().onSuccess {
                    updateInfoUI(it)
                    ToastUtils.showCenterToast(getString(R.string.user_finished_update_personal_info))
                }
            }
        }
    }

    /**
     * Shows the avatar and background from local files when they exist; otherwise it downloads
     * them into the user directory with loadImgOnline and then loads the local copy. Once images
     * are shown, each pending upload flag gives one success toast and is cleared. An empty avatar
     * sets the default avatar and leaves the background unchanged, even when backgroundImg is
     * given.
     */
    private fun setAvatarOrBackground(avatar: String, backgroundImg: String) {
        if (!TextUtils.isEmpty(avatar) && !TextUtils.isEmpty(backgroundImg)) {
            if (FileUtils.isAvatarExist(avatar)) {
                GlideUtils.loadEffectImage(
                    this,
                    FileUtils.getLocalAvatar(avatar),
                    binding.ivAvatar,
                    isCircle = true,
                    placeholder = com.dorrilix.framework.R.mipmap.icon_default_avatar,
                    errorRes = com.dorrilix.framework.R.mipmap.icon_default_avatar
                )

                // Avatar is available locally. The background is checked next by testing whether
                // its local file exists.
                if (File(FileUtils.getLocalBackground(backgroundImg)).exists()) {
                    GlideUtils.loadEffectImage(
                        this,
                        FileUtils.getLocalBackground(backgroundImg),
                        binding.ivBackground,
                        radius = ConvertUtils.dp2px(8f),
                        isAddBackground = true
                    )

                    // Each flag is checked on its own, so if both uploads are pending, two toasts
                    // appear.
                    if (isUploadAvatar) {
                        ToastUtils.showCenterToast(getString(R.string.user_finished_update_personal_info))
                        isUploadAvatar = false
                    }
                    if (isUploadBackground) {
                        ToastUtils.showCenterToast(getString(R.string.user_finished_update_personal_info))
                        isUploadBackground = false
                    }
                    dismissLoadDialog()
                } else {
                    // Background is missing locally, so it is downloaded first. A null Drawable
                    // means the download failed: only the loader is hidden, and the flags stay
                    // set.
                    GlideUtils.loadImgOnline(backgroundImg, FileUtils.getUserDir()) { bitmap: Drawable? ->
                        if (null == bitmap) {
                            com.dorrilix.framework.log.LogUtil.e("下载失败")
                            dismissLoadDialog()
                            return@loadImgOnline
                        } else {
                            GlideUtils.loadEffectImage(
                                this,
                                FileUtils.getLocalBackground(backgroundImg),
                                binding.ivBackground,
                                radius = ConvertUtils.dp2px(8f),
                                isAddBackground = true
                            )

                            if (isUploadAvatar) {
                                ToastUtils.showCenterToast(getString(R.string.user_finished_update_personal_info))
                                isUploadAvatar = false
                            }
                            if (isUploadBackground) {
                                ToastUtils.showCenterToast(getString(R.string.user_finished_update_personal_info))
                                isUploadBackground = false
                            }
                            dismissLoadDialog()
                        }
                    }
                }
            } else {
                // Avatar is not cached, so it is downloaded first. On failure the default avatar
                // is shown, the background is not loaded and the loader is hidden.
                GlideUtils.loadImgOnline(avatar, FileUtils.getUserDir()) { bitmap: Drawable? ->
                    if (null == bitmap) {
                        com.dorrilix.framework.log.LogUtil.e("下载失败")
                        GlideUtils.loadEffectImage(
                            this,
                            url = "",
                            imageView = binding.ivAvatar,
                            isCircle = true,
                            placeholder = com.dorrilix.framework.R.mipmap.icon_default_avatar,
                            errorRes = com.dorrilix.framework.R.mipmap.icon_default_avatar
                        )

                        dismissLoadDialog()
                        return@loadImgOnline
                    } else {
                        GlideUtils.loadEffectImage(
                            this,
                            FileUtils.getLocalAvatar(avatar),
                            binding.ivAvatar,
                            isCircle = true,
                            placeholder = com.dorrilix.framework.R.mipmap.icon_default_avatar,
                            errorRes = com.dorrilix.framework.R.mipmap.icon_default_avatar
                        )
                        // Avatar download succeeded. The background is handled as in the
                        // cached-avatar branch, nested in this callback so both images are in
                        // place before the toasts.
                        if (File(FileUtils.getLocalBackground(backgroundImg)).exists()) {
                            GlideUtils.loadEffectImage(
                                this,
                                FileUtils.getLocalBackground(backgroundImg),
                                binding.ivBackground,
                                radius = ConvertUtils.dp2px(8f),
                                isAddBackground = true
                            )
                            if (isUploadAvatar) {
                                ToastUtils.showCenterToast(getString(R.string.user_finished_update_personal_info))
                                isUploadAvatar = false
                            }
                            if (isUploadBackground) {
                                ToastUtils.showCenterToast(getString(R.string.user_finished_update_personal_info))
                                isUploadBackground = false
                            }
                            dismissLoadDialog()
                        } else {
                            // Both images were missing locally: the background download runs only
                            // after the avatar download has finished.
                            GlideUtils.loadImgOnline(backgroundImg, FileUtils.getUserDir()) { bitmap: Drawable? ->
                                if (null == bitmap) {
                                    com.dorrilix.framework.log.LogUtil.e("下载失败")
                                    dismissLoadDialog()
                                    return@loadImgOnline
                                } else {
                                    GlideUtils.loadEffectImage(
                                        this,
                                        FileUtils.getLocalBackground(backgroundImg),
                                        binding.ivBackground,
                                        radius = ConvertUtils.dp2px(8f),
                                        isAddBackground = true
                                    )

                                    if (isUploadAvatar) {
                                        ToastUtils.showCenterToast(getString(R.string.user_finished_update_personal_info))
                                        isUploadAvatar = false
                                    }
                                    if (isUploadBackground) {
                                        ToastUtils.showCenterToast(getString(R.string.user_finished_update_personal_info))
                                        isUploadBackground = false
                                    }
                                    dismissLoadDialog()
                                }
                            }
                        }
                    }
                }
            }
        } else if (!TextUtils.isEmpty(avatar)) {
            // Only the avatar is given, so the background is not touched and only isUploadAvatar
            // is consulted.
            if (FileUtils.isAvatarExist(avatar)) {
                // In this branch the toast is shown before the local avatar load starts.
                if (isUploadAvatar) {
                    ToastUtils.showCenterToast(getString(R.string.user_finished_update_personal_info))
                    isUploadAvatar = false
                }
                GlideUtils.loadEffectImage(
                    this,
                    FileUtils.getLocalAvatar(avatar),
                    binding.ivAvatar,
                    isCircle = true,
                    placeholder = com.dorrilix.framework.R.mipmap.icon_default_avatar,
                    errorRes = com.dorrilix.framework.R.mipmap.icon_default_avatar
                )
                dismissLoadDialog()
            } else {
                // Avatar is not cached: on a failed download the default avatar is shown;
                // otherwise the downloaded local copy is loaded, then the toast and loader are
                // handled.
                GlideUtils.loadImgOnline(avatar, FileUtils.getUserDir()) { bitmap: Drawable? ->
                    if (null == bitmap) {
                        com.dorrilix.framework.log.LogUtil.e("下载失败")
                        GlideUtils.loadEffectImage(
                            this,
                            "",
                            binding.ivAvatar,
                            isCircle = true,
                            placeholder = com.dorrilix.framework.R.mipmap.icon_default_avatar,
                            errorRes = com.dorrilix.framework.R.mipmap.icon_default_avatar
                        )
                        dismissLoadDialog()
                        return@loadImgOnline
                    } else {
                        GlideUtils.loadEffectImage(
                            this,
                            FileUtils.getLocalAvatar(avatar),
                            binding.ivAvatar,
                            isCircle = true,
                            placeholder = com.dorrilix.framework.R.mipmap.icon_default_avatar,
                            errorRes = com.dorrilix.framework.R.mipmap.icon_default_avatar
                        )
                        if (isUploadAvatar) {
                            ToastUtils.showCenterToast(getString(R.string.user_finished_update_personal_info))
                            isUploadAvatar = false
                        }
                        dismissLoadDialog()
                    }
                }
            }
        } else {
            // No avatar at all: the default avatar drawable is set directly, and neither the
            // loader nor the flags are touched.
            binding.ivAvatar.setImageDrawable(getDrawable(com.dorrilix.framework.R.mipmap.icon_default_avatar))
        }
    }
}

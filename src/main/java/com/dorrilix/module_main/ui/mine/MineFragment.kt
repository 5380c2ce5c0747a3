package com.dorrilix.module_main.ui.mine

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.dorrilix.framework.databinding.BaseBindingLazyMvvmFragment
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.StatusBarSettingHelper
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.TattooFlowBusBean
import com.dorrilix.lib_common.bean.TattooUpdateType
import com.dorrilix.lib_common.bean.TouristBean
import com.dorrilix.lib_common.provider.ModuleMineServiceProvider
import com.dorrilix.lib_common.provider.ModuleUserServiceProvider
import com.dorrilix.module_main.databinding.ModuleMainFragmentMineBinding
import com.dorrilix.module_main.dialog.GoToRateDialog
import java.io.File
import kotlinx.coroutines.launch
import com.dorrilix.framework.constant.MODULE_MINE_MESSAGE_READ_ALL
import com.dorrilix.framework.constant.MODULE_TATTOO_REFRESH_STATE_NEW

class MineFragment : BaseBindingLazyMvvmFragment<ModuleMainFragmentMineBinding>() {

    private val viewModel by viewModels<MineVM>()

    /**
     * Records which entry sent a tourist to the login page, with -1 until one does: 0
     * notifications, 1 profile, 2 avatar, 4 charge, 5 following, 6 followers, 7 mutuals, 8
     * activity, 9 favorites, 10 print history, 11 feedback. Each entry keeps its own code, and the
     * feedback entry in the rate dialog shares 11 with clFeedback.
     */
    var loginToPageType = -1

    private var isUpdateUI = false

    override fun initView() {
        // The lifecycleOwner lets LiveData used in the layout expressions update the views.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setHideStateBar()
    }

    override fun initData() {
        LogUtil.i("MineFragment-   initData")
        isUpdateUI = false
        // Draws from cached login state first, so the page fills in before fetchData's network
        // results arrive.
        setDefaultUI()
        fetchData()
        initListener()
        initObserver()
    }

    override fun onResume() {
        super.onResume()
    }

    /*
   判断是否已经登录
   已登陆 获取 个人信息， 未读消息
   未登陆 获取 游客信息
   */
    private fun fetchData() {
        if (UserARouterManager.isLogin(requireActivity(), false)) {
            viewModel.getPersonalInfo(requireActivity(), false)
            viewModel.getUnReadCount(requireActivity())
        } else {
            viewModel.getTouristInfo(requireActivity(), object : MineVM.TouristBeanCallback {
                override fun onResult(touristBean: TouristBean) {
                    isUpdateUI = false
                    setDefaultUI()
                }
            })
        }
    }

    //异步显示头像
    private fun setAvatar(avatar: String) {
        // An empty avatar URL shows the default avatar without any loading.
        if (TextUtils.isEmpty(avatar)) {
            binding!!.ivAvatar.setImageDrawable(
                requireActivity().getDrawable(
                    com.dorrilix.framework.R.mipmap.icon_default_avatar
                )
            )
        } else {
            // A saved local copy is used directly. Otherwise the default is shown at once while
            // the image downloads into the user dir, and it is then loaded from the local path.
            if (FileUtils.isAvatarExist(avatar)) {
                LogUtil.i("MineFragment:加载本地图片（已保存）")
                GlideUtils.loadEffectImage(
                    requireActivity(),
                    FileUtils.getLocalAvatar(avatar),
                    binding!!.ivAvatar,
                    true,
                    0,
                    com.dorrilix.framework.R.mipmap.icon_default_avatar,
                    com.dorrilix.framework.R.mipmap.icon_default_avatar,
                    true,
                    true
                )
            } else {
                LogUtil.i("MineFragment:加载线上图片（未保存）")
                binding!!.ivAvatar.setImageDrawable(
                    requireActivity().getDrawable(
                        com.dorrilix.framework.R.mipmap.icon_default_avatar
                    )
                )
                GlideUtils.loadImgOnline(avatar, FileUtils.getUserDir()) { bitmap ->
                    if (bitmap != null) {
                        // 显示头像
                        GlideUtils.loadEffectImage(
                            requireActivity(),
                            FileUtils.getLocalAvatar(avatar),
                            binding!!.ivAvatar,
                            true,
                            0,
                            com.dorrilix.framework.R.mipmap.icon_default_avatar,
                            com.dorrilix.framework.R.mipmap.icon_default_avatar,
                            true,
                            true
                        )
                    } else {
                        // A failed avatar download only logs, so the default avatar set before the
                        // download stays.
                        LogUtil.e("头像下载失败")
                    }
                }
            }
        }

    }


    //异步加载背景
    private fun loadBackground(url: String) {
        if (TextUtils.isEmpty(url)) {
            binding!!.ivBackground.setImageDrawable(
                requireActivity().getDrawable(
                    com.dorrilix.framework.R.mipmap.icon_default_personal_background
                )
            )
        } else {
            // Same cache-first order as the avatar. A failed background download, unlike the
            // avatar, explicitly restores the default background.
            val file = File(FileUtils.getLocalBackground(url))
            if (file.exists()) {
                val filePath = File(FileUtils.getLocalBackground(url)).absolutePath
                GlideUtils.loadEffectImage(
                    requireActivity(),
                    filePath,
                    binding!!.ivBackground,
                    false,
                    ConvertUtils.dp2px(8f),
                    com.dorrilix.framework.R.mipmap.icon_default_personal_background,
                    com.dorrilix.framework.R.mipmap.icon_default_personal_background,
                    false,
                    false
                )
                GlideUtils.loadImage(FileUtils.getLocalBackground(url), binding!!.ivBackground)
            } else {
                GlideUtils.loadImgOnline(url, FileUtils.getUserDir()) { bitmap ->
                    if (bitmap != null) {// 显示背景
                        val filePath = File(FileUtils.getLocalBackground(url)).absolutePath
                        GlideUtils.loadEffectImage(
                            requireActivity(),
                            filePath,
                            binding!!.ivBackground,
                            false,
                            ConvertUtils.dp2px(8f),
                            com.dorrilix.framework.R.mipmap.icon_default_personal_background,
                            com.dorrilix.framework.R.mipmap.icon_default_personal_background,
                            false,
                            false
                        )
                    } else {
                        LogUtil.e("背景下载失败")
                        binding!!.ivBackground.setImageDrawable(
                            requireActivity().getDrawable(
                                com.dorrilix.framework.R.mipmap.icon_default_personal_background
                            )
                        )
                    }
                }
            }
        }

    }


    override fun getLayoutId(): Int = com.dorrilix.module_main.R.layout.module_main_fragment_mine

    @SuppressLint("SetTextI18n")
    private fun initObserver() {
        // Ends both refresh and load-more so a failed request never leaves the layout stuck in
        // either state.
        viewModel.errorReqLiveData.observe(this) {
            ToastUtils.showCenterImgToast(it)
            binding!!.syzRefreshLayout.finishRefresh()
            binding!!.syzRefreshLayout.finishLoadMore()
        }
        viewModel.unReadMessageLiveData.observe(this) {
            // The dot shows when any of the three flags equals 1. Every other value counts as
            // read.
            val isShow =
                it.likeFollowMsg == 1 || it.commentMsg == 1 || it.systemMsg == 1
            binding!!.ivNotificationDot.visibility = if (isShow) View.VISIBLE else View.GONE
        }
        viewModel.personalInfoLiveData.observe(this) { personalBean ->
            // 监听用户信息的变化
            isUpdateUI = false
            dismissLoadDialog()
            binding!!.syzRefreshLayout.finishRefresh()
            setDefaultUI()
        }
        //监听消息
        lifecycleScope.launch {
            // Only keys 100041 and 100046 are handled, and every other key is ignored. Collection
            // lives in lifecycleScope, so it stops when the fragment is destroyed.
            observeEvent {
                when (it.key) {
                    // 刷新个人信息
                    MODULE_TATTOO_REFRESH_STATE_NEW -> {
                        //通知刷新数据
                        val data = it.message as? TattooFlowBusBean
                        data?.let {
                            LogUtils.json("刷新==", data)
                            when (data.updateType) {
                                TattooUpdateType.Follow -> {}
                                TattooUpdateType.Like -> {}
                                TattooUpdateType.Collect -> {}
                                else -> {}
                            }
                        }
                        // Runs on every 100041 event whatever the updateType, and also when the
                        // message is not a TattooFlowBusBean. The updateType branches do nothing.
                        fetchData()
                    }

                    // 消息已读
                    MODULE_MINE_MESSAGE_READ_ALL -> {
                        LogUtil.e("dev-读了消息，重新获取消息提醒")
                        viewModel.getUnReadCount(requireActivity())
                    }
                }
            }
        }
    }
    private fun initListener() {
        binding!!.syzRefreshLayout.setOnRefreshListener {
            // With no network the refresh is ended at once. For a logged-in user it is ended later
            // by the personalInfoLiveData or errorReqLiveData observer, and for a tourist by the
            // getTouristInfo callback.
            if (NetworkStatusUtils.isNetworkAvailable()) {
                if (UserARouterManager.isLogin(requireActivity(), false)) {
                    viewModel.getPersonalInfo(requireActivity(), false)
                    viewModel.getUnReadCount(requireActivity())
                } else {
                    viewModel.getTouristInfo(requireActivity(), object : MineVM.TouristBeanCallback {
                        override fun onResult(touristBean: TouristBean) {
                            binding!!.syzRefreshLayout.finishRefresh()
                            setDefaultUI()
                        }
                    })
                }
            } else {
                binding!!.syzRefreshLayout.finishRefresh()
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
            }
        }
        binding!!.ncvMyFragment.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            // 检查 scrollY 是否大于状态栏高度
            if (scrollY > StatusBarSettingHelper.getStatusBarHeight(Utils.getApp())) {
                showAppBarWithAnimation()  // 显示状态栏
            } else {
                hideAppBarWithAnimation()  // 隐藏状态栏
            }
        }
        binding!!.rlAvatar.clickWithTrigger {
            if (UserARouterManager.isLogin(requireActivity())) {
                viewModel.goToPersonalInfo()
            } else {
                loginToPageType = 2
                UserARouterManager.goLoginPage(requireActivity())
            }
        }
        binding!!.ivNotification.clickWithTrigger {
            if (UserARouterManager.isLogin(requireActivity())) {
                viewModel.goToNotification()
            } else {
                loginToPageType = 0
                UserARouterManager.goLoginPage(requireActivity())
            }
        }
        binding!!.ivSettings.clickWithTrigger {
            viewModel.goToSettings()
        }
        binding!!.llMBeanInfo.clickWithTrigger {
            viewModel.goMBeanInfoPage()
        }
        binding!!.rlMyProfile.clickWithTrigger {
            if (UserARouterManager.isLogin(requireActivity())) {
                viewModel.goToMyProfile()
            } else {
                loginToPageType = 1
                UserARouterManager.goLoginPage(requireActivity())
            }
        }
        binding!!.llFollowing.clickWithTrigger {
            if (UserARouterManager.isLogin(requireActivity())) {
                viewModel.goToSocialList(0)
            } else {
                loginToPageType = 5
                UserARouterManager.goLoginPage(requireActivity())
            }

        }
        binding!!.llFollowers.clickWithTrigger {
            if (UserARouterManager.isLogin(requireActivity())) {
                viewModel.goToSocialList(1)
            } else {
                loginToPageType = 6
                UserARouterManager.goLoginPage(requireActivity())
            }
        }
        binding!!.llActivity.clickWithTrigger {
            if (UserARouterManager.isLogin(requireActivity())) {
                viewModel.goToMyProfile()
            } else {
                loginToPageType = 8
                UserARouterManager.goLoginPage(requireActivity())
            }
        }
        binding!!.llMutuals.clickWithTrigger {
            if (UserARouterManager.isLogin(requireActivity())) {
                viewModel.goToSocialList(2)
            } else {
                loginToPageType = 7
                UserARouterManager.goLoginPage(requireActivity())
            }
        }
        binding!!.llFavorites.clickWithTrigger {
            if (UserARouterManager.isLogin(requireActivity())) {
                viewModel.goToFavorites()
            } else {
                loginToPageType = 9
                UserARouterManager.goLoginPage(requireActivity())
            }
        }
        binding!!.llPrintHistory.clickWithTrigger {
            if (UserARouterManager.isLogin(requireActivity())) {
                viewModel.goToPrintHistory()
            } else {
                loginToPageType = 10
                UserARouterManager.goLoginPage(requireActivity())
            }
        }
        binding!!.tvCharge.clickWithTrigger {
            if (UserARouterManager.isLogin(requireActivity())) {
                viewModel.goToMBeansCharge()
            } else {
                loginToPageType = 4
                UserARouterManager.goLoginPage(requireActivity())
            }
        }
        binding!!.clContectUs.clickWithTrigger {
            // Contact, help center, online chat and about all need the network. A toast is shown
            // and nothing opens when it is down.
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            viewModel.goToContractUs()
        }
        binding!!.clHelpCenter.clickWithTrigger {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            viewModel.goToHelpCenter(requireActivity())
        }
        binding!!.clGoToRate.clickWithTrigger {
            val activity = requireActivity()
            GoToRateDialog.Builder(activity).setGoToRateCallback(object : GoToRateDialog.Builder.GoToRateCallback{
                override fun goToFeedback() {
                    if (UserARouterManager.isLogin(requireActivity())) {
                        viewModel.goToFeedback()
                    } else {
                        loginToPageType = 11
                        UserARouterManager.goLoginPage(requireActivity())
                    }
                }
            }).show()
        }
        binding!!.clFeedback.clickWithTrigger {
            if (UserARouterManager.isLogin(requireActivity())) {
                viewModel.goToFeedback()
            } else {
                loginToPageType = 11
                UserARouterManager.goLoginPage(requireActivity())
            }
        }
        binding!!.clAskOnline.clickWithTrigger {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            viewModel.goToCustomerService(requireActivity())
        }
        binding!!.clAboutMuntat.clickWithTrigger {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterImgToast(getString(com.dorrilix.lib_base_res.R.string.common_tip_network_error))
                return@clickWithTrigger
            }
            viewModel.goToAbout(requireActivity())
        }
    }

    //设置默认UI
    @SuppressLint("SetTextI18n")
    fun setDefaultUI() {
        if (UserARouterManager.isLogin(requireActivity(), false)) {
            LogUtil.i("dev-setDefaultUI-已登陆")
            //个人背景和头像处理
            val userInfo = UserARouterManager.getUserInfo()
            // If there is no cached user info, nothing in this branch runs and the views keep
            // whatever they showed before.
            userInfo?.let { personalBean ->
                GlideUtils.loadEffectImage(
                    requireActivity(),
                    personalBean.avatar,
                    binding!!.ivAvatar,
                    true,
                    0,
                    com.dorrilix.framework.R.mipmap.icon_default_avatar,
                    com.dorrilix.framework.R.mipmap.icon_default_avatar,
                    true,
                    true
                )
                GlideUtils.loadEffectImage(
                    requireActivity(),
                    personalBean.backgroundImg,
                    binding!!.ivBackground,
                    false,
                    ConvertUtils.dp2px(8f),
                    com.dorrilix.framework.R.mipmap.icon_default_personal_background,
                    com.dorrilix.framework.R.mipmap.icon_default_personal_background,
                    false,
                    false
                )
                binding!!.tvNickName.text =
                    if (TextUtils.isEmpty(personalBean.nickname)) getString(com.dorrilix.lib_base_res.R.string.user_nickname) else personalBean.nickname
                binding!!.tvEmail.text =
                    if (TextUtils.isEmpty(personalBean.username)) "-" else personalBean.username

                binding!!.llMBeanInfo.visibility =
                    if (UserARouterManager.isLogin(requireActivity(), false)) View.VISIBLE else View.GONE
                // The text is the user_m_bean string, a full-width colon, then the value. An empty
                // mBean shows "0", so "" becomes "<user_m_bean>：0".
                binding!!.tvVipInfo.text =
                    getString(com.dorrilix.lib_base_res.R.string.user_m_bean) + "：" + if (TextUtils.isEmpty(
                            personalBean.mBean
                        )
                    ) "0" else personalBean.mBean
                // These counts are numbers for logged-in users. Tourists see "--" instead.
                binding!!.tvFollowingCount.text = personalBean.follow.toString()
                binding!!.tvFollowerCount.text = personalBean.fans.toString()
                binding!!.tvMutualsCount.text = personalBean.eachFollow.toString()
                binding!!.tvActivityCount.text = personalBean.countQa.toString()
            }

        } else {
            LogUtil.i("dev-setDefaultUI-未登录")
            // The empty URL makes Glide fall back to the default avatar and background
            // placeholders.
            GlideUtils.loadEffectImage(
                requireActivity(),
                "",
                binding!!.ivAvatar,
                false,
                ConvertUtils.dp2px(8f),
                com.dorrilix.framework.R.mipmap.icon_default_avatar,
                com.dorrilix.framework.R.mipmap.icon_default_avatar,
                false,
                false
            )
            GlideUtils.loadEffectImage(
                requireActivity(),
                "",
                binding!!.ivBackground,
                false,
                0,
                com.dorrilix.framework.R.mipmap.icon_default_personal_background,
                com.dorrilix.framework.R.mipmap.icon_default_personal_background,
                false,
                false
            )

            binding!!.tvNickName.text = getString(com.dorrilix.lib_base_res.R.string.user_please_log_in)
            // Tourists see the please-log-in text as the nickname and their tourist id after
            // "ID:".
            binding!!.tvEmail.text = "ID:" + ModuleUserServiceProvider.getTouristId()
            binding!!.llMBeanInfo.visibility = View.VISIBLE
            // "0" is a placeholder until the requestTouristId callback below writes the real
            // tourist M bean.
            binding!!.tvVipInfo.text = getString(com.dorrilix.lib_base_res.R.string.user_m_bean) + "：0"
            //更新游客M豆
            lifecycleScope.launch {
                // The callback writes through binding!!, so the fragment view must still exist
                // when it returns.
                UserARouterManager.requestTouristId {
                    binding!!.llMBeanInfo.visibility = View.VISIBLE
                    binding!!.tvVipInfo.text =
                        getString(com.dorrilix.lib_base_res.R.string.user_m_bean) + "：" + if (TextUtils.isEmpty(
                                "${it.mBean}"
                            )
                        ) "0" else "${it.mBean}"

                }
            }

            //未登录数据
            binding!!.tvFollowingCount.text = "--"
            binding!!.tvFollowerCount.text = "--"
            binding!!.tvMutualsCount.text = "--"
            binding!!.tvActivityCount.text = "--"
        }

        //vip信息显示
        binding!!.llVipInfo.visibility = View.VISIBLE
        //M豆显示
        binding!!.llMBeanInfo.visibility =
            View.VISIBLE
        // Only logged-in users get the charge button and the avatar edit icon.
        binding!!.tvCharge.visibility =
            if (UserARouterManager.isLogin(requireActivity(), false)) View.VISIBLE else View.GONE

        binding!!.ivAvatarEdit.visibility =
            if (UserARouterManager.isLogin(requireActivity(), false)) {
                View.VISIBLE
            } else View.GONE
    }

    private fun showAppBarWithAnimation() {
        // Fades the top bar from 0.3 to full opacity over 500 ms and gives it the dark background.
        binding!!.clTop.alpha = 0.3f
        binding!!.clTop.animate()
            .alpha(1.0f)
            .setDuration(500)
        binding!!.clTop.background =
            requireActivity().getDrawable(com.dorrilix.framework.R.color.color_1B1C1E)
    }

    private fun hideAppBarWithAnimation() {
        binding!!.clTop.background =
            requireActivity().getDrawable(com.dorrilix.framework.R.color.transparent)
    }


    override fun personInfoModify() {
        super.personInfoModify()
        LogUtil.i("MineFragment-  personInfoModify")
        // Only the first personInfoModify after a reset triggers a fetch. The flag is cleared in
        // initData, onPause, the tourist callback and the personalInfoLiveData observer, so
        // repeated notifications before one of those runs are ignored.
        if (!isUpdateUI) {
            LogUtil.i("MineFragment-   personInfoModify isUpdateUI")
            isUpdateUI = true
            fetchData()
        }

    }

    override fun onPause() {
        super.onPause()
        LogUtil.i("MineFragment-   onPause")

        // Clearing the flag here means the next personInfoModify after the page comes back to the
        // foreground fetches again.
        isUpdateUI = false
    }

    /**
     * A logged-in user's value comes from the cached user info, with empty or missing shown as
     * "0". For a tourist, a null getTouristMBean leaves the text unchanged.
     */
    override fun userInfoRefreshObserve() {
        super.userInfoRefreshObserve()
        LogUtil.i("MineFragment  userInfoRefreshObserve")
        if (UserARouterManager.isLogin(requireActivity(), false)) {
            binding!!.tvVipInfo.text =
                getString(com.dorrilix.lib_base_res.R.string.user_m_bean) + "：" + if (TextUtils.isEmpty(
                        UserARouterManager.getUserInfo()?.mBean ?: "")
                ) "0" else UserARouterManager.getUserInfo()?.mBean
        } else {
            val touristMBean = ModuleUserServiceProvider.getTouristMBean()
            touristMBean?.let {
                binding!!.tvVipInfo.text =
                    getString(com.dorrilix.lib_base_res.R.string.user_m_bean) + "：" + if (!TextUtils.isEmpty("" + touristMBean)
                    ) touristMBean else "0"

            }
        }
    }

    /**
     * On login, the UI is redrawn from cached data first, then personal info is refetched, and the
     * observer redraws it again. generateOrder runs after that work is launched. Logout only
     * resets the UI.
     */
    override fun userLoginObserve(isSuccess: Boolean) {
        super.userLoginObserve(isSuccess)
        if (isSuccess) {
            LogUtil.e("dev-登陆成功")
            lifecycleScope.launch {
                setDefaultUI()
                viewModel.getPersonalInfo(requireActivity(), false)
            }
            ModuleMineServiceProvider.generateOrder()
        } else {
            LogUtil.e("dev-退出登陆")
            setDefaultUI()
        }
    }
}

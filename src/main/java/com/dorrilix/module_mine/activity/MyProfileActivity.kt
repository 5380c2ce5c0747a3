/*
 * Shows one profile page for two cases: the signed-in user's own profile, or another user's
 * profile. The case is stored in isMine, which compares the routed userId with the logged-in id.
 * Loading starts in initData. Placeholders are drawn first, then the list is built and a first
 * fetch goes through MyProfileVM; the observers in initObserve render its user-info, list-page and
 * error streams. Header fields exist twice, once in the page body and once in a top bar (the views
 * ending in A) that fades in after the page scrolls past 130dp. Pull to refresh, returning to the
 * page, a successful post and login all re-run firstGetData, while follow toggles and event-bus
 * messages refetch only the user info.
 */
package com.dorrilix.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Mine_Activity_My_Profile
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.StatusBarSettingHelper
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.TattooFind
import com.dorrilix.lib_common.bean.TattooFlowBusBean
import com.dorrilix.lib_common.bean.TattooShoEnter
import com.dorrilix.lib_common.bean.UserInfo
import com.dorrilix.lib_common.decoration.VerticalDividerItemDecoration
import com.dorrilix.lib_common.provider.ModuleTattooShowServiceProvider
import com.dorrilix.lib_common.provider.ModuleUserServiceProvider
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.databinding.ModuleMineActivityMyProfileBinding
import com.dorrilix.module_mine.entity.EventSocialMessageBean
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.module_mine.viewmodel.MyProfileVM
import com.dorrilix.network.log.LogUtil
import java.io.File
import kotlinx.coroutines.launch
import com.dorrilix.framework.R as FrameworkR
import com.dorrilix.lib_base_res.R as BaseResR
import com.dorrilix.framework.constant.MODULE_MINE_SOCIAL_STATUS_MODIFY
import com.dorrilix.framework.constant.MODULE_TATTOO_REFRESH_STATE_NEW

@Route(path = Module_Mine_Activity_My_Profile)
class MyProfileActivity : BaseBindingMvvmActivity<ModuleMineActivityMyProfileBinding>() {

    /**
     * Scoped to this activity by viewModels, so it survives configuration changes. It issues every
     * request this page makes and exposes the streams observed in initObserve.
     */
    val viewModel by viewModels<MyProfileVM>()
    /**
     * Stays null until initList assigns it, so calls made through ?. before then do nothing,
     * including those in the first initPageData. Load-more pages are appended by copying its
     * current items into a new list.
     */
    private var myProfileAllUpdatesAdapter: BaseQuickAdapter<TattooFind, RecyclerView.ViewHolder>? =
        null
    /**
     * True only when a user is logged in and the logged-in id equals userId. firstGetData
     * recomputes it, so a later login or account change switches the page between own mode and
     * other mode.
     */
    private var isMine: Boolean = false
    /**
     * Last user info received while viewing someone else. The follow buttons read its isFollow and
     * do nothing while it is null, and the top-bar image loaders use it in other mode.
     */
    private var otherUserInfo: UserInfo? = null
    /**
     * Registered as a field so it exists before the activity starts, as the result API requires.
     * It is handed to the post-creation screen opened from llEditPost. A RESULT_OK return reloads
     * the profile and the first list page; any other result only logs.
     */
    private val sendTattooLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            run {
                if (it.resultCode == RESULT_OK) {
                    lifecycleScope.launch {
                        firstGetData()
                    }
                } else {
                    LogUtil.i("sendTattooLauncher: 未成功发送纹身")
                }
            }
        }

    /**
     * Profile owner's id, read from the route bundle in initData. It stays empty when the bundle
     * or its userId key is missing.
     */
    var userId: String = ""

    /**
     * Fills both header copies from a user-info object. Other mode stores the argument in
     * otherUserInfo before the null check, so a null argument clears it and leaves the views
     * untouched; own mode never writes otherUserInfo. The branches differ in which buttons show
     * (edit or follow), in the follow state set only for others, and in the edit label set only
     * for self. The count suffix uses full-width brackets, so countQa 12 renders as the updates
     * label followed by （12）.
     */
    private fun setMyProfileBasicInfo(userInfo: UserInfo?) {
        if (!isMine) {
            otherUserInfo = userInfo
            userInfo?.let { it ->
                binding.llEdit.visibility = View.GONE
                binding.llEditA.visibility = View.GONE
                binding.llFocusOrUnFocus.visibility = View.VISIBLE
                binding.llFocusOrUnFocusA.visibility = View.VISIBLE
                //avatar
                GlideUtils.loadEffectImage(
                    this@MyProfileActivity,
                    it.avatar, binding.ivAvatar, true, 0,
                    FrameworkR.mipmap.icon_default_avatar, FrameworkR.mipmap.icon_default_avatar,
                    true, true
                )
                // Only the body avatar and background are loaded here. ivAvatarA and ivBackgroundA
                // in the top bar are filled by the pre-draw listeners in initListener.
                GlideUtils.loadEffectImage(
                    this@MyProfileActivity,
                    it.backgroundImg, binding.ivBackground, false, 0,
                    FrameworkR.mipmap.icon_default_personal_background,
                    FrameworkR.mipmap.icon_default_personal_background,
                    false, false
                )

                //nickName
                binding.tvNickName.text =
                    if (TextUtils.isEmpty(it.nickname)) getString(BaseResR.string.user_nickname) else it.nickname
                binding.tvNickNameA.text =
                    if (TextUtils.isEmpty(it.nickname)) getString(BaseResR.string.user_nickname) else it.nickname
                binding.tvFollow.text = it.follow.toString()
                binding.tvFans.text = it.fans.toString()
                binding.tvLikeCount.text = it.likeCount.toString()
                binding.tvPersonalSign.text =
                    if (TextUtils.isEmpty(it.personalSign)) getString(BaseResR.string.user_person_sign_empty_tip) else it.personalSign
                binding.tvInDay.text = viewModel.getInDays(
                    this@MyProfileActivity,
                    it.dateApart
                )
                // isFollow is compared after toInt, so 1 shows the followed state and any other
                // value, including 0, shows the not-followed state.
                setFocusOrUnFocusUI(it.isFollow.toInt() == 1)
                // Reads countQa through otherUserInfo, which was set to this same object just
                // above, so the value equals it.countQa.
                binding.tvAllActivity.text =
                    getString(BaseResR.string.user_all_updates) + "（" + otherUserInfo?.countQa + "）"
                binding.tvAllActivityA.text =
                    getString(BaseResR.string.user_all_updates) + "（" + otherUserInfo?.countQa + "）"
            }
        } else {
            userInfo?.let {
                binding.llEdit.visibility = View.VISIBLE
                binding.llEditA.visibility = View.VISIBLE
                binding.llFocusOrUnFocus.visibility = View.GONE
                binding.llFocusOrUnFocusA.visibility = View.GONE
                //avatar
                GlideUtils.loadEffectImage(
                    this@MyProfileActivity, it.avatar, binding.ivAvatar, true, 0,
                    FrameworkR.mipmap.icon_default_avatar, FrameworkR.mipmap.icon_default_avatar,
                    true, true
                )
                GlideUtils.loadEffectImage(
                    this@MyProfileActivity, it.backgroundImg, binding.ivBackground, false,
                    0, FrameworkR.mipmap.icon_default_personal_background,
                    FrameworkR.mipmap.icon_default_personal_background, false, false
                )
                binding.tvNickName.text =
                    if (TextUtils.isEmpty(it.nickname)) getString(BaseResR.string.user_nickname) else it.nickname
                binding.tvNickNameA.text =
                    if (TextUtils.isEmpty(it.nickname)) getString(BaseResR.string.user_nickname) else it.nickname
                binding.tvFollow.text = it.follow.toString()
                binding.tvFans.text = it.fans.toString()
                binding.tvLikeCount.text = it.likeCount.toString()
                binding.tvPersonalSign.text =
                    if (TextUtils.isEmpty(it.personalSign)) getString(BaseResR.string.user_person_sign_empty_tip) else it.personalSign
                binding.tvInDay.text = viewModel.getInDays(
                    this@MyProfileActivity,
                    it.dateApart
                ) //它所处日期
                binding.tvEdit.text = getString(BaseResR.string.user_settings_edit)
                binding.tvAllActivity.text =
                    getString(BaseResR.string.user_all_updates) + "（" + it.countQa + "）"
                binding.tvAllActivityA.text =
                    getString(BaseResR.string.user_all_updates) + "（" + it.countQa + "）"
            }
        }
    }

    /**
     * Draws edge to edge with a transparent status bar, so content starts under the bar. The
     * setTopMargin calls push the back, edit and follow buttons below it. The day text starts from
     * the "-" placeholder until real data arrives.
     */
    override fun initView() {
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT))
        // Giving the binding the view model and this activity as lifecycle owner lets layout
        // binding expressions read view-model data and follow this activity's lifecycle.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setHideStateBar()
        setTopMargin(binding.ivBack)
        setTopMargin(binding.llEdit)
        setTopMargin(binding.llFocusOrUnFocus)
        binding.tvInDay.text = viewModel.getInDays(this@MyProfileActivity, "-") //它所处日期
    }

    /**
     * Order matters here. userId and isMine must be set before initPageData and initList read
     * isMine. initList also fires the first request before initObserve registers the observers;
     * observing with observe(this) still delivers the latest value held once the observer becomes
     * active.
     */
    override fun initData() {
        val dataBundle = ARouterManager.getPageDataBundle(intent)
        dataBundle?.let {
            it.getString("userId")?.let { id ->
                userId = id
                isMine = UserARouterManager.isLogin(this, false)
                        && UserARouterManager.getUserId() == userId
            }
        }
        initPageData()
        initList()
        initListener()
        initObserve()
    }


    /**
     * Recomputes isMine, then requests the user info and the first list page. In own mode both
     * requests use the logged-in id, which equals userId whenever isMine holds. The third argument
     * is true here and false in the load-more listener. The initObserve observers render the
     * results and dismiss a loading dialog shown before this call.
     */
    private fun firstGetData() {
        isMine = UserARouterManager.isLogin(
            this, false
        ) && UserARouterManager.getUserId() == userId

        if (isMine) {
            //userInfo
            viewModel.getUserInfo(this, UserARouterManager.getUserId().toString())
            //data
            viewModel.getPersonalBlog(
                this,
                UserARouterManager.getUserId().toString(),
                true
            )
        } else {
            //userInfo
            viewModel.getUserInfo(this, userId)
            //data
            viewModel.getPersonalBlog(this, userId, true)
        }

    }

    /**
     * Wires every input on the page: pull to refresh and load more, the post, back and edit
     * buttons, the two follow buttons, deferred image loads for the top bar, and the scroll
     * threshold that shows or hides that bar.
     */
    private fun initListener() {
        // Refresh is gated by network and login. Each early exit must call finishRefresh, or the
        // refresh header keeps spinning.
        binding.syzRefreshLayout.setOnRefreshListener {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                binding.syzRefreshLayout.finishRefresh()
                ToastUtils.showCenterImgToast(getString(BaseResR.string.common_tip_network_error))
                return@setOnRefreshListener
            }
            //未登陆需登陆
            if (!UserARouterManager.isLogin(this, true)) {
                binding.syzRefreshLayout.finishRefresh()
                return@setOnRefreshListener
            }
            firstGetData()
        }
        // Requests the next page with false as the third argument. The allUpdatesLiveData observer
        // appends the result when its page is not 0. In own mode nothing is requested if no
        // logged-in id is available.
        binding.syzRefreshLayout.setOnLoadMoreListener {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                binding.syzRefreshLayout.finishLoadMore()
                ToastUtils.showCenterImgToast(getString(BaseResR.string.common_tip_network_error))
                return@setOnLoadMoreListener
            }
            //未登陆需登陆
            if (!UserARouterManager.isLogin(this, true)) {
                binding.syzRefreshLayout.finishLoadMore()
                return@setOnLoadMoreListener
            }
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                binding.syzRefreshLayout.finishLoadMore()
                ToastUtils.showCenterImgToast(getString(BaseResR.string.common_tip_network_error))
                return@setOnLoadMoreListener
            }
            if (isMine) {
                UserARouterManager.getUserId()?.let { userId ->
                    viewModel.getPersonalBlog(this, userId, false)
                }
            } else {
                viewModel.getPersonalBlog(this, userId, false)
            }

        }

        // Opens the post-creation screen through the tattoo-show provider with sendTattooLauncher,
        // whose RESULT_OK callback reloads the page.
        binding.llEditPost.clickWithTrigger {
            ModuleTattooShowServiceProvider.jumpToTattooSend(this, sendTattooLauncher)
        }
        //返回
        binding.ivBack.clickWithTrigger { finish() }
        binding.ivHideUIBack.clickWithTrigger { finish() }
        //编辑
        binding.llEdit.clickWithTrigger {
            // onRestart refetches the profile when the user comes back from that screen while
            // online, so edits made there show up.
            viewModel.goToPersonalInfo()
        }
        binding.llEditA.clickWithTrigger {
            viewModel.goToPersonalInfo()
        }
        //关注
        binding.llFocusOrUnFocus.clickWithTrigger {
            // 判断是否登录
            if (!UserARouterManager.isLogin(this, true)) return@clickWithTrigger
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterToast(getString(BaseResR.string.common_tip_network_error))
                return@clickWithTrigger
            }
            // Acts only after otherUserInfo has arrived. An isFollow of 0 sends a follow request
            // and posts a social-status event with "1". Any other value, including null, sends an
            // unfollow request and posts "0". The event is posted right after the request starts,
            // without waiting for its callback. On success the user info is fetched again, and the
            // userInfoLiveData observer dismisses the loading dialog and redraws the button
            // through setFocusOrUnFocusUI. On failure only the dialog is dismissed.
            if (otherUserInfo != null) {
                //关注
                if (otherUserInfo?.isFollow?.toInt() == 0) {
                    showLoadDialog()
                    viewModel.focusOrUnFocus(
                        userId,
                        true,
                        object : MineRepository.ReqCallback {
                            override fun onSuccess() {
                                viewModel.getUserInfo(this@MyProfileActivity, userId)
                            }

                            override fun onFail(msg: String?) {
                                dismissLoadDialog()
                            }
                        }
                    )
                    postValue(
                        EventMessage(
                            MODULE_MINE_SOCIAL_STATUS_MODIFY, GsonUtils.toJson(
                                EventSocialMessageBean(userId, "1")
                            )
                        )
                    )
                } else {
                    //取消关注
                    showLoadDialog()
                    viewModel.focusOrUnFocus(
                        userId,
                        false,
                        object : MineRepository.ReqCallback {
                            override fun onSuccess() {
                                viewModel.getUserInfo(this@MyProfileActivity, userId)
                            }

                            override fun onFail(msg: String?) {
                                dismissLoadDialog()
                            }
                        }
                    )
                    postValue(
                        EventMessage(
                            MODULE_MINE_SOCIAL_STATUS_MODIFY, GsonUtils.toJson(
                                EventSocialMessageBean(userId, "0")
                            )
                        )
                    )
                }
            }
        }
        // Same logic as llFocusOrUnFocus, for the copy of the button in the top bar, so both
        // trigger the identical request and event.
        binding.llFocusOrUnFocusA.clickWithTrigger {
            // 判断是否登录
            if (!UserARouterManager.isLogin(this, true)) return@clickWithTrigger
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterToast(getString(BaseResR.string.common_tip_network_error))
                return@clickWithTrigger
            }
            if (otherUserInfo != null) {
                //关注
                if (otherUserInfo?.isFollow?.toInt() == 0) {
                    showLoadDialog()
                    viewModel.focusOrUnFocus(
                        userId,
                        true,
                        object : MineRepository.ReqCallback {
                            override fun onSuccess() {
                                viewModel.getUserInfo(this@MyProfileActivity, userId)
                            }

                            override fun onFail(msg: String?) {
                                dismissLoadDialog()
                            }
                        }
                    )
                    postValue(
                        EventMessage(
                            MODULE_MINE_SOCIAL_STATUS_MODIFY, GsonUtils.toJson(
                                EventSocialMessageBean(userId, "1")
                            )
                        )
                    )
                } else {
                    //取消关注
                    showLoadDialog()
                    viewModel.focusOrUnFocus(
                        userId,
                        false,
                        object : MineRepository.ReqCallback {
                            override fun onSuccess() {
                                viewModel.getUserInfo(this@MyProfileActivity, userId)
                            }

                            override fun onFail(msg: String?) {
                                dismissLoadDialog()
                            }
                        }
                    )
                    postValue(
                        EventMessage(
                            MODULE_MINE_SOCIAL_STATUS_MODIFY, GsonUtils.toJson(
                                EventSocialMessageBean(userId, "0")
                            )
                        )
                    )
                }
            }

        }

        // Loads the top-bar avatar only once ivAvatarA is visible and measured with nonzero width
        // and height, then removes this listener. Own mode reads the cached user from
        // ModuleUserServiceProvider; other mode uses otherUserInfo. If the chosen source is still
        // null, nothing loads, but the listener is removed anyway.
        binding.ivAvatarA.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // ImageView 已经加载完成并显示在屏幕上
                if (binding.ivAvatarA.visibility == View.VISIBLE && binding.ivAvatarA.width > 0 && binding.ivAvatarA.height > 0) {
                    LogUtil.d("滑动后顶部头像 ImageView已显示")
                    if (isMine) {
                        val userInfo = ModuleUserServiceProvider.getUserInfo()
                        userInfo?.let {
                            GlideUtils.loadEffectImage(
                                this@MyProfileActivity,
                                it.avatar, binding.ivAvatarA, true, 0,
                                FrameworkR.mipmap.icon_default_avatar, FrameworkR.mipmap.icon_default_avatar,
                                true, true
                            )
                        }
                    } else {
                        otherUserInfo?.let {
                            GlideUtils.loadEffectImage(
                                this@MyProfileActivity,
                                it.avatar, binding.ivAvatarA, true, 0,
                                FrameworkR.mipmap.icon_default_avatar, FrameworkR.mipmap.icon_default_avatar,
                                true, true
                            )
                        }
                    }
                    // 取消监听，避免重复调用
                    binding.ivAvatarA.viewTreeObserver.removeOnPreDrawListener(this)
                }
                // Returning true lets the pending frame draw; false would cancel it.
                return true
            }
        })
        // Deferred load for the top-bar background, gated on ivBackgroundA being visible with
        // nonzero size. It picks its source from isMine the same way as the avatar listener above.
        binding.ivBackgroundA.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // ImageView 已经加载完成并显示在屏幕上
                if (binding.ivBackgroundA.visibility == View.VISIBLE && binding.ivBackgroundA.width > 0 && binding.ivBackgroundA.height > 0) {
                    LogUtil.d("滑动后顶部头像 ImageView已显示")
                    if (isMine) {
                        val userInfo = ModuleUserServiceProvider.getUserInfo()
                        userInfo?.let {
                            GlideUtils.loadEffectImage(
                                this@MyProfileActivity,
                                it.backgroundImg, binding.ivBackgroundA, false, 0,
                                FrameworkR.mipmap.icon_default_personal_background, FrameworkR.mipmap.icon_default_personal_background,
                                false, false
                            )
                        }
                    } else {
                        otherUserInfo?.let {
                            GlideUtils.loadEffectImage(
                                this@MyProfileActivity,
                                it.backgroundImg, binding.ivBackgroundA, false, 0,
                                FrameworkR.mipmap.icon_default_personal_background, FrameworkR.mipmap.icon_default_personal_background,
                                false, false
                            )
                        }
                    }
                    // 取消监听，避免重复调用
                    binding.ivAvatarA.viewTreeObserver.removeOnPreDrawListener(this)
                }
                return true
            }
        })
        // Compares the scroll position of ncvMyProfile with 130dp converted to pixels. Above it
        // the top bar fades in; otherwise the bar hides at once. For example, at density 3 the
        // threshold is 390px, so scrollY 400 shows the bar and 390 hides it.
        binding.ncvMyProfile.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > ConvertUtils.dp2px(130f)) {
                showAppBarWithAnimation()
            } else {
                hideAppBarWithAnimation()
            }
        })
    }

    /**
     * Resets the page to placeholders: default avatars and nickname, a zero count, and a hidden
     * list, with the empty view and post button shown only in own mode. It then redraws the header
     * from whatever user info is already known: the cached login user in own mode, otherUserInfo
     * otherwise. On the first call from initData the adapter is still null, so the adapter lines
     * are skipped. Later calls, from the error observer and from offline onRestart, empty the list
     * and enable its state view.
     */
    private fun initPageData() {
        binding.ivAvatar.setImageDrawable(getDrawable(FrameworkR.mipmap.icon_default_avatar))
        binding.ivAvatarA.setImageDrawable(getDrawable(FrameworkR.mipmap.icon_default_avatar))
        binding.tvNickName.text = getString(BaseResR.string.user_nickname)
        binding.tvNickNameA.text = getString(BaseResR.string.user_nickname)
        binding.tvInDay.text = viewModel.getInDays(this@MyProfileActivity, "-") //它所处日期
        binding.tvAllActivity.text = getString(BaseResR.string.user_all_updates) + "（0）"
        binding.tvAllActivityA.text = getString(BaseResR.string.user_all_updates) + "（0）"
        binding.rvAllUpdates.visibility = View.GONE
        binding.llEmptyView.visibility = if (isMine) View.VISIBLE else View.GONE
        binding.llEditPost.visibility =
            if (isMine) View.VISIBLE else View.GONE
        binding.tvEmpty.text = getString(BaseResR.string.user_no_data)
        myProfileAllUpdatesAdapter?.isStateViewEnable = true
        myProfileAllUpdatesAdapter?.setStateViewLayout(
            this@MyProfileActivity,
            FrameworkR.layout.layout_list_empty_d
        )
        myProfileAllUpdatesAdapter?.submitList(ArrayList())
        if (isMine) {
            val userInfo = UserARouterManager.getUserInfo()
            userInfo?.let {
                setMyProfileBasicInfo(it)
            }
        } else {
            otherUserInfo?.let {
                setMyProfileBasicInfo(it)
            }
        }

    }

    /**
     * Registers the three view-model observers, plus a collector on the app event bus that runs in
     * lifecycleScope.
     */
    private fun initObserve() {
        // Any request error resets the page through initPageData, replacing visible data with
        // placeholders. It also ends both the refresh and load-more indicators, so neither keeps
        // spinning.
        viewModel.errorReqLiveData.observe(this) {
            initPageData()
            dismissLoadDialog()
            ToastUtils.showCenterImgToast(it)
            binding.syzRefreshLayout.finishRefresh()
            binding.syzRefreshLayout.finishLoadMore()
        }
        viewModel.userInfoLiveData.observe(this) {
            setMyProfileBasicInfo(it)
            dismissLoadDialog()
        }
        viewModel.allUpdatesLiveData.observe(this) {
            // Page 0 is the first page, requested by firstGetData; any other page comes from load
            // more.
            if (it.page == 0) {
                binding.syzRefreshLayout.finishRefresh()
                // With an empty first page the list is hidden and the empty view shown. The
                // adapter keeps its previous items, because submitList is called only for
                // non-empty data.
                binding.rvAllUpdates.visibility = if (it.data.isNotEmpty()) View.VISIBLE else View.GONE
                binding.llEmptyView.visibility = if (it.data.isEmpty()) View.VISIBLE else View.GONE
                binding.llEditPost.visibility =
                    if (it.data.isEmpty() && isMine) View.VISIBLE else View.GONE
                if (isMine) {
                    binding.tvEmpty.text = getString(BaseResR.string.user_my_profile_all_updates_empty_des)
                } else {
                    binding.tvEmpty.text = getString(BaseResR.string.user_no_data)
                }
                if (it.data.isNotEmpty()) {
                    myProfileAllUpdatesAdapter?.submitList(it.data)
                    // A page of 20 or more items leaves load more enabled; fewer means the end was
                    // reached. For example, 20 items gives setNoMoreData(false) and 13 items gives
                    // setNoMoreData(true).
                    binding.syzRefreshLayout.setNoMoreData(!(it.data.size >= 20))
                }
            } else {
                binding.syzRefreshLayout.finishLoadMore()
                if (it.data.isNotEmpty()) {
                    // Builds a new list of the current items plus the new page, so submitList
                    // receives one fresh list holding both. With 20 items shown and 20 received,
                    // the adapter ends with 40.
                    val finalData = arrayListOf<TattooFind>()
                    myProfileAllUpdatesAdapter?.items?.let { it1 -> finalData.addAll(it1) }
                    finalData.addAll(it.data)
                    myProfileAllUpdatesAdapter?.submitList(finalData)
                    binding.syzRefreshLayout.setNoMoreData(!(it.data.size >= 20))
                } else {
                    // Reached only when the page is empty, so this always marks the end of the
                    // list.
                    binding.syzRefreshLayout.setNoMoreData(it.data.isEmpty())
                }
            }
        }
        // Collects bus events while lifecycleScope is active. A MODULE_TATTOO_REFRESH_STATE_NEW
        // message whose payload is a TattooFlowBusBean refetches the header info. Any other
        // payload type fails the safe cast and is ignored.
        lifecycleScope.launch {
            observeEvent { message ->
                when (message.key) {
                    MODULE_TATTOO_REFRESH_STATE_NEW -> {
                        val bean = message.message as? TattooFlowBusBean
                        bean?.let {
                            if (isMine) {
                                viewModel.getUserInfo(
                                    this@MyProfileActivity,
                                    UserARouterManager.getUserId().toString()
                                )
                            } else {
                                viewModel.getUserInfo(
                                    this@MyProfileActivity,
                                    userId
                                )
                            }
                            // Item states in this adapter are updated only when the change came
                            // from an entry point other than this profile list, which initList
                            // builds with PERSONNAL_PROFILE.
                            if (bean.tattooEnter != TattooShoEnter.PERSONNAL_PROFILE) {
                                com.dorrilix.framework.log.LogUtil.d("刷新==$it")
                                myProfileAllUpdatesAdapter?.let { it1 ->
                                    ModuleTattooShowServiceProvider.updateTattooListState(
                                        this@MyProfileActivity,
                                        it1, it.tattoo
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Builds the post list and then starts the first load. The list sits inside the page's scroll
     * view, so the layout manager refuses vertical scrolling and the outer view scrolls all items
     * together.
     */
    private fun initList() {
        val allUpdatesLayoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean = false
        }
        allUpdatesLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvAllUpdates.layoutManager = allUpdatesLayoutManager
        myProfileAllUpdatesAdapter =
            ModuleTattooShowServiceProvider.getPersonalBlogAdapter(
                this@MyProfileActivity,
                ModuleTattooShowServiceProvider.getTattooViewModel(this@MyProfileActivity),
                TattooShoEnter.PERSONNAL_PROFILE
            ) { isRefresh ->
                run {
                    // Reacts only when the adapter reports isRefresh as true. It then reloads the
                    // whole page through firstGetData, or, when offline, ends the refresh and
                    // shows a toast.
                    if (isRefresh) {
                        if (!NetworkStatusUtils.isNetworkAvailable()) {
                            binding.syzRefreshLayout.finishRefresh()
                            ToastUtils.showCenterImgToast(getString(BaseResR.string.common_tip_network_error))
                            return@getPersonalBlogAdapter
                        }
                        firstGetData()
                    }
                }
            }
        binding.rvAllUpdates.adapter = myProfileAllUpdatesAdapter
        // The divider drawable is asserted non-null with !!, so a missing resource throws while
        // the page is being created.
        binding.rvAllUpdates.addItemDecoration(
            VerticalDividerItemDecoration(
                ContextCompat.getDrawable(
                    this@MyProfileActivity,
                    R.drawable.module_mine_shape_my_profile_all_updates_decoration
                )!!, this@MyProfileActivity, BaseResR.dimen.dp_16, BaseResR.dimen.dp_16
            )
        )
        // With no item animator, appended pages and state updates redraw without change
        // animations.
        binding.rvAllUpdates.itemAnimator = null
        // Nested scrolling is off so that fling and drag movement belongs to ncvMyProfile alone;
        // with the list fully laid out inside it, the fixed-size hint skips relayout of the list
        // bounds on item changes.
        binding.rvAllUpdates.isNestedScrollingEnabled = false
        binding.rvAllUpdates.setHasFixedSize(true)
        binding.rvAllUpdates.overScrollMode = View.OVER_SCROLL_NEVER
        binding.rvAllUpdates.setOnTouchListener { _, _ -> false } //让recycleView不消耗触摸事件，用往上传

        if (NetworkStatusUtils.isNetworkAvailable()) {
            // The initObserve observers dismiss this dialog when the user info or an error
            // arrives.
            showLoadDialog(null, false, false)
            firstGetData()
        } else {
            ToastUtils.showCenterImgToast(getString(BaseResR.string.common_tip_network_error))
            // Offline in own mode, the header comes from the cached login user. Offline in other
            // mode, the page shows default avatars with a default background drawable, an empty
            // day value, and an empty list with its state view.
            if (isMine) {
                val userInfo = UserARouterManager.getUserInfo()
                userInfo?.let { setMyProfileBasicInfo(it) }
            } else {
                GlideUtils.loadRoundImage(
                    FrameworkR.mipmap.icon_default_avatar,
                    binding.ivAvatar, FrameworkR.mipmap.icon_default_avatar
                ) {
                    binding.ivAvatar.background =
                        getDrawable(FrameworkR.drawable.bg_avatar_default_background)
                }
                GlideUtils.loadRoundImage(
                    FrameworkR.mipmap.icon_default_avatar,
                    binding.ivAvatarA, FrameworkR.mipmap.icon_default_avatar
                ) {
                    binding.ivAvatarA.background =
                        getDrawable(FrameworkR.drawable.bg_avatar_default_background)
                }
                binding.tvInDay.text = viewModel.getInDays(
                    this@MyProfileActivity,
                    ""
                ) //它所处日期
                myProfileAllUpdatesAdapter?.isStateViewEnable = true
                myProfileAllUpdatesAdapter?.setStateViewLayout(
                    this,
                    FrameworkR.layout.layout_list_empty_d
                )
                myProfileAllUpdatesAdapter?.submitList(ArrayList())
            }
            binding.tvAllActivity.text = getString(BaseResR.string.user_all_updates) + "（0）"
            binding.tvAllActivityA.text = getString(BaseResR.string.user_all_updates) + "（0）"
            binding.llEmptyView.visibility = if (isMine) View.VISIBLE else View.GONE
            binding.llEditPost.visibility =
                if (isMine) View.VISIBLE else View.GONE
        }
    }

    /**
     * Runs when the activity comes back after being stopped, for example from the personal-info
     * screen, and refetches while online. Offline, the page is reset to placeholders and a toast
     * is shown.
     */
    override fun onRestart() {
        super.onRestart()
        if (NetworkStatusUtils.isNetworkAvailable()) {
            firstGetData()
        } else {
            initPageData()
            ToastUtils.showCenterImgToast(getString(BaseResR.string.common_tip_network_error))
        }


    }

    /**
     * Sets alpha to 0 before animating to 1 over 500ms, so each reappearance fades in from fully
     * transparent. The visibility check stops repeated scroll events from restarting the fade.
     */
    private fun showAppBarWithAnimation() {
        if (binding.rlTopFunc.visibility != View.VISIBLE) {
            binding.rlTopFunc.visibility = View.VISIBLE
            binding.rlTopFunc.alpha = 0f
            binding.rlTopFunc.animate().alpha(1f).setDuration(500)
        }
    }

    /**
     * Hides immediately with no fade, and only when the bar is currently visible.
     */
    private fun hideAppBarWithAnimation() {
        if (binding.rlTopFunc.visibility == View.VISIBLE) {
            binding.rlTopFunc.visibility = View.GONE
        }
    }

    /**
     * Replaces the view's layout params with new RelativeLayout params. This assumes the parent is
     * a RelativeLayout, and any margins or rules set in XML are dropped. The edit and follow
     * buttons align to the parent's end, with 16dp left and right margins and a top margin of
     * status bar height plus 8dp. Any other view gets a 16dp left margin and a top margin of
     * status bar height plus 10dp. For example, with a 72px status bar at density 3, the edit
     * button sits 96px from the top and the back button 102px.
     */
    private fun setTopMargin(view: View) {
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            if (view == binding.llEdit || view == binding.llFocusOrUnFocus) {
                setMargins(
                    ConvertUtils.dp2px(16f),
                    StatusBarSettingHelper.getStatusBarHeight(this@MyProfileActivity) + ConvertUtils.dp2px(8f),
                    ConvertUtils.dp2px(16f),
                    0
                )
                addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
            } else {
                setMargins(
                    ConvertUtils.dp2px(16f),
                    StatusBarSettingHelper.getStatusBarHeight(this@MyProfileActivity) + ConvertUtils.dp2px(10f),
                    0,
                    0
                )
            }
        }
        // 应用布局参数到 View
        view.layoutParams = layoutParams
    }

    /**
     * Updates the label, icon and background of both follow-button copies together, so the body
     * and the top bar always show the same state. Followed uses the tick icon with the _4d000000
     * shape; not followed uses the add icon with the _fe4713 shape.
     */
    private fun setFocusOrUnFocusUI(isFocus: Boolean) {
        if (isFocus) {
            binding.tvFocusOrUnFocus.text = getString(BaseResR.string.user_followed)
            binding.tvFocusOrUnFocusA.text = getString(BaseResR.string.user_followed)
            binding.ivFocusOrUnFocus.background = getDrawable(BaseResR.mipmap.base_res_icon_tick_a)
            binding.ivFocusOrUnFocusA.background = getDrawable(BaseResR.mipmap.base_res_icon_tick_a)
            binding.llFocusOrUnFocus.background =
                getDrawable(R.drawable.module_mine_shape_4d000000_corner_20)
            binding.llFocusOrUnFocusA.background =
                getDrawable(R.drawable.module_mine_shape_4d000000_corner_20)
        } else {
            binding.tvFocusOrUnFocus.text = getString(BaseResR.string.user_following)
            binding.tvFocusOrUnFocusA.text = getString(BaseResR.string.user_following)
            binding.ivFocusOrUnFocus.background = getDrawable(BaseResR.mipmap.base_res_icon_add_a)
            binding.ivFocusOrUnFocusA.background = getDrawable(BaseResR.mipmap.base_res_icon_add_a)
            binding.llFocusOrUnFocus.background =
                getDrawable(R.drawable.module_mine_shape_fe4713_corner_20)
            binding.llFocusOrUnFocusA.background =
                getDrawable(R.drawable.module_mine_shape_fe4713_corner_20)
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_my_profile
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Loads the body avatar from a local copy when FileUtils reports one exists. Otherwise it
     * downloads the image into the user directory and then loads the local path. An empty url
     * skips the cache and download and goes straight to loadEffectImage with the default avatar
     * resources. If the download callback yields null, nothing is loaded and the current image
     * stays.
     */
    private fun setAvatar(avatar: String) {
        if (TextUtils.isEmpty(avatar)) {
            GlideUtils.loadEffectImage(
                this@MyProfileActivity,
                "", binding.ivAvatar, true, 0,
                FrameworkR.mipmap.icon_default_avatar, FrameworkR.mipmap.icon_default_avatar,
                true, true
            )
        } else {
            if (FileUtils.isAvatarExist(avatar)) {
                val localAvatarPath = FileUtils.getLocalAvatar(avatar)
                GlideUtils.loadEffectImage(
                    this@MyProfileActivity,
                    localAvatarPath, binding.ivAvatar, true, 0,
                    FrameworkR.mipmap.icon_default_avatar, FrameworkR.mipmap.icon_default_avatar,
                    true, true
                )
            } else {
                GlideUtils.loadImgOnline(
                    avatar,
                    FileUtils.getUserDir()
                ) {
                    it?.let {
                        val localAvatarPath = FileUtils.getLocalAvatar(avatar)
                        GlideUtils.loadEffectImage(
                            this@MyProfileActivity,
                            localAvatarPath, binding.ivAvatar, true, 0,
                            FrameworkR.mipmap.icon_default_avatar, FrameworkR.mipmap.icon_default_avatar,
                            true, true
                        )
                    }
                }
            }
        }
    }

    /**
     * Same cache-then-download steps as setAvatar, aimed at ivAvatarA in the top bar.
     */
    private fun setTopAvatar(avatar: String) {
        if (TextUtils.isEmpty(avatar)) {
            GlideUtils.loadEffectImage(
                this@MyProfileActivity,
                "", binding.ivAvatarA, true, 0,
                FrameworkR.mipmap.icon_default_avatar, FrameworkR.mipmap.icon_default_avatar,
                true, true
            )
        } else {
            if (FileUtils.isAvatarExist(avatar)) {
                val localAvatarPath = FileUtils.getLocalAvatar(avatar)
                GlideUtils.loadEffectImage(
                    this@MyProfileActivity,
                    localAvatarPath, binding.ivAvatarA, true, 0,
                    FrameworkR.mipmap.icon_default_avatar, FrameworkR.mipmap.icon_default_avatar,
                    true, true
                )
            } else {
                GlideUtils.loadImgOnline(
                    avatar,
                    FileUtils.getUserDir()
                ) {
                    it?.let {
                        val localAvatarPath = FileUtils.getLocalAvatar(avatar)
                        GlideUtils.loadEffectImage(
                            this@MyProfileActivity,
                            localAvatarPath, binding.ivAvatarA, true, 0,
                            FrameworkR.mipmap.icon_default_avatar, FrameworkR.mipmap.icon_default_avatar,
                            true, true
                        )
                    }
                }
            }
        }
    }

    /**
     * Background counterpart of setAvatar. An empty url sets the default background drawable
     * directly. Otherwise the file at FileUtils.getLocalBackground(url) is used if it exists, or
     * the image is first downloaded into the user directory. A null download result logs and falls
     * back to loadEffectImage with the default background resources.
     */
    private fun loadBackground(url: String) {
        if (TextUtils.isEmpty(url)) {
            binding.ivBackground.setImageDrawable(
                getDrawable(FrameworkR.mipmap.icon_default_personal_background)
            )
        } else {// 如果不存在则从网络加载
            // 确认文件是否存在
            val file = File(FileUtils.getLocalBackground(url))
            if (file.exists()) {
                val localPath = FileUtils.getLocalBackground(url)
                GlideUtils.loadEffectImage(
                    this@MyProfileActivity,
                    localPath, binding.ivBackground, false, 0,
                    FrameworkR.mipmap.icon_default_personal_background, FrameworkR.mipmap.icon_default_personal_background,
                    false, false
                )
            } else {
                GlideUtils.loadImgOnline(
                    url,
                    FileUtils.getUserDir()
                ) {
                    if (it == null) {
                        com.dorrilix.framework.log.LogUtil.e("背景下载失败")
                        GlideUtils.loadEffectImage(
                            this@MyProfileActivity,
                            "", binding.ivBackground, false, 0,
                            FrameworkR.mipmap.icon_default_personal_background, FrameworkR.mipmap.icon_default_personal_background,
                            false, false
                        )
                        return@loadImgOnline
                    }
                    val localPath = FileUtils.getLocalBackground(url)
                    GlideUtils.loadEffectImage(
                        this@MyProfileActivity,
                        localPath, binding.ivBackground, false, 0,
                        FrameworkR.mipmap.icon_default_personal_background, FrameworkR.mipmap.icon_default_personal_background,
                        false, false
                    )
                }
            }
        }
    }

    /**
     * Same steps as loadBackground for ivBackgroundA, except that an empty url goes through
     * loadEffectImage with the default background instead of setting the drawable directly.
     */
    private fun loadTopBackground(url: String) {
        if (TextUtils.isEmpty(url)) {
            GlideUtils.loadEffectImage(
                this@MyProfileActivity,
                "", binding.ivBackgroundA, false, 0,
                FrameworkR.mipmap.icon_default_personal_background, FrameworkR.mipmap.icon_default_personal_background,
                false, false
            )
        } else {// 如果不存在则从网络加载
            // 确认文件是否存在
            val file = File(FileUtils.getLocalBackground(url))
            if (file.exists()) {
                val localPath = FileUtils.getLocalBackground(url)
                GlideUtils.loadEffectImage(
                    this@MyProfileActivity,
                    localPath, binding.ivBackgroundA, false, 0,
                    FrameworkR.mipmap.icon_default_personal_background, FrameworkR.mipmap.icon_default_personal_background,
                    false, false
                )
            } else {
                GlideUtils.loadImgOnline(
                    url,
                    FileUtils.getUserDir()
                ) {
                    if (it == null) {
                        com.dorrilix.framework.log.LogUtil.e("背景下载失败")
                        GlideUtils.loadEffectImage(
                            this@MyProfileActivity,
                            "", binding.ivBackgroundA, false, 0,
                            FrameworkR.mipmap.icon_default_personal_background, FrameworkR.mipmap.icon_default_personal_background,
                            false, false
                        )
                        return@loadImgOnline
                    }
                    val localPath = FileUtils.getLocalBackground(url)
                    GlideUtils.loadEffectImage(
                        this@MyProfileActivity,
                        localPath, binding.ivBackgroundA, false, 0,
                        FrameworkR.mipmap.icon_default_personal_background, FrameworkR.mipmap.icon_default_personal_background,
                        false, false
                    )
                }
            }
        }
    }


    /**
     * After a successful login, shows the loading dialog and reruns firstGetData. Because that
     * recomputes isMine, a visitor who logs in as the profile owner switches to own mode. A failed
     * login changes nothing here.
     */
    override fun userLoginObserve(isSuccess: Boolean) {
        super.userLoginObserve(isSuccess)
        if (isSuccess) {
            showLoadDialog(null, false, false)
            //运行
            firstGetData()
        }
    }


}

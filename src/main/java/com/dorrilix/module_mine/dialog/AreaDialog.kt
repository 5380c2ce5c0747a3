/*
 * Builds a bottom-sheet dialog where the user picks a location one level at a time: country, then
 * province, then city. create() opens at the deepest level already stored in the user info. Each
 * row click fetches the next level on an IO coroutine and posts it to a LiveData, whose observer
 * swaps the RecyclerView adapter. The type field tracks the level on screen, the isClick flags and
 * the captured items record what was picked, and the close button steps back one level. The
 * confirm button turns those flags into country, province and city ids and names and passes them
 * to AreaClickCallback.
 */
package com.dorrilix.module_mine.dialog

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrilix.framework.R
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.base.BaseDialogFragment
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.UserInfo
import com.dorrilix.lib_common.provider.ModuleUserServiceProvider
import com.dorrilix.module_mine.activity.PersonalInformationActivity
import com.dorrilix.module_mine.adapter.AreaCityListAdapter
import com.dorrilix.module_mine.adapter.AreaCountryListAdapter
import com.dorrilix.module_mine.adapter.AreaProvinceListAdapter
import com.dorrilix.module_mine.databinding.ModuleMineDialogAreaBinding
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.module_mine.net.resp.AreaBean
import com.dorrilix.module_mine.net.resp.City
import com.dorrilix.module_mine.net.resp.Country
import com.dorrilix.module_mine.net.resp.Province
import com.dorrilix.network.log.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The outer DialogFragment declares no members of its own; all behaviour lives in Builder.
 */
class AreaDialog : DialogFragment() {
    /**
     * Holds the binding, adapters and selection state for one dialog. setPersonalInfoVM and
     * setAreaClickCallback must be called before create(): create() reads areaBean and userInfo,
     * and the confirm button reads areaClickCallback, all of them lateinit.
     */
    class Builder : BaseDialogFragment.Builder<Builder> {
        /**
         * Kotlin runs the property initializers, including the mBinding inflation, before this
         * constructor body, so mBinding is already usable here.
         */
        constructor(activity: FragmentActivity) : super(activity) {
            mBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setContentView(mBinding.root)
            setAnimStyle(R.style.BottomAnimStyle)
            setGravity(Gravity.BOTTOM)
            // The cast throws ClassCastException unless the activity is a
            // PersonalInformationActivity.
            personalInformationActivity = activity as PersonalInformationActivity
        }


        private val personalInfoRepository by lazy { MineRepository() }
        /**
         * Both LiveData fields are filled from IO coroutines with postValue, so the observers
         * registered in create() run on the main thread.
         */
        val provinceLiveData = MutableLiveData<List<Province>>()
        val cityLiveData = MutableLiveData<List<City>>()
        private val mBinding = ModuleMineDialogAreaBinding.inflate(LayoutInflater.from(activity))
        private lateinit var areaClickCallback: AreaClickCallback
        private val personalInformationActivity: PersonalInformationActivity
        /**
         * Holds the three level lists. The clicks, observers and close button replace provinceList
         * and cityList, and the confirm logic checks whether they are empty to decide if a lower
         * level exists.
         */
        private lateinit var areaBean:AreaBean
        private lateinit var userInfo: UserInfo

        //判断是否有点击
        private var isClickCountry = false
        /**
         * Together with isClickCountry, these flags are only ever set to true in this class.
         * Neither the close button nor a new click at a higher level resets them, so confirm sees
         * every level touched since create().
         */
        private var isClickProvince = false
        private var isClickCity = false

        /**
         * The close button reads this to choose between dismissing and stepping back. The initial
         * setup, clicks and observers set it to the level they show.
         */
        private var type = 0 //0:国家，1:省份，2:城市
        val countryAdapter = AreaCountryListAdapter()
        val provinceAdapter = AreaProvinceListAdapter()
        val cityAdapter = AreaCityListAdapter()

        /**
         * Stores the area data, clears every selected flag so that only create() decides what is
         * highlighted, and caches the current user info. If the provider returns null, userInfo
         * stays unset and create() throws when it reads it.
         */
        fun setPersonalInfoVM(areaBean: AreaBean): Builder {
            this.areaBean = areaBean

            this.areaBean.let {
                it.cityList.onEach { city ->
                    city.selected = false
                }
                it.provinceList.onEach { city ->
                    city.selected = false
                }
                it.countryList.onEach { city ->
                    city.selected = false
                }
            }

            (ModuleUserServiceProvider.getUserInfo())?.let {
                userInfo = it
            }

            return this
        }
        //写一个公开方法，关闭当前的dialog
        fun dismissDialog() {
            dismiss()
        }


        override fun create(): BaseDialog {
            val dialog = super.create()
            // Back cancels the dialog, but a tap outside the sheet does not.
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            mBinding.tvAreaTitle.text = context.getString(com.dorrilix.lib_base_res.R.string.user_location)

            mBinding.rvArea.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }

            // These locals are captured by the click listeners, observers and confirm handler, so
            // they act as shared state for as long as the dialog lives.
            var countryItem: Country? = null
            var provinceItem: Province? = null
            var cityItem: City? = null

            /*
                *
                * 获取国家，省份，城市显示
                * */
            userInfo.run {
                // Opens at the deepest level the user already has: a city name wins over a state
                // name, which wins over a country name. For example, if city_name is set and
                // areaBean.cityList has an entry with that name, the city list is shown with that
                // city highlighted and type becomes 2.
                if (TextUtils.isEmpty(city_name)) {
                    if (TextUtils.isEmpty(state_name)) {
                        if (TextUtils.isEmpty(country_name)) {
                            //都没有
                            type = 0
                            val countryList = processCountryList(this@Builder.areaBean.countryList).onEach { country->
                                country.selected = false
                            }
                            mBinding.rvArea.adapter = countryAdapter
                            countryAdapter.submitList(countryList)
                        } else {
                            //有国家
                            areaBean.countryList.forEach {
                                // The list is attached only when some entry's name matches the
                                // stored name. With no match, this block sets no adapter on
                                // rvArea. The same holds for the province and city branches below.
                                if (it.name == country_name) {
                                    type = 0
                                    val countryList = processCountryList(areaBean.countryList).onEach { country->
                                        country.selected = country.name == country_name
                                    }
                                    mBinding.rvArea.adapter = countryAdapter
                                    countryAdapter.submitList(countryList)
                                }
                            }
                        }
                    } else {
                        //有省
                        areaBean.provinceList.forEach {
                            if (it.name == state_name) {
                                type = 1
                                val provinceList = processProvinceList(areaBean.provinceList).onEach { province ->
                                    province.selected = province.name == state_name
                                }
                                mBinding.rvArea.adapter = provinceAdapter
                                provinceAdapter.submitList(provinceList)
                            }
                        }

                    }
                } else {
                    //有城市
                    areaBean.cityList.forEach {
                        if (it.name == city_name) {
                            type = 2
                            val cityList = processCityList(areaBean.cityList).onEach { city ->
                                city.selected = city.name == city_name
                            }
                            mBinding.rvArea.adapter = cityAdapter
                            cityAdapter.submitList(cityList)
                        }
                    }
                }
            }

            // Steps back one level: from countries it dismisses, from provinces it returns to
            // countries, and from cities it returns to provinces. It also hides confirm and clears
            // the highlight at the level it returns to.
            mBinding.rlClose.clickWithTrigger {
                mBinding.ivConfirm.visibility = View.GONE
                when (type) {
                    0 -> {
                        dismiss()
                    }

                    1 -> {
                        type = 0
                        // Clearing provinceList matters to confirm. With isClickCountry set, an
                        // empty list makes the first branch submit the country alone.
                        areaBean.provinceList = arrayListOf()
                        val countryList = processCountryList(areaBean.countryList).onEach { country->
                            country.selected = false
                        }
                        countryAdapter.submitList(countryList)
                        mBinding.rvArea.adapter = countryAdapter
                    }

                    2 -> {
                        type = 1
                        areaBean.cityList = arrayListOf()
                        val provinceList = processProvinceList(areaBean.provinceList).onEach { province ->
                            province.selected = false
                        }
                        provinceAdapter.submitList(provinceList)
                        mBinding.rvArea.adapter = provinceAdapter
                    }
                }
            }

            // As with province and city clicks, rows without an id are skipped before the flag is set.
            countryAdapter.setOnItemClickListener { _, _, position ->
                val clickedCountry = countryAdapter.getItem(position) as Country
                if (TextUtils.isEmpty(clickedCountry.id)) return@setOnItemClickListener
                isClickCountry = true
                type =0
                countryItem = clickedCountry
                // The lower lists are cleared before the request, so until the response arrives
                // confirm sees no subdivisions left over from an earlier country.
                countryItem?.id?.let {
                    areaBean.run {
                        this.provinceList = arrayListOf()
                        this.cityList = arrayListOf()
                    }
                    // The repository call runs off the main thread. Its result reaches the UI only
                    // through the provinceLiveData observer.
                    CoroutineScope(Dispatchers.IO).launch {
                        this@Builder.provinceLiveData.postValue(personalInfoRepository.getProvince(it))
                    }
                }
            }
            provinceAdapter.setOnItemClickListener { _, _, position ->
                val clickedProvince = provinceAdapter.getItem(position) as Province
                if (TextUtils.isEmpty(clickedProvince.id)) return@setOnItemClickListener
                provinceItem = clickedProvince
                isClickProvince = true
                type = 1
                provinceItem?.id?.let {
                    areaBean.run {
                        this.cityList = arrayListOf()
                    }
                    CoroutineScope(Dispatchers.IO).launch {
                        // As with countries, the fetched cities reach the UI only through the
                        // cityLiveData observer.
                        this@Builder.cityLiveData.postValue(personalInfoRepository.getCity(it))
                    }
                }
            }
            cityAdapter.setOnItemClickListener { _, _, position ->
                val clickedCity = cityAdapter.getItem(position) as City
                if (TextUtils.isEmpty(clickedCity.id))
                    return@setOnItemClickListener
                cityItem = clickedCity

                // A city is the last level, so confirm is shown as soon as one is picked.
                mBinding.ivConfirm.visibility = View.VISIBLE
                isClickCity = true
                type = 2
                LogUtil.i(
                    "选中:${cityItem?.name} 位置：${position} 列表大小：${
                        cityAdapter.items.toMutableList().size
                    }" +
                        "  ${cityAdapter.items.toMutableList().size}  "
                )
                // Selection is matched by name, so every row sharing the clicked city's name is
                // highlighted.
                cityAdapter.items.onEach {
                    it.selected = it.name == cityItem?.name
                }
                // cityAdapter.items already holds the header rows from an earlier grouping. The
                // contains check in processCityList keeps an equal header from being added a
                // second time.
                val list = processCityList(cityAdapter.items.toMutableList())
                cityAdapter.submitList(list)

                // Keeps areaBean.cityList highlighted the same way as the adapter rows.
                areaBean.cityList.onEach {
                    it.selected = it.name == cityItem?.name
                }
            }
            // An empty province list means the chosen country has no lower level. The confirm
            // button is shown and the country stays highlighted instead of moving on.
            provinceLiveData.observe(activity) {
                areaBean.provinceList = it
                if (it.isNotEmpty()) {
                    //有下一级
                    mBinding.ivConfirm.visibility = View.GONE
                    type = 1
                    val provinceList = processProvinceList(it)
                    provinceAdapter.submitList(provinceList)
                    mBinding.rvArea.adapter = provinceAdapter
                } else {
                    mBinding.ivConfirm.visibility = View.VISIBLE

                    countryAdapter.items.onEach { item->
                        item.selected = item.name == countryItem?.name
                    }
                    val countryList = processCountryList(countryAdapter.items.toMutableList())
                    countryAdapter.submitList(countryList)
                }
            }
            // Mirrors the province observer: cities move the view down a level; an empty list lets
            // the chosen province be confirmed in place.
            cityLiveData.observe(activity) {
                areaBean.cityList = it
                if (it.isNotEmpty()) {
                    //有下一级
                    mBinding.ivConfirm.visibility = View.GONE
                    type = 2
                    val cityList = processCityList(it)
                    cityAdapter.submitList(cityList)
                    mBinding.rvArea.adapter = cityAdapter
                } else {
                    mBinding.ivConfirm.visibility = View.VISIBLE

                    provinceAdapter.items.onEach {
                        it.selected = it.name == provinceItem?.name
                    }
                    val provinceList = processProvinceList(provinceAdapter.items.toMutableList())
                    provinceAdapter.submitList(provinceList)
                }
            }

            mBinding.ivConfirm.clickWithTrigger {
                /*
               *
               * 点击确定逻辑处理
               * 没有点击任何选项时直接关闭弹窗
               */
                if (!isClickCountry && !isClickProvince && !isClickCity) {
                    //没有点击任何选项 关闭弹窗
                    dismiss()
                    LogUtil.i("没有选择任何选项，保持当前选择，关闭弹窗")
                    return@clickWithTrigger
                }
                val countryId: String
                val countryName: String
                var provinceId = ""
                var provinceName = ""
                var cityId = ""
                var cityName = ""
                // Branches are tried in order and the first match wins. For example, suppose a
                // country and then a province were clicked and that province's cities are loaded,
                // but no city was ever clicked. No branch matches, so else is reached and nothing
                // is sent.
                when {
                    isClickCountry && areaBean.provinceList.isEmpty() -> {
                        //只选了国家，且选中国家没有下一级
                        countryId = countryItem?.id.toString()
                        countryName = countryItem?.name.toString()
                    }

                    // Reached when the country's provinces are loaded but none was picked. Only
                    // the country fields are sent; province and city stay empty.
                    isClickCountry && !isClickProvince -> {
                        //选了国家，没有选省份
                        countryId = countryItem?.id.toString()
                        countryName = countryItem?.name.toString()
                    }

                    isClickCountry && isClickProvince && areaBean.cityList.isEmpty() -> {
                        //选中了国家+省份，且省份没有下一级
                        countryId = countryItem?.id.toString()
                        countryName = countryItem?.name.toString()
                        provinceId = provinceItem?.id.toString()
                        provinceName = provinceItem?.name.toString()
                    }

                    isClickCountry && isClickProvince && isClickCity -> {
                        //都选了
                        countryId = countryItem?.id.toString()
                        countryName = countryItem?.name.toString()
                        provinceId = provinceItem?.id.toString()
                        provinceName = provinceItem?.name.toString()
                        cityId = cityItem?.id.toString()
                        cityName = cityItem?.name.toString()
                    }

                    (!isClickCountry && !isClickProvince && isClickCity) -> {
                        //只选了城市
                        countryId = UserARouterManager.getUserInfo()?.country_id.toString()
                        countryName = UserARouterManager.getUserInfo()?.country_name.toString()
                        provinceId = UserARouterManager.getUserInfo()?.state_id.toString()
                        provinceName = UserARouterManager.getUserInfo()?.state_name.toString()
                        cityId = cityItem?.id.toString()
                        cityName = cityItem?.name.toString()
                        // Picking the city the user already has closes the dialog without calling
                        // the callback.
                        if (cityName == UserARouterManager.getUserInfo()?.city_name.toString()) {
                            dismiss()
                            LogUtil.i("只选了城市，且选中原来的城市，不用提交")
                            return@clickWithTrigger
                        }
                    }

                    !isClickCountry && isClickProvince && isClickCity -> {
                        //没选国家，选了省份和城市
                        countryId = UserARouterManager.getUserInfo()?.country_id.toString()
                        countryName = UserARouterManager.getUserInfo()?.country_name.toString()
                        provinceId = provinceItem?.id.toString()
                        provinceName = provinceItem?.name.toString()
                        // When the chosen province has no cities, only the province name is
                        // compared with the stored one. Otherwise both the province and the city
                        // must match before the callback is skipped.
                        if (areaBean.cityList.isEmpty()) {
                            if (provinceName == UserARouterManager.getUserInfo()?.state_name.toString()) {
                                dismiss()
                                LogUtil.i("只选了城市，且选中原来的城市，不用提交")
                                return@clickWithTrigger
                            }
                        } else {
                            if (provinceName == UserARouterManager.getUserInfo()?.state_name.toString() &&
                                cityItem?.name.toString() == UserARouterManager.getUserInfo()?.city_name.toString()
                            ) {
                                dismiss()
                                LogUtil.i("只选了城市，且选中原来的城市，不用提交")
                                return@clickWithTrigger
                            }
                            cityId = cityItem?.id.toString()
                            cityName = cityItem?.name.toString()
                        }

                    }

                    !isClickCountry && isClickProvince && !isClickCity -> {
                        //没选国家，选中省份
                        countryId = UserARouterManager.getUserInfo()?.country_id.toString()
                        countryName = UserARouterManager.getUserInfo()?.country_name.toString()
                        provinceId = provinceItem?.id.toString()
                        provinceName = provinceItem?.name.toString()
                        // With no cities under the province, choosing the stored province again
                        // closes the dialog without sending anything.
                        if (areaBean.cityList.isEmpty()) {
                            if (provinceName == UserARouterManager.getUserInfo()?.state_name.toString()) {
                                dismiss()
                                LogUtil.i("只选了城市，且选中原来的城市，不用提交")
                                return@clickWithTrigger
                            }
                        } else {
                            // Cities exist under this province but none was picked, so the click
                            // is ignored and the dialog stays open.
                            LogUtil.i("有下一级数据，但没有选择，无法进行")
                            return@clickWithTrigger
                        }


                    }

                    else -> {
                        //剩余未考虑到的情况，不提交
                        LogUtil.i("剩余未考虑到的情况，不提交")
                        return@clickWithTrigger
                    }

                }
                // The callback receives the dialog and must dismiss it itself, since this handler
                // does not. Levels that were not picked arrive as empty strings. This throws
                // UninitializedPropertyAccessException if setAreaClickCallback was never called.
                areaClickCallback.onSelected(
                    dialog,
                    countryId,
                    countryName,
                    provinceId,
                    provinceName,
                    cityId,
                    cityName
                )
            }
            // After a 500 ms delay on the main looper, the activity is told the dialog is showing.
            // The type check skips this for any other activity.
            dialog.setOnShowListener {
                if (activity is PersonalInformationActivity) {
                    //延迟通知页面弹窗已显示
                    Handler(Looper.getMainLooper()).postDelayed({
                        (activity as PersonalInformationActivity).afterShowDialog()
                    }, 500)
                }

            }

            return dialog
        }

        /**
         * 国家的分组处理
         * 方式为取第一个字符，非字母归为 #
         */

        private fun processCountryList(countryList: List<Country>): List<Country> {
            //1、按首字符分组
            val groupMap = mutableMapOf<Char, MutableList<Country>>()
            // Groups rows by the upper-cased first character of the trimmed name. Blank names and
            // names starting with a digit or symbol go under '#'. isLetter is also true for
            // non-Latin letters, so such a name gets its own group keyed by that character.
            for (item in countryList) {
                val firstChar = item.name.trim().firstOrNull()
                val group = if (firstChar?.isLetter() == true) {
                    firstChar.uppercaseChar()
                } else {
                    '#'
                }
                if (!groupMap.containsKey(group)) {
                    groupMap[group] = mutableListOf()
                }
                groupMap[group]?.add(item)
            }
            //排序后得到的集合
            val sortedGroups = groupMap.toSortedMap().entries.toList()

            //2、转化为大集合 添加排序名
            val result = mutableListOf<Country>()
            for ((key, value) in sortedGroups) {
                // Each group starts with a header row built from the key. The contains check skips
                // it when the input already holds an equal row, as happens when adapter items from
                // an earlier call are grouped again.
                val firstCity = Country("", "", key.toString(), "", "", "", "", "")
                if (!value.contains(firstCity)) result.add(firstCity)
                result.addAll(value)
            }
            return result
        }

        /**
         * 省份的分组处理
         * 方式为取第一个字符，非字母归为 #
         */

        private fun processProvinceList(provinceList: List<Province>): List<Province> {
            //1、按首字符分组
            val groupMap = mutableMapOf<Char, MutableList<Province>>()
            // Same grouping and sorting as processCountryList, applied to provinces.
            for (item in provinceList) {
                val firstChar = item.name.trim().firstOrNull()
                val group = if (firstChar?.isLetter() == true) {
                    firstChar.uppercaseChar()
                } else {
                    '#'
                }
                if (!groupMap.containsKey(group)) {
                    groupMap[group] = mutableListOf()
                }
                groupMap[group]?.add(item)
            }
            //排序后得到的集合
            val sortedGroups = groupMap.toSortedMap().entries.toList()

            //2、转化为大集合 添加排序名
            val result = mutableListOf<Province>()
            for ((key, value) in sortedGroups) {
                // The header row for provinces carries the key in a different constructor position
                // than for countries.
                val firstCity = Province("", "", "", "", key.toString(), "", "")
                if (!value.contains(firstCity)) result.add(firstCity)
                result.addAll(value)
            }
            return result
        }

        /**
         * 城市的分组处理
         * 方式为取第一个字符，非字母归为 #
         */

        private fun processCityList(cityList: List<City>): List<City> {
            //1、按首字符分组
            val groupMap = mutableMapOf<Char, MutableList<City>>()
            // Same grouping and sorting as processCountryList, applied to cities.
            for (item in cityList) {
                val firstChar = item.name.trim().firstOrNull()
                val group = if (firstChar?.isLetter() == true) {
                    firstChar.uppercaseChar()
                } else {
                    '#'
                }
                if (!groupMap.containsKey(group)) {
                    groupMap[group] = mutableListOf()
                }
                groupMap[group]?.add(item)
            }
            //排序后得到的集合
            val sortedGroups = groupMap.toSortedMap().entries.toList()

            //2、转化为大集合 添加排序名
            val result = mutableListOf<City>()
            for ((key, value) in sortedGroups) {
                val firstCity = City("", "", "", "", key.toString(), "", "", "")
                if (!value.contains(firstCity)) result.add(firstCity)
                result.addAll(value)
            }
            return result
        }


        /**
         * Must be called before the confirm button can submit, because areaClickCallback is
         * lateinit.
         */
        fun setAreaClickCallback(areaClickCallback: AreaClickCallback): Builder {
            this.areaClickCallback = areaClickCallback
            return this
        }

        /**
         * Receives the confirmed choice as plain strings. Province and city are empty when those
         * levels were not chosen. Without a country click, the country and possibly the province
         * come from the stored user info.
         */
        interface AreaClickCallback {
            fun onSelected(
                dialog: BaseDialog,
                countryId: String,
                countryName: String,
                provinceId: String,
                provinceName: String,
                cityId: String,
                cityName: String,
            )
        }
    }
}

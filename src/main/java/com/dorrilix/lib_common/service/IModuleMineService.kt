/*
 * Declares an ARouter provider for payment, order generation, a user's update list and photo
 * preview of templates.
 */
package com.dorrilix.lib_common.service

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.template.IProvider
import com.dorrilix.lib_common.bean.GooglePayBean
import com.dorrilix.lib_common.bean.Template

interface IModuleMineService : IProvider {
     fun gotoPay(result: GooglePayBean)

     fun goToPersonalAllUpdates(userId: String, isMyProfile: Boolean)

     fun generateOrder()

     /**
      * showType, isOnlyShow and isShowToast have defaults of 0, false and true, so callers may
      * pass only the first four arguments.
      */
     fun goToPhotoPreview(activity: FragmentActivity, position: Int, list: List<Template>,
                          commonUrls: List<String>, showType: Int=0, isOnlyShow: Boolean=false,
                          isShowToast: Boolean = true)
}

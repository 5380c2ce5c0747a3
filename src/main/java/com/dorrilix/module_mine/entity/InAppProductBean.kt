/*
 * Describes one product with mutable fields for price, naming, selection and status, most of them
 * nullable.
 */
package com.dorrilix.module_mine.entity

/**
 * Only status is non-nullable and defaults to 1; select and type start at false and 0 but can
 * still be set to null.
 */
data class InAppProductBean(var id: String? = null,
                            var mBeanCount: String? = null,
                            var price: String? = null,
                            var originalPrice:String? = null,
                            var select:Boolean? = false,  //用户是否选中
                            var productNo: String? = null,//产品id
                            var productName: String? = null, //产品名称
                            var detail: String? = null,  //产品详情
                            var type: Int? = 0, //产品类型
                            var status: Int = 1  //产品状态

)

/*
 * Route path strings for each module's service and activities, plus four group names. Each path
 * starts with a slash and has at least two segments. For the ai, pay and mine paths, the first
 * segment equals the matching Group_ value. A route only resolves when the registering side and
 * the navigating side use the same string. Changing a value here therefore moves the route for
 * every user of that constant.
 */
package com.dorrilix.lib_common.constant

/**
 * Group_AI, Group_Pay and Group_Mine equal the first segment of their module's paths, for example
 * "ai" in "/ai/activity/filter".
 */
const val Group_AI = "ai"
const val Group_Pay = "pay"
const val Group_Mine = "mine"
const val Group_Template = "template"

/** AI模块 */
const val Module_AI_Service = "/ai/service"
/**
 * AI activities share the /ai/activity/ prefix; the trailing comments name the screen.
 */
const val Module_AI_Activity_Filter = "/ai/activity/filter"                    // 滤镜
const val Module_AI_Activity_Cutout = "/ai/activity/cutout"                    // 抠图
const val Module_AI_Activity_Creation = "/ai/activity/creation"                // 插画
const val Module_AI_Activity_Tattoo_Preview = "/ai/activity/tattoo_preview"    // 纹身预览

/** 设备模块*/
const val Module_Device_Service = "/device/service"
/**
 * Device and editor activity paths use /page/ instead of /activity/ and keep the class name's
 * casing.
 */
const val Module_Device_PrinterInfoActivity = "/device/page/PrinterInfoActivity"

/** 主模块 */
const val Module_Main_Service = "/main/service"
/**
 * Main module activity paths add a page_ prefix to the last segment.
 */
const val Module_Main_PrintPreviewActivity = "/main/activity/page_print_preview"
const val Module_Main_MainActivity = "/main/activity/page_main"

/** 编辑模块 */
const val Module_Editor_Service = "/editor/service"
const val Module_Editor_EditorActivity = "/editor/page/EditorActivity"

/**
 * Mine service path; it sits above the 我的 heading but uses the same /mine group as the activities
 * below.
 */
const val Module_Mine_Service = "/mine/service"
/** 我的 */
const val Module_Mine_Activity_My_Profile = "/mine/activity/my_profile"
const val Module_Mine_Activity_Personal_Information = "/mine/activity/personal_information"
const val Module_Mine_Activity_Personalized_Sign = "/mine/activity/personalized_sign"
const val Module_Mine_Activity_MBeans = "/mine/activity/m_beans"
const val Module_Mine_Activity_MBeans_Detail = "/mine/activity/m_beans_detail"
const val Module_Mine_Activity_File_Preview = "/mine/activity/file_preview"
const val Module_Mine_Activity_My_Print_History = "/mine/activity/print_history"
const val Module_Mine_Activity_Search = "/mine/activity/search"
const val Module_Mine_Activity_Social_List = "/mine/activity/social_list"
const val Module_Mine_Activity_Search_Social = "/mine/activity/search_social"
const val Module_Mine_Activity_My_Favorites = "/mine/activity/my_favorites"
const val Module_Mine_Activity_Photo_Preview = "/mine/activity/photo_preview"
const val Module_Mine_Activity_Settings = "/mine/activity/settings"
const val Module_Mine_Activity_Contract_Us = "/mine/activity/contract_us"
const val Module_Mine_Activity_Message_Center = "/mine/activity/message_center"
const val Module_Mine_Activity_Message_Detail = "/mine/activity/message_detail"
/**
 * The constant name and the path differ here: Feedback_Back maps to /mine/activity/feedback, and
 * the _Info variant maps to feedback_info.
 */
const val Module_Mine_Activity_Feedback_Back = "/mine/activity/feedback"
const val Module_Mine_Activity_Feedback_Back_Info = "/mine/activity/feedback_info"
const val Module_Mine_Activity_Web = "/mine/activity/web"

/** 支付*/
const val Module_PAY_GooglePayActivity = "/pay/activity/GooglePayActivity"
/**
 * Pay service path, under the same /pay group as the payment activity above it.
 */
const val Module_Pay_Service = "/pay/service"

/** tattoo_show模块 */
const val MODULE_TATTOO_SHOW_SERVICE = "/module_tattoo_show/service/tattooShow"

/** user模块 */
const val MODULE_USER_SERVICE_USER = "/module_user/service/user"

/** editor模块 */
const val EDITOR_SERVICE_PictureSelector = "/editor/service/pictureSelector"

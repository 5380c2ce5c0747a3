package com.dorrilix.module_mine;

public final class R {
  private R() {}

  public static final class attr {
    public static int backgroundColor = 2130968661;
    public static int cornerRadius = 2130969030;
    public static int max = 2130969621;
    public static int progress = 2130969799;
    public static int progressColor = 2130969803;

    private attr() {}
  }

  public static final class color {
    public static int color_252525 = 2131099783;
    public static int color_8C8C8C = 2131099808;

    private color() {}
  }

  public static final class drawable {
    public static int ic_launcher_background = 2131231089;
    public static int ic_launcher_foreground = 2131231090;
    public static int module_mine_bg_background_first = 2131231509;
    public static int module_mine_bg_beans = 2131231510;
    public static int module_mine_bg_beans_selected = 2131231511;
    public static int module_mine_bg_continue_btn = 2131231512;
    public static int module_mine_bg_layer_top_up = 2131231513;
    public static int module_mine_bg_mbean_btn = 2131231514;
    public static int module_mine_bg_search_history_tag = 2131231515;
    public static int module_mine_bg_shape_white_8 = 2131231516;
    public static int module_mine_bg_tab_ind = 2131231517;
    public static int module_mine_bg_white_r12 = 2131231518;
    public static int module_mine_mbean_list_item_bg = 2131231519;
    public static int module_mine_selector_favorites_and_history = 2131231520;
    public static int module_mine_shape_14000000_corner_8 = 2131231521;
    public static int module_mine_shape_232323_round_corner_25 = 2131231522;
    public static int module_mine_shape_4b4e53_corner_25 = 2131231523;
    public static int module_mine_shape_4d000000_corner_20 = 2131231524;
    public static int module_mine_shape_4d000000_corner_25 = 2131231525;
    public static int module_mine_shape_4d000000_round_corner_8 = 2131231526;
    public static int module_mine_shape_57ace4_round_corner_8 = 2131231527;
    public static int module_mine_shape_737373_round_corner_25 = 2131231528;
    public static int module_mine_shape_80000000_round_corner_25 = 2131231529;
    public static int module_mine_shape_99fe4713_corner_8 = 2131231530;
    public static int module_mine_shape_aasdfa_tl_tr_corner_30 = 2131231531;
    public static int module_mine_shape_d4d4d4_round_corner_25 = 2131231532;
    public static int module_mine_shape_f5f6f6_corner_8 = 2131231533;
    public static int module_mine_shape_fe4713_corner_20 = 2131231534;
    public static int module_mine_shape_fe4713_corner_25 = 2131231535;
    public static int module_mine_shape_ff5722_round_corner_25 = 2131231536;
    public static int module_mine_shape_ffc170_round_corner_25 = 2131231537;
    public static int module_mine_shape_ffc170_round_corner_8 = 2131231538;
    public static int module_mine_shape_fff4ed_corner_25 = 2131231539;
    public static int module_mine_shape_fff4ed_corner_25_border_fe4713 = 2131231540;
    public static int module_mine_shape_fff4ed_corner_8_border_fe4713 = 2131231541;
    public static int module_mine_shape_fff4ed_round_corner_8 = 2131231543;
    public static int module_mine_shape_ffffff_corner_25_border_ced1d3 = 2131231544;
    public static int module_mine_shape_ffffff_corner_25_border_e5e7e8 = 2131231545;
    public static int module_mine_shape_ffffff_corner_25_border_ff9800 = 2131231546;
    public static int module_mine_shape_ffffff_corner_8_border_e5e7e8 = 2131231547;
    public static int module_mine_shape_ffffff_radius_tl_tr_10 = 2131231548;
    public static int module_mine_shape_mine_vip_sweep = 2131231549;
    public static int module_mine_shape_my_profile_all_updates_decoration = 2131231550;
    public static int module_mine_shape_transparent_25_border_0_5 = 2131231551;
    public static int module_mine_shape_transparent_round_corner_10 = 2131231552;
    public static int module_mine_shape_white_tl_tr_corner_30 = 2131231553;

    private drawable() {}
  }

  public static final class id {
    public static int btnCancel = 2131361960;
    public static int btnGetVerifyCode = 2131361969;
    public static int btnLogout = 2131361971;
    public static int btnOpenNotification = 2131361975;
    public static int btnOperate = 2131361976;
    public static int btnPublish = 2131361980;
    public static int btnSubmit = 2131361987;
    public static int btnSwitchEnv = 2131361988;
    public static int cbSelected = 2131362037;
    public static int cbSelectedFile = 2131362038;
    public static int clAvatar = 2131362060;
    public static int clBackground = 2131362061;
    public static int clBg = 2131362062;
    public static int clBirthday = 2131362063;
    public static int clFileBg = 2131362071;
    public static int clLocation = 2131362074;
    public static int clNickName = 2131362077;
    public static int clNotificationTip = 2131362078;
    public static int clParentView = 2131362080;
    public static int clPersonalSign = 2131362081;
    public static int clPlatform = 2131362082;
    public static int clSex = 2131362088;
    public static int clTopFunc = 2131362097;
    public static int constraint_beans = 2131362117;
    public static int constraint_toolbar = 2131362119;
    public static int content = 2131362124;
    public static int ctbTitle = 2131362141;
    public static int customProgressBar = 2131362146;
    public static int divider_pay = 2131362206;
    public static int empty_view = 2131362238;
    public static int etContent = 2131362248;
    public static int etEmail = 2131362249;
    public static int etFeedbackContent = 2131362250;
    public static int etInputEmail = 2131362252;
    public static int etSearch = 2131362253;
    public static int etVerifyCode = 2131362255;
    public static int et_dialog_message_message = 2131362257;
    public static int flContainer = 2131362342;
    public static int flowLayout = 2131362347;
    public static int footer_text = 2131362349;
    public static int fragment_mine = 2131362353;
    public static int history = 2131362378;
    public static int include_no_data = 2131362422;
    public static int ivAdd = 2131362444;
    public static int ivArrowRight = 2131362447;
    public static int ivArrowRight1 = 2131362448;
    public static int ivArrowRight2 = 2131362449;
    public static int ivArrowRight3 = 2131362450;
    public static int ivArrowRight4 = 2131362451;
    public static int ivArrowRight5 = 2131362452;
    public static int ivArrowRight6 = 2131362453;
    public static int ivAvatar = 2131362455;
    public static int ivAvatarA = 2131362456;
    public static int ivBack = 2131362458;
    public static int ivBackground = 2131362459;
    public static int ivBackgroundA = 2131362460;
    public static int ivBmp = 2131362462;
    public static int ivClearInputData = 2131362467;
    public static int ivClose = 2131362468;
    public static int ivCloseNotificationTip = 2131362470;
    public static int ivComment = 2131362472;
    public static int ivCommonRedDot = 2131362473;
    public static int ivConfirm = 2131362474;
    public static int ivContent = 2131362476;
    public static int ivDelete = 2131362479;
    public static int ivDownload = 2131362482;
    public static int ivEdit = 2131362483;
    public static int ivEditA = 2131362484;
    public static int ivFileType = 2131362492;
    public static int ivFocus = 2131362494;
    public static int ivFocusOrUnFocus = 2131362495;
    public static int ivFocusOrUnFocusA = 2131362496;
    public static int ivHideUIBack = 2131362500;
    public static int ivIcon = 2131362501;
    public static int ivLike = 2131362505;
    public static int ivManage = 2131362506;
    public static int ivManagerPic = 2131362507;
    public static int ivMessageDetailAvater = 2131362509;
    public static int ivPayType = 2131362520;
    public static int ivPic = 2131362522;
    public static int ivPicture = 2131362523;
    public static int ivPlatformArrow = 2131362524;
    public static int ivSearch = 2131362532;
    public static int ivSelected = 2131362534;
    public static int ivSystemMessage = 2131362542;
    public static int ivTick1 = 2131362543;
    public static int ivTick2 = 2131362544;
    public static int ivTick3 = 2131362545;
    public static int ivTick4 = 2131362546;
    public static int ivTitle = 2131362547;
    public static int ivVideoPreview = 2131362549;
    public static int ivVideoPreviewIcon = 2131362550;
    public static int iv_beans = 2131362556;
    public static int iv_beans_back = 2131362557;
    public static int iv_beans_icon = 2131362558;
    public static int iv_beans_top = 2131362559;
    public static int iv_close = 2131362561;
    public static int iv_end_beans = 2131362569;
    public static int iv_error_empty = 2131362570;
    public static int iv_mbean_icon = 2131362579;
    public static int iv_pay_close = 2131362580;
    public static int iv_total_beans = 2131362591;
    public static int lav_loading = 2131362609;
    public static int layer_recharge = 2131362610;
    public static int layer_tip = 2131362611;
    public static int layer_top_up = 2131362612;
    public static int llAllUpdates = 2131362640;
    public static int llComment = 2131362643;
    public static int llContract = 2131362645;
    public static int llDelete = 2131362649;
    public static int llDeviceInfo = 2131362650;
    public static int llDownload = 2131362651;
    public static int llDownloadTemplate = 2131362652;
    public static int llEdit = 2131362653;
    public static int llEditA = 2131362654;
    public static int llEditPost = 2131362655;
    public static int llEditTemplate = 2131362656;
    public static int llEmptyView = 2131362657;
    public static int llFans = 2131362658;
    public static int llFeedbackContent = 2131362660;
    public static int llFemale = 2131362661;
    public static int llFocus = 2131362662;
    public static int llFocusOrUnFocus = 2131362663;
    public static int llFocusOrUnFocusA = 2131362664;
    public static int llFunction = 2131362667;
    public static int llHideTop = 2131362668;
    public static int llInfo = 2131362669;
    public static int llInfo1 = 2131362670;
    public static int llInfo2 = 2131362671;
    public static int llInfo3 = 2131362672;
    public static int llKeyword = 2131362673;
    public static int llLike = 2131362674;
    public static int llMale = 2131362678;
    public static int llManager = 2131362679;
    public static int llMyFavoritesBg = 2131362682;
    public static int llNotTelling = 2131362683;
    public static int llOperate = 2131362684;
    public static int llOperateB = 2131362685;
    public static int llOthers = 2131362687;
    public static int llPrintTemplate = 2131362691;
    public static int llSearch = 2131362695;
    public static int llSystemMessage = 2131362697;
    public static int llTip = 2131362698;
    public static int llUploadVideoOrPic = 2131362700;
    public static int mViewPager = 2131362733;
    public static int magical = 2131362735;
    public static int ncvMyProfile = 2131362880;
    public static int preview_image = 2131362953;
    public static int progress_bar = 2131362958;
    public static int ps_tv_selected = 2131362973;
    public static int ps_tv_selected_word = 2131362974;
    public static int refreshLayout = 2131362989;
    public static int refresh_text = 2131362992;
    public static int rlBg = 2131363010;
    public static int rlChangeEmail = 2131363014;
    public static int rlChangeUnit = 2131363015;
    public static int rlClose = 2131363017;
    public static int rlInputEmail = 2131363020;
    public static int rlInputPassword = 2131363021;
    public static int rlItem = 2131363022;
    public static int rlLike = 2131363024;
    public static int rlMessage = 2131363025;
    public static int rlMySpace = 2131363027;
    public static int rlPrivacyPolicy = 2131363032;
    public static int rlSearch = 2131363033;
    public static int rlSwitchLanguage = 2131363035;
    public static int rlTab = 2131363036;
    public static int rlTextView = 2131363037;
    public static int rlTitle = 2131363038;
    public static int rlTopFunc = 2131363039;
    public static int rlUserAgreement = 2131363040;
    public static int rlVersionUpdate = 2131363041;
    public static int rvAIImg = 2131363058;
    public static int rvAllUpdates = 2131363059;
    public static int rvArea = 2131363060;
    public static int rvContent = 2131363061;
    public static int rvContractUs = 2131363062;
    public static int rvContractUs1 = 2131363063;
    public static int rvFilePreview = 2131363066;
    public static int rvMaterialImg = 2131363069;
    public static int rvPayTypes = 2131363071;
    public static int rvSalePlatformList = 2131363075;
    public static int rvTextList = 2131363080;
    public static int rvUploadVideoOrPic = 2131363082;
    public static int rv_beans = 2131363083;
    public static int rv_recharge = 2131363088;
    public static int scrollView = 2131363104;
    public static int select_click_area = 2131363122;
    public static int syz_refresh_layout = 2131363189;
    public static int tabIndicate = 2131363190;
    public static int tabLayout = 2131363191;
    public static int tabTextView = 2131363193;
    public static int tlMyFavorites = 2131363247;
    public static int tvAllActivity = 2131363278;
    public static int tvAllActivityA = 2131363279;
    public static int tvArea = 2131363280;
    public static int tvAreaTitle = 2131363281;
    public static int tvBirthday = 2131363282;
    public static int tvBirthdayTitle = 2131363283;
    public static int tvCancel = 2131363288;
    public static int tvCancelAccount = 2131363289;
    public static int tvCapacity = 2131363290;
    public static int tvClosePage = 2131363293;
    public static int tvComment = 2131363295;
    public static int tvConfirm = 2131363296;
    public static int tvContent = 2131363300;
    public static int tvContract = 2131363301;
    public static int tvDate = 2131363307;
    public static int tvDelete = 2131363308;
    public static int tvDes = 2131363310;
    public static int tvDeviceInfo = 2131363311;
    public static int tvDeviceInfoT = 2131363312;
    public static int tvDownload = 2131363314;
    public static int tvEdit = 2131363315;
    public static int tvEditA = 2131363316;
    public static int tvEmail = 2131363318;
    public static int tvEmpty = 2131363319;
    public static int tvExpandCapacity = 2131363321;
    public static int tvFans = 2131363322;
    public static int tvFeedbackContent = 2131363323;
    public static int tvFeedbackContentCount = 2131363324;
    public static int tvFemale = 2131363325;
    public static int tvFemaleT = 2131363326;
    public static int tvFileName = 2131363327;
    public static int tvFileSize = 2131363328;
    public static int tvFileTime = 2131363329;
    public static int tvFinishManager = 2131363331;
    public static int tvFocus = 2131363333;
    public static int tvFocusOrUnFocus = 2131363334;
    public static int tvFocusOrUnFocusA = 2131363335;
    public static int tvFollow = 2131363336;
    public static int tvHistoryTitle = 2131363345;
    public static int tvInDay = 2131363346;
    public static int tvInputEmail = 2131363348;
    public static int tvIsLike = 2131363349;
    public static int tvKeyword = 2131363351;
    public static int tvLanguage = 2131363352;
    public static int tvLike = 2131363353;
    public static int tvLikeCount = 2131363354;
    public static int tvLoading = 2131363355;
    public static int tvMale = 2131363359;
    public static int tvMaleT = 2131363360;
    public static int tvManageTitle = 2131363361;
    public static int tvMessageDetailDate = 2131363362;
    public static int tvNickName = 2131363366;
    public static int tvNickNameA = 2131363367;
    public static int tvNickNameTitle = 2131363368;
    public static int tvNotTelling = 2131363369;
    public static int tvNotTellingT = 2131363370;
    public static int tvOthers = 2131363371;
    public static int tvOthersT = 2131363372;
    public static int tvPayAmount = 2131363375;
    public static int tvPayNow = 2131363376;
    public static int tvPayTypesTitle = 2131363377;
    public static int tvPersionalSign = 2131363378;
    public static int tvPersonalSign = 2131363379;
    public static int tvPersonalSignCount = 2131363380;
    public static int tvPersonalSignTitle = 2131363381;
    public static int tvPlatform = 2131363382;
    public static int tvPlatformTitle = 2131363383;
    public static int tvReplyContent = 2131363389;
    public static int tvReplyTitle = 2131363390;
    public static int tvSelected = 2131363394;
    public static int tvSelectedModeTitle = 2131363395;
    public static int tvSex = 2131363397;
    public static int tvSexTitle = 2131363398;
    public static int tvSocialType = 2131363402;
    public static int tvSubTitle = 2131363405;
    public static int tvSubtitle = 2131363406;
    public static int tvSysTitle = 2131363407;
    public static int tvSystemMessage = 2131363408;
    public static int tvTitle = 2131363413;
    public static int tvUnit = 2131363415;
    public static int tvUploadPic = 2131363416;
    public static int tvUploadVideoOrPic = 2131363417;
    public static int tvVersionUpdate = 2131363419;
    public static int tv_agreement_tip = 2131363429;
    public static int tv_balance_title = 2131363431;
    public static int tv_balance_value = 2131363432;
    public static int tv_bean_date = 2131363433;
    public static int tv_bean_title = 2131363434;
    public static int tv_beans_balance = 2131363435;
    public static int tv_beans_excell_money = 2131363436;
    public static int tv_beans_money = 2131363437;
    public static int tv_beans_size = 2131363438;
    public static int tv_dialog_message_title = 2131363462;
    public static int tv_no_data = 2131363481;
    public static int tv_pay_btn = 2131363485;
    public static int tv_pay_content = 2131363486;
    public static int tv_pay_ok = 2131363487;
    public static int tv_pay_title = 2131363488;
    public static int tv_payment = 2131363489;
    public static int tv_recharge_details = 2131363494;
    public static int tv_recharge_tip = 2131363495;
    public static int tv_recharge_tip_title = 2131363496;
    public static int tv_select_charge_title = 2131363515;
    public static int tv_share = 2131363517;
    public static int tv_title = 2131363532;
    public static int tv_top_up_now = 2131363534;
    public static int tv_total_bean = 2131363535;
    public static int tv_use_bean = 2131363538;
    public static int vBottomLine = 2131363554;
    public static int vLine = 2131363556;
    public static int vLine1 = 2131363557;
    public static int vSeperateLine = 2131363558;
    public static int vTop = 2131363559;
    public static int viewPager = 2131363574;
    public static int view_divider = 2131363578;
    public static int view_end = 2131363579;
    public static int view_start = 2131363582;
    public static int vpMyFavorites = 2131363596;
    public static int web_container = 2131363599;

    private id() {}
  }

  public static final class layout {
    public static int module_mine_activity_beans_detail = 2131558649;

    public static int module_mine_activity_beans_recharge = 2131558650;

    public static int module_mine_activity_contract_us = 2131558651;

    public static int module_mine_activity_feedback = 2131558652;

    public static int module_mine_activity_feedback_info = 2131558653;

    public static int module_mine_activity_message_center = 2131558654;

    public static int module_mine_activity_message_detail = 2131558655;

    public static int module_mine_activity_mine = 2131558656;

    public static int module_mine_activity_my_favorites = 2131558657;

    public static int module_mine_activity_my_profile = 2131558658;

    public static int module_mine_activity_personal_information = 2131558659;

    public static int module_mine_activity_personal_sign = 2131558660;

    public static int module_mine_activity_photo_preview = 2131558661;

    public static int module_mine_activity_print_history = 2131558662;

    public static int module_mine_activity_print_history_file_preview = 2131558663;

    public static int module_mine_activity_search = 2131558664;

    public static int module_mine_activity_search_social = 2131558665;

    public static int module_mine_activity_settings = 2131558666;

    public static int module_mine_activity_social_list = 2131558667;

    public static int module_mine_activity_web = 2131558668;

    public static int module_mine_cloud_space_custom_tab = 2131558669;

    public static int module_mine_dialog_add_sale_platform = 2131558670;

    public static int module_mine_dialog_area = 2131558671;

    public static int module_mine_dialog_continue = 2131558672;

    public static int module_mine_dialog_mbean_pay = 2131558673;

    public static int module_mine_dialog_operate_account = 2131558674;

    public static int module_mine_dialog_pay_types = 2131558675;

    public static int module_mine_dialog_paying = 2131558676;

    public static int module_mine_dialog_paypal_loading = 2131558677;

    public static int module_mine_dialog_recharge_success = 2131558678;

    public static int module_mine_dialog_sale_platform = 2131558679;

    public static int module_mine_dialog_sex = 2131558680;

    public static int module_mine_dialog_text_list = 2131558681;

    public static int module_mine_fragment_ai = 2131558682;

    public static int module_mine_fragment_my_favorites = 2131558683;

    public static int module_mine_fragment_print_history = 2131558684;

    public static int module_mine_fragment_social_list = 2131558685;

    public static int module_mine_item_area_city = 2131558686;

    public static int module_mine_item_area_country = 2131558687;

    public static int module_mine_item_area_province = 2131558688;

    public static int module_mine_item_beans_detail_footer = 2131558689;

    public static int module_mine_item_beans_page = 2131558690;

    public static int module_mine_item_bottom_func = 2131558691;

    public static int module_mine_item_contract_us = 2131558692;

    public static int module_mine_item_feedback_info_upload_video_or_pic = 2131558693;

    public static int module_mine_item_feedback_upload_video_or_pic = 2131558694;

    public static int module_mine_item_language_text_center = 2131558695;

    public static int module_mine_item_mbean_detail = 2131558696;

    public static int module_mine_item_mbeans = 2131558697;

    public static int module_mine_item_message_details = 2131558698;

    public static int module_mine_item_message_details_system = 2131558699;

    public static int module_mine_item_my_favorites_material = 2131558700;

    public static int module_mine_item_my_favorites_material_img = 2131558701;

    public static int module_mine_item_pay_type = 2131558702;

    public static int module_mine_item_pdf_bmp = 2131558703;

    public static int module_mine_item_photo_preview_image = 2131558704;

    public static int module_mine_item_print_history_ai = 2131558705;

    public static int module_mine_item_print_history_ai_img = 2131558706;

    public static int module_mine_item_print_history_file = 2131558707;

    public static int module_mine_item_sale_platform = 2131558708;

    public static int module_mine_item_search_history = 2131558709;

    public static int module_mine_item_social_list = 2131558710;

    public static int module_mine_item_template_content = 2131558711;

    public static int module_mine_item_text_center = 2131558712;

    public static int module_mine_layout_beans_no_data = 2131558713;

    public static int module_mine_layout_footer = 2131558714;

    public static int module_mine_layout_ps_custom_fragment_preview = 2131558715;

    public static int module_mine_layout_refresh_header = 2131558716;

    public static int module_mine_my_favorites_custom_tab = 2131558717;

    public static int module_mine_print_history_custom_tab = 2131558718;

    public static int module_mine_social_custom_tab = 2131558719;

    public static int module_mine_view_search_history = 2131558720;

    private layout() {}
  }

  public static final class mipmap {
    public static int bg_beans_recharge = 2131755081;

    public static int ic_launcher = 2131755091;

    public static int ic_launcher_round = 2131755092;

    public static int ic_mbean_back = 2131755094;

    public static int ic_mbean_icon = 2131755095;

    public static int ic_mbean_red_icon = 2131755096;

    public static int m_bean_charge_banner = 2131755147;

    public static int module_mine_copy_email = 2131755251;

    public static int module_mine_ic_back_black = 2131755252;

    public static int module_mine_ic_mbean_nodata = 2131755253;

    public static int module_mine_ic_pay_close = 2131755254;

    public static int module_mine_icon_arrow_right = 2131755255;

    public static int module_mine_icon_arrow_right_black = 2131755256;

    public static int module_mine_icon_back_white = 2131755257;

    public static int module_mine_icon_checkbox_selected = 2131755258;

    public static int module_mine_icon_checkbox_unselected = 2131755259;

    public static int module_mine_icon_comment = 2131755260;

    public static int module_mine_icon_comment_red_dot = 2131755261;

    public static int module_mine_icon_contact_us = 2131755262;

    public static int module_mine_icon_delete = 2131755263;

    public static int module_mine_icon_delete_pic_or_video = 2131755264;

    public static int module_mine_icon_edit = 2131755265;

    public static int module_mine_icon_feedback_add_pic = 2131755266;

    public static int module_mine_icon_feedback_add_video = 2131755267;

    public static int module_mine_icon_feedback_delete = 2131755268;

    public static int module_mine_icon_feedback_play_video = 2131755269;

    public static int module_mine_icon_file_excel = 2131755270;

    public static int module_mine_icon_file_pdf = 2131755271;

    public static int module_mine_icon_file_word = 2131755272;

    public static int module_mine_icon_likes_follows = 2131755273;

    public static int module_mine_icon_likes_follows_red_dot = 2131755274;

    public static int module_mine_icon_manage_favorites = 2131755275;

    public static int module_mine_icon_notification = 2131755276;

    public static int module_mine_icon_pay_type_google_pay = 2131755277;

    public static int module_mine_icon_pay_type_no_selected = 2131755278;

    public static int module_mine_icon_pay_type_paypal = 2131755279;

    public static int module_mine_icon_pay_type_selected = 2131755280;

    public static int module_mine_icon_photo_preview_download = 2131755281;

    public static int module_mine_icon_photo_preview_edit = 2131755282;

    public static int module_mine_icon_photo_preview_printer = 2131755283;

    public static int module_mine_icon_search = 2131755284;

    public static int module_mine_icon_search_delete = 2131755285;

    public static int module_mine_icon_seleted = 2131755286;

    public static int module_mine_icon_settings = 2131755287;

    public static int module_mine_icon_social_follow = 2131755288;

    public static int module_mine_icon_social_tick = 2131755289;

    public static int module_mine_icon_system_message = 2131755290;

    public static int module_mine_icon_system_message_red_dot = 2131755291;

    public static int module_mine_icon_system_reply = 2131755292;

    public static int module_mine_icon_system_tick = 2131755293;

    public static int module_mine_icon_system_warning = 2131755294;

    public static int module_mine_mbean_list_icon = 2131755295;

    private mipmap() {}
  }

  public static final class string {
    public static int module_mine_app_name = 2131952322;

    private string() {}
  }

  public static final class style {
    public static int module_mine_CustomTabLayout = 2132018400;

    public static int module_mine_CustomTabTextAppearance = 2132018401;

    public static int module_mine_Theme_ModuleEditor = 2132018402;

    private style() {}
  }

  public static final class styleable {
    public static int[] CustomProgressBar = {2130968661, 2130969030, 2130969621, 2130969799, 2130969803};

    public static int CustomProgressBar_backgroundColor = 0;

    public static int CustomProgressBar_cornerRadius = 1;

    public static int CustomProgressBar_max = 2;

    public static int CustomProgressBar_progress = 3;

    public static int CustomProgressBar_progressColor = 4;

    private styleable() {}
  }

  public static final class xml {
    public static int network_security_config = 2132148230;

    private xml() {}
  }
}

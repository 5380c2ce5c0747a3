package com.dorrilix.module_ai;

public final class R {
  private R() {}

  public static final class drawable {
    public static int module_ai_shape_1afe4713_corner_25_stroke_fe4713 = 2131231416;

    public static int module_ai_shape_1b1c1e_corner_12_lt_rt = 2131231417;

    public static int module_ai_shape_3a3c3f_corner_8 = 2131231418;

    public static int module_ai_shape_4dff6d38_corner_25 = 2131231419;

    public static int module_ai_shape_666666_round_corner_25 = 2131231420;

    public static int module_ai_shape_99ff4713_corner_25 = 2131231421;

    public static int module_ai_shape_99ff4713_corner_8 = 2131231422;

    public static int module_ai_shape_ff6d38_corner_25 = 2131231423;

    public static int module_ai_shape_ff9401_round_corner_25_stroke_1 = 2131231424;

    public static int module_ai_shape_ff9401_round_corner_8_stroke_1_5 = 2131231425;

    public static int module_ai_shape_tattoo_answer = 2131231426;

    public static int module_ai_shape_tattoo_ask = 2131231427;

    public static int module_ai_shape_tattoo_background = 2131231428;

    public static int module_ai_shape_transparent_corner_25_stroke_4b4e53 = 2131231429;

    private drawable() {}
  }

  public static final class id {
    public static int clBg = 2131362062;

    public static int ctbTitle = 2131362141;

    public static int etShowYourIdea = 2131362254;

    public static int ivAIPicCreation = 2131362439;

    public static int ivAIPicCreation1 = 2131362440;

    public static int ivAIPicCreation2 = 2131362441;

    public static int ivAIPicCreation3 = 2131362442;

    public static int ivEffect = 2131362487;

    public static int ivOpenOperation = 2131362516;

    public static int ivPicture = 2131362523;

    public static int ivSwitch = 2131362541;

    public static int lavLoading = 2131362608;

    public static int llBottom = 2131362641;

    public static int llCreateResult = 2131362646;

    public static int llCreateRightNow = 2131362647;

    public static int llCutOutRightNow = 2131362648;

    public static int llDownloadTemplate = 2131362652;

    public static int llMBeanInfo = 2131362676;

    public static int llMBeanLeft = 2131362677;

    public static int llOperate = 2131362684;

    public static int llOperateB = 2131362685;

    public static int llOperation = 2131362686;

    public static int llPrintTemplate = 2131362691;

    public static int llRate1 = 2131362692;

    public static int llRate2 = 2131362693;

    public static int llReCreate = 2131362694;

    public static int photoView = 2131362940;

    public static int rlBg = 2131363010;

    public static int rlChatContainer = 2131363016;

    public static int rlImg = 2131363019;

    public static int rlOpenOperation = 2131363029;

    public static int rlPicture = 2131363031;

    public static int rvAIFilter = 2131363057;

    public static int rvPromptWord = 2131363073;

    public static int rvStyleContent = 2131363078;

    public static int rvTattooCreation = 2131363079;

    public static int syz_refresh_layout = 2131363189;

    public static int tabLayout = 2131363191;

    public static int tabTextView = 2131363193;

    public static int tvAIEffectName = 2131363274;

    public static int tvConsumeMBeanCount = 2131363299;

    public static int tvContent = 2131363300;

    public static int tvCreateFilter = 2131363305;

    public static int tvFinish = 2131363330;

    public static int tvIndicator = 2131363347;

    public static int tvMBeanLeft = 2131363356;

    public static int tvMBeanLeftTitle = 2131363357;

    public static int tvTime = 2131363411;

    public static int tvTopUp = 2131363414;

    public static int vIndicate = 2131363555;

    public static int vLine = 2131363556;

    public static int viewpager = 2131363589;

    private id() {}
  }

  public static final class layout {
    public static int module_ai_activity_template_edit = 2131558561;

    public static int module_ai_creation = 2131558562;

    public static int module_ai_custom_tab = 2131558563;

    public static int module_ai_cut_out = 2131558564;

    public static int module_ai_filter = 2131558565;

    public static int module_ai_fragment_tattoo_preview = 2131558566;

    public static int module_ai_item_contect_1 = 2131558567;

    public static int module_ai_item_contect_2 = 2131558568;

    public static int module_ai_item_contect_3 = 2131558569;

    public static int module_ai_item_effect = 2131558570;

    public static int module_ai_item_filter = 2131558571;

    public static int module_ai_item_prompt_word = 2131558572;

    private layout() {}
  }

  public static final class mipmap {
    public static int module_ai_filter_close_white = 2131755159;

    public static int module_ai_filter_select_white = 2131755160;

    public static int module_ai_icon_add_control_view = 2131755161;

    public static int module_ai_icon_arrow_right = 2131755162;

    public static int module_ai_icon_arrow_right_black = 2131755163;

    public static int module_ai_icon_back_white = 2131755164;

    public static int module_ai_icon_cloud_space = 2131755165;

    public static int module_ai_icon_create_tattoo = 2131755166;

    public static int module_ai_icon_m_bean = 2131755167;

    public static int module_ai_icon_m_bean_white = 2131755168;

    public static int module_ai_icon_rate_16_9_selected = 2131755169;

    public static int module_ai_icon_rate_16_9_unselected = 2131755170;

    public static int module_ai_icon_rate_1_1_selected = 2131755171;

    public static int module_ai_icon_rate_1_1_unselected = 2131755172;

    public static int module_ai_icon_rate_2_3_selected = 2131755173;

    public static int module_ai_icon_rate_2_3_unselected = 2131755174;

    public static int module_ai_icon_rate_3_2_selected = 2131755175;

    public static int module_ai_icon_rate_3_2_unselected = 2131755176;

    public static int module_ai_icon_rate_3_4_selected = 2131755177;

    public static int module_ai_icon_rate_3_4_unselected = 2131755178;

    public static int module_ai_icon_rate_4_3_selected = 2131755179;

    public static int module_ai_icon_rate_4_3_unselected = 2131755180;

    public static int module_ai_icon_rate_9_16_selected = 2131755181;

    public static int module_ai_icon_rate_9_16_unselected = 2131755182;

    public static int module_ai_icon_recreate_tattoo = 2131755183;

    public static int module_ai_icon_transform = 2131755184;

    public static int module_ai_icon_transform_unselected = 2131755185;

    private mipmap() {}
  }
}

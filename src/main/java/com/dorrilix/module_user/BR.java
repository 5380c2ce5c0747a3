/*
 * Gives each bindable property name a fixed integer id, with 0 for _all and the rest counting up
 * in alphabetical order of name, so binding code can refer to properties by int instead of by
 * string.
 */
package com.dorrilix.module_user;

public class BR {
  /**
   * Id 0 is kept for _all, which stands for every property at once rather than for one named
   * property.
   */
  public static final int _all = 0;

  public static final int advert = 1;

  public static final int auditReason = 2;

  public static final int auditStatus = 3;

  public static final int bigImageCutData = 4;

  public static final int clickHandler = 5;

  public static final int commentAvatar = 6;

  public static final int commentContent = 7;

  public static final int commentCount = 8;

  public static final int commentCreateTime = 9;

  public static final int commentNickname = 10;

  public static final int connectState = 11;

  public static final int content = 12;

  public static final int contentLiveData = 13;

  public static final int context = 14;

  public static final int editHints = 15;

  public static final int favoriteCount = 16;

  public static final int fileRecord = 17;

  public static final int isHasFollow = 18;

  public static final int isManager = 19;

  public static final int isShowDelete = 20;

  public static final int isShowFollow = 21;

  public static final int item = 22;

  public static final int likeCount = 23;

  public static final int password = 24;

  public static final int passwordVisible = 25;

  public static final int passwordVisibleCheck = 26;

  public static final int permissionUIState = 27;

  public static final int picLiveData = 28;

  public static final int printer = 29;

  public static final int readCount = 30;

  public static final int rememberPrivacyAndPolicyCheck = 31;

  public static final int rememberPrivacyAndPolicyState = 32;

  public static final int replayAvatar = 33;

  public static final int replayNickname = 34;

  public static final int searchUIState = 35;

  public static final int smsClickCodeState = 36;

  public static final int smsCode = 37;

  public static final int smsStatus = 38;

  public static final int stateView = 39;

  public static final int tattooBean = 40;

  public static final int tattooContent = 41;

  public static final int tattooShow = 42;

  public static final int time = 43;

  public static final int updateProgress = 44;

  public static final int userName = 45;

  public static final int userPic = 46;

  /**
   * viewModel and viewmodel differ only in the case of one letter, yet they get separate ids (47
   * and 48), so a change to one is not a change to the other.
   */
  public static final int viewModel = 47;

  public static final int viewmodel = 48;
}

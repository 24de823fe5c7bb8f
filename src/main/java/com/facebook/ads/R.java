package com.facebook.ads;

public final class R {
  public static final class attr {
    public static final int adSize = 2130772045;
    public static final int adSizes = 2130772046;
    public static final int adUnitId = 2130772047;
    public static final int buttonSize = 2130772287;
    public static final int circleCrop = 2130772243;
    public static final int colorScheme = 2130772288;
    public static final int imageAspectRatio = 2130772242;
    public static final int imageAspectRatioAdjust = 2130772241;
    public static final int layoutManager = 2130772262;
    public static final int reverseLayout = 2130772264;
    public static final int scopeUris = 2130772289;
    public static final int spanCount = 2130772263;
    public static final int stackFromEnd = 2130772265;
  }
  public static final class color {
    public static final int common_google_signin_btn_text_dark = 2131558519;
    public static final int common_google_signin_btn_text_dark_default = 2131558430;
    public static final int common_google_signin_btn_text_dark_disabled = 2131558431;
    public static final int common_google_signin_btn_text_dark_focused = 2131558432;
    public static final int common_google_signin_btn_text_dark_pressed = 2131558433;
    public static final int common_google_signin_btn_text_light = 2131558520;
    public static final int common_google_signin_btn_text_light_default = 2131558434;
    public static final int common_google_signin_btn_text_light_disabled = 2131558435;
    public static final int common_google_signin_btn_text_light_focused = 2131558436;
    public static final int common_google_signin_btn_text_light_pressed = 2131558437;
  }
  public static final class dimen {
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131297047;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131297048;
    public static final int item_touch_helper_swipe_escape_velocity = 2131297049;
  }
  public static final class drawable {
    public static final int common_full_open_on_phone = 2130837614;
    public static final int common_google_signin_btn_icon_dark = 2130837615;
    public static final int common_google_signin_btn_icon_dark_focused = 2130837616;
    public static final int common_google_signin_btn_icon_dark_normal = 2130837617;
    public static final int common_google_signin_btn_icon_light = 2130837620;
    public static final int common_google_signin_btn_icon_light_focused = 2130837621;
    public static final int common_google_signin_btn_icon_light_normal = 2130837622;
    public static final int common_google_signin_btn_text_dark = 2130837624;
    public static final int common_google_signin_btn_text_dark_focused = 2130837625;
    public static final int common_google_signin_btn_text_dark_normal = 2130837626;
    public static final int common_google_signin_btn_text_light = 2130837629;
    public static final int common_google_signin_btn_text_light_focused = 2130837630;
    public static final int common_google_signin_btn_text_light_normal = 2130837631;
  }
  public static final class id {
    public static final int adjust_height = 2131689538;
    public static final int adjust_width = 2131689539;
    public static final int auto = 2131689518;
    public static final int center = 2131689520;
    public static final int dark = 2131689548;
    public static final int icon_only = 2131689545;
    public static final int item_touch_helper_previous_elevation = 2131689477;
    public static final int light = 2131689549;
    public static final int none = 2131689496;
    public static final int normal = 2131689498;
    public static final int radio = 2131689580;
    public static final int standard = 2131689546;
    public static final int text = 2131689647;
    public static final int text2 = 2131689744;
    public static final int toolbar = 2131689607;
    public static final int wide = 2131689547;
    public static final int wrap_content = 2131689517;
  }
  public static final class integer {
    public static final int google_play_services_version = 2131492870;
  }
  public static final class string {
    public static final int common_google_play_services_enable_button = 2131230739;
    public static final int common_google_play_services_enable_text = 2131230740;
    public static final int common_google_play_services_enable_title = 2131230741;
    public static final int common_google_play_services_install_button = 2131230742;
    public static final int common_google_play_services_install_text = 2131230743;
    public static final int common_google_play_services_install_title = 2131230744;
    public static final int common_google_play_services_notification_ticker = 2131230745;
    public static final int common_google_play_services_unknown_issue = 2131230746;
    public static final int common_google_play_services_unsupported_text = 2131230747;
    public static final int common_google_play_services_update_button = 2131230748;
    public static final int common_google_play_services_update_text = 2131230749;
    public static final int common_google_play_services_update_title = 2131230750;
    public static final int common_google_play_services_updating_text = 2131230751;
    public static final int common_google_play_services_wear_update_text = 2131230752;
    public static final int common_open_on_phone = 2131230753;
    public static final int common_signin_button_text = 2131230754;
    public static final int common_signin_button_text_long = 2131230755;
  }
  public static final class style {
    public static final int Theme_IAPTheme = 2131362089;
  }
  public static final class styleable {
    public static final int[] AdsAttrs = { 0x7f01004d, 0x7f01004e, 0x7f01004f };
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    public static final int[] LoadingImageView = { 0x7f010111, 0x7f010112, 0x7f010113 };
    public static final int LoadingImageView_circleCrop = 2;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    public static final int[] RecyclerView = {
      0x010100c4, 0x010100f1, 0x7f010126, 0x7f010127, 
      0x7f010128, 0x7f010129, 0x7f01012a, 0x7f01012b, 
      0x7f01012c, 0x7f01012d, 0x7f01012e
    };
    public static final int RecyclerView_android_descendantFocusability = 1;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_layoutManager = 2;
    public static final int RecyclerView_reverseLayout = 4;
    public static final int RecyclerView_spanCount = 3;
    public static final int RecyclerView_stackFromEnd = 5;
    public static final int[] SignInButton = { 0x7f01013f, 0x7f010140, 0x7f010141 };
    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
  }
}

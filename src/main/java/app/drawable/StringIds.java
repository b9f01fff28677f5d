/*
 * Declares named int identifiers as public static final fields, one per string entry, for other
 * code to reference by name. The values form one consecutive run: each field is exactly one more
 * than the field declared before it, and the fields are declared in ascending character order of
 * their names. Most fields take their value from an initializer. Four are blank finals that the
 * static block at the end assigns, each with the value its position in the run calls for. Nothing
 * here has behaviour or mutable state, so the fields are only read.
 */
package app.drawable;

/**
 * Final, so no subclass can add to the set. No constructor is declared, so Java gives it a public
 * no-argument one, though every member is static and needs no instance.
 */
public final class StringIds {
  /**
   * Start of the run at 2131623936. A field's value is this number plus its zero-based position in
   * the list, so abc_action_bar_up_description at position 1 holds 2131623937, and any entry can
   * be checked against that rule.
   */
  public static final int abc_action_bar_home_description = 2131623936;
  
  public static final int abc_action_bar_up_description = 2131623937;
  
  public static final int abc_action_menu_overflow_description = 2131623938;
  
  public static final int abc_action_mode_done = 2131623939;
  
  public static final int abc_activity_chooser_view_see_all = 2131623940;
  
  /**
   * Names compare by character code, and '_' (95) sorts before lowercase letters, which is why
   * abc_activity_chooser_view_see_all comes just before
   * abc_activitychooserview_choose_application.
   */
  public static final int abc_activitychooserview_choose_application = 2131623941;
  
  public static final int abc_capital_off = 2131623942;
  
  public static final int abc_capital_on = 2131623943;
  
  public static final int abc_font_family_body_1_material = 2131623944;
  
  public static final int abc_font_family_body_2_material = 2131623945;
  
  public static final int abc_font_family_button_material = 2131623946;
  
  public static final int abc_font_family_caption_material = 2131623947;
  
  public static final int abc_font_family_display_1_material = 2131623948;
  
  public static final int abc_font_family_display_2_material = 2131623949;
  
  public static final int abc_font_family_display_3_material = 2131623950;
  
  public static final int abc_font_family_display_4_material = 2131623951;
  
  public static final int abc_font_family_headline_material = 2131623952;
  
  public static final int abc_font_family_menu_material = 2131623953;
  
  public static final int abc_font_family_subhead_material = 2131623954;
  
  public static final int abc_font_family_title_material = 2131623955;
  
  /**
   * The abc_menu_ shortcut-label entries hold positions 20 through 28, nine values from 2131623956
   * to 2131623964.
   */
  public static final int abc_menu_alt_shortcut_label = 2131623956;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131623957;
  
  public static final int abc_menu_delete_shortcut_label = 2131623958;
  
  public static final int abc_menu_enter_shortcut_label = 2131623959;
  
  public static final int abc_menu_function_shortcut_label = 2131623960;
  
  public static final int abc_menu_meta_shortcut_label = 2131623961;
  
  public static final int abc_menu_shift_shortcut_label = 2131623962;
  
  public static final int abc_menu_space_shortcut_label = 2131623963;
  
  public static final int abc_menu_sym_shortcut_label = 2131623964;
  
  public static final int abc_prepend_shortcut_label = 2131623965;
  
  public static final int abc_search_hint = 2131623966;
  
  public static final int abc_searchview_description_clear = 2131623967;
  
  public static final int abc_searchview_description_query = 2131623968;
  
  public static final int abc_searchview_description_search = 2131623969;
  
  public static final int abc_searchview_description_submit = 2131623970;
  
  public static final int abc_searchview_description_voice = 2131623971;
  
  public static final int abc_shareactionprovider_share_with = 2131623972;
  
  public static final int abc_shareactionprovider_share_with_application = 2131623973;
  
  public static final int abc_toolbar_collapse_description = 2131623974;
  
  /**
   * Prefixes share one numbering rather than each getting its own range. At position 39 this holds
   * 2131623936 + 39 = 2131623975, right after the last abc_ entry at 2131623974.
   */
  public static final int admob_app_id = 2131623975;
  
  public static final int appbar_scrolling_view_behavior = 2131623976;
  
  public static final int banner_ad_unit_id_album = 2131623977;
  
  public static final int bottom_sheet_behavior = 2131623978;
  
  public static final int character_counter_content_description = 2131623979;
  
  public static final int character_counter_pattern = 2131623980;
  
  public static final int com_facebook_device_auth_instructions = 2131623981;
  
  public static final int com_facebook_image_download_unknown_error = 2131623982;
  
  public static final int com_facebook_internet_permission_error_message = 2131623983;
  
  public static final int com_facebook_internet_permission_error_title = 2131623984;
  
  public static final int com_facebook_like_button_liked = 2131623985;
  
  public static final int com_facebook_like_button_not_liked = 2131623986;
  
  public static final int com_facebook_loading = 2131623987;
  
  public static final int com_facebook_loginview_cancel_action = 2131623988;
  
  public static final int com_facebook_loginview_log_in_button = 2131623989;
  
  public static final int com_facebook_loginview_log_in_button_continue = 2131623990;
  
  public static final int com_facebook_loginview_log_in_button_long = 2131623991;
  
  public static final int com_facebook_loginview_log_out_action = 2131623992;
  
  public static final int com_facebook_loginview_log_out_button = 2131623993;
  
  public static final int com_facebook_loginview_logged_in_as = 2131623994;
  
  public static final int com_facebook_loginview_logged_in_using_facebook = 2131623995;
  
  public static final int com_facebook_send_button_text = 2131623996;
  
  public static final int com_facebook_share_button_text = 2131623997;
  
  public static final int com_facebook_smart_device_instructions = 2131623998;
  
  public static final int com_facebook_smart_device_instructions_or = 2131623999;
  
  public static final int com_facebook_smart_login_confirmation_cancel = 2131624000;
  
  public static final int com_facebook_smart_login_confirmation_continue_as = 2131624001;
  
  public static final int com_facebook_smart_login_confirmation_title = 2131624002;
  
  public static final int com_facebook_tooltip_default = 2131624003;
  
  /**
   * The same '_' rule places every com_facebook_ name before this common_ one, since their fourth
   * characters compare as '_' against 'm'.
   */
  public static final int common_google_play_services_unknown_issue = 2131624004;
  
  public static final int error_connect = 2131624005;
  
  public static final int fab_transformation_scrim_behavior = 2131624006;
  
  public static final int fab_transformation_sheet_behavior = 2131624007;
  
  public static final int facebook_app_id = 2131624008;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131624009;
  
  /**
   * The makeovers_ names fill positions 74 through 166, holding 2131624010 to 2131624102, and
   * include all four blank finals.
   */
  public static final int makeovers_activity_detail_gallery = 2131624010;
  
  public static final int makeovers_activity_wallpaper = 2131624011;
  
  public static final int makeovers_alert_internet = 2131624012;
  
  public static final int makeovers_check_wifi_button_ok = 2131624013;
  
  public static final int makeovers_check_wifi_content = 2131624014;
  
  public static final int makeovers_check_wifi_title = 2131624015;
  
  public static final int makeovers_choice = 2131624016;
  
  public static final int makeovers_close = 2131624017;
  
  public static final int makeovers_collage = 2131624018;
  
  public static final int makeovers_confirm_exit_content = 2131624019;
  
  public static final int makeovers_confirm_exit_title = 2131624020;
  
  public static final int makeovers_copyright = 2131624021;
  
  public static final int makeovers_delete = 2131624022;
  
  /**
   * The next initialized field holds 2131624025, two above this one, leaving 2131624024 for the
   * blank final between them.
   */
  public static final int makeovers_detail = 2131624023;
  
  /**
   * With no initializer, the compiler requires exactly one assignment in the static block. Because
   * it is not a constant expression, other code cannot use it as a switch case label or an
   * annotation element. Each read loads it from this class instead of inlining the number. A read
   * made during this class's own initialization, before the static block runs, would see 0.
   */
  public static final int makeovers_detect_faces;
  
  public static final int makeovers_download = 2131624025;
  
  public static final int makeovers_downloading = 2131624026;
  
  public static final int makeovers_doyouwanttodelete = 2131624027;
  
  public static final int makeovers_edit = 2131624028;
  
  public static final int makeovers_file = 2131624029;
  
  public static final int makeovers_file_info_canread = 2131624030;
  
  public static final int makeovers_file_info_canwrite = 2131624031;
  
  public static final int makeovers_file_info_ishidden = 2131624032;
  
  public static final int makeovers_file_info_location = 2131624033;
  
  public static final int makeovers_file_info_modified = 2131624034;
  
  public static final int makeovers_file_info_size = 2131624035;
  
  public static final int makeovers_file_size = 2131624036;
  
  public static final int makeovers_frames = 2131624037;
  
  public static final int makeovers_gallery = 2131624038;
  
  public static final int makeovers_header = 2131624039;
  
  public static final int makeovers_lauch_blur = 2131624040;
  
  public static final int makeovers_link_googleplay = 2131624041;
  
  public static final int makeovers_love_text = 2131624042;
  
  public static final int makeovers_love_title = 2131624043;
  
  public static final int makeovers_main_camera = 2131624044;
  
  public static final int makeovers_main_gallery = 2131624045;
  
  public static final int makeovers_main_makeup = 2131624046;
  
  public static final int makeovers_main_options = 2131624047;
  
  /**
   * Position 112, so 2131623936 + 112 = 2131624048, sitting between makeovers_main_options
   * (2131624047) and makeovers_name (2131624049).
   */
  public static final int makeovers_makeup_tips_hair;
  
  public static final int makeovers_name = 2131624049;
  
  public static final int makeovers_no = 2131624050;
  
  public static final int makeovers_no_pic = 2131624051;
  
  public static final int makeovers_notify_message1 = 2131624052;
  
  public static final int makeovers_notify_message2 = 2131624053;
  
  public static final int makeovers_notify_message3 = 2131624054;
  
  public static final int makeovers_notify_message4 = 2131624055;
  
  public static final int makeovers_notify_message5 = 2131624056;
  
  public static final int makeovers_notify_message6 = 2131624057;
  
  public static final int makeovers_notify_message7 = 2131624058;
  
  public static final int makeovers_notify_message8 = 2131624059;
  
  public static final int makeovers_photo_editor = 2131624060;
  
  public static final int makeovers_photo_sticker = 2131624061;
  
  public static final int makeovers_please_wait = 2131624062;
  
  public static final int makeovers_properties = 2131624063;
  
  public static final int makeovers_rate_message = 2131624064;
  
  public static final int makeovers_ratestr = 2131624065;
  
  public static final int makeovers_save_error = 2131624066;
  
  public static final int makeovers_save_path = 2131624067;
  
  public static final int makeovers_save_path_file = 2131624068;
  
  public static final int makeovers_save_success = 2131624069;
  
  public static final int makeovers_set_wallpaper = 2131624070;
  
  public static final int makeovers_set_wallpaper_confirm = 2131624071;
  
  public static final int makeovers_share = 2131624072;
  
  public static final int makeovers_share_cmt = 2131624073;
  
  public static final int makeovers_share_message = 2131624074;
  
  public static final int makeovers_share_product = 2131624075;
  
  public static final int makeovers_subtitle_wallpaper = 2131624076;
  
  public static final int makeovers_text1 = 2131624077;
  
  public static final int makeovers_text2 = 2131624078;
  
  public static final int makeovers_text3 = 2131624079;
  
  public static final int makeovers_text4 = 2131624080;
  
  public static final int makeovers_text5 = 2131624081;
  
  public static final int makeovers_text6 = 2131624082;
  
  public static final int makeovers_text7 = 2131624083;
  
  public static final int makeovers_tool_bar_autolook = 2131624084;
  
  public static final int makeovers_tool_bar_beauty = 2131624085;
  
  /**
   * Position 150, taking 2131624086 between makeovers_tool_bar_beauty (2131624085) and
   * makeovers_tool_bar_decor (2131624087).
   */
  public static final int makeovers_tool_bar_cosplay;
  
  public static final int makeovers_tool_bar_decor = 2131624087;
  
  public static final int makeovers_tool_bar_magazine = 2131624088;
  
  /**
   * Position 153, taking 2131624089. This is the last blank final, so from
   * makeovers_tool_sub_bar_blush onward every value again comes from its initializer.
   */
  public static final int makeovers_tool_bar_makeup;
  
  public static final int makeovers_tool_sub_bar_blush = 2131624090;
  
  public static final int makeovers_tool_sub_bar_cosdeco = 2131624091;
  
  public static final int makeovers_tool_sub_bar_coseff = 2131624092;
  
  public static final int makeovers_tool_sub_bar_eyebrow = 2131624093;
  
  public static final int makeovers_tool_sub_bar_eyes = 2131624094;
  
  public static final int makeovers_tool_sub_bar_hair = 2131624095;
  
  public static final int makeovers_tool_sub_bar_jewelry = 2131624096;
  
  public static final int makeovers_tool_sub_bar_lips = 2131624097;
  
  public static final int makeovers_type = 2131624098;
  
  public static final int makeovers_version_app = 2131624099;
  
  public static final int makeovers_wallpaper = 2131624100;
  
  public static final int makeovers_waring = 2131624101;
  
  /**
   * Closes the makeovers_ block at position 166. The mtrl_, password_ and path_ names follow in
   * character order.
   */
  public static final int makeovers_yes = 2131624102;
  
  public static final int mtrl_chip_close_icon_content_description = 2131624103;
  
  public static final int password_toggle_content_description = 2131624104;
  
  public static final int path_password_eye = 2131624105;
  
  public static final int path_password_eye_mask_strike_through = 2131624106;
  
  public static final int path_password_eye_mask_visible = 2131624107;
  
  public static final int path_password_strike_through = 2131624108;
  
  public static final int rect_banner_ad_unit_id_1 = 2131624109;
  
  public static final int rect_banner_ad_unit_id_2 = 2131624110;
  
  public static final int rect_banner_ad_unit_id_done1 = 2131624111;
  
  public static final int rect_banner_ad_unit_id_done2 = 2131624112;
  
  public static final int rect_banner_ad_unit_id_exit = 2131624113;
  
  /**
   * s1 to s7 hold seven consecutive values, 2131624114 to 2131624120, and sort ahead of the
   * scorpion_ names because '1' precedes 'c'.
   */
  public static final int s1 = 2131624114;
  
  public static final int s2 = 2131624115;
  
  public static final int s3 = 2131624116;
  
  public static final int s4 = 2131624117;
  
  public static final int s5 = 2131624118;
  
  public static final int s6 = 2131624119;
  
  public static final int s7 = 2131624120;
  
  /**
   * The scorpion_ names take positions 185 to 197, holding 2131624121 to 2131624133.
   * search_menu_title follows them because 'c' sorts before 'e'.
   */
  public static final int scorpion_app_price = 2131624121;
  
  public static final int scorpion_app_title = 2131624122;
  
  public static final int scorpion_cancel = 2131624123;
  
  public static final int scorpion_cmt_share = 2131624124;
  
  public static final int scorpion_exit = 2131624125;
  
  public static final int scorpion_exit_title = 2131624126;
  
  public static final int scorpion_expand = 2131624127;
  
  public static final int scorpion_label = 2131624128;
  
  public static final int scorpion_link_googleplay = 2131624129;
  
  public static final int scorpion_loading = 2131624130;
  
  public static final int scorpion_more = 2131624131;
  
  public static final int scorpion_sponsored = 2131624132;
  
  public static final int scorpion_suggest_title = 2131624133;
  
  public static final int search_menu_title = 2131624134;
  
  public static final int status_bar_notification_info_overflow = 2131624135;
  
  /**
   * Last and highest, at position 200, so the run covers 201 distinct values from 2131623936
   * through 2131624136 with no gaps or repeats.
   */
  public static final int thanks_users = 2131624136;
  
  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Each literal here equals the base plus its field's position, in this case 88, which keeps
    // the run unbroken. A field inserted above any of these without shifting the numbers after it
    // would give two fields the same value.
    makeovers_detect_faces = 2131624024;
    makeovers_makeup_tips_hair = 2131624048;
    makeovers_tool_bar_cosplay = 2131624086;
    // The order of these four assignments has no effect on the result, since each is a plain
    // literal that does not depend on the others.
    makeovers_tool_bar_makeup = 2131624089;
  }
}

package com.solrano.parts;

/**
 * View resource identifiers.
 */
public final class ViewIds {
	public static final int sjgs_special_image_url_id;
	public static final int sjgs_top_describ_id;
	public static final int sjgs_ubb_text_b;
	public static final int sjgs_ubb_text_img;
	/**
	 * Fields with an initializer are compile-time constants, so javac copies their value into
	 * every class that reads them. Changing a number here only takes effect in callers after they
	 * are recompiled.
	 */
	public static final int sjgs_ubb_text_url = 2131364373;
	public static final int sjgs_web_menu_download;
	public static final int sjgs_web_menu_exit_app;
	public static final int sjgs_web_menu_goto_setting;
	public static final int sjgs_web_menu_history;
	public static final int sjgs_web_menu_ifneed_pic;
	public static final int sjgs_web_menu_message;
	public static final int sjgs_web_menu_refresh;
	public static final int sjgs_web_menu_send_topic;
	/**
	 * Values must stay unique across the class. findViewById and similar lookups match on the
	 * number alone, so two names sharing one value would resolve to the same view.
	 */
	public static final int sjgs_webview_listview = 2131364399;
	/**
	 * Declaration order is alphabetical by name, not by value. Nearby values, such as 2131363989
	 * here and 2131364399 above, are not meant to be consecutive.
	 */
	public static final int slidingmenumain = 2131363989;
	public static final int sort_key;
	public static final int sort_key_layout;
	/**
	 * These three header IDs run 0x7F0A0068 to 0x7F0A006A in a row, the same order as the fields.
	 * Keep that in mind if code iterates over them by arithmetic instead of by name.
	 */
	public static final int special_forum_header_imgbtn_id = 2131361896;
	public static final int special_forum_header_tv_lxzt_id = 2131361897;
	public static final int special_forum_header_tv_ztzh_id = 2131361898;
	public static final int special_forum_item_btn_benediction_id;
	public static final int special_forum_item_btn_comment_id = 2131361904;
	public static final int special_forum_item_btn_may_id;
	public static final int special_forum_item_btn_more_id;
	public static final int special_forum_item_btn_refer_id;
	public static final int special_forum_item_btn_refer_layout_id;
	public static final int special_forum_item_btn_sacrifice_id;
	public static final int special_forum_item_comment_list_id;
	public static final int special_forum_item_content_id;
	public static final int special_forum_item_image_show_one_id;
	public static final int special_forum_item_image_show_two_id;
	/**
	 * The introduction IDs are spread across 2131361905 to 2131361912, with gaps taken by the
	 * fields that have no initializer. Offsets between them are not stable and should not be
	 * computed.
	 */
	public static final int special_forum_item_introduction_footer_text_id = 2131361912;
	public static final int special_forum_item_introduction_id = 2131361905;
	public static final int special_forum_item_introduction_mid_llyt_id = 2131361909;
	public static final int special_forum_item_introduction_mid_text_id;
	public static final int special_forum_item_introduction_mid_texts_id = 2131361911;
	public static final int special_forum_item_introduction_up_llyt_id = 2131361906;
	public static final int special_forum_item_introduction_up_text_id;
	public static final int special_forum_item_introduction_up_texts_id = 2131361908;
	public static final int special_forum_item_list_duty_id;
	public static final int special_forum_item_list_right_id = 2131361915;
	public static final int special_forum_item_list_text_id;
	/**
	 * The numbering within the "mian_10" group does not follow the field order: img is 2131361923,
	 * imgline 2131361924, time 2131361927, text 2131361930 and texts 2131361931. Look each one up
	 * by its own name.
	 */
	public static final int special_forum_item_mian_10_footer_img_id = 2131361923;
	public static final int special_forum_item_mian_10_footer_imgline_id = 2131361924;
	public static final int special_forum_item_mian_10_footer_text_id = 2131361930;
	public static final int special_forum_item_mian_10_footer_texts_id = 2131361931;
	public static final int special_forum_item_mian_10_footer_time_id = 2131361927;
	public static final int special_forum_item_mian_10_up_img_id = 2131361922;
	public static final int special_forum_item_mian_10_up_imgline_id;
	public static final int special_forum_item_mian_10_up_text_id;
	public static final int special_forum_item_mian_10_up_texts_id;
	public static final int special_forum_item_mian_10_up_time_id;
	public static final int special_forum_item_mian_11_text_id;
	public static final int special_forum_item_mian_11_text_one_id;
	public static final int special_forum_item_mian_11_text_three_id;
	public static final int special_forum_item_mian_11_text_two_id = 2131361934;
	public static final int special_forum_item_mian_1_incident_id;
	public static final int special_forum_item_mian_1_incident_text_id = 2131361920;
	public static final int special_forum_item_mian_1_site_id;
	public static final int special_forum_item_mian_1_site_text_id;
	public static final int special_forum_item_mian_1_time_id;
	public static final int special_forum_item_mian_4_img_id;
	public static final int special_forum_item_mian_4_mid_layout_id;
	public static final int special_forum_item_mian_4_mid_text_id;
	public static final int special_forum_item_mian_4_mid_texts_id;
	public static final int special_forum_item_mian_4_up_image_id;
	public static final int special_forum_item_mian_4_up_text_id;
	public static final int special_forum_item_mian_4_up_texts_id;
	public static final int special_forum_item_mian_5_imglfte_id;
	public static final int special_forum_item_mian_5_imglfte_text_id;
	public static final int special_forum_item_mian_5_imgright_id;
	public static final int special_forum_item_mian_5_imgright_text_id;
	public static final int special_forum_item_mian_6_btn_id;
	public static final int special_forum_item_mian_6_footer_number_id = 2131361954;
	public static final int special_forum_item_mian_6_footer_text_id;
	public static final int special_forum_item_mian_6_footer_texts_id;
	public static final int special_forum_item_mian_6_footer_time_id;
	/**
	 * Within this footer group the numbers increase up, ups, number, upone (2131361952 to
	 * 2131361955), not the alphabetical order used for the fields.
	 */
	public static final int special_forum_item_mian_6_footer_up_id = 2131361952;
	public static final int special_forum_item_mian_6_footer_upone_id = 2131361955;
	public static final int special_forum_item_mian_6_footer_ups_id = 2131361953;
	public static final int special_forum_item_mian_6_up_etv_id;
	public static final int special_forum_item_mian_6_up_text_id;
	public static final int special_forum_item_mian_6_up_texts_id;
	public static final int special_forum_item_mian_7_btn_id;
	public static final int special_forum_item_mian_7_img_id;
	public static final int special_forum_item_mian_7_text_id;
	public static final int special_forum_item_mian_7_tv_id;
	public static final int special_forum_item_mian_8_imgbtn_id;
	public static final int special_forum_item_mian_8_pbr_blue_id = 2131361967;
	public static final int special_forum_item_mian_8_pbr_yellow_id;
	public static final int special_forum_item_mian_8_texfive_id;
	public static final int special_forum_item_mian_8_text_id;
	public static final int special_forum_item_mian_8_texthree_id;
	public static final int special_forum_item_mian_8_textone_id = 2131361962;
	public static final int special_forum_item_mian_8_textwo_id = 2131361963;
	public static final int special_forum_item_mian_9_lftimg_btn_id;
	public static final int special_forum_item_mian_9_lftimg_id;
	public static final int special_forum_item_mian_9_lftimg_tv_id;
	public static final int special_forum_item_mian_9_pbr_id;
	/**
	 * Here the left image (2131361977) is numbered after the right image (2131361976). Code that
	 * assumes left precedes right by value would swap them.
	 */
	public static final int special_forum_item_mian_9_pbr_leftimg_id = 2131361977;
	public static final int special_forum_item_mian_9_pbr_rightimg_id = 2131361976;
	public static final int special_forum_item_mian_9_rightim_btn_id;
	public static final int special_forum_item_mian_9_rightim_tv_id;
	public static final int special_forum_item_mian_9_rightimg_id;
	public static final int special_forum_item_mian_9_text_id;
	public static final int special_forum_item_mian_all_message_id;
	public static final int special_forum_item_mian_banner_img_id;
	/**
	 * The banner entries run imgs 2131361979, imgone 2131361980, tv 2131361981, so the plural name
	 * sits first in numeric order.
	 */
	public static final int special_forum_item_mian_banner_imgone_id = 2131361980;
	public static final int special_forum_item_mian_banner_imgs_id = 2131361979;
	public static final int special_forum_item_mian_banner_tv_id = 2131361981;
	public static final int special_forum_item_mian_content_incident_text_id;
	public static final int special_forum_item_mian_image_content;
	public static final int special_forum_item_mian_image_place;
	public static final int special_forum_item_mian_image_time;
	public static final int special_forum_item_mian_images_img_id;
	public static final int special_forum_item_mian_images_tv_id;
	public static final int special_forum_item_mian_list_img_id = 2131361986;
	public static final int special_forum_item_mian_list_tv_id = 2131361987;
	public static final int special_forum_item_mian_publish_id;
	public static final int special_forum_item_mian_time_incident_text_id;
	public static final int special_forum_item_mun_one_id;
	public static final int special_forum_item_mun_two_id;
	public static final int special_forum_item_nav_text_id;
	public static final int special_forum_item_nav_texts_id;
	public static final int special_forum_item_part_10_more_id;
	public static final int special_forum_item_part_11_more_id;
	public static final int special_forum_item_part_11_nav_id;
	public static final int special_forum_item_part_12_more_id;
	public static final int special_forum_item_part_12_nav_id;
	public static final int special_forum_item_part_13_tv_id;
	public static final int special_forum_item_part_16_nav_id;
	public static final int special_forum_item_part_17_nav_id;
	public static final int special_forum_item_part_20_nav_id;
	public static final int special_forum_item_part_24_line_id;
	public static final int special_forum_item_part_24_text_id;
	public static final int special_forum_item_part_26_line_id;
	public static final int special_forum_item_part_26_tvmj_id;
	/**
	 * The "part_26" text views take 2131362029 to 2131362032 in a row, in the same order as their
	 * names. The "part_34" image at 2131362027 sits just below them despite its higher part
	 * number.
	 */
	public static final int special_forum_item_part_26_tvsk_id = 2131362029;
	public static final int special_forum_item_part_26_tvys_id = 2131362030;
	public static final int special_forum_item_part_26_tvzc_id = 2131362031;
	public static final int special_forum_item_part_26_tvzg_id = 2131362032;
	public static final int special_forum_item_part_28_circle_id;
	public static final int special_forum_item_part_28_grade_id;
	public static final int special_forum_item_part_28_img_id;
	public static final int special_forum_item_part_28_left_circle_id;
	public static final int special_forum_item_part_28_left_grade_id;
	public static final int special_forum_item_part_28_left_img_id;
	public static final int special_forum_item_part_28_left_name_id;
	public static final int special_forum_item_part_28_name_id;
	public static final int special_forum_item_part_28_right_circle_id;
	public static final int special_forum_item_part_28_right_grade_id;
	public static final int special_forum_item_part_28_right_img_id;
	public static final int special_forum_item_part_28_right_name_id;
	public static final int special_forum_item_part_31_text_id;
	public static final int special_forum_item_part_34_img_id = 2131362027;
	public static final int special_forum_item_part_37_image_id;
	public static final int special_forum_item_part_37_text_id;
	public static final int special_forum_item_part_38_image_id;
	public static final int special_forum_item_part_38_text_id;
	/**
	 * Part numbers in the names do not follow the ID order: part_49 is 2131362047 while part_55 is
	 * 2131362038 and part_56 is 2131362035.
	 */
	public static final int special_forum_item_part_49_nav_id = 2131362047;
	public static final int special_forum_item_part_55_btn_id = 2131362038;
	public static final int special_forum_item_part_56_tv_id;
	public static final int special_forum_item_part_56_tvl_id;
	public static final int special_forum_item_part_56_tvname_id;
	public static final int special_forum_item_part_56_tvteday_id;
	public static final int special_forum_item_part_56_tvtime_id = 2131362035;
	public static final int special_forum_item_part_6_layout = 2131364401;
	public static final int special_forum_item_title_id;
	public static final int special_forum_item_title_left_image_id;
	public static final int special_forum_item_title_name_id;
	public static final int special_forum_item_title_rbtn_dhsjb_id;
	public static final int special_forum_item_title_rbtn_frsj_id = 2131362005;
	/**
	 * The title radio-button IDs form a block from 2131361990 upward, but the field names are
	 * alphabetical. For example, rbtn is 2131361990, qz 2131361991, lt 2131361992 and gx
	 * 2131361993.
	 */
	public static final int special_forum_item_title_rbtn_gx_id = 2131361993;
	public static final int special_forum_item_title_rbtn_id = 2131361990;
	public static final int special_forum_item_title_rbtn_lt_id = 2131361992;
	public static final int special_forum_item_title_rbtn_ltz_id = 2131361997;
	public static final int special_forum_item_title_rbtn_more_id;
	public static final int special_forum_item_title_rbtn_mores_id;
	public static final int special_forum_item_title_rbtn_ph_id = 2131361994;
	public static final int special_forum_item_title_rbtn_qltz_id = 2131362001;
	public static final int special_forum_item_title_rbtn_qz_id = 2131361991;
	public static final int special_forum_item_title_rbtn_qzl_id = 2131361996;
	public static final int special_forum_item_title_rbtn_qzlm_id = 2131362000;
	public static final int special_forum_item_title_rbtn_sql_id = 2131361995;
	public static final int special_forum_item_title_rbtn_tp_id;
	public static final int special_forum_item_title_rbtn_tpxx_id;
	public static final int special_forum_item_title_rbtn_tpxxl_id = 2131362012;
	public static final int special_forum_item_title_rbtn_tpxxm_id;
	public static final int special_forum_item_title_rbtn_tpxxs_id;
	public static final int special_forum_item_title_rbtn_xmt_id;
	public static final int special_forum_item_title_rbtn_xqlm_id = 2131361999;
	public static final int special_forum_item_title_rbtn_xwjj_id;
	public static final int special_forum_item_title_rbtn_xwjjs_id;
	public static final int special_forum_item_title_rbtn_xxw_id = 2131361998;
	public static final int special_forum_listview_bottom_layout = 2131364425;
	public static final int special_forum_main_layout_id;
	public static final int special_forum_main_scrollview_id;
	public static final int special_forum_title_content_item_id;
	public static final int startmarker;
	public static final int starttext;
	public static final int swatches_layout;
	/**
	 * The "sys_app" and "sys_information" fields share the 2131362453 to 2131362519 range,
	 * interleaved with one another. The name prefix does not map to a separate numeric block.
	 */
	public static final int sys_app_ask_and_help_id = 2131362495;
	public static final int sys_app_btn_backup_box;
	public static final int sys_app_btn_delete_fontpage;
	public static final int sys_app_btn_export_apk;
	public static final int sys_app_btn_help_explain;
	public static final int sys_app_btn_onekey_clear;
	public static final int sys_app_btn_onekey_clear_id;
	public static final int sys_app_btn_onekey_uninstall;
	public static final int sys_app_btn_refresh_cache = 2131362497;
	public static final int sys_app_btn_refresh_list;
	public static final int sys_app_btn_root_tutorials;
	public static final int sys_app_btn_talking_back;
	public static final int sys_app_btn_trash;
	public static final int sys_app_dialog_content_1_id;
	public static final int sys_app_dialog_content_2_id;
	public static final int sys_app_dialog_title_text_id = 2131362519;
	public static final int sys_app_layout_onekey_id = 2131362494;
	public static final int sys_app_onekeyuninstall;
	public static final int sys_app_phone_text_storage_id = 2131362487;
	public static final int sys_app_radbtn_id_application;
	public static final int sys_app_radbtn_id_cache;
	public static final int sys_app_radbtn_id_dalvik;
	public static final int sys_app_radbtn_id_system;
	public static final int sys_app_radgroupbtn;
	public static final int sys_battery_progress_bar_id;
	public static final int sys_infor_main_text_cpu_size;
	public static final int sys_infor_main_text_gpu_size;
	public static final int sys_infor_main_text_phone_name;
	public static final int sys_information_android_type_id;
	public static final int sys_information_android_type_text;
	public static final int sys_information_bar_memory_card = 2131362459;
	/**
	 * A few fields in an otherwise low group sit near the top of the range, such as 2131364444 and
	 * 2131364445 here. Do not infer a field's group from its value.
	 */
	public static final int sys_information_battery_summary = 2131364444;
	public static final int sys_information_btn_refresh;
	public static final int sys_information_btn_setup;
	public static final int sys_information_item_img_app_logo = 2131362470;
	public static final int sys_information_phone_chuanhao_id;
	public static final int sys_information_phone_chuanhao_text;
	public static final int sys_information_phone_name_id;
	public static final int sys_information_phone_name_text;
	public static final int sys_information_phone_type_id;
	public static final int sys_information_phone_type_text;
	public static final int sys_information_power_list_id = 2131362469;
	public static final int sys_information_power_use_time = 2131362468;
	public static final int sys_information_progress_power_app_id = 2131362471;
	public static final int sys_information_progress_power_app_pb_text = 2131364445;
	public static final int sys_information_set_item_togbtn2_id;
	public static final int sys_information_set_item_togbtn3_id;
	public static final int sys_information_set_item_togbtn_id;
	public static final int sys_information_text_app_name = 2131362472;
	public static final int sys_information_title_id = 2131362453;
	public static final int sys_memory_progress_bar_id;
	public static final int sys_sdcard_progress_bar_id;
	public static final int sys_storage_progress_bar_id;
	public static final int sys_text_battery_power_percent;
	public static final int sys_text_memory_card_date;
	public static final int sys_text_memory_card_percent;
	public static final int sys_text_phone_memory_date;
	public static final int sys_text_phone_memory_percent;
	public static final int sys_text_used_storage_date;
	public static final int sys_text_used_storage_percent;
	public static final int system_safe_quit = 2131363961;
	/**
	 * The four tab IDs are consecutive (2131363991 to 2131363994) in the order message, friend,
	 * chat room, my. That order differs from the order of the fields.
	 */
	public static final int tab_main_chat_room = 2131363993;
	public static final int tab_main_friend = 2131363992;
	public static final int tab_main_message = 2131363991;
	public static final int tab_main_my = 2131363994;
	public static final int texr_title = 2131364303;
	public static final int texr_title_02 = 2131364283;
	public static final int text;
	public static final int text1 = 2131363532;
	public static final int textView1 = 2131362644;
	public static final int textView2 = 2131364315;
	/**
	 * textView_1 through textView_4 map to 2131363787 to 2131363790 in the same order as their
	 * suffixes.
	 */
	public static final int textView_1 = 2131363787;
	public static final int textView_2 = 2131363788;
	public static final int textView_3 = 2131363789;
	public static final int textView_4 = 2131363790;
	public static final int text_daxiao_id = 2131362652;
	public static final int text_title = 2131363605;
	public static final int text_view_id = 2131362628;
	public static final int textview_test = 2131363797;
	public static final int time_item_text;
	public static final int time_listview;
	public static final int tips_ask_back_lly = 2131364448;
	public static final int tips_bt_closed_tips;
	public static final int tips_content;
	public static final int tips_layout;
	public static final int tips_ly_ask_back = 2131364449;
	public static final int title;
	public static final int title_layout;
	public static final int title_one = 2131362884;
	public static final int top_header = 2131364032;
	public static final int topbar = 2131364260;
	public static final int tv_about_us = 2131363960;
	public static final int tv_enter_code;
	public static final int tv_goto_luntan = 2131363959;
	public static final int tv_tips_code;
	public static final int tv_txfeedback = 2131363958;
	public static final int txtProgress = 2131363628;
	public static final int up_01;
	public static final int up_02;
	public static final int up_pic_title = 2131364299;
	public static final int update_dialog_text;
	public static final int update_new = 2131363957;
	public static final int updated_at;
	public static final int updates = 2131363751;
	public static final int uploadbar = 2131364088;
	public static final int use_id_message = 2131363947;
	public static final int use_otherway_login = 2131362848;
	public static final int use_password;
	public static final int user_headpic_iv;
	public static final int vPager;
	public static final int version;
	public static final int versiontitle = 2131363592;
	public static final int vertical = 2131362338;
	public static final int video_back;
	public static final int viewPagerColor;
	public static final int view_layout;
	public static final int view_main;
	public static final int viewpagerLayout;
	public static final int voice_btn_rerecord;
	public static final int voice_img_act_left;
	public static final int voice_img_act_right;
	public static final int voice_img_btn_recording;
	public static final int voice_img_btn_startplay;
	public static final int voice_layout_btn_play_id = 2131364426;
	public static final int voice_play_all_time;
	public static final int voice_play_progressbar;
	public static final int voice_record_layout;
	public static final int voice_tv_operation_tips;
	public static final int voice_tv_tips_time;
	public static final int wallpaper_class_listview = 2131364462;
	public static final int wallpaper_listview = 2131364466;
	public static final int wallpaperfragment = 2131364046;
	public static final int waveform;
	public static final int webview;
	/**
	 * The back, title and more header buttons are consecutive (2131362794 to 2131362796), but
	 * refresh is 2131363778. Treat refresh as separate from the other three.
	 */
	public static final int webview_act_head_imbtn_back_id = 2131362794;
	public static final int webview_act_head_imbtn_more_id = 2131362796;
	public static final int webview_act_head_imbtn_refresh_id = 2131363778;
	public static final int webview_act_head_title_text_id = 2131362795;
	public static final int weixin_friend_but;
	public static final int weixin_friend_circle_but;
	public static final int wifi = 2131363581;
	public static final int yes_02 = 2131364286;
	public static final int zoom_in;
	public static final int zoom_out;
}

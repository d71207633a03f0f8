/*
 * Holds integer ids for styles as public static final fields, all sharing the upper bits 0x7f08
 * and declared in name order rather than value order. Other code reads them directly as
 * StyleIds.name, and none of the fields reads another. Most fields are constant variables with
 * their value in the declaration. Nineteen are blank finals that the static block at the end
 * assigns once, when the class is initialized. That split decides where a field may be used and
 * how a change to its number reaches other classes.
 */
package com.solrano.parts;

/**
 * Style resource ids.
 */
public final class StyleIds {

	/**
	 * Every field is static, so an instance carries no state, and callers never need to construct
	 * one to read an id.
	 */
	public StyleIds() {
		// Calls Object's no-argument constructor, which the compiler would also insert if this
		// line were absent.
		super();
	}

	/**
	 * Blank final, set to 0x7f0800a2 in the static block. Because it is not a constant variable,
	 * it cannot serve as a switch case label, and other classes read it at run time instead of
	 * having the number copied in when they compile. Its value sits directly before
	 * OnScreenHintTextAppearance (0x7f0800a3) and its _Small variant (0x7f0800a4).
	 */
	public static final int Animation_OnScreenHint;
	/**
	 * 0x7f080000 is the smallest value in the class, and AppTheme follows at 0x7f080001. Fields
	 * initialized inline like these are constant variables, so javac copies their numbers into
	 * every class that uses them. Changing a number here therefore only takes effect in those
	 * classes after they are recompiled.
	 */
	public static final int AppBaseTheme = 0x7f080000;
	public static final int AppTheme = 0x7f080001;
	/**
	 * Name order hides value order. AudioFileInfoOverlayText (0x…e0), ToolbarBackground (0x…e1)
	 * and ChooseContactBackground (0x…e2) hold consecutive values but are far apart in the list.
	 * Finding the field for a given number means scanning the whole class.
	 */
	public static final int AudioFileInfoOverlayText = 0x7f0800e0;
	public static final int ChooseContactBackground = 0x7f0800e2;
	/**
	 * Bottom (0x…e7) is declared before Top (0x…e6), so the smaller number belongs to the field
	 * listed second.
	 */
	public static final int HorizontalDividerBottom = 0x7f0800e7;
	public static final int HorizontalDividerTop = 0x7f0800e6;
	public static final int MessageTitle = 0x7f0800b2;
	public static final int MyRatingBar = 0x7f0800fd;
	public static final int MyRatingBarSmall = 0x7f0800fe;
	public static final int OnScreenHintTextAppearance = 0x7f0800a3;
	public static final int OnScreenHintTextAppearance_Small = 0x7f0800a4;
	/**
	 * ProgressBar_orange (0x…07) is one below ProgressBar_green (0x…08), though green is declared
	 * first.
	 */
	public static final int ProgressBar_green = 0x7f080008;
	public static final int ProgressBar_orange = 0x7f080007;
	public static final int Theme_CustomDialog = 0x7f080134;
	public static final int ToolbarBackground = 0x7f0800e1;
	public static final int VerticalDividerForList = 0x7f0800e3;
	public static final int VerticalDividerLeft = 0x7f0800e4;
	public static final int VerticalDividerRight = 0x7f0800e5;
	/**
	 * The ace_* ids are spread across values from 0x…ff to 0x…118, with other groups in between.
	 * For example, the chat_* ids at 0x…113 to 0x…115 fall inside that span.
	 */
	public static final int ace_detail_comment_date_text_style = 0x7f080101;
	public static final int ace_detail_item_date_text_style = 0x7f080102;
	public static final int ace_edit_post_comment_style = 0x7f080107;
	public static final int ace_head_ridbtn_style = 0x7f0800ff;
	public static final int ace_horizontal_line_style = 0x7f080100;
	public static final int ace_item_content_number_style = 0x7f080118;
	public static final int ace_item_title_text_style = 0x7f080117;
	public static final int ace_post_edit_content_style = 0x7f080106;
	public static final int ace_post_edit_title_style = 0x7f080105;
	public static final int ace_post_update_progress_style = 0x7f080108;
	/**
	 * Together with gs_foot_text_style (0x7f080148), this holds one of the two largest values in
	 * the class: 0x7f080147 here and 0x…148 there.
	 */
	public static final int ace_sjgs_update_progress_style = 0x7f080147;
	public static final int allscreendialog = 0x7f08010a;
	public static final int allscreendialog3333 = 0x7f08010b;
	public static final int anim_from_right = 0x7f080126;
	public static final int chat_head_imgbtn_style = 0x7f080113;
	public static final int chat_head_shadow_style = 0x7f080115;
	public static final int chat_room_bottom_btn_style = 0x7f0800c3;
	public static final int chat_room_broadcast_style = 0x7f0800bf;
	public static final int chat_room_btn_layout_style = 0x7f0800c1;
	public static final int chat_room_btn_text_style = 0x7f0800c2;
	public static final int chat_room_card_head_img_style = 0x7f0800c0;
	public static final int chat_vertical_line_style = 0x7f080114;
	public static final int check_box_style = 0x7f08013a;
	/**
	 * Blank final, set to 0x7f080144 in the static block. That lies between
	 * login_use_other_way_btn_style (0x…143) and solrano_sqlt_notification_title_color (0x…145).
	 * Java's definite-assignment rule rejects the class if a blank static final is not assigned
	 * exactly once. Removing or duplicating its line in the static block therefore breaks
	 * compilation.
	 */
	public static final int community_query_dialog;
	public static final int concealTitle = 0x7f08007e;
	public static final int device_info_menu_layout = 0x7f0800eb;
	public static final int device_info_menu_left_text = 0x7f0800e9;
	public static final int device_info_menu_right_text = 0x7f0800ea;
	public static final int device_info_title_text = 0x7f0800e8;
	/**
	 * Blank final, assigned 0x7f080009. This falls between ProgressBar_green (0x…08) and
	 * popwin_anim_style (0x…0a), which is also a blank final. It cannot appear as a switch case
	 * label, while its constant neighbour ProgressBar_green can.
	 */
	public static final int dialog;
	public static final int dig_txt = 0x7f0800b3;
	public static final int doodle_pencil_size_seekbar = 0x7f0800b4;
	public static final int doodle_topnav_radbtn_style = 0x7f0800b6;
	public static final int edit_text_ico_right_delete_front = 0x7f080137;
	public static final int edit_text_style = 0x7f080136;
	public static final int font1_style = 0x7f080014;
	public static final int friend_addition_head_button_cancel_style = 0x7f080043;
	public static final int friend_addition_head_button_choose_all_style = 0x7f080044;
	public static final int friend_addition_head_layout_style = 0x7f080042;
	public static final int friend_all_head_layout_style = 0x7f080041;
	public static final int friend_basic_style_1 = 0x7f08003f;
	public static final int friend_basic_style_2 = 0x7f080040;
	public static final int friend_customer_black_dialog_content_img_style = 0x7f080069;
	public static final int friend_customer_black_dialog_content_text_style = 0x7f080068;
	public static final int friend_customer_dialog_btn_style = 0x7f08000d;
	public static final int friend_customer_dialog_content_text_style = 0x7f080067;
	public static final int friend_customer_dialog_main_text_style = 0x7f08000c;
	public static final int friend_customer_dialog_title_text_style = 0x7f08000b;
	public static final int friend_into_space_btn_style = 0x7f08007b;
	public static final int friend_list_add_friend_item_cancel_black_button_style = 0x7f080063;
	public static final int friend_list_black_friend_item_cancel_black_button_style = 0x7f080061;
	public static final int friend_list_bottom_add_to_black_button_style = 0x7f080054;
	public static final int friend_list_bottom_delete_friend_button_style = 0x7f080052;
	public static final int friend_list_bottom_division_line_style = 0x7f080053;
	public static final int friend_list_bottom_style = 0x7f080051;
	public static final int friend_list_cancel_button_style = 0x7f08004c;
	public static final int friend_list_cancel_search_button_style = 0x7f08004b;
	public static final int friend_list_item_bottom_black_head_img_style = 0x7f08005e;
	public static final int friend_list_item_checkbox_style = 0x7f08005a;
	public static final int friend_list_item_division_line_style = 0x7f080057;
	public static final int friend_list_item_division_total_line_style = 0x7f080058;
	public static final int friend_list_item_head_img_style = 0x7f08005b;
	public static final int friend_list_item_layout_style = 0x7f080059;
	public static final int friend_list_item_letter_frame_layout_style = 0x7f080055;
	public static final int friend_list_item_letter_frame_style = 0x7f080056;
	public static final int friend_list_item_total_bottom_black_letter_img_style = 0x7f08005f;
	public static final int friend_list_item_user_id_style = 0x7f08005d;
	public static final int friend_list_item_user_name_style = 0x7f08005c;
	public static final int friend_list_letter_and_listview_style = 0x7f08004f;
	public static final int friend_list_letter_bar_btn_style = 0x7f080064;
	public static final int friend_list_letter_layout_style = 0x7f080050;
	public static final int friend_list_notic_no_found_any_data_style = 0x7f080060;
	public static final int friend_list_ok_button_style = 0x7f08004d;
	public static final int friend_list_search_black_with_button_edit_text_style = 0x7f08004a;
	public static final int friend_list_search_edit_text_style = 0x7f080048;
	public static final int friend_list_search_frame_line_style = 0x7f080045;
	public static final int friend_list_search_frame_rela_style = 0x7f080046;
	public static final int friend_list_search_local_friend_cancel_button_style = 0x7f08004e;
	public static final int friend_list_search_with_button_edit_text_style = 0x7f080049;
	public static final int friend_list_search_with_button_frame_rela_style = 0x7f080047;
	public static final int friend_list_show_next_page_bar_style = 0x7f080062;
	/**
	 * Both friend_my_*_dialog_layout_style fields are blank finals. Black gets 0x…66 and white
	 * gets 0x…65, so the value order is the reverse of the declaration order. Their neighbours by
	 * value are friend_list_letter_bar_btn_style (0x…64) and
	 * friend_customer_dialog_content_text_style (0x…67).
	 */
	public static final int friend_my_black_dialog_layout_style;
	public static final int friend_my_white_dialog_layout_style;
	public static final int friend_paper_add_friend_btn_style = 0x7f08007c;
	public static final int friend_paper_bottom_btn_layout_style = 0x7f08007d;
	public static final int friend_paper_user_infor_bg_style = 0x7f08007a;
	public static final int gift_ibtn_show_web_style = 0x7f08012a;
	public static final int groups_friends_tips_style = 0x7f080081;
	public static final int groups_layout_empty_style = 0x7f080086;
	public static final int groups_radio_style = 0x7f080085;
	public static final int groups_text_groups_proclamation_style = 0x7f080080;
	public static final int groups_text_style_14_style = 0x7f08007f;
	public static final int gs_foot_text_style = 0x7f080148;
	public static final int head_text = 0x7f080004;
	public static final int lenxunrom_head_imgbtn_style = 0x7f0800f5;
	public static final int lenxunrom_horizontal_line_style = 0x7f0800f8;
	public static final int lenxunrom_normal_list_veiw_style = 0x7f0800fc;
	public static final int lenxunrom_romresource_tab_text_style = 0x7f0800fb;
	public static final int lenxunrom_romresource_text_style = 0x7f0800fa;
	public static final int lenxunrom_search_result_text_style = 0x7f0800f9;
	public static final int lenxunrom_vertical_line_style = 0x7f0800f7;
	public static final int solrano_ace_head_layout_style = 0x7f08012c;
	/**
	 * The four solrano_downdload_notification_* ids run from 0x…10 to 0x…13: content 0x…10, title
	 * 0x…11, content_old 0x…12 and title_old 0x…13. The _old variants take the next two values, in
	 * the same content-then-title order.
	 */
	public static final int solrano_downdload_notification_content_color = 0x7f080010;
	public static final int solrano_downdload_notification_content_color_old = 0x7f080012;
	public static final int solrano_downdload_notification_title_color = 0x7f080011;
	public static final int solrano_downdload_notification_title_color_old = 0x7f080013;
	public static final int solrano_login_date_layout_style = 0x7f080141;
	public static final int solrano_login_date_title_style = 0x7f080142;
	public static final int solrano_login_login_btn_style = 0x7f080140;
	public static final int solrano_login_title_text_style = 0x7f08013c;
	public static final int solrano_message_head_layout_style = 0x7f080109;
	public static final int solrano_pmsg_ace_head_layout_style = 0x7f0800a9;
	public static final int solrano_pmsg_chat_head_imgbtn_style = 0x7f0800aa;
	public static final int solrano_pmsg_chat_head_shadow_style = 0x7f080088;
	public static final int solrano_pmsg_chat_vertical_line_style = 0x7f0800ab;
	/**
	 * The solrano_pmsg_* ids sit in two places: 0x…87 to 0x…89, and 0x…a9 to 0x…b0. The
	 * notification colors are separate again, at 0x…c8 and 0x…c9.
	 */
	public static final int solrano_pmsg_lly_style = 0x7f0800af;
	/**
	 * This blank final is assigned 0x7f0800ae in the static block. That value falls inside the
	 * solrano_pmsg_* run of constant ids (…a9 to …b0).
	 */
	public static final int solrano_pmsg_loading_dialog;
	public static final int solrano_pmsg_notification_content_color = 0x7f0800c8;
	public static final int solrano_pmsg_notification_title_color = 0x7f0800c9;
	public static final int solrano_pmsg_set_up_item_style = 0x7f080089;
	public static final int solrano_pmsg_title_text_style = 0x7f0800ac;
	public static final int solrano_pmsg_tps_item_btn_style = 0x7f0800ad;
	public static final int solrano_pmsg_view_line_style = 0x7f0800b0;
	public static final int solrano_pmsg_view_set_up_line_style = 0x7f080087;
	public static final int solrano_share_ace_horizontal_line_style = 0x7f080121;
	public static final int solrano_share_chat_head_imgbtn_style = 0x7f08011e;
	public static final int solrano_share_chat_vertical_line_style = 0x7f08011f;
	public static final int solrano_share_normal_item_lly_style = 0x7f080120;
	public static final int solrano_share_title_text_style = 0x7f08011d;
	/**
	 * Title is at 0x…145 and its _old variant at 0x…146. That places both right after
	 * community_query_dialog (0x…144).
	 */
	public static final int solrano_sqlt_notification_title_color = 0x7f080145;
	public static final int solrano_sqlt_notification_title_color_old = 0x7f080146;
	public static final int solrano_tips_text_style = 0x7f0800c6;
	public static final int solrano_webview_head_layout_style = 0x7f080122;
	public static final int lexunrom_head_layout_style = 0x7f0800f4;
	public static final int lexunrom_head_title_text_style = 0x7f0800f6;
	public static final int lexunrom_view_line_style = 0x7f0800f3;
	public static final int lexunwallpaper_dsgh_item_style = 0x7f0800f2;
	public static final int lexunwallpaper_head_imgbtn_style = 0x7f0800ef;
	public static final int lexunwallpaper_head_layout_style = 0x7f0800ec;
	public static final int lexunwallpaper_head_title_text_style = 0x7f0800f0;
	public static final int lexunwallpaper_horizontal_line_style = 0x7f0800ee;
	public static final int lexunwallpaper_tab_text_style = 0x7f0800f1;
	public static final int lexunwallpaper_vertical_line_style = 0x7f0800ed;
	public static final int line_style = 0x7f0800b5;
	public static final int loading_style = 0x7f08003e;
	public static final int login_ico_delete_user_remember = 0x7f080138;
	public static final int login_registerover_btn_style = 0x7f08013d;
	public static final int login_special_color_text_style = 0x7f08013e;
	public static final int login_use_agreement_text_style = 0x7f08013f;
	public static final int login_use_other_way_btn_style = 0x7f080143;
	public static final int login_user_name = 0x7f080139;
	public static final int long_bt_style = 0x7f080112;
	public static final int lottery_item_text_content_style = 0x7f080133;
	public static final int lottery_normal_item_lly_style = 0x7f080132;
	public static final int lottery_rules_text_style = 0x7f08012d;
	public static final int lottery_tips_btn_style = 0x7f080130;
	public static final int lottery_tips_layout_style = 0x7f080131;
	public static final int lx_special_2nd_title_text_style = 0x7f08001b;
	public static final int lx_special_bottom_text_link_style = 0x7f080037;
	public static final int lx_special_btn_blue_item4 = 0x7f080028;
	public static final int lx_special_btn_share_style = 0x7f080036;
	public static final int lx_special_entertext_style = 0x7f080035;
	public static final int lx_special_evaluta_content_style = 0x7f080033;
	public static final int lx_special_item5_btn_down = 0x7f080024;
	public static final int lx_special_item7_btn_down = 0x7f080025;
	public static final int lx_special_item7_content_text_style = 0x7f080026;
	public static final int lx_special_item_app_name_style = 0x7f08001d;
	public static final int lx_special_item_btn_down_style = 0x7f080023;
	public static final int lx_special_item_half_layout_style = 0x7f08001c;
	public static final int lx_special_item_line_v_style = 0x7f08001a;
	public static final int lx_special_item_other_text_style = 0x7f08001e;
	public static final int lx_special_line_blue_style = 0x7f080018;
	public static final int lx_special_line_gray_style = 0x7f080019;
	public static final int lx_special_mark_text_evaluate = 0x7f080032;
	public static final int lx_special_normal_list_veiw_style = 0x7f080017;
	public static final int lx_special_phonto_btn_left = 0x7f08002d;
	public static final int lx_special_phonto_btn_right = 0x7f08002e;
	public static final int lx_special_phonto_half_btn_style = 0x7f08002c;
	public static final int lx_special_phonto_title_style = 0x7f08002f;
	public static final int lx_special_photo10_btn_down = 0x7f080034;
	public static final int lx_special_photos_item_title_style = 0x7f08002b;
	public static final int lx_special_photos_title_style = 0x7f08002a;
	public static final int lx_special_red_btn_left = 0x7f080031;
	public static final int lx_special_red_btn_right = 0x7f080030;
	public static final int lx_special_room_ratingbar = 0x7f080027;
	public static final int lx_special_selected_5_style = 0x7f080022;
	public static final int lx_special_selected_app_down_style = 0x7f080020;
	public static final int lx_special_selected_normal_style = 0x7f08001f;
	public static final int lx_special_selected_title_zyfl_7 = 0x7f080021;
	public static final int lx_specila_btn_quick_down = 0x7f080029;
	public static final int maine_paper_goto_num_mrg_button_style = 0x7f08006a;
	/**
	 * Blank final, assigned 0x7f080123. The next two values are updating_version_dialog_style
	 * (0x…124, also a blank final) and nowlan_dialog_style_2 (0x…125, a constant).
	 */
	public static final int meitu_my_black_dialog_layout_style;
	public static final int message_click_send_way_layout_style = 0x7f080083;
	public static final int message_customer_black_dialog_content_img_style = 0x7f080096;
	public static final int message_customer_black_dialog_content_text_style = 0x7f080097;
	public static final int message_detail_date_style = 0x7f08009b;
	public static final int message_detaile_pic_style = 0x7f08009c;
	public static final int message_draw_et_style = 0x7f0800a5;
	public static final int message_et_ico_right_style = 0x7f0800a6;
	public static final int message_ico_clik_style = 0x7f0800a1;
	public static final int message_item_send_name_style = 0x7f0800a8;
	/**
	 * Blank final, assigned 0x7f080098. It directly follows
	 * message_customer_black_dialog_content_img_style (0x…96) and its _text_ counterpart (0x…97).
	 */
	public static final int message_my_black_dialog_layout_style;
	public static final int message_photo_style = 0x7f08009a;
	public static final int message_pic_size = 0x7f080099;
	public static final int message_public_head_button_style = 0x7f0800bb;
	public static final int message_public_head_text_style = 0x7f0800ba;
	public static final int message_public_line_et_style = 0x7f0800bc;
	public static final int message_public_long_bt_style = 0x7f0800bd;
	public static final int message_public_search_et_style = 0x7f0800b9;
	public static final int message_public_tops_tip_style = 0x7f0800be;
	/**
	 * Blank final, assigned 0x7f08009d. Its neighbour message_video_dialog (0x…9e) is an inline
	 * constant. So a switch may label a case with the video id, but not with this one.
	 */
	public static final int message_record_dialog;
	public static final int message_send_menu_text_style = 0x7f0800a0;
	public static final int message_textview_send_neww_message_style = 0x7f080084;
	public static final int message_tips_item_lly_style = 0x7f0800b8;
	public static final int message_title_text_style = 0x7f08012b;
	public static final int message_title_text_style_yy = 0x7f080111;
	public static final int message_video_dialog = 0x7f08009e;
	public static final int messages_send_ico_lly_style = 0x7f08009f;
	public static final int messsage_popwindow_anim_style = 0x7f0800a7;
	public static final int mine_paper_btn_to_right_style = 0x7f080072;
	public static final int mine_paper_edit_user_head_img_style = 0x7f08006e;
	public static final int mine_paper_gallery_btn_style = 0x7f080076;
	public static final int mine_paper_gallery_style = 0x7f080075;
	public static final int mine_paper_into_space_layout_style = 0x7f080077;
	public static final int mine_paper_notic_photo_num_style = 0x7f080073;
	public static final int mine_paper_small_diver_line_style = 0x7f080074;
	public static final int mine_paper_space_star_img_style = 0x7f080078;
	public static final int mine_paper_space_text_style = 0x7f080079;
	public static final int mine_paper_title_set_button_style = 0x7f08006b;
	public static final int mine_paper_user_head_img_style = 0x7f08006d;
	public static final int mine_paper_user_id_style = 0x7f080070;
	public static final int mine_paper_user_infor_bg_style = 0x7f08006c;
	public static final int mine_paper_user_name_style = 0x7f08006f;
	public static final int mine_user_sign_text_style = 0x7f080071;
	public static final int mssage_bottom_text_style = 0x7f08008b;
	public static final int mssage_date_text_style = 0x7f080094;
	public static final int mssage_head_text_style = 0x7f08008a;
	public static final int mssage_list_item_style = 0x7f08008f;
	public static final int mssage_name_text_style = 0x7f08008c;
	public static final int mssage_num_text_style = 0x7f08008e;
	public static final int mssage_subject_text_style = 0x7f080093;
	public static final int mssage_unread_num_text_style = 0x7f080090;
	public static final int mssage_user_1_name_text_style = 0x7f080095;
	public static final int mssage_user_id_text_style = 0x7f080092;
	public static final int mssage_user_name_text_style = 0x7f080091;
	public static final int mssage_user_text_style = 0x7f08008d;
	public static final int normal_item_lly_style = 0x7f080116;
	/**
	 * Together, AppBaseTheme, AppTheme, normal_list_veiw_style, text, head_text, text_white and
	 * title_sencond_head_style take 0x…00 to 0x…06 in that value order.
	 */
	public static final int normal_list_veiw_style = 0x7f080002;
	public static final int normal_lly_style = 0x7f080135;
	public static final int normal_text_style = 0x7f08013b;
	/**
	 * Blank final, assigned 0x7f0800c5. This is far from nowlan_dialog_style_2 (0x…125), which is
	 * an inline constant, so the two differ in value and in how other classes see them.
	 */
	public static final int nowlan_dialog_style;
	public static final int nowlan_dialog_style_2 = 0x7f080125;
	public static final int phone_ace_item_more_style = 0x7f08000e;
	public static final int phone_ace_item_more_text_style = 0x7f08000f;
	public static final int phone_ace_mine_edit_btn_style = 0x7f0800c4;
	public static final int phone_ace_more_layou_style = 0x7f08011a;
	public static final int phone_ace_more_text_style = 0x7f08011b;
	public static final int phone_ace_second_title_style = 0x7f08010e;
	public static final int poat_add_att_rideobtn_style_527 = 0x7f08010d;
	public static final int poat_add_att_style = 0x7f080103;
	/**
	 * Blank final, assigned 0x7f0800c7. That is between solrano_tips_text_style (0x…c6) and
	 * solrano_pmsg_notification_content_color (0x…c8).
	 */
	public static final int popuStyle;
	/**
	 * Blank final, assigned 0x7f08000a. It is one above dialog (0x…09) and one below
	 * friend_customer_dialog_title_text_style (0x…0b).
	 */
	public static final int popwin_anim_style;
	public static final int post_normal_text_style = 0x7f080104;
	public static final int ptr_header_text_style = 0x7f080128;
	public static final int ptr_sub_header_text_style = 0x7f080129;
	public static final int public_click_layout_style = 0x7f080082;
	public static final int resources_item_right_play_btn_style = 0x7f08010f;
	public static final int resources_item_right_play_text_style = 0x7f080110;
	public static final int share_long_bt_style = 0x7f08011c;
	public static final int special_forum_horizontal_line_style = 0x7f080016;
	public static final int special_forum_vertical_line_style = 0x7f080015;
	public static final int sys_app_dialog_btn_style = 0x7f0800d9;
	public static final int sys_app_dialog_content_style = 0x7f0800d8;
	public static final int sys_app_dialog_title_style = 0x7f0800d7;
	public static final int sys_app_drop_down_text_style = 0x7f0800df;
	public static final int sys_app_help_explain_content_style = 0x7f0800d1;
	public static final int sys_app_help_explain_title_style = 0x7f0800d0;
	public static final int sys_app_item_app_imgbtn_style = 0x7f0800de;
	public static final int sys_app_item_app_information_style = 0x7f0800dd;
	public static final int sys_app_item_app_name_style = 0x7f0800dc;
	public static final int sys_app_item_icon_style = 0x7f0800db;
	public static final int sys_app_item_layout_style = 0x7f0800da;
	public static final int sys_basic_infromation_text_style = 0x7f0800cf;
	public static final int sys_head_imgbtn_back_style = 0x7f0800d3;
	public static final int sys_head_layout_style = 0x7f0800d2;
	public static final int sys_information_item_text_style = 0x7f0800ca;
	public static final int sys_information_setup_text_style = 0x7f0800ce;
	public static final int sys_item_progressbar_style = 0x7f0800cd;
	public static final int sys_nfor_progress_text_style = 0x7f0800cb;
	public static final int sys_rideo_btn_style = 0x7f0800d6;
	public static final int sys_vertical_line_style = 0x7f0800d4;
	public static final int system_infor_progress_style = 0x7f0800cc;
	public static final int system_title_text_style = 0x7f0800d5;
	public static final int tab_rideo_button_style = 0x7f0800b1;
	public static final int text = 0x7f080003;
	public static final int text_white = 0x7f080005;
	public static final int text_white_yy = 0x7f080119;
	/**
	 * All six theme_* fields are blank finals and take the contiguous values 0x…38 to 0x…3d. In
	 * numeric order they are pink, blue, orange, gray, green, red, which is neither this
	 * alphabetical order nor the order of their assignments in the static block. loading_style
	 * (0x…3e) follows the run directly.
	 */
	public static final int theme_blue;
	public static final int theme_gray;
	public static final int theme_green;
	public static final int theme_orange;
	public static final int theme_pink;
	public static final int theme_red;
	public static final int tips_bt_two_style = 0x7f08010c;
	public static final int tips_content_text_style = 0x7f08012f;
	public static final int tips_title_text_style = 0x7f08012e;
	public static final int tips_vertical_line_style = 0x7f080127;
	public static final int title_sencond_head_style = 0x7f080006;
	/**
	 * Blank final, assigned 0x7f080124. It sits between the meitu blank final (0x…123) and
	 * nowlan_dialog_style_2 (0x…125).
	 */
	public static final int updating_version_dialog_style;
	public static final int view_style = 0x7f0800b7;

	static {
		// Runs once, during class initialization. Reading an inline constant from another class
		// does not trigger that initialization, but reading any field assigned here does. Each
		// line assigns a single blank final exactly once, and none reads another field, so the
		// order of these lines does not change any value.
		Animation_OnScreenHint = 0x7f0800a2;
		community_query_dialog = 0x7f080144;
		dialog = 0x7f080009;
		friend_my_black_dialog_layout_style = 0x7f080066;
		friend_my_white_dialog_layout_style = 0x7f080065;
		// This assignment is the one outside alphabetical position. It sits between the
		// friend_my_* and meitu_* lines instead of near the other names.
		solrano_pmsg_loading_dialog = 0x7f0800ae;
		meitu_my_black_dialog_layout_style = 0x7f080123;
		message_my_black_dialog_layout_style = 0x7f080098;
		message_record_dialog = 0x7f08009d;
		nowlan_dialog_style = 0x7f0800c5;
		popuStyle = 0x7f0800c7;
		popwin_anim_style = 0x7f08000a;
		// The six theme assignments run blue, gray, green, orange, pink, red. Their values are
		// 0x…39, 0x…3b, 0x…3c, 0x…3a, 0x…38 and 0x…3d.
		theme_blue = 0x7f080039;
		theme_gray = 0x7f08003b;
		theme_green = 0x7f08003c;
		theme_orange = 0x7f08003a;
		theme_pink = 0x7f080038;
		theme_red = 0x7f08003d;
		// This is the last assignment in the block. Each of the nineteen blank finals declared
		// above has exactly one assignment in the block.
		updating_version_dialog_style = 0x7f080124;
	}
}

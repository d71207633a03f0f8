package com.solrano.parts;

/**
 * Static resource identifiers for views on several screens of the app.
 */
public final class ViewIds {
	public static final int lexunrom_romlist_search_ibtn_id;
	public static final int lexunrom_romresource_btn_jiaocheng_id;
	public static final int lexunrom_romresource_face_id;
	public static final int lexunrom_romresource_tab_banben_id;
	public static final int lexunrom_romresource_tab_laiyuan_id;
	public static final int lexunrom_romresource_tab_line;
	public static final int lexunrom_romresource_tab_list_item_img_id;
	public static final int lexunrom_romresource_tab_llyt_banben_id;
	public static final int lexunrom_romresource_tab_llyt_laiyuan_id;
	public static final int lexunrom_romresource_tab_llyt_paixu_id;
	public static final int lexunrom_romresource_tab_llyt_type_id;
	public static final int lexunrom_romresource_tab_paixu_id;
	public static final int lexunrom_romresource_tab_type_id;
	public static final int lexunrom_romresource_tv_sort;
	public static final int lexunrom_romziyuan_my_dissmiss_layout;
	public static final int lexunrom_romziyuan_tab_listview;
	public static final int lexunrom_romziyuan_tab_sanjiao_rank;
	public static final int lexunrom_romziyuan_tab_sanjiao_source;
	public static final int lexunrom_romziyuan_tab_sanjiao_type;
	public static final int lexunrom_romziyuan_tab_sanjiao_versions;
	public static final int lexunrom_search_article_btn;
	public static final int lexunrom_search_article_et;
	public static final int lexunrom_search_article_listview;
	public static final int lexunrom_search_btn_search_id;
	public static final int lexunrom_search_delete_enter_id;
	public static final int lexunrom_search_head_results_id;
	public static final int lexunrom_search_result_banben_num_id;
	public static final int lexunrom_search_result_daxiao_num_id;
	public static final int lexunrom_search_result_img_id;
	public static final int lexunrom_search_result_riqi_num_id;
	/**
	 * This value has to match the identifier the resource table gives this view. If the two
	 * differ, a lookup by this id finds nothing or finds a different view.
	 */
	public static final int lexunrom_search_result_rlyt_id = 2131362659;
	public static final int lexunrom_search_result_title_text1_id;
	/**
	 * Usable as a switch case label because it is a constant expression. Fields declared without
	 * an initializer are not constant expressions and cannot serve as case labels.
	 */
	public static final int lexunrom_search_result_title_text_id = 2131362573;
	public static final int lexunrom_search_result_xiazai_defen01_id;
	public static final int lexunrom_search_result_xiazai_defen02_id;
	public static final int lexunrom_search_result_xiazai_num_id;
	public static final int lexunrom_search_romlist_listview;
	public static final int lexunrom_search_title_btn_close_id;
	public static final int lexunrom_sjjc_con_item_biaoti_id;
	/**
	 * This id and its neighbours in the same list-item layout are not in declaration order: the
	 * eye image is 2131362616 and the avatar image is 2131362618. Code should treat these ids only
	 * as opaque keys, never as positions.
	 */
	public static final int lexunrom_sjjc_con_item_img_tx_id = 2131362618;
	public static final int lexunrom_sjjc_con_item_img_yanjing_id = 2131362616;
	public static final int lexunrom_sjjc_con_item_img_yanjing_num_id;
	public static final int lexunrom_sjjc_con_item_renming_id = 2131362619;
	public static final int lexunrom_sjjc_con_item_shijian_id;
	/**
	 * This id and the neighbouring ids from 2131362655 to 2131362660 belong to views on different
	 * screens. They must stay distinct, because an id shared by two views in one hierarchy makes a
	 * lookup return whichever view it meets first.
	 */
	public static final int lexunrom_sjjc_fbsj_id = 2131362657;
	public static final int lexunrom_sjjc_list_item_biaoti_id;
	public static final int lexunrom_sjjc_list_item_nyr_id;
	public static final int lexunrom_sjjc_list_item_rlyt_id = 2131362660;
	public static final int lexunrom_sjjc_list_item_xsfz_id;
	public static final int lexunrom_sjjl_btn_xiazai_id;
	public static final int lexunrom_sjjl_hangye_id;
	public static final int lexunrom_sjjl_id;
	public static final int lexunrom_sjjl_people_id;
	/**
	 * This value lies far outside the range used by the other search and list ids around it.
	 * Nothing here ties ids to the screen they belong to.
	 */
	public static final int lexunrom_sjjl_xiazai_id = 2131364028;
	public static final int lexunrom_sjjl_zhao_id;
	public static final int lexunrom_tab_skip;
	public static final int lexunrom_to_rom_course;
	public static final int lexunrom_to_rom_tool;
	public static final int lexunrom_xiazai_id = 2131362655;
	public static final int lexunron_tab_pop;
	public static final int lexunwallpaper_btn_close_id;
	public static final int lexunwallpaper_bz_set_btn_smms_id;
	public static final int lexunwallpaper_bz_set_chx_mrms_id;
	public static final int lexunwallpaper_bz_set_chx_mrms_text_id = 2131362552;
	public static final int lexunwallpaper_bz_set_chx_spms_id;
	public static final int lexunwallpaper_bz_set_chx_spms_text_id = 2131362553;
	public static final int lexunwallpaper_bz_set_fenzhong_id;
	public static final int lexunwallpaper_bz_set_flly_dsgx_id;
	public static final int lexunwallpaper_bz_set_flly_mrms_id;
	public static final int lexunwallpaper_bz_set_flly_smms_id;
	public static final int lexunwallpaper_bz_set_flly_spms_id;
	public static final int lexunwallpaper_dsgh_flyt_close_id;
	/**
	 * The timed-change choices run from 2131362556 to 2131362565. The ids rise one per step, and
	 * declaration order here is alphabetical, not by value. Any handler that maps them to
	 * intervals has to list each id on its own rather than compute from a base value.
	 */
	public static final int lexunwallpaper_dsgh_flyt_erxs_id = 2131362562;
	public static final int lexunwallpaper_dsgh_flyt_liuxs_id = 2131362563;
	public static final int lexunwallpaper_dsgh_flyt_sanshifz_id = 2131362560;
	public static final int lexunwallpaper_dsgh_flyt_shierxs_id = 2131362564;
	public static final int lexunwallpaper_dsgh_flyt_shifz_id = 2131362558;
	public static final int lexunwallpaper_dsgh_flyt_shiwufz_id = 2131362559;
	public static final int lexunwallpaper_dsgh_flyt_wufz_id = 2131362557;
	public static final int lexunwallpaper_dsgh_flyt_yifz_id = 2131362556;
	public static final int lexunwallpaper_dsgh_flyt_yitian_id = 2131362565;
	public static final int lexunwallpaper_dsgh_flyt_yixs_id = 2131362561;
	public static final int lexunwallpaper_dsgh_gou_id;
	public static final int lexunwallpaper_empty_total_layout;
	public static final int lexunwallpaper_head_title_text_id;
	public static final int lexunwallpaper_set_head_layout;
	public static final int lexunwallpaper_set_horiz_paper_btn;
	public static final int lexunwallpaper_set_verical_paper_btn;
	public static final int lexunwallpaper_seting_paper_btn;
	public static final int lexunwallpaper_show_error_status_image;
	public static final int lexunwallpaper_show_error_status_text;
	public static final int lexunwallpaper_sjbz_list_btn_cj_id;
	public static final int lexunwallpaper_sjbz_list_btn_del_id;
	public static final int lexunwallpaper_sjbz_list_btn_fenxiang_id;
	public static final int lexunwallpaper_sjbz_list_btn_swsp_id;
	public static final int lexunwallpaper_sjbz_list_btn_xiazai_id;
	public static final int lexunwallpaper_tab_bendi_text_id;
	public static final int lexunwallpaper_tab_fenlei_text_id;
	public static final int lexunwallpaper_tab_hotdoor_text_id;
	public static final int lexunwallpaper_tab_line_id;
	public static final int lexunwallpaper_tab_zuixin_text_id;
	/**
	 * Short generic names such as this one are still fixed resource identifiers. Renaming the
	 * field does not rename the view, and the number must keep matching the view it was generated
	 * for.
	 */
	public static final int line = 2131364284;
	public static final int line_02 = 2131364288;
	public static final int line_add_black_id;
	public static final int line_bottom = 2131363803;
	public static final int line_clear_history_id;
	public static final int line_id;
	public static final int line_look_history_id;
	public static final int line_notips_id;
	public static final int line_tips_id;
	public static final int line_top;
	/**
	 * The downloaded and downloading empty-state layouts carry separate ids. Code that toggles one
	 * must not assume the other changes with it.
	 */
	public static final int linearlayout_downlodedno = 2131363523;
	public static final int linearlayout_downlodingno = 2131363516;
	public static final int lineed = 2131363595;
	public static final int lineing = 2131363604;
	public static final int lineselectall = 2131363968;
	public static final int list_layout;
	public static final int list_title;
	public static final int listview = 2131363624;
	public static final int listview_loading_lay = 2131362803;
	public static final int ll_ubb_edit;
	public static final int loadingImageView;
	public static final int loading_anim_img = 2131364453;
	public static final int loading_logo_img = 2131364454;
	public static final int location_back;
	public static final int location_send;
	public static final int login_btn_login_soon_id;
	public static final int login_btn_set = 2131363754;
	public static final int login_btn_showlog;
	public static final int login_gallery_login_history;
	public static final int login_ico_delete_history_id;
	public static final int login_img_user_head;
	public static final int login_newuser_nick;
	public static final int login_qq;
	public static final int login_register_head_lly = 2131362862;
	public static final int login_registerenter = 2131362871;
	public static final int login_text_user_nickname;
	public static final int login_weibo;
	/**
	 * The lottery screen uses a contiguous block from 2131362806 to 2131362824. Every id in it is
	 * unique, so a single click handler can tell the begin, receive and close buttons apart by
	 * comparing against these constants.
	 */
	public static final int lottery_btn_id_begin = 2131362814;
	public static final int lottery_btn_id_closed = 2131362819;
	public static final int lottery_btn_id_receive = 2131362818;
	public static final int lottery_head_id_back = 2131362808;
	public static final int lottery_head_id_records = 2131362816;
	public static final int lottery_hyperlinks_activity_rules = 2131362815;
	public static final int lottery_imgview_id_flpointer = 2131362813;
	public static final int lottery_imgview_id_light = 2131362811;
	public static final int lottery_imgview_id_roulette = 2131362812;
	public static final int lottery_item_id_award = 2131362821;
	public static final int lottery_item_text_id_content = 2131362822;
	public static final int lottery_item_text_id_time = 2131362823;
	public static final int lottery_list_id_awards = 2131362820;
	public static final int lottery_loading_circle_id = 2131362806;
	public static final int lottery_loading_textimg_id = 2131362807;
	public static final int lottery_slidingwindow_id = 2131362824;
	public static final int lottery_textview_id_lebi = 2131362809;
	public static final int lottery_tips_id_content = 2131362817;
	public static final int lottery_use_head_id = 2131362810;
	public static final int luntan_set_no_img_text_id;
	public static final int luntan_set_xxts_btn_jcnrts_id;
	public static final int luntan_set_xxts_btn_syts_id;
	public static final int luntan_set_xxts_btn_szsjd_id;
	public static final int luntan_set_xxts_btn_zdts_id;
	public static final int luntan_set_xxts_htxx_text_id;
	public static final int luntan_set_xxts_hyxx_text_id;
	public static final int lx_special_2nd_title_text_id;
	/**
	 * The special-topic ids start in a lower block, with values from 2131361799 upward. Left and
	 * right variants such as this pair differ by exactly one, 2131361805 and 2131361806. Each side
	 * is still its own view and must be looked up separately.
	 */
	public static final int lx_special_app_version_left = 2131361805;
	public static final int lx_special_app_version_right = 2131361806;
	public static final int lx_special_bottom_text_center = 2131361895;
	public static final int lx_special_btn_click_down;
	public static final int lx_special_btn_closed_input;
	public static final int lx_special_btn_down_now_left = 2131361865;
	public static final int lx_special_btn_down_now_right;
	public static final int lx_special_btn_loading_more = 2131361850;
	public static final int lx_special_btn_look_for_all;
	public static final int lx_special_btn_look_for_left;
	public static final int lx_special_btn_look_for_right;
	public static final int lx_special_btn_more;
	public static final int lx_special_btn_quick_down_left = 2131361807;
	public static final int lx_special_btn_quick_down_right = 2131361808;
	public static final int lx_special_centre_id;
	public static final int lx_special_grid_app_install = 2131361828;
	public static final int lx_special_img_phone_id;
	public static final int lx_special_img_redlove_left;
	public static final int lx_special_img_redlove_num_left;
	public static final int lx_special_img_redlove_num_right;
	public static final int lx_special_img_redlove_right;
	public static final int lx_special_img_shown;
	public static final int lx_special_img_shown_2;
	public static final int lx_special_item2_logo_left;
	public static final int lx_special_item2_logo_right;
	public static final int lx_special_item2_name_left;
	public static final int lx_special_item2_name_right;
	public static final int lx_special_item_4_app_name_id;
	public static final int lx_special_item_4_btn_install_id;
	public static final int lx_special_item_4_logo_id;
	public static final int lx_special_item_app_name_left;
	public static final int lx_special_item_app_name_right;
	public static final int lx_special_item_bottom_line_id = 2131361841;
	public static final int lx_special_item_btn_down;
	public static final int lx_special_item_btn_down_left;
	public static final int lx_special_item_btn_down_right;
	public static final int lx_special_item_img_app_logo;
	public static final int lx_special_item_ios_left_id;
	public static final int lx_special_item_ios_line_v_id = 2131361816;
	public static final int lx_special_item_ios_recommend_log_left;
	public static final int lx_special_item_ios_recommend_log_right;
	public static final int lx_special_item_ios_right_id;
	public static final int lx_special_item_pingfen_left;
	public static final int lx_special_item_pingfen_right;
	public static final int lx_special_item_rating_star_left;
	public static final int lx_special_item_rating_star_right;
	public static final int lx_special_item_red_content;
	public static final int lx_special_item_red_title;
	public static final int lx_special_item_text_date_left;
	public static final int lx_special_item_text_date_right;
	public static final int lx_special_item_text_down_left;
	public static final int lx_special_item_text_down_right;
	public static final int lx_special_item_text_free;
	public static final int lx_special_item_text_no_ad;
	public static final int lx_special_item_text_pingfen_left;
	public static final int lx_special_item_text_pingfen_right = 2131361820;
	public static final int lx_special_item_text_type;
	public static final int lx_special_item_text_type_left;
	public static final int lx_special_item_text_type_right;
	public static final int lx_special_layout_id;
	public static final int lx_special_layout_item_2_left = 2131361799;
	public static final int lx_special_layout_item_2_right;
	public static final int lx_special_solrano_id;
	public static final int lx_special_mWebView;
	public static final int lx_special_navigation_id;
	public static final int lx_special_phone_id;
	public static final int lx_special_phone_note_content;
	public static final int lx_special_phone_note_title;
	public static final int lx_special_photo_depict;
	public static final int lx_special_photo_depict_2 = 2131361857;
	public static final int lx_special_photo_depict_right;
	public static final int lx_special_photo_note_img_id;
	public static final int lx_special_photo_title;
	public static final int lx_special_photo_title_1;
	public static final int lx_special_photo_title_2;
	public static final int lx_special_photos_down_left;
	public static final int lx_special_photos_down_right;
	/**
	 * These radio-button ids can serve as keys when a radio group reports its checked id. Each
	 * button must keep a unique value, or the group cannot report which button was chosen.
	 */
	public static final int lx_special_radbtn_dypl_id = 2131361869;
	public static final int lx_special_radbtn_film_id = 2131361861;
	public static final int lx_special_radbtn_film_review_id = 2131361862;
	public static final int lx_special_radbtn_forum_id = 2131361860;
	public static final int lx_special_radbtn_mtyj_id = 2131361824;
	public static final int lx_special_radbtn_pcdb_id = 2131361871;
	public static final int lx_special_radbtn_sygj_id = 2131361823;
	public static final int lx_special_radbtn_variety_id = 2131361863;
	public static final int lx_special_radbtn_win_prizey_id = 2131361864;
	public static final int lx_special_radbtn_zjpc_id = 2131361870;
	public static final int lx_special_share_btn_qq;
	public static final int lx_special_share_btn_qzone;
	public static final int lx_special_share_btn_renren;
	public static final int lx_special_share_btn_sina;
	public static final int lx_special_share_btn_tencent_weibo;
	public static final int lx_special_share_btn_wechat;
	public static final int lx_special_soft_recommend_text_id;
	public static final int lx_special_text_app_size_id;
	public static final int lx_special_text_author_and_time;
	public static final int lx_special_text_noto_content;
	public static final int lx_special_text_noto_title_id;
	public static final int lx_special_text_read_complete_id;
	public static final int lx_special_text_watch_and_update_time;
	public static final int lx_special_title_btn_home;
	public static final int lx_special_title_btn_refresh;
	public static final int lx_special_title_text_id;
	public static final int lx_special_tribe_id;
	public static final int lx_special_type_button_layout;
	public static final int lx_special_type_layout;
	public static final int lx_special_zone_id;
	public static final int lx_special_zyfl_25_radiogroup_id;
	public static final int lx_special_zyfl_25_title_id;
	public static final int lx_special_zyfl_26_radiogroup_id;
	public static final int lx_special_zyfl_26_title_id;
	/**
	 * The five ranking choices share the zyfl_5 prefix but are not numbered in list order. Week is
	 * 2131361834, month is 2131361835 and total is 2131361836.
	 */
	public static final int lx_special_zyfl_5_radbtn_id = 2131361832;
	public static final int lx_special_zyfl_5_radbtn_new = 2131361833;
	public static final int lx_special_zyfl_5_radbtn_top_month = 2131361835;
	public static final int lx_special_zyfl_5_radbtn_top_total = 2131361836;
	public static final int lx_special_zyfl_5_radbtn_top_week = 2131361834;
	public static final int lxsqxg_mtcfsy_ad_item_v;
	public static final int lxsqxg_mtcfsy_img_item_id;
	public static final int lxsqxg_mtcfsy_text_item_id;
	public static final int ly_input_layout;
	public static final int ly_res_show;
	public static final int ly_sdcard;
	public static final int main_add_new = 2131364456;
	public static final int main_bg;
	public static final int main_layout;
	public static final int main_tab = 2131363990;
	public static final int main_view;
	public static final int maincencel = 2131363749;
	/**
	 * Mixed-case names such as this one are kept exactly as declared, because other code refers to
	 * the field by this spelling.
	 */
	public static final int manualOnly = 2131362775;
	public static final int margin = 2131362445;
	public static final int mark_end;
	public static final int mark_start;
	/**
	 * The menu entry ids nearby, such as the refresh entry at 2131364469 and the send-topic entry
	 * at 2131364470, are compared against the item id a menu callback reports. They need the same
	 * uniqueness as view ids.
	 */
	public static final int menuItem = 2131364276;
	public static final int menu_refresh = 2131364469;
	public static final int menu_sendtopic = 2131364470;
	public static final int message;
	public static final int message_add_black_id;
	public static final int message_add_contact_id;
	public static final int message_add_face;
	public static final int message_add_friend_view_id;
	public static final int message_add_new_id;
	public static final int message_add_title_view;
	public static final int message_add_unreceiver_view_id;
	public static final int message_add_user_id;
	/**
	 * Within the message screens only a few ids carry explicit values here, for example 2131362382
	 * for the add-user label and 2131362383 for the edit button. These must stay unique across
	 * every layout that is inflated together with them.
	 */
	public static final int message_add_user_label_id = 2131362382;
	public static final int message_adddetail_main;
	public static final int message_adddetail_main_1 = 2131363889;
	public static final int message_back_id;
	public static final int message_body_view;
	public static final int message_btn_add_contact_id;
	public static final int message_btn_attachment_id;
	public static final int message_btn_canncle_id;
	public static final int message_btn_delete_messages_id;
	public static final int message_btn_record_id;
	public static final int message_btn_send_id;
	public static final int message_canncle_id;
	public static final int message_change_user_id = 2131362366;
	public static final int message_check_view_id;
	public static final int message_clear_history_id;
	public static final int message_clear_input_id;
	public static final int message_click_remove = 2131362386;
	public static final int message_close_all_day_id;
	public static final int message_contact_name_id;
	public static final int message_content;
	public static final int message_content_sweet_tips = 2131363911;
	public static final int message_control_id;
	public static final int message_convey_file_name;
	public static final int message_convey_file_receive;
	public static final int message_convey_file_szie;
	public static final int message_convey_file_type_ico;
	public static final int message_coversation_body_id = 2131362376;
	public static final int message_coversation_edit_middle_id;
	public static final int message_coversation_pic_id;
	public static final int message_create_message_id;
	public static final int message_date_id;
	public static final int message_delete_all_id;
	public static final int message_detail_accept;
	public static final int message_detail_accept_1;
	public static final int message_detail_body;
	public static final int message_detail_date;
	public static final int message_detail_line;
	public static final int message_detail_read_status;
	public static final int message_detail_refuse;
	public static final int message_doodle_id;
	public static final int message_drag_handle = 2131362385;
	public static final int message_edit_btn_id = 2131362383;
	public static final int message_edit_copy_id;
	public static final int message_edit_delete_id;
	public static final int message_edit_delete_text_id;
	public static final int message_edit_head_view_id;
}

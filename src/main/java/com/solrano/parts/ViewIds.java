package com.solrano.parts;

/**
 * View ID constants.
 */
public final class ViewIds {
	public static final int FILL = 2131362448;

	public static final int ImageUpdates = 2131363752;

	public static final int ItemImage;

	public static final int LinearLayout_downed_one = 2131363586;

	public static final int Message_push = 2131363933;

	public static final int STROKE = 2131362447;

	public static final int TextUpdates = 2131363753;

	public static final int ace_btn_chose_camera_id = 2131362721;

	public static final int ace_btn_chose_from_gallery_id = 2131362720;

	public static final int ace_btn_chose_photos_yes_id;

	public static final int ace_edit_customer_dialog_content = 2131362761;

	public static final int ace_endit_comment_content_id = 2131362906;

	public static final int ace_gallery_chose_photos_id;

	public static final int ace_list_customer_dialog_content;

	public static final int ace_list_customer_dialog_title;

	public static final int ace_list_photo_gallery_id;

	public static final int ace_outbox_btn_repost_id;

	public static final int ace_outbox_send_file_name_id;

	public static final int ace_outbox_send_progress_bar_id;

	public static final int ace_pose_text_have_point_id;

	public static final int ace_pose_text_tips_score;

	public static final int ace_post_annex_dele_id;

	public static final int ace_post_annex_dele_id_text;

	public static final int ace_post_annex_exitem_id = 2131364142;

	public static final int ace_post_annex_hidden_id;

	public static final int ace_post_annex_hidden_id_text;

	public static final int ace_post_annex_hidden_image_id;

	public static final int ace_post_annex_size_id;

	public static final int ace_post_annex_softimg_id;

	public static final int ace_post_btn_chose_type_id;

	public static final int ace_post_btn_continue_add_id;

	public static final int ace_post_btn_set_up_voto_id;

	public static final int ace_post_dialog_content_id;

	public static final int ace_post_edit_add_point_id;

	public static final int ace_post_edit_add_point_id_all;

	public static final int ace_post_edit_content_id;

	public static final int ace_post_edit_description_att_id;

	public static final int ace_post_edit_point_id;

	public static final int ace_post_edit_stone_id;

	public static final int ace_post_edit_vidio_name_id;

	public static final int ace_post_file_img_id;

	public static final int ace_post_file_item_name_id;

	public static final int ace_post_file_item_size_id;

	public static final int ace_post_imbtn_att_logo;

	public static final int ace_post_imbtn_att_logo_mask;

	public static final int ace_post_imgbt_akeyboard_id;

	public static final int ace_post_imgbt_at_id = 2131363755;

	public static final int ace_post_imgbt_atte_id;

	public static final int ace_post_imgbt_blod_id;

	public static final int ace_post_imgbt_camera_id;

	public static final int ace_post_imgbt_face_id;

	public static final int ace_post_imgbt_ishad_record_id = 2131363767;

	public static final int ace_post_imgbt_manager_id;

	public static final int ace_post_imgbt_pic_id;

	public static final int ace_post_imgbt_url_id;

	public static final int ace_post_imgbt_voice_id;

	public static final int ace_post_list_add_att_id;

	public static final int ace_post_list_add_neturl_att_id;

	public static final int ace_post_list_chosed_id;

	public static final int ace_post_list_out_box_id;

	public static final int ace_post_list_out_box_id_caogao;

	public static final int ace_post_text_annex_name_id;

	public static final int ace_post_text_att_number_id;

	public static final int ace_post_text_chose_id;

	public static final int ace_post_text_manager_number_id;

	public static final int ace_post_text_net_url_number_id;

	public static final int ace_post_text_pic_number_id;

	public static final int ace_post_text_title_id = 2131362758;

	public static final int ace_post_text_voice_number_id;

	public static final int ace_post_tips_btn_left_id;

	public static final int ace_post_tips_btn_right_id;

	public static final int ace_post_updat_img_id = 2131362748;

	public static final int ace_radbtn_classification_id;

	public static final int ace_radbtn_memory_card_id;

	public static final int ace_white_dialog_copy_down_url = 2131364298;

	public static final int ace_white_dialog_negative_btn;

	public static final int ace_white_dialog_positive_btn;

	public static final int action_settings = 2131364468;

	public static final int activity_mine_btn_get_lebi = 2131363887;

	public static final int activity_mine_btn_play_game = 2131363888;

	public static final int afilelogo = 2131363587;

	public static final int afilename = 2131363588;

	public static final int afilesize = 2131363590;

	public static final int alphabetButton;

	public static final int appIcon = 2131363626;

	public static final int appName = 2131363627;

	public static final int app_head_id;

	public static final int app_list = 2131363451;

	public static final int app_listdownloaded = 2131363522;

	public static final int app_listdownloading = 2131363515;

	public static final int app_listview;

	public static final int app_logo;

	public static final int arrow;

	public static final int back;

	public static final int baidu_location_textcache;

	public static final int batterySummary = 2131363623;

	public static final int batteryUsedTime = 2131363625;

	public static final int bkgnd = 2131363474;

	public static final int both = 2131362774;

	public static final int bottom_back_bt;

	public static final int bottom_down_bt;

	public static final int bottombar = 2131364263;

	public static final int brush_size_layout;

	public static final int bt_back;

	public static final int bt_finish = 2131362859;

	public static final int bt_get_a_code;

	public static final int bt_link;

	public static final int bt_login;

	public static final int bt_logining = 2131362846;

	public static final int bt_ok;

	public static final int btn_renamecancel = 2131364306;

	public static final int btn_renameok = 2131364305;

	public static final int btn_return2 = 2131364261;

	public static final int btn_set_cut_and_wallpaper;

	public static final int btn_set_wallpaper;

	public static final int btndownloaded = 2131363517;

	public static final int btndownloading = 2131363511;

	public static final int button = 2131364087;

	public static final int button_choose_contact;

	public static final int button_do_nothing;

	public static final int button_layout;

	public static final int button_make_default_alarm;

	public static final int button_make_default_music;

	public static final int button_make_default_notification;

	public static final int button_make_default_ringtone;

	public static final int cache;

	public static final int camera_from_camera_id;

	public static final int cancel;

	public static final int cb_switch;

	public static final int cencel_03 = 2131364287;

	public static final int changeFront = 2131364471;

	public static final int chat_detail_main;

	public static final int chat_room_ban_lable_id;

	public static final int chat_room_bnt_delete_messages_id;

	public static final int chat_room_bnt_permit_talk_id;

	public static final int chat_room_broadcast_main_id = 2131362334;

	public static final int chat_room_broadcast_text_id = 2131362333;

	public static final int chat_room_btn_see_information_id;

	public static final int chat_room_card_back_imgbtn_id;

	public static final int chat_room_card_head_img_id;

	public static final int chat_room_control_line;

	public static final int chat_room_control_main;

	public static final int chat_room_peoples_number_id;

	public static final int chat_room_room_head_id;

	public static final int chat_room_room_img_id;

	public static final int chat_room_user_id;

	public static final int chat_room_user_nickname_id;

	public static final int chat_rooom_card_controller_tag_id;

	public static final int chatting_addcontact_btn = 2131363548;

	public static final int chatting_history_lv;

	public static final int chatting_load_progress = 2131364049;

	public static final int chatting_msg_more_btn = 2131363549;

	public static final int chatting_pull_down_view;

	public static final int chb_delete;

	public static final int chk_remember_password;

	public static final int chk_show_password;

	public static final int chose_wi = 2131363582;

	public static final int clean = 2131364301;

	public static final int clean_all = 2131363520;

	public static final int clean_cache = 2131363956;

	public static final int clickRemove = 2131362339;

	public static final int collect = 2131364473;

	public static final int commentList = 2131364267;

	public static final int contact_id;

	public static final int contacts_list_view;

	public static final int containerBody = 2131363917;

	public static final int content_view_image = 2131363566;

	public static final int content_view_progress = 2131363568;

	public static final int content_view_text1 = 2131363567;

	public static final int delBtn = 2131362425;

	public static final int delLayout = 2131362424;

	public static final int delet;

	public static final int delete_text;

	public static final int deleteb = 2131362513;

	public static final int dengdai_begain = 2131363599;

	public static final int dengdai_begain_1 = 2131363600;

	public static final int description;

	public static final int detail_text = 2131361793;

	public static final int device_basic_info_title;

	public static final int device_info_cell_progress;

	public static final int device_info_cell_residue;

	public static final int device_info_cell_running;

	public static final int device_info_cell_state;

	public static final int device_info_cell_temperature;

	public static final int device_info_cell_text;

	public static final int device_info_cell_type;

	public static final int device_info_cell_voltage;

	public static final int device_info_cpu_adjust_drive;

	public static final int device_info_cpu_adjust_range;

	public static final int device_info_cpu_adjust_tactics;

	public static final int device_info_cpu_current_rate;

	public static final int device_info_cpu_name;

	public static final int device_info_cpu_rate_range;

	public static final int device_info_device_sdcard_avalable;

	public static final int device_info_device_sdcard_progress;

	public static final int device_info_device_sdcard_total;

	public static final int device_info_device_sdcard_total_text;

	public static final int device_info_device_sdcard_used;

	public static final int device_info_device_storage_avalable;

	public static final int device_info_device_storage_progress;

	public static final int device_info_device_storage_total;

	public static final int device_info_device_storage_total_text;

	public static final int device_info_device_storage_used;

	public static final int device_info_imei;

	public static final int device_info_memory_abalable;

	public static final int device_info_memory_buffer;

	public static final int device_info_memory_cache;

	public static final int device_info_memory_progress;

	public static final int device_info_memory_text;

	public static final int device_info_memory_total;

	public static final int device_info_menu_line1;

	public static final int device_info_menu_line2;

	public static final int device_info_menu_line3;

	public static final int device_info_model;

	public static final int device_info_name;

	public static final int device_info_version;

	public static final int device_running_cpu_surface;

	public static final int device_running_cpu_text;

	public static final int device_running_cpu_view;

	public static final int device_running_memory_surface;

	public static final int device_running_memory_text;

	public static final int device_running_memory_view;

	public static final int disabled = 2131362771;

	public static final int doodleColorLayout;

	public static final int doodle_bottomnav_btn_send;

	public static final int doodle_bottomnav_ico_pic;

	public static final int doodle_bottomnav_ico_revocation;

	public static final int doodle_bottomnav_ico_swatches;

	public static final int doodle_brush_size_seenar;

	public static final int doodle_ico_brush_size;

	public static final int doodle_layout;

	public static final int doodle_swatches_checked;

	public static final int doodle_swatches_gv_id;

	public static final int doodle_swatches_normal;

	public static final int doodle_topnav_doodle;

	public static final int doodle_topnav_group = 2131362312;

	public static final int doodle_topnav_wirte;

	public static final int doodleview;

	public static final int dowing = 2131363585;

	public static final int down_01 = 2131363518;

	public static final int down_loadednum = 2131363519;

	public static final int down_loadingnum = 2131363513;

	public static final int down_nothing = 2131363580;

	public static final int down_pic_progressbar;

	public static final int down_size = 2131363601;

	public static final int down_speed = 2131363602;

	public static final int downing = 2131363512;

	public static final int downing_02 = 2131363583;

	public static final int download_ed_op_layout = 2131361796;

	public static final int download_head_layout = 2131363510;

	public static final int download_ing_op_layout = 2131361795;

	public static final int downloadingone = 2131363596;

	public static final int downloadingtitle;

	public static final int editInfo = 2131364269;

	public static final int editTips;

	public static final int editTipsPanel;

	public static final int edit_contact_main;

	public static final int edit_data_btn;

	public static final int edit_title = 2131364304;

	public static final int endmarker;

	public static final int endtext;

	public static final int enter_delete;

	public static final int enter_delete_1 = 2131362854;

	public static final int enter_delete_2 = 2131362856;

	public static final int enter_delete_3 = 2131362858;

	public static final int enter_delete_password;

	public static final int enter_delete_two;

	public static final int enter_login_id;

	public static final int enter_password;

	public static final int et_enter_pho_number;

	public static final int et_id_new_id;

	public static final int et_new_pas;

	public static final int et_new_pas_new_id;

	public static final int et_new_pas_old_id;

	public static final int et_new_pas_old_layout_id;

	public static final int et_new_pas_repeat_id;

	public static final int et_nickname = 2131362855;

	public static final int et_password = 2131362857;

	public static final int et_phone_number = 2131362853;

	public static final int evaluation = 2131364268;

	public static final int fenlei_class_name;

	public static final int ffwd;

	public static final int file_name;

	public static final int filedownerror = 2131363591;

	public static final int filename;

	public static final int filepath = 2131364295;

	public static final int filesize = 2131364291;

	public static final int filesizetitle = 2131363589;

	public static final int fileurl = 2131364297;

	public static final int fingerShowView;

	public static final int fingerView;

	public static final int finger_layout;

	public static final int fl_inner;

	public static final int flea_goods_message_content;

	public static final int flea_goods_message_rly;

	public static final int flea_goods_message_time;

	public static final int flea_market_details_use_head;

	public static final int flea_market_details_use_nick;

	public static final int flingRemove = 2131362340;

	public static final int flip = 2131362779;

	public static final int forum_page_content_rylt_img_id;

	public static final int forum_page_content_rylt_llyt_id = 2131363620;

	public static final int forum_page_content_rylt_tv_id;

	public static final int forum_page_content_title_id;

	public static final int forum_page_content_type1_layout = 2131363618;

	public static final int fragment = 2131363458;

	public static final int fragment_layout;

	public static final int frame_layout;

	public static final int friend_addition_head_button_cancel_all = 2131362050;

	public static final int friend_addition_head_button_choose_all;

	public static final int friend_alphaView;

	public static final int friend_black_list_notic_no_found_any_data_layout = 2131362130;

	public static final int friend_black_listview_total_layout;

	public static final int friend_btn_add_to_black_friend = 2131362110;

	public static final int friend_btn_delete_friend = 2131362109;

	public static final int friend_check_answer_btn;

	public static final int friend_check_answer_text;

	public static final int friend_check_question_text;

	public static final int friend_choose_or_cancel_all_friend;

	public static final int friend_customer_black_dialog_img;

	public static final int friend_customer_black_dialog_text_1;

	public static final int friend_customer_black_dialog_text_2 = 2131362153;

	public static final int friend_customer_black_dialog_text_3 = 2131362154;

	public static final int friend_customer_blcak_dialog_layout;

	public static final int friend_into_space_btn = 2131362185;

	public static final int friend_listView;

	public static final int friend_list_add_black_friend_listview;

	public static final int friend_list_add_black_friend_title = 2131362124;

	public static final int friend_list_add_black_friend_title_frame = 2131362122;

	public static final int friend_list_add_black_friend_title_go_back_button;

	public static final int friend_list_add_black_friend_title_text = 2131362126;

	public static final int friend_list_add_friend_item_btn_add = 2131362085;

	public static final int friend_list_add_friend_item_cancel_black_button = 2131362084;

	public static final int friend_list_add_friend_item_cancel_black_button_layout;

	public static final int friend_list_add_friend_item_layout = 2131362079;

	public static final int friend_list_add_friend_item_tv_finish_add = 2131362086;

	public static final int friend_list_add_friend_item_user_head_image;

	public static final int friend_list_add_friend_item_user_id;

	public static final int friend_list_add_friend_item_user_name;

	public static final int friend_list_add_friend_listview;

	public static final int friend_list_add_friend_title = 2131362076;

	public static final int friend_list_add_friend_title_frame = 2131362075;

	public static final int friend_list_add_friend_title_go_back_button;

	public static final int friend_list_add_friend_title_text;

	public static final int friend_list_black_friend_friend_item_no_tag;

	public static final int friend_list_black_friend_friend_operate_tag = 2131362129;

	public static final int friend_list_black_friend_item_cancel_black_button;

	public static final int friend_list_black_friend_item_layout = 2131362115;

	public static final int friend_list_black_friend_item_text_finish_add = 2131362120;

	public static final int friend_list_black_friend_item_user_head_image = 2131362116;

	public static final int friend_list_black_friend_item_user_id = 2131362118;

	public static final int friend_list_black_friend_item_user_name = 2131362117;

	public static final int friend_list_black_friend_listview;

	public static final int friend_list_black_friend_title = 2131362121;

	public static final int friend_list_black_friend_title_add_black;

	public static final int friend_list_black_friend_title_frame = 2131362127;

	public static final int friend_list_black_friend_title_go_back_button;

	public static final int friend_list_black_friend_title_text = 2131362112;

	public static final int friend_list_black_item_text;

	public static final int friend_list_bottom;

	public static final int friend_list_cancel_search_button = 2131362060;

	public static final int friend_list_cancel_search_with_button_button = 2131362066;

	public static final int friend_list_cancel_searching_friend_with_button_button;

	public static final int friend_list_customer_dialog_content;

	public static final int friend_list_customer_dialog_title = 2131362147;

	public static final int friend_list_get_friend_progressBar_layout;

	public static final int friend_list_get_friend_progressBar_text;

	public static final int friend_list_head_item_my_group;

	public static final int friend_list_item_black_divider_line;

	public static final int friend_list_item_bottom_black_layout = 2131362132;

	public static final int friend_list_item_bottom_black_user_head_image = 2131362133;

	public static final int friend_list_item_bottom_black_user_name = 2131362134;

	public static final int friend_list_item_chenck_box;

	public static final int friend_list_item_divder_line;

	public static final int friend_list_item_division_total_line;

	public static final int friend_list_item_layout;

	public static final int friend_list_item_letter_layout;

	public static final int friend_list_item_tag_divder_line;

	public static final int friend_list_item_tag_text;

	public static final int friend_list_item_total_bottom_black_layout = 2131362131;

	public static final int friend_list_item_total_bottom_black_letter_img;

	public static final int friend_list_item_total_layout = 2131362090;

	public static final int friend_list_item_user_head_image;

	public static final int friend_list_item_user_id;

	public static final int friend_list_item_user_name;

	public static final int friend_list_item_user_name_end_part;

	public static final int friend_list_itme_if_use_message_layout;

	public static final int friend_list_letter_and_listview_layout;

	public static final int friend_list_letter_and_text_btn_layout;

	public static final int friend_list_letter_bar_btn_1;

	public static final int friend_list_letter_bar_btn_2;

	public static final int friend_list_letter_bar_btn_3;

	public static final int friend_list_letter_bar_btn_4 = 2131362105;

	public static final int friend_list_letter_bar_btn_tag;

	public static final int friend_list_letter_bar_fadajing_btn;

	public static final int friend_list_letter_bar_layout = 2131362146;

	public static final int friend_list_letter_bar_search_btn;

	public static final int friend_list_letter_bar_stop_btn;

	public static final int friend_list_letter_bar_text_btn_layout;
}

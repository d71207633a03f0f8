package com.solrano.parts;

/** View identifier constants. */
public final class ViewIds {

	/**
	 * Each constant copies the matching R.id field of the same name, so removing or renaming that
	 * id in the layout XML stops this class from compiling until the line is removed or renamed
	 * too.
	 */
	public static final int rotation=R.id.rotation;
	public static final int size=R.id.size;
	public static final int rule_tent=R.id.rule_tent;
	/**
	 * The three preserve_ring ids are grouped together and are looked up by name in code, so keep
	 * the names in step with the layout rather than their order here.
	 */
	public static final int preserve_ring_cancel_text_id = R.id.preserve_ring_cancel_text_id;
	public static final int preserve_ring_confirm_text_id = R.id.preserve_ring_confirm_text_id;
	public static final int preserve_ring_edit_id = R.id.preserve_ring_edit_id;
	public static final int right=R.id.right;
	/**
	 * The sd_2, sd_1 and sd_3 entries are not in numeric order; their order here carries no
	 * meaning because each is bound by name to its own R.id field.
	 */
	public static final int sd_2 = R.id.sd_2;
	public static final int sd_1 = R.id.sd_1;
	public static final int sd_3 = R.id.sd_3;
	public static final int name=R.id.name;
	public static final int ringtone_type = R.id.ringtone_type;
	public static final int next_one = R.id.next_one;
	public static final int select = R.id.select;
	public static final int selected_view = R.id.selected_view;
	public static final int sel_old_user = R.id.sel_old_user;
	public static final int play = R.id.play;
	public static final int save = R.id.save;

	/**
	 * The spelling of message_mbedded_text_editor must match the id in the layout XML exactly, so
	 * it stays as written.
	 */
	public static final int message_mbedded_text_editor=R.id.message_mbedded_text_editor;
	public static final int message_send_process = R.id.message_send_process;
	public static final int message_select_all_id = R.id.message_select_all_id;
	public static final int message_process_more_id = R.id.message_process_more_id;
	public static final int message_send_groups_send_text = R.id.message_send_groups_send_text;
	public static final int message_send_group_ico_fail = R.id.message_send_group_ico_fail;
	public static final int message_nickname_send_group_id=R.id.message_nickname_send_group_id;
	public static final int message_recorder_time=R.id.message_recorder_time;
	public static final int message_no_id=R.id.message_no_id;
	public static final int message_mark_read_id=R.id.message_mark_read_id;
	public static final int message_mark_top_id=R.id.message_mark_top_id;
	public static final int message_unreceive_head_left_gap=R.id.message_unreceive_head_left_gap;
	public static final int message_modify_receive_notips_id=R.id.message_modify_receive_notips_id;
	public static final int message_paste_id=R.id.message_paste_id;
	
	/**
	 * Both "final static" and "static final" appear in this class; the two modifier orders mean
	 * the same thing in Java, so mixing them changes nothing.
	 */
	public final static int progress_bar=R.id.progress_bar;
	/**
	 * progress_tv and progress_layout are separate names from progress_bar, so each refers to its
	 * own generated id.
	 */
	public static final int progress_tv = R.id.progress_tv;
	public static final int progress_layout = R.id.progress_layout;

	public static final int message_receive_failure_pic = R.id.message_receive_failure_pic;
	
	public static final int message_user_list_id = R.id.message_user_list_id;
	public static final int message_user_list_bottom_id = R.id.message_user_list_bottom_id;
	public static final int message_user_delete_all_id = R.id.message_user_delete_all_id;
	public static final int message_user_select_all_id = R.id.message_user_select_all_id;
	public static final int message_user_canncle_id = R.id.message_user_canncle_id;
	public static final int message_user_edit_head_view_id = R.id.message_user_edit_head_view_id;
	public static final int message_user_name_id=R.id.message_user_name_id;
	/**
	 * The _1 and _2 ids are separate entries from message_user_name_id, so a layout may hold all
	 * three at once and each can be found on its own.
	 */
	public static final int message_user_name_id_1=R.id.message_user_name_id_1;
	public static final int message_user_name_id_2=R.id.message_user_name_id_2;
	public static final int message_user_head_id=R.id.message_user_head_id;
	/**
	 * The spelling of message_fail_stauts_id matches its R.id field and must stay as it is for the
	 * reference to resolve.
	 */
	public static final int message_fail_stauts_id=R.id.message_fail_stauts_id;
	
	public final static int message_record_tips_id = R.id.message_record_tips_id;
	public static final int message_look_contact_id = R.id.message_look_contact_id;
	public static final int message_look_history_id = R.id.message_look_history_id;
	public static final int message_shield_friend_id = R.id.message_shield_friend_id;
	public static final int message_list_see_send_status_id = R.id.message_list_see_send_status_id;
	public static final int message_modify_detail_id = R.id.message_modify_detail_id;
	public static final int message_modify_account_id= R.id.message_modify_account_id;
	
	public static final int message_gridview_send_groups_peoples_id = R.id.message_gridview_send_groups_peoples_id;
	public static final int message_groups_people_head_id = R.id.message_groups_people_head_id;
	public static final int message_send_groups_resend_id = R.id.message_send_groups_resend_id;
	public static final int message_face_view = R.id.message_face_view;
	public static final int message_photo_id = R.id.message_photo_id;
	public static final int message_take_video = R.id.message_take_video;
	public static final int message_take_photo = R.id.message_take_photo;
	public static final int message_pick_photo = R.id.message_pick_photo;
	public static final int message_tips_id = R.id.message_tips_id;
	public static final int message_input_view_id = R.id.message_input_view_id;
	public static final int message_history = R.id.message_history;
	public static final int message_voice_input_id = R.id.message_voice_input_id;
	public static final int message_list_bottom_id = R.id.message_list_bottom_id;
	public static final int message_gif_id = R.id.message_gif_id;
	public static final int message_search_edit_id = R.id.message_search_edit_id;
	public static final int message_unreceive_id = R.id.message_unreceive_id;
	/**
	 * message_subject_id and its _1 and _2 forms each map to their own R.id field, so none of them
	 * can stand in for another.
	 */
	public final static int message_subject_id=R.id.message_subject_id;
	public final static int message_subject_id_1=R.id.message_subject_id_1;
	public final static int message_subject_id_2=R.id.message_subject_id_2;
	public final static int message_version_id=R.id.message_version_id;

	public final static int message_location_name=R.id.message_location_name;
	public final static int message_upload_map=R.id.message_upload_map;
	public final static int message_record_press_id= R.id.message_record_press_id;
	public final static int message_yes_id= R.id.message_yes_id;
	public final static int message_text_view_id= R.id.message_text_view_id;
	public static final int message_empty_view_id = R.id.message_empty_view_id;
	public static final int message_name_id=R.id.message_name_id;
	public static final int message_title_id=R.id.message_title_id;

	public final static int message_head_view_id=R.id.message_head_view_id;
	public static final int message_new_message_num_id= R.id.message_new_message_num_id;
	public static final int message_unread_num_id=R.id.message_unread_num_id;
	public final static int message_photo_view_id=R.id.message_photo_view_id;

	public final static int message_list_item_main=R.id.message_list_item_main;
	public final static int message_list_left_view_id=R.id.message_list_left_view_id;

	public final static int message_send_name_id=R.id.message_send_name_id;

	public final static int message_item_check_id=R.id.message_item_check_id;
	public final static int message_user_id=R.id.message_user_id;
	/**
	 * message_user_id_1 and message_user_id_2 are distinct from message_user_id and from each
	 * other, so a view found by one will not be found by the others.
	 */
	public final static int message_user_id_1=R.id.message_user_id_1;
	public final static int message_user_id_2=R.id.message_user_id_2;
	
	public final static int message_user_pass_id = R.id.message_user_pass_id;
	public final static int message_user_item_id = R.id.message_user_item_id;
	public final static int message_pic_view_id = R.id.message_pic_view_id;

	public final static int message_voice_id = R.id.message_voice_id;

	public static final int message_modify_tips_id=R.id.message_modify_tips_id;

	public static final int message_festival_id = R.id.message_festival_id;
	public static final int message_group_chat_num = R.id.message_group_chat_num;
	public static final int message_head_id = R.id.message_head_id;
	public static final int message_line_1 = R.id.message_line_1;
	public static final int message_line_2 = R.id.message_line_2;
	public static final int message_listView_id = R.id.message_listView_id;
	public static final int message_manual_main = R.id.message_manual_main;
	public static final int message_new_message_to_groups_id = R.id.message_new_message_to_groups_id;
	public static final int message_new_message_to_people_id = R.id.message_new_message_to_people_id;
	public static final int message_shake_id = R.id.message_shake_id;
	public static final int message_shake_main = R.id.message_shake_main;
	public static final int message_upload_file = R.id.message_upload_file;
	public static final int message_video_current_pos = R.id.message_video_current_pos;
	public static final int message_video_ico_play_id = R.id.message_video_ico_play_id;
	public static final int message_video_size = R.id.message_video_size;
	public static final int message_video_time = R.id.message_video_time;
	public static final int message_voice_main = R.id.message_voice_main;

	public final static int phone_text=R.id.phone_text;
	public final static int phone_number=R.id.phone_number;
	/**
	 * share_accout_webview keeps the spelling of the generated field, and changing it here alone
	 * breaks the build.
	 */
	public final static int share_accout_webview=R.id.share_accout_webview;
	public final static int share_accout_webview_layout=R.id.share_accout_webview_layout;

	public final static int phone_ace_lis_chose_att_id = R.id.phone_ace_lis_chose_att_id;
	public final static int phone_ace_text_loading_id = R.id.phone_ace_text_loading_id;
	public final static int phone_ace_upload_name=R.id.phone_ace_upload_name;
	public final static int phone_ace_text_link_help_id = R.id.phone_ace_text_link_help_id;

	public final static int phone_ace_upload_res=R.id.phone_ace_upload_res;
	public final static int phone_ace_upload_size=R.id.phone_ace_upload_size;
	public final static int phone_ace_img_icon=R.id.phone_ace_img_icon;
	public final static int phone_ace_text_gallery_name_id= R.id.phone_ace_text_gallery_name_id;
	public final static int phone_ace_list_manage_resources = R.id.phone_ace_list_manage_resources;
	public final static int phone_ace_list_h_public_id = R.id.phone_ace_list_h_public_id;
	public final static int phone_ace_list_submenu_id = R.id.phone_ace_list_submenu_id;
	public final static int phone_ace_switch_item_logo_id = R.id.phone_ace_switch_item_logo_id;
	public final static int phone_ace_text_submenu_id = R.id.phone_ace_text_submenu_id;
	public final static int phone_ace_layout_submenu_id = R.id.phone_ace_layout_submenu_id;
	public final static int phone_ace_img_att_isshow_id = R.id.phone_ace_img_att_isshow_id;

	public final static int phone_fonts_list_id = R.id.phone_fonts_list_id;
	public final static int phone_fonts_text_name_id = R.id.phone_fonts_text_name_id;
	public final static int phone_fonts_text_size_id = R.id.phone_fonts_text_size_id;
	/**
	 * The "phonts" spelling comes from the R.id field name and has to match it.
	 */
	public final static int phone_ace_gridview_chose_phonts_id = R.id.phone_ace_gridview_chose_phonts_id;
	public final static int phone_act_head_imbtn_back_id = R.id.phone_act_head_imbtn_back_id;
	public final static int phone_act_head_imbtn_wrong_id = R.id.phone_act_head_imbtn_wrong_id;
	public final static int phone_act_head_imbtn_right_id = R.id.phone_act_head_imbtn_right_id;
	public final static int phone_act_head_title_text_id = R.id.phone_act_head_title_text_id;
	public final static int phone_ace_img_loading_id = R.id.phone_ace_img_loading_id;
	public final static int phone_ace_img_cheaked_sub_id = R.id.phone_ace_img_cheaked_sub_id;
	public final static int phone_ace_item_text_type_id = R.id.phone_ace_item_text_type_id;
	public final static int phone_ace_item_chosed_ico_id = R.id.phone_ace_item_chosed_ico_id;
	public final static int phone_ace_att_img_delete_id = R.id.phone_ace_att_img_delete_id;
	public final static int phone_ace_ico_chose_id = R.id.phone_ace_ico_chose_id;
	public final static int phone_ace_link_name_id = R.id.phone_ace_link_name_id;
	public final static int phone_ace_link_url_id = R.id.phone_ace_link_url_id;
	public final static int phone_ace_phontos_img_id = R.id.phone_ace_phontos_img_id;
	public final static int phone_ace_img_att_logo_id = R.id.phone_ace_img_att_logo_id;
	public final static int phone_ace_att_file_size_id = R.id.phone_ace_att_file_size_id;
	public final static int phone_ace_photos_number_id = R.id.phone_ace_photos_number_id;
	public final static int phone_ace_catt_img_id = R.id.phone_ace_catt_img_id;
	public final static int phone_ace_att_file_name_id = R.id.phone_ace_att_file_name_id;
	public final static int phone_ace_gv_endit_att_id = R.id.phone_ace_gv_endit_att_id;
	public final static int phone_ace_imgbt_face_id = R.id.phone_ace_imgbt_face_id;
	public final static int phone_ace_layout_switch_id = R.id.phone_ace_layout_switch_id;
	public final static int phone_btn_cancel_id = R.id.phone_btn_cancel_id;
	/**
	 * This entry does not follow the phone_ace naming of its neighbours; only its R.id field name
	 * decides which view it refers to.
	 */
	public final static int phoneapp_fragment_onekeyuninstall = R.id.phoneapp_fragment_onekeyuninstall;
	public final static int photo_view_id = R.id.photo_view_id;
	
	/** 相片 */
	public final static int photos_loading_now_id = R.id.photos_loading_now_id;
	/**
	 * pic_class_viewpager and pic_viewpager are separate ids, so two pagers can exist in the same
	 * hierarchy without clashing.
	 */
	public final static int pic_class_viewpager = R.id.pic_class_viewpager;
	public final static int phontos_item_photo_id = R.id.phontos_item_photo_id;
	public final static int pic_viewpager = R.id.pic_viewpager;
	public final static int pic_from_gallery_id = R.id.pic_from_gallery_id;
	
	/**
	 * The share button ids keep extra spaces before the "=" for alignment; whitespace does not
	 * affect the value.
	 */
	public final static int qzone_share_but = R.id.qzone_share_but;
	public final static int sina_weibo_but  = R.id.sina_weibo_but;
	public final static int qq_friend_but   = R.id.qq_friend_but;
	/** 相机 */
	public final static int phone_ace_btn_shoot_ok_id = R.id.phone_ace_btn_shoot_ok_id;
	/**
	 * The shoot ok and cancel ids are separate from the phone_photo_shooting ids further down, so
	 * each layout keeps its own buttons.
	 */
	public final static int phone_ace_btn_shoot_cancel_id = R.id.phone_ace_btn_shoot_cancel_id;
	public final static int post_see_pic_shoot_id = R.id.post_see_pic_shoot_id;
	/**
	 * The "vidoe" spelling matches the generated field name and cannot be corrected here without
	 * also changing the layout id.
	 */
	public final static int post_shoot_vidoe_shown = R.id.post_shoot_vidoe_shown;
	public final static int shutter_button = R.id.shutter_button;
	public final static int post_video_bt_play = R.id.post_video_bt_play;
	/**
	 * The "yse" and "cencel" spellings are part of the R.id names and must be kept for these lines
	 * to compile.
	 */
	public final static int post_video_bt_yse_send = R.id.post_video_bt_yse_send;
	public final static int post_video_bt_no_cencel = R.id.post_video_bt_no_cencel;
	public static final int phone_photo_shooting_cantel_id = R.id.phone_photo_shooting_cantel_id;
	public static final int phone_photo_imbtn_shoot_id = R.id.phone_photo_imbtn_shoot_id;

	public final static int mtfsy_detail_bottom_total_layout = R.id.mtfsy_detail_bottom_total_layout;
	public final static int reply_menu_layout = R.id.reply_menu_layout;
	public final static int mtfsy_reply_bottom_add_file = R.id.mtfsy_reply_bottom_add_file;
	public final static int mtfsy_reply_bottom_gallery=R.id.mtfsy_reply_bottom_gallery;
	public final static int mtfsy_reply_bottom_camera=R.id.mtfsy_reply_bottom_camera;
	public final static int mtfsy_reply_bottom_record=R.id.mtfsy_reply_bottom_record;
	public final static int mtfsy_reply_bottom_add_friend=R.id.mtfsy_reply_bottom_add_friend;
	
	
	/** 上传录音界面相关 */
	public final static int record__download_progress = R.id.record__download_progress;  //下载进度
	/**
	 * record_down_process and record__download_progress are two different ids; note the double
	 * underscore in the latter, which is part of the field name.
	 */
	public final static int record_down_process = R.id.record_down_process;
	public final static int record_time_textview= R.id.record_time_textview; //时间
	/**
	 * The double underscore in record__upload_progress is part of the name and has to be kept
	 * exactly.
	 */
	public final static int record__upload_progress = R.id.record__upload_progress;
	public final static int record__upload_progress_text = R.id.record__upload_progress_text;
	public final static int record_amin_imgview = R.id.record_amin_imgview;
	
	
	public final static int sjgs_faces_total_layout = R.id.sjgs_faces_total_layout;
	/**
	 * sjgs_faces_gap_line_hor is a separate entry from sjgs_faces_gap_line further down, so the
	 * two lines can be found independently.
	 */
	public final static int sjgs_faces_gap_line_hor = R.id.sjgs_faces_gap_line_hor;
	
	public final static int post_edit_title_content_id = R.id.post_edit_title_content_id;
	public final static int post_add_att_see_the_class = R.id.post_add_att_see_the_class;
	public final static int post_add_att_card_category = R.id.post_add_att_card_category;
	public final static int post_add_att_card_second = R.id.post_add_att_card_second;
	public final static int post_add_att_ico_camera_tv = R.id.post_add_att_ico_camera_tv;
	public final static int post_add_att_ico_music_tv = R.id.post_add_att_ico_music_tv;
	public final static int post_add_att_ico_image_tv = R.id.post_add_att_ico_image_tv;
	public final static int post_add_att_ico_text_tv = R.id.post_add_att_ico_text_tv;
	public final static int post_add_att_ico_mv_tv = R.id.post_add_att_ico_mv_tv;
	public final static int post_add_att_ico_apk_tv = R.id.post_add_att_ico_apk_tv;
	public final static int post_add_att_ico_rar_tv = R.id.post_add_att_ico_rar_tv;
	public final static int post_add_att_sdcard_dir = R.id.post_add_att_sdcard_dir;
	public final static int post_chose_list_item_lly = R.id.post_chose_list_item_lly;
	public final static int send_topic_add_file = R.id.send_topic_add_file;
	public final static int post_chose_head_pub = R.id.post_chose_head_pub;
	public final static int post_chose_music_tag = R.id.post_chose_music_tag;
	public final static int post_chose_item_name = R.id.post_chose_item_name;
	public final static int post_chose_list_item_head = R.id.post_chose_list_item_head;
	public final static int post_bt_delete_add_item = R.id.post_bt_delete_add_item;
	/**
	 * The "firt" spelling matches its R.id field and must not be changed on this side alone.
	 */
	public final static int post_posting_bt_firt_card = R.id.post_posting_bt_firt_card;
	public final static int post_posting_bt_second_card = R.id.post_posting_bt_second_card;
	public final static int post_posting_bt_other_card = R.id.post_posting_bt_other_card;
	
	public final static int push_list = R.id.push_list;
	
	public final static int ringtone_edit_set_startandend = R.id.ringtone_edit_set_startandend;
	public final static int ringtone_edit_marker_start = R.id.ringtone_edit_marker_start;
	public final static int ringtone_edit_marker_end = R.id.ringtone_edit_marker_end;
	public final static int ringtone_edit_curenttime = R.id.ringtone_edit_curenttime;
	public final static int ringtone_edit_maxtime = R.id.ringtone_edit_maxtime;
	public final static int ringtone_edit_play = R.id.ringtone_edit_play;
	public final static int ringtone_edit_play_layout = R.id.ringtone_edit_play_layout;
	public final static int ringtone_edit_set_alarm = R.id.ringtone_edit_set_alarm;
	public final static int ringtone_edit_set_msg = R.id.ringtone_edit_set_msg;
	public final static int ringtone_edit_set_ringtone = R.id.ringtone_edit_set_ringtone;
	public final static int ringtone_edit_save = R.id.ringtone_edit_save;
	public final static int ringtone_edit_play_button = R.id.ringtone_edit_play_button;
	public final static int ringtone_edit_set_ringtone_button = R.id.ringtone_edit_set_ringtone_button;
	/**
	 * The "rington" spelling in this name matches the generated field and is required for it to
	 * resolve.
	 */
	public final static int ringtone_edit_save_rington_button = R.id.ringtone_edit_save_rington_button;
	public final static int ringtone_edit_bottom_layout = R.id.ringtone_edit_bottom_layout;
	public final static int ringtone_edit_cut_view = R.id.ringtone_edit_cut_view;
	public final static int ringtone_edit_current_playing_time = R.id.ringtone_edit_current_playing_time;
	
	public final static int share_more_set_text_shequ_layout_id = R.id.share_more_set_text_shequ_layout_id;
	public final static int share_more_set_text_shequ_id=R.id.share_more_set_text_shequ_id;
	
	/**
	 * progress is a separate name from progress_bar and progressBar, so the three refer to three
	 * different ids.
	 */
	public static final int progress = R.id.progress;
	/**
	 * pullFromStart, pullFromEnd, rotate, pullDownFromTop and pullUpFromBottom are copied like any
	 * other id; code that checks for them must compare against these exact fields.
	 */
	public static final int pullFromStart = R.id.pullFromStart;
	public static final int pullFromEnd = R.id.pullFromEnd;
	public static final int rotate = R.id.rotate;
	public static final int pullDownFromTop = R.id.pullDownFromTop;
	public static final int pullUpFromBottom = R.id.pullUpFromBottom;

	/**
	 * right_arrow and right_arrow_03 are separate ids and are not interchangeable.
	 */
	public static final int right_arrow= R.id.right_arrow;//箭头
	
	public final static int sjgs_faces_flipper_and_default_layout =R.id.sjgs_faces_flipper_and_default_layout;
	
	public static final int sjgs_face_include_total_layout = R.id.sjgs_face_include_total_layout;
	public static final int sjgs_face_st_include_total_layout = R.id.sjgs_face_st_include_total_layout;
	public static final int sjgs_face_no_downd_total_layout = R.id.sjgs_face_no_downd_total_layout;
	public static final int sjgs_face_no_downd_img = R.id.sjgs_face_no_downd_img;
	public static final int sjgs_face_no_downd_name = R.id.sjgs_face_no_downd_name;
	public static final int sjgs_face_no_downd_btn = R.id.sjgs_face_no_downd_btn;
	public static final int sjgs_face_more_btn = R.id.sjgs_face_more_btn;
	public static final int sjgs_face_gridview_jingdian = R.id.sjgs_face_gridview_jingdian;
	public static final int sjgs_face_gridview_wlan = R.id.sjgs_face_gridview_wlan;
	public static final int sjgs_face_page_point_item_tag = R.id.sjgs_face_page_point_item_tag;
	public static final int sjgs_faces_pagepoint = R.id.sjgs_faces_pagepoint;
	
	/**
	 * relativeLayout1 keeps the name found in the layout, and other layouts may reuse that name
	 * for the same id.
	 */
	public static final int relativeLayout1 = R.id.relativeLayout1;
	
	public static final int sjgs_faces_viewflipper = R.id.sjgs_faces_viewflipper;
	public static final int sjgs_faces_hor_listview = R.id.sjgs_faces_hor_listview;
	public static final int sjgs_faces_gap_line = R.id.sjgs_faces_gap_line;
	public static final int sjgs_faces_btm_btn_layout_id = R.id.sjgs_faces_btm_btn_layout_id;
	public static final int sjgs_faces_btm_btn_id = R.id.sjgs_faces_btm_btn_id;
	public static final int sjgs_faces_btm_btn_img_id = R.id.sjgs_faces_btm_btn_img_id;
	public static final int sjgs_faces_btm_btn_gap_id = R.id.sjgs_faces_btm_btn_gap_id;
	
	/**
	 * The sjdq_sjzx group is kept together here, but each entry is still bound only by its own
	 * name.
	 */
	public static final int sjdq_sjzx_zuixin_img_id=R.id.sjdq_sjzx_zuixin_img_id;
	public static final int sjdq_sjzx_zuixin_view_pager_id=R.id.sjdq_sjzx_zuixin_view_pager_id;
	public static final int sjdq_sjzx_zuixin_item_img_id=R.id.sjdq_sjzx_zuixin_item_img_id;
	public static final int sjdq_sjzx_zuixin_img_text_id=R.id.sjdq_sjzx_zuixin_img_text_id;
	public static final int sjdq_sjzx_zuixin_post_tag=R.id.sjdq_sjzx_zuixin_post_tag;	
	public static final int sjdq_sjzx_post_layout_id=R.id.sjdq_sjzx_post_layout_id;
	public static final int sjdq_sjzx_point_item_id=R.id.sjdq_sjzx_point_item_id;
	
	
	/**
	 * right_arrow_03 is separate from right_arrow, so code must pick the one its layout declares.
	 */
	public static final int right_arrow_03=R.id.right_arrow_03;
	
	public static final int sjgs_popmenu_layout1=R.id.sjgs_popmenu_layout1;
	public static final int sjgs_popmenu_icon_left=R.id.sjgs_popmenu_icon_left;
	public static final int sjgs_popmenu_title_left=R.id.sjgs_popmenu_title_left;
	public static final int sjgs_popmenu_layout2=R.id.sjgs_popmenu_layout2;
	public static final int sjgs_popmenu_icon_right=R.id.sjgs_popmenu_icon_right;
	public static final int sjgs_popmenu_title_right=R.id.sjgs_popmenu_title_right;
	public static final int sjgs_popmenu_icon=R.id.sjgs_popmenu_icon;
	public static final int sjgs_popmenu_title = R.id.sjgs_popmenu_title;
	/**
	 * popmenu_vertical_line has no sjgs_ prefix, unlike the popmenu ids above it; look it up under
	 * its exact name.
	 */
	public static final int popmenu_vertical_line = R.id.popmenu_vertical_line;

	public static final int mine_paper_title = R.id.mine_paper_title;
	public static final int mine_paper_title_go_to_num_manage_button = R.id.mine_paper_title_go_to_num_manage_button;
	public static final int mine_paper_title_middle_text = R.id.mine_paper_title_middle_text;
	public static final int mine_paper_title_set_button = R.id.mine_paper_title_set_button;
	
	public static final int mine_paper_notic_photo_num = R.id.mine_paper_notic_photo_num;

	public static final int mine_msg_main = R.id.mine_msg_main;
	/**
	 * The "backgrand" spelling is part of the generated name and has to match it exactly.
	 */
	public static final int mine_paper_big_backgrand_img = R.id.mine_paper_big_backgrand_img;
	public static final int mine_paper_btn_to_right = R.id.mine_paper_btn_to_right;
	public static final int mine_paper_change_nick_btn = R.id.mine_paper_change_nick_btn;
	public static final int mine_paper_change_sign_btn = R.id.mine_paper_change_sign_btn;
	public static final int mine_paper_change_sign_edit_text = R.id.mine_paper_change_sign_edit_text;
	public static final int mine_paper_change_sign_go_back_button = R.id.mine_paper_change_sign_go_back_button;
	public static final int mine_paper_change_sign_text = R.id.mine_paper_change_sign_text;
	public static final int mine_paper_change_sign_title = R.id.mine_paper_change_sign_title;
	public static final int mine_paper_customer_dialog_title = R.id.mine_paper_customer_dialog_title;
	public static final int mine_paper_dialog_from_camera = R.id.mine_paper_dialog_from_camera;
	public static final int mine_paper_dialog_from_gallery = R.id.mine_paper_dialog_from_gallery;
	public static final int mine_paper_gallery = R.id.mine_paper_gallery;
	public static final int mine_paper_gallery_btn = R.id.mine_paper_gallery_btn;
	public static final int mine_paper_gallery_default_img = R.id.mine_paper_gallery_default_img;
	public static final int mine_paper_gallery_layout = R.id.mine_paper_gallery_layout;
	public static final int mine_paper_into_space_layout = R.id.mine_paper_into_space_layout;
	public static final int mine_paper_user_head_img = R.id.mine_paper_user_head_img;
	public static final int mine_paper_user_id = R.id.mine_paper_user_id;
	public static final int mine_paper_user_name = R.id.mine_paper_user_name;
	public static final int mine_paper_user_sex = R.id.mine_paper_user_sex;
	public static final int mine_set_suggestion_back_btn = R.id.mine_set_suggestion_back_btn;
	public static final int mine_set_suggestion_content_text = R.id.mine_set_suggestion_content_text;
	public static final int mine_set_suggestion_submit_btn = R.id.mine_set_suggestion_submit_btn;
	public static final int mine_set_title = R.id.mine_set_title;
	public static final int mine_set_title_go_back_button = R.id.mine_set_title_go_back_button;
	public static final int mine_set_title_text = R.id.mine_set_title_text;
	public static final int mine_user_sign_layout = R.id.mine_user_sign_layout;
	public static final int mine_user_sign_text = R.id.mine_user_sign_text;

	public static final int more = R.id.more;
	public static final int my_dynamic_viewpager = R.id.my_dynamic_viewpager;
	public static final int new_product = R.id.new_product;
	public static final int newest = R.id.newest;
	public static final int news = R.id.news;
	public static final int night_switch = R.id.night_switch;
	/**
	 * no and no_int are separate ids, so a view tagged with one is not found by the other.
	 */
	public static final int no = R.id.no;
	public static final int no_int = R.id.no_int;
	public static final int no_record = R.id.no_record;
	public static final int no_wlan_layout_img_tip_id = R.id.no_wlan_layout_img_tip_id;
	public static final int no_wlan_layout_text_tip_id = R.id.no_wlan_layout_text_tip_id;
	public static final int notification_progressBar = R.id.notification_progressBar;
	public static final int numofcoment = R.id.numofcoment;
	/**
	 * onDown, onLongPress and onMove are id fields like the rest; their names do not make them
	 * callbacks.
	 */
	public static final int onDown = R.id.onDown;
	public static final int onLongPress = R.id.onLongPress;
	public static final int onMove = R.id.onMove;
	public static final int openfile = R.id.openfile;
	public static final int outbox_textView = R.id.outbox_textView;
	public static final int outbox_textView_failure_id = R.id.outbox_textView_failure_id;
	public static final int password_text = R.id.password_text;
	/**
	 * The "personl" and "lebi" spellings come from the R.id field and must be kept.
	 */
	public static final int personl_center_text_lebi_id = R.id.personl_center_text_lebi_id;
	public static final int picshow = R.id.picshow;
	public static final int pictureImageView = R.id.pictureImageView;
	public static final int point = R.id.point;
	public static final int pointImageView = R.id.pointImageView;
	public static final int point_03 = R.id.point_03;
	public static final int point_login_failure = R.id.point_login_failure;
	public static final int pop_icon = R.id.pop_icon;
	public static final int popup_pic_title = R.id.popup_pic_title;
	public static final int popupwindow_btn = R.id.popupwindow_btn;
	public static final int price = R.id.price;
	/**
	 * progressBar differs from progress_bar only in case and underscore, but it maps to its own
	 * R.id field and so is a distinct id.
	 */
	public static final int progressBar = R.id.progressBar;
	public static final int public_pull_refresh_ico_left_id = R.id.public_pull_refresh_ico_left_id;
	public static final int public_pull_refresh_text_id = R.id.public_pull_refresh_text_id;
	public static final int publish = R.id.publish;
	public static final int pull_refresh_list = R.id.pull_refresh_list;
	public static final int pull_to_refresh_framelayout = R.id.pull_to_refresh_framelayout;
	/**
	 * pull_to_refresh_head and pull_to_refresh_header are different ids despite the similar names.
	 */
	public static final int pull_to_refresh_head = R.id.pull_to_refresh_head;
	public static final int pull_to_refresh_header = R.id.pull_to_refresh_header;
	public static final int pull_to_refresh_image = R.id.pull_to_refresh_image;
	public static final int pull_to_refresh_progress = R.id.pull_to_refresh_progress;
	public static final int pull_to_refresh_sub_text = R.id.pull_to_refresh_sub_text;
	public static final int pull_to_refresh_text = R.id.pull_to_refresh_text;
	public static final int pull_to_refresh_updated_at = R.id.pull_to_refresh_updated_at;
	public static final int recommend_head_btn_back = R.id.recommend_head_btn_back;
	public static final int recommend_head_title_text = R.id.recommend_head_title_text;
	public static final int recommend_list_id = R.id.recommend_list_id;
	public static final int recommended_festival_content = R.id.recommended_festival_content;
	public static final int recommended_festival_name = R.id.recommended_festival_name;
	public static final int recommended_festival_number = R.id.recommended_festival_number;
	public static final int recording_time = R.id.recording_time;
	public static final int recording_time_rect = R.id.recording_time_rect;
	public static final int recycle_list_view = R.id.recycle_list_view;
	public static final int register_succ_tv = R.id.register_succ_tv;
	public static final int relative_Layout = R.id.relative_Layout;
	public static final int rename_text_id = R.id.rename_text_id;
	/**
	 * The renwu entries skip 06 and 07; only the ids listed here exist as fields in this class.
	 */
	public static final int renwu01 = R.id.renwu01;
	public static final int renwu02 = R.id.renwu02;
	public static final int renwu03 = R.id.renwu03;
	public static final int renwu04 = R.id.renwu04;
	public static final int renwu05 = R.id.renwu05;
	public static final int renwu08 = R.id.renwu08;
	public static final int reply = R.id.reply;
	public static final int result = R.id.result;
	/**
	 * rew is kept exactly as the R.id field name.
	 */
	public static final int rew = R.id.rew;
	public static final int row_artist = R.id.row_artist;
	public static final int row_display_name = R.id.row_display_name;
	public static final int row_icon = R.id.row_icon;
	public static final int row_ringtone = R.id.row_ringtone;
	public static final int row_starred = R.id.row_starred;
	public static final int row_title = R.id.row_title;
	public static final int scrollview = R.id.scrollview;
	public static final int search = R.id.search;
	public static final int search_check = R.id.search_check;
	public static final int search_edit = R.id.search_edit;
	public static final int search_filter = R.id.search_filter;
	public static final int section_toast_layout = R.id.section_toast_layout;
	public static final int section_toast_text = R.id.section_toast_text;
	public static final int see_big_pic_bottom = R.id.see_big_pic_bottom;
	public static final int share = R.id.share;
	public static final int share_accout_progress = R.id.share_accout_progress;
	public static final int share_head_view = R.id.share_head_view;
	public static final int shopping_guide = R.id.shopping_guide;
	public static final int show_error_status_image = R.id.show_error_status_image;
	public static final int show_error_status_layout = R.id.show_error_status_layout;
	public static final int show_error_status_text = R.id.show_error_status_text;
	public static final int sign_up = R.id.sign_up;
	public static final int sjgs_history_item_title_id = R.id.sjgs_history_item_title_id;
	/**
	 * The "vedio" spelling matches the generated field and has to stay in step with the layout.
	 */
	public static final int sjgs_how_upload_vedio_text_id = R.id.sjgs_how_upload_vedio_text_id;

}

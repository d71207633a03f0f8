/*
 * Gives fixed int values to a long list of names and has no methods, so callers only ever read its
 * static fields. Fields written with an initializer are compile-time constants that javac copies
 * into each class that reads them, while the others are blank finals given their values by the
 * static block at the end, which runs once when the class is first initialized. Checked field by
 * field, the values rise strictly in declaration order from 2130903040 to 2130903847, so no two
 * fields share a value, though many numbers in that range are skipped. The two kinds of field
 * differ in whether they may serve as switch labels, in what must be recompiled after an edit, and
 * in whether a read starts class initialization.
 */
package com.solrano.parts;

/**
 * Final with no declared constructor, so it cannot be subclassed and gets the implicit public
 * no-argument constructor; an instance would hold no state because every field is static, and code
 * reaches the values through the class name, for example LayoutRes.main.
 */
public final class LayoutRes {
  /**
   * Holds the smallest value in the class, 2130903040, set by the first assignment in the static
   * block rather than here, so a read of it from another class makes the JVM run that block first
   * if it has not already run.
   */
  public static final int ace_post_accessory_h3_g13_2;

  public static final int ace_post_accessory_item;

  public static final int ace_post_accessory_vidio_item;

  public static final int ace_post_ask_g9;

  public static final int ace_post_blessing_g10;

  public static final int ace_post_chose_item_g12_1;

  public static final int ace_post_composite_d;

  public static final int ace_post_hide_g11;

  /**
   * Unlike its neighbours this field has its value in the declaration, so 2130903048 is copied
   * into the class files of its readers; it fills the slot between ace_post_hide_g11 (2130903047)
   * and ace_post_out_box_item (2130903049), completing an unbroken run from 2130903040 to
   * 2130903052 that mixes both kinds of field.
   */
  public static final int ace_post_keyboard = 2130903048;

  public static final int ace_post_out_box_item;

  public static final int ace_post_outbox_g3;

  public static final int ace_post_setup_vote_g12_1;

  public static final int ace_post_vote_g12;

  /**
   * Set to 2130903055 in the static block; 2130903053 and 2130903054, just after ace_post_vote_g12
   * (2130903052), belong to no field, so code that steps through the values one by one cannot
   * assume every integer in the range has a name here.
   */
  public static final int activity_app_manager;

  public static final int activity_choose_contact;

  public static final int activity_device_info;

  /**
   * Constant 2130903060, one above activity_device_info (2130903059). Because it is a constant,
   * case LayoutRes.activity_font_manager is a legal switch label, while the same label written
   * with activity_device_info does not compile, since that field only gets its value in the static
   * block.
   */
  public static final int activity_font_manager = 2130903060;

  /**
   * If this literal is edited, classes already compiled against it keep 2130903064 in their own
   * class files until they are recompiled too; fields assigned in the static block avoid that,
   * because their readers fetch the current value at run time.
   */
  public static final int activity_home = 2130903064;

  /**
   * Reading this constant from another class does not initialize LayoutRes, since the compiler
   * puts 2130903066 in place of the field access; the static block runs only when a field without
   * an initializer, such as activity_recycle_bin_list, is first read.
   */
  public static final int activity_main = 2130903066;

  /**
   * Value 2130903072 leaves the five numbers 2130903067 to 2130903071 unused after activity_main
   * (2130903066); activity_recycle_bin_list resumes directly after it at 2130903073.
   */
  public static final int activity_phone_information = 2130903072;

  public static final int activity_recycle_bin_list;

  public static final int activity_ringtone_edit;

  public static final int activity_ringtone_editor;

  public static final int activity_ringtones_list;

  public static final int activity_share;

  public static final int activity_system_info;

  /**
   * Constant 2130903084, with 2130903083 unused between it and activity_system_info (2130903082);
   * ad_list_item follows at 2130903086, after 2130903085 is skipped as well.
   */
  public static final int activity_webview_show = 2130903084;

  public static final int ad_list_item = 2130903086;

  public static final int administer_down = 2130903087;

  /**
   * Assigned 2130903088 in the static block. The next field, chatting_list_header, jumps to
   * 2130903118, so the 29 numbers from 2130903089 to 2130903117 are named by no field in this
   * class.
   */
  public static final int after_save_action;

  public static final int chatting_list_header;

  public static final int chose_folder_one_photo;

  public static final int contact_row;

  /**
   * Constant 2130903124, directly after contact_row (2130903123), which is only set in the static
   * block; adjacent values can belong to either kind of field, and it is the declaration, not the
   * number, that decides whether a read is inlined.
   */
  public static final int content_view = 2130903124;

  /**
   * The three down_dowing_click fields take the consecutive constants 2130903128, 2130903129 and
   * 2130903130, so all three can appear as switch labels or annotation values, and reading them
   * never starts class initialization.
   */
  public static final int down_dowing_click_01 = 2130903128;

  public static final int down_dowing_click_02 = 2130903129;

  public static final int down_dowing_click_03 = 2130903130;

  public static final int down_downed_list = 2130903131;

  public static final int down_downing_item_notify = 2130903132;

  public static final int down_downing_list = 2130903133;

  public static final int down_notify = 2130903134;

  public static final int download_point_subnav = 2130903135;

  /**
   * Assigned 2130903136 in the static block, one above the constant download_point_subnav
   * (2130903135). Removing its line from that block stops compilation, because a blank static
   * final must be definitely assigned exactly once during class initialization.
   */
  public static final int face_expression;

  public static final int file_save;

  public static final int findback_pwd;

  public static final int findpwd_get_code;

  public static final int flea_market_loading;

  public static final int forum_page_zhuanti;

  /**
   * Three constants, 2130903145, 2130903146 and 2130903147, follow forum_page_zhuanti (2130903144)
   * with no gap; fragment_device_info then skips 2130903148 and takes 2130903149 from the static
   * block.
   */
  public static final int fragment_appconsumption_info = 2130903145;

  public static final int fragment_appconsumption_listview_head = 2130903146;

  public static final int fragment_appconsumption_listview_item = 2130903147;

  public static final int fragment_device_info;

  public static final int fragment_device_running;

  public static final int fragment_phoneapp;

  public static final int gallery_customer_dialog_black_no_btn;

  public static final int gallery_includ_bottom = 2130903158;

  public static final int gallery_see_big_pic;

  public static final int get_code;

  /**
   * Set to 2130903180 in the static block, 20 above get_code (2130903160), so the nineteen numbers
   * between them go unnamed; gsj_paste_item right after it is the constant 2130903181.
   */
  public static final int gsj_paste_app_page;

  public static final int gsj_paste_item = 2130903181;

  /**
   * Constant 2130903188, seven above gsj_paste_item (2130903181), leaving 2130903182 to 2130903187
   * unused.
   */
  public static final int head = 2130903188;

  public static final int image_grid_fragment = 2130903190;

  public static final int image_item;

  /**
   * includ_head through includ_no_btn_head hold the consecutive constants 2130903192 to
   * 2130903195; includ_send_rely then skips 2130903196 and takes 2130903197.
   */
  public static final int includ_head = 2130903192;

  public static final int includ_head_pubmenu = 2130903193;

  public static final int includ_load_bottom_next = 2130903194;

  public static final int includ_no_btn_head = 2130903195;

  public static final int includ_send_rely = 2130903197;

  public static final int includ_tab_select = 2130903198;

  public static final int include_add_toatl_layout = 2130903199;

  public static final int include_head_add_att = 2130903202;

  public static final int include_head_new_post_c5 = 2130903208;

  public static final int include_head_public = 2130903210;

  public static final int include_head_public_back = 2130903211;

  public static final int include_head_public_lottery = 2130903212;

  public static final int include_head_public_send = 2130903214;

  /**
   * Constant 2130903217, three above include_head_public_send (2130903214). Its place follows from
   * its value, not its name: every field's value exceeds those of all fields declared before it,
   * even where, as here, the names do not run in alphabetical order.
   */
  public static final int include_solrano_webview_head_more_public = 2130903217;

  public static final int include_loading_bottom;

  public static final int include_lx_special_bottom = 2130903219;

  public static final int include_lx_special_loading_more = 2130903220;

  public static final int include_lx_special_search_58;

  public static final int include_lx_special_title_blue_1;

  public static final int info_list_item = 2130903227;

  /**
   * Assigned 2130903228 in the static block; the constant inlcude_list_empty_yy right after it has
   * 2130903229, and the values continue without a gap through item_systemapp_recycle at
   * 2130903234.
   */
  public static final int inlcude_list_empty_status;

  public static final int inlcude_list_empty_yy = 2130903229;

  public static final int item_appcache;

  public static final int item_dalvikcache;

  public static final int item_phoneapp;

  public static final int item_systemapp = 2130903233;

  public static final int item_systemapp_recycle;

  public static final int layout_footer;

  public static final int layout_my_gridview_item = 2130903237;

  /**
   * With layout_my_gridview_item (2130903237) before it, this constant 2130903238 lies inside an
   * unbroken run of 205 values, 2130903237 to 2130903441, that stretches through every
   * solrano_near_person and solrano_pmsg field down to solrano_pmsg_video_play_main.
   */
  public static final int solrano_lottery_inlcude_list_empty_status = 2130903238;

  public static final int solrano_near_person_bottom_xml = 2130903239;

  public static final int solrano_near_person_list_item;

  public static final int solrano_near_person_main_xml;

  public static final int solrano_near_person_tab_item;

  public static final int solrano_near_person_tab_list;

  public static final int solrano_pmsg_about;

  public static final int solrano_pmsg_acticity_recommend;

  public static final int solrano_pmsg_activity_locationoverlay;

  /**
   * The constant 2130903247 sits between the static-block values 2130903246 and 2130903248.
   * Turning a field from one kind into the other means moving its literal between the declaration
   * and the static block while keeping the number; leaving it in both places, or in neither, is a
   * compile error.
   */
  public static final int solrano_pmsg_activity_main = 2130903247;

  public static final int solrano_pmsg_avtivity_doodle;

  public static final int solrano_pmsg_chat_room_chat_detail_main;

  public static final int solrano_pmsg_chat_room_data_card;

  public static final int solrano_pmsg_chat_room_list_main;

  public static final int solrano_pmsg_chat_room_mem_list_main;

  public static final int solrano_pmsg_chat_room_member_item;

  public static final int solrano_pmsg_chat_room_message_attach_send_file_item;

  public static final int solrano_pmsg_chat_room_message_attach_send_item;

  public static final int solrano_pmsg_chat_room_message_attanch_receive_file_item;

  public static final int solrano_pmsg_chat_room_message_attanch_receive_item;

  public static final int solrano_pmsg_chat_room_message_list_item_send;

  public static final int solrano_pmsg_chat_room_message_manual_list_item;

  public static final int solrano_pmsg_chat_room_message_map_receive_item;

  public static final int solrano_pmsg_chat_room_message_map_send_item;

  public static final int solrano_pmsg_chat_room_message_recoder_receive_item;

  public static final int solrano_pmsg_chat_room_message_recoder_send_item;

  public static final int solrano_pmsg_chat_room_message_video_receive_item;

  public static final int solrano_pmsg_chat_room_message_video_send_item;

  public static final int solrano_pmsg_chat_room_more_dialog;

  public static final int solrano_pmsg_chat_room_online_user_item;

  /**
   * Among the solrano_pmsg_chat_room fields this is the only one with an initializer; the others,
   * 2130903249 to 2130903267, are read at run time and reflect whatever the static block assigns
   * when the class is initialized.
   */
  public static final int solrano_pmsg_chat_room_talking_broadcast = 2130903268;

  public static final int solrano_pmsg_color_page;

  public static final int solrano_pmsg_contact_text;

  public static final int solrano_pmsg_custom_text_view;

  public static final int solrano_pmsg_doodle_swatches_item;

  public static final int solrano_pmsg_friend_customer_dialog_black_no_btn;

  public static final int solrano_pmsg_friend_customer_dialog_white_with_btn = 2130903274;

  public static final int solrano_pmsg_friend_customer_friend_paper_dialog_white_more = 2130903275;

  public static final int solrano_pmsg_friend_item_list_add_black_image;

  public static final int solrano_pmsg_friend_item_list_add_friend_image;

  public static final int solrano_pmsg_friend_item_list_black_image = 2130903278;

  public static final int solrano_pmsg_friend_item_list_delete_black_image;

  public static final int solrano_pmsg_friend_item_list_image;

  public static final int solrano_pmsg_friend_item_list_image_bottom_black;

  public static final int solrano_pmsg_friend_item_list_search_friend_image;

  public static final int solrano_pmsg_friend_item_send_msg_list_image;

  public static final int solrano_pmsg_friend_list_add_black_friend_main;

  /**
   * Here, and likewise for the add_friend, black_friend, check_friend, change_note_name,
   * send_message_list and change_sign_name pairs, the _main field is set in the static block and
   * its _title partner is a constant exactly one higher, for example 2130903284 and 2130903285.
   */
  public static final int solrano_pmsg_friend_list_add_black_friend_title = 2130903285;

  public static final int solrano_pmsg_friend_list_add_friend_main;

  public static final int solrano_pmsg_friend_list_add_friend_title = 2130903287;

  public static final int solrano_pmsg_friend_list_add_notic_no_found_any_data = 2130903288;

  public static final int solrano_pmsg_friend_list_black_friend_main;

  public static final int solrano_pmsg_friend_list_black_friend_title = 2130903290;

  public static final int solrano_pmsg_friend_list_check_friend_main;

  public static final int solrano_pmsg_friend_list_check_friend_title = 2130903292;

  public static final int solrano_pmsg_friend_list_item_find_more_btn;

  public static final int solrano_pmsg_friend_list_main;

  public static final int solrano_pmsg_friend_list_main_new;

  /**
   * Three constants in a row, 2130903296 to 2130903298; solrano_pmsg_friend_list_search after them
   * is back in the static block at 2130903299.
   */
  public static final int solrano_pmsg_friend_list_no_black_note_layout = 2130903296;

  public static final int solrano_pmsg_friend_list_no_friend_note_layout = 2130903297;

  public static final int solrano_pmsg_friend_list_pull_refresh = 2130903298;

  public static final int solrano_pmsg_friend_list_search;

  public static final int solrano_pmsg_friend_list_search_local = 2130903300;

  public static final int solrano_pmsg_friend_list_search_local_friend_main;

  public static final int solrano_pmsg_friend_list_search_no_my_group;

  /**
   * Constant 2130903303 between the static-block fields
   * solrano_pmsg_friend_list_search_no_my_group (2130903302) and
   * solrano_pmsg_friend_list_search_with_my_group (2130903304); of these three only this one can
   * be used where Java requires a constant expression.
   */
  public static final int solrano_pmsg_friend_list_search_with_group_owner = 2130903303;

  public static final int solrano_pmsg_friend_list_search_with_my_group;

  public static final int solrano_pmsg_friend_list_send_msg_search_local_friend_main;

  public static final int solrano_pmsg_friend_list_show_next_page_bar;

  public static final int solrano_pmsg_friend_list_title = 2130903307;

  public static final int solrano_pmsg_friend_no_wlan_layout = 2130903308;

  public static final int solrano_pmsg_friend_paper_change_note_name_main;

  public static final int solrano_pmsg_friend_paper_change_note_name_title = 2130903310;

  public static final int solrano_pmsg_friend_paper_garrey_item_img_layout = 2130903311;

  public static final int solrano_pmsg_friend_paper_title = 2130903312;

  public static final int solrano_pmsg_friend_send_message_list_main;

  public static final int solrano_pmsg_friend_send_message_list_title = 2130903314;

  public static final int solrano_pmsg_friend_update_version_white_dialog = 2130903315;

  public static final int solrano_pmsg_friend_widget = 2130903316;

  public static final int solrano_pmsg_goups_invite_member_item;

  public static final int solrano_pmsg_group_add_friend_item;

  public static final int solrano_pmsg_group_chat_item_image;

  public static final int solrano_pmsg_group_mem_list_item;

  public static final int solrano_pmsg_groups_all_groups_member;

  public static final int solrano_pmsg_groups_card_groups_information = 2130903322;

  public static final int solrano_pmsg_groups_card_other;

  public static final int solrano_pmsg_groups_change_et_tip;

  public static final int solrano_pmsg_groups_chose_my_group;

  public static final int solrano_pmsg_groups_create_group_chat_main = 2130903326;

  public static final int solrano_pmsg_groups_detail_list_main;

  public static final int solrano_pmsg_groups_friend_no_use_solrano_app_item = 2130903328;

  public static final int solrano_pmsg_groups_group_member_item;

  public static final int solrano_pmsg_groups_groups_card_host;

  public static final int solrano_pmsg_groups_hot_groups_recommend;

  /**
   * This field and the eight after it, through solrano_pmsg_groups_manage_groups_member, are all
   * constants with the consecutive values 2130903332 to 2130903340;
   * solrano_pmsg_groups_manage_groups_member_main then returns to the static block at 2130903341.
   */
  public static final int solrano_pmsg_groups_include_bottom_btn = 2130903332;

  public static final int solrano_pmsg_groups_include_gray_friend = 2130903333;

  public static final int solrano_pmsg_groups_invite = 2130903334;

  public static final int solrano_pmsg_groups_invite_member = 2130903335;

  public static final int solrano_pmsg_groups_item_add_groups = 2130903336;

  public static final int solrano_pmsg_groups_item_my_groups = 2130903337;

  public static final int solrano_pmsg_groups_manage_group_member_head = 2130903338;

  public static final int solrano_pmsg_groups_manage_groups_bottom_delete_btn = 2130903339;

  public static final int solrano_pmsg_groups_manage_groups_member = 2130903340;

  public static final int solrano_pmsg_groups_manage_groups_member_main;

  public static final int solrano_pmsg_groups_message_tips_center;

  public static final int solrano_pmsg_groups_message_tips_center_item;

  public static final int solrano_pmsg_groups_messsage_tips_center_head = 2130903344;

  public static final int solrano_pmsg_groups_mian_head = 2130903345;

  public static final int solrano_pmsg_groups_my_groups_item;

  public static final int solrano_pmsg_groups_my_groups_item_ex;

  public static final int solrano_pmsg_groups_normal_title = 2130903348;

  public static final int solrano_pmsg_groups_search_groups;

  public static final int solrano_pmsg_groups_set_up_competence;

  public static final int solrano_pmsg_groups_set_up_message_tips;

  public static final int solrano_pmsg_guaiding_page_main;

  /**
   * Six constants in a row, 2130903353 to 2130903358, through solrano_pmsg_include_recommend_head;
   * none of them has a line in the static block.
   */
  public static final int solrano_pmsg_include_doodle_bottom = 2130903353;

  public static final int solrano_pmsg_include_doodle_swatches = 2130903354;

  public static final int solrano_pmsg_include_doodle_topnav = 2130903355;

  public static final int solrano_pmsg_include_head_msg = 2130903356;

  public static final int solrano_pmsg_include_mine_deit_btn = 2130903357;

  public static final int solrano_pmsg_include_recommend_head = 2130903358;

  public static final int solrano_pmsg_solrano_pmsg_loading_page_main;

  public static final int solrano_pmsg_lodding_main = 2130903360;

  public static final int solrano_pmsg_meessage_add_detail_1;

  public static final int solrano_pmsg_message_add_detail;

  public static final int solrano_pmsg_message_add_new_user_main;

  public static final int solrano_pmsg_message_add_unreceive_main;

  public static final int solrano_pmsg_message_attach_send_file_item;

  public static final int solrano_pmsg_message_attach_send_item;

  public static final int solrano_pmsg_message_attanch_receive_file_item;

  public static final int solrano_pmsg_message_attanch_receive_item;

  /**
   * Constants 2130903369 to 2130903371 for this and the next two fields, each one above the last,
   * inside the unbroken run that began at 2130903237.
   */
  public static final int solrano_pmsg_message_bottom_view = 2130903369;

  public static final int solrano_pmsg_message_chanage_user_main = 2130903370;

  public static final int solrano_pmsg_message_control_layout = 2130903371;

  public static final int solrano_pmsg_message_coversation_list_item;

  public static final int solrano_pmsg_message_ctrl_item = 2130903373;

  public static final int solrano_pmsg_message_detail_main;

  public static final int solrano_pmsg_message_dialog;

  public static final int solrano_pmsg_message_dialog_other = 2130903376;

  public static final int solrano_pmsg_message_edit_dialog;

  public static final int solrano_pmsg_message_edit_head = 2130903378;

  public static final int solrano_pmsg_message_expression;

  public static final int solrano_pmsg_message_face = 2130903380;

  public static final int solrano_pmsg_message_item_editable;

  public static final int solrano_pmsg_message_list_head = 2130903382;

  /**
   * Constant 2130903383, while solrano_pmsg_message_list_item_send just below it is 2130903384
   * from the static block, so only this one of the pair can label a switch case.
   */
  public static final int solrano_pmsg_message_list_item_recv = 2130903383;

  public static final int solrano_pmsg_message_list_item_send;

  public static final int solrano_pmsg_message_list_main;

  public static final int solrano_pmsg_message_list_middle;

  public static final int solrano_pmsg_message_list_see_status_item;

  public static final int solrano_pmsg_message_list_see_status_main;

  public static final int solrano_pmsg_message_main_tool = 2130903389;

  public static final int solrano_pmsg_message_manual_list_item;

  public static final int solrano_pmsg_message_map_head = 2130903391;

  public static final int solrano_pmsg_message_map_receive_item;

  public static final int solrano_pmsg_message_map_send_item;

  public static final int solrano_pmsg_message_photo;

  public static final int solrano_pmsg_message_pop_dialog = 2130903395;

  public static final int solrano_pmsg_message_process_more;

  public static final int solrano_pmsg_message_push_topic_main;

  public static final int solrano_pmsg_message_recoder_receive_item;

  public static final int solrano_pmsg_message_recoder_send_item;

  public static final int solrano_pmsg_message_record_dialog;

  public static final int solrano_pmsg_message_remind_timeset_main;

  public static final int solrano_pmsg_message_send_groups_list_people_item;

  public static final int solrano_pmsg_message_send_groups_list_people_mine;

  /**
   * Constants 2130903404 to 2130903406 for this and the next two fields;
   * solrano_pmsg_message_system_9100 follows at 2130903407 from the static block.
   */
  public static final int solrano_pmsg_message_send_layout = 2130903404;

  public static final int solrano_pmsg_message_send_message_jumped = 2130903405;

  public static final int solrano_pmsg_message_set_main = 2130903406;

  public static final int solrano_pmsg_message_system_9100;

  public static final int solrano_pmsg_message_text;

  public static final int solrano_pmsg_message_unreceive_item;

  public static final int solrano_pmsg_message_unreceive_main;

  public static final int solrano_pmsg_message_unreceive_message_item;

  /**
   * Constants 2130903412 to 2130903414 for this and the next two fields, followed by the
   * static-block value 2130903415 for solrano_pmsg_message_user_list_item.
   */
  public static final int solrano_pmsg_message_user_bottom_view = 2130903412;

  public static final int solrano_pmsg_message_user_edit_head = 2130903413;

  public static final int solrano_pmsg_message_user_head = 2130903414;

  public static final int solrano_pmsg_message_user_list_item;

  public static final int solrano_pmsg_message_video_dialog = 2130903416;

  public static final int solrano_pmsg_message_video_receive_item;

  public static final int solrano_pmsg_message_video_send_item;

  public static final int solrano_pmsg_mine_paper_change_sign_name_main;

  public static final int solrano_pmsg_mine_paper_change_sign_name_title = 2130903420;

  /**
   * Both this field and solrano_pmsg_mine_paper_title after it are constants (2130903421 and
   * 2130903422), unlike the _main and _title pairs earlier where only the _title field has an
   * initializer.
   */
  public static final int solrano_pmsg_mine_paper_main = 2130903421;

  public static final int solrano_pmsg_mine_paper_title = 2130903422;

  public static final int solrano_pmsg_mine_set_feedback_main;

  public static final int solrano_pmsg_mine_set_main = 2130903424;

  public static final int solrano_pmsg_mine_set_title = 2130903425;

  public static final int solrano_pmsg_notify_item;

  public static final int solrano_pmsg_on_screen_hint;

  public static final int solrano_pmsg_pic_up_point;

  public static final int solrano_pmsg_picture;

  public static final int solrano_pmsg_pop_menu_main = 2130903430;

  public static final int solrano_pmsg_post_finish_video_rar;

  public static final int solrano_pmsg_recipientseditor = 2130903432;

  public static final int solrano_pmsg_recommended_content_item;

  public static final int solrano_pmsg_recommended_main_item;

  public static final int solrano_pmsg_rely_item;

  public static final int solrano_pmsg_set_xxts_page;

  public static final int solrano_pmsg_slidingmenumain;

  /**
   * Constant 2130903438 among the static-block neighbours 2130903437 and 2130903439, so a read of
   * this field alone never initializes the class.
   */
  public static final int solrano_pmsg_tab_layout = 2130903438;

  public static final int solrano_pmsg_tips_h2_operating;

  public static final int solrano_pmsg_tips_loading;

  public static final int solrano_pmsg_video_play_main;

  /**
   * Assigned 2130903443; here the unbroken run that began at 2130903237 ends, since 2130903442
   * after solrano_pmsg_video_play_main (2130903441) is skipped, and 2130903444 is skipped again
   * before solrano_webview (2130903445).
   */
  public static final int solrano_share_app_main;

  public static final int solrano_webview;

  /**
   * Constant 2130903446, directly after solrano_webview (2130903445); from solrano_webview onward
   * the values run without a gap through loader_notify_view at 2130903487, across every lexunrom
   * and lexunwallpaper field.
   */
  public static final int lexunrom_btn_download = 2130903446;

  public static final int lexunrom_btn_open = 2130903447;

  public static final int lexunrom_includ_search_head;

  public static final int lexunrom_inlcude_list_empty_status = 2130903449;

  public static final int lexunrom_rom_pinglun_item;

  public static final int lexunrom_rom_tools;

  public static final int lexunrom_rom_xiangqing_item;

  public static final int lexunrom_romdetails_comment_item;

  public static final int lexunrom_romdetails_page;

  public static final int lexunrom_romresource_head;

  public static final int lexunrom_romresource_page = 2130903456;

  public static final int lexunrom_romresource_tab_list = 2130903457;

  public static final int lexunrom_romresource_tab_list_item;

  public static final int lexunrom_romresource_tab_list_item_two;

  public static final int lexunrom_search_result_item;

  public static final int lexunrom_search_sjjl_item;

  public static final int lexunrom_sjjc_con_page;

  public static final int lexunrom_sjjc_list_item;

  public static final int lexunrom_sjjc_page;

  public static final int lexunrom_sjjc_search_item = 2130903465;

  public static final int lexunrom_title_head = 2130903466;

  public static final int lexunwallpaper_act_crop_image;

  public static final int lexunwallpaper_btn_setwallpaper;

  public static final int lexunwallpaper_bz_set_dsgh = 2130903469;

  public static final int lexunwallpaper_bz_set_page;

  public static final int lexunwallpaper_bz_set_time_dsgh;

  public static final int lexunwallpaper_bz_set_time_dsgh_item;

  public static final int lexunwallpaper_gridview_item;

  public static final int lexunwallpaper_head_back = 2130903474;

  public static final int lexunwallpaper_public_refreshview;

  public static final int lexunwallpaper_sjbz_fenlei_item;

  public static final int lexunwallpaper_sjbz_header = 2130903477;

  public static final int lexunwallpaper_sjbz_header_new = 2130903478;

  public static final int lexunwallpaper_sjbz_img_list_change;

  public static final int lexunwallpaper_sjbz_img_page = 2130903480;

  public static final int lexunwallpaper_sjbz_page = 2130903481;

  public static final int lexunwallpaper_sjbz_set_list;

  public static final int lexunwallpaper_tab_four_item;

  public static final int lexunwallpaper_tab_two_item;

  public static final int lexunwallpaper_two_btn_setwallpaper = 2130903485;

  public static final int lexunwallpaper_wallpaper_main = 2130903486;

  public static final int loader_notify_view;

  public static final int loading_view;

  public static final int login_account_item;

  public static final int login_changed_head_img;

  public static final int login_changed_solrano_nickname;

  public static final int login_changed_solrano_signature;

  public static final int login_chose_account;

  public static final int login_login;

  public static final int login_login_history_item;

  public static final int login_registerover;

  public static final int login_select_user;

  /**
   * This and the six lottery fields after it are constants with consecutive values 2130903501 to
   * 2130903507, none of which has a line in the static block.
   */
  public static final int lottery_list_award_item = 2130903501;

  public static final int lottery_list_award_item_all = 2130903502;

  public static final int lottery_list_awards = 2130903503;

  public static final int lottery_list_awards_all = 2130903504;

  public static final int lottery_main = 2130903505;

  public static final int lottery_tips_closed = 2130903506;

  public static final int lottery_tips_receive = 2130903507;

  /**
   * Assigned 2130903508, starting the lx_special fields; of these only lx_special_down_app
   * (2130903510), lx_special_photo_table (2130903537), lx_special_photo_table_pk (2130903538) and
   * lx_special_scroll_view_item_51 (2130903541) are constants, and the rest come from the static
   * block.
   */
  public static final int lx_special_2nd_tiltle_normal_7;

  public static final int lx_special_bottom_layout;

  public static final int lx_special_down_app = 2130903510;

  public static final int lx_special_forum_item_topic_list;

  public static final int lx_special_forum_list_type_layout_item;

  public static final int lx_special_forum_list_type_text_item;

  public static final int lx_special_ios_recommend_17;

  public static final int lx_special_item_down_app_48;

  public static final int lx_special_item_evaluate_38;

  public static final int lx_special_item_ios_recommend_71;

  public static final int lx_special_item_phone_content_39;

  public static final int lx_special_item_phone_content_40;

  public static final int lx_special_item_phone_pk_67;

  public static final int lx_special_item_photo_43;

  public static final int lx_special_item_photo_52;

  public static final int lx_special_item_photo_54;

  public static final int lx_special_item_photo_app_55;

  public static final int lx_special_item_photo_dark_69;

  public static final int lx_special_item_photo_light_70;

  public static final int lx_special_item_photo_table_53;

  public static final int lx_special_item_zyfl_2;

  public static final int lx_special_item_zyfl_72;

  public static final int lx_special_item_zyfl_73;

  public static final int lx_special_item_zyfl_74;

  public static final int lx_special_item_zyfl_75;

  public static final int lx_special_item_zyfl_other_76;

  public static final int lx_special_lb_56;

  public static final int lx_special_phone_note_42;

  public static final int lx_special_photo_10;

  public static final int lx_special_photo_table = 2130903537;

  public static final int lx_special_photo_table_pk = 2130903538;

  public static final int lx_special_photo_title_pk_16;

  public static final int lx_special_scroll_view_51;

  public static final int lx_special_scroll_view_item_51 = 2130903541;

  public static final int lx_special_share_layout_59;

  public static final int lx_special_web_page;

  public static final int lx_special_zyfl_25;

  public static final int lx_special_zyfl_25_item;

  public static final int lx_special_zyfl_26;

  public static final int lx_special_zyfl_26_item;

  public static final int lx_special_zyfl_41;

  /**
   * Constant 2130903549, one above lx_special_zyfl_41 (2130903548); meitu_pull_to_refresh after it
   * skips 2130903550 and 2130903551.
   */
  public static final int main = 2130903549;

  public static final int meitu_pull_to_refresh;

  public static final int mtfsy_ad_bottom_item;

  public static final int mtfsy_img_item;

  /**
   * Constant 2130903557; the next field, new_password, skips four numbers to 2130903562.
   */
  public static final int my_toast = 2130903557;

  public static final int new_password;

  public static final int new_password_revise;

  /**
   * Set to 2130903565; the two new_phone_ace fields after it take 2130903571 and 2130903573, so
   * the gaps here are five numbers and then one.
   */
  public static final int new_phone_ace_add_link_5_6;

  public static final int new_phone_ace_manage_resources_5_6;

  public static final int new_phone_ace_manage_resources_item_1;

  /**
   * Assigned 2130903581; phone_ace_list_h31_h32 next takes 2130903607, leaving the 25 numbers
   * 2130903582 to 2130903606 unnamed.
   */
  public static final int notify;

  public static final int phone_ace_list_h31_h32;

  public static final int phone_ace_list_item_h3;

  public static final int phone_ace_post_add_att_item;

  public static final int phone_ace_post_add_pic_item;

  public static final int phone_ace_post_att_g8_1_or_g13_1;

  /**
   * Constant 2130903622. The following field, phone_ace_submenu_item_yy, is 2130903659, so the 36
   * numbers 2130903623 to 2130903658 form the widest gap between neighbouring values in the class.
   */
  public static final int phone_ace_post_att_g8_multi = 2130903622;

  public static final int phone_ace_submenu_item_yy;

  public static final int phone_ace_submenu_yy;

  public static final int phone_fonts_list_item;

  public static final int phone_fonts_list_main;

  public static final int phone_fonts_pull_more;

  /**
   * This field and the nine after it through phone_phone_shooting_g7_3 are constants with
   * consecutive values 2130903668 to 2130903677; phone_photo_gallery_g7_1 then comes from the
   * static block at 2130903678.
   */
  public static final int phone_information_comment_show = 2130903668;

  public static final int phone_information_evaluation = 2130903669;

  public static final int phone_information_more = 2130903670;

  public static final int phone_information_new_product = 2130903671;

  public static final int phone_information_newest = 2130903672;

  public static final int phone_information_news = 2130903673;

  public static final int phone_information_popmenu_item = 2130903674;

  public static final int phone_information_price = 2130903675;

  public static final int phone_information_shopping_guide = 2130903676;

  public static final int phone_phone_shooting_g7_3 = 2130903677;

  public static final int phone_photo_gallery_g7_1;

  public static final int phone_photo_gallery_item;

  public static final int phone_photos_chose_from = 2130903680;

  public static final int phone_photos_chose_photos;

  public static final int phone_photos_chose_photos_item;

  public static final int phone_photos_finish_album_g9_1 = 2130903683;

  /**
   * Four constants in a row, 2130903685 to 2130903688, after 2130903684 is skipped; point_subnav
   * follows from the static block at 2130903689.
   */
  public static final int point_delete = 2130903685;

  public static final int point_detail = 2130903686;

  public static final int point_no_memory = 2130903687;

  public static final int point_rename = 2130903688;

  public static final int point_subnav;

  public static final int post_add_att_button;

  public static final int post_add_att_class = 2130903691;

  public static final int post_add_att_second_card = 2130903692;

  public static final int post_chose_att_g83_g84 = 2130903693;

  public static final int post_chose_card_file_item;

  public static final int post_continue_attach_item_pub = 2130903695;

  public static final int post_post_res;

  public static final int preserve_ring_page;

  /**
   * Constant 2130903698 between preserve_ring_page (2130903697) and pull_to_refresh_header
   * (2130903699), both of which are set in the static block.
   */
  public static final int public_sqlt_voice_chat = 2130903698;

  public static final int pull_to_refresh_header;

  public static final int pull_to_refresh_header_horizontal;

  public static final int pull_to_refresh_header_vertical;

  /**
   * Assigned 2130903705 after a gap of three numbers, 2130903702 to 2130903704, following
   * pull_to_refresh_header_vertical (2130903701).
   */
  public static final int ring_hint_page;

  public static final int ringtone_choose_action = 2130903706;

  public static final int ringtone_list_item;

  public static final int ringtone_set_ring;

  public static final int sdcard_nav;

  public static final int share_account_act;

  public static final int site_findback_password;

  /**
   * Three constants, 2130903717 to 2130903719; sjgs_common_popwindow after them skips eight
   * numbers to 2130903728.
   */
  public static final int sjdq_sjzx_newest_page_head_item = 2130903717;

  public static final int sjdq_sjzx_newest_page_head_item_item = 2130903718;

  public static final int sjdq_sjzx_newest_top_post_point_item = 2130903719;

  /**
   * Constant 2130903728; the sjgs_face fields after it mix static-block values and initializers
   * while running from 2130903729 to 2130903735 with no gap.
   */
  public static final int sjgs_common_popwindow = 2130903728;

  public static final int sjgs_face_horizontal_list_item;

  public static final int sjgs_face_no_down_layout = 2130903730;

  public static final int sjgs_face_page_point_item;

  public static final int sjgs_face_point_image_layout = 2130903732;

  public static final int sjgs_face_single_gridview_jingdian;

  public static final int sjgs_face_single_gridview_wlan;

  public static final int sjgs_face_total_layout;

  /**
   * Constant 2130903738; sjgs_webmenu_layout after it is 2130903748, so nine numbers are skipped,
   * and the three sjgs_webview_popmenu constants that follow run on to 2130903751.
   */
  public static final int sjgs_history_record_item = 2130903738;

  public static final int sjgs_webmenu_layout;

  public static final int sjgs_webview_popmenu_item = 2130903749;

  public static final int sjgs_webview_popmenu_item_item = 2130903750;

  public static final int sjgs_webview_popmenu_list = 2130903751;

  /**
   * From here to special_include_listview_bottom every field is set in the static block, with
   * values forming the unbroken sequence 2130903752 to 2130903808; none of them is a compile-time
   * constant, so none can serve as a switch label.
   */
  public static final int special_forum_item_part_11;

  public static final int special_forum_item_part_12;

  public static final int special_forum_item_part_13;

  public static final int special_forum_item_part_14;

  public static final int special_forum_item_part_18;

  public static final int special_forum_item_part_19;

  /**
   * Within the special_forum_item_part fields the values follow the names compared as text, not
   * the trailing numbers: this field, 2130903758, comes after special_forum_item_part_19
   * (2130903757) and before special_forum_item_part_20 (2130903759), and special_forum_item_part_3
   * (2130903769) likewise follows special_forum_item_part_29_item.
   */
  public static final int special_forum_item_part_2;

  public static final int special_forum_item_part_20;

  public static final int special_forum_item_part_21;

  public static final int special_forum_item_part_22;

  public static final int special_forum_item_part_24;

  public static final int special_forum_item_part_27;

  public static final int special_forum_item_part_27_item;

  public static final int special_forum_item_part_28;

  public static final int special_forum_item_part_28_item;

  public static final int special_forum_item_part_29;

  public static final int special_forum_item_part_29_item;

  public static final int special_forum_item_part_3;

  public static final int special_forum_item_part_30;

  public static final int special_forum_item_part_31;

  public static final int special_forum_item_part_32;

  public static final int special_forum_item_part_33;

  public static final int special_forum_item_part_34;

  public static final int special_forum_item_part_35;

  public static final int special_forum_item_part_36;

  public static final int special_forum_item_part_37;

  public static final int special_forum_item_part_4;

  public static final int special_forum_item_part_44;

  public static final int special_forum_item_part_45;

  public static final int special_forum_item_part_46;

  public static final int special_forum_item_part_47;

  public static final int special_forum_item_part_49;

  public static final int special_forum_item_part_49_item;

  public static final int special_forum_item_part_5;

  public static final int special_forum_item_part_50;

  public static final int special_forum_item_part_57;

  public static final int special_forum_item_part_57_content;

  public static final int special_forum_item_part_57_item;

  public static final int special_forum_item_part_57m;

  public static final int special_forum_item_part_57s;

  public static final int special_forum_item_part_6;

  public static final int special_forum_item_part_60;

  public static final int special_forum_item_part_60_item;

  public static final int special_forum_item_part_61;

  public static final int special_forum_item_part_61m;

  public static final int special_forum_item_part_61s;

  public static final int special_forum_item_part_63;

  public static final int special_forum_item_part_64;

  public static final int special_forum_item_part_65;

  public static final int special_forum_item_part_65_item;

  public static final int special_forum_item_part_66;

  public static final int special_forum_item_part_68;

  public static final int special_forum_item_part_8;

  public static final int special_forum_item_part_9;

  public static final int special_forum_item_part_common_main;

  public static final int special_forum_item_part_horizontal_line;

  public static final int special_include_listview_bottom;

  /**
   * Constants 2130903809 and 2130903810 for this field and sys_app_bottom_one_key_delete continue
   * straight on from special_include_listview_bottom (2130903808).
   */
  public static final int sqlt_btn_voice = 2130903809;

  public static final int sys_app_bottom_one_key_delete = 2130903810;

  public static final int sys_app_help;

  public static final int sys_app_more;

  public static final int sys_font_help;

  /**
   * Assigned 2130903815; 2130903814 after sys_font_help (2130903813) is skipped.
   */
  public static final int system_information_basic;

  public static final int system_information_dynamic_display;

  public static final int system_information_main;

  public static final int system_information_more;

  /**
   * Constants 2130903819 and 2130903820 for this field and system_information_power_item, between
   * the static-block values 2130903818 and 2130903821.
   */
  public static final int system_information_power_consumption = 2130903819;

  public static final int system_information_power_item = 2130903820;

  public static final int system_information_setup;

  /**
   * The four systemmanager fields are the consecutive constants 2130903822 to 2130903825;
   * tip_loading then skips 2130903826 and takes 2130903827.
   */
  public static final int systemmanager_include_basic = 2130903822;

  public static final int systemmanager_include_head_nomal = 2130903823;

  public static final int systemmanager_include_head_public = 2130903824;

  public static final int systemmanager_include_transparent = 2130903825;

  public static final int tip_loading = 2130903827;

  public static final int tips_are_you_sure_back = 2130903828;

  public static final int tips_edit_two_btn = 2130903829;

  public static final int tips_enter_error;

  public static final int tips_h1_notwork;

  /**
   * Constant 2130903832, and tips_h3_loading (2130903833) after it, sit amid static-block fields;
   * from tip_loading at 2130903827 to write_topic at 2130903847 no number is skipped.
   */
  public static final int tips_h2_operating = 2130903832;

  public static final int tips_h3_loading = 2130903833;

  public static final int tips_h3_loading_new;

  public static final int tips_one_btn_normal;

  public static final int tips_submit_result = 2130903836;

  public static final int tips_two_btn_normal;

  public static final int tips_two_btn_normal0;

  /**
   * Constant 2130903839; the next three fields come from the static block as 2130903840 to
   * 2130903842.
   */
  public static final int tt = 2130903839;

  public static final int updat_version_dialog;

  public static final int update_tips_two_btn_normal;

  public static final int user_agreement;

  /**
   * The four wallpaper fields are the constants 2130903843 to 2130903846, directly before the
   * final static-block field.
   */
  public static final int wallpaper_class_activity = 2130903843;

  public static final int wallpaper_image_item = 2130903844;

  public static final int wallpaper_inlcude_list_empty_status = 2130903845;

  public static final int wallpaper_main_activity = 2130903846;

  /**
   * Largest value in the class, 2130903847, set last in the static block. It is 16579800 below
   * Integer.MAX_VALUE (2147483647), so int arithmetic on these values, such as subtracting
   * 2130903040 to get an offset of 807, does not overflow.
   */
  public static final int write_topic;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Runs once, top to bottom, on first initialization of LayoutRes; another thread reading a
    // field meanwhile waits until the block finishes, so it never sees a field still at its
    // default 0. The block only stores int literals into this class's own fields and calls
    // nothing, so it starts no other class's initialization.
    ace_post_accessory_h3_g13_2 = 2130903040;
    ace_post_accessory_item = 2130903041;
    ace_post_accessory_vidio_item = 2130903042;
    ace_post_ask_g9 = 2130903043;
    ace_post_blessing_g10 = 2130903044;
    ace_post_chose_item_g12_1 = 2130903045;
    ace_post_composite_d = 2130903046;
    ace_post_hide_g11 = 2130903047;
    ace_post_out_box_item = 2130903049;
    ace_post_outbox_g3 = 2130903050;
    ace_post_setup_vote_g12_1 = 2130903051;
    ace_post_vote_g12 = 2130903052;
    // Each blank final declared above has exactly one line in this block; the compiler rejects a
    // second assignment to the same field, and equally rejects a field that has both an
    // initializer and a line here.
    activity_app_manager = 2130903055;
    activity_choose_contact = 2130903057;
    activity_device_info = 2130903059;
    activity_recycle_bin_list = 2130903073;
    activity_ringtone_edit = 2130903075;
    activity_ringtone_editor = 2130903076;
    activity_ringtones_list = 2130903077;
    activity_share = 2130903081;
    activity_system_info = 2130903082;
    after_save_action = 2130903088;
    chatting_list_header = 2130903118;
    chose_folder_one_photo = 2130903119;
    contact_row = 2130903123;
    face_expression = 2130903136;
    file_save = 2130903137;
    findback_pwd = 2130903138;
    findpwd_get_code = 2130903139;
    flea_market_loading = 2130903140;
    forum_page_zhuanti = 2130903144;
    fragment_device_info = 2130903149;
    fragment_device_running = 2130903150;
    fragment_phoneapp = 2130903151;
    gallery_customer_dialog_black_no_btn = 2130903157;
    gallery_see_big_pic = 2130903159;
    get_code = 2130903160;
    gsj_paste_app_page = 2130903180;
    image_item = 2130903191;
    include_loading_bottom = 2130903218;
    include_lx_special_search_58 = 2130903221;
    include_lx_special_title_blue_1 = 2130903222;
    inlcude_list_empty_status = 2130903228;
    item_appcache = 2130903230;
    item_dalvikcache = 2130903231;
    item_phoneapp = 2130903232;
    item_systemapp_recycle = 2130903234;
    layout_footer = 2130903235;
    solrano_near_person_list_item = 2130903240;
    solrano_near_person_main_xml = 2130903241;
    solrano_near_person_tab_item = 2130903242;
    solrano_near_person_tab_list = 2130903243;
    solrano_pmsg_about = 2130903244;
    solrano_pmsg_acticity_recommend = 2130903245;
    solrano_pmsg_activity_locationoverlay = 2130903246;
    solrano_pmsg_avtivity_doodle = 2130903248;
    solrano_pmsg_chat_room_chat_detail_main = 2130903249;
    solrano_pmsg_chat_room_data_card = 2130903250;
    solrano_pmsg_chat_room_list_main = 2130903251;
    solrano_pmsg_chat_room_mem_list_main = 2130903252;
    solrano_pmsg_chat_room_member_item = 2130903253;
    solrano_pmsg_chat_room_message_attach_send_file_item = 2130903254;
    solrano_pmsg_chat_room_message_attach_send_item = 2130903255;
    solrano_pmsg_chat_room_message_attanch_receive_file_item = 2130903256;
    solrano_pmsg_chat_room_message_attanch_receive_item = 2130903257;
    solrano_pmsg_chat_room_message_list_item_send = 2130903258;
    solrano_pmsg_chat_room_message_manual_list_item = 2130903259;
    solrano_pmsg_chat_room_message_map_receive_item = 2130903260;
    solrano_pmsg_chat_room_message_map_send_item = 2130903261;
    solrano_pmsg_chat_room_message_recoder_receive_item = 2130903262;
    solrano_pmsg_chat_room_message_recoder_send_item = 2130903263;
    solrano_pmsg_chat_room_message_video_receive_item = 2130903264;
    solrano_pmsg_chat_room_message_video_send_item = 2130903265;
    solrano_pmsg_chat_room_more_dialog = 2130903266;
    solrano_pmsg_chat_room_online_user_item = 2130903267;
    solrano_pmsg_color_page = 2130903269;
    solrano_pmsg_contact_text = 2130903270;
    solrano_pmsg_custom_text_view = 2130903271;
    solrano_pmsg_doodle_swatches_item = 2130903272;
    solrano_pmsg_friend_customer_dialog_black_no_btn = 2130903273;
    solrano_pmsg_friend_item_list_add_black_image = 2130903276;
    solrano_pmsg_friend_item_list_add_friend_image = 2130903277;
    solrano_pmsg_friend_item_list_delete_black_image = 2130903279;
    solrano_pmsg_friend_item_list_image = 2130903280;
    solrano_pmsg_friend_item_list_image_bottom_black = 2130903281;
    solrano_pmsg_friend_item_list_search_friend_image = 2130903282;
    solrano_pmsg_friend_item_send_msg_list_image = 2130903283;
    solrano_pmsg_friend_list_add_black_friend_main = 2130903284;
    solrano_pmsg_friend_list_add_friend_main = 2130903286;
    solrano_pmsg_friend_list_black_friend_main = 2130903289;
    solrano_pmsg_friend_list_check_friend_main = 2130903291;
    solrano_pmsg_friend_list_item_find_more_btn = 2130903293;
    solrano_pmsg_friend_list_main = 2130903294;
    solrano_pmsg_friend_list_main_new = 2130903295;
    solrano_pmsg_friend_list_search = 2130903299;
    solrano_pmsg_friend_list_search_local_friend_main = 2130903301;
    solrano_pmsg_friend_list_search_no_my_group = 2130903302;
    solrano_pmsg_friend_list_search_with_my_group = 2130903304;
    solrano_pmsg_friend_list_send_msg_search_local_friend_main = 2130903305;
    solrano_pmsg_friend_list_show_next_page_bar = 2130903306;
    solrano_pmsg_friend_paper_change_note_name_main = 2130903309;
    solrano_pmsg_friend_send_message_list_main = 2130903313;
    solrano_pmsg_goups_invite_member_item = 2130903317;
    solrano_pmsg_group_add_friend_item = 2130903318;
    solrano_pmsg_group_chat_item_image = 2130903319;
    solrano_pmsg_group_mem_list_item = 2130903320;
    solrano_pmsg_groups_all_groups_member = 2130903321;
    solrano_pmsg_groups_card_other = 2130903323;
    solrano_pmsg_groups_change_et_tip = 2130903324;
    solrano_pmsg_groups_chose_my_group = 2130903325;
    solrano_pmsg_groups_detail_list_main = 2130903327;
    solrano_pmsg_groups_group_member_item = 2130903329;
    solrano_pmsg_groups_groups_card_host = 2130903330;
    solrano_pmsg_groups_hot_groups_recommend = 2130903331;
    solrano_pmsg_groups_manage_groups_member_main = 2130903341;
    solrano_pmsg_groups_message_tips_center = 2130903342;
    solrano_pmsg_groups_message_tips_center_item = 2130903343;
    solrano_pmsg_groups_my_groups_item = 2130903346;
    solrano_pmsg_groups_my_groups_item_ex = 2130903347;
    solrano_pmsg_groups_search_groups = 2130903349;
    solrano_pmsg_groups_set_up_competence = 2130903350;
    solrano_pmsg_groups_set_up_message_tips = 2130903351;
    solrano_pmsg_guaiding_page_main = 2130903352;
    // Assignments keep declaration order, so the values here rise too; a jump between consecutive
    // lines, such as 2130903359 to 2130903361, marks a place where the field in between is a
    // constant and needs no line here.
    solrano_pmsg_solrano_pmsg_loading_page_main = 2130903359;
    solrano_pmsg_meessage_add_detail_1 = 2130903361;
    solrano_pmsg_message_add_detail = 2130903362;
    solrano_pmsg_message_add_new_user_main = 2130903363;
    solrano_pmsg_message_add_unreceive_main = 2130903364;
    solrano_pmsg_message_attach_send_file_item = 2130903365;
    solrano_pmsg_message_attach_send_item = 2130903366;
    solrano_pmsg_message_attanch_receive_file_item = 2130903367;
    solrano_pmsg_message_attanch_receive_item = 2130903368;
    solrano_pmsg_message_coversation_list_item = 2130903372;
    solrano_pmsg_message_detail_main = 2130903374;
    solrano_pmsg_message_dialog = 2130903375;
    solrano_pmsg_message_edit_dialog = 2130903377;
    solrano_pmsg_message_expression = 2130903379;
    solrano_pmsg_message_item_editable = 2130903381;
    solrano_pmsg_message_list_item_send = 2130903384;
    solrano_pmsg_message_list_main = 2130903385;
    solrano_pmsg_message_list_middle = 2130903386;
    solrano_pmsg_message_list_see_status_item = 2130903387;
    solrano_pmsg_message_list_see_status_main = 2130903388;
    solrano_pmsg_message_manual_list_item = 2130903390;
    solrano_pmsg_message_map_receive_item = 2130903392;
    solrano_pmsg_message_map_send_item = 2130903393;
    solrano_pmsg_message_photo = 2130903394;
    solrano_pmsg_message_process_more = 2130903396;
    solrano_pmsg_message_push_topic_main = 2130903397;
    solrano_pmsg_message_recoder_receive_item = 2130903398;
    solrano_pmsg_message_recoder_send_item = 2130903399;
    solrano_pmsg_message_record_dialog = 2130903400;
    solrano_pmsg_message_remind_timeset_main = 2130903401;
    solrano_pmsg_message_send_groups_list_people_item = 2130903402;
    solrano_pmsg_message_send_groups_list_people_mine = 2130903403;
    solrano_pmsg_message_system_9100 = 2130903407;
    solrano_pmsg_message_text = 2130903408;
    solrano_pmsg_message_unreceive_item = 2130903409;
    solrano_pmsg_message_unreceive_main = 2130903410;
    solrano_pmsg_message_unreceive_message_item = 2130903411;
    solrano_pmsg_message_user_list_item = 2130903415;
    solrano_pmsg_message_video_receive_item = 2130903417;
    solrano_pmsg_message_video_send_item = 2130903418;
    solrano_pmsg_mine_paper_change_sign_name_main = 2130903419;
    solrano_pmsg_mine_set_feedback_main = 2130903423;
    solrano_pmsg_notify_item = 2130903426;
    solrano_pmsg_on_screen_hint = 2130903427;
    solrano_pmsg_pic_up_point = 2130903428;
    solrano_pmsg_picture = 2130903429;
    solrano_pmsg_post_finish_video_rar = 2130903431;
    solrano_pmsg_recommended_content_item = 2130903433;
    solrano_pmsg_recommended_main_item = 2130903434;
    solrano_pmsg_rely_item = 2130903435;
    solrano_pmsg_set_xxts_page = 2130903436;
    solrano_pmsg_slidingmenumain = 2130903437;
    solrano_pmsg_tips_h2_operating = 2130903439;
    solrano_pmsg_tips_loading = 2130903440;
    solrano_pmsg_video_play_main = 2130903441;
    solrano_share_app_main = 2130903443;
    solrano_webview = 2130903445;
    lexunrom_includ_search_head = 2130903448;
    lexunrom_rom_pinglun_item = 2130903450;
    lexunrom_rom_tools = 2130903451;
    lexunrom_rom_xiangqing_item = 2130903452;
    lexunrom_romdetails_comment_item = 2130903453;
    lexunrom_romdetails_page = 2130903454;
    lexunrom_romresource_head = 2130903455;
    lexunrom_romresource_tab_list_item = 2130903458;
    lexunrom_romresource_tab_list_item_two = 2130903459;
    lexunrom_search_result_item = 2130903460;
    lexunrom_search_sjjl_item = 2130903461;
    lexunrom_sjjc_con_page = 2130903462;
    lexunrom_sjjc_list_item = 2130903463;
    lexunrom_sjjc_page = 2130903464;
    lexunwallpaper_act_crop_image = 2130903467;
    lexunwallpaper_btn_setwallpaper = 2130903468;
    lexunwallpaper_bz_set_page = 2130903470;
    lexunwallpaper_bz_set_time_dsgh = 2130903471;
    lexunwallpaper_bz_set_time_dsgh_item = 2130903472;
    lexunwallpaper_gridview_item = 2130903473;
    lexunwallpaper_public_refreshview = 2130903475;
    lexunwallpaper_sjbz_fenlei_item = 2130903476;
    lexunwallpaper_sjbz_img_list_change = 2130903479;
    lexunwallpaper_sjbz_set_list = 2130903482;
    lexunwallpaper_tab_four_item = 2130903483;
    lexunwallpaper_tab_two_item = 2130903484;
    // loader_notify_view and loading_view sit on adjacent lines here but hold 2130903487 and
    // 2130903491, because the three numbers between them belong to no field, constant or not.
    loader_notify_view = 2130903487;
    loading_view = 2130903491;
    login_account_item = 2130903492;
    login_changed_head_img = 2130903493;
    login_changed_solrano_nickname = 2130903494;
    login_changed_solrano_signature = 2130903495;
    login_chose_account = 2130903496;
    login_login = 2130903497;
    login_login_history_item = 2130903498;
    login_registerover = 2130903499;
    login_select_user = 2130903500;
    lx_special_2nd_tiltle_normal_7 = 2130903508;
    lx_special_bottom_layout = 2130903509;
    lx_special_forum_item_topic_list = 2130903511;
    lx_special_forum_list_type_layout_item = 2130903512;
    lx_special_forum_list_type_text_item = 2130903513;
    lx_special_ios_recommend_17 = 2130903514;
    lx_special_item_down_app_48 = 2130903515;
    lx_special_item_evaluate_38 = 2130903516;
    lx_special_item_ios_recommend_71 = 2130903517;
    lx_special_item_phone_content_39 = 2130903518;
    lx_special_item_phone_content_40 = 2130903519;
    lx_special_item_phone_pk_67 = 2130903520;
    lx_special_item_photo_43 = 2130903521;
    lx_special_item_photo_52 = 2130903522;
    lx_special_item_photo_54 = 2130903523;
    lx_special_item_photo_app_55 = 2130903524;
    lx_special_item_photo_dark_69 = 2130903525;
    lx_special_item_photo_light_70 = 2130903526;
    lx_special_item_photo_table_53 = 2130903527;
    lx_special_item_zyfl_2 = 2130903528;
    lx_special_item_zyfl_72 = 2130903529;
    lx_special_item_zyfl_73 = 2130903530;
    lx_special_item_zyfl_74 = 2130903531;
    lx_special_item_zyfl_75 = 2130903532;
    lx_special_item_zyfl_other_76 = 2130903533;
    lx_special_lb_56 = 2130903534;
    lx_special_phone_note_42 = 2130903535;
    lx_special_photo_10 = 2130903536;
    lx_special_photo_title_pk_16 = 2130903539;
    lx_special_scroll_view_51 = 2130903540;
    lx_special_share_layout_59 = 2130903542;
    lx_special_web_page = 2130903543;
    lx_special_zyfl_25 = 2130903544;
    lx_special_zyfl_25_item = 2130903545;
    lx_special_zyfl_26 = 2130903546;
    lx_special_zyfl_26_item = 2130903547;
    lx_special_zyfl_41 = 2130903548;
    meitu_pull_to_refresh = 2130903552;
    mtfsy_ad_bottom_item = 2130903555;
    mtfsy_img_item = 2130903556;
    new_password = 2130903562;
    new_password_revise = 2130903563;
    new_phone_ace_add_link_5_6 = 2130903565;
    new_phone_ace_manage_resources_5_6 = 2130903571;
    new_phone_ace_manage_resources_item_1 = 2130903573;
    // Other classes reach this value through the field at run time, so one compiled earlier sees
    // 2130903581, or any later edit to this line, without being rebuilt, unlike the constants
    // declared above.
    notify = 2130903581;
    phone_ace_list_h31_h32 = 2130903607;
    phone_ace_list_item_h3 = 2130903608;
    phone_ace_post_add_att_item = 2130903619;
    phone_ace_post_add_pic_item = 2130903620;
    phone_ace_post_att_g8_1_or_g13_1 = 2130903621;
    phone_ace_submenu_item_yy = 2130903659;
    phone_ace_submenu_yy = 2130903660;
    phone_fonts_list_item = 2130903665;
    phone_fonts_list_main = 2130903666;
    phone_fonts_pull_more = 2130903667;
    phone_photo_gallery_g7_1 = 2130903678;
    phone_photo_gallery_item = 2130903679;
    phone_photos_chose_photos = 2130903681;
    phone_photos_chose_photos_item = 2130903682;
    point_subnav = 2130903689;
    post_add_att_button = 2130903690;
    post_chose_card_file_item = 2130903694;
    post_post_res = 2130903696;
    preserve_ring_page = 2130903697;
    pull_to_refresh_header = 2130903699;
    pull_to_refresh_header_horizontal = 2130903700;
    pull_to_refresh_header_vertical = 2130903701;
    ring_hint_page = 2130903705;
    ringtone_list_item = 2130903707;
    ringtone_set_ring = 2130903708;
    sdcard_nav = 2130903709;
    share_account_act = 2130903715;
    site_findback_password = 2130903716;
    sjgs_face_horizontal_list_item = 2130903729;
    sjgs_face_page_point_item = 2130903731;
    sjgs_face_single_gridview_jingdian = 2130903733;
    sjgs_face_single_gridview_wlan = 2130903734;
    sjgs_face_total_layout = 2130903735;
    sjgs_webmenu_layout = 2130903748;
    special_forum_item_part_11 = 2130903752;
    special_forum_item_part_12 = 2130903753;
    special_forum_item_part_13 = 2130903754;
    special_forum_item_part_14 = 2130903755;
    special_forum_item_part_18 = 2130903756;
    special_forum_item_part_19 = 2130903757;
    // Sits between special_forum_item_part_19 and special_forum_item_part_20 in this block as in
    // the declarations; nothing in the code checks that order, so an edited value that no longer
    // rises with its neighbours still compiles.
    special_forum_item_part_2 = 2130903758;
    special_forum_item_part_20 = 2130903759;
    special_forum_item_part_21 = 2130903760;
    special_forum_item_part_22 = 2130903761;
    special_forum_item_part_24 = 2130903762;
    special_forum_item_part_27 = 2130903763;
    special_forum_item_part_27_item = 2130903764;
    special_forum_item_part_28 = 2130903765;
    special_forum_item_part_28_item = 2130903766;
    special_forum_item_part_29 = 2130903767;
    special_forum_item_part_29_item = 2130903768;
    special_forum_item_part_3 = 2130903769;
    special_forum_item_part_30 = 2130903770;
    special_forum_item_part_31 = 2130903771;
    special_forum_item_part_32 = 2130903772;
    special_forum_item_part_33 = 2130903773;
    special_forum_item_part_34 = 2130903774;
    special_forum_item_part_35 = 2130903775;
    special_forum_item_part_36 = 2130903776;
    special_forum_item_part_37 = 2130903777;
    special_forum_item_part_4 = 2130903778;
    special_forum_item_part_44 = 2130903779;
    special_forum_item_part_45 = 2130903780;
    special_forum_item_part_46 = 2130903781;
    special_forum_item_part_47 = 2130903782;
    special_forum_item_part_49 = 2130903783;
    special_forum_item_part_49_item = 2130903784;
    special_forum_item_part_5 = 2130903785;
    special_forum_item_part_50 = 2130903786;
    special_forum_item_part_57 = 2130903787;
    special_forum_item_part_57_content = 2130903788;
    special_forum_item_part_57_item = 2130903789;
    special_forum_item_part_57m = 2130903790;
    special_forum_item_part_57s = 2130903791;
    special_forum_item_part_6 = 2130903792;
    special_forum_item_part_60 = 2130903793;
    special_forum_item_part_60_item = 2130903794;
    special_forum_item_part_61 = 2130903795;
    special_forum_item_part_61m = 2130903796;
    special_forum_item_part_61s = 2130903797;
    special_forum_item_part_63 = 2130903798;
    special_forum_item_part_64 = 2130903799;
    special_forum_item_part_65 = 2130903800;
    special_forum_item_part_65_item = 2130903801;
    special_forum_item_part_66 = 2130903802;
    special_forum_item_part_68 = 2130903803;
    special_forum_item_part_8 = 2130903804;
    special_forum_item_part_9 = 2130903805;
    special_forum_item_part_common_main = 2130903806;
    special_forum_item_part_horizontal_line = 2130903807;
    special_include_listview_bottom = 2130903808;
    sys_app_help = 2130903811;
    sys_app_more = 2130903812;
    sys_font_help = 2130903813;
    system_information_basic = 2130903815;
    system_information_dynamic_display = 2130903816;
    system_information_main = 2130903817;
    system_information_more = 2130903818;
    system_information_setup = 2130903821;
    tips_enter_error = 2130903830;
    tips_h1_notwork = 2130903831;
    tips_h3_loading_new = 2130903834;
    tips_one_btn_normal = 2130903835;
    tips_two_btn_normal = 2130903837;
    tips_two_btn_normal0 = 2130903838;
    updat_version_dialog = 2130903840;
    update_tips_two_btn_normal = 2130903841;
    user_agreement = 2130903842;
    // After this last assignment every field holds its final value and class initialization
    // completes; a read that started initialization, for example of write_topic, returns only once
    // this line has run.
    write_topic = 2130903847;
  }
}

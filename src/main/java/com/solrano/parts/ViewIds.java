/*
 * Maps view names to fixed integer identifiers, held as public static final int fields of a final
 * class that has no methods. Fields given a value at their declaration are compile-time constants.
 * The remaining fields are blank finals that receive their value in the single static initializer
 * at the end of the class. That block runs once, when the class is first initialized, and no field
 * changes afterwards. The class only stores numbers and never reads them, so declaration order and
 * grouping have no effect on any value.
 */
package com.solrano.parts;

/**
 * View ID constants.
 */
public final class ViewIds {
	/**
	 * FILL and STROKE are adjacent at 2131362448 and 2131362447, with STROKE one lower although it
	 * is declared later. margin, at 2131362445, sits just below both. Code that tells these apart
	 * must compare against each name, because nothing here promises a fixed step from one to the
	 * other.
	 */
	public static final int FILL = 2131362448;

	/**
	 * ImageUpdates (2131363752) and TextUpdates (2131363753) are consecutive. updates, at
	 * 2131363751, sits one below them, and maincencel is two further down at 2131363749, so the
	 * four form one small numeric run despite being declared far apart.
	 */
	public static final int ImageUpdates = 2131363752;

	/**
	 * ItemImage has no initializer, so it is a blank final that the static block sets to
	 * 2131363852. Any read of it from another class first forces ViewIds to be initialized, which
	 * runs the whole static block.
	 */
	public static final int ItemImage;

	/**
	 * This value, 2131363586, falls between dowing (2131363585) and afilelogo (2131363587). By
	 * number it belongs with the download-row ids, not with the other names that begin with a
	 * capital letter.
	 */
	public static final int LinearLayout_downed_one = 2131363586;

	/**
	 * Message_push is 2131363933, directly between id_delete_logo (2131363932) and cb_switch
	 * (2131363934). Both of those are assigned in the static block rather than at their
	 * declarations.
	 */
	public static final int Message_push = 2131363933;

	public static final int STROKE = 2131362447;

	public static final int TextUpdates = 2131363753;

	/**
	 * The camera choice (2131362721) is one above the gallery choice (2131362720). The static
	 * block continues the run downward with ace_btn_chose_photos_yes_id at 2131362719 and
	 * ace_gallery_chose_photos_id at 2131362718, so these four count down in declaration order.
	 */
	public static final int ace_btn_chose_camera_id = 2131362721;

	public static final int ace_btn_chose_from_gallery_id = 2131362720;

	/**
	 * Declared without a value, so the Java compiler requires exactly one assignment to it inside
	 * the static initializer. Deleting that assignment, or adding a second one anywhere, stops the
	 * class from compiling, and the same rule holds for every blank final in this class.
	 */
	public static final int ace_btn_chose_photos_yes_id;

	/**
	 * The edit-style dialog content is 2131362761, while the list-style dialog content set in the
	 * static block is 2131362911, 150 higher. The two names differ only in edit versus list, and
	 * their values have no fixed relation.
	 */
	public static final int ace_edit_customer_dialog_content = 2131362761;

	public static final int ace_endit_comment_content_id = 2131362906;

	public static final int ace_gallery_chose_photos_id;

	/**
	 * In the static block the list dialog title and content take 2131362910 and 2131362911. The
	 * white dialog's positive and negative buttons follow at 2131362912 and 2131362913, so these
	 * four fields form one consecutive run even though they are declared in two separate places.
	 */
	public static final int ace_list_customer_dialog_content;

	public static final int ace_list_customer_dialog_title;

	public static final int ace_list_photo_gallery_id;

	public static final int ace_outbox_btn_repost_id;

	/**
	 * The outbox ids interleave by value: the outbox list is 2131362746, the progress bar
	 * 2131362747, ace_post_updat_img_id 2131362748, this file name 2131362749 and outbox_textView
	 * 2131362750. Only ace_post_updat_img_id has its value written at its declaration; the others
	 * come from the static block.
	 */
	public static final int ace_outbox_send_file_name_id;

	public static final int ace_outbox_send_progress_bar_id;

	/**
	 * From 2131362754 to 2131362763 the values run without a gap: have_point 754, edit_point 755,
	 * edit_add_point 756, set_up_voto 757, text_title 758, tips left 759 and right 760,
	 * edit_customer_dialog_content 761, dialog_content 762 and outbox repost 763. The run is
	 * unbroken even though the fields are spread through the alphabetical list.
	 */
	public static final int ace_pose_text_have_point_id;

	/**
	 * The score text (2131363396) is far from have_point (2131362754). It sits instead beside
	 * ly_input_layout at 2131363395 and id_hideinput_layout at 2131363397.
	 */
	public static final int ace_pose_text_tips_score;

	public static final int ace_post_annex_dele_id;

	public static final int ace_post_annex_dele_id_text;

	/**
	 * The high annex ids form one run from 2131364142 to 2131364146: exitem 142, softimg 143,
	 * hidden_image 144, hidden_text 145 and dele_text 146. The plain hidden and dele ids,
	 * 2131362967 and 2131362968, lie exactly 1178 lower than hidden_text and dele_text, and they
	 * are not part of this run.
	 */
	public static final int ace_post_annex_exitem_id = 2131364142;

	public static final int ace_post_annex_hidden_id;

	public static final int ace_post_annex_hidden_id_text;

	public static final int ace_post_annex_hidden_image_id;

	/**
	 * The annex size is 2131363094, one above ace_post_text_annex_name_id at 2131363093. Both are
	 * assigned in the static block.
	 */
	public static final int ace_post_annex_size_id;

	public static final int ace_post_annex_softimg_id;

	/**
	 * The post-editing controls take 2131362739 to 2131362746 in this order:
	 * post_edit_title_content_id, this type button, edit_content, list_add_att, continue_add,
	 * description_att, imbtn_att_logo and the outbox list. The logo mask, at 2131362751, falls
	 * outside that run.
	 */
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

	/**
	 * The file-row ids count up in name order: image 2131362697, item name 2131362698 and item
	 * size 2131362699. post_chose_list_item_lly sits one below them at 2131362696.
	 */
	public static final int ace_post_file_img_id;

	public static final int ace_post_file_item_name_id;

	public static final int ace_post_file_item_size_id;

	/**
	 * The attachment logo is 2131362745 and its mask 2131362751, six apart with the outbox ids
	 * between them. The mask therefore cannot be found from the logo by adding one.
	 */
	public static final int ace_post_imbtn_att_logo;

	public static final int ace_post_imbtn_att_logo_mask;

	/**
	 * The image-button ids fall into two separate blocks. pic, face, atte and akeyboard take
	 * 2131362727 to 2131362730 in that order, while camera 2131363402, blod 2131363403, url
	 * 2131363405, voice 2131363408 and manager 2131363411 sit higher. at_id (2131363755) and
	 * ishad_record_id (2131363767) belong to neither block.
	 */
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

	/**
	 * Adding an attachment is 2131362742, while adding a network-link attachment is 2131363393,
	 * 651 apart, so the two lists are unrelated by value.
	 */
	public static final int ace_post_list_add_att_id;

	public static final int ace_post_list_add_neturl_att_id;

	public static final int ace_post_list_chosed_id;

	public static final int ace_post_list_out_box_id;

	/**
	 * The draft outbox list is 2131363425, one above id_resources_radbtn_caogao at 2131363424.
	 * That in turn follows id_resources_radbtn_send at 2131363423 and outbox_textView_failure_id
	 * at 2131363422.
	 */
	public static final int ace_post_list_out_box_id_caogao;

	public static final int ace_post_text_annex_name_id;

	public static final int ace_post_text_att_number_id;

	public static final int ace_post_text_chose_id;

	/**
	 * Each of these count labels sits one above the button with the matching name: url 2131363405
	 * and net-url count 2131363406, voice 2131363408 and voice count 2131363409, manager
	 * 2131363411 and manager count 2131363412. The picture count at 2131362735 and the attachment
	 * count at 2131362731 do not follow this pairing.
	 */
	public static final int ace_post_text_manager_number_id;

	public static final int ace_post_text_net_url_number_id;

	public static final int ace_post_text_pic_number_id;

	public static final int ace_post_text_title_id = 2131362758;

	public static final int ace_post_text_voice_number_id;

	/**
	 * The left and right tips buttons are consecutive, 2131362759 and 2131362760, in the same
	 * left-then-right order as their names.
	 */
	public static final int ace_post_tips_btn_left_id;

	public static final int ace_post_tips_btn_right_id;

	/**
	 * Only this outbox member carries its value at the declaration. Its neighbours 2131362747 and
	 * 2131362749 are blank finals, so a change to either in the static block reaches callers
	 * without recompiling them, while a change to this number does not.
	 */
	public static final int ace_post_updat_img_id = 2131362748;

	/**
	 * The classification and memory-card radio buttons are consecutive, 2131362701 and 2131362702.
	 */
	public static final int ace_radbtn_classification_id;

	public static final int ace_radbtn_memory_card_id;

	/**
	 * The copy-download-url entry is 2131364298, between fileurl (2131364297) and up_pic_title
	 * (2131364299). filepath sits at 2131364295.
	 */
	public static final int ace_white_dialog_copy_down_url = 2131364298;

	/**
	 * In both white dialogs the negative button is numbered one above the positive one: 2131362913
	 * against 2131362912 here, and 2131362150 against 2131362149 for the friend dialog. Code that
	 * assumes the positive button comes second by value would swap them.
	 */
	public static final int ace_white_dialog_negative_btn;

	public static final int ace_white_dialog_positive_btn;

	/**
	 * The settings entry (2131364468) begins a short run of menu-style ids: menu_refresh
	 * 2131364469, menu_sendtopic 2131364470 and changeFront 2131364471. collect follows at
	 * 2131364473, after a gap of one.
	 */
	public static final int action_settings = 2131364468;

	/**
	 * The two mine buttons are consecutive, get_lebi at 2131363887 and play_game at 2131363888.
	 * message_adddetail_main_1 follows at 2131363889.
	 */
	public static final int activity_mine_btn_get_lebi = 2131363887;

	public static final int activity_mine_btn_play_game = 2131363888;

	/**
	 * The download file row runs from 2131363587 to 2131363592: afilelogo, afilename,
	 * filesizetitle, afilesize, filedownerror and versiontitle. The size title (2131363589) falls
	 * between the name and the size.
	 */
	public static final int afilelogo = 2131363587;

	public static final int afilename = 2131363588;

	public static final int afilesize = 2131363590;

	public static final int alphabetButton;

	/**
	 * appIcon, appName and txtProgress take 2131363626 to 2131363628 in order. Just below them the
	 * battery ids interleave with listview: batterySummary 2131363623, listview 2131363624 and
	 * batteryUsedTime 2131363625.
	 */
	public static final int appIcon = 2131363626;

	public static final int appName = 2131363627;

	public static final int app_head_id;

	public static final int app_list = 2131363451;

	/**
	 * Each download list is one below its empty-state layout: app_listdownloaded 2131363522 with
	 * linearlayout_downlodedno 2131363523, and app_listdownloading 2131363515 with
	 * linearlayout_downlodingno 2131363516.
	 */
	public static final int app_listdownloaded = 2131363522;

	public static final int app_listdownloading = 2131363515;

	public static final int app_listview;

	public static final int app_logo;

	public static final int arrow;

	public static final int back;

	public static final int baidu_location_textcache;

	public static final int batterySummary = 2131363623;

	public static final int batteryUsedTime = 2131363625;

	/**
	 * bkgnd (2131363474) opens an unbroken run to 2131363488 that the static block fills:
	 * waveform, startmarker, endmarker, info, play, rew, ffwd, zoom_in, zoom_out, mark_start,
	 * mark_end, starttext, endtext and save. The ringtone_edit ids from 2131363460 to 2131363473
	 * sit just below this run.
	 */
	public static final int bkgnd = 2131363474;

	/**
	 * both (2131362774) and manualOnly (2131362775) are consecutive, with disabled at 2131362771.
	 * flip, at 2131362779, starts a second short run that continues with gridview, webview and
	 * scrollview at 2131362780 to 2131362782.
	 */
	public static final int both = 2131362774;

	/**
	 * The gallery bottom ids alternate between two name groups by value: bottom_back_bt
	 * 2131363678, gallery_bottom_img_des 2131363679, bottom_down_bt 2131363680, gallery_btygirl
	 * 2131363681, see_big_pic_bottom 2131363682 and gallery_btygirl_img_num_text 2131363683.
	 */
	public static final int bottom_back_bt;

	public static final int bottom_down_bt;

	/**
	 * bottombar is 2131364263, three above topbar at 2131364260, with btn_return2 at 2131364261
	 * between them.
	 */
	public static final int bottombar = 2131364263;

	public static final int brush_size_layout;

	public static final int bt_back;

	/**
	 * bt_finish (2131362859) ends the registration run described at enter_delete_1, and bt_link
	 * follows it at 2131362860.
	 */
	public static final int bt_finish = 2131362859;

	/**
	 * bt_get_a_code is 2131362880, one above et_enter_pho_number (2131362879) and one below kown
	 * (2131362881).
	 */
	public static final int bt_get_a_code;

	public static final int bt_link;

	/**
	 * The login buttons sit in a tight run: ic_forget_ps 2131362844, bt_login 2131362845 and
	 * bt_logining 2131362846, then after a gap use_otherway_login 2131362848, login_qq 2131362849,
	 * login_weibo 2131362850 and sel_old_user 2131362851.
	 */
	public static final int bt_login;

	public static final int bt_logining = 2131362846;

	public static final int bt_ok;

	/**
	 * The rename dialog numbers cancel above ok: btn_renameok is 2131364305 and btn_renamecancel
	 * 2131364306. edit_title at 2131364304 and texr_title at 2131364303 sit just below.
	 */
	public static final int btn_renamecancel = 2131364306;

	public static final int btn_renameok = 2131364305;

	public static final int btn_return2 = 2131364261;

	/**
	 * The wallpaper screen ids run btn_set_cut_and_wallpaper 2131364031, top_header 2131364032,
	 * imageView_look 2131364033 and btn_set_wallpaper 2131364034, so the two set buttons are three
	 * apart with other views between them.
	 */
	public static final int btn_set_cut_and_wallpaper;

	public static final int btn_set_wallpaper;

	/**
	 * The download header spans 2131363510 to 2131363523: download_head_layout, btndownloading,
	 * downing, down_loadingnum, app_listdownloading, linearlayout_downlodingno, btndownloaded,
	 * down_01, down_loadednum, clean_all, app_listdownloaded and linearlayout_downlodedno. The
	 * downloading half comes first by value, the reverse of the alphabetical order used for these
	 * fields.
	 */
	public static final int btndownloaded = 2131363517;

	public static final int btndownloading = 2131363511;

	public static final int button = 2131364087;

	/**
	 * The ringtone choice buttons are consecutive: make_default_ringtone 2131363524, notification
	 * 2131363525, alarm 2131363526, music 2131363527, choose_contact 2131363528 and do_nothing
	 * 2131363529. The fields here are in alphabetical order, so only their names, not their
	 * positions, line up with these values.
	 */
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

	/**
	 * The chat room card takes 2131362322 to 2131362335 without a break: card back button, card
	 * head image, user id, nickname, controller tag, permit talk, delete messages, see
	 * information, peoples number, room head, room image, broadcast text, broadcast main and this
	 * ban label. solrano_text_operating_id follows directly at 2131362336.
	 */
	public static final int chat_room_ban_lable_id;

	public static final int chat_room_bnt_delete_messages_id;

	public static final int chat_room_bnt_permit_talk_id;

	public static final int chat_room_broadcast_main_id = 2131362334;

	public static final int chat_room_broadcast_text_id = 2131362333;

	public static final int chat_room_btn_see_information_id;

	public static final int chat_room_card_back_imgbtn_id;

	public static final int chat_room_card_head_img_id;

	/**
	 * The control line (2131363827) is one above the control main view (2131363826), the reverse
	 * of declaration order.
	 */
	public static final int chat_room_control_line;

	public static final int chat_room_control_main;

	public static final int chat_room_peoples_number_id;

	public static final int chat_room_room_head_id;

	public static final int chat_room_room_img_id;

	public static final int chat_room_user_id;

	public static final int chat_room_user_nickname_id;

	public static final int chat_rooom_card_controller_tag_id;

	/**
	 * The add-contact and more buttons of the chatting bar are consecutive, 2131363548 and
	 * 2131363549.
	 */
	public static final int chatting_addcontact_btn = 2131363548;

	public static final int chatting_history_lv;

	/**
	 * chatting_load_progress is 2131364049, followed by id_username at 2131364050 and
	 * solrano_ben_jumped_return_id at 2131364051.
	 */
	public static final int chatting_load_progress = 2131364049;

	public static final int chatting_msg_more_btn = 2131363549;

	/**
	 * The pull-down view (2131363909) is one below chatting_history_lv (2131363910), and
	 * message_content_sweet_tips follows at 2131363911.
	 */
	public static final int chatting_pull_down_view;

	/**
	 * These row ids fall between 2131362507 and 2131362519: icon, name, version, size, cache,
	 * delet, deleteb, file_name, chb_delete, then img_btn_restore and img_btn_delete, ending with
	 * sys_app_dialog_title_text_id. Several of these short names are generic, but each value is
	 * fixed for its own field.
	 */
	public static final int chb_delete;

	/**
	 * The login screen fills 2131362830 to 2131362845 in one run: chk_remember_password,
	 * ico_enter_delete, tv_tips_code, tv_enter_code, get_a_code_again, enter_delete, next_one, the
	 * login history gallery and its delete icon, enter_login_id, enter_delete_two,
	 * login_btn_showlog, enter_password, enter_delete_password, ic_forget_ps and bt_login. Their
	 * order by value differs from the alphabetical order of the fields.
	 */
	public static final int chk_remember_password;

	public static final int chk_show_password;

	/**
	 * chose_wi (2131363582) lies between wifi (2131363581) and downing_02 (2131363583), with
	 * down_nothing at 2131363580.
	 */
	public static final int chose_wi = 2131363582;

	public static final int clean = 2131364301;

	public static final int clean_all = 2131363520;

	public static final int clean_cache = 2131363956;

	/**
	 * The removal modes are consecutive, clickRemove at 2131362339 and flingRemove at 2131362340,
	 * with vertical one below at 2131362338.
	 */
	public static final int clickRemove = 2131362339;

	public static final int collect = 2131364473;

	/**
	 * commentList, evaluation and editInfo are consecutive, from 2131364267 to 2131364269.
	 */
	public static final int commentList = 2131364267;

	/**
	 * contact_id (2131363907) tops a run that counts up from editTipsPanel 2131363904 through
	 * editTips 2131363905 and edit_contact_main 2131363906.
	 */
	public static final int contact_id;

	public static final int contacts_list_view;

	/**
	 * containerBody is 2131363917 and id_containerBody is 2131363610, 307 apart, so the similar
	 * names give no hint of a numeric link.
	 */
	public static final int containerBody = 2131363917;

	/**
	 * The content view numbers run image 2131363566, text1 2131363567 and progress 2131363568.
	 * text1 falls between the image and the progress bar even though progress is declared before
	 * it.
	 */
	public static final int content_view_image = 2131363566;

	public static final int content_view_progress = 2131363568;

	public static final int content_view_text1 = 2131363567;

	/**
	 * delLayout (2131362424) is numbered one below delBtn (2131362425) despite being declared
	 * second.
	 */
	public static final int delBtn = 2131362425;

	public static final int delLayout = 2131362424;

	public static final int delet;

	public static final int delete_text;

	public static final int deleteb = 2131362513;

	/**
	 * The downloading row counts up from downloadingone 2131363596 through app_logo 2131363597,
	 * downloadingtitle 2131363598, dengdai_begain 2131363599, dengdai_begain_1 2131363600,
	 * down_size 2131363601 and down_speed 2131363602.
	 */
	public static final int dengdai_begain = 2131363599;

	public static final int dengdai_begain_1 = 2131363600;

	public static final int description;

	/**
	 * detail_text (2131361793) and delete_text (2131361794) are among the lowest values here, just
	 * above 2131361792. The download operation layouts follow at 2131361795 and 2131361796, with
	 * ing below ed.
	 */
	public static final int detail_text = 2131361793;

	public static final int device_basic_info_title;

	/**
	 * The cell ids run residue 2131363643, running 2131363644, state 2131363645, type 2131363646,
	 * voltage 2131363647, temperature 2131363648, progress 2131363649 and text 2131363650, an
	 * order unrelated to the alphabetical one used for these fields.
	 */
	public static final int device_info_cell_progress;

	public static final int device_info_cell_residue;

	public static final int device_info_cell_running;

	public static final int device_info_cell_state;

	public static final int device_info_cell_temperature;

	public static final int device_info_cell_text;

	public static final int device_info_cell_type;

	public static final int device_info_cell_voltage;

	/**
	 * The CPU fields count up as name 2131363657, current_rate 2131363658, rate_range 2131363659,
	 * adjust_range 2131363660, adjust_tactics 2131363661 and adjust_drive 2131363662.
	 */
	public static final int device_info_cpu_adjust_drive;

	public static final int device_info_cpu_adjust_range;

	public static final int device_info_cpu_adjust_tactics;

	public static final int device_info_cpu_current_rate;

	public static final int device_info_cpu_name;

	public static final int device_info_cpu_rate_range;

	/**
	 * The storage and sdcard groups follow the same order of five: total, used, avalable,
	 * progress, total_text. Storage holds 2131363633 to 2131363637 and sdcard 2131363638 to
	 * 2131363642, so each sdcard id is five above its storage counterpart; for example, the totals
	 * are 2131363633 and 2131363638.
	 */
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

	/**
	 * The identity fields come first: name 2131363629, model 2131363630, version 2131363631 and
	 * imei 2131363632. They sit directly before the storage total at 2131363633.
	 */
	public static final int device_info_imei;

	/**
	 * The memory fields run total 2131363651, abalable 2131363652, buffer 2131363653, cache
	 * 2131363654, progress 2131363655 and text 2131363656, right after the cell text at
	 * 2131363650.
	 */
	public static final int device_info_memory_abalable;

	public static final int device_info_memory_buffer;

	public static final int device_info_memory_cache;

	public static final int device_info_memory_progress;

	public static final int device_info_memory_text;

	public static final int device_info_memory_total;

	/**
	 * The three menu lines are consecutive, from 2131363439 to 2131363441, and vPager and
	 * app_head_id continue the run at 2131363442 and 2131363443.
	 */
	public static final int device_info_menu_line1;

	public static final int device_info_menu_line2;

	public static final int device_info_menu_line3;

	public static final int device_info_model;

	public static final int device_info_name;

	public static final int device_info_version;

	/**
	 * The running surfaces and texts are in the low range (cpu 2131363663 and 2131363664, memory
	 * 2131363665 and 2131363666). The two views are far higher at 2131364438 and 2131364439, so no
	 * surface is adjacent to the view of the same name.
	 */
	public static final int device_running_cpu_surface;

	public static final int device_running_cpu_text;

	public static final int device_running_cpu_view;

	public static final int device_running_memory_surface;

	public static final int device_running_memory_text;

	public static final int device_running_memory_view;

	public static final int disabled = 2131362771;

	public static final int doodleColorLayout;

	/**
	 * The doodle controls fill 2131362308 to 2131362319: send, revocation, pic, swatches, topnav
	 * group, wirte, topnav doodle, brush size seekbar, brush size icon, swatches grid, checked and
	 * normal. Only doodle_topnav_group carries its value at its declaration.
	 */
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

	/**
	 * The finger and doodle views take 2131363815 to 2131363821: finger_layout, fingerShowView,
	 * fingerView, doodle_layout, imageview_background, doodleview and swatches_layout.
	 */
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

	/**
	 * The ing layout (2131361795) is one below the ed layout (2131361796), the reverse of the
	 * order their fields are declared in.
	 */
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

	/**
	 * The registration inputs alternate with their clear buttons: et_phone_number 2131362853,
	 * enter_delete_1 2131362854, et_nickname 2131362855, enter_delete_2 2131362856, et_password
	 * 2131362857 and enter_delete_3 2131362858. Each clear button is one above the input before
	 * it.
	 */
	public static final int enter_delete_1 = 2131362854;

	public static final int enter_delete_2 = 2131362856;

	public static final int enter_delete_3 = 2131362858;

	public static final int enter_delete_password;

	public static final int enter_delete_two;

	public static final int enter_login_id;

	public static final int enter_password;

	public static final int et_enter_pho_number;

	/**
	 * The password change form counts up: et_id_new_id 2131364104, the old-password layout
	 * 2131364105, old 2131364106, new 2131364107 and repeat 2131364108.
	 */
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

	/**
	 * fenlei_class_name opens a run from 2131364039 to 2131364046: popupwindow_btn,
	 * down_pic_progressbar, pic_viewpager, pic_class_viewpager, select, rotation and
	 * wallpaperfragment.
	 */
	public static final int fenlei_class_name;

	public static final int ffwd;

	public static final int file_name;

	public static final int filedownerror = 2131363591;

	public static final int filename;

	/**
	 * filepath (2131364295) and filesize (2131364291) are four apart, with fileurl at 2131364297.
	 */
	public static final int filepath = 2131364295;

	public static final int filesize = 2131364291;

	public static final int filesizetitle = 2131363589;

	public static final int fileurl = 2131364297;

	public static final int fingerShowView;

	public static final int fingerView;

	public static final int finger_layout;

	public static final int fl_inner;

	/**
	 * The flea market ids run details head 2131363612 and details nick 2131363613, then message
	 * rly 2131363615, content 2131363616 and time 2131363617. cancel at 2131363609 and
	 * id_containerBody at 2131363610 sit just below.
	 */
	public static final int flea_goods_message_content;

	public static final int flea_goods_message_rly;

	public static final int flea_goods_message_time;

	public static final int flea_market_details_use_head;

	public static final int flea_market_details_use_nick;

	public static final int flingRemove = 2131362340;

	public static final int flip = 2131362779;

	public static final int forum_page_content_rylt_img_id;

	/**
	 * The forum page content ids run type1_layout 2131363618, rylt_img 2131363619, this llyt
	 * 2131363620, title 2131363621 and rylt_tv 2131363622, so the title falls between the two rylt
	 * entries.
	 */
	public static final int forum_page_content_rylt_llyt_id = 2131363620;

	public static final int forum_page_content_rylt_tv_id;

	public static final int forum_page_content_title_id;

	public static final int forum_page_content_type1_layout = 2131363618;

	public static final int fragment = 2131363458;

	public static final int fragment_layout;

	public static final int frame_layout;

	/**
	 * This pair is split by declaration but adjacent by value: friend_choose_or_cancel_all_friend
	 * 2131362049, cancel_all 2131362050 and choose_all 2131362051. The no-data layout follows at
	 * 2131362052.
	 */
	public static final int friend_addition_head_button_cancel_all = 2131362050;

	public static final int friend_addition_head_button_choose_all;

	public static final int friend_alphaView;

	/**
	 * The blacklist bottom bar runs from 2131362130 to 2131362135: the no-data layout, the total
	 * layout, the bottom layout, its head image, its user name and the letter image.
	 */
	public static final int friend_black_list_notic_no_found_any_data_layout = 2131362130;

	public static final int friend_black_listview_total_layout;

	/**
	 * The delete button (2131362109) is one below the add-to-black button (2131362110), and
	 * friend_list_bottom sits just beneath at 2131362108.
	 */
	public static final int friend_btn_add_to_black_friend = 2131362110;

	public static final int friend_btn_delete_friend = 2131362109;

	/**
	 * The check screen counts question 2131362234, answer text 2131362235 and answer button
	 * 2131362236, with friend_black_listview_total_layout following at 2131362237.
	 */
	public static final int friend_check_answer_btn;

	public static final int friend_check_answer_text;

	public static final int friend_check_question_text;

	public static final int friend_choose_or_cancel_all_friend;

	/**
	 * The friend dialog ids share one run: list dialog title 2131362147, content 2131362148, white
	 * dialog positive 2131362149 and negative 2131362150, then the black dialog image 2131362151
	 * and its texts 1 to 3 at 2131362152 to 2131362154. The black dialog layout is far away at
	 * 2131362202.
	 */
	public static final int friend_customer_black_dialog_img;

	public static final int friend_customer_black_dialog_text_1;

	public static final int friend_customer_black_dialog_text_2 = 2131362153;

	public static final int friend_customer_black_dialog_text_3 = 2131362154;

	public static final int friend_customer_blcak_dialog_layout;

	public static final int friend_into_space_btn = 2131362185;

	public static final int friend_listView;

	public static final int friend_list_add_black_friend_listview;

	/**
	 * The add-to-blacklist screen numbers the title frame 2131362122, listview 2131362123, title
	 * 2131362124, go-back button 2131362125 and title text 2131362126.
	 */
	public static final int friend_list_add_black_friend_title = 2131362124;

	public static final int friend_list_add_black_friend_title_frame = 2131362122;

	public static final int friend_list_add_black_friend_title_go_back_button;

	public static final int friend_list_add_black_friend_title_text = 2131362126;

	public static final int friend_list_add_friend_item_btn_add = 2131362085;

	public static final int friend_list_add_friend_item_cancel_black_button = 2131362084;

	public static final int friend_list_add_friend_item_cancel_black_button_layout;

	/**
	 * The add-friend row runs layout 2131362079, head image 2131362080, user name 2131362081, user
	 * id 2131362082, cancel-black layout 2131362083, cancel-black button 2131362084, add button
	 * 2131362085 and finish text 2131362086. The name comes before the id by value, the opposite
	 * of their alphabetical order.
	 */
	public static final int friend_list_add_friend_item_layout = 2131362079;

	public static final int friend_list_add_friend_item_tv_finish_add = 2131362086;

	public static final int friend_list_add_friend_item_user_head_image;

	public static final int friend_list_add_friend_item_user_id;

	public static final int friend_list_add_friend_item_user_name;

	public static final int friend_list_add_friend_listview;

	/**
	 * The add-friend header is numbered listview 2131362074, title frame 2131362075, title
	 * 2131362076, go-back 2131362077 and title text 2131362078, directly before the row ids.
	 */
	public static final int friend_list_add_friend_title = 2131362076;

	public static final int friend_list_add_friend_title_frame = 2131362075;

	public static final int friend_list_add_friend_title_go_back_button;

	public static final int friend_list_add_friend_title_text;

	public static final int friend_list_black_friend_friend_item_no_tag;

	public static final int friend_list_black_friend_friend_operate_tag = 2131362129;

	public static final int friend_list_black_friend_item_cancel_black_button;

	/**
	 * The blacklist row counts up layout 2131362115, head image 2131362116, user name 2131362117,
	 * user id 2131362118, cancel button 2131362119 and finish text 2131362120. This matches the
	 * order of the add-friend row a few dozen ids lower.
	 */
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

	/**
	 * The blacklist title bar runs go-back 2131362111, title text 2131362112, add-black 2131362113
	 * and listview 2131362114. The title and title frame come after the row, at 2131362121 and
	 * 2131362127.
	 */
	public static final int friend_list_black_friend_title_text = 2131362112;

	public static final int friend_list_black_item_text;

	public static final int friend_list_bottom;

	/**
	 * cancel_search_button (2131362060) and the search edit frame (2131362061) are adjacent. The
	 * button-style cancel is 2131362066, and the searching-state cancel is 2131362232, in a later
	 * run.
	 */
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

	/**
	 * The friend row counts up from the check box at 2131362091 through head image 2131362092,
	 * user name 2131362093, name end part 2131362094, user id 2131362095, letter layout
	 * 2131362096, tag text 2131362097, tag divider 2131362098 and row layout 2131362099.
	 */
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

	/**
	 * Letter bar buttons 1 to 4 are consecutive at 2131362102 to 2131362105, in the order of their
	 * suffixes. The stop and search buttons follow at 2131362106 and 2131362107.
	 */
	public static final int friend_list_letter_bar_btn_1;

	public static final int friend_list_letter_bar_btn_2;

	public static final int friend_list_letter_bar_btn_3;

	public static final int friend_list_letter_bar_btn_4 = 2131362105;

	public static final int friend_list_letter_bar_btn_tag;

	public static final int friend_list_letter_bar_fadajing_btn;

	public static final int friend_list_letter_bar_layout = 2131362146;

	public static final int friend_list_letter_bar_search_btn;

	public static final int friend_list_letter_bar_stop_btn;

	/**
	 * The letter bar text button layout is 2131362145, one above the tag button at 2131362144 and
	 * one below the letter bar layout at 2131362146.
	 */
	public static final int friend_list_letter_bar_text_btn_layout;
	/**
	 * The romlist search button (2131362589) is one above the romlist listview (2131362588).
	 */
	public static final int lexunrom_romlist_search_ibtn_id;
	public static final int lexunrom_romresource_btn_jiaocheng_id;
	public static final int lexunrom_romresource_face_id;
	/**
	 * Each tab text is one above its layout: llyt_type 2131362582 and type 2131362583, llyt_banben
	 * 2131362584 and banben 2131362585, llyt_paixu 2131362586 and paixu 2131362587. The laiyuan
	 * pair keeps this pattern in the high range, with its layout at 2131364015 and its tab at
	 * 2131364016.
	 */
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
	/**
	 * The dismiss layout is 2131364018, beside the sanjiao source marker at 2131364019. The other
	 * three sanjiao markers are low: type 2131362590, versions 2131362591 and rank 2131362592.
	 */
	public static final int lexunrom_romziyuan_my_dissmiss_layout;
	public static final int lexunrom_romziyuan_tab_listview;
	public static final int lexunrom_romziyuan_tab_sanjiao_rank;
	public static final int lexunrom_romziyuan_tab_sanjiao_source;
	public static final int lexunrom_romziyuan_tab_sanjiao_type;
	public static final int lexunrom_romziyuan_tab_sanjiao_versions;
	/**
	 * The article search trio runs et 2131362598, btn 2131362599 and listview 2131362600, so the
	 * edit field comes first by value though it is declared second.
	 */
	public static final int lexunrom_search_article_btn;
	public static final int lexunrom_search_article_et;
	public static final int lexunrom_search_article_listview;
	public static final int lexunrom_search_btn_search_id;
	public static final int lexunrom_search_delete_enter_id;
	/**
	 * The search screen runs from 2131362566 to 2131362580: title close button, head results,
	 * delete enter, search button, lexunrom_btn_close_id, head title text, head set button, result
	 * title text, then the daxiao, banben, riqi and xiazai numbers, defen01, defen02 and the
	 * romlist listview. The result image, at 2131362651, is not part of that run.
	 */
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
	/**
	 * title_text1_id is 2131364023, far above title_text_id at 2131362573, so the suffix 1 does
	 * not mean the next value.
	 */
	public static final int lexunrom_search_result_title_text1_id;
	/**
	 * Usable as a switch case label because it is a constant expression. Fields declared without
	 * an initializer are not constant expressions and cannot serve as case labels.
	 */
	public static final int lexunrom_search_result_title_text_id = 2131362573;
	/**
	 * defen01 and defen02 are consecutive, at 2131362578 and 2131362579, one above the xiazai
	 * count at 2131362577.
	 */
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
	/**
	 * shijian (2131362620) closes the content-item run that starts at biaoti 2131362615, with
	 * renming at 2131362619 just below it.
	 */
	public static final int lexunrom_sjjc_con_item_shijian_id;
	/**
	 * This id and the neighbouring ids from 2131362655 to 2131362660 belong to views on different
	 * screens. They must stay distinct, because an id shared by two views in one hierarchy makes a
	 * lookup return whichever view it meets first.
	 */
	public static final int lexunrom_sjjc_fbsj_id = 2131362657;
	/**
	 * The list-item title, date and xsfz ids are consecutive, 2131362612 to 2131362614, while the
	 * list-item rlyt is 2131362660, 46 higher.
	 */
	public static final int lexunrom_sjjc_list_item_biaoti_id;
	public static final int lexunrom_sjjc_list_item_nyr_id;
	public static final int lexunrom_sjjc_list_item_rlyt_id = 2131362660;
	public static final int lexunrom_sjjc_list_item_xsfz_id;
	public static final int lexunrom_sjjl_btn_xiazai_id;
	public static final int lexunrom_sjjl_hangye_id;
	/**
	 * The sjjl group counts up from lexunrom_sjjl_id 2131364025 through btn_xiazai 2131364026,
	 * hangye 2131364027, xiazai 2131364028, people 2131364029 and zhao 2131364030.
	 */
	public static final int lexunrom_sjjl_id;
	public static final int lexunrom_sjjl_people_id;
	/**
	 * This value lies far outside the range used by the other search and list ids around it.
	 * Nothing here ties ids to the screen they belong to.
	 */
	public static final int lexunrom_sjjl_xiazai_id = 2131364028;
	public static final int lexunrom_sjjl_zhao_id;
	/**
	 * tab_skip, to_rom_course and to_rom_tool are consecutive, 2131364020 to 2131364022. The
	 * search result title_text1 and laizi follow at 2131364023 and 2131364024.
	 */
	public static final int lexunrom_tab_skip;
	public static final int lexunrom_to_rom_course;
	public static final int lexunrom_to_rom_tool;
	public static final int lexunrom_xiazai_id = 2131362655;
	/**
	 * lexunron_tab_pop is 2131364017, between the laiyuan tab (2131364016) and the dismiss layout
	 * (2131364018).
	 */
	public static final int lexunron_tab_pop;
	public static final int lexunwallpaper_btn_close_id;
	/**
	 * Each wallpaper mode numbers its layout before its control: smms layout 2131362546 and button
	 * 2131362547; mrms layout 2131362548 and check box 2131362549; spms layout 2131362550 and
	 * check box 2131362551. The mrms and spms texts come after both check boxes, at 2131362552 and
	 * 2131362553, rather than after their own.
	 */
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
	/**
	 * The check mark (2131362554) and the close layout (2131362555) sit just below the first timed
	 * choice at 2131362556.
	 */
	public static final int lexunwallpaper_dsgh_gou_id;
	/**
	 * The empty layout (2131362528) is followed by the error image (2131362529) and error text
	 * (2131362530), just below the close button at 2131362531.
	 */
	public static final int lexunwallpaper_empty_total_layout;
	public static final int lexunwallpaper_head_title_text_id;
	public static final int lexunwallpaper_set_head_layout;
	/**
	 * The three set-paper buttons are consecutive: horizontal 2131362525, vertical 2131362526 and
	 * setting 2131362527. They come right after the ringtone-edit set entries at 2131362522 to
	 * 2131362524.
	 */
	public static final int lexunwallpaper_set_horiz_paper_btn;
	public static final int lexunwallpaper_set_verical_paper_btn;
	public static final int lexunwallpaper_seting_paper_btn;
	public static final int lexunwallpaper_show_error_status_image;
	public static final int lexunwallpaper_show_error_status_text;
	/**
	 * The wallpaper list buttons run swsp 2131362539, cj 2131362540, fenxiang 2131362541, del
	 * 2131362542 and xiazai 2131362543.
	 */
	public static final int lexunwallpaper_sjbz_list_btn_cj_id;
	public static final int lexunwallpaper_sjbz_list_btn_del_id;
	public static final int lexunwallpaper_sjbz_list_btn_fenxiang_id;
	public static final int lexunwallpaper_sjbz_list_btn_swsp_id;
	public static final int lexunwallpaper_sjbz_list_btn_xiazai_id;
	/**
	 * The tab texts count hotdoor 2131362535, zuixin 2131362536, bendi 2131362537 and fenlei
	 * 2131362538.
	 */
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
	/**
	 * line_top and line_bottom are consecutive, 2131363802 and 2131363803, on either side of
	 * nothing else.
	 */
	public static final int line_bottom = 2131363803;
	/**
	 * Each of these separator lines is one above a message entry of matching name:
	 * message_modify_receive_notips_id 2131363922 and line_notips_id 2131363923,
	 * message_modify_tips_id 2131363924 and line_tips_id 2131363925, message_add_black_id
	 * 2131363926 and line_add_black_id 2131363927. line_clear_history_id, at 2131363921, has no
	 * such neighbour.
	 */
	public static final int line_clear_history_id;
	public static final int line_id;
	/**
	 * The look-history line (2131363847) sits between message_look_history_id (2131363846) and
	 * message_clear_history_id (2131363848).
	 */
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
	/**
	 * lineselectall (2131363968) follows message at 2131363967, with up_01 and up_02 next at
	 * 2131363969 and 2131363970.
	 */
	public static final int lineselectall = 2131363968;
	public static final int list_layout;
	public static final int list_title;
	public static final int listview = 2131363624;
	/**
	 * The loading list is 2131362803, just after solrano_no_wlan_tip_img_id (2131362802) and just
	 * before the phone_ace loading text and image (2131362804 and 2131362805).
	 */
	public static final int listview_loading_lay = 2131362803;
	public static final int ll_ubb_edit;
	public static final int loadingImageView;
	/**
	 * The loading images open a run: loading_anim_img 2131364453, loading_logo_img 2131364454,
	 * tips_bt_closed_tips 2131364455, main_add_new 2131364456, update_dialog_text 2131364457,
	 * progress_layout 2131364458, progressBar 2131364459, progress_tv 2131364460 and button_layout
	 * 2131364461.
	 */
	public static final int loading_anim_img = 2131364453;
	public static final int loading_logo_img = 2131364454;
	public static final int location_back;
	public static final int location_send;
	/**
	 * The login-soon button is 2131362887, two above rule_tent (2131362885) and three above
	 * title_one (2131362884).
	 */
	public static final int login_btn_login_soon_id;
	public static final int login_btn_set = 2131363754;
	public static final int login_btn_showlog;
	public static final int login_gallery_login_history;
	public static final int login_ico_delete_history_id;
	/**
	 * The login head image (2131362828) is just above login_text_user_nickname (2131362827), title
	 * (2131362826) and back (2131362825). Those in turn follow the lottery sliding window at
	 * 2131362824.
	 */
	public static final int login_img_user_head;
	public static final int login_newuser_nick;
	public static final int login_qq;
	/**
	 * The registration head layout is 2131362862, followed by user_headpic_iv 2131362863,
	 * edit_data_btn 2131362864, phone_number 2131362866, id_number 2131362868, use_password
	 * 2131362870, login_registerenter 2131362871, login_newuser_nick 2131362872 and et_new_pas
	 * 2131362873.
	 */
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
	/**
	 * The forum settings fill 2131363982 to 2131363988: szsjd, syts, zdts, the no-image text, the
	 * hyxx text, the htxx text and jcnrts. slidingmenumain comes directly after at 2131363989.
	 */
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
	/**
	 * The click-down button (2131361886) and look-for-all (2131361887) sit between the red content
	 * text (2131361885) and the red title (2131361888).
	 */
	public static final int lx_special_btn_click_down;
	public static final int lx_special_btn_closed_input;
	/**
	 * The down-now and look-for buttons come in pairs: down_now_left 2131361865 and right
	 * 2131361866, look_for_left 2131361867 and right 2131361868. In each pair the right button is
	 * one above the left.
	 */
	public static final int lx_special_btn_down_now_left = 2131361865;
	public static final int lx_special_btn_down_now_right;
	public static final int lx_special_btn_loading_more = 2131361850;
	public static final int lx_special_btn_look_for_all;
	public static final int lx_special_btn_look_for_left;
	public static final int lx_special_btn_look_for_right;
	public static final int lx_special_btn_more;
	public static final int lx_special_btn_quick_down_left = 2131361807;
	public static final int lx_special_btn_quick_down_right = 2131361808;
	/**
	 * The special page containers form one high run from 2131364062 to 2131364074: centre, zone,
	 * phone, tribe, navigation, lx_special_solrano_id, type layout and type button layout, then
	 * the forum comment list, soft recommend text, photo title 1, photo depict right and layout
	 * id.
	 */
	public static final int lx_special_centre_id;
	public static final int lx_special_grid_app_install = 2131361828;
	public static final int lx_special_img_phone_id;
	public static final int lx_special_img_redlove_left;
	public static final int lx_special_img_redlove_num_left;
	public static final int lx_special_img_redlove_num_right;
	public static final int lx_special_img_redlove_right;
	public static final int lx_special_img_shown;
	public static final int lx_special_img_shown_2;
	/**
	 * The paired item ids interleave logo and name: logo_left 2131361801, name_left 2131361802,
	 * logo_right 2131361803 and name_right 2131361804. They sit just above the two item layouts at
	 * 2131361799 and 2131361800.
	 */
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
	/**
	 * The left column runs from 2131361810 to 2131361815 as ios_left, recommend_log, app_name,
	 * text_pingfen, pingfen and text_down. The vertical line is 2131361816, and the right column
	 * repeats the same order from 2131361817 to 2131361822, so each right id is seven above the
	 * left id of the same role.
	 */
	public static final int lx_special_item_ios_left_id;
	public static final int lx_special_item_ios_line_v_id = 2131361816;
	public static final int lx_special_item_ios_recommend_log_left;
	public static final int lx_special_item_ios_recommend_log_right;
	public static final int lx_special_item_ios_right_id;
	public static final int lx_special_item_pingfen_left;
	public static final int lx_special_item_pingfen_right;
	/**
	 * The left and right rating stars are 2131361847 and 2131361848, right after the two date
	 * texts at 2131361845 and 2131361846.
	 */
	public static final int lx_special_item_rating_star_left;
	public static final int lx_special_item_rating_star_right;
	public static final int lx_special_item_red_content;
	public static final int lx_special_item_red_title;
	public static final int lx_special_item_text_date_left;
	public static final int lx_special_item_text_date_right;
	public static final int lx_special_item_text_down_left;
	public static final int lx_special_item_text_down_right;
	/**
	 * free (2131361843) and no_ad (2131361844) come just after the bottom line at 2131361841 and
	 * the plain type text at 2131361842.
	 */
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
	/**
	 * The share buttons count sina 2131361889, qzone 2131361890, tencent_weibo 2131361891, renren
	 * 2131361892, qq 2131361893 and wechat 2131361894, an order unrelated to the alphabetical
	 * field order.
	 */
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
	/**
	 * Each zyfl title is one below its radio group: the 25 title 2131364083 and group 2131364084,
	 * the 26 title 2131364085 and group 2131364086.
	 */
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
	/**
	 * The three lxsqxg ids are consecutive: ad item 2131364099, image 2131364100 and text
	 * 2131364101.
	 */
	public static final int lxsqxg_mtcfsy_ad_item_v;
	public static final int lxsqxg_mtcfsy_img_item_id;
	public static final int lxsqxg_mtcfsy_text_item_id;
	public static final int ly_input_layout;
	public static final int ly_res_show;
	public static final int ly_sdcard;
	public static final int main_add_new = 2131364456;
	public static final int main_bg;
	public static final int main_layout;
	/**
	 * main_tab (2131363990) is one below the first tab id, tab_main_message at 2131363991.
	 */
	public static final int main_tab = 2131363990;
	public static final int main_view;
	public static final int maincencel = 2131363749;
	/**
	 * Mixed-case names such as this one are kept exactly as declared, because other code refers to
	 * the field by this spelling.
	 */
	public static final int manualOnly = 2131362775;
	public static final int margin = 2131362445;
	/**
	 * mark_end (2131363485) is one above mark_start (2131363484), the reverse of their declaration
	 * order.
	 */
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
	/**
	 * The add-detail main view is 2131363892, three above message_adddetail_main_1 at 2131363889.
	 */
	public static final int message_adddetail_main;
	public static final int message_adddetail_main_1 = 2131363889;
	public static final int message_back_id;
	public static final int message_body_view;
	public static final int message_btn_add_contact_id;
	/**
	 * The message input bar counts up record 2131362401, attachment 2131362402,
	 * message_mbedded_text_editor 2131362403, send 2131362404, input view 2131362405, record press
	 * 2131362406 and list item main 2131362407.
	 */
	public static final int message_btn_attachment_id;
	public static final int message_btn_canncle_id;
	public static final int message_btn_delete_messages_id;
	public static final int message_btn_record_id;
	public static final int message_btn_send_id;
	public static final int message_canncle_id;
	/**
	 * The change-user id (2131362366) sits between message_clear_input_id (2131362365) and
	 * message_edit_head_view_id (2131362368).
	 */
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
	/**
	 * The conveyed-file row runs type icon 2131363829, name 2131363830, size 2131363831,
	 * record__upload_progress_text 2131363832, record__upload_progress 2131363833,
	 * message_photo_view_id 2131363834, receive 2131363835, receive failure picture 2131363836 and
	 * record__download_progress 2131363837.
	 */
	public static final int message_convey_file_name;
	public static final int message_convey_file_receive;
	public static final int message_convey_file_szie;
	public static final int message_convey_file_type_ico;
	public static final int message_coversation_body_id = 2131362376;
	public static final int message_coversation_edit_middle_id;
	public static final int message_coversation_pic_id;
	public static final int message_create_message_id;
	/**
	 * The date is 2131362361, just after the three subject ids at 2131362358 to 2131362360. Those
	 * follow the three user ids at 2131362355 to 2131362357.
	 */
	public static final int message_date_id;
	public static final int message_delete_all_id;
	/**
	 * The message detail view runs date 2131362408, body 2131362409, message_fail_stauts_id
	 * 2131362410, read status 2131362411, add-title view 2131362412 and unreceive 2131362413, then
	 * edit middle 2131362415, refuse 2131362416 and accept 2131362417. accept_1 is far away at
	 * 2131363945.
	 */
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
	/**
	 * Copy, delete and delete text are consecutive, 2131363912 to 2131363914, right after
	 * message_content_sweet_tips at 2131363911.
	 */
	public static final int message_edit_copy_id;
	public static final int message_edit_delete_id;
	public static final int message_edit_delete_text_id;
	public static final int message_edit_head_view_id;
	/**
	 * The special image url id is 2131362909, one below ace_list_customer_dialog_title at
	 * 2131362910.
	 */
	public static final int sjgs_special_image_url_id;
	public static final int sjgs_top_describ_id;
	/**
	 * The ubb bold and image texts are consecutive, 2131363419 and 2131363420, following
	 * ll_ubb_edit at 2131363418. The ubb url text is far above at 2131364373.
	 */
	public static final int sjgs_ubb_text_b;
	public static final int sjgs_ubb_text_img;
	/**
	 * Fields with an initializer are compile-time constants, so javac copies their value into
	 * every class that reads them. Changing a number here only takes effect in callers after they
	 * are recompiled.
	 */
	public static final int sjgs_ubb_text_url = 2131364373;
	/**
	 * The web menu entries count send_topic 2131364382, message 2131364383, refresh 2131364384,
	 * ifneed_pic 2131364385, download 2131364386, history 2131364387, goto_setting 2131364388 and
	 * exit_app 2131364389.
	 */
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
	/**
	 * sort_key (2131364342) is one above sort_key_layout (2131364341).
	 */
	public static final int sort_key;
	public static final int sort_key_layout;
	/**
	 * These three header IDs run 0x7F0A0068 to 0x7F0A006A in a row, the same order as the fields.
	 * Keep that in mind if code iterates over them by arithmetic instead of by name.
	 */
	public static final int special_forum_header_imgbtn_id = 2131361896;
	public static final int special_forum_header_tv_lxzt_id = 2131361897;
	public static final int special_forum_header_tv_ztzh_id = 2131361898;
	/**
	 * The forum item buttons run sacrifice 2131361899, may 2131361900, benediction 2131361901,
	 * more 2131361902, refer 2131361903 and comment 2131361904. The refer layout is separate from
	 * its button, at 2131362014.
	 */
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
	/**
	 * Each introduction text sits between its layout and its plural texts: up layout 2131361906,
	 * up text 2131361907 and up texts 2131361908; mid layout 2131361909, mid text 2131361910 and
	 * mid texts 2131361911.
	 */
	public static final int special_forum_item_introduction_mid_text_id;
	public static final int special_forum_item_introduction_mid_texts_id = 2131361911;
	public static final int special_forum_item_introduction_up_llyt_id = 2131361906;
	public static final int special_forum_item_introduction_up_text_id;
	public static final int special_forum_item_introduction_up_texts_id = 2131361908;
	/**
	 * The list ids count duty 2131361913, text 2131361914 and right 2131361915, with the title
	 * left image following at 2131361916.
	 */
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
	/**
	 * The up and footer entries of mian_10 alternate by value: up img 2131361922, footer img
	 * 2131361923, footer imgline 2131361924, up imgline 2131361925, up time 2131361926, footer
	 * time 2131361927, up text 2131361928 and up texts 2131361929.
	 */
	public static final int special_forum_item_mian_10_up_imgline_id;
	public static final int special_forum_item_mian_10_up_text_id;
	public static final int special_forum_item_mian_10_up_texts_id;
	public static final int special_forum_item_mian_10_up_time_id;
	/**
	 * mian_11 runs text 2131361932, text_one 2131361933, text_two 2131361934 and text_three
	 * 2131361935, in the order of the spelled-out numbers.
	 */
	public static final int special_forum_item_mian_11_text_id;
	public static final int special_forum_item_mian_11_text_one_id;
	public static final int special_forum_item_mian_11_text_three_id;
	public static final int special_forum_item_mian_11_text_two_id = 2131361934;
	/**
	 * mian_1 counts time 2131361917, site 2131361918, incident 2131361919, incident text
	 * 2131361920 and site text 2131361921, so both text ids follow all the plain fields.
	 */
	public static final int special_forum_item_mian_1_incident_id;
	public static final int special_forum_item_mian_1_incident_text_id = 2131361920;
	public static final int special_forum_item_mian_1_site_id;
	public static final int special_forum_item_mian_1_site_text_id;
	public static final int special_forum_item_mian_1_time_id;
	/**
	 * mian_4 numbers up text 2131361936, up texts 2131361937, mid text 2131361938, image
	 * 2131361939 and mid texts 2131361940. The up image and mid layout are in the high range at
	 * 2131364411 and 2131364412.
	 */
	public static final int special_forum_item_mian_4_img_id;
	public static final int special_forum_item_mian_4_mid_layout_id;
	public static final int special_forum_item_mian_4_mid_text_id;
	public static final int special_forum_item_mian_4_mid_texts_id;
	public static final int special_forum_item_mian_4_up_image_id;
	public static final int special_forum_item_mian_4_up_text_id;
	public static final int special_forum_item_mian_4_up_texts_id;
	/**
	 * mian_5 is consecutive in field order: left image 2131361941, its text 2131361942, right
	 * image 2131361943 and its text 2131361944.
	 */
	public static final int special_forum_item_mian_5_imglfte_id;
	public static final int special_forum_item_mian_5_imglfte_text_id;
	public static final int special_forum_item_mian_5_imgright_id;
	public static final int special_forum_item_mian_5_imgright_text_id;
	/**
	 * mian_6 starts with up text 2131361945, up texts 2131361946, up etv 2131361947 and this
	 * button 2131361948. Footer text 2131361949, texts 2131361950 and time 2131361951 follow,
	 * running straight into the footer up group at 2131361952.
	 */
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
	/**
	 * mian_7 counts text 2131361956, image 2131361957, button 2131361958 and tv 2131361959.
	 */
	public static final int special_forum_item_mian_7_btn_id;
	public static final int special_forum_item_mian_7_img_id;
	public static final int special_forum_item_mian_7_text_id;
	public static final int special_forum_item_mian_7_tv_id;
	/**
	 * mian_8 counts text 2131361960, imgbtn 2131361961, textone 2131361962, textwo 2131361963,
	 * texthree 2131361964 and texfive 2131361965, then the yellow bar 2131361966 and the blue bar
	 * 2131361967, so yellow comes before blue by value.
	 */
	public static final int special_forum_item_mian_8_imgbtn_id;
	public static final int special_forum_item_mian_8_pbr_blue_id = 2131361967;
	public static final int special_forum_item_mian_8_pbr_yellow_id;
	public static final int special_forum_item_mian_8_texfive_id;
	public static final int special_forum_item_mian_8_text_id;
	public static final int special_forum_item_mian_8_texthree_id;
	public static final int special_forum_item_mian_8_textone_id = 2131361962;
	public static final int special_forum_item_mian_8_textwo_id = 2131361963;
	/**
	 * mian_9 counts text 2131361968, left image 2131361969, its tv 2131361970, its button
	 * 2131361971, right image 2131361972, its tv 2131361973, its button 2131361974 and the bar
	 * 2131361975, just before the two bar images.
	 */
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
	/**
	 * The banner image (2131361978) comes just before the banner imgs at 2131361979.
	 */
	public static final int special_forum_item_mian_banner_img_id;
	/**
	 * The banner entries run imgs 2131361979, imgone 2131361980, tv 2131361981, so the plural name
	 * sits first in numeric order.
	 */
	public static final int special_forum_item_mian_banner_imgone_id = 2131361980;
	public static final int special_forum_item_mian_banner_imgs_id = 2131361979;
	public static final int special_forum_item_mian_banner_tv_id = 2131361981;
	/**
	 * The image texts take 2131364405 to 2131364409: image time, time incident text, image place,
	 * image content and content incident text. part_31 text follows at 2131364410.
	 */
	public static final int special_forum_item_mian_content_incident_text_id;
	public static final int special_forum_item_mian_image_content;
	public static final int special_forum_item_mian_image_place;
	public static final int special_forum_item_mian_image_time;
	/**
	 * The images and list pairs are consecutive: images img 2131361984 and tv 2131361985, list img
	 * 2131361986 and tv 2131361987. They come right after the part_38 text and image at 2131361982
	 * and 2131361983.
	 */
	public static final int special_forum_item_mian_images_img_id;
	public static final int special_forum_item_mian_images_tv_id;
	public static final int special_forum_item_mian_list_img_id = 2131361986;
	public static final int special_forum_item_mian_list_tv_id = 2131361987;
	/**
	 * publish (2131364422) sits after all_message (2131364421) and before the two mun ids at
	 * 2131364423 and 2131364424.
	 */
	public static final int special_forum_item_mian_publish_id;
	public static final int special_forum_item_mian_time_incident_text_id;
	public static final int special_forum_item_mun_one_id;
	public static final int special_forum_item_mun_two_id;
	/**
	 * The nav text and texts are consecutive, 2131361988 and 2131361989, just below the first
	 * title radio button at 2131361990.
	 */
	public static final int special_forum_item_nav_text_id;
	public static final int special_forum_item_nav_texts_id;
	/**
	 * part_10_more is 2131364400, one above sjgs_webview_listview and one below
	 * special_forum_item_part_6_layout at 2131364401.
	 */
	public static final int special_forum_item_part_10_more_id;
	public static final int special_forum_item_part_11_more_id;
	/**
	 * The nav and more ids of a part are one apart, nav first: part_11 at 2131362044 and
	 * 2131362045, part_12 at 2131362041 and 2131362042. The part_13 tv, at 2131362043, sits
	 * between those pairs, and the part_16 and part_17 navs are 2131362040 and 2131362039,
	 * counting down as the part number rises.
	 */
	public static final int special_forum_item_part_11_nav_id;
	public static final int special_forum_item_part_12_more_id;
	public static final int special_forum_item_part_12_nav_id;
	public static final int special_forum_item_part_13_tv_id;
	public static final int special_forum_item_part_16_nav_id;
	public static final int special_forum_item_part_17_nav_id;
	public static final int special_forum_item_part_20_nav_id;
	/**
	 * part_24 numbers its text (2131364402) before its line (2131364403), and the part_26 line
	 * follows at 2131364404.
	 */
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
	/**
	 * part_28 repeats one four-id pattern three times, image, grade, name, circle: centre
	 * 2131362015 to 2131362018, left 2131362019 to 2131362022, right 2131362023 to 2131362026.
	 * Within each group the name comes after the grade, not in alphabetical order.
	 */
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
	/**
	 * The part_37 image and text are consecutive in the high range, 2131364413 and 2131364414.
	 */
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
	/**
	 * The part_56 views count down from tv 2131362037 to tvteday 2131362036, tvtime 2131362035,
	 * tvname 2131362034 and tvl 2131362033, so by value tvl comes first.
	 */
	public static final int special_forum_item_part_56_tv_id;
	public static final int special_forum_item_part_56_tvl_id;
	public static final int special_forum_item_part_56_tvname_id;
	public static final int special_forum_item_part_56_tvteday_id;
	public static final int special_forum_item_part_56_tvtime_id = 2131362035;
	public static final int special_forum_item_part_6_layout = 2131364401;
	public static final int special_forum_item_title_id;
	/**
	 * The title left image is 2131361916, among the low list ids, while the title and the title
	 * name are high, at 2131364419 and 2131364415.
	 */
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
	/**
	 * The title radio block continues tp 2131362002, xwjj 2131362003, more 2131362004, frsj
	 * 2131362005, mores 2131362006, xwjjs 2131362007, dhsjb 2131362008, tpxx 2131362009, tpxxs
	 * 2131362010, tpxxm 2131362011, tpxxl 2131362012 and xmt 2131362013. Within tpxx the s, m and
	 * l suffixes rise in that order.
	 */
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
	/**
	 * The main layout (2131363782) is one above the main scrollview (2131363781), which follows
	 * search_check at 2131363780.
	 */
	public static final int special_forum_main_layout_id;
	public static final int special_forum_main_scrollview_id;
	public static final int special_forum_title_content_item_id;
	/**
	 * startmarker and starttext are ten apart, 2131363476 and 2131363486, inside the same run that
	 * begins at bkgnd.
	 */
	public static final int startmarker;
	public static final int starttext;
	public static final int swatches_layout;
	/**
	 * The "sys_app" and "sys_information" fields share the 2131362453 to 2131362519 range,
	 * interleaved with one another. The name prefix does not map to a separate numeric block.
	 */
	public static final int sys_app_ask_and_help_id = 2131362495;
	/**
	 * The system app buttons count refresh_list 2131362496, refresh_cache 2131362497,
	 * onekey_uninstall 2131362498, onekey_clear 2131362499, export_apk 2131362500, backup_box
	 * 2131362501, trash 2131362502, root_tutorials 2131362503, help_explain 2131362504,
	 * talking_back 2131362505 and delete_fontpage 2131362506.
	 */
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
	/**
	 * The radio buttons count system 2131362488, cache 2131362489, application 2131362490 and
	 * dalvik 2131362491. recycle_list_view follows at 2131362492 and the one-key clear id at
	 * 2131362493.
	 */
	public static final int sys_app_radbtn_id_application;
	public static final int sys_app_radbtn_id_cache;
	public static final int sys_app_radbtn_id_dalvik;
	public static final int sys_app_radbtn_id_system;
	public static final int sys_app_radgroupbtn;
	/**
	 * Only the memory bar is in the low range (2131362454). The sdcard, battery and storage bars
	 * are 2131364441, 2131364442 and 2131364443, directly before the battery summary at
	 * 2131364444.
	 */
	public static final int sys_battery_progress_bar_id;
	/**
	 * The main info texts count phone name 2131362463, cpu 2131362464 and gpu 2131362465, then the
	 * refresh and setup buttons at 2131362466 and 2131362467.
	 */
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
	/**
	 * Each phone field has an id in the low range and a text in the high range, in the same order:
	 * name 2131362476 and 2131364434, type 2131362477 and 2131364435, android type 2131362478 and
	 * 2131364436, chuanhao 2131362479 and 2131364437. In all four pairs the text is 1958 above its
	 * id, yet each is still its own field.
	 */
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
	/**
	 * The three toggles count togbtn 2131362473, togbtn2 2131362474 and togbtn3 2131362475, in
	 * suffix order.
	 */
	public static final int sys_information_set_item_togbtn2_id;
	public static final int sys_information_set_item_togbtn3_id;
	public static final int sys_information_set_item_togbtn_id;
	public static final int sys_information_text_app_name = 2131362472;
	public static final int sys_information_title_id = 2131362453;
	public static final int sys_memory_progress_bar_id;
	public static final int sys_sdcard_progress_bar_id;
	public static final int sys_storage_progress_bar_id;
	/**
	 * In each pair the percent text comes one below its date text: used storage 2131362455 and
	 * 2131362456, memory card 2131362457 and 2131362458, phone memory 2131362461 and 2131362462.
	 * The battery percent at 2131362460 has no date field here, and
	 * sys_information_bar_memory_card sits between at 2131362459.
	 */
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
	/**
	 * text is 2131363792, two above textView_4 at 2131363790.
	 */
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
	/**
	 * time_item_text (2131364036) is numbered one above time_listview (2131364035).
	 */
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
	/**
	 * These settings entries run clean_cache 2131363956, update_new 2131363957, tv_txfeedback
	 * 2131363958, tv_goto_luntan 2131363959, tv_about_us 2131363960 and system_safe_quit
	 * 2131363961.
	 */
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
	/**
	 * updated_at (2131364098) closes a short run from arrow 2131364095 through progress_bar
	 * 2131364096 and description 2131364097. The pull-to-refresh ids form a second, separate set,
	 * including pull_to_refresh_updated_at at 2131364332.
	 */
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
	/**
	 * video_back is 2131363998, between photos_loading_now_id (2131363997) and
	 * message_video_current_pos (2131363999).
	 */
	public static final int video_back;
	public static final int viewPagerColor;
	public static final int view_layout;
	public static final int view_main;
	public static final int viewpagerLayout;
	/**
	 * The voice recorder ids run the recording button 2131364321, start play 2131364322, total
	 * time 2131364323, left and right animations 2131364324 and 2131364325, rerecord 2131364326,
	 * progress bar 2131364327, operation tips 2131364328 and time tips 2131364329.
	 */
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
	/**
	 * The share buttons count sina 2131362783, qq 2131362784, qzone 2131362785, friend circle
	 * 2131362786 and weixin friend 2131362787, followed by solrano_share_btn_cancel_id at
	 * 2131362788. The circle button is one below the friend button.
	 */
	public static final int weixin_friend_but;
	public static final int weixin_friend_circle_but;
	public static final int wifi = 2131363581;
	public static final int yes_02 = 2131364286;
	/**
	 * zoom_in and zoom_out are consecutive, 2131363482 and 2131363483, and both are set in the
	 * static block.
	 */
	public static final int zoom_in;
	public static final int zoom_out;

    /**
     * Each constant is assigned in the static block below; res/values/public.xml pins the view ID
     * of the same name to that number.
     */
    public static final int friend_list_load_friend_progress;

    /**
     * These IDs only resolve to a view inside a layout that declares them; findViewById with an ID
     * from another screen's layout returns null.
     */
    public static final int friend_list_no_friend_content;

    /**
     * The empty-state ids run not_friend_layout 2131362222, no_friend_content 2131362223, this
     * refresh button 2131362224 and not_black_layout 2131362225, then the progress bar layout and
     * text at 2131362226 and 2131362227.
     */
    public static final int friend_list_no_friend_refresh_btn;

    public static final int friend_list_not_black_layout;

    public static final int friend_list_not_friend_layout;

    /**
     * The no-data layout and its text are far apart, at 2131362052 and 2131362143.
     */
    public static final int friend_list_notic_no_found_any_data_layout;

    public static final int friend_list_notic_no_found_any_data_text;


    /**
     * The inner layout (2131362069) is one above the outside layout (2131362068).
     */
    public static final int friend_list_search_and_list_and_edit_layout;

    public static final int friend_list_search_and_list_and_edit_outside_layout;

    public static final int friend_list_search_edit_text_frame;

    /**
     * The item-level IDs below identify views inside one list row, so they are looked up on the
     * row view, not on the activity.
     */

    /**
     * 通信人头像
     */
    public static final int friend_list_search_friend_item_user_head_image;

    /**
     * 通信人的论坛id
     */
    public static final int friend_list_search_friend_item_user_id;

    /**
     * The search row counts head image 2131362137, user name 2131362138 and user id 2131362139,
     * the same name-before-id order as the other friend rows. The more-data button and next-page
     * bar follow at 2131362141 and 2131362142.
     */
    public static final int friend_list_search_friend_item_user_name;


    public static final int friend_list_search_local_friend_listview;



    public static final int friend_list_search_more_data_btn;






    /**
     * The searching-state edit frame is 2131362231, followed by the searching cancel button at
     * 2131362232 and the start button at 2131362233. The idle edit frame is 2131362061.
     */
    public static final int friend_list_searching_edit_text_frame;

    public static final int friend_list_show_next_page_bar;



    public static final int friend_list_start_searching_friend_with_button_button;


    /**
     * The title ids count the add-friend button 2131362054, friend_title_layout 2131362055 and the
     * middle text 2131362057.
     */
    public static final int friend_list_title_add_friend_button;

    public static final int friend_list_title_middle_text;

    /**
     * 小红点
     */


    /**
     * 标题栏返回键
     */

    /**
     * friend_my_paper_img_layout and the friend_paper_ constants share a prefix but are separate
     * resource names with separate IDs.
     */

    public static final int friend_no_wlan_layout;



    /**
     * The friend paper bottom bar runs the add-friend layout 2131362213, the send-message layout
     * 2131362214 and friend_send_message_add_btn_layout 2131362215, with the divider at
     * 2131362218. The delete layout sharing the send_message prefix is at 2131363869.
     */
    public static final int friend_paper_bottom_add_friend_btn_layout;




    public static final int friend_paper_bottom_divder;

    public static final int friend_paper_bottom_send_msg_btn_layout;

    /**
     * Both edit screens put the title or back button first, then the edit field and the button:
     * the note name has title button 2131362190, edit 2131362192 and button 2131362193; the
     * signature has back button 2131362195, text 2131362196, edit 2131362197 and button
     * 2131362198.
     */
    public static final int friend_paper_change_note_name_btn;

    /**
     * 好友备注修改的编辑框
     */
    public static final int friend_paper_change_note_name_edit_text;

    public static final int friend_paper_change_note_name_title_button;



    /**
     * 标题
     */





    public static final int friend_paper_gallery_loading_img;


    /**
     * 加入黑名单按钮
     */

    /**
     * 删除
     */


    /**
     * 屏蔽
     */


    /**
     * 发送信息的按钮
     */


    /**
     * 顶部标题
     */





    /**
     * The name keeps its mixed case exactly as the resource is named; the constant must match the
     * resource name character for character.
     */
    public static final int friend_pullToRefreshListView;

    /**
     * 搜索好友
     */

    public static final int friend_send_message_add_btn_layout;

    /**
     * 多选删除
     */
    public static final int friend_send_message_delete_btn_layout;

    public static final int friend_title_layout;


    public static final int friend_white_dialog_negative_btn;

    /**
     * 确定按钮
     */
    public static final int friend_white_dialog_positive_btn;

    /**
     * friende_title_and_edit_friend is its own resource name, separate from friend_title_layout;
     * the spelling must stay as it is to match the layout.
     */


    public static final int gallery_bottom_img_des;

    /**
     * gallery_btygirl (2131363681) and its image count text (2131363683) are two apart, with
     * see_big_pic_bottom between them.
     */
    public static final int gallery_btygirl;

    public static final int gallery_btygirl_img_num_text;

    /**
     * get_a_code_again (2131362834) is 46 below bt_get_a_code (2131362880), so the shared words do
     * not place them together.
     */
    public static final int get_a_code_again;

    /**
     * gridView, gridtv and gridview are three distinct IDs that differ only in letters or case;
     * using the wrong one finds a different view or none.
     */

    public static final int gridtv;

    /**
     * Same spelling as gridView apart from case, but a separate ID.
     */
    public static final int gridview;


    /**
     * The three grids count pic 2131363414, res 2131363415 and net_url 2131363416, just after
     * ly_res_show at 2131363413.
     */
    public static final int gridview_net_url;

    public static final int gridview_pic;

    public static final int gridview_res;

    /**解散群*/
    public static final int group_btn_disband_group_id;

    /**退出群*/
    public static final int group_btn_quit_group_id;

    public static final int group_card_main_id;

    /**
     * The group center row counts nick name 2131363870, content 2131363871, deal view 2131363872,
     * accept 2131363873 and refuse 2131363874. The group card ids just below run main 2131363862,
     * input title 2131363863, choose bottom 2131363864 and use tool 2131363865.
     */
    public static final int group_center_content;

    public static final int group_center_deal_accept;

    public static final int group_center_deal_refuse;

    public static final int group_center_deal_view;

    public static final int group_center_nick_name;

    public static final int group_choose_bottom_text;

    public static final int group_input_title_id;

    public static final int group_use_tool_main_id;

    /**
     * The groups_ constants carry unusual spellings such as groud, aks and oin; each must match
     * its resource name exactly, so they are left as they stand.
     */
    public static final int groups_add_more_groud_id;

    /**
     * The group settings buttons run aks_join 2131362262, operable people 2131362263, message tips
     * 2131362264, the two grups tips texts 2131362265 and 2131362266, clean record 2131362267,
     * quit 2131362268, disband 2131362269, oin_purview 2131362270, messages center 2131362271, the
     * proclamation button 2131362272 and manage member 2131362273.
     */
    public static final int groups_btn_aks_join_group_id;

    public static final int groups_btn_clean_message_record_id;

    /**
     * 删除
     */


    public static final int groups_btn_groups_proclamation_content_id;

    public static final int groups_btn_hot_groups_recommend_id;

    public static final int groups_btn_message_tips_id;

    /** 改群名称*/
    public static final int groups_btn_modification_group_name_id;

    public static final int groups_btn_oin_purview_id;


    public static final int groups_btn_text_group_messages_center_id;


    /**进入聊天*/
    public static final int groups_goto_group_chat_id;

    /**
     * The member grid is 2131362276, then member nickname 2131362277, member head 2131362278 and
     * host sign 2131362279, so the nickname comes before the head by value.
     */
    public static final int groups_gridview_member_id;

    public static final int groups_groups_people_shown_id;

    public static final int groups_head_btn_ask_new_member_id;

    /**返回按钮*/
    public static final int groups_head_btn_back_id;

    public static final int groups_head_btn_create_id;

    /**群主icon*/
    public static final int groups_ico_text_groups_host;

    /**群头像*/
    public static final int groups_img_groups_head_id;

    public static final int groups_img_host_head_id;

    public static final int groups_img_use_head_id;




    /**
     * The add-section item is 2131362306, near the top of the groups range, while the other item
     * ids run user name 2131362249, number 2131362250 and groups id 2131362251.
     */
    public static final int groups_item_add_section_id;

    public static final int groups_item_groups_id_id;

    public static final int groups_item_groups_number_id;

    public static final int groups_item_groups_user_name_id;

    public static final int groups_layout_nothing_id;

    /**
     * The hot groups list (2131362296) is one above the shield radio button (2131362295) and far
     * from the my-groups list at 2131362247.
     */
    public static final int groups_list_hot_groups_id;



    public static final int groups_list_my_groups_id;



    public static final int groups_manage_group_member_id;

    public static final int groups_member_head_id;

    public static final int groups_member_nickname_id;

    /** 创建成功后群头像*/



    public static final int groups_operable_groups_people_id;

    /**接收并提示*/
    public static final int groups_rbtn_accept_and_tips_id;

    /**所有人*/
    public static final int groups_rbtn_every_one_join_id;

    /** 仅仅显示群人数*/
    public static final int groups_rbtn_just_show_number_id;

    /**需要验证*/
    public static final int groups_rbtn_need_verification_id;

    /**不允许加群*/
    public static final int groups_rbtn_not_allowed_id;

    /**屏蔽信息*/
    public static final int groups_rbtn_shield_messages_id;

    /**看全部成员*/
    public static final int groups_see_all_groups_people_id;

    public static final int groups_sign_host_group_id;


    public static final int groups_text_groups_proclamation_content_id;

    public static final int groups_text_tips_id_friends;

    /**
     * The tips time opens a run at the end of the groups range: tips time 2131362301, join ask
     * 2131362302, nothing layout 2131362303, label count 2131362304, add more 2131362305, add
     * section 2131362306 and goto chat 2131362307. The doodle ids start right after, at
     * 2131362308.
     */
    public static final int groups_tip_messages_time_id;

    /**申请加入群操作*/
    public static final int groups_txv_join_ask_id;

    public static final int groups_user_label_count_id;

    /**
     * grous_, grousp_ and grups_ are separate prefixes from groups_; each ID belongs to whichever
     * layout declares that exact name.
     */
    public static final int grous_text_when_nothing_id;


    public static final int grups_meaages_tips_chosed_text_id;

    /** 消息提示标题*/
    public static final int grups_meaages_tips_notice_text_id;


    /**
     * The paste choices count local 2131362768, dunpan 2131362769 and cancel 2131362770, the
     * reverse of their field order.
     */
    public static final int gsj_paste_cancel_id;

    public static final int gsj_paste_dunpan_id;

    public static final int gsj_paste_local_id;

    /**
     * guaiding_ and guiding_ are different prefixes; the gallery and the four image tags below do
     * not share one name root.
     */
    public static final int guaiding_gallery;

    /**
     * The guide screen runs gallery 2131363875, to-main button 2131363876, radio group 2131363877
     * and tags 1 to 4 at 2131363878 to 2131363881, each tag one above the previous.
     */
    public static final int guaiding_gallery_to_main_btn;

    /**
     * The four numbered tag IDs go with guiding_gallery_radio_group; adding a fifth image means
     * adding a fifth resource and constant.
     */
    public static final int guiding_gallery_img_tag_1;

    public static final int guiding_gallery_img_tag_2;

    public static final int guiding_gallery_img_tag_3;

    public static final int guiding_gallery_img_tag_4;

    public static final int guiding_gallery_radio_group;

    /**
     * head, id_head, in_head and head_layout are distinct IDs; layouts that each use a generic
     * name like head can share one ID, so a lookup must start from the right parent view.
     */




    public static final int ic_forget_ps;

    public static final int ico_enter_delete;

    /**
     * Short generic names such as icon, image, info, layout and left can be declared in many
     * layouts at once; they are only unique within the view tree they are searched in.
     */
    public static final int icon;


    public static final int id_add_voice_layout;





    public static final int id_containerBody;

    public static final int id_delete_logo;


    /**
     * The id_ prefix is part of each resource name, so id_head and head are not the same ID.
     */
    public static final int id_face;

    public static final int id_head;

    public static final int id_head_layout;


    /**
     * The post input area runs ly_input_layout 2131363395, the score text 2131363396, this
     * hide-input layout 2131363397, add point all 2131363398, stone 2131363399, id_res_layout
     * 2131363400 and id_pic_layout 2131363401.
     */
    public static final int id_hideinput_layout;

    /**
     * id_img is 2131364446, two below the ask-back layouts at 2131364448 and 2131364449.
     */
    public static final int id_img;

    public static final int id_img_add;


    public static final int id_layout_gallery;

    public static final int id_list_user;

    public static final int id_loading_process;

    public static final int id_loading_tips;



    /**
     * The attachment category screen runs category item 2131364215, card category 2131364216,
     * ly_sdcard 2131364217, card second 2131364218, no result 2131364219 and gallery layout
     * 2131364220.
     */
    public static final int id_ly_category_item;

    public static final int id_ly_cc;

    public static final int id_ly_dir;


    /**
     * The send title (2131363930) and the record animation (2131363931) are consecutive, just
     * after push_list at 2131363929.
     */
    public static final int id_message_send_title;



    public static final int id_no_result;

    public static final int id_number;

    public static final int id_pic_gridview;

    public static final int id_pic_layout;

    public static final int id_record_anim;



    public static final int id_res_layout;

    public static final int id_resources_radbtn_caogao;

    public static final int id_resources_radbtn_send;

    public static final int id_scrollview;


    /**
     * id_switch_sd (2131363771) is one above id_loading_process (2131363770).
     */
    public static final int id_switch_sd;


    public static final int id_tips_content;


    /**
     * The user info ids count id_list_user 2131364053, id_userinfo 2131364054 and id_tips_content
     * 2131364056.
     */
    public static final int id_userinfo;

    public static final int id_username;


    /**
     * image and image1 are separate IDs.
     */
    public static final int image;

    /**
     * image1 is 2131364156 while image is 2131363915, so the numeric suffix does not put them next
     * to each other.
     */
    public static final int image1;

    public static final int imageView_look;



    /**
     * The download image opens a run: image_view_download 2131364011, the rom tools list
     * 2131364012, the item ratingbar 2131364013 and lenxunrom_tab_three 2131364014.
     */
    public static final int image_view_download;


    public static final int imageview_background;

    public static final int imageview_pic;


    /**
     * restore (2131362517) is one below delete (2131362518), the reverse of declaration order.
     */
    public static final int img_btn_delete;

    public static final int img_btn_restore;




    /**
     * The include_head_nomal_ IDs come from a shared title bar layout, so every screen that
     * includes it finds these views under the same IDs.
     */
    public static final int include_head_nomal_back;

    /**
     * The shared header ids form two runs: battery 2131362449, more 2131362450, dynamic 2131362451
     * and date 2131362452, then back 2131362483, right menu 2131362484 and title 2131362485.
     */
    public static final int include_head_nomal_battery;

    public static final int include_head_nomal_date;

    public static final int include_head_nomal_dynamic;

    public static final int include_head_nomal_more;

    public static final int include_head_nomal_right_menu;

    public static final int include_head_nomal_title;

    public static final int info;


    public static final int kown;




    /**
     * lenxunrom_ and lexunrom_ are different prefixes; both spellings are resource names in their
     * own right.
     */
    public static final int lenxunrom_myviewpage;

    public static final int lenxunrom_rom_xqpl_daixiao_id;

    /**
     * Tabs one and two are 2131362647 and 2131362649, two apart, but tab three is 2131364014, so
     * the tab number does not map to a value by a fixed step.
     */
    public static final int lenxunrom_tab_one;


    public static final int lenxunrom_tab_three;

    public static final int lenxunrom_tab_two;

    /**
     * leuxn_ is a separate prefix from solrano_ and must match its resource name exactly.
     */

    public static final int leuxn_near_person_listView_id;

    /**
     * The jumped cancel (2131362900) follows the gallery and camera choices at 2131362898 and
     * 2131362899. The jumped return button is far away at 2131364051.
     */
    public static final int solrano_ben_jumped_cancel_id;

    public static final int solrano_ben_jumped_return_id;

    public static final int solrano_bottom_layout;

    /**
     * solrano_but (2131363502) comes before the share entries ubb 2131363503, copy 2131363504 and
     * browse 2131363505, with share_head_view one below at 2131363501.
     */
    public static final int solrano_but;


    /**
     * The client post layout and its tag are consecutive, 2131364078 and 2131364079.
     */
    public static final int solrano_client_post_layout;

    public static final int solrano_client_post_tag;



    public static final int solrano_enter_nickname_id;


    public static final int solrano_img_operating_id;

    public static final int solrano_location_title;

    //绑定手机/邮箱
    public static final int solrano_login_btn_binding_phone_id;

    //修改 昵称按钮层级
    public static final int solrano_login_btn_modify_nickname_id;

    //修改密码按钮层级
    public static final int solrano_login_btn_modify_password_id;

    //修改 签名 按钮层级
    public static final int solrano_login_btn_modify_signature_id;

    /**
     * The signature date text is 2131362889, while the modify buttons count nickname 2131362893,
     * signature 2131362894, binding 2131362895 and password 2131362896.
     */
    public static final int solrano_login_date_text_signature_id;






    /**
     * The near-person ids run item sign 2131363801, then past line_top and line_bottom to sex
     * 2131363805, the leuxn list 2131363807, tab item text 2131363808, list 2131363809 and tab
     * cancel 2131363810.
     */
    public static final int solrano_near_item_sign_id;


    public static final int solrano_near_person_listview;

    public static final int solrano_near_person_tab_cancel;

    public static final int solrano_near_person_tab_item_text;

    public static final int solrano_near_personal_sex_id;

    public static final int solrano_no_wlan_tip_img_id;

    public static final int solrano_pic_from_camera_id;

    public static final int solrano_pic_from_gallery_id;

    /**
     * The pmsg download row counts app logo 2131363963, downloadingtitle 2131363964, down size
     * 2131363965 and date text 2131363966.
     */
    public static final int solrano_pmsg_app_logo;


    public static final int solrano_pmsg_date_text;

    /** 下载中的列表显示进度控件id */
    public static final int solrano_pmsg_down_size;


    /** 下载中的列表显示标题控件id */
    public static final int solrano_pmsg_downloadingtitle;



    /** 标题栏左侧的返回按钮ID */
    public static final int solrano_pmsg_head_imbtn_back_id;

    public static final int solrano_pmsg_head_imbtn_right_gap_line_id;

    public static final int solrano_pmsg_head_imbtn_right_id;

    public static final int solrano_pmsg_head_title_text_id;

    public static final int solrano_pmsg_head_write_msg_btn_id;


    public static final int solrano_share_browse;

    public static final int solrano_share_btn_cancel_id;

    public static final int solrano_share_copy;



    public static final int solrano_share_ubb;

    /**
     * The map view (2131363813) follows message_version_id at 2131363812.
     */
    public static final int solrano_sjgs_bmapView;

    public static final int solrano_special_window_slidingwindow;

    public static final int solrano_text_notwork_id;

    /** 正在操作的文字*/
    public static final int solrano_text_operating_id;



    /**
     * The webview and its progress bar are consecutive, 2131362797 and 2131362798, while the
     * webview refresh id is far above at 2131364009.
     */
    public static final int solrano_webview_id;

    public static final int solrano_webview_progress_bar_id;

    public static final int solrano_webview_refresh;

    public static final int lexunrom_article_webview;


    public static final int lexunrom_btn_close_id;

    /**
     * downland (2131362596) and download (2131362627) are 31 apart, and text_view_id follows
     * download at 2131362628.
     */
    public static final int lexunrom_btn_downland_id;

    /**
     * lexunrom_btn_download and lexunrom_btn_downland_id are two different IDs, as are
     * lexunrom_download and the two buttons.
     */
    public static final int lexunrom_btn_download;



    public static final int lexunrom_head_btn_set_id;

    public static final int lexunrom_head_title_text_id;

    /**
     * The rom detail screen runs lexunrom_imageview 2131362632, the error status layout, image and
     * text at 2131362633 to 2131362635, gallery 2131362636, webview 2131362637, ratingbar
     * 2131362638, details edit 2131362639, button 2131362640, listview 2131362641 and gridview
     * 2131362642.
     */
    public static final int lexunrom_imageview;

    public static final int lexunrom_item_ratingbar;

    public static final int lexunrom_laizi_id;

    public static final int lexunrom_ratingbar;


    public static final int lexunrom_rom_gallery;

    public static final int lexunrom_rom_tools_listview;

    public static final int lexunrom_rom_webview;

    /**
     * lexunrom_rom_xqpl_banben and lexunrom_rom_xqpl_banben_id are separate IDs despite the shared
     * root.
     */

    public static final int lexunrom_rom_xqpl_banben_id;

    /**
     * The xqpl ids count zuozhe 2131362621, zuozhe01 2131362622, biaoti 2131362623, banben_id
     * 2131362624 and the xiazai count 2131362625.
     */
    public static final int lexunrom_rom_xqpl_biaoti_id;


    public static final int lexunrom_rom_xqpl_xiazai_num_id;

    /**
     * zuozhe01_id and zuozhe_id are two distinct views.
     */
    public static final int lexunrom_rom_xqpl_zuozhe01_id;

    public static final int lexunrom_rom_xqpl_zuozhe_id;

    /**
     * The romdetails comment_item IDs are looked up on each comment row view, one set per row.
     */

    public static final int lexunrom_romdetails_btn;


    /**
     * The comment row ids count tx 2131362602, renname 2131362603 and zh 2131362604, then yuefen
     * 2131362607, xiaoshi 2131362608, lou 2131362609 and comment 2131362610.
     */
    public static final int lexunrom_romdetails_comment_item_text_comment_id;



    public static final int lexunrom_romdetails_comment_item_text_lou_id;

    public static final int lexunrom_romdetails_comment_item_text_renname_id;

    public static final int lexunrom_romdetails_comment_item_text_xiaoshi_id;

    public static final int lexunrom_romdetails_comment_item_text_yuefen_id;

    public static final int lexunrom_romdetails_comment_item_text_zh_id;

    public static final int lexunrom_romdetails_comment_item_tx_id;

    public static final int lexunrom_romdetails_et;

    public static final int lexunrom_romdetails_gridview;

    public static final int lexunrom_romdetails_listview;

    public static final int lexunrom_romlist_listview;

	/**
	 * Each constant is assigned in the static block below, to the number public.xml pins for the
	 * view ID of the same name.
	 */
	public static final int rotation;
	/**
	 * size is set to 2131362510 in the static block, one of the short generic names in the run
	 * that starts at icon, 2131362507.
	 */
	public static final int size;
	public static final int rule_tent;
	/**
	 * The three preserve_ring ids are grouped together and are looked up by name in code, so keep
	 * the names in step with the layout rather than their order here.
	 */
	public static final int preserve_ring_cancel_text_id;
	/**
	 * The preserve_ring ids fall as they are declared: edit 2131364318, confirm 2131364319 and
	 * cancel 2131364320, so cancel is highest.
	 */
	public static final int preserve_ring_confirm_text_id;
	public static final int preserve_ring_edit_id;
	/**
	 * The sd_2, sd_1 and sd_3 entries are not in numeric order; their order here carries no
	 * meaning because each is bound by name to its own R.id field.
	 */
	public static final int sd_2;
	public static final int sd_1;
	public static final int sd_3;
	public static final int name;
	/**
	 * ringtone_type (2131363607) sits between progress (2131363606) and filename (2131363608).
	 */
	public static final int ringtone_type;
	public static final int next_one;
	public static final int select;
	public static final int selected_view;
	public static final int sel_old_user;
	public static final int play;
	public static final int save;

	/**
	 * The spelling of message_mbedded_text_editor must match the id in the layout XML exactly, so
	 * it stays as written.
	 */
	public static final int message_mbedded_text_editor;
	public static final int message_send_process;
	public static final int message_select_all_id;
	public static final int message_process_more_id;
	/**
	 * The group send row counts see_send_status 2131362426, nickname 2131362427, fail icon
	 * 2131362428, send text 2131362429 and resend 2131362430.
	 */
	public static final int message_send_groups_send_text;
	public static final int message_send_group_ico_fail;
	public static final int message_nickname_send_group_id;
	public static final int message_recorder_time;
	/**
	 * message_no_id (2131363858) is one above message_yes_id (2131363857), which follows
	 * message_content at 2131363856.
	 */
	public static final int message_no_id;
	public static final int message_modify_receive_notips_id;
	
	/**
	 * Both "final static" and "static final" appear in this class; the two modifier orders mean
	 * the same thing in Java, so mixing them changes nothing.
	 */
	public final static int progress_bar;
	/**
	 * progress_tv and progress_layout are separate names from progress_bar, so each refers to its
	 * own generated id.
	 */
	public static final int progress_tv;
	public static final int progress_layout;

	public static final int message_receive_failure_pic;
	
	public static final int message_user_name_id;
	/**
	 * The _1 and _2 ids are separate entries from message_user_name_id, so a layout may hold all
	 * three at once and each can be found on its own.
	 */
	public static final int message_user_name_id_1;
	public static final int message_user_name_id_2;
	/**
	 * The spelling of message_fail_stauts_id matches its R.id field and must stay as it is for the
	 * reference to resolve.
	 */
	public static final int message_fail_stauts_id;
	
	/**
	 * The record and video capture ids run recording_time_rect 2131363974, recording_time
	 * 2131363975, this tips id 2131363976, play 2131363977, no-cancel 2131363978, shutter
	 * 2131363979 and yes-send 2131363980, with post_shoot_vidoe_shown just below at 2131363973.
	 */
	public final static int message_record_tips_id;
	public static final int message_look_contact_id;
	public static final int message_look_history_id;
	public static final int message_shield_friend_id;
	public static final int message_list_see_send_status_id;
	
	/**
	 * The group send grid (2131362432) is one above the people head id (2131362431). The
	 * delete-messages button, chat count, send name and unreceiver view continue at 2131362433 to
	 * 2131362436.
	 */
	public static final int message_gridview_send_groups_peoples_id;
	public static final int message_groups_people_head_id;
	public static final int message_send_groups_resend_id;
	public static final int message_face_view;
	public static final int message_photo_id;
	/**
	 * The attachment picker counts add face 2131363893, pick photo 2131363894, take photo
	 * 2131363895, upload map 2131363896, take video 2131363897, upload file 2131363898, doodle
	 * 2131363899 and festival 2131363900.
	 */
	public static final int message_take_video;
	public static final int message_take_photo;
	public static final int message_pick_photo;
	public static final int message_input_view_id;
	public static final int message_voice_input_id;
	public static final int message_list_bottom_id;
	/**
	 * gif (2131363891) is one above the voice input id (2131363890).
	 */
	public static final int message_gif_id;
	public static final int message_search_edit_id;
	public static final int message_unreceive_id;
	/**
	 * message_subject_id and its _1 and _2 forms each map to their own R.id field, so none of them
	 * can stand in for another.
	 */
	public final static int message_subject_id;
	public final static int message_subject_id_1;
	public final static int message_subject_id_2;
	public final static int message_version_id;

	/**
	 * The location name (2131363840) is one above manual main (2131363839) and one below
	 * id_img_add (2131363841).
	 */
	public final static int message_location_name;
	public final static int message_upload_map;
	public final static int message_record_press_id;
	public final static int message_yes_id;
	public final static int message_text_view_id;
	public static final int message_empty_view_id;
	/**
	 * The message list header counts back 2131362345, title 2131362346, cancel 2131362347, create
	 * 2131362348, search edit 2131362349, listView 2131362350, select all 2131362351 and delete
	 * all 2131362352.
	 */
	public static final int message_title_id;

	public final static int message_head_view_id;
	public static final int message_unread_num_id;
	public final static int message_photo_view_id;

	public final static int message_list_item_main;

	public final static int message_send_name_id;

	public final static int message_user_id;
	/**
	 * message_user_id_1 and message_user_id_2 are distinct from message_user_id and from each
	 * other, so a view found by one will not be found by the others.
	 */
	public final static int message_user_id_1;
	public final static int message_user_id_2;
	
	/**
	 * The contact picker counts user pass 2131362393, add new 2131362394, cancel 2131362395, add
	 * contact 2131362396, contact name 2131362397, add contact button 2131362398 and add friend
	 * view 2131362399.
	 */
	public final static int message_user_pass_id;
	public final static int message_user_item_id;

	/**
	 * The voice and shake ids count voice main 2131363935, voice 2131363936, line_1 2131363937,
	 * shake main 2131363938 and shake 2131363939, with each main one below its item.
	 */
	public final static int message_voice_id;

	public static final int message_modify_tips_id;

	public static final int message_festival_id;
	public static final int message_group_chat_num;
	/**
	 * message_head_id is 2131363823, followed by look contact at 2131363824 and pull_refresh_list
	 * at 2131363825.
	 */
	public static final int message_head_id;
	public static final int message_line_1;
	public static final int message_listView_id;
	public static final int message_manual_main;
	public static final int message_shake_id;
	public static final int message_shake_main;
	public static final int message_upload_file;
	/**
	 * The video ids count size 2131363843, time 2131363844 and the play icon 2131363845, while the
	 * current position is far above at 2131363999.
	 */
	public static final int message_video_current_pos;
	public static final int message_video_ico_play_id;
	public static final int message_video_size;
	public static final int message_video_time;
	public static final int message_voice_main;

	public final static int phone_number;
	/**
	 * share_accout_webview keeps the spelling of the generated field, and changing it here alone
	 * breaks the build.
	 */
	public final static int share_accout_webview;

	/**
	 * The link ids count name 2131362764, url 2131362765 and help 2131362766, while the loading
	 * text is 2131362804.
	 */
	public final static int phone_ace_text_loading_id;
	public final static int phone_ace_text_link_help_id;

	/**
	 * The photo chooser runs list_submenu 2131362710, list_photo_gallery 2131362711, phontos_img
	 * 2131362712, gallery name 2131362713, photos number 2131362714, the chose_phonts grid
	 * 2131362715, phontos_item_photo 2131362716 and the chose icon 2131362717.
	 */
	public final static int phone_ace_text_gallery_name_id;
	public final static int phone_ace_list_manage_resources;
	public final static int phone_ace_list_h_public_id;
	public final static int phone_ace_list_submenu_id;
	public final static int phone_ace_switch_item_logo_id;
	public final static int phone_ace_text_submenu_id;
	public final static int phone_ace_layout_submenu_id;
	public final static int phone_ace_img_att_isshow_id;

	/**
	 * The font list counts list 2131362480, name 2131362481 and size 2131362482, followed by the
	 * shared header back at 2131362483.
	 */
	public final static int phone_fonts_list_id;
	public final static int phone_fonts_text_name_id;
	public final static int phone_fonts_text_size_id;
	/**
	 * The "phonts" spelling comes from the R.id field name and has to match it.
	 */
	public final static int phone_ace_gridview_chose_phonts_id;
	/**
	 * The phone header back and title are 2131362682 and 2131362683, while the wrong and right
	 * buttons are 2131362703 and 2131362704, so the four header ids split into two separate pairs.
	 */
	public final static int phone_act_head_imbtn_back_id;
	public final static int phone_act_head_imbtn_wrong_id;
	public final static int phone_act_head_imbtn_right_id;
	public final static int phone_act_head_title_text_id;
	public final static int phone_ace_img_loading_id;
	public final static int phone_ace_img_cheaked_sub_id;
	/**
	 * The item type text (2131362693) and the chosen icon (2131362694) follow the public list at
	 * 2131362692.
	 */
	public final static int phone_ace_item_text_type_id;
	public final static int phone_ace_item_chosed_ico_id;
	/**
	 * The attachment card counts att number 2131362731, catt image 2131362732 and image delete
	 * 2131362733, then picture number 2131362735, logo 2131362736, file name 2131362737 and file
	 * size 2131362738.
	 */
	public final static int phone_ace_att_img_delete_id;
	public final static int phone_ace_ico_chose_id;
	public final static int phone_ace_link_name_id;
	public final static int phone_ace_link_url_id;
	public final static int phone_ace_phontos_img_id;
	public final static int phone_ace_img_att_logo_id;
	public final static int phone_ace_att_file_size_id;
	public final static int phone_ace_photos_number_id;
	public final static int phone_ace_catt_img_id;
	public final static int phone_ace_att_file_name_id;
	public final static int phone_ace_layout_switch_id;
	/**
	 * This entry does not follow the phone_ace naming of its neighbours; only its R.id field name
	 * decides which view it refers to.
	 */
	
	/** 相片 */
	public final static int photos_loading_now_id;
	/**
	 * pic_class_viewpager and pic_viewpager are separate ids, so two pagers can exist in the same
	 * hierarchy without clashing.
	 */
	public final static int pic_class_viewpager;
	public final static int phontos_item_photo_id;
	public final static int pic_viewpager;
	/**
	 * pic_from_gallery_id (2131364316) is one below camera_from_camera_id (2131364317), with
	 * textView2 at 2131364315.
	 */
	public final static int pic_from_gallery_id;
	
	/**
	 * The share button ids keep extra spaces before the "=" for alignment; whitespace does not
	 * affect the value.
	 */
	public final static int qzone_share_but;
	public final static int sina_weibo_but;
	public final static int qq_friend_but;
	/** 相机 */
	/**
	 * The shoot ok and cancel ids are separate from the phone_photo_shooting ids further down, so
	 * each layout keeps its own buttons.
	 */
	/**
	 * The "vidoe" spelling matches the generated field name and cannot be corrected here without
	 * also changing the layout id.
	 */
	public final static int post_shoot_vidoe_shown;
	public final static int shutter_button;
	public final static int post_video_bt_play;
	/**
	 * The "yse" and "cencel" spellings are part of the R.id names and must be kept for these lines
	 * to compile.
	 */
	public final static int post_video_bt_yse_send;
	public final static int post_video_bt_no_cencel;

	
	
	/** 上传录音界面相关 */
	public final static int record__download_progress;  //下载进度
	/**
	 * record_down_process and record__download_progress are two different ids; note the double
	 * underscore in the latter, which is part of the field name.
	 */
	/**
	 * The double underscore in record__upload_progress is part of the name and has to be kept
	 * exactly.
	 */
	public final static int record__upload_progress;
	public final static int record__upload_progress_text;
	
	
	/**
	 * sjgs_faces_gap_line_hor is a separate entry from sjgs_faces_gap_line further down, so the
	 * two lines can be found independently.
	 */
	
	public final static int post_edit_title_content_id;
	public final static int post_add_att_see_the_class;
	public final static int post_add_att_card_category;
	public final static int post_add_att_card_second;
	/**
	 * The attachment type icons count music 2131362685, mv 2131362686, apk 2131362687, rar
	 * 2131362688, text 2131362689 and image 2131362690.
	 */
	public final static int post_add_att_ico_music_tv;
	public final static int post_add_att_ico_image_tv;
	public final static int post_add_att_ico_text_tv;
	public final static int post_add_att_ico_mv_tv;
	public final static int post_add_att_ico_apk_tv;
	public final static int post_add_att_ico_rar_tv;
	/**
	 * The sdcard dir (2131364307) is one below id_ly_dir (2131364308) and one above
	 * btn_renamecancel (2131364306).
	 */
	public final static int post_add_att_sdcard_dir;
	public final static int post_chose_list_item_lly;
	public final static int send_topic_add_file;
	/**
	 * The "firt" spelling matches its R.id field and must not be changed on this side alone.
	 */
	
	public final static int push_list;
	
	/**
	 * The ringtone editor counts bottom layout 2131363460, save 2131363461, play button
	 * 2131363462, set-ringtone button 2131363463, set start and end 2131363464, max time
	 * 2131363465, current time 2131363466, cut view 2131363467, current playing time 2131363468,
	 * start marker 2131363469, end marker 2131363470, play layout 2131363471, play 2131363472 and
	 * the save-rington button 2131363473.
	 */
	public final static int ringtone_edit_set_startandend;
	public final static int ringtone_edit_marker_start;
	public final static int ringtone_edit_marker_end;
	public final static int ringtone_edit_curenttime;
	public final static int ringtone_edit_maxtime;
	public final static int ringtone_edit_play;
	public final static int ringtone_edit_play_layout;
	/**
	 * The set entries count ringtone 2131362522, msg 2131362523 and alarm 2131362524, the reverse
	 * of the order in which they are declared.
	 */
	public final static int ringtone_edit_set_alarm;
	public final static int ringtone_edit_set_msg;
	public final static int ringtone_edit_set_ringtone;
	public final static int ringtone_edit_save;
	public final static int ringtone_edit_play_button;
	public final static int ringtone_edit_set_ringtone_button;
	/**
	 * The "rington" spelling in this name matches the generated field and is required for it to
	 * resolve.
	 */
	public final static int ringtone_edit_save_rington_button;
	public final static int ringtone_edit_bottom_layout;
	public final static int ringtone_edit_cut_view;
	public final static int ringtone_edit_current_playing_time;
	
	
	/**
	 * progress is a separate name from progress_bar and progressBar, so the three refer to three
	 * different ids.
	 */
	public static final int progress;
	/**
	 * pullFromStart, pullFromEnd, rotate, pullDownFromTop and pullUpFromBottom are copied like any
	 * other id; code that checks for them must compare against these exact fields.
	 */

	/**
	 * right_arrow and right_arrow_03 are separate ids and are not interchangeable.
	 */
	
	
	public static final int sjgs_face_st_include_total_layout;
	/**
	 * The face panel ids interleave: st include layout 2131362661, page point tag 2131362662,
	 * button gap 2131362663, button layout 2131362664, no-download layout 2131362666, button image
	 * 2131362667 and button 2131362668, then the no-download image, name and button at 2131362670
	 * to 2131362672.
	 */
	public static final int sjgs_face_no_downd_total_layout;
	public static final int sjgs_face_no_downd_img;
	public static final int sjgs_face_no_downd_name;
	public static final int sjgs_face_no_downd_btn;
	public static final int sjgs_face_more_btn;
	public static final int sjgs_face_page_point_item_tag;
	public static final int sjgs_faces_pagepoint;
	
	/**
	 * relativeLayout1 keeps the name found in the layout, and other layouts may reuse that name
	 * for the same id.
	 */
	
	public static final int sjgs_faces_viewflipper;
	public static final int sjgs_faces_hor_listview;
	public static final int sjgs_faces_gap_line;
	public static final int sjgs_faces_btm_btn_layout_id;
	public static final int sjgs_faces_btm_btn_id;
	public static final int sjgs_faces_btm_btn_img_id;
	public static final int sjgs_faces_btm_btn_gap_id;
	
	/**
	 * The sjdq_sjzx group is kept together here, but each entry is still bound only by its own
	 * name.
	 */
	
	
	/**
	 * right_arrow_03 is separate from right_arrow, so code must pick the one its layout declares.
	 */
	
	/**
	 * popmenu_vertical_line has no sjgs_ prefix, unlike the popmenu ids above it; look it up under
	 * its exact name.
	 */

	

	/**
	 * The "backgrand" spelling is part of the generated name and has to match it exactly.
	 */
	public static final int mine_paper_change_nick_btn;
	/**
	 * The change-nick button is 2131364052, far from the change-sign button at 2131362198.
	 */
	public static final int mine_paper_change_sign_btn;
	public static final int mine_paper_change_sign_edit_text;
	public static final int mine_paper_change_sign_go_back_button;
	public static final int mine_paper_change_sign_text;
	/**
	 * The suggestion screen counts back 2131362238, submit 2131362239 and content 2131362240, so
	 * submit comes before content by value.
	 */
	public static final int mine_set_suggestion_back_btn;
	public static final int mine_set_suggestion_content_text;
	public static final int mine_set_suggestion_submit_btn;
	public static final int mine_set_title_text;

	public static final int my_dynamic_viewpager;
	/**
	 * no and no_int are separate ids, so a view tagged with one is not found by the other.
	 */
	public static final int no_wlan_layout_img_tip_id;
	public static final int no_wlan_layout_text_tip_id;
	public static final int notification_progressBar;
	/**
	 * onDown, onLongPress and onMove are id fields like the rest; their names do not make them
	 * callbacks.
	 */
	public static final int outbox_textView;
	public static final int outbox_textView_failure_id;
	/**
	 * The "personl" and "lebi" spellings come from the R.id field and must be kept.
	 */
	public static final int pictureImageView;
	public static final int popupwindow_btn;
	/**
	 * progressBar differs from progress_bar only in case and underscore, but it maps to its own
	 * R.id field and so is a distinct id.
	 */
	public static final int progressBar;
	public static final int pull_refresh_list;
	/**
	 * pull_to_refresh_head and pull_to_refresh_header are different ids despite the similar names.
	 */
	public static final int pull_to_refresh_image;
	/**
	 * The pull-to-refresh header runs text 2131364331, updated_at 2131364332, progress 2131364333,
	 * image 2131364334, fl_inner 2131364335 and sub_text 2131364337.
	 */
	public static final int pull_to_refresh_progress;
	public static final int pull_to_refresh_sub_text;
	public static final int pull_to_refresh_text;
	public static final int pull_to_refresh_updated_at;
	/**
	 * The recommend screen counts back 2131362418, title 2131362419, list 2131362420, festival
	 * name 2131362421, number 2131362422 and content 2131362423, just before delLayout at
	 * 2131362424.
	 */
	public static final int recommend_head_btn_back;
	public static final int recommend_head_title_text;
	public static final int recommend_list_id;
	public static final int recommended_festival_content;
	public static final int recommended_festival_name;
	public static final int recommended_festival_number;
	public static final int recording_time;
	public static final int recording_time_rect;
	public static final int recycle_list_view;
	/**
	 * The renwu entries skip 06 and 07; only the ids listed here exist as fields in this class.
	 */
	/**
	 * rew is kept exactly as the R.id field name.
	 */
	public static final int rew;
	/**
	 * The ringtone rows count row_ringtone 2131363563, row_starred 2131363564 and row_display_name
	 * 2131363565, while row_title is at 2131364345.
	 */
	public static final int row_display_name;
	public static final int row_ringtone;
	public static final int row_starred;
	public static final int row_title;
	public static final int scrollview;
	public static final int search_check;
	public static final int search_edit;
	public static final int search_filter;
	/**
	 * The contacts list (2131363489) starts a run with title_layout 2131363490, alphabetButton
	 * 2131363491 and the section toast layout and text at 2131363492 and 2131363493.
	 */
	public static final int section_toast_layout;
	public static final int section_toast_text;
	public static final int see_big_pic_bottom;
	/**
	 * The share account progress and webview are consecutive, 2131362877 and 2131362878.
	 */
	public static final int share_accout_progress;
	public static final int share_head_view;
	public static final int show_error_status_image;
	public static final int show_error_status_layout;
	public static final int show_error_status_text;
	/**
	 * The "vedio" spelling matches the generated field and has to stay in step with the layout.
	 */
	public static final int sjgs_how_upload_vedio_text_id;

	// View IDs
	/**
	 * The names keep the spelling of the layout IDs. A view is matched by its number, not by this
	 * name, so renaming a field does not change which view it finds.
	 */


	static {
		// All values share the 0x7F0A type byte. Subtracting 2131361792 (0x7F0A0000) gives the
		// entry index; for this line, 2131363852 - 2131361792 = 2060.
		ItemImage = 2131363852;
		// The IDs are not in declaration order. Related views can be far apart, as with 2131362719
		// here and 2131363852 on the line before. Do not infer grouping or order from the numbers.
		ace_btn_chose_photos_yes_id = 2131362719;
		// Each statement in this block sets a different field exactly once, so reordering these
		// lines changes no value. All of them have run by the time class initialization of ViewIds
		// completes.
		ace_gallery_chose_photos_id = 2131362718;
		ace_list_customer_dialog_content = 2131362911;
		ace_list_customer_dialog_title = 2131362910;
		ace_list_photo_gallery_id = 2131362711;
		ace_outbox_btn_repost_id = 2131362763;
		ace_outbox_send_file_name_id = 2131362749;
		ace_outbox_send_progress_bar_id = 2131362747;
		ace_pose_text_have_point_id = 2131362754;
		ace_pose_text_tips_score = 2131363396;
		ace_post_annex_dele_id = 2131362968;
		// The two views named ace_post_annex_dele_id and ace_post_annex_dele_id_text have
		// unrelated numbers (2131362968 and 2131364146). Code must not compute one ID from the
		// other by adding an offset.
		ace_post_annex_dele_id_text = 2131364146;
		// hidden (2131362967) is one below dele (2131362968), the same order that hidden_text and
		// dele_text keep in the high run at 2131364145 and 2131364146.
		ace_post_annex_hidden_id = 2131362967;
		ace_post_annex_hidden_id_text = 2131364145;
		ace_post_annex_hidden_image_id = 2131364144;
		ace_post_annex_size_id = 2131363094;
		ace_post_annex_softimg_id = 2131364143;
		ace_post_btn_chose_type_id = 2131362740;
		ace_post_btn_continue_add_id = 2131362743;
		ace_post_btn_set_up_voto_id = 2131362757;
		ace_post_dialog_content_id = 2131362762;
		ace_post_edit_add_point_id = 2131362756;
		ace_post_edit_add_point_id_all = 2131363398;
		ace_post_edit_content_id = 2131362741;
		ace_post_edit_description_att_id = 2131362744;
		ace_post_edit_point_id = 2131362755;
		ace_post_edit_stone_id = 2131363399;
		ace_post_edit_vidio_name_id = 2131362680;
		ace_post_file_img_id = 2131362697;
		ace_post_file_item_name_id = 2131362698;
		ace_post_file_item_size_id = 2131362699;
		ace_post_imbtn_att_logo = 2131362745;
		ace_post_imbtn_att_logo_mask = 2131362751;
		ace_post_imgbt_akeyboard_id = 2131362730;
		ace_post_imgbt_atte_id = 2131362729;
		ace_post_imgbt_blod_id = 2131363403;
		ace_post_imgbt_camera_id = 2131363402;
		ace_post_imgbt_face_id = 2131362728;
		ace_post_imgbt_manager_id = 2131363411;
		ace_post_imgbt_pic_id = 2131362727;
		ace_post_imgbt_url_id = 2131363405;
		ace_post_imgbt_voice_id = 2131363408;
		ace_post_list_add_att_id = 2131362742;
		ace_post_list_add_neturl_att_id = 2131363393;
		ace_post_list_chosed_id = 2131362752;
		ace_post_list_out_box_id = 2131362746;
		ace_post_list_out_box_id_caogao = 2131363425;
		ace_post_text_annex_name_id = 2131363093;
		ace_post_text_att_number_id = 2131362731;
		ace_post_text_chose_id = 2131362753;
		ace_post_text_manager_number_id = 2131363412;
		ace_post_text_net_url_number_id = 2131363406;
		ace_post_text_pic_number_id = 2131362735;
		ace_post_text_voice_number_id = 2131363409;
		ace_post_tips_btn_left_id = 2131362759;
		ace_post_tips_btn_right_id = 2131362760;
		ace_radbtn_classification_id = 2131362701;
		ace_radbtn_memory_card_id = 2131362702;
		ace_white_dialog_negative_btn = 2131362913;
		ace_white_dialog_positive_btn = 2131362912;
		alphabetButton = 2131363491;
		app_head_id = 2131363443;
		app_listview = 2131363444;
		app_logo = 2131363597;
		arrow = 2131364095;
		back = 2131362825;
		baidu_location_textcache = 2131363850;
		bottom_back_bt = 2131363678;
		bottom_down_bt = 2131363680;
		brush_size_layout = 2131363882;
		bt_back = 2131363811;
		bt_get_a_code = 2131362880;
		bt_link = 2131362860;
		bt_login = 2131362845;
		bt_ok = 2131362875;
		btn_set_cut_and_wallpaper = 2131364031;
		btn_set_wallpaper = 2131364034;
		button_choose_contact = 2131363528;
		button_do_nothing = 2131363529;
		button_layout = 2131364461;
		button_make_default_alarm = 2131363526;
		button_make_default_music = 2131363527;
		button_make_default_notification = 2131363525;
		button_make_default_ringtone = 2131363524;
		// Short generic names such as cache, back and cancel are still distinct numbers. Two
		// fields with similar meanings, such as cancel here and bt_back, never share a value.
		cache = 2131362511;
		// camera_from_camera_id gets 2131364317, while the other camera choices,
		// solrano_pic_from_camera_id and ace_btn_chose_camera_id, are 2131362899 and 2131362721,
		// so the three names cannot stand in for one another.
		camera_from_camera_id = 2131364317;
		cancel = 2131363609;
		cb_switch = 2131363934;
		chat_detail_main = 2131363822;
		chat_room_ban_lable_id = 2131362335;
		chat_room_bnt_delete_messages_id = 2131362328;
		chat_room_bnt_permit_talk_id = 2131362327;
		chat_room_btn_see_information_id = 2131362329;
		chat_room_card_back_imgbtn_id = 2131362322;
		chat_room_card_head_img_id = 2131362323;
		chat_room_control_line = 2131363827;
		chat_room_control_main = 2131363826;
		chat_room_peoples_number_id = 2131362330;
		chat_room_room_head_id = 2131362331;
		chat_room_room_img_id = 2131362332;
		chat_room_user_id = 2131362324;
		chat_room_user_nickname_id = 2131362325;
		chat_rooom_card_controller_tag_id = 2131362326;
		chatting_history_lv = 2131363910;
		chatting_pull_down_view = 2131363909;
		chb_delete = 2131362515;
		chk_remember_password = 2131362830;
		chk_show_password = 2131362874;
		contact_id = 2131363907;
		contacts_list_view = 2131363489;
		delet = 2131362512;
		delete_text = 2131361794;
		description = 2131364097;
		device_basic_info_title = 2131364433;
		device_info_cell_progress = 2131363649;
		device_info_cell_residue = 2131363643;
		device_info_cell_running = 2131363644;
		device_info_cell_state = 2131363645;
		device_info_cell_temperature = 2131363648;
		device_info_cell_text = 2131363650;
		device_info_cell_type = 2131363646;
		device_info_cell_voltage = 2131363647;
		device_info_cpu_adjust_drive = 2131363662;
		device_info_cpu_adjust_range = 2131363660;
		device_info_cpu_adjust_tactics = 2131363661;
		device_info_cpu_current_rate = 2131363658;
		device_info_cpu_name = 2131363657;
		device_info_cpu_rate_range = 2131363659;
		device_info_device_sdcard_avalable = 2131363640;
		device_info_device_sdcard_progress = 2131363641;
		device_info_device_sdcard_total = 2131363638;
		device_info_device_sdcard_total_text = 2131363642;
		device_info_device_sdcard_used = 2131363639;
		device_info_device_storage_avalable = 2131363635;
		device_info_device_storage_progress = 2131363636;
		device_info_device_storage_total = 2131363633;
		device_info_device_storage_total_text = 2131363637;
		device_info_device_storage_used = 2131363634;
		device_info_imei = 2131363632;
		device_info_memory_abalable = 2131363652;
		device_info_memory_buffer = 2131363653;
		device_info_memory_cache = 2131363654;
		device_info_memory_progress = 2131363655;
		device_info_memory_text = 2131363656;
		device_info_memory_total = 2131363651;
		device_info_menu_line1 = 2131363439;
		device_info_menu_line2 = 2131363440;
		device_info_menu_line3 = 2131363441;
		device_info_model = 2131363630;
		device_info_name = 2131363629;
		device_info_version = 2131363631;
		device_running_cpu_surface = 2131363663;
		device_running_cpu_text = 2131363664;
		device_running_cpu_view = 2131364438;
		device_running_memory_surface = 2131363665;
		device_running_memory_text = 2131363666;
		device_running_memory_view = 2131364439;
		doodleColorLayout = 2131363884;
		doodle_bottomnav_btn_send = 2131362308;
		doodle_bottomnav_ico_pic = 2131362310;
		doodle_bottomnav_ico_revocation = 2131362309;
		doodle_bottomnav_ico_swatches = 2131362311;
		doodle_brush_size_seenar = 2131362315;
		doodle_ico_brush_size = 2131362316;
		doodle_layout = 2131363818;
		doodle_swatches_checked = 2131362318;
		doodle_swatches_gv_id = 2131362317;
		doodle_swatches_normal = 2131362319;
		doodle_topnav_doodle = 2131362314;
		doodle_topnav_wirte = 2131362313;
		doodleview = 2131363820;
		down_pic_progressbar = 2131364041;
		downloadingtitle = 2131363598;
		editTips = 2131363905;
		editTipsPanel = 2131363904;
		edit_contact_main = 2131363906;
		edit_data_btn = 2131362864;
		endmarker = 2131363477;
		endtext = 2131363487;
		enter_delete = 2131362835;
		enter_delete_password = 2131362843;
		enter_delete_two = 2131362840;
		enter_login_id = 2131362839;
		enter_password = 2131362842;
		et_enter_pho_number = 2131362879;
		et_id_new_id = 2131364104;
		et_new_pas = 2131362873;
		et_new_pas_new_id = 2131364107;
		et_new_pas_old_id = 2131364106;
		et_new_pas_old_layout_id = 2131364105;
		et_new_pas_repeat_id = 2131364108;
		fenlei_class_name = 2131364039;
		ffwd = 2131363481;
		file_name = 2131362514;
		filename = 2131363608;
		fingerShowView = 2131363816;
		fingerView = 2131363817;
		finger_layout = 2131363815;
		fl_inner = 2131364335;
		flea_goods_message_content = 2131363616;
		flea_goods_message_rly = 2131363615;
		flea_goods_message_time = 2131363617;
		flea_market_details_use_head = 2131363612;
		flea_market_details_use_nick = 2131363613;
		forum_page_content_rylt_img_id = 2131363619;
		forum_page_content_rylt_tv_id = 2131363622;
		forum_page_content_title_id = 2131363621;
		fragment_layout = 2131363507;
		frame_layout = 2131363851;
		// choose_all is set here to 2131362051, while its partner cancel_all is the constant
		// 2131362050 at its declaration. One side of this pair is copied into callers at compile
		// time and the other is read from this class at run time.
		friend_addition_head_button_choose_all = 2131362051;
		friend_alphaView = 2131362101;
		friend_black_listview_total_layout = 2131362237;
		friend_check_answer_btn = 2131362236;
		friend_check_answer_text = 2131362235;
		friend_check_question_text = 2131362234;
		friend_choose_or_cancel_all_friend = 2131362049;
		friend_customer_black_dialog_img = 2131362151;
		friend_customer_black_dialog_text_1 = 2131362152;
		friend_customer_blcak_dialog_layout = 2131362202;
		friend_listView = 2131362088;
		friend_list_add_black_friend_listview = 2131362123;
		friend_list_add_black_friend_title_go_back_button = 2131362125;
		friend_list_add_friend_item_cancel_black_button_layout = 2131362083;
		friend_list_add_friend_item_user_head_image = 2131362080;
		friend_list_add_friend_item_user_id = 2131362082;
		friend_list_add_friend_item_user_name = 2131362081;
		friend_list_add_friend_listview = 2131362074;
		friend_list_add_friend_title_go_back_button = 2131362077;
		friend_list_add_friend_title_text = 2131362078;
		friend_list_black_friend_friend_item_no_tag = 2131362128;
		friend_list_black_friend_item_cancel_black_button = 2131362119;
		friend_list_black_friend_listview = 2131362114;
		friend_list_black_friend_title_add_black = 2131362113;
		friend_list_black_friend_title_go_back_button = 2131362111;
		friend_list_black_item_text = 2131362243;
		friend_list_bottom = 2131362108;
		friend_list_cancel_searching_friend_with_button_button = 2131362232;
		friend_list_customer_dialog_content = 2131362148;
		friend_list_get_friend_progressBar_layout = 2131362226;
		friend_list_get_friend_progressBar_text = 2131362227;
		friend_list_head_item_my_group = 2131363854;
		friend_list_item_black_divider_line = 2131362242;
		friend_list_item_chenck_box = 2131362091;
		friend_list_item_divder_line = 2131362228;
		friend_list_item_division_total_line = 2131362221;
		friend_list_item_layout = 2131362099;
		friend_list_item_letter_layout = 2131362096;
		friend_list_item_tag_divder_line = 2131362098;
		friend_list_item_tag_text = 2131362097;
		friend_list_item_total_bottom_black_letter_img = 2131362135;
		friend_list_item_user_head_image = 2131362092;
		friend_list_item_user_id = 2131362095;
		friend_list_item_user_name = 2131362093;
		friend_list_item_user_name_end_part = 2131362094;
		friend_list_itme_if_use_message_layout = 2131363853;
		friend_list_letter_and_listview_layout = 2131362087;
		friend_list_letter_and_text_btn_layout = 2131362100;
		friend_list_letter_bar_btn_1 = 2131362102;
		friend_list_letter_bar_btn_2 = 2131362103;
		friend_list_letter_bar_btn_3 = 2131362104;
		friend_list_letter_bar_btn_tag = 2131362144;
		friend_list_letter_bar_fadajing_btn = 2131362241;
		friend_list_letter_bar_search_btn = 2131362107;
		friend_list_letter_bar_stop_btn = 2131362106;
		friend_list_letter_bar_text_btn_layout = 2131362145;
		// Although declared far from the main alphabetical list, this field is, like every blank
		// final here, declared before this block, and its single assignment is this line.
		friend_list_load_friend_progress = 2131362230;
		friend_list_no_friend_content = 2131362223;
		friend_list_no_friend_refresh_btn = 2131362224;
		friend_list_not_black_layout = 2131362225;
		friend_list_not_friend_layout = 2131362222;
		friend_list_notic_no_found_any_data_layout = 2131362052;
		friend_list_notic_no_found_any_data_text = 2131362143;
		friend_list_search_and_list_and_edit_layout = 2131362069;
		friend_list_search_and_list_and_edit_outside_layout = 2131362068;
		friend_list_search_edit_text_frame = 2131362061;
		friend_list_search_friend_item_user_head_image = 2131362137;
		friend_list_search_friend_item_user_id = 2131362139;
		friend_list_search_friend_item_user_name = 2131362138;
		friend_list_search_local_friend_listview = 2131362071;
		friend_list_search_more_data_btn = 2131362141;
		friend_list_searching_edit_text_frame = 2131362231;
		friend_list_show_next_page_bar = 2131362142;
		friend_list_start_searching_friend_with_button_button = 2131362233;
		friend_list_title_add_friend_button = 2131362054;
		friend_list_title_middle_text = 2131362057;
		friend_no_wlan_layout = 2131362442;
		friend_paper_bottom_add_friend_btn_layout = 2131362213;
		friend_paper_bottom_divder = 2131362218;
		friend_paper_bottom_send_msg_btn_layout = 2131362214;
		friend_paper_change_note_name_btn = 2131362193;
		friend_paper_change_note_name_edit_text = 2131362192;
		friend_paper_change_note_name_title_button = 2131362190;
		friend_paper_gallery_loading_img = 2131362244;
		// friend_pullToRefreshListView gets 2131362089, between friend_listView (2131362088) and
		// the constant friend_list_item_total_layout (2131362090).
		friend_pullToRefreshListView = 2131362089;
		friend_send_message_add_btn_layout = 2131362215;
		friend_send_message_delete_btn_layout = 2131363869;
		friend_title_layout = 2131362055;
		friend_white_dialog_negative_btn = 2131362150;
		friend_white_dialog_positive_btn = 2131362149;
		gallery_bottom_img_des = 2131363679;
		gallery_btygirl = 2131363681;
		gallery_btygirl_img_num_text = 2131363683;
		get_a_code_again = 2131362834;
		gridtv = 2131364038;
		gridview = 2131362780;
		gridview_net_url = 2131363416;
		gridview_pic = 2131363414;
		gridview_res = 2131363415;
		group_btn_disband_group_id = 2131362269;
		group_btn_quit_group_id = 2131362268;
		group_card_main_id = 2131363862;
		group_center_content = 2131363871;
		group_center_deal_accept = 2131363873;
		group_center_deal_refuse = 2131363874;
		group_center_deal_view = 2131363872;
		group_center_nick_name = 2131363870;
		group_choose_bottom_text = 2131363864;
		group_input_title_id = 2131363863;
		group_use_tool_main_id = 2131363865;
		groups_add_more_groud_id = 2131362305;
		groups_btn_aks_join_group_id = 2131362262;
		groups_btn_clean_message_record_id = 2131362267;
		groups_btn_groups_proclamation_content_id = 2131362272;
		groups_btn_hot_groups_recommend_id = 2131362254;
		groups_btn_message_tips_id = 2131362264;
		groups_btn_modification_group_name_id = 2131362275;
		groups_btn_oin_purview_id = 2131362270;
		groups_btn_text_group_messages_center_id = 2131362271;
		groups_goto_group_chat_id = 2131362307;
		groups_gridview_member_id = 2131362276;
		groups_groups_people_shown_id = 2131362260;
		groups_head_btn_ask_new_member_id = 2131362286;
		groups_head_btn_back_id = 2131362246;
		groups_head_btn_create_id = 2131362255;
		groups_ico_text_groups_host = 2131362258;
		groups_img_groups_head_id = 2131362248;
		groups_img_host_head_id = 2131362287;
		groups_img_use_head_id = 2131362300;
		groups_item_add_section_id = 2131362306;
		groups_item_groups_id_id = 2131362251;
		groups_item_groups_number_id = 2131362250;
		groups_item_groups_user_name_id = 2131362249;
		groups_layout_nothing_id = 2131362303;
		groups_list_hot_groups_id = 2131362296;
		groups_list_my_groups_id = 2131362247;
		groups_manage_group_member_id = 2131362273;
		groups_member_head_id = 2131362278;
		groups_member_nickname_id = 2131362277;
		groups_operable_groups_people_id = 2131362263;
		groups_rbtn_accept_and_tips_id = 2131362293;
		groups_rbtn_every_one_join_id = 2131362290;
		groups_rbtn_just_show_number_id = 2131362294;
		groups_rbtn_need_verification_id = 2131362291;
		groups_rbtn_not_allowed_id = 2131362292;
		groups_rbtn_shield_messages_id = 2131362295;
		groups_see_all_groups_people_id = 2131362261;
		groups_sign_host_group_id = 2131362279;
		groups_text_groups_proclamation_content_id = 2131362259;
		groups_text_tips_id_friends = 2131362281;
		groups_tip_messages_time_id = 2131362301;
		groups_txv_join_ask_id = 2131362302;
		groups_user_label_count_id = 2131362304;
		grous_text_when_nothing_id = 2131362256;
		grups_meaages_tips_chosed_text_id = 2131362265;
		grups_meaages_tips_notice_text_id = 2131362266;
		gsj_paste_cancel_id = 2131362770;
		gsj_paste_dunpan_id = 2131362769;
		gsj_paste_local_id = 2131362768;
		guaiding_gallery = 2131363875;
		guaiding_gallery_to_main_btn = 2131363876;
		guiding_gallery_img_tag_1 = 2131363878;
		guiding_gallery_img_tag_2 = 2131363879;
		guiding_gallery_img_tag_3 = 2131363880;
		guiding_gallery_img_tag_4 = 2131363881;
		guiding_gallery_radio_group = 2131363877;
		ic_forget_ps = 2131362844;
		ico_enter_delete = 2131362831;
		icon = 2131362507;
		id_add_voice_layout = 2131363407;
		id_containerBody = 2131363610;
		id_delete_logo = 2131363932;
		id_face = 2131362630;
		id_head = 2131362883;
		id_head_layout = 2131364467;
		id_hideinput_layout = 2131363397;
		id_img = 2131364446;
		id_img_add = 2131363841;
		id_layout_gallery = 2131364220;
		id_list_user = 2131364053;
		id_loading_process = 2131363770;
		id_loading_tips = 2131364279;
		id_ly_category_item = 2131364215;
		id_ly_cc = 2131363421;
		id_ly_dir = 2131364308;
		id_message_send_title = 2131363930;
		id_no_result = 2131364219;
		id_number = 2131362868;
		id_pic_gridview = 2131363551;
		id_pic_layout = 2131363401;
		id_record_anim = 2131363931;
		id_res_layout = 2131363400;
		id_resources_radbtn_caogao = 2131363424;
		id_resources_radbtn_send = 2131363423;
		id_scrollview = 2131363392;
		id_switch_sd = 2131363771;
		id_tips_content = 2131364056;
		id_userinfo = 2131364054;
		id_username = 2131364050;
		image = 2131363915;
		image1 = 2131364156;
		imageView_look = 2131364033;
		image_view_download = 2131364011;
		imageview_background = 2131363819;
		imageview_pic = 2131364037;
		img_btn_delete = 2131362518;
		img_btn_restore = 2131362517;
		include_head_nomal_back = 2131362483;
		include_head_nomal_battery = 2131362449;
		include_head_nomal_date = 2131362452;
		include_head_nomal_dynamic = 2131362451;
		include_head_nomal_more = 2131362450;
		include_head_nomal_right_menu = 2131362484;
		include_head_nomal_title = 2131362485;
		info = 2131363478;
		kown = 2131362881;
		lenxunrom_myviewpage = 2131362650;
		lenxunrom_rom_xqpl_daixiao_id = 2131362646;
		lenxunrom_tab_one = 2131362647;
		lenxunrom_tab_three = 2131364014;
		lenxunrom_tab_two = 2131362649;
		// leuxn_near_person_listView_id gets 2131363807, inside the solrano near-person run rather
		// than near any lexunrom value.
		leuxn_near_person_listView_id = 2131363807;
		solrano_ben_jumped_cancel_id = 2131362900;
		solrano_ben_jumped_return_id = 2131364051;
		solrano_bottom_layout = 2131362799;
		solrano_but = 2131363502;
		solrano_client_post_layout = 2131364078;
		solrano_client_post_tag = 2131364079;
		solrano_enter_nickname_id = 2131362897;
		solrano_img_operating_id = 2131363995;
		solrano_location_title = 2131363920;
		solrano_login_btn_binding_phone_id = 2131362895;
		solrano_login_btn_modify_nickname_id = 2131362893;
		solrano_login_btn_modify_password_id = 2131362896;
		solrano_login_btn_modify_signature_id = 2131362894;
		solrano_login_date_text_signature_id = 2131362889;
		solrano_near_item_sign_id = 2131363801;
		solrano_near_person_listview = 2131363809;
		solrano_near_person_tab_cancel = 2131363810;
		solrano_near_person_tab_item_text = 2131363808;
		solrano_near_personal_sex_id = 2131363805;
		solrano_no_wlan_tip_img_id = 2131362802;
		solrano_pic_from_camera_id = 2131362899;
		solrano_pic_from_gallery_id = 2131362898;
		solrano_pmsg_app_logo = 2131363963;
		solrano_pmsg_date_text = 2131363966;
		solrano_pmsg_down_size = 2131363965;
		solrano_pmsg_downloadingtitle = 2131363964;
		solrano_pmsg_head_imbtn_back_id = 2131362437;
		solrano_pmsg_head_imbtn_right_gap_line_id = 2131362441;
		solrano_pmsg_head_imbtn_right_id = 2131362439;
		solrano_pmsg_head_title_text_id = 2131362438;
		solrano_pmsg_head_write_msg_btn_id = 2131362440;
		solrano_share_browse = 2131363505;
		solrano_share_btn_cancel_id = 2131362788;
		solrano_share_copy = 2131363504;
		solrano_share_ubb = 2131363503;
		solrano_sjgs_bmapView = 2131363813;
		solrano_special_window_slidingwindow = 2131363981;
		solrano_text_notwork_id = 2131362800;
		solrano_text_operating_id = 2131362336;
		solrano_webview_id = 2131362797;
		solrano_webview_progress_bar_id = 2131362798;
		solrano_webview_refresh = 2131364009;
		// The lexunrom assignments start here, after the solrano ones, which breaks the
		// alphabetical order of the block; each line stands alone, so the sequence changes
		// nothing.
		lexunrom_article_webview = 2131362656;
		lexunrom_btn_close_id = 2131362570;
		lexunrom_btn_downland_id = 2131362596;
		lexunrom_btn_download = 2131362627;
		lexunrom_head_btn_set_id = 2131362572;
		lexunrom_head_title_text_id = 2131362571;
		lexunrom_imageview = 2131362632;
		lexunrom_item_ratingbar = 2131364013;
		lexunrom_laizi_id = 2131364024;
		lexunrom_ratingbar = 2131362638;
		lexunrom_rom_gallery = 2131362636;
		lexunrom_rom_tools_listview = 2131364012;
		lexunrom_rom_webview = 2131362637;
		lexunrom_rom_xqpl_banben_id = 2131362624;
		lexunrom_rom_xqpl_biaoti_id = 2131362623;
		lexunrom_rom_xqpl_xiazai_num_id = 2131362625;
		lexunrom_rom_xqpl_zuozhe01_id = 2131362622;
		lexunrom_rom_xqpl_zuozhe_id = 2131362621;
		lexunrom_romdetails_btn = 2131362640;
		lexunrom_romdetails_comment_item_text_comment_id = 2131362610;
		lexunrom_romdetails_comment_item_text_lou_id = 2131362609;
		lexunrom_romdetails_comment_item_text_renname_id = 2131362603;
		lexunrom_romdetails_comment_item_text_xiaoshi_id = 2131362608;
		lexunrom_romdetails_comment_item_text_yuefen_id = 2131362607;
		lexunrom_romdetails_comment_item_text_zh_id = 2131362604;
		lexunrom_romdetails_comment_item_tx_id = 2131362602;
		lexunrom_romdetails_et = 2131362639;
		lexunrom_romdetails_gridview = 2131362642;
		lexunrom_romdetails_listview = 2131362641;
		lexunrom_romlist_listview = 2131362588;
		lexunrom_romlist_search_ibtn_id = 2131362589;
		lexunrom_romresource_btn_jiaocheng_id = 2131362581;
		lexunrom_romresource_face_id = 2131362601;
		lexunrom_romresource_tab_banben_id = 2131362585;
		lexunrom_romresource_tab_laiyuan_id = 2131364016;
		lexunrom_romresource_tab_line = 2131362597;
		lexunrom_romresource_tab_list_item_img_id = 2131362626;
		lexunrom_romresource_tab_llyt_banben_id = 2131362584;
		lexunrom_romresource_tab_llyt_laiyuan_id = 2131364015;
		lexunrom_romresource_tab_llyt_paixu_id = 2131362586;
		lexunrom_romresource_tab_llyt_type_id = 2131362582;
		lexunrom_romresource_tab_paixu_id = 2131362587;
		lexunrom_romresource_tab_type_id = 2131362583;
		lexunrom_romresource_tv_sort = 2131362594;
		lexunrom_romziyuan_my_dissmiss_layout = 2131364018;
		lexunrom_romziyuan_tab_listview = 2131362593;
		lexunrom_romziyuan_tab_sanjiao_rank = 2131362592;
		lexunrom_romziyuan_tab_sanjiao_source = 2131364019;
		lexunrom_romziyuan_tab_sanjiao_type = 2131362590;
		lexunrom_romziyuan_tab_sanjiao_versions = 2131362591;
		lexunrom_search_article_btn = 2131362599;
		lexunrom_search_article_et = 2131362598;
		lexunrom_search_article_listview = 2131362600;
		lexunrom_search_btn_search_id = 2131362569;
		lexunrom_search_delete_enter_id = 2131362568;
		lexunrom_search_head_results_id = 2131362567;
		lexunrom_search_result_banben_num_id = 2131362575;
		lexunrom_search_result_daxiao_num_id = 2131362574;
		lexunrom_search_result_img_id = 2131362651;
		lexunrom_search_result_riqi_num_id = 2131362576;
		lexunrom_search_result_title_text1_id = 2131364023;
		lexunrom_search_result_xiazai_defen01_id = 2131362578;
		lexunrom_search_result_xiazai_defen02_id = 2131362579;
		lexunrom_search_result_xiazai_num_id = 2131362577;
		lexunrom_search_romlist_listview = 2131362580;
		lexunrom_search_title_btn_close_id = 2131362566;
		lexunrom_sjjc_con_item_biaoti_id = 2131362615;
		lexunrom_sjjc_con_item_img_yanjing_num_id = 2131362617;
		lexunrom_sjjc_con_item_shijian_id = 2131362620;
		lexunrom_sjjc_list_item_biaoti_id = 2131362612;
		lexunrom_sjjc_list_item_nyr_id = 2131362613;
		lexunrom_sjjc_list_item_xsfz_id = 2131362614;
		lexunrom_sjjl_btn_xiazai_id = 2131364026;
		lexunrom_sjjl_hangye_id = 2131364027;
		lexunrom_sjjl_id = 2131364025;
		lexunrom_sjjl_people_id = 2131364029;
		lexunrom_sjjl_zhao_id = 2131364030;
		lexunrom_tab_skip = 2131364020;
		lexunrom_to_rom_course = 2131364021;
		lexunrom_to_rom_tool = 2131364022;
		lexunron_tab_pop = 2131364017;
		lexunwallpaper_btn_close_id = 2131362531;
		lexunwallpaper_bz_set_btn_smms_id = 2131362547;
		lexunwallpaper_bz_set_chx_mrms_id = 2131362549;
		lexunwallpaper_bz_set_chx_spms_id = 2131362551;
		lexunwallpaper_bz_set_fenzhong_id = 2131362545;
		lexunwallpaper_bz_set_flly_dsgx_id = 2131362544;
		lexunwallpaper_bz_set_flly_mrms_id = 2131362548;
		lexunwallpaper_bz_set_flly_smms_id = 2131362546;
		lexunwallpaper_bz_set_flly_spms_id = 2131362550;
		lexunwallpaper_dsgh_flyt_close_id = 2131362555;
		lexunwallpaper_dsgh_gou_id = 2131362554;
		lexunwallpaper_empty_total_layout = 2131362528;
		lexunwallpaper_head_title_text_id = 2131362533;
		lexunwallpaper_set_head_layout = 2131362532;
		lexunwallpaper_set_horiz_paper_btn = 2131362525;
		lexunwallpaper_set_verical_paper_btn = 2131362526;
		lexunwallpaper_seting_paper_btn = 2131362527;
		lexunwallpaper_show_error_status_image = 2131362529;
		lexunwallpaper_show_error_status_text = 2131362530;
		lexunwallpaper_sjbz_list_btn_cj_id = 2131362540;
		lexunwallpaper_sjbz_list_btn_del_id = 2131362542;
		lexunwallpaper_sjbz_list_btn_fenxiang_id = 2131362541;
		lexunwallpaper_sjbz_list_btn_swsp_id = 2131362539;
		lexunwallpaper_sjbz_list_btn_xiazai_id = 2131362543;
		lexunwallpaper_tab_bendi_text_id = 2131362537;
		lexunwallpaper_tab_fenlei_text_id = 2131362538;
		lexunwallpaper_tab_hotdoor_text_id = 2131362535;
		lexunwallpaper_tab_line_id = 2131362534;
		lexunwallpaper_tab_zuixin_text_id = 2131362536;
		line_add_black_id = 2131363927;
		line_clear_history_id = 2131363921;
		line_id = 2131363861;
		line_look_history_id = 2131363847;
		line_notips_id = 2131363923;
		line_tips_id = 2131363925;
		line_top = 2131363802;
		list_layout = 2131364076;
		list_title = 2131364075;
		ll_ubb_edit = 2131363418;
		loadingImageView = 2131363996;
		location_back = 2131363918;
		location_send = 2131363919;
		login_btn_login_soon_id = 2131362887;
		login_btn_showlog = 2131362841;
		login_gallery_login_history = 2131362837;
		login_ico_delete_history_id = 2131362838;
		login_img_user_head = 2131362828;
		login_newuser_nick = 2131362872;
		login_qq = 2131362849;
		login_text_user_nickname = 2131362827;
		login_weibo = 2131362850;
		luntan_set_no_img_text_id = 2131363985;
		luntan_set_xxts_btn_jcnrts_id = 2131363988;
		luntan_set_xxts_btn_syts_id = 2131363983;
		luntan_set_xxts_btn_szsjd_id = 2131363982;
		luntan_set_xxts_btn_zdts_id = 2131363984;
		luntan_set_xxts_htxx_text_id = 2131363987;
		luntan_set_xxts_hyxx_text_id = 2131363986;
		// The second title text (2131361827) starts a run continued by lx_special_grid_app_install
		// 2131361828 and the item_4 logo, app name and install button at 2131361829 to 2131361831,
		// followed by the zyfl_5 radio buttons from 2131361832.
		lx_special_2nd_title_text_id = 2131361827;
		lx_special_btn_click_down = 2131361886;
		lx_special_btn_closed_input = 2131361881;
		lx_special_btn_down_now_right = 2131361866;
		lx_special_btn_look_for_all = 2131361887;
		lx_special_btn_look_for_left = 2131361867;
		lx_special_btn_look_for_right = 2131361868;
		lx_special_btn_more = 2131361809;
		lx_special_centre_id = 2131364062;
		lx_special_img_phone_id = 2131361882;
		lx_special_img_redlove_left = 2131361872;
		lx_special_img_redlove_num_left = 2131361874;
		lx_special_img_redlove_num_right = 2131361875;
		lx_special_img_redlove_right = 2131361873;
		lx_special_img_shown = 2131361851;
		lx_special_img_shown_2 = 2131361855;
		lx_special_item2_logo_left = 2131361801;
		lx_special_item2_logo_right = 2131361803;
		lx_special_item2_name_left = 2131361802;
		lx_special_item2_name_right = 2131361804;
		lx_special_item_4_app_name_id = 2131361830;
		lx_special_item_4_btn_install_id = 2131361831;
		lx_special_item_4_logo_id = 2131361829;
		lx_special_item_app_name_left = 2131361812;
		lx_special_item_app_name_right = 2131361819;
		lx_special_item_btn_down = 2131361826;
		lx_special_item_btn_down_left = 2131361839;
		lx_special_item_btn_down_right = 2131361840;
		lx_special_item_img_app_logo = 2131361825;
		lx_special_item_ios_left_id = 2131361810;
		lx_special_item_ios_recommend_log_left = 2131361811;
		lx_special_item_ios_recommend_log_right = 2131361818;
		lx_special_item_ios_right_id = 2131361817;
		lx_special_item_pingfen_left = 2131361814;
		lx_special_item_pingfen_right = 2131361821;
		lx_special_item_rating_star_left = 2131361847;
		lx_special_item_rating_star_right = 2131361848;
		lx_special_item_red_content = 2131361885;
		lx_special_item_red_title = 2131361888;
		lx_special_item_text_date_left = 2131361845;
		lx_special_item_text_date_right = 2131361846;
		lx_special_item_text_down_left = 2131361815;
		lx_special_item_text_down_right = 2131361822;
		lx_special_item_text_free = 2131361843;
		lx_special_item_text_no_ad = 2131361844;
		lx_special_item_text_pingfen_left = 2131361813;
		lx_special_item_text_type = 2131361842;
		lx_special_item_text_type_left = 2131361837;
		lx_special_item_text_type_right = 2131361838;
		lx_special_layout_id = 2131364074;
		lx_special_layout_item_2_right = 2131361800;
		lx_special_solrano_id = 2131364067;
		lx_special_mWebView = 2131364082;
		lx_special_navigation_id = 2131364066;
		lx_special_phone_id = 2131364064;
		lx_special_phone_note_content = 2131361883;
		lx_special_phone_note_title = 2131361884;
		lx_special_photo_depict = 2131361853;
		lx_special_photo_depict_right = 2131364073;
		lx_special_photo_note_img_id = 2131361877;
		lx_special_photo_title = 2131361852;
		lx_special_photo_title_1 = 2131364072;
		lx_special_photo_title_2 = 2131361856;
		lx_special_photos_down_left = 2131361858;
		lx_special_photos_down_right = 2131361859;
		lx_special_share_btn_qq = 2131361893;
		lx_special_share_btn_qzone = 2131361890;
		lx_special_share_btn_renren = 2131361892;
		lx_special_share_btn_sina = 2131361889;
		lx_special_share_btn_tencent_weibo = 2131361891;
		lx_special_share_btn_wechat = 2131361894;
		lx_special_soft_recommend_text_id = 2131364071;
		lx_special_text_app_size_id = 2131361849;
		lx_special_text_author_and_time = 2131361878;
		lx_special_text_noto_content = 2131361879;
		lx_special_text_noto_title_id = 2131361876;
		lx_special_text_read_complete_id = 2131361880;
		lx_special_text_watch_and_update_time = 2131361854;
		lx_special_title_btn_home = 2131361798;
		lx_special_title_btn_refresh = 2131364081;
		lx_special_title_text_id = 2131361797;
		lx_special_tribe_id = 2131364065;
		lx_special_type_button_layout = 2131364069;
		lx_special_type_layout = 2131364068;
		lx_special_zone_id = 2131364063;
		lx_special_zyfl_25_radiogroup_id = 2131364084;
		lx_special_zyfl_25_title_id = 2131364083;
		lx_special_zyfl_26_radiogroup_id = 2131364086;
		lx_special_zyfl_26_title_id = 2131364085;
		lxsqxg_mtcfsy_ad_item_v = 2131364099;
		lxsqxg_mtcfsy_img_item_id = 2131364100;
		lxsqxg_mtcfsy_text_item_id = 2131364101;
		ly_input_layout = 2131363395;
		ly_res_show = 2131363413;
		ly_sdcard = 2131364217;
		main_bg = 2131363506;
		main_layout = 2131363531;
		main_view = 2131364109;
		mark_end = 2131363485;
		mark_start = 2131363484;
		message = 2131363967;
		message_add_black_id = 2131363926;
		message_add_contact_id = 2131362396;
		message_add_face = 2131363893;
		message_add_friend_view_id = 2131362399;
		message_add_new_id = 2131362394;
		message_add_title_view = 2131362412;
		message_add_unreceiver_view_id = 2131362436;
		message_add_user_id = 2131362381;
		message_adddetail_main = 2131363892;
		message_back_id = 2131362345;
		message_body_view = 2131363944;
		message_btn_add_contact_id = 2131362398;
		message_btn_attachment_id = 2131362402;
		message_btn_canncle_id = 2131362395;
		message_btn_delete_messages_id = 2131362433;
		message_btn_record_id = 2131362401;
		message_btn_send_id = 2131362404;
		message_canncle_id = 2131362347;
		message_check_view_id = 2131362378;
		message_clear_history_id = 2131363848;
		message_clear_input_id = 2131362365;
		message_close_all_day_id = 2131363940;
		message_contact_name_id = 2131362397;
		message_content = 2131363856;
		message_control_id = 2131363838;
		message_convey_file_name = 2131363830;
		message_convey_file_receive = 2131363835;
		message_convey_file_szie = 2131363831;
		message_convey_file_type_ico = 2131363829;
		message_coversation_edit_middle_id = 2131362415;
		message_coversation_pic_id = 2131362377;
		message_create_message_id = 2131362348;
		message_date_id = 2131362361;
		message_delete_all_id = 2131362352;
		message_detail_accept = 2131362417;
		message_detail_accept_1 = 2131363945;
		message_detail_body = 2131362409;
		message_detail_date = 2131362408;
		message_detail_line = 2131363908;
		message_detail_read_status = 2131362411;
		message_detail_refuse = 2131362416;
		message_doodle_id = 2131363899;
		message_edit_copy_id = 2131363912;
		message_edit_delete_id = 2131363913;
		message_edit_delete_text_id = 2131363914;
		message_edit_head_view_id = 2131362368;
		message_empty_view_id = 2131363828;
		message_face_view = 2131363916;
		message_fail_stauts_id = 2131362410;
		message_festival_id = 2131363900;
		message_gif_id = 2131363891;
		message_gridview_send_groups_peoples_id = 2131362432;
		message_group_chat_num = 2131362434;
		message_groups_people_head_id = 2131362431;
		message_head_id = 2131363823;
		message_head_view_id = 2131362372;
		message_input_view_id = 2131362405;
		message_line_1 = 2131363937;
		message_listView_id = 2131362350;
		message_list_bottom_id = 2131362380;
		message_list_item_main = 2131362407;
		message_list_see_send_status_id = 2131362426;
		message_location_name = 2131363840;
		message_look_contact_id = 2131363824;
		message_look_history_id = 2131363846;
		message_manual_main = 2131363839;
		// message_mbedded_text_editor gets 2131362403, between the attachment button at 2131362402
		// and the send button at 2131362404.
		message_mbedded_text_editor = 2131362403;
		message_modify_receive_notips_id = 2131363922;
		message_modify_tips_id = 2131363924;
		message_nickname_send_group_id = 2131362427;
		message_no_id = 2131363858;
		message_photo_id = 2131362373;
		message_photo_view_id = 2131363834;
		message_pick_photo = 2131363894;
		message_process_more_id = 2131363903;
		message_receive_failure_pic = 2131363836;
		message_record_press_id = 2131362406;
		message_record_tips_id = 2131363976;
		message_recorder_time = 2131363842;
		message_search_edit_id = 2131362349;
		message_select_all_id = 2131362351;
		message_send_group_ico_fail = 2131362428;
		message_send_groups_resend_id = 2131362430;
		message_send_groups_send_text = 2131362429;
		message_send_name_id = 2131362435;
		message_send_process = 2131363941;
		message_shake_id = 2131363939;
		message_shake_main = 2131363938;
		message_shield_friend_id = 2131363928;
		message_subject_id = 2131362358;
		message_subject_id_1 = 2131362359;
		message_subject_id_2 = 2131362360;
		message_take_photo = 2131363895;
		message_take_video = 2131363897;
		message_text_view_id = 2131363849;
		message_title_id = 2131362346;
		message_unread_num_id = 2131362375;
		message_unreceive_id = 2131362413;
		message_upload_file = 2131363898;
		message_upload_map = 2131363896;
		message_user_id = 2131362355;
		message_user_id_1 = 2131362356;
		message_user_id_2 = 2131362357;
		message_user_item_id = 2131363948;
		message_user_name_id = 2131362369;
		message_user_name_id_1 = 2131362370;
		message_user_name_id_2 = 2131362371;
		message_user_pass_id = 2131362393;
		message_version_id = 2131363812;
		message_video_current_pos = 2131363999;
		message_video_ico_play_id = 2131363845;
		message_video_size = 2131363843;
		message_video_time = 2131363844;
		message_voice_id = 2131363936;
		message_voice_input_id = 2131363890;
		message_voice_main = 2131363935;
		message_yes_id = 2131363857;
		mine_paper_change_nick_btn = 2131364052;
		mine_paper_change_sign_btn = 2131362198;
		mine_paper_change_sign_edit_text = 2131362197;
		mine_paper_change_sign_go_back_button = 2131362195;
		mine_paper_change_sign_text = 2131362196;
		mine_set_suggestion_back_btn = 2131362238;
		mine_set_suggestion_content_text = 2131362240;
		mine_set_suggestion_submit_btn = 2131362239;
		mine_set_title_text = 2131362201;
		my_dynamic_viewpager = 2131362486;
		name = 2131362508;
		next_one = 2131362836;
		no_wlan_layout_img_tip_id = 2131363798;
		no_wlan_layout_text_tip_id = 2131363799;
		notification_progressBar = 2131364047;
		outbox_textView = 2131362750;
		outbox_textView_failure_id = 2131363422;
		phone_ace_att_file_name_id = 2131362737;
		phone_ace_att_file_size_id = 2131362738;
		phone_ace_att_img_delete_id = 2131362733;
		phone_ace_catt_img_id = 2131362732;
		phone_ace_gridview_chose_phonts_id = 2131362715;
		phone_ace_ico_chose_id = 2131362717;
		phone_ace_img_att_isshow_id = 2131364213;
		phone_ace_img_att_logo_id = 2131362736;
		phone_ace_img_cheaked_sub_id = 2131362709;
		phone_ace_img_loading_id = 2131362805;
		phone_ace_item_chosed_ico_id = 2131362694;
		phone_ace_item_text_type_id = 2131362693;
		phone_ace_layout_submenu_id = 2131362707;
		phone_ace_layout_switch_id = 2131362705;
		phone_ace_link_name_id = 2131362764;
		phone_ace_link_url_id = 2131362765;
		phone_ace_list_h_public_id = 2131362692;
		phone_ace_list_manage_resources = 2131362966;
		phone_ace_list_submenu_id = 2131362710;
		phone_ace_phontos_img_id = 2131362712;
		phone_ace_photos_number_id = 2131362714;
		phone_ace_switch_item_logo_id = 2131362706;
		phone_ace_text_gallery_name_id = 2131362713;
		phone_ace_text_link_help_id = 2131362766;
		phone_ace_text_loading_id = 2131362804;
		phone_ace_text_submenu_id = 2131362708;
		phone_act_head_imbtn_back_id = 2131362682;
		phone_act_head_imbtn_right_id = 2131362704;
		phone_act_head_imbtn_wrong_id = 2131362703;
		phone_act_head_title_text_id = 2131362683;
		phone_fonts_list_id = 2131362480;
		phone_fonts_text_name_id = 2131362481;
		phone_fonts_text_size_id = 2131362482;
		phone_number = 2131362866;
		phontos_item_photo_id = 2131362716;
		photos_loading_now_id = 2131363997;
		pic_class_viewpager = 2131364043;
		pic_from_gallery_id = 2131364316;
		pic_viewpager = 2131364042;
		pictureImageView = 2131363972;
		play = 2131363479;
		popupwindow_btn = 2131364040;
		post_add_att_card_category = 2131364216;
		post_add_att_card_second = 2131364218;
		post_add_att_ico_apk_tv = 2131362687;
		post_add_att_ico_image_tv = 2131362690;
		post_add_att_ico_music_tv = 2131362685;
		post_add_att_ico_mv_tv = 2131362686;
		post_add_att_ico_rar_tv = 2131362688;
		post_add_att_ico_text_tv = 2131362689;
		post_add_att_sdcard_dir = 2131364307;
		post_add_att_see_the_class = 2131364214;
		post_chose_list_item_lly = 2131362696;
		post_edit_title_content_id = 2131362739;
		post_shoot_vidoe_shown = 2131363973;
		post_video_bt_no_cencel = 2131363978;
		post_video_bt_play = 2131363977;
		post_video_bt_yse_send = 2131363980;
		preserve_ring_cancel_text_id = 2131364320;
		preserve_ring_confirm_text_id = 2131364319;
		preserve_ring_edit_id = 2131364318;
		// progress, progressBar and progress_bar are set to 2131363606, 2131364459 and 2131364096,
		// three unrelated values for three similar names.
		progress = 2131363606;
		progressBar = 2131364459;
		progress_bar = 2131364096;
		progress_layout = 2131364458;
		progress_tv = 2131364460;
		pull_refresh_list = 2131363825;
		pull_to_refresh_image = 2131364334;
		pull_to_refresh_progress = 2131364333;
		pull_to_refresh_sub_text = 2131364337;
		pull_to_refresh_text = 2131364331;
		pull_to_refresh_updated_at = 2131364332;
		push_list = 2131363929;
		qq_friend_but = 2131362784;
		qzone_share_but = 2131362785;
		recommend_head_btn_back = 2131362418;
		recommend_head_title_text = 2131362419;
		recommend_list_id = 2131362420;
		recommended_festival_content = 2131362423;
		recommended_festival_name = 2131362421;
		recommended_festival_number = 2131362422;
		record__download_progress = 2131363837;
		record__upload_progress = 2131363833;
		record__upload_progress_text = 2131363832;
		recording_time = 2131363975;
		recording_time_rect = 2131363974;
		recycle_list_view = 2131362492;
		rew = 2131363480;
		ringtone_edit_bottom_layout = 2131363460;
		ringtone_edit_curenttime = 2131363466;
		ringtone_edit_current_playing_time = 2131363468;
		ringtone_edit_cut_view = 2131363467;
		ringtone_edit_marker_end = 2131363470;
		ringtone_edit_marker_start = 2131363469;
		ringtone_edit_maxtime = 2131363465;
		ringtone_edit_play = 2131363472;
		ringtone_edit_play_button = 2131363462;
		ringtone_edit_play_layout = 2131363471;
		ringtone_edit_save = 2131363461;
		ringtone_edit_save_rington_button = 2131363473;
		ringtone_edit_set_alarm = 2131362524;
		ringtone_edit_set_msg = 2131362523;
		ringtone_edit_set_ringtone = 2131362522;
		ringtone_edit_set_ringtone_button = 2131363463;
		ringtone_edit_set_startandend = 2131363464;
		ringtone_type = 2131363607;
		// rotation gets 2131364045, inside the run that begins at fenlei_class_name (2131364039).
		rotation = 2131364045;
		row_display_name = 2131363565;
		row_ringtone = 2131363563;
		row_starred = 2131363564;
		row_title = 2131364345;
		rule_tent = 2131362885;
		save = 2131363488;
		scrollview = 2131362782;
		// sd_1 to sd_3 are assigned in suffix order with consecutive values, 2131364346 to
		// 2131364348, right after row_title at 2131364345.
		sd_1 = 2131364346;
		sd_2 = 2131364347;
		sd_3 = 2131364348;
		search_check = 2131363780;
		search_edit = 2131363779;
		search_filter = 2131363434;
		section_toast_layout = 2131363492;
		section_toast_text = 2131363493;
		see_big_pic_bottom = 2131363682;
		sel_old_user = 2131362851;
		select = 2131364044;
		selected_view = 2131362344;
		send_topic_add_file = 2131363394;
		share_accout_progress = 2131362877;
		share_accout_webview = 2131362878;
		share_head_view = 2131363501;
		show_error_status_image = 2131362634;
		show_error_status_layout = 2131362633;
		show_error_status_text = 2131362635;
		shutter_button = 2131363979;
		sina_weibo_but = 2131362783;
		size = 2131362510;
		sjgs_face_more_btn = 2131362679;
		sjgs_face_no_downd_btn = 2131362672;
		sjgs_face_no_downd_img = 2131362670;
		sjgs_face_no_downd_name = 2131362671;
		sjgs_face_no_downd_total_layout = 2131362666;
		sjgs_face_page_point_item_tag = 2131362662;
		sjgs_face_st_include_total_layout = 2131362661;
		sjgs_faces_btm_btn_gap_id = 2131362663;
		sjgs_faces_btm_btn_id = 2131362668;
		sjgs_faces_btm_btn_img_id = 2131362667;
		sjgs_faces_btm_btn_layout_id = 2131362664;
		sjgs_faces_gap_line = 2131362678;
		sjgs_faces_hor_listview = 2131362677;
		sjgs_faces_pagepoint = 2131362676;
		sjgs_faces_viewflipper = 2131362675;
		sjgs_how_upload_vedio_text_id = 2131362681;
		sjgs_special_image_url_id = 2131362909;
		sjgs_top_describ_id = 2131364259;
		sjgs_ubb_text_b = 2131363419;
		sjgs_ubb_text_img = 2131363420;
		sjgs_web_menu_download = 2131364386;
		sjgs_web_menu_exit_app = 2131364389;
		sjgs_web_menu_goto_setting = 2131364388;
		sjgs_web_menu_history = 2131364387;
		sjgs_web_menu_ifneed_pic = 2131364385;
		sjgs_web_menu_message = 2131364383;
		sjgs_web_menu_refresh = 2131364384;
		sjgs_web_menu_send_topic = 2131364382;
		sort_key = 2131364342;
		sort_key_layout = 2131364341;
		special_forum_item_btn_benediction_id = 2131361901;
		special_forum_item_btn_may_id = 2131361900;
		special_forum_item_btn_more_id = 2131361902;
		special_forum_item_btn_refer_id = 2131361903;
		special_forum_item_btn_refer_layout_id = 2131362014;
		special_forum_item_btn_sacrifice_id = 2131361899;
		special_forum_item_comment_list_id = 2131364070;
		special_forum_item_content_id = 2131364420;
		special_forum_item_image_show_one_id = 2131364417;
		special_forum_item_image_show_two_id = 2131364418;
		special_forum_item_introduction_mid_text_id = 2131361910;
		special_forum_item_introduction_up_text_id = 2131361907;
		special_forum_item_list_duty_id = 2131361913;
		special_forum_item_list_text_id = 2131361914;
		special_forum_item_mian_10_up_imgline_id = 2131361925;
		special_forum_item_mian_10_up_text_id = 2131361928;
		special_forum_item_mian_10_up_texts_id = 2131361929;
		special_forum_item_mian_10_up_time_id = 2131361926;
		special_forum_item_mian_11_text_id = 2131361932;
		special_forum_item_mian_11_text_one_id = 2131361933;
		special_forum_item_mian_11_text_three_id = 2131361935;
		special_forum_item_mian_1_incident_id = 2131361919;
		special_forum_item_mian_1_site_id = 2131361918;
		special_forum_item_mian_1_site_text_id = 2131361921;
		special_forum_item_mian_1_time_id = 2131361917;
		special_forum_item_mian_4_img_id = 2131361939;
		special_forum_item_mian_4_mid_layout_id = 2131364412;
		special_forum_item_mian_4_mid_text_id = 2131361938;
		special_forum_item_mian_4_mid_texts_id = 2131361940;
		special_forum_item_mian_4_up_image_id = 2131364411;
		special_forum_item_mian_4_up_text_id = 2131361936;
		special_forum_item_mian_4_up_texts_id = 2131361937;
		special_forum_item_mian_5_imglfte_id = 2131361941;
		special_forum_item_mian_5_imglfte_text_id = 2131361942;
		special_forum_item_mian_5_imgright_id = 2131361943;
		special_forum_item_mian_5_imgright_text_id = 2131361944;
		special_forum_item_mian_6_btn_id = 2131361948;
		special_forum_item_mian_6_footer_text_id = 2131361949;
		special_forum_item_mian_6_footer_texts_id = 2131361950;
		special_forum_item_mian_6_footer_time_id = 2131361951;
		special_forum_item_mian_6_up_etv_id = 2131361947;
		special_forum_item_mian_6_up_text_id = 2131361945;
		special_forum_item_mian_6_up_texts_id = 2131361946;
		special_forum_item_mian_7_btn_id = 2131361958;
		special_forum_item_mian_7_img_id = 2131361957;
		special_forum_item_mian_7_text_id = 2131361956;
		special_forum_item_mian_7_tv_id = 2131361959;
		special_forum_item_mian_8_imgbtn_id = 2131361961;
		special_forum_item_mian_8_pbr_yellow_id = 2131361966;
		special_forum_item_mian_8_texfive_id = 2131361965;
		special_forum_item_mian_8_text_id = 2131361960;
		special_forum_item_mian_8_texthree_id = 2131361964;
		special_forum_item_mian_9_lftimg_btn_id = 2131361971;
		special_forum_item_mian_9_lftimg_id = 2131361969;
		special_forum_item_mian_9_lftimg_tv_id = 2131361970;
		special_forum_item_mian_9_pbr_id = 2131361975;
		special_forum_item_mian_9_rightim_btn_id = 2131361974;
		special_forum_item_mian_9_rightim_tv_id = 2131361973;
		special_forum_item_mian_9_rightimg_id = 2131361972;
		special_forum_item_mian_9_text_id = 2131361968;
		special_forum_item_mian_all_message_id = 2131364421;
		special_forum_item_mian_banner_img_id = 2131361978;
		special_forum_item_mian_content_incident_text_id = 2131364409;
		special_forum_item_mian_image_content = 2131364408;
		special_forum_item_mian_image_place = 2131364407;
		special_forum_item_mian_image_time = 2131364405;
		special_forum_item_mian_images_img_id = 2131361984;
		special_forum_item_mian_images_tv_id = 2131361985;
		special_forum_item_mian_publish_id = 2131364422;
		special_forum_item_mian_time_incident_text_id = 2131364406;
		special_forum_item_mun_one_id = 2131364423;
		special_forum_item_mun_two_id = 2131364424;
		special_forum_item_nav_text_id = 2131361988;
		special_forum_item_nav_texts_id = 2131361989;
		special_forum_item_part_10_more_id = 2131364400;
		special_forum_item_part_11_more_id = 2131362045;
		special_forum_item_part_11_nav_id = 2131362044;
		special_forum_item_part_12_more_id = 2131362042;
		special_forum_item_part_12_nav_id = 2131362041;
		special_forum_item_part_13_tv_id = 2131362043;
		special_forum_item_part_16_nav_id = 2131362040;
		special_forum_item_part_17_nav_id = 2131362039;
		special_forum_item_part_20_nav_id = 2131362046;
		special_forum_item_part_24_line_id = 2131364403;
		special_forum_item_part_24_text_id = 2131364402;
		special_forum_item_part_26_line_id = 2131364404;
		special_forum_item_part_26_tvmj_id = 2131362028;
		special_forum_item_part_28_circle_id = 2131362018;
		special_forum_item_part_28_grade_id = 2131362016;
		special_forum_item_part_28_img_id = 2131362015;
		special_forum_item_part_28_left_circle_id = 2131362022;
		special_forum_item_part_28_left_grade_id = 2131362020;
		special_forum_item_part_28_left_img_id = 2131362019;
		special_forum_item_part_28_left_name_id = 2131362021;
		special_forum_item_part_28_name_id = 2131362017;
		special_forum_item_part_28_right_circle_id = 2131362026;
		special_forum_item_part_28_right_grade_id = 2131362024;
		special_forum_item_part_28_right_img_id = 2131362023;
		special_forum_item_part_28_right_name_id = 2131362025;
		special_forum_item_part_31_text_id = 2131364410;
		special_forum_item_part_37_image_id = 2131364413;
		special_forum_item_part_37_text_id = 2131364414;
		special_forum_item_part_38_image_id = 2131361983;
		special_forum_item_part_38_text_id = 2131361982;
		special_forum_item_part_56_tv_id = 2131362037;
		special_forum_item_part_56_tvl_id = 2131362033;
		special_forum_item_part_56_tvname_id = 2131362034;
		special_forum_item_part_56_tvteday_id = 2131362036;
		special_forum_item_title_id = 2131364419;
		special_forum_item_title_left_image_id = 2131361916;
		special_forum_item_title_name_id = 2131364415;
		special_forum_item_title_rbtn_dhsjb_id = 2131362008;
		special_forum_item_title_rbtn_more_id = 2131362004;
		special_forum_item_title_rbtn_mores_id = 2131362006;
		special_forum_item_title_rbtn_tp_id = 2131362002;
		special_forum_item_title_rbtn_tpxx_id = 2131362009;
		special_forum_item_title_rbtn_tpxxm_id = 2131362011;
		special_forum_item_title_rbtn_tpxxs_id = 2131362010;
		special_forum_item_title_rbtn_xmt_id = 2131362013;
		special_forum_item_title_rbtn_xwjj_id = 2131362003;
		special_forum_item_title_rbtn_xwjjs_id = 2131362007;
		special_forum_main_layout_id = 2131363782;
		special_forum_main_scrollview_id = 2131363781;
		special_forum_title_content_item_id = 2131364416;
		startmarker = 2131363476;
		starttext = 2131363486;
		swatches_layout = 2131363821;
		sys_app_btn_backup_box = 2131362501;
		sys_app_btn_delete_fontpage = 2131362506;
		sys_app_btn_export_apk = 2131362500;
		sys_app_btn_help_explain = 2131362504;
		sys_app_btn_onekey_clear = 2131362499;
		sys_app_btn_onekey_clear_id = 2131362493;
		sys_app_btn_onekey_uninstall = 2131362498;
		sys_app_btn_refresh_list = 2131362496;
		sys_app_btn_root_tutorials = 2131362503;
		sys_app_btn_talking_back = 2131362505;
		sys_app_btn_trash = 2131362502;
		sys_app_dialog_content_1_id = 2131362520;
		sys_app_dialog_content_2_id = 2131362521;
		sys_app_onekeyuninstall = 2131363667;
		sys_app_radbtn_id_application = 2131362490;
		sys_app_radbtn_id_cache = 2131362489;
		sys_app_radbtn_id_dalvik = 2131362491;
		sys_app_radbtn_id_system = 2131362488;
		sys_app_radgroupbtn = 2131363430;
		sys_battery_progress_bar_id = 2131364442;
		sys_infor_main_text_cpu_size = 2131362464;
		sys_infor_main_text_gpu_size = 2131362465;
		sys_infor_main_text_phone_name = 2131362463;
		sys_information_android_type_id = 2131362478;
		sys_information_android_type_text = 2131364436;
		sys_information_btn_refresh = 2131362466;
		sys_information_btn_setup = 2131362467;
		sys_information_phone_chuanhao_id = 2131362479;
		sys_information_phone_chuanhao_text = 2131364437;
		sys_information_phone_name_id = 2131362476;
		sys_information_phone_name_text = 2131364434;
		sys_information_phone_type_id = 2131362477;
		sys_information_phone_type_text = 2131364435;
		sys_information_set_item_togbtn2_id = 2131362474;
		sys_information_set_item_togbtn3_id = 2131362475;
		sys_information_set_item_togbtn_id = 2131362473;
		sys_memory_progress_bar_id = 2131362454;
		sys_sdcard_progress_bar_id = 2131364441;
		sys_storage_progress_bar_id = 2131364443;
		sys_text_battery_power_percent = 2131362460;
		sys_text_memory_card_date = 2131362458;
		sys_text_memory_card_percent = 2131362457;
		sys_text_phone_memory_date = 2131362462;
		sys_text_phone_memory_percent = 2131362461;
		sys_text_used_storage_date = 2131362456;
		sys_text_used_storage_percent = 2131362455;
		text = 2131363792;
		time_item_text = 2131364036;
		time_listview = 2131364035;
		tips_bt_closed_tips = 2131364455;
		tips_content = 2131363677;
		tips_layout = 2131363676;
		title = 2131362826;
		title_layout = 2131363490;
		tv_enter_code = 2131362833;
		tv_tips_code = 2131362832;
		up_01 = 2131363969;
		up_02 = 2131363970;
		update_dialog_text = 2131364457;
		updated_at = 2131364098;
		use_password = 2131362870;
		user_headpic_iv = 2131362863;
		vPager = 2131363442;
		version = 2131362509;
		video_back = 2131363998;
		viewPagerColor = 2131363883;
		view_layout = 2131364212;
		view_main = 2131364440;
		viewpagerLayout = 2131363902;
		voice_btn_rerecord = 2131364326;
		voice_img_act_left = 2131364324;
		voice_img_act_right = 2131364325;
		voice_img_btn_recording = 2131364321;
		voice_img_btn_startplay = 2131364322;
		voice_play_all_time = 2131364323;
		voice_play_progressbar = 2131364327;
		voice_record_layout = 2131363417;
		voice_tv_operation_tips = 2131364328;
		voice_tv_tips_time = 2131364329;
		waveform = 2131363475;
		webview = 2131362781;
		weixin_friend_but = 2131362787;
		weixin_friend_circle_but = 2131362786;
		// zoom_in is the second-to-last assignment. Once zoom_out is set the block ends, and from
		// then on every blank final holds the value given here.
		zoom_in = 2131363482;
		// Every value lies between 2131361792 and the mid-2131364xxx range. That keeps the entry
		// index well under 65536, so each value fits the 16-bit entry field without spilling into
		// the type byte.
		zoom_out = 2131363483;
	}
}

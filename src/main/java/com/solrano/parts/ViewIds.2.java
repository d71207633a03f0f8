package com.solrano.parts;

/**
 * View ID constants for the friend, group and related screens.
 */
public final class ViewIds {

    /**
     * Each constant is copied from the R.id field of the same name when this class is initialized,
     * so it always holds that generated view ID; renaming or removing an id in a layout means
     * changing or deleting the matching line here as well.
     */
    public static final int friend_list_load_friend_progress = R.id.friend_list_load_friend_progress;

    /**
     * These IDs only resolve to a view inside a layout that declares them; findViewById with an ID
     * from another screen's layout returns null.
     */
    public static final int friend_list_no_friend_content = R.id.friend_list_no_friend_content;

    public static final int friend_list_no_friend_refresh_btn = R.id.friend_list_no_friend_refresh_btn;

    public static final int friend_list_not_black_layout = R.id.friend_list_not_black_layout;

    public static final int friend_list_not_friend_layout = R.id.friend_list_not_friend_layout;

    public static final int friend_list_notic_no_found_any_data_layout = R.id.friend_list_notic_no_found_any_data_layout;

    public static final int friend_list_notic_no_found_any_data_text = R.id.friend_list_notic_no_found_any_data_text;

    public static final int friend_list_refresh_btn = R.id.friend_list_refresh_btn;

    public static final int friend_list_search_and_list_and_edit_layout = R.id.friend_list_search_and_list_and_edit_layout;

    public static final int friend_list_search_and_list_and_edit_outside_layout = R.id.friend_list_search_and_list_and_edit_outside_layout;

    public static final int friend_list_search_edit_text_frame = R.id.friend_list_search_edit_text_frame;

    /**
     * The item-level IDs below identify views inside one list row, so they are looked up on the
     * row view, not on the activity.
     */
    public static final int friend_list_search_friend_item_layout = R.id.friend_list_search_friend_item_layout;

    /**
     * 通信人头像
     */
    public static final int friend_list_search_friend_item_user_head_image = R.id.friend_list_search_friend_item_user_head_image;

    /**
     * 通信人的论坛id
     */
    public static final int friend_list_search_friend_item_user_id = R.id.friend_list_search_friend_item_user_id;

    public static final int friend_list_search_friend_item_user_name = R.id.friend_list_search_friend_item_user_name;

    public static final int friend_list_search_img = R.id.friend_list_search_img;

    public static final int friend_list_search_local_friend_listview = R.id.friend_list_search_local_friend_listview;

    public static final int friend_list_search_local_friend_search_frame = R.id.friend_list_search_local_friend_search_frame;

    public static final int friend_list_search_local_friend_with_btn_img = R.id.friend_list_search_local_friend_with_btn_img;

    public static final int friend_list_search_more_data_btn = R.id.friend_list_search_more_data_btn;

    public static final int friend_list_search_more_data_layout = R.id.friend_list_search_more_data_layout;

    public static final int friend_list_search_with_btn_img = R.id.friend_list_search_with_btn_img;

    public static final int friend_list_search_with_btn_line_layout = R.id.friend_list_search_with_btn_line_layout;

    public static final int friend_list_search_with_btn_rela_layout = R.id.friend_list_search_with_btn_rela_layout;

    public static final int friend_list_search_with_button_edit_text_frame = R.id.friend_list_search_with_button_edit_text_frame;

    public static final int friend_list_searching_edit_text_frame = R.id.friend_list_searching_edit_text_frame;

    public static final int friend_list_show_next_page_bar = R.id.friend_list_show_next_page_bar;

    public static final int friend_list_start_search_local_friend_with_button_button = R.id.friend_list_start_search_local_friend_with_button_button;

    public static final int friend_list_start_search_with_button_button = R.id.friend_list_start_search_with_button_button;

    public static final int friend_list_start_searching_friend_with_button_button = R.id.friend_list_start_searching_friend_with_button_button;

    public static final int friend_list_title = R.id.friend_list_title;

    public static final int friend_list_title_add_friend_button = R.id.friend_list_title_add_friend_button;

    public static final int friend_list_title_middle_text = R.id.friend_list_title_middle_text;

    /**
     * 小红点
     */
    public static final int friend_list_title_red_pob = R.id.friend_list_title_red_pob;

    public static final int friend_list_title_red_pob_btn_layout = R.id.friend_list_title_red_pob_btn_layout;

    /**
     * 标题栏返回键
     */
    public static final int friend_list_title_return_button = R.id.friend_list_title_return_button;

    /**
     * friend_my_paper_img_layout and the friend_paper_ constants share a prefix but are separate
     * resource names with separate IDs.
     */
    public static final int friend_my_paper_img_layout = R.id.friend_my_paper_img_layout;

    public static final int friend_no_wlan_layout = R.id.friend_no_wlan_layout;

    public static final int friend_paper_add_friend_btn = R.id.friend_paper_add_friend_btn;

    public static final int friend_paper_big_backgrand_img = R.id.friend_paper_big_backgrand_img;

    public static final int friend_paper_bottom_add_friend_btn_layout = R.id.friend_paper_bottom_add_friend_btn_layout;

    public static final int friend_paper_bottom_btn_divider_line = R.id.friend_paper_bottom_btn_divider_line;

    public static final int friend_paper_bottom_btn_downd_divider_line = R.id.friend_paper_bottom_btn_downd_divider_line;

    public static final int friend_paper_bottom_btn_upper_divider_line = R.id.friend_paper_bottom_btn_upper_divider_line;

    public static final int friend_paper_bottom_divder = R.id.friend_paper_bottom_divder;

    public static final int friend_paper_bottom_send_msg_btn_layout = R.id.friend_paper_bottom_send_msg_btn_layout;

    public static final int friend_paper_change_note_name_btn = R.id.friend_paper_change_note_name_btn;

    /**
     * 好友备注修改的编辑框
     */
    public static final int friend_paper_change_note_name_edit_text = R.id.friend_paper_change_note_name_edit_text;

    public static final int friend_paper_change_note_name_title_button = R.id.friend_paper_change_note_name_title_button;

    public static final int friend_paper_change_note_name_title_layout = R.id.friend_paper_change_note_name_title_layout;

    public static final int friend_paper_change_note_name_title_text = R.id.friend_paper_change_note_name_title_text;

    /**
     * 标题
     */
    public static final int friend_paper_customer_dialog_title = R.id.friend_paper_customer_dialog_title;

    public static final int friend_paper_gallery = R.id.friend_paper_gallery;

    public static final int friend_paper_gallery_btn = R.id.friend_paper_gallery_btn;

    public static final int friend_paper_gallery_default_img = R.id.friend_paper_gallery_default_img;

    public static final int friend_paper_gallery_layout = R.id.friend_paper_gallery_layout;

    public static final int friend_paper_gallery_loading_img = R.id.friend_paper_gallery_loading_img;

    public static final int friend_paper_garry_itme_img = R.id.friend_paper_garry_itme_img;

    /**
     * 加入黑名单按钮
     */
    public static final int friend_paper_more_dialog_from_add_black = R.id.friend_paper_more_dialog_from_add_black;

    /**
     * 删除
     */
    public static final int friend_paper_more_dialog_from_delete_friend = R.id.friend_paper_more_dialog_from_delete_friend;

    public static final int friend_paper_more_dialog_from_note_name = R.id.friend_paper_more_dialog_from_note_name;

    /**
     * 屏蔽
     */
    public static final int friend_paper_more_dialog_from_shield_message = R.id.friend_paper_more_dialog_from_shield_message;

    public static final int friend_paper_notic_photo_num = R.id.friend_paper_notic_photo_num;

    /**
     * 发送信息的按钮
     */
    public static final int friend_paper_send_message_btn = R.id.friend_paper_send_message_btn;

    public static final int friend_paper_title_back_button = R.id.friend_paper_title_back_button;

    /**
     * 顶部标题
     */
    public static final int friend_paper_title_middle_text = R.id.friend_paper_title_middle_text;

    public static final int friend_paper_title_more_button = R.id.friend_paper_title_more_button;

    public static final int friend_paper_user_head_img = R.id.friend_paper_user_head_img;

    public static final int friend_paper_user_id = R.id.friend_paper_user_id;

    public static final int friend_paper_user_name = R.id.friend_paper_user_name;

    /**
     * The name keeps its mixed case exactly as the resource is named; the constant must match the
     * resource name character for character.
     */
    public static final int friend_pullToRefreshListView = R.id.friend_pullToRefreshListView;

    /**
     * 搜索好友
     */
    public static final int friend_search_frame = R.id.friend_search_frame;

    public static final int friend_send_message_add_btn_layout = R.id.friend_send_message_add_btn_layout;

    /**
     * 多选删除
     */
    public static final int friend_send_message_delete_btn_layout = R.id.friend_send_message_delete_btn_layout;

    public static final int friend_title_layout = R.id.friend_title_layout;

    public static final int friend_user_sign_text = R.id.friend_user_sign_text;

    public static final int friend_white_dialog_negative_btn = R.id.friend_white_dialog_negative_btn;

    /**
     * 确定按钮
     */
    public static final int friend_white_dialog_positive_btn = R.id.friend_white_dialog_positive_btn;

    /**
     * friende_title_and_edit_friend is its own resource name, separate from friend_title_layout;
     * the spelling must stay as it is to match the layout.
     */
    public static final int friende_title_and_edit_friend = R.id.friende_title_and_edit_friend;

    public static final int fullscreen = R.id.fullscreen;

    public static final int gallery_bottom_img_des = R.id.gallery_bottom_img_des;

    public static final int gallery_btygirl = R.id.gallery_btygirl;

    public static final int gallery_btygirl_img_num_text = R.id.gallery_btygirl_img_num_text;

    public static final int get_a_code_again = R.id.get_a_code_again;

    /**
     * gridView, gridtv and gridview are three distinct IDs that differ only in letters or case;
     * using the wrong one finds a different view or none.
     */
    public static final int gridView = R.id.gridView;

    public static final int gridtv = R.id.gridtv;

    /**
     * Same spelling as gridView apart from case, but a separate ID.
     */
    public static final int gridview = R.id.gridview;

    public static final int gridview_ad = R.id.gridview_ad;

    public static final int gridview_net_url = R.id.gridview_net_url;

    public static final int gridview_pic = R.id.gridview_pic;

    public static final int gridview_res = R.id.gridview_res;

    /**解散群*/
    public static final int group_btn_disband_group_id = R.id.group_btn_disband_group_id;

    /**退出群*/
    public static final int group_btn_quit_group_id = R.id.group_btn_quit_group_id;

    public static final int group_card_main_id = R.id.group_card_main_id;

    public static final int group_center_content = R.id.group_center_content;

    public static final int group_center_deal_accept = R.id.group_center_deal_accept;

    public static final int group_center_deal_refuse = R.id.group_center_deal_refuse;

    public static final int group_center_deal_view = R.id.group_center_deal_view;

    public static final int group_center_nick_name = R.id.group_center_nick_name;

    public static final int group_choose_bottom_text = R.id.group_choose_bottom_text;

    public static final int group_input_title_id = R.id.group_input_title_id;

    public static final int group_use_tool_main_id = R.id.group_use_tool_main_id;

    /**
     * The groups_ constants carry unusual spellings such as groud, aks and oin; each must match
     * its resource name exactly, so they are left as they stand.
     */
    public static final int groups_add_more_groud_id = R.id.groups_add_more_groud_id;

    public static final int groups_btn_aks_join_group_id = R.id.groups_btn_aks_join_group_id;

    public static final int groups_btn_clean_message_record_id = R.id.groups_btn_clean_message_record_id;

    /**
     * 删除
     */
    public static final int groups_btn_delete_groups_member_id = R.id.groups_btn_delete_groups_member_id;

    public static final int groups_btn_establish_groups_id = R.id.groups_btn_establish_groups_id;

    public static final int groups_btn_groups_proclamation_content_id = R.id.groups_btn_groups_proclamation_content_id;

    public static final int groups_btn_hot_groups_recommend_id = R.id.groups_btn_hot_groups_recommend_id;

    public static final int groups_btn_message_tips_id = R.id.groups_btn_message_tips_id;

    /** 改群名称*/
    public static final int groups_btn_modification_group_name_id = R.id.groups_btn_modification_group_name_id;

    public static final int groups_btn_oin_purview_id = R.id.groups_btn_oin_purview_id;

    public static final int groups_btn_send_invite_id = R.id.groups_btn_send_invite_id;

    public static final int groups_btn_text_group_messages_center_id = R.id.groups_btn_text_group_messages_center_id;

    public static final int groups_et_invite_id = R.id.groups_et_invite_id;

    /**进入聊天*/
    public static final int groups_goto_group_chat_id = R.id.groups_goto_group_chat_id;

    public static final int groups_gridview_member_id = R.id.groups_gridview_member_id;

    public static final int groups_groups_people_shown_id = R.id.groups_groups_people_shown_id;

    public static final int groups_head_btn_ask_new_member_id = R.id.groups_head_btn_ask_new_member_id;

    /**返回按钮*/
    public static final int groups_head_btn_back_id = R.id.groups_head_btn_back_id;

    public static final int groups_head_btn_create_id = R.id.groups_head_btn_create_id;

    /**群主icon*/
    public static final int groups_ico_text_groups_host = R.id.groups_ico_text_groups_host;

    /**群头像*/
    public static final int groups_img_groups_head_id = R.id.groups_img_groups_head_id;

    public static final int groups_img_host_head_id = R.id.groups_img_host_head_id;

    public static final int groups_img_use_head_id = R.id.groups_img_use_head_id;

    public static final int groups_invite_member_search_layout_normal = R.id.groups_invite_member_search_layout_normal;

    public static final int groups_invite_member_search_layout_with_btn = R.id.groups_invite_member_search_layout_with_btn;

    public static final int groups_invite_member_total_search_layout = R.id.groups_invite_member_total_search_layout;

    public static final int groups_item_add_section_id = R.id.groups_item_add_section_id;

    public static final int groups_item_groups_id_id = R.id.groups_item_groups_id_id;

    public static final int groups_item_groups_number_id = R.id.groups_item_groups_number_id;

    public static final int groups_item_groups_user_name_id = R.id.groups_item_groups_user_name_id;

    public static final int groups_layout_nothing_id = R.id.groups_layout_nothing_id;

    public static final int groups_list_hot_groups_id = R.id.groups_list_hot_groups_id;

    public static final int groups_list_mange_member_id = R.id.groups_list_mange_member_id;

    public static final int groups_list_message_tips_id = R.id.groups_list_message_tips_id;

    public static final int groups_list_my_groups_id = R.id.groups_list_my_groups_id;

    public static final int groups_list_my_solrano_friends_id = R.id.groups_list_my_solrano_friends_id;

    public static final int groups_list_my_message_friends_id = R.id.groups_list_my_message_friends_id;

    public static final int groups_manage_group_member_id = R.id.groups_manage_group_member_id;

    public static final int groups_member_head_id = R.id.groups_member_head_id;

    public static final int groups_member_nickname_id = R.id.groups_member_nickname_id;

    /** 创建成功后群头像*/
    public static final int groups_modification_group_head_id = R.id.groups_modification_group_head_id;

    public static final int groups_no_use_app_user_id_id = R.id.groups_no_use_app_user_id_id;

    public static final int groups_no_use_app_user_nickname_id = R.id.groups_no_use_app_user_nickname_id;

    public static final int groups_operable_groups_people_id = R.id.groups_operable_groups_people_id;

    /**接收并提示*/
    public static final int groups_rbtn_accept_and_tips_id = R.id.groups_rbtn_accept_and_tips_id;

    /**所有人*/
    public static final int groups_rbtn_every_one_join_id = R.id.groups_rbtn_every_one_join_id;

    /** 仅仅显示群人数*/
    public static final int groups_rbtn_just_show_number_id = R.id.groups_rbtn_just_show_number_id;

    /**需要验证*/
    public static final int groups_rbtn_need_verification_id = R.id.groups_rbtn_need_verification_id;

    /**不允许加群*/
    public static final int groups_rbtn_not_allowed_id = R.id.groups_rbtn_not_allowed_id;

    /**屏蔽信息*/
    public static final int groups_rbtn_shield_messages_id = R.id.groups_rbtn_shield_messages_id;

    /**看全部成员*/
    public static final int groups_see_all_groups_people_id = R.id.groups_see_all_groups_people_id;

    public static final int groups_sign_host_group_id = R.id.groups_sign_host_group_id;

    public static final int groups_talk_head_text_id = R.id.groups_talk_head_text_id;

    public static final int groups_text_groups_proclamation_content_id = R.id.groups_text_groups_proclamation_content_id;

    public static final int groups_text_tips_id_friends = R.id.groups_text_tips_id_friends;

    public static final int groups_tip_messages_time_id = R.id.groups_tip_messages_time_id;

    /**申请加入群操作*/
    public static final int groups_txv_join_ask_id = R.id.groups_txv_join_ask_id;

    public static final int groups_user_label_count_id = R.id.groups_user_label_count_id;

    /**
     * grous_, grousp_ and grups_ are separate prefixes from groups_; each ID belongs to whichever
     * layout declares that exact name.
     */
    public static final int grous_text_when_nothing_id = R.id.grous_text_when_nothing_id;

    public static final int grousp_list_search_groups = R.id.grousp_list_search_groups;

    public static final int grups_meaages_tips_chosed_text_id = R.id.grups_meaages_tips_chosed_text_id;

    /** 消息提示标题*/
    public static final int grups_meaages_tips_notice_text_id = R.id.grups_meaages_tips_notice_text_id;

    public static final int gsj_paste_app_id = R.id.gsj_paste_app_id;

    public static final int gsj_paste_cancel_id = R.id.gsj_paste_cancel_id;

    public static final int gsj_paste_dunpan_id = R.id.gsj_paste_dunpan_id;

    public static final int gsj_paste_local_id = R.id.gsj_paste_local_id;

    /**
     * guaiding_ and guiding_ are different prefixes; the gallery and the four image tags below do
     * not share one name root.
     */
    public static final int guaiding_gallery = R.id.guaiding_gallery;

    public static final int guaiding_gallery_to_main_btn = R.id.guaiding_gallery_to_main_btn;

    /**
     * The four numbered tag IDs go with guiding_gallery_radio_group; adding a fifth image means
     * adding a fifth resource and constant.
     */
    public static final int guiding_gallery_img_tag_1 = R.id.guiding_gallery_img_tag_1;

    public static final int guiding_gallery_img_tag_2 = R.id.guiding_gallery_img_tag_2;

    public static final int guiding_gallery_img_tag_3 = R.id.guiding_gallery_img_tag_3;

    public static final int guiding_gallery_img_tag_4 = R.id.guiding_gallery_img_tag_4;

    public static final int guiding_gallery_radio_group = R.id.guiding_gallery_radio_group;

    /**
     * head, id_head, in_head and head_layout are distinct IDs; layouts that each use a generic
     * name like head can share one ID, so a lookup must start from the right parent view.
     */
    public static final int head = R.id.head;

    public static final int head_layout = R.id.head_layout;

    public static final int head_text = R.id.head_text;

    public static final int horizontal = R.id.horizontal;

    public static final int ic_forget_ps = R.id.ic_forget_ps;

    public static final int ico_enter_delete = R.id.ico_enter_delete;

    /**
     * Short generic names such as icon, image, info, layout and left can be declared in many
     * layouts at once; they are only unique within the view tree they are searched in.
     */
    public static final int icon = R.id.icon;

    public static final int id_ad_text = R.id.id_ad_text;

    public static final int id_add_voice_layout = R.id.id_add_voice_layout;

    public static final int id_btn_cancel = R.id.id_btn_cancel;

    public static final int id_btn_fromphoto = R.id.id_btn_fromphoto;

    public static final int id_btn_takevideo = R.id.id_btn_takevideo;

    public static final int id_chose_way = R.id.id_chose_way;

    public static final int id_containerBody = R.id.id_containerBody;

    public static final int id_delete_logo = R.id.id_delete_logo;

    public static final int id_empty_list_ly = R.id.id_empty_list_ly;

    /**
     * The id_ prefix is part of each resource name, so id_head and head are not the same ID.
     */
    public static final int id_face = R.id.id_face;

    public static final int id_head = R.id.id_head;

    public static final int id_head_layout = R.id.id_head_layout;

    public static final int id_head_text = R.id.id_head_text;

    public static final int id_hideinput_layout = R.id.id_hideinput_layout;

    public static final int id_img = R.id.id_img;

    public static final int id_img_add = R.id.id_img_add;

    public static final int id_layout_ad = R.id.id_layout_ad;

    public static final int id_layout_gallery = R.id.id_layout_gallery;

    public static final int id_list_user = R.id.id_list_user;

    public static final int id_loading_process = R.id.id_loading_process;

    public static final int id_loading_tips = R.id.id_loading_tips;

    public static final int id_lottery_ly = R.id.id_lottery_ly;

    public static final int id_lottery_record_all = R.id.id_lottery_record_all;

    public static final int id_ly_category_item = R.id.id_ly_category_item;

    public static final int id_ly_cc = R.id.id_ly_cc;

    public static final int id_ly_dir = R.id.id_ly_dir;

    public static final int id_manager_layout = R.id.id_manager_layout;

    public static final int id_message_send_title = R.id.id_message_send_title;

    public static final int id_net_url_layout = R.id.id_net_url_layout;

    public static final int id_no = R.id.id_no;

    public static final int id_no_result = R.id.id_no_result;

    public static final int id_number = R.id.id_number;

    public static final int id_pic_gridview = R.id.id_pic_gridview;

    public static final int id_pic_layout = R.id.id_pic_layout;

    public static final int id_record_anim = R.id.id_record_anim;

    public static final int id_redownload = R.id.id_redownload;

    public static final int id_rely_layout = R.id.id_rely_layout;

    public static final int id_res_layout = R.id.id_res_layout;

    public static final int id_resources_radbtn_caogao = R.id.id_resources_radbtn_caogao;

    public static final int id_resources_radbtn_send = R.id.id_resources_radbtn_send;

    public static final int id_scrollview = R.id.id_scrollview;

    public static final int id_show_text = R.id.id_show_text;

    public static final int id_switch_sd = R.id.id_switch_sd;

    public static final int id_textView1 = R.id.id_textView1;

    public static final int id_tips_content = R.id.id_tips_content;

    public static final int id_tv_content = R.id.id_tv_content;

    public static final int id_userinfo = R.id.id_userinfo;

    public static final int id_username = R.id.id_username;

    public static final int id_yes = R.id.id_yes;

    /**
     * image and image1 are separate IDs.
     */
    public static final int image = R.id.image;

    public static final int image1 = R.id.image1;

    public static final int imageView_look = R.id.imageView_look;

    public static final int image_left = R.id.image_left;

    public static final int image_right = R.id.image_right;

    public static final int image_view_download = R.id.image_view_download;

    public static final int image_view_id = R.id.image_view_id;

    public static final int imageview_background = R.id.imageview_background;

    public static final int imageview_pic = R.id.imageview_pic;

    public static final int imageview_thumbnail = R.id.imageview_thumbnail;

    public static final int img_btn_delete = R.id.img_btn_delete;

    public static final int img_btn_restore = R.id.img_btn_restore;

    public static final int img_left1 = R.id.img_left1;

    public static final int img_right1 = R.id.img_right1;

    public static final int in_head = R.id.in_head;

    /**
     * The include_head_nomal_ IDs come from a shared title bar layout, so every screen that
     * includes it finds these views under the same IDs.
     */
    public static final int include_head_nomal_back = R.id.include_head_nomal_back;

    public static final int include_head_nomal_battery = R.id.include_head_nomal_battery;

    public static final int include_head_nomal_date = R.id.include_head_nomal_date;

    public static final int include_head_nomal_dynamic = R.id.include_head_nomal_dynamic;

    public static final int include_head_nomal_more = R.id.include_head_nomal_more;

    public static final int include_head_nomal_right_menu = R.id.include_head_nomal_right_menu;

    public static final int include_head_nomal_title = R.id.include_head_nomal_title;

    public static final int info = R.id.info;

    public static final int jixu = R.id.jixu;

    public static final int kown = R.id.kown;

    public static final int layout = R.id.layout;

    public static final int layout_load = R.id.layout_load;

    public static final int left = R.id.left;

    /**
     * lenxunrom_ and lexunrom_ are different prefixes; both spellings are resource names in their
     * own right.
     */
    public static final int lenxunrom_myviewpage = R.id.lenxunrom_myviewpage;

    public static final int lenxunrom_rom_xqpl_daixiao_id = R.id.lenxunrom_rom_xqpl_daixiao_id;

    public static final int lenxunrom_tab_one = R.id.lenxunrom_tab_one;

    public static final int lenxunrom_tab_one_s = R.id.lenxunrom_tab_one_s;

    public static final int lenxunrom_tab_three = R.id.lenxunrom_tab_three;

    public static final int lenxunrom_tab_two = R.id.lenxunrom_tab_two;

    /**
     * leuxn_ is a separate prefix from solrano_ and must match its resource name exactly.
     */
    public static final int leuxn_btn_send_id = R.id.leuxn_btn_send_id;

    public static final int leuxn_near_person_listView_id = R.id.leuxn_near_person_listView_id;

    public static final int solrano_ben_jumped_cancel_id = R.id.solrano_ben_jumped_cancel_id;

    public static final int solrano_ben_jumped_return_id = R.id.solrano_ben_jumped_return_id;

    public static final int solrano_bottom_layout = R.id.solrano_bottom_layout;

    public static final int solrano_but = R.id.solrano_but;

    public static final int solrano_client_ad_item_v = R.id.solrano_client_ad_item_v;

    public static final int solrano_client_post_layout = R.id.solrano_client_post_layout;

    public static final int solrano_client_post_tag = R.id.solrano_client_post_tag;

    public static final int solrano_client_post_total_layout = R.id.solrano_client_post_total_layout;

    public static final int solrano_edit_comment_layout_id = R.id.solrano_edit_comment_layout_id;

    public static final int solrano_enter_nickname_id = R.id.solrano_enter_nickname_id;

    public static final int solrano_id = R.id.solrano_id;

    public static final int solrano_img_operating_id = R.id.solrano_img_operating_id;

    public static final int solrano_location_title = R.id.solrano_location_title;

    //绑定手机/邮箱
    public static final int solrano_login_btn_binding_phone_id = R.id.solrano_login_btn_binding_phone_id;

    //修改 昵称按钮层级
    public static final int solrano_login_btn_modify_nickname_id = R.id.solrano_login_btn_modify_nickname_id;

    //修改密码按钮层级
    public static final int solrano_login_btn_modify_password_id = R.id.solrano_login_btn_modify_password_id;

    //修改 签名 按钮层级
    public static final int solrano_login_btn_modify_signature_id = R.id.solrano_login_btn_modify_signature_id;

    public static final int solrano_login_date_text_signature_id = R.id.solrano_login_date_text_signature_id;

    public static final int solrano_login_head_shown_id = R.id.solrano_login_head_shown_id;

    public static final int solrano_login_history_ico_left_id = R.id.solrano_login_history_ico_left_id;

    public static final int solrano_login_history_ico_right_id = R.id.solrano_login_history_ico_right_id;

    public static final int solrano_login_item_lay_id = R.id.solrano_login_item_lay_id;

    public static final int solrano_login_list_account_id = R.id.solrano_login_list_account_id;

    public static final int solrano_near_item_sign_id = R.id.solrano_near_item_sign_id;

    public static final int solrano_near_listview_bottom_layout = R.id.solrano_near_listview_bottom_layout;

    public static final int solrano_near_person_listview = R.id.solrano_near_person_listview;

    public static final int solrano_near_person_tab_cancel = R.id.solrano_near_person_tab_cancel;

    public static final int solrano_near_person_tab_item_text = R.id.solrano_near_person_tab_item_text;

    public static final int solrano_near_personal_sex_id = R.id.solrano_near_personal_sex_id;

    public static final int solrano_no_wlan_tip_img_id = R.id.solrano_no_wlan_tip_img_id;

    public static final int solrano_pic_from_camera_id = R.id.solrano_pic_from_camera_id;

    public static final int solrano_pic_from_gallery_id = R.id.solrano_pic_from_gallery_id;

    public static final int solrano_pmsg_app_logo = R.id.solrano_pmsg_app_logo;

    public static final int solrano_pmsg_chat_vertical_line = R.id.solrano_pmsg_chat_vertical_line;

    public static final int solrano_pmsg_date_text = R.id.solrano_pmsg_date_text;

    /** 下载中的列表显示进度控件id */
    public static final int solrano_pmsg_down_size = R.id.solrano_pmsg_down_size;

    public static final int solrano_pmsg_downloadingone = R.id.solrano_pmsg_downloadingone;

    /** 下载中的列表显示标题控件id */
    public static final int solrano_pmsg_downloadingtitle = R.id.solrano_pmsg_downloadingtitle;

    public static final int solrano_pmsg_head_gap_line = R.id.solrano_pmsg_head_gap_line;

    public static final int solrano_pmsg_head_gap_line2 = R.id.solrano_pmsg_head_gap_line2;

    /** 标题栏左侧的返回按钮ID */
    public static final int solrano_pmsg_head_imbtn_back_id = R.id.solrano_pmsg_head_imbtn_back_id;

    public static final int solrano_pmsg_head_imbtn_right_gap_line_id = R.id.solrano_pmsg_head_imbtn_right_gap_line_id;

    public static final int solrano_pmsg_head_imbtn_right_id = R.id.solrano_pmsg_head_imbtn_right_id;

    public static final int solrano_pmsg_head_title_text_id = R.id.solrano_pmsg_head_title_text_id;

    public static final int solrano_pmsg_head_write_msg_btn_id = R.id.solrano_pmsg_head_write_msg_btn_id;

    public static final int solrano_share_app_person_num = R.id.solrano_share_app_person_num;

    public static final int solrano_share_browse = R.id.solrano_share_browse;

    public static final int solrano_share_btn_cancel_id = R.id.solrano_share_btn_cancel_id;

    public static final int solrano_share_copy = R.id.solrano_share_copy;

    public static final int solrano_share_head_imbtn_back_id = R.id.solrano_share_head_imbtn_back_id;

    public static final int solrano_share_head_title_text_id = R.id.solrano_share_head_title_text_id;

    public static final int solrano_share_ubb = R.id.solrano_share_ubb;

    public static final int solrano_sjgs_bmapView = R.id.solrano_sjgs_bmapView;

    public static final int solrano_special_window_slidingwindow = R.id.solrano_special_window_slidingwindow;

    public static final int solrano_text_notwork_id = R.id.solrano_text_notwork_id;

    /** 正在操作的文字*/
    public static final int solrano_text_operating_id = R.id.solrano_text_operating_id;

    public static final int solrano_tips_btn_closed_id = R.id.solrano_tips_btn_closed_id;

    public static final int solrano_tips_listview_bottom_layout = R.id.solrano_tips_listview_bottom_layout;

    public static final int solrano_webview_id = R.id.solrano_webview_id;

    public static final int solrano_webview_progress_bar_id = R.id.solrano_webview_progress_bar_id;

    public static final int solrano_webview_refresh = R.id.solrano_webview_refresh;

    public static final int lexunrom_article_webview = R.id.lexunrom_article_webview;

    public static final int lexunrom_banben_id = R.id.lexunrom_banben_id;

    public static final int lexunrom_btn_close_id = R.id.lexunrom_btn_close_id;

    public static final int lexunrom_btn_downland_id = R.id.lexunrom_btn_downland_id;

    /**
     * lexunrom_btn_download and lexunrom_btn_downland_id are two different IDs, as are
     * lexunrom_download and the two buttons.
     */
    public static final int lexunrom_btn_download = R.id.lexunrom_btn_download;

    public static final int lexunrom_btn_open_id = R.id.lexunrom_btn_open_id;

    public static final int lexunrom_download = R.id.lexunrom_download;

    public static final int lexunrom_head_btn_set_id = R.id.lexunrom_head_btn_set_id;

    public static final int lexunrom_head_title_text_id = R.id.lexunrom_head_title_text_id;

    public static final int lexunrom_imageview = R.id.lexunrom_imageview;

    public static final int lexunrom_item_ratingbar = R.id.lexunrom_item_ratingbar;

    public static final int lexunrom_laizi_id = R.id.lexunrom_laizi_id;

    public static final int lexunrom_ratingbar = R.id.lexunrom_ratingbar;

    public static final int lexunrom_riqi_id = R.id.lexunrom_riqi_id;

    public static final int lexunrom_rom_gallery = R.id.lexunrom_rom_gallery;

    public static final int lexunrom_rom_tools_listview = R.id.lexunrom_rom_tools_listview;

    public static final int lexunrom_rom_webview = R.id.lexunrom_rom_webview;

    /**
     * lexunrom_rom_xqpl_banben and lexunrom_rom_xqpl_banben_id are separate IDs despite the shared
     * root.
     */
    public static final int lexunrom_rom_xqpl_banben = R.id.lexunrom_rom_xqpl_banben;

    public static final int lexunrom_rom_xqpl_banben_id = R.id.lexunrom_rom_xqpl_banben_id;

    public static final int lexunrom_rom_xqpl_biaoti_id = R.id.lexunrom_rom_xqpl_biaoti_id;

    public static final int lexunrom_rom_xqpl_xiazai_id = R.id.lexunrom_rom_xqpl_xiazai_id;

    public static final int lexunrom_rom_xqpl_xiazai_num_id = R.id.lexunrom_rom_xqpl_xiazai_num_id;

    /**
     * zuozhe01_id and zuozhe_id are two distinct views.
     */
    public static final int lexunrom_rom_xqpl_zuozhe01_id = R.id.lexunrom_rom_xqpl_zuozhe01_id;

    public static final int lexunrom_rom_xqpl_zuozhe_id = R.id.lexunrom_rom_xqpl_zuozhe_id;

    /**
     * The romdetails comment_item IDs are looked up on each comment row view, one set per row.
     */
    public static final int lexunrom_romdetails_big_xing_id = R.id.lexunrom_romdetails_big_xing_id;

    public static final int lexunrom_romdetails_btn = R.id.lexunrom_romdetails_btn;

    public static final int lexunrom_romdetails_comment_item_img_xing_id = R.id.lexunrom_romdetails_comment_item_img_xing_id;

    public static final int lexunrom_romdetails_comment_item_text_comment_id = R.id.lexunrom_romdetails_comment_item_text_comment_id;

    public static final int lexunrom_romdetails_comment_item_text_defen_id = R.id.lexunrom_romdetails_comment_item_text_defen_id;

    public static final int lexunrom_romdetails_comment_item_text_duan_id = R.id.lexunrom_romdetails_comment_item_text_duan_id;

    public static final int lexunrom_romdetails_comment_item_text_lou_id = R.id.lexunrom_romdetails_comment_item_text_lou_id;

    public static final int lexunrom_romdetails_comment_item_text_renname_id = R.id.lexunrom_romdetails_comment_item_text_renname_id;

    public static final int lexunrom_romdetails_comment_item_text_xiaoshi_id = R.id.lexunrom_romdetails_comment_item_text_xiaoshi_id;

    public static final int lexunrom_romdetails_comment_item_text_yuefen_id = R.id.lexunrom_romdetails_comment_item_text_yuefen_id;

    public static final int lexunrom_romdetails_comment_item_text_zh_id = R.id.lexunrom_romdetails_comment_item_text_zh_id;

    public static final int lexunrom_romdetails_comment_item_tx_id = R.id.lexunrom_romdetails_comment_item_tx_id;

    public static final int lexunrom_romdetails_et = R.id.lexunrom_romdetails_et;

    public static final int lexunrom_romdetails_gridview = R.id.lexunrom_romdetails_gridview;

    public static final int lexunrom_romdetails_listview = R.id.lexunrom_romdetails_listview;

    public static final int lexunrom_romlist_listview = R.id.lexunrom_romlist_listview;
}

/*
 * Holds the int constants that the rest of the program reads by field name, grouped by name
 * prefixes such as friend_, message_, lexunrom_, lx_special_ and leuxun_pmsg_. Most fields are
 * initialized where they are declared, so they are compile-time constants that javac copies into
 * every class that reads them. The rest are blank finals given their values once, in the static
 * block at the end, when the class is initialized; readers load those from the class at run time.
 * Changing an inline value therefore takes effect only after every class that uses it is
 * recompiled, while a change in the static block does not.
 */
package com.solrano.parts;

/**
 * 颜色配置文件
 */
public final class ColorRes {
    /**
     * The ace_ and acr_ values lie between 2131296608 and 2131296651 but do not follow declaration
     * order: ace_bg_mask_color (…649) comes before ace_bg_tips_color (…648). Declaration order
     * carries no meaning anywhere in this class, and fields are sorted only loosely by name.
     */
    public static final int ace_bg_mask_color = 2131296649;
    public static final int ace_bg_tips_color = 2131296648;
    public static final int ace_bottom_clear_bg_color = 2131296651;
    public static final int ace_head_ridbtn_color_nor = 2131296608;
    public static final int ace_post_bg_color_edit_bottom = 2131296613;
    public static final int ace_post_orange = 2131296612;
    public static final int ace_post_vote_color_bottom = 2131296614;
    /**
     * ace_text_color_noting (2131296634) and solrano_lottery_ace_text_color_noting (2131296652)
     * share a suffix but hold different values, so callers must use the exact name.
     */
    public static final int ace_text_color_noting = 2131296634;
    public static final int ace_textcolor_cc = 2131296647;
    public static final int ace_tips_line_color = 2131296650;
    public static final int acr_edit_text_hint_color = 2131296635;
    /**
     * bg holds 2131296256, the smallest value in the class; title_bg (…257), head_line_one (…258)
     * and head_line_two (…259) follow it directly.
     */
    public static final int bg = 2131296256;
    public static final int bg_color = 2131296602;
    public static final int black = 2131296343;
    /**
     * black60 (2131296605), black_60 (2131296653) and black_95 (2131296606) differ only by an
     * underscore or a digit but are distinct values, so swapping one name for another changes the
     * result.
     */
    public static final int black60 = 2131296605;
    public static final int black_60 = 2131296653;
    public static final int black_95 = 2131296606;
    /**
     * The eighty and sixty variants are adjacent values, …391 and …390, with the sixty one lower
     * even though it is declared second.
     */
    public static final int black_eighty_parent = 2131296391;
    public static final int black_sixty_parent = 2131296390;
    public static final int blue = 2131296350;
    public static final int bottom_bg_color_gray = 2131296500;
    public static final int bottom_btn_text_color_nor = 2131296502;
    /**
     * caht_gray_99 (…604), color_gray_99 (…637) and chat_gray_66 (…272) are three separate values
     * despite the similar names; the misspelled name is the one that exists and must be used as
     * written.
     */
    public static final int caht_gray_99 = 2131296604;
    public static final int cancel_text_right_color = 2131296547;
    public static final int chat_et_hint_color = 2131296611;
    public static final int chat_gray_66 = 2131296272;
    public static final int chat_head_line_color = 2131296636;
    public static final int chat_keyboard_content_bg_color = 2131296610;
    public static final int chat_message_bg_color = 2131296609;
    public static final int chat_message_bg_color_yy = 2131296617;
    public static final int chat_room_bg_color = 2131296400;
    public static final int chat_room_line_color = 2131296401;
    public static final int chat_room_number_color = 2131296399;
    public static final int chat_room_orange_color = 2131296398;
    public static final int chat_room_top_tips_text_color = 2131296402;
    /**
     * chilk_tips_btn_left (…757), leuxun_pmsg_chilk_tips_btn_left (…773) and
     * update_chilk_tips_btn_left (…823) are three unrelated values; the same holds for each _right
     * counterpart.
     */
    public static final int chilk_cancel_text_btn_right = 2131296753;
    public static final int chilk_confirm_text_btn_left = 2131296754;
    public static final int chilk_rules_text_color = 2131296756;
    public static final int chilk_tips_btn_left = 2131296757;
    public static final int chilk_tips_btn_right = 2131296758;
    public static final int chilk_white = 2131296759;
    public static final int chk_color_head_rideo_text_color = 2131296761;
    public static final int chk_color_mine_stwitch = 2131296762;
    public static final int chk_color_tips_text = 2131296763;
    /**
     * The six cl fields hold consecutive values 2131296344 to …349, but not in name order: cl333
     * holds the lowest (…344) and cl222 the next (…345).
     */
    public static final int cl222 = 2131296345;
    public static final int cl333 = 2131296344;
    public static final int cl666 = 2131296346;
    public static final int cl999 = 2131296347;
    public static final int clddd = 2131296348;
    public static final int cleee = 2131296349;
    public static final int color_gray_99 = 2131296637;
    public static final int color_hint_color_gray = 2131296507;
    public static final int color_tab_text_color_5 = 2131296766;
    public static final int confirm_text_left_color = 2131296546;
    public static final int doodle_bg_color = 2131296501;
    /**
     * The three down_dowing_ values are consecutive (…274 to …276), with gray_ce the lowest even
     * though it is declared last.
     */
    public static final int down_dowing_color_download_bg = 2131296275;
    public static final int down_dowing_color_gray_6e = 2131296276;
    public static final int down_dowing_color_gray_ce = 2131296274;
    public static final int edit_gray = 2131296266;
    public static final int et_text_hint_color_gray = 2131296603;
    public static final int font_color_gary_orange = 2131296768;
    public static final int foot_bg = 2131296674;
    public static final int forum_index_foc = 2131296382;
    /**
     * Nearly all friend_ values fall between 2131296405 and 2131296476, including the four that
     * the static block assigns.
     */
    public static final int friend_add_black_list_button_bg_click_color = 2131296456;
    public static final int friend_add_black_list_button_bg_unclick_color = 2131296455;
    public static final int friend_add_black_list_button_text_color = 2131296457;
    public static final int friend_add_friend_button_bg_click_color = 2131296437;
    public static final int friend_add_friend_button_bg_unclick_color = 2131296436;
    public static final int friend_add_friend_button_text_color = 2131296435;
    public static final int friend_addition_bottom_button_text_color = 2131296415;
    public static final int friend_addition_bottom_division_line_color = 2131296418;
    public static final int friend_addition_head_bg_color = 2131296414;
    public static final int friend_bg_color_layout_mainnav = 2131296476;
    public static final int friend_customer_blcak_dialog_bg_color = 2131296468;
    public static final int friend_customer_dialog_btn_dive_line_color = 2131296466;
    public static final int friend_customer_dialog_content_text_color = 2131296467;
    public static final int friend_customer_dialog_dive_line_color = 2131296465;
    /**
     * friend_customer_dialog_title_text_color (2131296269) is the one friend_ value far outside
     * the …405 to …476 range that the other friend_ fields use.
     */
    public static final int friend_customer_dialog_title_text_color = 2131296269;
    public static final int friend_customer_tips_text_color = 2131296470;
    public static final int friend_customer_white_dialog_text_color = 2131296469;
    public static final int friend_divider_qian_color = 2131296411;
    public static final int friend_divider_shen_color = 2131296412;
    public static final int friend_division_line_tittle_and_search_color = 2131296421;
    /**
     * The eight edit_friend_dialog values form the run …438 to …445, but declaration order does
     * not follow it; main_bg_color holds the lowest value and button_bg_click_color the highest.
     */
    public static final int friend_edit_friend_dialog_button_bg_click_color = 2131296445;
    public static final int friend_edit_friend_dialog_button_bg_unclick_color = 2131296444;
    public static final int friend_edit_friend_dialog_button_text_click_color = 2131296443;
    public static final int friend_edit_friend_dialog_button_text_unclick_color = 2131296442;
    public static final int friend_edit_friend_dialog_content_text_color = 2131296441;
    public static final int friend_edit_friend_dialog_division_line_color = 2131296440;
    public static final int friend_edit_friend_dialog_main_bg_color = 2131296438;
    public static final int friend_edit_friend_dialog_title_text_color = 2131296439;
    public static final int friend_grey_color = 2131296407;
    public static final int friend_head_bg_color = 2131296413;
    public static final int friend_inputhint_text_color = 2131296416;
    public static final int friend_letter_bar_bg_color = 2131296458;
    public static final int friend_letter_bar_text_after_color = 2131296460;
    public static final int friend_letter_bar_text_before_color = 2131296459;
    public static final int friend_list_bg_color = 2131296426;
    public static final int friend_list_chosen_letter_color = 2131296463;
    public static final int friend_list_edit_btn_text_color = 2131296417;
    public static final int friend_list_family_name_frame_bg_color = 2131296433;
    public static final int friend_list_family_name_frame_text_color = 2131296434;
    public static final int friend_list_item_bg_click_color = 2131296427;
    public static final int friend_list_item_id_color = 2131296474;
    public static final int friend_list_item_nic_before_color = 2131296472;
    public static final int friend_list_item_nic_color = 2131296473;
    public static final int friend_list_letter_bar_btn_bg_color = 2131296461;
    public static final int friend_list_letter_bar_btn_text_color = 2131296462;
    /**
     * A blank final: it has no initializer here and gets 2131296428 in the static block. It is
     * therefore not a constant expression, so it cannot serve as a switch case label or be
     * inlined, and reading it triggers initialization of ColorRes.
     */
    public static final int friend_list_letter_division_line_color;
    public static final int friend_list_letter_division_small_line_color = 2131296429;
    /**
     * A blank final, assigned 2131296430 in the static block. That value sits between
     * friend_list_letter_division_small_line_color (…429) and friend_list_user_name_text_color
     * (…431).
     */
    public static final int friend_list_letter_text_color;
    public static final int friend_list_no_data_notic_text_color = 2131296464;
    public static final int friend_list_title_bottom_divider_liner_color = 2131296471;
    public static final int friend_list_title_button_bg_click_color = 2131296419;
    public static final int friend_list_title_button_bg_unclick_color = 2131296420;
    public static final int friend_list_user_id_text_color = 2131296432;
    public static final int friend_list_user_name_text_color = 2131296431;
    public static final int friend_orange_color = 2131296408;
    public static final int friend_orenge_divder_color = 2131296475;
    /**
     * friend_origin_color (…409, from the static block), friend_orange_color (…408) and
     * friend_orenge_divder_color (…475) are three distinct values whose names differ by only a few
     * letters.
     */
    public static final int friend_origin_color;
    public static final int friend_search_edit_text_bg_color = 2131296424;
    public static final int friend_search_frame_bg_color = 2131296425;
    public static final int friend_search_frame_hint_text_color = 2131296422;
    public static final int friend_search_frame_show_text_color = 2131296423;
    public static final int friend_search_friend_result_bg_click_color = 2131296448;
    public static final int friend_search_friend_result_bg_unclick_color = 2131296447;
    public static final int friend_search_friend_result_text_color = 2131296446;
    public static final int friend_send_msg_btn_bg_color = 2131296410;
    /**
     * A blank final that receives 2131296405 in the static block; this is the lowest value among
     * the friend_ fields in the …405 to …476 range.
     */
    public static final int friend_transparent_color;
    public static final int friend_verify_request_answer_text_color = 2131296451;
    public static final int friend_verify_request_note_hint_text_color = 2131296449;
    public static final int friend_verify_request_note_show_text_color = 2131296450;
    public static final int friend_verify_send_request_button_bg_click_color = 2131296454;
    public static final int friend_verify_send_request_button_bg_unclick_color = 2131296453;
    public static final int friend_verify_send_request_button_text_color = 2131296452;
    public static final int friend_white_color = 2131296406;
    /**
     * The gray_ fields are separate values with no shared ordering: gray …667, gray_text …668,
     * gray_hint_text …669, while gray_text_color is …270 and gray95 is …607.
     */
    public static final int gray = 2131296667;
    public static final int gray95 = 2131296607;
    public static final int gray_22 = 2131296388;
    public static final int gray_33 = 2131296644;
    public static final int gray_88 = 2131296509;
    public static final int gray_hint_text = 2131296669;
    public static final int gray_hint_text_two = 2131296670;
    public static final int gray_text = 2131296668;
    public static final int gray_text_color = 2131296270;
    public static final int gray_text_send = 2131296616;
    public static final int green = 2131296265;
    public static final int groups_text_color_tips_messsage = 2131296508;
    public static final int groups_tipos_friend_text_color = 2131296510;
    public static final int gsj_paste_app_page_bg = 2131296631;
    public static final int head_bg_color = 2131296496;
    public static final int head_line_color = 2131296537;
    /**
     * The head_line_ values do not follow the number words: one and two are …258 and …259, while
     * three, four and five are …538 to …540.
     */
    public static final int head_line_five = 2131296540;
    public static final int head_line_four = 2131296539;
    public static final int head_line_one = 2131296258;
    public static final int head_line_three = 2131296538;
    public static final int head_line_two = 2131296259;
    public static final int hint_gray = 2131296264;
    public static final int item_down_filed_text_color = 2131296262;
    /**
     * lenxunrom_ is spelled differently from lexunrom_, and lenxunrom_horizontal_lines (…576) is a
     * different value from lexunrom_horizontal_line (…578).
     */
    public static final int lenxunrom_horizontal_lines = 2131296576;
    public static final int lenxunrom_vertical_line = 2131296575;
    public static final int leuxn_chat_bg_color = 2131296632;
    public static final int leuxn_phone_ace_item_line_color = 2131296633;
    public static final int leuxn_pmsg_chat_bg_color = 2131296477;
    public static final int leuxn_share_chat_bg_color = 2131296642;
    public static final int leuxn_share_chat_head_line_color = 2131296643;
    /**
     * The leuxun_pmsg_ fields take the consecutive values 2131296769 to …790 in declaration order.
     * Six of them are blank finals whose values come from the static block yet still fill their
     * place in that sequence, for example leuxun_pmsg_chilk_white = …775.
     */
    public static final int leuxun_pmsg_btn_color_selector = 2131296769;
    public static final int leuxun_pmsg_chilk_chat_room_number_color = 2131296770;
    public static final int leuxun_pmsg_chilk_gray_to_white = 2131296771;
    public static final int leuxun_pmsg_chilk_gray_to_white_photos = 2131296772;
    public static final int leuxun_pmsg_chilk_tips_btn_left = 2131296773;
    public static final int leuxun_pmsg_chilk_tips_btn_right = 2131296774;
    /**
     * A blank final, set to 2131296775 in the static block. That value lies between
     * chilk_tips_btn_right (…774) and click_bottom_text_jump (…776).
     */
    public static final int leuxun_pmsg_chilk_white;
    public static final int leuxun_pmsg_click_bottom_text_jump = 2131296776;
    public static final int leuxun_pmsg_click_bottom_text_tab = 2131296777;
    public static final int leuxun_pmsg_friend_list_eidt_btn_color_selector = 2131296778;
    public static final int leuxun_pmsg_friend_list_item_id_color_selector = 2131296779;
    public static final int leuxun_pmsg_friend_list_item_nick_before_color_selector = 2131296780;
    public static final int leuxun_pmsg_friend_list_item_nick_color_selector = 2131296781;
    public static final int leuxun_pmsg_friend_send_drawable = 2131296782;
    public static final int leuxun_pmsg_friend_send_msg_choose_all_btn_selector = 2131296783;
    public static final int leuxun_pmsg_message_dialog_btn_drawable = 2131296784;
    public static final int leuxun_pmsg_message_send_drawable = 2131296785;
    /**
     * A blank final, set to 2131296786 in the static block, between message_send_drawable (…785)
     * and text_enable_chilk_white (…787).
     */
    public static final int leuxun_pmsg_message_username_color;
    public static final int leuxun_pmsg_text_enable_chilk_white = 2131296787;
    /**
     * This field and the two after it are blank finals that the static block sets to …788, …789
     * and …790, which closes the leuxun_pmsg_ run.
     */
    public static final int leuxun_pmsg_text_hilight_color;
    public static final int leuxun_pmsg_text_middle_chilk_white;
    public static final int leuxun_pmsg_uster_id_chilk_white;
    /**
     * The solrano_ values are scattered rather than grouped: solrano_item_more_text_color is …273,
     * while solrano_login_bg is …659.
     */
    public static final int solrano_caht_rerecord_text_color = 2131296627;
    public static final int solrano_chat_time_play_fouc_color = 2131296629;
    public static final int solrano_chat_time_play_nor_color = 2131296630;
    public static final int solrano_chat_time_record_text_color = 2131296628;
    public static final int solrano_chat_voice_bg_color = 2131296624;
    public static final int solrano_chat_voice_line_color = 2131296625;
    public static final int solrano_chat_voice_tips_text_color = 2131296626;
    public static final int solrano_item_more_text_color = 2131296273;
    public static final int solrano_login_bg = 2131296659;
    public static final int solrano_lottery_ace_text_color_noting = 2131296652;
    public static final int solrano_orange_mian_head_color = 2131296541;
    public static final int solrano_pmsg_ace_head_layout_bg_color = 2131296514;
    public static final int solrano_pmsg_chat_head_line_color = 2131296513;
    /**
     * This solrano_pmsg_chilk_gray_to_white_photos field is not the same as
     * leuxun_pmsg_chilk_gray_to_white_photos, and the two hold different values.
     */
    public static final int solrano_pmsg_chilk_gray_to_white_photos = 2131296791;
    public static final int solrano_pmsg_head_line_one = 2131296515;
    public static final int solrano_pmsg_head_line_two = 2131296478;
    public static final int solrano_pmsg_orange_mian_head_color = 2131296479;
    public static final int solrano_pmsg_photo_text_gray = 2131296516;
    public static final int solrano_post_head_bg_color = 2131296615;
    public static final int solrano_send_bg = 2131296601;
    public static final int solrano_share_ace_item_line_color = 2131296646;
    public static final int solrano_share_gray_text_color = 2131296645;
    public static final int solrano_share_head_line_one = 2131296640;
    public static final int solrano_share_head_line_two = 2131296641;
    public static final int solrano_share_orange_mian_head_color = 2131296639;
    /**
     * The prefix here is lexuncom_, not lexunrom_, although the field sits among the lexunrom_
     * fields; it holds …600.
     */
    public static final int lexuncom_romlist_item_title = 2131296600;
    public static final int lexunrom_bg01 = 2131296577;
    public static final int lexunrom_btn_download_bg_color = 2131296583;
    public static final int lexunrom_btn_xiazai01 = 2131296597;
    public static final int lexunrom_btn_xiazai_text_color = 2131296792;
    public static final int lexunrom_head_bg_color = 2131296566;
    public static final int lexunrom_head_line_five = 2131296571;
    /**
     * A blank final, assigned 2131296570 in the static block. It completes the lexunrom_head_line_
     * run: one …567, two …568, three …569, four …570, five …571.
     */
    public static final int lexunrom_head_line_four;
    public static final int lexunrom_head_line_one = 2131296567;
    public static final int lexunrom_head_line_three = 2131296569;
    public static final int lexunrom_head_line_two = 2131296568;
    public static final int lexunrom_head_nav_foc = 2131296598;
    public static final int lexunrom_head_nav_nor = 2131296599;
    public static final int lexunrom_horizontal_line = 2131296578;
    public static final int lexunrom_romresource_et_text_hint_color = 2131296588;
    public static final int lexunrom_romresource_fbpl_text_color = 2131296587;
    public static final int lexunrom_romresource_item_yuefen_text_color = 2131296590;
    public static final int lexunrom_romresource_item_zh_text_color = 2131296589;
    public static final int lexunrom_romresource_queding_text_color = 2131296591;
    public static final int lexunrom_romresource_tab_bg_color = 2131296593;
    /**
     * This field and the next are blank finals that the static block sets to …585 and …586, which
     * fall between lexunrom_romresource_text_color (…584) and fbpl_text_color (…587).
     */
    public static final int lexunrom_romresource_tab_color;
    public static final int lexunrom_romresource_tab_nor_color;
    public static final int lexunrom_romresource_tab_text_color = 2131296793;
    public static final int lexunrom_romresource_text_color = 2131296584;
    public static final int lexunrom_romzhiyuan_tab_text_color = 2131296794;
    public static final int lexunrom_search_result_btn_downland_text_color = 2131296795;
    public static final int lexunrom_search_result_num_color = 2131296581;
    public static final int lexunrom_search_result_text_color = 2131296580;
    public static final int lexunrom_search_result_title_color = 2131296579;
    public static final int lexunrom_sjjc_con_item_text01_color = 2131296595;
    public static final int lexunrom_sjjc_con_item_text_color = 2131296594;
    public static final int lexunrom_sjjc_list_item_fbsj_text_color = 2131296592;
    public static final int lexunrom_source_text_color = 2131296582;
    /**
     * A blank final, set to 2131296572 in the static block. lexunrom_text_two below is also a
     * blank final, set to …573, and lexunrom_view follows at …574.
     */
    public static final int lexunrom_text;
    public static final int lexunrom_text_color = 2131296565;
    public static final int lexunrom_text_two;
    public static final int lexunrom_title_head_color = 2131296564;
    public static final int lexunrom_view = 2131296574;
    /**
     * Most lexunwallpaper_ values are in the range …548 to …563; the three text-color fields
     * setwall_btn, sjzb_set_list and tab_btn instead hold …796 to …798.
     */
    public static final int lexunwallpaper_bg_color = 2131296549;
    public static final int lexunwallpaper_btn_download_bg_color = 2131296555;
    public static final int lexunwallpaper_bz_set_dsgh_color = 2131296561;
    public static final int lexunwallpaper_bz_set_fz_text_color = 2131296559;
    public static final int lexunwallpaper_bz_set_line_color = 2131296560;
    public static final int lexunwallpaper_bz_set_zdbz_text_color = 2131296558;
    public static final int lexunwallpaper_dsgh_line_color = 2131296562;
    public static final int lexunwallpaper_dsgh_text_color = 2131296563;
    public static final int lexunwallpaper_head_bg_color = 2131296550;
    public static final int lexunwallpaper_head_line_one = 2131296551;
    public static final int lexunwallpaper_head_line_three = 2131296553;
    public static final int lexunwallpaper_head_line_two = 2131296552;
    public static final int lexunwallpaper_set_wall_btn_unclick_color = 2131296548;
    public static final int lexunwallpaper_setwall_btn_text_color = 2131296796;
    public static final int lexunwallpaper_sjbz_set_btn_text_color = 2131296557;
    public static final int lexunwallpaper_sjzb_set_list_text_color = 2131296797;
    public static final int lexunwallpaper_tab_btn_text_color = 2131296798;
    public static final int lexunwallpaper_tab_line_color = 2131296554;
    public static final int lexunwallpaper_text_color = 2131296556;
    public static final int line_gray = 2131296261;
    public static final int line_orange = 2131296267;
    /**
     * The login_ fields hold …660 to …666 except login_edit_hint_color at …662, which sits inside
     * that range, so a new login_ value cannot be assumed free just by being the next number.
     */
    public static final int login_edit_hint_color = 2131296662;
    public static final int login_head_bg = 2131296660;
    public static final int login_solrano_date_text_color = 2131296663;
    public static final int login_solrano_history_bg_color = 2131296664;
    public static final int login_regisrer_color = 2131296661;
    public static final int login_tips_bg = 2131296666;
    /**
     * The five lottery_ values are consecutive, from …654 to …658, in declaration order.
     */
    public static final int lottery_main_bg_color = 2131296654;
    public static final int lottery_rules_text_color = 2131296655;
    public static final int lottery_rules_text_color_foc = 2131296656;
    public static final int lottery_tips_bg_color = 2131296657;
    public static final int lottery_tips_text_color_strik = 2131296658;
    /**
     * The lx_special_ fields hold values from 2131296277 to …342; the color-suffixed families are
     * handled by the block beginning with forum_item_title_tv_bg_blue below.
     */
    public static final int lx_special_bottom_inforn_text_color = 2131296342;
    public static final int lx_special_bottom_text_link_nor = 2131296341;
    public static final int lx_special_content_item_title_text_color = 2131296335;
    public static final int lx_special_content_line_color_blue = 2131296280;
    public static final int lx_special_content_line_color_gray = 2131296296;
    public static final int lx_special_content_line_color_green = 2131296322;
    public static final int lx_special_content_line_color_orange = 2131296288;
    public static final int lx_special_content_line_color_pink = 2131296306;
    public static final int lx_special_content_line_color_red = 2131296314;
    public static final int lx_special_enter_hint_color = 2131296333;
    /**
     * Each color suffix owns one contiguous run of values, in the order blue …277 to …284, orange
     * …285 to …292, gray …293 to …302, pink …303 to …310, red …311 to …318 and green …319 to …326.
     * Gray has ten entries because it adds item_top_line_right_gray and item_red_btn_left_bg_gray;
     * the other colors have eight.
     */
    public static final int lx_special_forum_item_title_tv_bg_blue = 2131296277;
    public static final int lx_special_forum_item_title_tv_bg_gray = 2131296293;
    public static final int lx_special_forum_item_title_tv_bg_green = 2131296319;
    public static final int lx_special_forum_item_title_tv_bg_orange = 2131296285;
    public static final int lx_special_forum_item_title_tv_bg_pink = 2131296303;
    public static final int lx_special_forum_item_title_tv_bg_red = 2131296311;
    public static final int lx_special_item_7bg_color = 2131296338;
    public static final int lx_special_item_attestation_text_color = 2131296332;
    public static final int lx_special_item_blue_text_color = 2131296337;
    public static final int lx_special_item_bottom_bg_color = 2131296340;
    public static final int lx_special_item_btn_text_color_blue = 2131296281;
    public static final int lx_special_item_btn_text_color_gray = 2131296297;
    public static final int lx_special_item_btn_text_color_green = 2131296323;
    public static final int lx_special_item_btn_text_color_orange = 2131296289;
    public static final int lx_special_item_btn_text_color_pink = 2131296307;
    public static final int lx_special_item_btn_text_color_red = 2131296315;
    public static final int lx_special_item_mark_text_color = 2131296334;
    public static final int lx_special_item_one_lb_bg_color = 2131296329;
    public static final int lx_special_item_phone_more_bg_blue = 2131296283;
    public static final int lx_special_item_phone_more_bg_gray = 2131296299;
    public static final int lx_special_item_phone_more_bg_green = 2131296325;
    public static final int lx_special_item_phone_more_bg_orange = 2131296291;
    public static final int lx_special_item_phone_more_bg_pink = 2131296309;
    public static final int lx_special_item_phone_more_bg_red = 2131296317;
    public static final int lx_special_item_red_btn_left_bg = 2131296339;
    public static final int lx_special_item_red_btn_left_bg_gray = 2131296302;
    public static final int lx_special_item_second_text_color = 2131296331;
    public static final int lx_special_item_top_line_right_gray = 2131296300;
    public static final int lx_special_item_type_text_color_blue = 2131296284;
    public static final int lx_special_item_type_text_color_gray = 2131296301;
    public static final int lx_special_item_type_text_color_green = 2131296326;
    public static final int lx_special_item_type_text_color_orange = 2131296292;
    public static final int lx_special_item_type_text_color_pink = 2131296310;
    public static final int lx_special_item_type_text_color_red = 2131296318;
    public static final int lx_special_line_color = 2131296327;
    public static final int lx_special_normal_text_color = 2131296328;
    /**
     * lx_special_radiobtn_bg_color_normal (…330) is not part of any color run; it sits with the
     * uncolored lx_special_ fields …327 to …342.
     */
    public static final int lx_special_radiobtn_bg_color_blue = 2131296279;
    public static final int lx_special_radiobtn_bg_color_gray = 2131296295;
    public static final int lx_special_radiobtn_bg_color_green = 2131296321;
    public static final int lx_special_radiobtn_bg_color_normal = 2131296330;
    public static final int lx_special_radiobtn_bg_color_orange = 2131296287;
    public static final int lx_special_radiobtn_bg_color_pink = 2131296305;
    public static final int lx_special_radiobtn_bg_color_red = 2131296313;
    public static final int lx_special_text_color_orange = 2131296336;
    public static final int lx_special_text_color_pingfen_blue = 2131296282;
    public static final int lx_special_text_color_pingfen_gray = 2131296298;
    public static final int lx_special_text_color_pingfen_green = 2131296324;
    public static final int lx_special_text_color_pingfen_orange = 2131296290;
    public static final int lx_special_text_color_pingfen_pink = 2131296308;
    public static final int lx_special_text_color_pingfen_red = 2131296316;
    public static final int lx_special_title_color_blue = 2131296278;
    public static final int lx_special_title_color_gray = 2131296294;
    public static final int lx_special_title_color_green = 2131296320;
    public static final int lx_special_title_color_orange = 2131296286;
    public static final int lx_special_title_color_pink = 2131296304;
    public static final int lx_special_title_color_red = 2131296312;
    /**
     * The misspelled meaage_color_hint (…672) and message_hint_gray (…386) are unrelated values,
     * so a misspelled name here is a separate constant, not an alias.
     */
    public static final int meaage_color_hint = 2131296672;
    public static final int message_bg_color = 2131296384;
    public static final int message_black_color = 2131296480;
    public static final int message_color_gray_66 = 2131296387;
    public static final int message_color_link = 2131296671;
    public static final int message_head_bg_color = 2131296493;
    public static final int message_hint_gray = 2131296386;
    public static final int message_line_bottom_color = 2131296488;
    public static final int message_line_gray = 2131296491;
    public static final int message_line_orange = 2131296490;
    public static final int message_line_top_color = 2131296487;
    /**
     * A blank final, assigned 2131296404 in the static block. That value is far from
     * message_line_top_color (…487) even though the names differ only by the _1 suffix.
     */
    public static final int message_line_top_color_1;
    public static final int message_line_top_title_color = 2131296512;
    public static final int message_num_text_color = 2131296485;
    public static final int message_orange = 2131296673;
    /**
     * A blank final, assigned …396 in the static block. message_public_text_size_no_network below
     * is likewise a blank final, at …397, and both sit next to the other message_public_ values
     * …393 to …395.
     */
    public static final int message_public_bg_no_network;
    public static final int message_public_et_hint_color = 2131296394;
    public static final int message_public_head_text_color = 2131296393;
    public static final int message_public_long_btn_text_color = 2131296395;
    public static final int message_public_text_size_no_network;
    public static final int message_pull_refresh_bg = 2131296392;
    public static final int message_search_bg_color = 2131296494;
    public static final int message_search_hilight_color = 2131296481;
    public static final int message_send_message_jump_bg_color = 2131296511;
    public static final int message_send_status_color = 2131296497;
    public static final int message_text_enable_color = 2131296492;
    public static final int message_text_gray = 2131296385;
    public static final int message_text_middle_color = 2131296495;
    /**
     * This field and message_white_color below are blank finals that the static block sets to …482
     * and …483, between message_search_hilight_color (…481) and message_user_text_color (…484).
     */
    public static final int message_text_normal_color;
    public static final int message_user_id_text_color = 2131296486;
    public static final int message_user_text_color = 2131296484;
    public static final int message_white_color;
    public static final int normal_gray = 2131296505;
    public static final int phone_ace_new_normal_second_color = 2131296623;
    public static final int phone_ace_red_color = 2131296620;
    public static final int phone_ace_text_colorlink = 2131296619;
    public static final int phone_fonts_item_line2_color = 2131296528;
    public static final int phone_fonts_top_color = 2131296517;
    public static final int phone_text_color_myselftab_color = 2131296618;
    public static final int phone_text_color_special = 2131296621;
    public static final int phone_text_color_special_color = 2131296271;
    public static final int phone_text_color_special_color_greeen = 2131296622;
    public static final int pink = 2131296353;
    public static final int preserve_ring_bg = 2131296544;
    public static final int preserve_ring_title_text_color = 2131296535;
    /**
     * The ps_selector_ values run consecutively from …799 to …816 in alphabetical name order: six
     * click_bottom_text_link colors, then tab_text_color blue to orange, the six photo_ variants,
     * and finally pink and red.
     */
    public static final int ps_selector_click_bottom_text_link_color_blue = 2131296799;
    public static final int ps_selector_click_bottom_text_link_color_gray = 2131296800;
    public static final int ps_selector_click_bottom_text_link_color_green = 2131296801;
    public static final int ps_selector_click_bottom_text_link_color_orange = 2131296802;
    public static final int ps_selector_click_bottom_text_link_color_pink = 2131296803;
    public static final int ps_selector_click_bottom_text_link_color_red = 2131296804;
    public static final int ps_selector_color_tab_text_color_blue = 2131296805;
    public static final int ps_selector_color_tab_text_color_gray = 2131296806;
    public static final int ps_selector_color_tab_text_color_green = 2131296807;
    public static final int ps_selector_color_tab_text_color_orange = 2131296808;
    public static final int ps_selector_color_tab_text_color_photo_blue = 2131296809;
    public static final int ps_selector_color_tab_text_color_photo_gray = 2131296810;
    public static final int ps_selector_color_tab_text_color_photo_green = 2131296811;
    public static final int ps_selector_color_tab_text_color_photo_orange = 2131296812;
    public static final int ps_selector_color_tab_text_color_photo_pink = 2131296813;
    public static final int ps_selector_color_tab_text_color_photo_red = 2131296814;
    public static final int ps_selector_color_tab_text_color_pink = 2131296815;
    public static final int ps_selector_color_tab_text_color_red = 2131296816;
    public static final int purple = 2131296352;
    /**
     * This field and recording_time_remaining_text below are blank finals, set to …498 and …499 in
     * the static block.
     */
    public static final int recording_time_elapsed_text;
    public static final int recording_time_remaining_text;
    public static final int red = 2131296351;
    public static final int ringtone_list_item_bg = 2131296543;
    public static final int ringtone_set_start_text_color = 2131296545;
    public static final int share_more_text_color = 2131296638;
    public static final int sjgs_face_btm_btn_text_color = 2131296818;
    public static final int sort_text_color = 2131296542;
    /**
     * A blank final, set to 2131296381 in the static block, which places it just before
     * forum_index_foc (…382).
     */
    public static final int special_forum_bg_color_new;
    public static final int special_forum_header_flyt_bg = 2131296354;
    public static final int special_forum_item_btn_bg = 2131296364;
    public static final int special_forum_item_btn_draw_line_cl = 2131296366;
    public static final int special_forum_item_btn_line_bg = 2131296365;
    public static final int special_forum_item_btn_lyt_bg = 2131296363;
    public static final int special_forum_item_introduction_tv_cl = 2131296361;
    public static final int special_forum_item_introduction_tv_dy_bg = 2131296362;
    public static final int special_forum_item_mian_10_tv_bg = 2131296378;
    public static final int special_forum_item_mian_40_tv_cl = 2131296380;
    public static final int special_forum_item_mian_40s_tv_bg = 2131296379;
    public static final int special_forum_item_mian_6_etv_line_bg = 2131296371;
    /**
     * A blank final, set to …370 in the static block. It falls between mian_6_tvs_cl (…369) and
     * mian_6_etv_line_bg (…371), inside the mian_6 group.
     */
    public static final int special_forum_item_mian_6_llyt_bg;
    public static final int special_forum_item_mian_6_tv_bg = 2131296367;
    public static final int special_forum_item_mian_6_tv_cl = 2131296368;
    public static final int special_forum_item_mian_6_tvs_cl = 2131296369;
    public static final int special_forum_item_mian_7_btn_bg = 2131296376;
    public static final int special_forum_item_mian_7_llty_bg = 2131296373;
    public static final int special_forum_item_mian_7_llty_line_bg = 2131296374;
    public static final int special_forum_item_mian_7_lltys_bg = 2131296375;
    public static final int special_forum_item_mian_7_tv_cl = 2131296372;
    public static final int special_forum_item_mian_8_tv_bg = 2131296377;
    public static final int special_forum_item_part_57_tv_dynamic = 2131296820;
    public static final int special_forum_item_title_flyt_bg = 2131296359;
    public static final int special_forum_item_title_flytone_bg = 2131296360;
    public static final int special_forum_item_title_rbtn_cl_foc = 2131296357;
    public static final int special_forum_item_title_tv_bg = 2131296358;
    public static final int special_forum_vertical_line_bg = 2131296355;
    public static final int special_forum_vertical_line_bg_two = 2131296356;
    public static final int special_type_foc = 2131296383;
    public static final int special_type_text_color = 2131296821;
    public static final int stb_chk_color_biaoqing_switch_btn = 2131296822;
    public static final int swatches_bg_color = 2131296506;
    /**
     * The sys_app_ values span …518 to …536 and, together with the sys_ and sysinformation_ fields
     * below, make up the …518 to …536 block.
     */
    public static final int sys_app_bottom_jumped_bg_color = 2131296521;
    public static final int sys_app_dialog_caveat_color = 2131296536;
    public static final int sys_app_item_line_color = 2131296525;
    public static final int sys_app_item_text_allow_color = 2131296527;
    public static final int sys_app_item_text_ban_color = 2131296526;
    public static final int sys_app_item_text_green_color = 2131296524;
    public static final int sys_app_middle_bg_color = 2131296519;
    public static final int sys_app_middle_txet_color = 2131296520;
    public static final int sys_app_page_line_color = 2131296518;
    public static final int sys_app_text_a_color = 2131296522;
    public static final int sys_app_text_q_color = 2131296523;
    public static final int sys_solrano_bg_color = 2131296534;
    public static final int sys_power_item_line_color = 2131296531;
    public static final int sys_text_color_gray = 2131296533;
    public static final int sys_text_color_light_gray = 2131296532;
    public static final int sysinformation_item_line_color = 2131296530;
    public static final int sysinformation_item_text_color = 2131296529;
    /**
     * textListColor is the only camelCase name in the class; callers must use that exact spelling.
     */
    public static final int textListColor = 2131296489;
    public static final int text_gray = 2131296263;
    public static final int tips_bg_color = 2131296665;
    /**
     * A blank final, set to 2131296389 in the static block; this puts it between the two
     * black_…_parent values, …390 and …391, and gray_22 at …388.
     */
    public static final int tips_btn_click_color;
    public static final int title_bg = 2131296257;
    public static final int title_line_color_orange = 2131296503;
    public static final int title_second_bg_color = 2131296260;
    public static final int update_chilk_tips_btn_left = 2131296823;
    public static final int update_chilk_tips_btn_right = 2131296824;
    public static final int wenda_item_bg_title_col = 2131296596;
    /**
     * white (…268), friend_white_color (…406), chilk_white (…759) and message_white_color (…483)
     * are four distinct values, not one shared constant.
     */
    public static final int white = 2131296268;
    public static final int white_10p = 2131296403;
    public static final int witer_line_color_gray = 2131296504;

    static {
        friend_list_letter_division_line_color = 2131296428;
        friend_list_letter_text_color = 2131296430;
        friend_origin_color = 2131296409;
        friend_transparent_color = 2131296405;
        leuxun_pmsg_chilk_white = 2131296775;
        leuxun_pmsg_message_username_color = 2131296786;
        leuxun_pmsg_text_hilight_color = 2131296788;
        leuxun_pmsg_text_middle_chilk_white = 2131296789;
        leuxun_pmsg_uster_id_chilk_white = 2131296790;
        lexunrom_head_line_four = 2131296570;
        lexunrom_romresource_tab_color = 2131296585;
        lexunrom_romresource_tab_nor_color = 2131296586;
        lexunrom_text = 2131296572;
        lexunrom_text_two = 2131296573;
        message_line_top_color_1 = 2131296404;
        message_public_bg_no_network = 2131296396;
        message_public_text_size_no_network = 2131296397;
        message_text_normal_color = 2131296482;
        message_white_color = 2131296483;
        recording_time_elapsed_text = 2131296498;
        recording_time_remaining_text = 2131296499;
        special_forum_bg_color_new = 2131296381;
        special_forum_item_mian_6_llyt_bg = 2131296370;
        tips_btn_click_color = 2131296389;
    }
}
